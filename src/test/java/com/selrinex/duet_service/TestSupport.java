package com.selrinex.duet_service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selrinex.duet_service.constant.APIClient;
import com.selrinex.duet_service.model.User;
import com.selrinex.duet_service.utils.SessionManager;
import com.sun.net.httpserver.HttpServer;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.robolectric.RuntimeEnvironment;

import backend.StandInBackend;

/** Starts the stand-in backend on a free port, signs a user in, waits for answers and reads screens. */
public class TestSupport {

    public static HttpServer startBackend() throws Exception {
        HttpServer server = StandInBackend.start(0);
        APIClient.baseUrl = "http://localhost:" + server.getAddress().getPort();
        return server;
    }

    /** Stores the seed's user 1 ("2": the one without orders or wallet) as the signed-in user. */
    public static SessionManager signIn(String id) {
        Context context = RuntimeEnvironment.getApplication();
        SessionManager session = new SessionManager(context);
        session.setUserDetails(new Gson().fromJson("{'id':'" + id + "','name':'Asha','email':'asha@example.com','mobile':'9876543210'}", User.class));
        session.setStringData(SessionManager.currency, "$");
        return session;
    }

    /** Runs the main looper until the condition holds (answers from the backend arrive there). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** A JSON request body; single quotes stand for double ones. */
    public static RequestBody body(String json) {
        return RequestBody.create(MediaType.parse("application/json"), json.replace('\'', '"'));
    }

    /** The texts of the activity's views with these ids, joined by spaces. */
    public static String text(Activity a, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) s.append(((TextView) a.findViewById(id)).getText()).append(' ');
        return s.toString().trim();
    }
}
