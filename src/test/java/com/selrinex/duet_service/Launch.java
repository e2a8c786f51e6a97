/*
 * Instead of a fixed condition, the run pumps the main looper 100 times with 20 ms pauses, a bit
 * over two seconds, so backend answers can arrive. It then dumps the visible texts. It asserts
 * nothing, so it fails only if something throws.
 */
package com.selrinex.duet_service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrinex.duet_service.constant.APIClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in its host: launches the manifest's launcher activity against the backend at
 * APIClient.baseUrl and prints what the screen shows. Run on demand only (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws a ClassCastException if the manifest's launcher is not an Activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("Backend: " + APIClient.baseUrl + "\nScreen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        // getNextStartedActivity returns only the earliest intent not yet read, or null when the
        // activity started none.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) System.out.println("Started: " + next.getComponent().getClassName());
    }

    /**
     * Walks the view tree depth-first. Buttons and edit fields are TextViews too, so they are
     * printed; an empty view shows its hint in brackets instead. isShown skips views hidden
     * themselves or under a hidden parent.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            System.out.println("  " + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
