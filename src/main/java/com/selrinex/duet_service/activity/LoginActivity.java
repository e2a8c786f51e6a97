package com.selrinex.duet_service.activity;

// PLACEHOLDER: replaced by its issue.
public class LoginActivity extends BasicActivity {
}
