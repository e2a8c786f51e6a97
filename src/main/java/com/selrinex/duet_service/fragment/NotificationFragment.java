/*
 * Lists the user's notifications through TabListFragment: the user id is posted to getNote and
 * each entry of NotificationData becomes one row. Rows are not clickable, as onRowClick keeps its
 * empty default.
 */
package com.selrinex.duet_service.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrinex.duet_service.R;
import com.selrinex.duet_service.constant.APIClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's notifications, newest first.
 */
public class NotificationFragment extends TabListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = createView(inflater, container, R.layout.fragment_list, R.id.rvList, "Notification");
        getList(APIClient.getInterface().getNote(userBody()));
        return root;
    }

    @Override
    ArrayList<String[]> rows(JSONObject result) throws JSONException {
        JSONArray notes = result.getJSONArray("NotificationData");
        ArrayList<String[]> listData = new ArrayList<>();
        for (int i = 0; i < notes.length(); i++) {
            JSONObject note = notes.getJSONObject(i);
            // The value cell is empty because a notification has no amount. A missing title,
            // message or date throws, and TabListFragment then shows the no-result line.
            listData.add(new String[]{note.getString("title"), "", note.getString("message"), note.getString("date")});
        }
        return listData;
    }
}
