package com.selrinex.duet_service.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selrinex.duet_service.R;

/**
 * Older twin of fragment.WalletFragment, which the app shows; nothing starts this one.
 */
public class WalletActivity extends BasicActivity {

    @BindView(R.id.txt_wallet)
    TextView txtWallet;

    @BindView(R.id.txt_income)
    TextView txtIncome;

    @BindView(R.id.txt_expence)
    TextView txtExpence;

    @BindView(R.id.recycle_trazection)
    RecyclerView recycleTrazection;
}
