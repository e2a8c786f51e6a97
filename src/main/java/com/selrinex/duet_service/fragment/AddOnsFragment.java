/*
 * Shows the add-ons of one category and passes the user's picks on to the cart. onCreateView reads
 * the cart items and category id from the arguments, fills the list with an empty adapter, then
 * calls listaddon. When the answer arrives, the empty adapter is replaced with one that holds the
 * parsed add-ons. The Continue button reads the adapter field when it is clicked, so it sends
 * whichever adapter is current: the empty one before the answer, the loaded one after.
 */
package com.selrinex.duet_service.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selrinex.duet_service.R;
import com.selrinex.duet_service.activity.CartActivity;
import com.selrinex.duet_service.activity.MainActivity;
import com.selrinex.duet_service.adepter.AddOnsAdapter;
import com.selrinex.duet_service.constant.APIClient;
import com.selrinex.duet_service.constant.GetResult;
import com.selrinex.duet_service.model.AddOnItem;
import com.selrinex.duet_service.model.CartItemModel;

import java.util.ArrayList;
import java.util.Arrays;

import ph.talrenor.materialloadingindicator.MaterialCircularIndicator;

import retrofit2.Call;

/**
 * Lists the add-ons of the cart's category; Continue opens CartActivity with the cart items, the
 * checked add-ons and the category id.
 */
public class AddOnsFragment extends Fragment {

    RecyclerView recycleAddone;
    TextView btnContinue;
    MaterialCircularIndicator progressBar;
    AddOnsAdapter addOnsAdapter;
    ArrayList<CartItemModel> cartItemModels;
    String cid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_addons, container, false);
        ((MainActivity) getActivity()).setToolbar("Add-ons");

        recycleAddone = root.findViewById(R.id.recycle_addone);
        btnContinue = root.findViewById(R.id.btnContinue);
        progressBar = new MaterialCircularIndicator(getContext());

        // The fragment must be created with arguments; without them getArguments() returns null
        // and the next line throws.
        Bundle bundle = this.getArguments();
        cartItemModels = (ArrayList<CartItemModel>) bundle.getSerializable("ListExtra");
        cid = bundle.getString("CategoryId");

        // An empty adapter is set first, so the list and the Continue button work before the
        // answer arrives.
        addOnsAdapter = new AddOnsAdapter(getContext(), new ArrayList<>());
        recycleAddone.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycleAddone.setAdapter(addOnsAdapter);

        btnContinue.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), CartActivity.class);
            intent.putExtra("ListExtra", cartItemModels);
            intent.putExtra("AddOnList", addOnsAdapter.checkedList);
            intent.putExtra("CategoryId", cid);
            startActivity(intent);
        });

        listaddon(cid);

        return root;
    }

    /**
     * Posts the category id as a JSON body such as {"cid":"4"} and swaps in a new adapter when the
     * answer arrives.
     */
    private void listaddon(String cid) {
        progressBar.show();
        Call<JsonObject> call = APIClient.getInterface().listaddon(HomeFragment.body("cid", cid));
        GetResult getResult = new GetResult();
        getResult.setMyListener((result, callNo) -> {
            progressBar.dismiss();
            // The indicator is closed before the tag check, so a failed call, which comes back
            // tagged error, also closes it but leaves the empty adapter in place.
            if (callNo.equalsIgnoreCase("1")) {
                AddOnItem[] addOns = new Gson().fromJson(result.get("AddonList"), AddOnItem[].class);
                addOnsAdapter = new AddOnsAdapter(getContext(), Arrays.asList(addOns));
                recycleAddone.setAdapter(addOnsAdapter);
            }
        });
        getResult.callForLogin(call, "1");
    }
}
