/*
 * Shows a dialog where the user picks a quantity for one service and then posts it to the cart
 * endpoint. The constructor inflates the layout, wires the buttons and builds the dialog, and
 * callers then call show(). The plus and minus buttons edit curr_qty. The add button sends the
 * service details and that quantity as JSON through GetResult. The callback tagged "1" closes the
 * loading indicator and the dialog, then puts the parsed CartModel's getCartList() value into
 * MainActivity's badge.
 */
package com.selrinex.duet_service.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selrinex.duet_service.R;
import com.selrinex.duet_service.activity.MainActivity;
import com.selrinex.duet_service.constant.APIClient;
import com.selrinex.duet_service.constant.GetResult;
import com.selrinex.duet_service.model.CartModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import ph.talrenor.materialloadingindicator.MaterialCircularIndicator;

import retrofit2.Call;

public class AddToCart {
    Context context;
    AlertDialog.Builder dialogBuilder;
    AlertDialog alertDialog;
    View dialogView;
    LayoutInflater inflater;
    Button btnAddToCart;
    TextView btnCancel, tvQuantity, tvServiceTitle;
    ImageView btnMinus, btnAdd;
    MaterialCircularIndicator progressBar;
    /**
     * Starts at 1, and the minus button never takes it below 1.
     */
    int curr_qty = 1;

    /**
     * The ids and title are captured by the add button's listener and sent unchanged on every
     * click. The context is cast to MainActivity in the callback, so it must be one for the badge
     * update to work.
     */
    public AddToCart(Context context, String user_id, String service_title, String service_id, String category_id) {
        this.context = context;
        progressBar = new MaterialCircularIndicator(context);
        dialogBuilder = new AlertDialog.Builder(context);
        inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        dialogView = inflater.inflate(R.layout.dialog_add_to_cart_selrinex, null);
        dialogBuilder.setView(dialogView);

        tvServiceTitle = dialogView.findViewById(R.id.tvServiceTitle);
        tvQuantity = dialogView.findViewById(R.id.tvQuantity);
        btnAddToCart = dialogView.findViewById(R.id.btnAddToCart);
        btnMinus = dialogView.findViewById(R.id.btnMinus);
        btnAdd = dialogView.findViewById(R.id.btnAdd);
        btnCancel = dialogView.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(view -> dismiss());

        btnMinus.setOnClickListener(view -> changeQuantity(false));
        btnAdd.setOnClickListener(view -> changeQuantity(true));

        tvServiceTitle.setText(service_title);


        Activity activity = (Activity) context;

        // The lambda reads the field curr_qty at click time, not at construction, so the value
        // sent is whatever the buttons left; for example, two plus clicks send 3.
        btnAddToCart.setOnClickListener(view -> updateCart(user_id, service_title, service_id, curr_qty, category_id));

        alertDialog = dialogBuilder.create();
        // Makes the window background transparent so only the inflated layout's own background
        // shows.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setCancelable(true);
    }

    public void show() {
        alertDialog.show();
    }

    public void dismiss() {
        alertDialog.dismiss();
    }

    /**
     * Plus increments with no upper limit, while minus is clamped at 1, so pressing it at 1 leaves
     * 1; the label is refreshed in both cases.
     */
    private void changeQuantity(boolean isAdd) {
        if (isAdd) {
            curr_qty++;
        } else {
            if (curr_qty > 1) {
                curr_qty -= 1;
            }
        }
        tvQuantity.setText("" + curr_qty);
    }

    /**
     * The curr_qty parameter shadows the field and carries the value read when the button was
     * clicked.
     */
    private void updateCart(String user_id, String service_title, String service_id, int curr_qty, String category_id) {
        progressBar.show();
        JSONObject object = new JSONObject();
        // A failed put is only printed, so the request still goes out with whichever keys were
        // added before the failure.
        try {
            object.put("categoryId", category_id);
            object.put("userId", user_id);
            object.put("serviceTitle", service_title);
            object.put("serviceId", service_id);
            object.put("qty", curr_qty);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        Call<JsonObject> myCall = APIClient.getInterface().updateCart(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(new GetResult.MyListener() {
            @Override
            public void callback(JsonObject result, String callNo) {
                // Only the "1" tag passed to callForLogin below is handled. A parse or cast
                // failure lands in the catch, which still closes the indicator and the dialog.
                try {
                    if (callNo.equalsIgnoreCase("1")) {
                        progressBar.dismiss();
                        dismiss();
                        Gson gson = new Gson();
                        CartModel cartModel = gson.fromJson(result.toString(), CartModel.class);
                        ((MainActivity) context).setBadge("" + cartModel.getCartList());
                    }
                } catch (Exception e) {
                    progressBar.dismiss();
                    dismiss();
                    Log.e("Error", " --> " + e.getMessage());
                }
            }
        });
        // Sends the call tagged "1", which is the tag the listener above matches.
        getResult.callForLogin(myCall, "1");
    }
}
