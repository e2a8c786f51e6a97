/*
 * Settings screen whose three rows each start one info screen; this screen is not finished, so
 * back returns to it.
 */
package com.selrinex.duet_service.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.appbar.MaterialToolbar;
import com.selrinex.duet_service.R;

/**
 * Settings: rows that open About, Contact us and Terms and Conditions.
 */
public class SettingActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // The toolbar becomes the action bar so that BasicActivity's close item appears on it and
        // finishes this screen.
        MaterialToolbar toolbar = findViewById(R.id.topAppBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Settings");

        findViewById(R.id.lvl_about).setOnClickListener(v -> startActivity(new Intent(this, AboutsActivity.class)));
        findViewById(R.id.lvl_contect).setOnClickListener(v -> startActivity(new Intent(this, ContectusActivity.class)));
        findViewById(R.id.lvl_trams).setOnClickListener(v -> startActivity(new Intent(this, TramsAndConditionActivity.class)));
    }
}
