/*
 * Shows one category or sub-category as a grid of sub-categories and a list of services.
 * onCreateView fires two calls at once: tag 1 for sSubList with cid, and tag 2 for serviceList
 * with cid and sid. The single callback sorts the answers by tag. Picking a sub-category opens
 * another instance of this fragment with that item's ids, so screens nest on the back stack.
 * Picking a service opens ServiceFragment with its values as string arguments, and View all opens
 * ViewAllServicesFragment with the sub-categories.
 */
package com.selrinex.duet_service.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.selrinex.duet_service.R;
import com.selrinex.duet_service.activity.MainActivity;
import com.selrinex.duet_service.adepter.ServiceAdapter;
import com.selrinex.duet_service.adepter.ServicesAdapter;
import com.selrinex.duet_service.constant.APIClient;
import com.selrinex.duet_service.constant.GetResult;
import com.selrinex.duet_service.model.Services;
import com.selrinex.duet_service.model.SubcatDatum;
import com.selrinex.duet_service.utils.SessionManager;

import java.util.ArrayList;

import ph.talrenor.materialloadingindicator.MaterialCircularIndicator;

import retrofit2.Call;

/** A category (sid "0") or sub-category: the category's sub-categories and the services of cid/sid. */
public class SubCategoryFragment extends Fragment implements ServiceAdapter.RecyclerTouchListener, GetResult.MyListener {

    RecyclerView recyclerSubcategory, recyclerServices;
    LinearLayout lytNoResult;
    MaterialCircularIndicator progressBar;
    SessionManager sessionManager;
    ArrayList<SubcatDatum> subcatDataItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_sub_category, container, false);
        recyclerSubcategory = root.findViewById(R.id.recycler_subcategory);
        recyclerServices = root.findViewById(R.id.recycler_services);
        lytNoResult = root.findViewById(R.id.lytNoResult);
        progressBar = new MaterialCircularIndicator(getContext());
        sessionManager = new SessionManager(getActivity());

        // Expects vurl, cid, name, named and sid in the arguments; HomeFragment and
        // onClickServiceItem both set all five.
        Bundle bundle = getArguments();
        String vurl = bundle.getString("vurl"), cid = bundle.getString("cid");
        ((MainActivity) getActivity()).setToolbar(bundle.getString("name"));
        ((TextView) root.findViewById(R.id.txt_subtitle)).setText(bundle.getString("named"));

        TextView txtVideo = root.findViewById(R.id.txt_video);
        // TextUtils.isEmpty also counts null as empty, so the link only shows, and Uri.parse only
        // runs, when a video address is given.
        txtVideo.setVisibility(TextUtils.isEmpty(vurl) ? View.GONE : View.VISIBLE);
        txtVideo.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(vurl))));

        root.findViewById(R.id.txt_viewall).setOnClickListener(v -> {
            ViewAllServicesFragment fragment = new ViewAllServicesFragment();
            Bundle b = new Bundle();
            // Read when clicked, so the list is empty until answer 1 has arrived.
            b.putSerializable("ListExtra", subcatDataItems);
            fragment.setArguments(b);
            HomeFragment.loadFragment(getActivity(), fragment);
        });

        // Both calls run at once and their answers may come in either order; each branch of
        // callback only touches its own list.
        call(APIClient.getInterface().sSubList(HomeFragment.body("cid", cid)), "1");
        call(APIClient.getInterface().serviceList(HomeFragment.body("cid", cid, "sid", bundle.getString("sid"))), "2");

        return root;
    }

    /**
     * Each call gets its own GetResult but both share the one indicator, so the first answer
     * closes it while the other may still be pending.
     */
    private void call(Call<JsonObject> call, String callNo) {
        progressBar.show();
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, callNo);
    }

    @Override
    public void callback(JsonObject result, String callNo) {
        progressBar.dismiss();
        // Answers tagged error match neither branch, so a failed call leaves the lists as they
        // were.
        if (callNo.equalsIgnoreCase("1")) {
            subcatDataItems = new Gson().fromJson(result.get("Subcategory"), new TypeToken<ArrayList<SubcatDatum>>() {}.getType());
            recyclerSubcategory.setLayoutManager(new GridLayoutManager(getContext(), 2));
            recyclerSubcategory.setAdapter(new ServiceAdapter(subcatDataItems, this, "home"));
        } else if (callNo.equalsIgnoreCase("2")) {
            Services services = new Gson().fromJson(result, Services.class);
            // An empty group list shows the no-result line and returns before get(0) below, which
            // needs at least one group.
            if (services.getServicelistdata().isEmpty()) {
                lytNoResult.setVisibility(View.VISIBLE);
                return;
            }
            recyclerServices.setLayoutManager(new LinearLayoutManager(getContext()));
            // Only the first group's services are shown; the tap handler copies the service's
            // values into a Bundle for ServiceFragment.
            recyclerServices.setAdapter(new ServicesAdapter(getContext(), sessionManager.getUserDetails("").getId(), services.getServicelistdata().get(0).getServiceList(), (serviceImage, price, originalPrice, time, discount, title, description, serviceId, categoryId) -> {
                ServiceFragment serviceFragment = new ServiceFragment();
                Bundle bundle = new Bundle();
                bundle.putString("serviceImage", serviceImage);
                bundle.putString("price", price);
                bundle.putString("originalPrice", originalPrice);
                bundle.putString("time", time);
                bundle.putString("discount", discount);
                bundle.putString("title", title);
                bundle.putString("description", description);
                bundle.putString("serviceId", serviceId);
                bundle.putString("categoryId", categoryId);
                serviceFragment.setArguments(bundle);
                HomeFragment.loadFragment(getActivity(), serviceFragment);
            }));
        }
    }

    @Override
    public void onClickServiceItem(SubcatDatum dataItem, int pos) {
        SubCategoryFragment fragment = new SubCategoryFragment();
        Bundle b = new Bundle();
        b.putString("vurl", dataItem.getVideo());
        b.putString("name", dataItem.getTitle());
        b.putString("named", dataItem.getSubtitle());
        // getCatid returns the inherited cat_id, so the nested screen keeps the parent category
        // while sid carries the sub-category's own id.
        b.putString("cid", dataItem.getCatid());
        b.putString("sid", dataItem.getSubcatId());
        fragment.setArguments(b);
        HomeFragment.loadFragment(getActivity(), fragment);
    }
}
