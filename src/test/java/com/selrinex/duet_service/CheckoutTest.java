/*
 * Checkout tests covering add-ons, CartActivity totals, payment by wallet and the Stripe and
 * Flutterwave hand-offs. Activities are chained by taking the intent one of them started through
 * its shadow and building the next activity from that intent. Payment results are handed back with
 * receiveResult. PaymentSheet.setNextResult and RavePayActivity.setNextSuccess are set before a
 * gateway screen is built to pick the outcome it reports.
 */
package com.selrinex.duet_service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flutterwave.raveandroid.RavePayActivity;
import com.selrinex.duet_service.activity.CartActivity;
import com.selrinex.duet_service.activity.FlutterwaveActivity;
import com.selrinex.duet_service.activity.MainActivity;
import com.selrinex.duet_service.activity.StripeActivity;
import com.selrinex.duet_service.fragment.AddOnsFragment;
import com.selrinex.duet_service.model.CartItemModel;
import com.selrinex.duet_service.utils.SessionManager;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        // The $5 service charge is stored directly, so CartActivity has it even in tests where no
        // home screen loaded it.
        TestSupport.signIn("1").setStringData(SessionManager.scharge, "5");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    // One "1 BHK cleaning" ($50, 10% off) of category 1, as CartFragment passes it on; wallet $100.
    static Intent cart() {
        // Each call builds a new intent, so tests never share the extras' lists. The empty
        // AddOnList is why the payment tests show no add-on section.
        return new Intent().putExtra("CategoryId", "1").putExtra("AddOnList", new ArrayList<>()).putExtra("ListExtra",
                new ArrayList<>(List.of(new CartItemModel("1 BHK cleaning", 10, 50, List.of("s1.png"), "1", "", "120", "1", "1", "1"))));
    }

    @Test
    public void addOnAndWalletSetTheTotalsAndAWalletPaidOrderOpensBookings() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AddOnsFragment addOns = new AddOnsFragment();
        // The fragment reads the same extras CartFragment would hand on.
        addOns.setArguments(cart().getExtras());
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, addOns).commitNow();
        RecyclerView list = addOns.getView().findViewById(R.id.recycle_addone);
        // Category 1 has two add-ons; the list is laid out so getChildAt returns rows.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("$10", ((TextView) list.getChildAt(1).findViewById(R.id.txt_price)).getText().toString());
        list.getChildAt(0).findViewById(R.id.chkAddon).performClick(); // Eco products, $5
        addOns.getView().findViewById(R.id.btnContinue).performClick();

        // Continue starts CartActivity, which is built from exactly that intent.
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestSupport.waitFor(() -> cart.findViewById(R.id.lvl_wallet).isShown());
        // Items $50, saving $5 (10% of 50), after discount $45, add-on $5, service charge $5,
        // total 45 + 5 + 5 = $55, all of it still payable.
        assertEquals("$50 $5 $45 $5 $5 $55 $55", TestSupport.text(cart, R.id.txt_totle_item, R.id.txt_saving, R.id.txt_totle_itemD,
                R.id.txt_adontotle, R.id.txt_sftcharge, R.id.txt_total, R.id.ftotle));
        // Using the $100 wallet covers the whole $55, so nothing is left to pay.
        cart.findViewById(R.id.checkwallet).performClick();
        assertEquals("$0", TestSupport.text(cart, R.id.ftotle));
        // With $0 payable, Continue places the order without offering a gateway, then finishes and
        // starts MainActivity on the bookings tab.
        cart.findViewById(R.id.lvl_continue).performClick();
        TestSupport.waitFor(cart::isFinishing);
        Intent placed = shadowOf(cart).getNextStartedActivity();
        assertEquals("true", placed.getStringExtra("OPENBOOKING"));
        // The mask checks that CLEAR_TASK is set without caring about other flags.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, placed.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MainActivity booking = Robolectric.buildActivity(MainActivity.class, placed).setup().get();
        assertEquals(1, booking.navigation.getSelectedIndex());
    }

    // Lists the gateways of a cart without add-ons, wallet unused, and picks one.
    Intent pay(CartActivity cart, int gateway, Class<?> started) throws Exception {
        // A payable amount above zero makes Continue show a gateway list; this class uses item 0
        // for Stripe and 1 for Flutterwave.
        cart.findViewById(R.id.lvl_continue).performClick();
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(gateway);
        // Gateways are started for a result that CartActivity later receives.
        Intent intent = shadowOf(cart).getNextStartedActivityForResult().intent;
        assertEquals(started.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void stripePaymentPlacesTheOrderOnlyWhenPaid() throws Exception {
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, cart()).setup().get();
        // Without add-ons the payable amount is 45 + 0 + 5 = $50.
        assertEquals(View.GONE, cart.findViewById(R.id.lvl_adon).getVisibility());
        assertEquals("$50", TestSupport.text(cart, R.id.ftotle));
        Intent intent = pay(cart, 0, StripeActivity.class);
        assertEquals(50.0, Double.parseDouble(intent.getStringExtra("amount")), 0);
        // The first run sets no sheet result and StripeActivity answers FAILED, which leaves the
        // cart open with a "Payment failed" toast. The second run sets Completed, gets SUCCESS,
        // and the cart places the order and finishes. Each run builds a new StripeActivity from
        // the same intent.
        for (String expected : new String[]{"FAILED", "SUCCESS"}) {
            if (expected.equals("SUCCESS")) PaymentSheet.setNextResult(new PaymentSheetResult.Completed());
            StripeActivity stripe = Robolectric.buildActivity(StripeActivity.class, intent).setup().get();
            TestSupport.waitFor(stripe::isFinishing);
            Intent result = shadowOf(stripe).getResultIntent();
            assertEquals(expected, result.getStringExtra("Result"));
            shadowOf(cart).receiveResult(intent, Activity.RESULT_OK, result);
        }
        // The success run adds no later toast, so the latest one is still the failure message.
        assertEquals("Payment failed", ShadowToast.getTextOfLatestToast());
        TestSupport.waitFor(cart::isFinishing);
        assertEquals("true", shadowOf(cart).getNextStartedActivity().getStringExtra("OPENBOOKING"));
    }

    @Test
    public void flutterwavePaymentAnswersSuccessOnlyWhenPaid() throws Exception {
        // FlutterwaveActivity starts RavePayActivity for a result. The test builds that activity
        // with create() only, then hands its result code and intent back. FlutterwaveActivity
        // turns that into its own "Result" of SUCCESS or FAILED.
        Intent intent = pay(Robolectric.buildActivity(CartActivity.class, cart()).setup().get(), 1, FlutterwaveActivity.class);
        for (boolean paid : new boolean[]{false, true}) {
            FlutterwaveActivity flutterwave = Robolectric.buildActivity(FlutterwaveActivity.class, intent).setup().get();
            Intent raveIntent = shadowOf(flutterwave).getNextStartedActivityForResult().intent;
            RavePayActivity.setNextSuccess(paid);
            RavePayActivity rave = Robolectric.buildActivity(RavePayActivity.class, raveIntent).create().get();
            shadowOf(flutterwave).receiveResult(raveIntent, shadowOf(rave).getResultCode(), shadowOf(rave).getResultIntent());
            assertEquals(paid ? "SUCCESS" : "FAILED", shadowOf(flutterwave).getResultIntent().getStringExtra("Result"));
        }
    }
}
