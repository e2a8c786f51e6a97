/*
 * Tests for LoginActivity's checks and sign-in against the backend, the shortcut taken when a user
 * is already stored, and the settings screens that show HTML texts from the session. Only the
 * first test needs a backend; it starts its own and stops it in finally so a failed assertion does
 * not leave it running.
 */
package com.selrinex.duet_service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.selrinex.duet_service.activity.*;
import com.selrinex.duet_service.activity.MainActivity;
import com.selrinex.duet_service.utils.SessionManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginSettingTest {

    @Test
    public void signsInAgainstTheBackend() throws Exception {
        HttpServer server = TestSupport.startBackend();
        try {
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            EditText mobile = activity.findViewById(R.id.ed_mobile), password = activity.findViewById(R.id.ed_password);
            // An empty mobile field puts an error on that field; with a mobile but no password,
            // the error moves to the password. No dialog has been shown by then, so neither failed
            // check got as far as one.
            activity.findViewById(R.id.btn_signin).performClick();
            assertNotNull(mobile.getError());
            mobile.setText("9876543210");
            activity.findViewById(R.id.btn_signin).performClick();
            assertNotNull(password.getError());
            assertNull(ShadowDialog.getLatestDialog());

            // The backend answers a wrong password with "Invalid mobile number or password". The
            // activity shows that message as a toast and starts nothing.
            password.setText("wrong");
            activity.findViewById(R.id.btn_signin).performClick();
            TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Invalid mobile number or password", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());

            // A matching password returns the user's id, name, email and mobile. The activity
            // saves them in the session, starts MainActivity and finishes.
            password.setText("123456");
            activity.findViewById(R.id.btn_signin).performClick();
            TestSupport.waitFor(activity::isFinishing);
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertEquals("Asha", new SessionManager(activity).getUserDetails("").getName());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void storedUserSkipsSignIn() {
        TestSupport.signIn("1");
        // With a user already stored, LoginActivity finishes during setup and starts MainActivity
        // without contacting any backend.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsOpensEachScreenWithItsSessionText() {
        SessionManager session = TestSupport.signIn("1");
        // The texts are HTML; the screens render them, so the tags do not appear in the expected
        // strings.
        session.setStringData(SessionManager.about, "<p>About us</p>");
        session.setStringData(SessionManager.contact, "<b>Call us</b>");
        session.setStringData(SessionManager.terms, "<p>Our terms</p>");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        check(settings, R.id.lvl_about, AboutsActivity.class, R.id.txt_about, "About us");
        check(settings, R.id.lvl_contect, ContectusActivity.class, R.id.txt_contac, "Call us");
        check(settings, R.id.lvl_trams, TramsAndConditionActivity.class, R.id.txt_privacy, "Our terms");
    }

    /**
     * Clicks a settings row, checks which screen its intent targets, and builds that screen from
     * the intent. The shown text is trimmed first, since a rendered paragraph can end in line
     * breaks.
     */
    private void check(Activity settings, int row, Class<? extends Activity> screen, int text, String shown) {
        settings.findViewById(row).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        assertEquals(shown, ((TextView) activity.findViewById(text)).getText().toString().trim());
    }
}
