/*
 * Lists the cart rows of one category together with their total. onCreateView reads the cart reply
 * JSON and a category id from its arguments and parses the same text twice: as Services for the
 * service details and as CartModel for the cart rows. displayCart then pairs these into
 * CartItemModel objects and builds CartAdapter. updatePrice sums the discounted line totals into
 * tvAmount and stores the list it is given; the adapter calls it back after changes. The checkout
 * button sends the stored list and the category id to AddOnsFragment.
 */
package com.selrinex.duet_service.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selrinex.duet_service.R;
import com.selrinex.duet_service.activity.MainActivity;
import com.selrinex.duet_service.adepter.CartAdapter;
import com.selrinex.duet_service.model.CartItemModel;
import com.selrinex.duet_service.model.CartModel;
import com.selrinex.duet_service.model.ServicelistdataItem;
import com.selrinex.duet_service.model.Services;
import com.selrinex.duet_service.model.User;
import com.selrinex.duet_service.utils.SessionManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.talrenor.materialloadingindicator.MaterialCircularIndicator;

public class CartFragment extends Fragment {

    SessionManager sessionManager;
    RecyclerView rvCartList;
    TextView tvAmount, btnCheckout;
    MaterialCircularIndicator progressBar;
    User user;
    /**
     * Set by displayCart and replaced on each updatePrice callback; checkout sends whatever it
     * holds at that moment, which is null when no arguments were given.
     */
    ArrayList<CartItemModel> cartItemModels;
    /**
     * Category id from the arguments; displayCart compares it with each row's category_id, so it
     * must be non-null there.
     */
    String cid;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_cart, container, false);
        ((MainActivity) getActivity()).setToolbar(getString(R.string.cart));

        tvAmount = root.findViewById(R.id.tvAmount);
        rvCartList = root.findViewById(R.id.rvCartList);
        btnCheckout = root.findViewById(R.id.btnCheckout);
        progressBar = new MaterialCircularIndicator(getContext());
        sessionManager = new SessionManager(getActivity());
        user = sessionManager.getUserDetails("");

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            String str = bundle.getString("CartResult");
            cid = bundle.getString("CategoryId");

            try {
                Gson gson = new Gson();

                Services services = gson.fromJson(str, Services.class);
                // The same JSON text is read twice into two different models.
                CartModel cartModel = gson.fromJson(str, CartModel.class);

                JSONArray cartArr = new JSONArray(cartModel.getCartList());
                JSONArray categoryArr = new JSONArray(cartModel.getCategories());
                 // Logs the first category's name, if there is one; it never stops displayCart.
                 JSONObject cat = categoryArr.optJSONObject(0);
                 Log.v("CHECKCATEGORIES", " --> " + (cat == null ? "" : cat.optString("category_name")));

                // Only JSONException is caught around this call; other exceptions thrown in
                // displayCart propagate.
                displayCart(services.getServicelistdata(), cartArr, cid);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


        // Reads cartItemModels when tapped, so quantity changes reported through updatePrice are
        // included.
        btnCheckout.setOnClickListener(v -> {

            AddOnsFragment addOnsFragment = new AddOnsFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("ListExtra", cartItemModels);
            bundle1.putString("CategoryId",cid);
            addOnsFragment.setArguments(bundle1);

            loadFragment(addOnsFragment);

        });

        return root;
    }


    private void displayCart(List<ServicelistdataItem> dataList, JSONArray arr, String catId) {
        // Needs at least one servicelistdata entry, or get(0) throws.
        Log.v("CHECKCART", " --> " + dataList.get(0).getServiceList().size());

        cartItemModels = new ArrayList<>();

        // Cart row i is paired with service i of the first servicelistdata entry, so the two lists
        // must be in the same order and the service list must be at least as long as the cart.
        for (int i = 0; i < arr.length(); i++) {

            try {
                JSONObject cart = arr.getJSONObject(i);

                // Rows from other categories are skipped. The cart id and quantity come from the
                // cart row; every other field comes from the paired service.
                if (cart != null && catId.equals(cart.getString("category_id")))
                    cartItemModels.add(new CartItemModel(dataList.get(0).getServiceList().get(i).getServiceTitle(),
                            dataList.get(0).getServiceList().get(i).getServiceDiscount(), dataList.get(0).getServiceList().get(i).getServicePrice(),
                            dataList.get(0).getServiceList().get(i).getServiceImg(), dataList.get(0).getServiceList().get(i).getServiceId(), dataList.get(0).getServiceList().get(i).getServiceSdesc(),
                            dataList.get(0).getServiceList().get(i).getServiceTtken(), cart.getString("id"), cart.getString("quantity"), dataList.get(0).getServiceList().get(i).getServiceCatId()));


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


        // Fills the total before the adapter is attached and stores the filtered list as
        // cartItemModels.
        updatePrice(cartItemModels);

        // Row taps open ServiceFragment with the tapped service's display strings as arguments.
        // this::updatePrice lets the adapter report a changed list so the total is recomputed.
        CartAdapter itemAdp = new CartAdapter(getContext(),user.getId(), cartItemModels, (serviceImage, price, originalPrice, time, discount, title, description, serviceId,categoryId) -> {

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
            loadFragment(serviceFragment);
        }, this::updatePrice);

        rvCartList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvCartList.setAdapter(itemAdp);
    }


    public void loadFragment(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out);
        transaction.replace(R.id.fragment_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public void updatePrice(ArrayList<CartItemModel> cartItemModels) {

        this.cartItemModels = cartItemModels;

        // Each line adds (price − price × discount / 100) × quantity. Example: price 200, discount
        // 15 and quantity 2 give (200 − 30) × 2 = 340. An empty list totals 0.
        double total = 0.0;
        for (int i = 0; i < cartItemModels.size(); i++) {

            double discount = (cartItemModels.get(i).getServicePrice() / 100.0) * cartItemModels.get(i).getServiceDiscount();
            double p = cartItemModels.get(i).getServicePrice() - discount;
            // Quantity is stored as text, and Integer.parseInt throws NumberFormatException if it
            // is not a whole number.
            total = total + (p * Integer.parseInt(cartItemModels.get(i).getQty()));
        }

        // DecimalFormat("##.##") keeps at most two decimals and drops trailing zeros, so 340.0
        // shows as 340 after the currency prefix.
        tvAmount.setText(sessionManager.getStringData(SessionManager.currency) + new DecimalFormat("##.##").format(total));
    }


}
