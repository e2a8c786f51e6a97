/*
 * Shows the user's cart grouped by category as a three-column grid. onCreateView binds the views,
 * reads the logged-in user from SessionManager and calls getCartList, which posts the user id to
 * the cart endpoint. The GetResult callback keeps the raw reply in cartResult and hands the cart
 * rows and category list to displayCartCategory. That method counts the cart rows in each category
 * and builds the adapter. A tap on a tile opens CartFragment with the saved reply and the chosen
 * category id; the callback sets cartResult before the adapter exists, so it is always filled when
 * a tile is tapped.
 */
package com.selrinex.duet_service.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selrinex.duet_service.R;
import com.selrinex.duet_service.activity.MainActivity;
import com.selrinex.duet_service.adepter.CartCategoryAdapter;
import com.selrinex.duet_service.constant.APIClient;
import com.selrinex.duet_service.constant.GetResult;
import com.selrinex.duet_service.model.CartModel;
import com.selrinex.duet_service.model.CatlistItem;
import com.selrinex.duet_service.model.User;
import com.selrinex.duet_service.utils.SessionManager;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.talrenor.materialloadingindicator.MaterialCircularIndicator;

import retrofit2.Call;

public class CartCategoryListFragment extends Fragment {

    SessionManager sessionManager;
    RecyclerView rvCartList;
    LinearLayout lytNoResult;
    MaterialCircularIndicator progressBar;
    ScrollView svMain;
    User user;
    /**
     * Raw JSON text of the last cart reply, passed unparsed to CartFragment, which parses it
     * again.
     */
    String cartResult;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_cart_category, container, false);
        ((MainActivity) getActivity()).setHomeToolbar("Cart by Category");

        rvCartList = root.findViewById(R.id.rvCartList);
        lytNoResult = root.findViewById(R.id.lytNoResult);
        svMain = root.findViewById(R.id.svMain);
        progressBar = new MaterialCircularIndicator(getContext());
        sessionManager = new SessionManager(getActivity());
        // getCartList reads user.getId(), so a user must already be stored in the session.
        user = sessionManager.getUserDetails("");

        getCartList();

        return root;
    }

    private void getCartList() {
        progressBar.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", user.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestBody bodyRequest = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().cartList(bodyRequest);
        // The callback runs once the call finishes; the tag "1" given to callForLogin is the
        // callNo that the callback checks.
        GetResult getResult = new GetResult();
        getResult.setMyListener(new GetResult.MyListener() {
            @Override
            public void callback(JsonObject result, String callNo) {

                progressBar.dismiss();
                try {
                    if (callNo.equalsIgnoreCase("1")) {

                        cartResult = result.toString();


                        Gson gson = new Gson();

                        CartModel cartModel = gson.fromJson(result.toString(), CartModel.class);

                        // Wrapping both lists as JSONArray lets displayCartCategory look up fields
                        // by key with org.json.
                        JSONArray cartArr = new JSONArray(cartModel.getCartList());
                        JSONArray categoryArr = new JSONArray(cartModel.getCategories());

                        displayCartCategory(categoryArr,cartArr);

                    }
                } catch (Exception e) {
                    // Any failure while parsing or displaying ends here and swaps the content for
                    // the no-result layout.
                    progressBar.dismiss();
                    svMain.setVisibility(View.GONE);
                    lytNoResult.setVisibility(View.VISIBLE);
                    Log.e("CARTERROR", " --> " + e.getMessage());
                }
            }
        });
        getResult.callForLogin(call, "1");
    }

    private void displayCartCategory(JSONArray categoryArr, JSONArray cartArr) {

        ArrayList<CatlistItem> listData = new ArrayList<>();

        ArrayList<String> uniqueCartId = new ArrayList<>();
            for(int i=0;i<cartArr.length();i++) {
                // A cart row without category_id throws JSONException and is skipped, so it counts
                // toward no category.
                try {
                    JSONObject cart = cartArr.getJSONObject(i);

                    if (!uniqueCartId.contains(cart.getString("category_id"))) {
                        uniqueCartId.add(cart.getString("category_id"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        // Walks the category list rather than the cart, so the grid follows the server's category
        // order and lists only categories that have at least one cart row. Example: cart rows in
        // categories A, A and B, with categories A, B and C, give tile A with 2 and tile B with 1;
        // C is left out.
        for(int i=0;i<categoryArr.length();i++)
        {
            try {
                JSONObject cat = categoryArr.getJSONObject(i);

                if (uniqueCartId.contains(cat.getString("category_id"))) {
                                int count = 0;
                                // Rescans the whole cart for each kept category to count its rows.
                                for (int h = 0; h < cartArr.length(); h++) {

                                    try {
                                        JSONObject cart = cartArr.getJSONObject(h);

                                        if (cart.getString("category_id").equals(cat.getString("category_id")))
                                            count++;

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // A category missing any of these four keys throws here; it is
                                // dropped from the grid and logged under CARTERROR.
                                listData.add(new CatlistItem(cat.getString("category_image"),
                                        cat.getString("category_name"),
                                        cat.getString("category_subtitle"),
                                        cat.getString("category_id"),
                                        count
                                ));

                }


            } catch (JSONException e) {
                Log.e("CARTERROR"," --> "+e.getMessage());
                e.printStackTrace();
            }
        }


        // The tap hands CartFragment the whole cart reply plus the chosen category id, and
        // CartFragment filters the rows itself.
        CartCategoryAdapter itemAdp = new CartCategoryAdapter(getContext(), listData, categoryId -> {

            CartFragment cartFragment = new CartFragment();
            Bundle bundle = new Bundle();
            bundle.putString("CartResult", cartResult);
            bundle.putString("CategoryId",categoryId);
            cartFragment.setArguments(bundle);

            loadFragment(cartFragment);


        });
        rvCartList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvCartList.setAdapter(itemAdp);

        // Shown when no cart row matched a listed category, which includes an empty cart.
        if (listData.size() == 0)
            lytNoResult.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the activity's fragment_container and adds the change to the back stack, so Back
     * returns to this grid.
     */
    public void loadFragment(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out);
        transaction.replace(R.id.fragment_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

}
