/*
 * Shows the user's wallet through TabListFragment: the user id is posted to getWallet. The
 * answer's wallet, income and expense fill the three totals, and each Walletitem entry becomes one
 * row.
 */
package com.selrinex.duet_service.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrinex.duet_service.R;
import com.selrinex.duet_service.constant.APIClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's wallet balance, income and expense, and its transactions, newest first.
 */
public class WalletFragment extends TabListFragment {

    TextView txtWallet, txtIncome, txtExpence;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = createView(inflater, container, R.layout.fragment_wallet, R.id.recycle_trazection, "Wallet");
        txtWallet = root.findViewById(R.id.txt_wallet);
        txtIncome = root.findViewById(R.id.txt_income);
        txtExpence = root.findViewById(R.id.txt_expence);
        getList(APIClient.getInterface().getWallet(userBody()));
        return root;
    }

    @Override
    ArrayList<String[]> rows(JSONObject result) throws JSONException {
        // The totals are set inside rows so they come from the same answer. A missing total throws
        // before the list is built, and TabListFragment then shows the no-result line.
        txtWallet.setText("Balance: " + sessionManager.money(result.getDouble("wallet")));
        txtIncome.setText("Income: " + sessionManager.money(result.getDouble("income")));
        txtExpence.setText("Expense: " + sessionManager.money(result.getDouble("expense")));

        JSONArray items = result.getJSONArray("Walletitem");
        ArrayList<String[]> listData = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            // An amount of 120 with currency $ shows as $120, and 12.5 as $12.5, since the format
            // drops empty decimals.
            listData.add(new String[]{item.getString("title"), sessionManager.money(item.getDouble("amount")), "", item.getString("date")});
        }
        return listData;
    }
}
