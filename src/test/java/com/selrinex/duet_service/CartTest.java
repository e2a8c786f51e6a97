/*
 * Tests for the cart tab, CartFragment and the RemoveFromCart dialog. Each test starts its own
 * backend and signs in user 1. It then fills that user's cart through the API client before
 * MainActivity exists, so the activity's first cart load already sees the items. cartOnBackend
 * reads the cart back through the same API to check what a dialog changed on the server.
 */
package com.selrinex.duet_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.selrinex.duet_service.activity.MainActivity;
import com.selrinex.duet_service.constant.APIClient;
import com.selrinex.duet_service.fragment.CartFragment;
import com.selrinex.duet_service.fragment.ServiceFragment;
import com.selrinex.duet_service.utils.RemoveFromCart;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CartTest {

    HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Only works for rows already bound by a layout pass.
     */
    private static TextView text(RecyclerView list, int row, int id) {
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    /** Puts one of each service in user 1's cart on the backend. */
    private static void fillCart(String... serviceIds) throws Exception {
        // The backend keeps one cart entry per user and service and only sets its quantity, so
        // repeating an id would not add a row. On a fresh server the entries get ids 1, 2, 3 in
        // call order.
        for (String serviceId : serviceIds) {
            // execute() runs synchronously on the test thread, so the cart is filled before the
            // activity is built.
            APIClient.getInterface().updateCart(TestSupport.body("{'userId':'1','serviceId':'" + serviceId + "','qty':1}")).execute();
        }
    }

    @Test
    public void cartTabListsCategoriesChangesTheAmountAndDeletes() throws Exception {
        server = TestSupport.startBackend();
        TestSupport.signIn("1");
        fillCart("1", "3", "5");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 4 is the cart tab here.
        activity.navigation.selectTabAt(4, false);
        TestSupport.waitFor(() -> activity.findViewById(R.id.rvCartList) != null);
        RecyclerView categories = activity.findViewById(R.id.rvCartList);
        TestSupport.waitFor(() -> categories.getAdapter() != null);
        // Services 1, 3 and 5 fall into two categories; the first, Cleaning, holds two of them.
        assertEquals(2, categories.getAdapter().getItemCount());
        assertEquals("Cleaning", text(categories, 0, R.id.tvTitle).getText().toString());
        assertEquals("2", text(categories, 0, R.id.tvCount).getText().toString());

        // CartFragment uses the same rvCartList id, which is why the list and amount are looked up
        // again after the switch.
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CartFragment);
        TextView amount = activity.findViewById(R.id.tvAmount);
        RecyclerView rows = activity.findViewById(R.id.rvCartList);
        // $75 is the two Cleaning services together. btnAdd raises the first row to quantity 2,
        // adding $45 for a total of $120. The row price becomes $90, so rows show unit price times
        // quantity and the other service costs $30.
        assertEquals("$75", amount.getText().toString());
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnAdd).performClick();
        assertEquals("$120", amount.getText().toString());
        assertEquals("$90", text(rows, 0, R.id.txt_price).getText().toString());

        // Removing asks for confirmation first; after Yes the list drops to one row, the amount
        // falls to that row's $30, and the cart count goes from 3 to 2.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnRemove).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.btnYes).performClick();
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("$30", amount.getText().toString());
        assertEquals(2, activity.getCartCount());

        // The remaining row opens ServiceFragment for its own service.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ServiceFragment);
        assertEquals("Chimney cleaning", activity.<TextView>findViewById(R.id.tvServiceTitle).getText().toString());
    }

    /**
     * The backend returns CartList as a JSON string inside the JSON answer, so it is read with
     * getAsString and parsed a second time.
     */
    private static JsonArray cartOnBackend() throws Exception {
        String list = APIClient.getInterface().cartList(TestSupport.body("{'uid':'1'}")).execute().body().get("CartList").getAsString();
        return new JsonParser().parse(list).getAsJsonArray();
    }

    @Test
    public void removeFromCartDeletesOnYesAndKeepsOnCancel() throws Exception {
        server = TestSupport.startBackend();
        TestSupport.signIn("1");
        fillCart("1", "3");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // After Yes, the entry with cart id 1 is gone and the one left has id 2, the second entry
        // fillCart created.
        new RemoveFromCart(activity, "1", "1").show();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnYes).performClick();
        TestSupport.waitFor(() -> activity.getCartCount() == 1);
        assertEquals(1, cartOnBackend().size());
        assertEquals("2", cartOnBackend().get(0).getAsJsonObject().get("id").getAsString());

        // Cancel closes the dialog, and the backend still holds the single entry.
        new RemoveFromCart(activity, "1", "2").show();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, cartOnBackend().size());
    }
}
