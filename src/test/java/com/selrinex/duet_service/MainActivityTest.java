/*
 * With the GPS provider switched off through the LocationManager shadow, MainActivity still opens
 * on the home tab. It toasts "Gps not enabled" and opens the system location settings.
 */
package com.selrinex.duet_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;

import com.selrinex.duet_service.activity.MainActivity;
import com.selrinex.duet_service.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheHomeTabAndAsksToTurnGpsOn() throws Exception {
        TestSupport.signIn("1");
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Must be set before the activity is built, since the GPS check runs during its setup.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
        assertTrue(activity.navigation.getSelectedIndex() == 0);
        assertEquals("Gps not enabled", ShadowToast.getTextOfLatestToast());
        // The next started intent is the settings screen, matched by its action rather than a
        // class.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
