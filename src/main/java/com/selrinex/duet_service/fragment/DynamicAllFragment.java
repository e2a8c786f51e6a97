/*
 * Shows a two-column grid of ServiceDataItem entries taken from the fragment arguments, and opens
 * a SubCategoryFragment for whichever item is tapped. onCreateView hands the list to
 * DynamicAdapter with this fragment as the listener. The adapter calls back onClickDynamicItem,
 * which copies the item's fields into a Bundle and passes the new fragment to loadFragment.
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

import butterknife.BindView;

import com.selrinex.duet_service.R;
import com.selrinex.duet_service.activity.MainActivity;
import com.selrinex.duet_service.adepter.DynamicAdapter;
import com.selrinex.duet_service.model.ServiceDataItem;
import com.selrinex.duet_service.utils.SessionManager;

import java.util.ArrayList;

public class DynamicAllFragment extends Fragment implements DynamicAdapter.RecyclerTouchListener {

    @BindView(R.id.recycler_service)
    RecyclerView recyclerService;
    /**
     * Starts empty so the adapter gets a list when there are no arguments.
     */
    ArrayList<ServiceDataItem> subcatDataItems = new ArrayList<>();
    SessionManager sessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.activity_service_all, container, false);
        recyclerService = root.findViewById(R.id.recycler_service);
        ((MainActivity) getActivity()).setToolbar("Choose Category Type");

        // The list must be stored as a Serializable ArrayList under the key ListExtra. A bundle
        // without that key makes getSerializable return null, which then replaces the empty
        // default.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            subcatDataItems = (ArrayList<ServiceDataItem>) bundle.getSerializable("ListExtra");
        }

        // Passing this as the listener routes taps to onClickDynamicItem.
        DynamicAdapter itemAdp = new DynamicAdapter(subcatDataItems, this, "viewall");
        recyclerService.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerService.setAdapter(itemAdp);

        return root;
    }

    @Override
    public void onClickDynamicItem(ServiceDataItem dataItem,int pos) {
        SubCategoryFragment fragment = new SubCategoryFragment();
        Bundle b = new Bundle();
        b.putString("vurl",dataItem.getVideo());
        b.putString("name",dataItem.getTitle());
        b.putString("named",dataItem.getSubtitle());
        b.putString("cid",dataItem.getCatId());
        // sid is the literal 0 for every item here, while cid comes from the tapped item.
        b.putString("sid","0");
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
        // replace removes the fragment now in fragment_container. addToBackStack lets the back
        // button bring this grid back with the fade_in animation.
        transaction.replace(R.id.fragment_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
