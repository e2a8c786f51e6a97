/*
 * Shows one placed order read from the JSON string in the "Order" extra: header text, one row per
 * item through RowAdapter, a line per add-on, and the wallet amount. onCreate fills everything in
 * one pass inside a single try, so a missing key or a malformed string stops the filling at that
 * point and is only logged. Views set before the failure keep their text.
 */
package com.selrinex.duet_service.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.appbar.MaterialToolbar;
import com.selrinex.duet_service.R;
import com.selrinex.duet_service.adepter.RowAdapter;
import com.selrinex.duet_service.utils.SessionManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One order from BookingFragment, passed as its JSON in the "Order" extra.
 */
public class BookingDetailActivity extends BasicActivity {
    TextView txtOrderid, txtStatus, txtData, txtSubtotal, txtAddon, txtTotal, txtAddress, txtPaymentmethod, txtWallet, txtPname, txtPmobile;
    RecyclerView recycleviewService;
    LinearLayout lvlAddon, lytAddOn, lvlWallet, crdExport;
    ImageView imgExport;

    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_detail);
        ButterKnife.bind(this);

        sessionManager = new SessionManager(this);

        MaterialToolbar toolbar = findViewById(R.id.topAppBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Booking Detail");

        try {
            // getStringExtra returns null when the extra is absent; the JSONObject constructor
            // then throws and the catch at the end logs it.
            JSONObject order = new JSONObject(getIntent().getStringExtra("Order"));

            txtOrderid.setText("Order #" + order.getString("order_id"));
            txtStatus.setText(order.getString("status"));
            txtData.setText(order.getString("date"));
            txtSubtotal.setText("Subtotal: " + sessionManager.money(order.getDouble("subtotal")));
            txtAddon.setText("Add-on total: " + sessionManager.money(order.getDouble("addon_total")));
            txtTotal.setText("Total: " + sessionManager.money(order.getDouble("total")));
            txtAddress.setText(order.getString("address"));
            txtPaymentmethod.setText(order.getString("p_method"));
            txtPname.setText("Partner: " + order.getString("partner_name"));
            txtPmobile.setText(order.getString("partner_mobile"));

            // "price" is the undiscounted unit price; a row shows the discounted line total.
            JSONArray items = order.getJSONArray("items");
            ArrayList<String[]> listData = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // Example: price 200 and discount 10 give 200 - 20 = 180 per unit; with qty 2 the
                // row value is money(360).
                double price = item.getDouble("price") - item.getDouble("price") * item.getDouble("discount") / 100;
                // The fourth field is empty, so RowAdapter hides the date view for these rows.
                listData.add(new String[]{item.getString("title"), sessionManager.money(item.getDouble("qty") * price),
                        "Qty: " + item.getString("qty"), ""});
            }
            recycleviewService.setLayoutManager(new LinearLayoutManager(this));
            // No click listener is passed, so the item rows are display only.
            recycleviewService.setAdapter(new RowAdapter(this, listData, null));

            JSONArray addons = order.getJSONArray("addons");
            for (int i = 0; i < addons.length(); i++) {
                TextView textView = new TextView(this);
                textView.setText("+ " + addons.getJSONObject(i).getString("title"));
                lytAddOn.addView(textView);
            }
            // With no add-ons the whole add-on block is hidden rather than left as a heading with
            // no lines under it.
            if (addons.length() == 0)
                lvlAddon.setVisibility(View.GONE);

            txtWallet.setText("Wallet: " + sessionManager.money(order.getDouble("wallet")));
            // A wallet share of exactly 0 hides the wallet line; its text is still set just above.
            if (order.getDouble("wallet") == 0)
                lvlWallet.setVisibility(View.GONE);
        } catch (Exception e) {
            Log.e("BOOKINGERROR", " --> " + e.getMessage());
        }
    }
}
