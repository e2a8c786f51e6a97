package com.selrinex.duet_service.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

// PLACEHOLDER: replaced by its issue.
public class CartActivity extends BasicActivity {
    TextView txtTotleItemD, txtTotleItem, txtTotalF, txtSftcharge, txtAdontotle, ftotle, txtSaving;
    LinearLayout lvlAdon, lvlContinue, lvlWallet;
    RecyclerView recycleService;
    CheckBox checkWallet;

    public void onClick(View view) {
    }
}
