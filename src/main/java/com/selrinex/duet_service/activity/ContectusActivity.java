/*
 * Shows the stored contact text as rendered HTML under a toolbar titled with the contect string,
 * with an options menu whose close item finishes the activity. The layout must be set before
 * ButterKnife binds txtContac, and SessionManager supplies the HTML saved under its contact key.
 */
package com.selrinex.duet_service.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.MaterialToolbar;
import com.selrinex.duet_service.R;
import com.selrinex.duet_service.utils.SessionManager;

public class ContectusActivity extends BasicActivity {

    SessionManager sessionManager;

    @BindView(R.id.txt_contac)
    TextView txtContac;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contectus_selrinex);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        MaterialToolbar toolbar = findViewById(R.id.topAppBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.contect));

        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT is only available from API 24 (N);
        // below that the single-argument form is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtContac.setText(Html.fromHtml(sessionManager.getStringData(SessionManager.contact),Html.FROM_HTML_MODE_COMPACT));
        }else{
            txtContac.setText(Html.fromHtml(sessionManager.getStringData(SessionManager.contact)));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.close) {
            finish();
        }
        // true is returned for every item, marking the selection handled whether or not it was
        // close.
        return true;
    }

}
