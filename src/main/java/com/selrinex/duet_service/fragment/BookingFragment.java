/*
 * Lists the user's orders through TabListFragment: the user id is posted to getOrder and each
 * order becomes one row. The parsed array is kept so a clicked row can pass on the whole order.
 */
package com.selrinex.duet_service.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrinex.duet_service.R;
import com.selrinex.duet_service.activity.BookingDetailActivity;
import com.selrinex.duet_service.constant.APIClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's orders, newest first; a row opens BookingDetailActivity with that order's JSON.
 */
public class BookingFragment extends TabListFragment {

    JSONArray orders;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = createView(inflater, container, R.layout.fragment_list, R.id.rvList, "Booking");
        getList(APIClient.getInterface().getOrder(userBody()));
        return root;
    }

    @Override
    ArrayList<String[]> rows(JSONObject result) throws JSONException {
        // Kept in a field because onRowClick reads it later; a row's position equals its index
        // here, as each order adds exactly one row, in order.
        orders = result.getJSONArray("OrderList");
        ArrayList<String[]> listData = new ArrayList<>();
        for (int i = 0; i < orders.length(); i++) {
            JSONObject order = orders.getJSONObject(i);
            // For order_id 12 and total 45.5 with the stored currency $, the first two cells read
            // Order #12 and $45.5.
            listData.add(new String[]{"Order #" + order.getString("order_id"), sessionManager.money(order.getDouble("total")),
                    order.getString("status"), order.getString("date")});
        }
        return listData;
    }

    @Override
    void onRowClick(int position) {
        Intent intent = new Intent(getActivity(), BookingDetailActivity.class);
        intent.putExtra("Order", orders.optJSONObject(position).toString());
        startActivity(intent);
    }
}
