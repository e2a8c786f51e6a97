/*
 * Shared base for list tabs that post the user's id and show the answer as rows. A subclass calls
 * createView first, which sets up the user, the indicator and the views. It then calls getList
 * with its endpoint built from userBody. The subclass's rows turns the answer into rows, which
 * RowAdapter shows, and clicks reach onRowClick with the row's position.
 */
package com.selrinex.duet_service.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selrinex.duet_service.R;
import com.selrinex.duet_service.activity.MainActivity;
import com.selrinex.duet_service.adepter.RowAdapter;
import com.selrinex.duet_service.constant.GetResult;
import com.selrinex.duet_service.model.User;
import com.selrinex.duet_service.utils.SessionManager;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import ph.talrenor.materialloadingindicator.MaterialCircularIndicator;

import retrofit2.Call;

/**
 * Base of the Booking, Notification and Wallet tabs: posts the user's id to the tab's endpoint and
 * lists the rows made of the answer; none, or an unreadable answer, shows the no-result line.
 */
public abstract class TabListFragment extends Fragment {

    SessionManager sessionManager;
    RecyclerView rvList;
    LinearLayout lytNoResult;
    MaterialCircularIndicator progressBar;
    User user;

    View createView(LayoutInflater inflater, ViewGroup container, int layout, int list, String title) {
        View root = inflater.inflate(layout, container, false);
        ((MainActivity) getActivity()).setHomeToolbar(title);

        rvList = root.findViewById(list);
        lytNoResult = root.findViewById(R.id.lytNoResult);
        progressBar = new MaterialCircularIndicator(getContext());
        sessionManager = new SessionManager(getActivity());
        // Needs a signed-in user; userBody reads this user's id, so createView must run before
        // userBody.
        user = sessionManager.getUserDetails("");
        return root;
    }

    RequestBody userBody() {
        return HomeFragment.body("uid", user.getId());
    }

    void getList(Call<JsonObject> call) {
        progressBar.show();
        GetResult getResult = new GetResult();
        getResult.setMyListener(new GetResult.MyListener() {
            @Override
            public void callback(JsonObject result, String callNo) {

                // Closed before the tag check, so a failed call tagged error only closes the
                // indicator and shows no no-result line.
                progressBar.dismiss();
                try {
                    if (callNo.equalsIgnoreCase("1")) {
                        // The Gson object is reparsed as an org.json JSONObject so subclasses can
                        // use its get methods. These throw JSONException on a missing key, and the
                        // catch below then shows the no-result line.
                        ArrayList<String[]> listData = rows(new JSONObject(result.toString()));
                        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
                        // The adapter is set before the size check, so an empty answer gives an
                        // empty list plus the no-result line.
                        rvList.setAdapter(new RowAdapter(getContext(), listData, position -> onRowClick(position)));

                        if (listData.size() == 0)
                            lytNoResult.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    lytNoResult.setVisibility(View.VISIBLE);
                    Log.e("LISTERROR", " --> " + e.getMessage());
                }
            }
        });
        getResult.callForLogin(call, "1");
    }

    /**
     * The rows of the answer, each {title, value, text, date}.
     */
    abstract ArrayList<String[]> rows(JSONObject result) throws JSONException;

    /**
     * Does nothing by default, so tabs whose rows open nothing need no override.
     */
    void onRowClick(int position) {
    }
}
