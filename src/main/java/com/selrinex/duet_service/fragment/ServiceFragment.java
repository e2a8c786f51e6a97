/*
 * Fills a service detail screen from string arguments and lets the user add that service to the
 * cart. onCreateView looks up the views, loads the saved user through SessionManager, and writes
 * each argument into its text view. It loads the image with Glide and prepares an AddToCart built
 * from the user's id and the service and category ids. The button only shows that prepared
 * AddToCart.
 */
package com.selrinex.duet_service.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.selrinex.duet_service.R;
import com.selrinex.duet_service.activity.MainActivity;
import com.selrinex.duet_service.model.User;
import com.selrinex.duet_service.utils.AddToCart;
import com.selrinex.duet_service.utils.SessionManager;

public class ServiceFragment extends Fragment {

    ImageView imgService;
    TextView btnAddToCart;

    TextView tvServiceTitle, tvOriginalPrice, tvPrice, tvDiscount, tvTime, tvDescription;

    User user;
    SessionManager sessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.service_fragment, container, false);

        ((MainActivity) getActivity()).setToolbar("Service Details");

        imgService = root.findViewById(R.id.imgService);
        tvPrice = root.findViewById(R.id.tvPrice);
        tvTime = root.findViewById(R.id.tvTime);
        tvDiscount = root.findViewById(R.id.tvDiscount);
        tvOriginalPrice = root.findViewById(R.id.tvOriginalPrice);
        tvServiceTitle = root.findViewById(R.id.tvServiceTitle);
        tvDescription = root.findViewById(R.id.tvDescription);
        btnAddToCart = root.findViewById(R.id.btnAddToCart);

        sessionManager = new SessionManager(getContext());
        // The user is read once here; its id is needed below when AddToCart is built.
        user = sessionManager.getUserDetails("");

        Bundle bundle = this.getArguments();
        // Text, image and button wiring all run only when arguments exist. Without them the layout
        // keeps its defaults and the button gets no click listener.
        if (bundle != null) {
            tvServiceTitle.setText(bundle.getString("title"));
            tvOriginalPrice.setText(bundle.getString("originalPrice"));
            tvPrice.setText(bundle.getString("price"));
            tvDiscount.setText(bundle.getString("discount"));
            tvTime.setText(bundle.getString("time"));

            // Glide loads the serviceImage value into imgService without blocking this method.
            // centerCrop fills the view and crops whatever overflows.
            Glide.with(this)
                    .load(bundle.getString("serviceImage"))
                    .centerCrop()
                    .into(imgService);

            tvDescription.setText(bundle.getString("description"));

            // Logs both ids under the tag CHECKID before they are passed to AddToCart.
            Log.v("CHECKID",bundle.getString("serviceId")+" "+bundle.getString("categoryId"));
            // Built once per view creation and captured by the listener below, so each tap shows
            // the same instance with the same title and ids.
            AddToCart addToCart = new AddToCart(getContext(),
                    user.getId(),
                    bundle.getString("title"),
                    bundle.getString("serviceId"),
                    bundle.getString("categoryId"));

            btnAddToCart.setOnClickListener(v->{
                addToCart.show();
            });
        }

        return root;
    }
}
