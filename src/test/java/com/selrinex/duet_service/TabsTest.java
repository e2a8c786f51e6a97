/*
 * Tests for the bookings, notifications and wallet tabs. The first test places an order straight
 * through the API, then checks the tab rows and BookingDetailActivity against what the backend
 * recorded. The second checks the empty screens of a user with no data. `tab` waits until the
 * selected tab's fragment is attached, `list` waits until a list has rows and lays it out, and
 * `row` reads the first row.
 */
package com.selrinex.duet_service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selrinex.duet_service.activity.BookingDetailActivity;
import com.selrinex.duet_service.activity.MainActivity;
import com.selrinex.duet_service.constant.APIClient;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void tabsShowAPlacedOrder() throws Exception {
        TestSupport.signIn("1");
        // On a fresh server this creates cart entry 1 for service 1 with quantity 2. The backend
        // reads only userId, serviceId and qty from this body.
        APIClient.getInterface().updateCart(TestSupport.body("{'categoryId':'1','userId':'1','serviceTitle':'1 BHK cleaning','serviceId':'1','qty':'2'}")).execute();
        // The backend checks the $30 wallet use against the user's balance. It stores the order as
        // "Order #1" with status Pending and removes cart entry 1 listed in items. It also records
        // a $30 debit and a notification "Order #1 placed".
        APIClient.getInterface().getOrderNow(TestSupport.body("{'uid':'1','cid':'1','items':[{'cart_id':'1','service_id':'1','title':'1 BHK cleaning','qty':'2','price':50,'discount':10}],"
                + "'addons':[{'id':'1','title':'Eco products','price':5}],'subtotal':90,'addon_total':5,'scharge':5,'total':100,'wallet':30,'p_method':'Stripe'}")).execute();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        RecyclerView orders = list(tab(activity, 1), R.id.rvList);
        // $100 is the total sent with the order, not a sum worked out by the backend.
        assertEquals("Order #1 $100 Pending", row(orders, R.id.tvTitle) + " " + row(orders, R.id.tvValue) + " " + row(orders, R.id.tvText));
        orders.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = Robolectric.buildActivity(BookingDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Order #1", TestSupport.text(detail, R.id.txt_orderid));
        assertEquals("Subtotal: $90 Add-on total: $5 Total: $100 Wallet: $30", TestSupport.text(detail, R.id.txt_subtotal,
                R.id.txt_addon, R.id.txt_total, R.id.txt_wallet));
        RecyclerView services = list(detail.findViewById(android.R.id.content), R.id.recycleview_service);
        // Each unit is $50 less 10%, so $45, and two units give $90.
        assertEquals("1 BHK cleaning $90 Qty: 2", row(services, R.id.tvTitle) + " " + row(services, R.id.tvValue) + " " + row(services, R.id.tvText));
        // One add-on was sent, so one add-on row is shown.
        assertEquals(1, ((LinearLayout) detail.findViewById(R.id.lytAddOn)).getChildCount());

        assertEquals("Order #1 placed", row(list(tab(activity, 2), R.id.rvList), R.id.tvTitle));

        View wallet = tab(activity, 3);
        RecyclerView items = list(wallet, R.id.recycle_trazection);
        // Balance $70 is income $100 minus expense $30. The only debit is this order's wallet use,
        // and the list holds two entries, newest first.
        assertEquals("Balance: $70 Income: $100 Expense: $30", TestSupport.text(activity, R.id.txt_wallet, R.id.txt_income, R.id.txt_expence));
        assertEquals(2, items.getAdapter().getItemCount());
        assertEquals("Order #1 $30", row(items, R.id.tvTitle) + " " + row(items, R.id.tvValue));
    }

    @Test
    public void emptyAccountShowsNoResult() throws Exception {
        // User 2 has no orders, notifications or wallet entries, so each of tabs 1 to 3 should end
        // up showing lytNoResult.
        TestSupport.signIn("2");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 1; i <= 3; i++) {
            View root = tab(activity, i);
            TestSupport.waitFor(() -> root.findViewById(R.id.lytNoResult).getVisibility() == View.VISIBLE);
        }
    }

    private static View tab(MainActivity activity, int index) throws Exception {
        activity.navigation.selectTabAt(index, false);
        TestSupport.waitFor(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // The array maps a tab index to the prefix of its fragment class name. Index 0 maps to
            // "", which would match any fragment.
            return f != null && f.getView() != null && f.getClass().getSimpleName().startsWith(new String[]{"", "Booking", "Notification", "Wallet"}[index]);
        });
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
    }

    private static RecyclerView list(View root, int id) throws Exception {
        RecyclerView list = root.findViewById(id);
        // Waits for at least one item, so calling this on a list that stays empty times out.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Exact measure specs give the list a real 1000x2000 size, so its rows are bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static String row(RecyclerView list, int id) {
        // Reads only the row at position 0.
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }
}
