package com.selrinex.duet_service.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selrinex.duet_service.R;

/**
 * Older twin of fragment.AddOnsFragment, which the app shows; nothing starts this one.
 */
public class AddOnsActivity extends BasicActivity {

    @BindView(R.id.recycle_addone)
    RecyclerView recycleAddone;
}
