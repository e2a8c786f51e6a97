package com.selrinex.duet_service.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selrinex.duet_service.R;

/**
 * Older twin of fragment.DynamicAllFragment, which the app shows; nothing starts this one.
 */
public class DynamicAllActivity extends BasicActivity {

    @BindView(R.id.recycler_service)
    RecyclerView recyclerService;
}
