/*
 * Builds the checkout for one category from the item and add-on lists passed in the intent. It
 * works out subtotal, add-on total, service charge and total, and offers the user's wallet balance
 * against them. onCreate computes the totals and fetches the balance. onClick either places the
 * order at once when nothing is left to pay, or fetches payment methods and starts a gateway
 * screen; onActivityResult places the order once that gateway reports success. Every request goes
 * through call(), and orderNow sends the amounts held in the fields, then restarts MainActivity on
 * the Booking tab.
 */
package com.selrinex.duet_service.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selrinex.duet_service.R;
import com.selrinex.duet_service.adepter.CheckoutAdapter;
import com.selrinex.duet_service.constant.APIClient;
import com.selrinex.duet_service.constant.GetResult;
import com.selrinex.duet_service.model.AddOnItem;
import com.selrinex.duet_service.model.CartItemModel;
import com.selrinex.duet_service.model.PaymentItem;
import com.selrinex.duet_service.model.User;
import com.selrinex.duet_service.utils.SessionManager;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import ph.talrenor.materialloadingindicator.MaterialCircularIndicator;

import retrofit2.Call;

/**
 * Checkout of one category: its items and checked add-ons with the totals. What the wallet doesn't
 * cover is paid through a gateway, then the order is placed and the Booking tab opens.
 */
public class CartActivity extends BasicActivity {
    TextView txtTotleItemD, txtTotleItem, txtTotalF, txtSftcharge, txtAdontotle, ftotle, txtSaving;
    LinearLayout lvlAdon, lvlContinue, lvlWallet;
    RecyclerView recycleService;
    CheckBox checkWallet;

    SessionManager sessionManager;
    MaterialCircularIndicator progressBar;
    User user;
    ArrayList<CartItemModel> cartItemModels;
    ArrayList<AddOnItem> addOns;
    /**
     * pMethod keeps the gateway title chosen in the dialog so that onActivityResult can send it
     * with the order.
     */
    String cid, pMethod;
    /**
     * Money state shared by onCreate, the wallet box, onClick and orderNow; walletUsed stays 0
     * until the box is checked and never exceeds total.
     */
    double subtotal, addonTotal, scharge, total, wallet, walletUsed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        ButterKnife.bind(this);

        MaterialToolbar toolbar = findViewById(R.id.topAppBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.cart));

        sessionManager = new SessionManager(this);
        user = sessionManager.getUserDetails("");
        progressBar = new MaterialCircularIndicator(this);
        // Both lists must be present: getSerializableExtra returns null for a missing extra, and
        // the loops below would then throw.
        cartItemModels = (ArrayList<CartItemModel>) getIntent().getSerializableExtra("ListExtra");
        addOns = (ArrayList<AddOnItem>) getIntent().getSerializableExtra("AddOnList");
        cid = getIntent().getStringExtra("CategoryId");

        recycleService.setLayoutManager(new LinearLayoutManager(this));
        recycleService.setAdapter(new CheckoutAdapter(this, cartItemModels));

        double fullPrice = 0.0;
        for (CartItemModel item : cartItemModels) {
            // Example: price 200 with discount 10 gives 20 off per unit; for qty 2, fullPrice
            // gains 400 and subtotal 360, so the saving line shows 40.
            double discount = (item.getServicePrice() / 100.0) * item.getServiceDiscount();
            // qty is held as a string; Integer.parseInt throws on anything but a whole number.
            int qty = Integer.parseInt(item.getQty());
            fullPrice = fullPrice + item.getServicePrice() * qty;
            subtotal = subtotal + (item.getServicePrice() - discount) * qty;
        }
        for (AddOnItem addOn : addOns) {
            // Each add-on in the passed list counts once at its price, with no quantity.
            addonTotal = addonTotal + addOn.getPrice();
        }
        // The service charge is a stored string; parseDouble throws if it is missing or not a
        // number.
        scharge = Double.parseDouble(sessionManager.getStringData(SessionManager.scharge));
        total = subtotal + addonTotal + scharge;

        txtTotleItem.setText(sessionManager.money(fullPrice));
        txtSaving.setText(sessionManager.money(fullPrice - subtotal));
        txtTotleItemD.setText(sessionManager.money(subtotal));
        lvlAdon.setVisibility(addOns.isEmpty() ? View.GONE : View.VISIBLE);
        txtAdontotle.setText(sessionManager.money(addonTotal));
        txtSftcharge.setText(sessionManager.money(scharge));
        txtTotalF.setText(sessionManager.money(total));
        ftotle.setText(sessionManager.money(total));

        // The balance pays the total, or as much of it as it covers.
        checkWallet.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Example: wallet 50 and total 120 give walletUsed 50 and 70 left to pay; wallet 200
            // gives walletUsed 120 and 0 to pay. Until the balance request answers, wallet is 0,
            // so checking the box takes nothing off.
            walletUsed = isChecked ? Math.min(wallet, total) : 0;
            ftotle.setText(sessionManager.money(total - walletUsed));
        });

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", user.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The wallet row is made visible only once the balance has arrived and its text is set.
        call(APIClient.getInterface().getWallet(body(jsonObject)), result -> {
            wallet = result.get("wallet").getAsDouble();
            checkWallet.setText("Use wallet balance " + sessionManager.money(wallet));
            lvlWallet.setVisibility(View.VISIBLE);
        });
    }

    private RequestBody body(JSONObject jsonObject) {
        return RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
    }

    /**
     * Receives the JSON of a call whose answer passed the tag check in call().
     */
    private interface Answer {
        void onAnswer(JsonObject result);
    }

    // Runs a call with the progress indicator showing; only the answer tagged "1" goes on.
    private void call(Call<JsonObject> call, Answer answer) {
        progressBar.show();
        // A new GetResult per request, so each listener handles only its own call; the indicator
        // is dismissed on every callback, before the tag is checked.
        GetResult getResult = new GetResult();
        getResult.setMyListener((result, callNo) -> {
            progressBar.dismiss();
            if (callNo.equalsIgnoreCase("1")) {
                answer.onAnswer(result);
            }
        });
        // Tag "1" is the one the listener above lets through.
        getResult.callForLogin(call, "1");
    }

    public void onClick(View view) {
        // Nothing is left to pay, either because the wallet covers the total or because the total
        // is 0. The order then goes out with method "Wallet" and no gateway.
        if (total - walletUsed == 0) {
            orderNow("Wallet");
            return;
        }
        call(APIClient.getInterface().getPaymentList(body(new JSONObject())), result -> {
            // The methods come as the "paymentdata" array; the dialog lists their titles in the
            // same order, so the chosen index points into both.
            PaymentItem[] paymentItems = new Gson().fromJson(result.get("paymentdata"), PaymentItem[].class);
            String[] titles = new String[paymentItems.length];
            for (int i = 0; i < paymentItems.length; i++) {
                titles[i] = paymentItems[i].getmTitle();
            }
            new AlertDialog.Builder(this).setTitle("Pay with").setItems(titles, (dialog, which) -> {
                pMethod = paymentItems[which].getmTitle();
                // Only the title "Stripe", in any letter case, opens StripeActivity; every other
                // method opens FlutterwaveActivity.
                Intent intent = new Intent(this, pMethod.equalsIgnoreCase("Stripe") ? StripeActivity.class : FlutterwaveActivity.class);
                // The gateway is asked only for what the wallet leaves, e.g. 70 of a 120 total
                // with 50 taken from the wallet.
                intent.putExtra("amount", String.valueOf(total - walletUsed));
                intent.putExtra("detail", paymentItems[which]);
                // Request code 1 is the one onActivityResult matches.
                startActivityForResult(intent, 1);
            }).show();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both gateways answer RESULT_OK; the "Result" extra tells a payment from a failure.
        if (requestCode == 1 && data != null) {
            // A result with no data intent, or with another request code, never reaches this check
            // and shows nothing.
            if ("SUCCESS".equals(data.getStringExtra("Result"))) {
                orderNow(pMethod);
            } else {
                Toast.makeText(this, "Payment failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sends the items with their undiscounted price and discount, the add-ons, and the totals from
     * onCreate. wallet here is the amount actually used, not the balance.
     */
    private void orderNow(String method) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray items = new JSONArray();
            for (CartItemModel item : cartItemModels) {
                items.put(new JSONObject().put("cart_id", item.getId()).put("service_id", item.getServiceId())
                        .put("title", item.getServiceTitle()).put("qty", item.getQty())
                        .put("price", item.getServicePrice()).put("discount", item.getServiceDiscount()));
            }
            JSONArray addons = new JSONArray();
            for (AddOnItem addOn : addOns) {
                addons.put(new JSONObject().put("id", addOn.getId()).put("title", addOn.getTitle()).put("price", addOn.getPrice()));
            }
            jsonObject.put("uid", user.getId());
            jsonObject.put("cid", cid);
            jsonObject.put("items", items);
            jsonObject.put("addons", addons);
            jsonObject.put("subtotal", subtotal);
            jsonObject.put("addon_total", addonTotal);
            jsonObject.put("scharge", scharge);
            jsonObject.put("total", total);
            jsonObject.put("wallet", walletUsed);
            jsonObject.put("p_method", method);
        } catch (Exception e) {
            e.printStackTrace();
        }
        call(APIClient.getInterface().getOrderNow(body(jsonObject)), result -> {
            // Result must be exactly "true" here; any other value shows ResponseMsg and the cart
            // stays open.
            if (result.get("Result").getAsString().equals("true")) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("OPENBOOKING", "true");
                // Clearing the task leaves MainActivity alone on the stack, so back does not
                // return to the cart; the extra set above selects the Booking tab.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(this, result.get("ResponseMsg").getAsString(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
