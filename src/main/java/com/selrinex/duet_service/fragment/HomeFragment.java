/*
 * Shows the home screen's categories and stores the app settings that come with them. onCreateView
 * posts the signed-in user's id to getHome. An answer tagged 1 copies five Main_Data fields into
 * the session and fills a two-column grid from Catlist. Picking a category opens
 * SubCategoryFragment with sid 0, and View all opens DynamicAllFragment with the list. The static
 * helpers body and loadFragment are shared by the other fragments here to build JSON bodies and
 * switch screens.
 */
package com.selrinex.duet_service.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selrinex.duet_service.R;
import com.selrinex.duet_service.activity.MainActivity;
import com.selrinex.duet_service.adepter.DynamicAdapter;
import com.selrinex.duet_service.constant.APIClient;
import com.selrinex.duet_service.constant.GetResult;
import com.selrinex.duet_service.model.ServiceDataItem;
import com.selrinex.duet_service.utils.SessionManager;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import ph.talrenor.materialloadingindicator.MaterialCircularIndicator;

/** Keeps the home data's settings in the session and shows the first categories. */
public class HomeFragment extends Fragment implements DynamicAdapter.RecyclerTouchListener {

    RecyclerView recyclerCategory;
    MaterialCircularIndicator progressBar;
    SessionManager sessionManager;
    ArrayList<ServiceDataItem> categories = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_home, container, false);
        ((MainActivity) getActivity()).setHomeToolbar(getString(R.string.app_name));

        recyclerCategory = root.findViewById(R.id.recycler_category);
        progressBar = new MaterialCircularIndicator(getContext());
        sessionManager = new SessionManager(getActivity());

        root.findViewById(R.id.txt_viewall).setOnClickListener(v -> {
            DynamicAllFragment fragment = new DynamicAllFragment();
            Bundle bundle = new Bundle();
            // The list is read when the link is clicked, so before the answer it is the empty
            // starting list.
            bundle.putSerializable("ListExtra", categories);
            fragment.setArguments(bundle);
            loadFragment(getActivity(), fragment);
        });

        progressBar.show();
        GetResult getResult = new GetResult();
        getResult.setMyListener((result, callNo) -> {
            progressBar.dismiss();
            // The indicator closes before this check, so a failed call tagged error closes it too
            // and changes nothing else.
            if (callNo.equalsIgnoreCase("1")) {
                // Session keys = Main_Data fields.
                for (String key : new String[]{SessionManager.currency, SessionManager.about, SessionManager.contact, SessionManager.terms, SessionManager.scharge})
                    sessionManager.setStringData(key, result.getAsJsonObject("Main_Data").get(key).getAsString());

                categories = new Gson().fromJson(result.get("Catlist"), new TypeToken<ArrayList<ServiceDataItem>>() {}.getType());
                recyclerCategory.setLayoutManager(new GridLayoutManager(getContext(), 2));
                recyclerCategory.setAdapter(new DynamicAdapter(categories, this, "home"));
            }
        });
        // Needs a signed-in user: getUserDetails returns null when none is stored.
        getResult.callForLogin(APIClient.getInterface().getHome(body("uid", sessionManager.getUserDetails("").getId())), "1");

        return root;
    }

    @Override
    public void onClickDynamicItem(ServiceDataItem dataItem, int pos) {
        SubCategoryFragment fragment = new SubCategoryFragment();
        Bundle b = new Bundle();
        b.putString("vurl", dataItem.getVideo());
        b.putString("name", dataItem.getTitle());
        b.putString("named", dataItem.getSubtitle());
        b.putString("cid", dataItem.getCatId());
        // sid 0 is sent together with cid to the service list call in SubCategoryFragment.
        b.putString("sid", "0");
        fragment.setArguments(b);
        loadFragment(getActivity(), fragment);
    }

    /** JSON body of key, value pairs. */
    static RequestBody body(String... keyValues) {
        // Even arguments are keys and odd ones are their values: body("cid", "7", "sid", "0")
        // gives {"cid":"7","sid":"0"}. If the count is odd, the last key has no value; the index
        // error is caught and the pairs before it are kept. A null value removes its key from the
        // object.
        JSONObject jsonObject = new JSONObject();
        try {
            for (int i = 0; i < keyValues.length; i += 2)
                jsonObject.put(keyValues[i], keyValues[i + 1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
    }

    static void loadFragment(FragmentActivity activity, Fragment fragment) {
        // Replaces the container's fragment and adds the change to the back stack, so Back returns
        // to the previous screen. The animations are for enter and exit, plus the reverse pair on
        // Back.
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
