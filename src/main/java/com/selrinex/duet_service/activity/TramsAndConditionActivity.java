/*
 * Shows the terms text stored in the session as rendered HTML under a toolbar, with a menu item
 * that closes the screen.
 */
package com.selrinex.duet_service.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.MaterialToolbar;
import com.selrinex.duet_service.R;
import com.selrinex.duet_service.utils.SessionManager;

public class TramsAndConditionActivity extends BasicActivity {

    SessionManager sessionManager;

    @BindView(R.id.txt_privacy)
    TextView txtPrivacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trams_and_condition_selrinex);
        // Binding must follow setContentView so that txtPrivacy is found in the inflated layout.
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        MaterialToolbar toolbar = findViewById(R.id.topAppBar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null only because the toolbar was installed just above.
        getSupportActionBar().setTitle(getString(R.string.trams));


        // API 24 and above use the flags overload of fromHtml; older versions fall back to the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtPrivacy.setText(Html.fromHtml(sessionManager.getStringData(SessionManager.terms), Html.FROM_HTML_MODE_COMPACT));
        } else {
            txtPrivacy.setText(Html.fromHtml(sessionManager.getStringData(SessionManager.terms)));
        }
    }



    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.activity_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.close) {
            finish();
        }
        // Returns true for every item, so any menu selection is consumed even when it is not
        // close.
        return true;
    }
}
