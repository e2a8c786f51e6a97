/*
 * Robolectric tests that drive MainActivity's browsing screens against a local HTTP backend
 * started fresh for each test. The helpers read whichever fragment currently sits in
 * R.id.fragment_container. `list` waits until a RecyclerView holds an exact item count and then
 * lays it out. `tap` and the row lookups depend on that layout to have bound view holders.
 * Navigation is done only by clicking views, so each assertion also checks that the previous click
 * reached the expected fragment.
 */
package com.selrinex.duet_service;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selrinex.duet_service.activity.MainActivity;
import com.selrinex.duet_service.adepter.DynamicAdapter;
import com.selrinex.duet_service.fragment.DynamicAllFragment;
import com.selrinex.duet_service.fragment.ServiceFragment;
import com.selrinex.duet_service.fragment.SubCategoryFragment;
import com.selrinex.duet_service.model.ServiceDataItem;
import com.selrinex.duet_service.utils.SessionManager;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    HttpServer server;
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // startBackend points APIClient.baseUrl at the new server, so it has to run before the
        // activity is built; otherwise the activity's first loads go to the old address.
        server = TestSupport.startBackend();
        // Besides the user, signIn stores "$" as the session currency, which every price assertion
        // such as "$19" relies on.
        TestSupport.signIn("1");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // A delay of 0 closes the server at once; each test starts its own on a free port.
        server.stop(0);
    }

    /**
     * The result changes with every navigation, so it is looked up again each time rather than
     * kept.
     */
    Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Waits until the current fragment's list has exactly count items. It then measures and lays
     * it out at 1000x4000, because without a layout pass no rows are bound and
     * findViewHolderForAdapterPosition gives null.
     */
    RecyclerView list(int id, int count) throws Exception {
        // The fragment's view is null while a transaction is still pending, so that case counts as
        // not ready yet.
        TestSupport.waitFor(() -> { View v = current().getView(); RecyclerView r = v == null ? null : v.findViewById(id);
            return r != null && r.getAdapter() != null && r.getAdapter().getItemCount() == count; });
        RecyclerView r = current().getView().findViewById(id);
        r.measure(0, 0);
        r.layout(0, 0, 1000, 4000);
        return r;
    }

    void tap(int id, int count, int pos) throws Exception {
        // pos has to fall within the rows that fit in the 4000-pixel layout, or the view holder
        // lookup gives null.
        list(id, count).findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    String text(int id) {
        return ((TextView) current().getView().findViewById(id)).getText().toString();
    }

    @Test
    public void homeToServiceAndCart() throws Exception {
        // Three home categories are expected; by the time they show, the home load has also put
        // the service charge "5" in the session.
        list(R.id.recycler_category, 3);
        assertEquals("5", new SessionManager(activity).getStringData(SessionManager.scharge));
        current().getView().findViewById(R.id.txt_viewall).performClick();
        TestSupport.waitFor(() -> current() instanceof DynamicAllFragment);
        list(R.id.recycler_service, 3);
        // Returning to home brings recycler_category back before the next tap.
        activity.goBack();

        // The first category opens SubCategoryFragment with four services and a visible video
        // link. Choosing the second sub-category narrows the list to two, changes the subtitle and
        // hides the link.
        tap(R.id.recycler_category, 3, 0);
        TestSupport.waitFor(() -> current() instanceof SubCategoryFragment);
        list(R.id.recycler_services, 4);
        assertEquals(View.VISIBLE, current().getView().findViewById(R.id.txt_video).getVisibility());
        tap(R.id.recycler_subcategory, 2, 1);
        list(R.id.recycler_services, 2);
        assertEquals("Deep clean", text(R.id.txt_subtitle));
        assertEquals(View.GONE, current().getView().findViewById(R.id.txt_video).getVisibility());

        // The row's add button only opens a dialog; the dialog's own btnAddToCart confirms, and
        // the cart badge count then reaches 1.
        list(R.id.recycler_services, 2).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnAddToCart).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnAddToCart).performClick();
        TestSupport.waitFor(() -> activity.getCartCount() == 1);

        tap(R.id.recycler_services, 2, 1);
        TestSupport.waitFor(() -> current() instanceof ServiceFragment);
        assertEquals("Fridge cleaning", text(R.id.tvServiceTitle));
        // The price is shown as a whole number while the original price keeps its decimal, so both
        // formats are pinned here.
        assertEquals("$19", text(R.id.tvPrice));
        assertEquals("$20.0", text(R.id.tvOriginalPrice));
    }

    @Test
    public void previewLimitAndEmptyServices() throws Exception {
        // nCopies holds one shared item seven times, which is enough because only the count
        // matters: "home" caps the adapter at 6, "viewall" shows all 7.
        ArrayList<ServiceDataItem> seven = new ArrayList<>(Collections.nCopies(7, new ServiceDataItem()));
        assertEquals(6, new DynamicAdapter(seven, null, "home").getItemCount());
        assertEquals(7, new DynamicAdapter(seven, null, "viewall").getItemCount());

        // A sub-category of another category: the stand-in has no services for it.
        SubCategoryFragment fragment = new SubCategoryFragment();
        Bundle b = new Bundle();
        b.putString("name", "Cleaning");
        b.putString("cid", "1");
        b.putString("sid", "5");
        fragment.setArguments(b);
        // commitNow attaches the fragment synchronously, so getView is not null when the wait
        // starts. The backend filters services by both category 1 and sub-category 5, finds none,
        // answers "No services found" with an empty list, and the fragment shows lytNoResult.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
        TestSupport.waitFor(() -> fragment.getView().findViewById(R.id.lytNoResult).getVisibility() == View.VISIBLE);
    }
}
