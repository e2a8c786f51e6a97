package com.selrinex.duet_service.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's secondary screens.
 */
public class BasicActivity extends AppCompatActivity {
}
