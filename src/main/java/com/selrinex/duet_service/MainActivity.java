/*
 * An activity that only sets activity_main_selrinex as its content view when created, keeping no
 * fields or other state of its own.
 */
package com.selrinex.duet_service;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selrinex.duet_service.R;

public class MainActivity extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_selrinex);
    }

    public void setBadge() {
    }
}
