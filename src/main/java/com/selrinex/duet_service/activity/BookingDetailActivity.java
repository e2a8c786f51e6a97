package com.selrinex.duet_service.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

// PLACEHOLDER: replaced by its issue.
public class BookingDetailActivity extends BasicActivity {
    TextView txtOrderid, txtStatus, txtData, txtSubtotal, txtAddon, txtTotal, txtAddress, txtPaymentmethod, txtWallet, txtPname, txtPmobile;
    RecyclerView recycleviewService;
    LinearLayout lvlAddon, lytAddOn, lvlWallet, crdExport;
    ImageView imgExport;
}
