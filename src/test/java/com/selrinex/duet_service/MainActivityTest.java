package com.selrinex.duet_service;

import static org.junit.Assert.assertTrue;

import com.selrinex.duet_service.activity.MainActivity;
import com.selrinex.duet_service.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheHomeTab() throws Exception {
        TestSupport.signIn("1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
        assertTrue(activity.navigation.getSelectedIndex() == 0);
    }
}
