/*
 * Lists the SubcatDatum entries passed in the fragment arguments as a two-column grid, and opens a
 * SubCategoryFragment for the one tapped. onCreateView hands the list to ServiceAdapter with this
 * fragment as the listener. The adapter calls onClickServiceItem, which builds the target's
 * arguments and passes the new fragment to loadFragment for a back-stacked replace.
 */
package com.selrinex.duet_service.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrinex.duet_service.R;
import com.selrinex.duet_service.activity.MainActivity;
import com.selrinex.duet_service.adepter.ServiceAdapter;
import com.selrinex.duet_service.model.SubcatDatum;
import com.selrinex.duet_service.utils.SessionManager;

import java.util.ArrayList;

public class ViewAllServicesFragment extends Fragment implements ServiceAdapter.RecyclerTouchListener {

    RecyclerView recyclerService;
    /**
     * Empty by default so the adapter has a list when no arguments are set.
     */
    ArrayList<SubcatDatum> subcatDataItems = new ArrayList<>();
    SessionManager sessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.activity_service_all, container, false);
        recyclerService = root.findViewById(R.id.recycler_service);

        ((MainActivity) getActivity()).setToolbar("Choose Category Type");

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Expects a Serializable ArrayList under ListExtra. A bundle without that key yields
            // null here.
            subcatDataItems = (ArrayList<SubcatDatum>) bundle.getSerializable("ListExtra");
        }

        sessionManager = new SessionManager(getContext());

        // The adapter reports taps to onClickServiceItem through this listener.
        ServiceAdapter itemAdp = new ServiceAdapter(subcatDataItems, this, "viewall");
        recyclerService.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerService.setAdapter(itemAdp);

        return root;
    }

    @Override
    public void onClickServiceItem(SubcatDatum dataItem, int pos) {

        SubCategoryFragment fragment = new SubCategoryFragment();
        Bundle b = new Bundle();

        b.putString("vurl",dataItem.getVideo());
        b.putString("name",dataItem.getTitle());
        b.putString("named",dataItem.getSubtitle());
        // cid is read from the first list entry on every tap, whichever item was tapped. The list
        // must be non-empty, or get(0) throws IndexOutOfBoundsException.
        b.putString("cid",subcatDataItems.get(0).getCatid());
        // Unlike cid, sid comes from the tapped item itself.
        b.putString("sid",dataItem.getSubcatId());
        fragment.setArguments(b);
        loadFragment(fragment);

    }

    public void loadFragment(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_in,  // enter
                        R.anim.fade_out,  // exit
                        R.anim.fade_in,   // popEnter
                        R.anim.slide_out
                );
        // Replacing the container and adding the change to the back stack lets the back button
        // return to this grid. The entry is unnamed, so it can only be popped in order.
        transaction.replace(R.id.fragment_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
