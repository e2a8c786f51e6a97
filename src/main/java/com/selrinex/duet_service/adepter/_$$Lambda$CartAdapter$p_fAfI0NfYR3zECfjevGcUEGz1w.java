package com.selrinex.duet_service.adepter;

import android.view.View;

import com.selrinex.duet_service.model.CartItemModel;

// Click listener for a cart row; forwards the click to the adapter
public final class _$$Lambda$CartAdapter$p_fAfI0NfYR3zECfjevGcUEGz1w implements View.OnClickListener {
    /**
     * These are the values captured when the row was bound. A click uses them, not the row's
     * current state.
     */
    public final CartAdapter adapter;
    public final CartItemModel model;
    public final double price;
    public final String discount;

    public _$$Lambda$CartAdapter$p_fAfI0NfYR3zECfjevGcUEGz1w(CartAdapter cartAdapter, CartItemModel cartItemModel, double d, String str) {
        this.adapter = cartAdapter;
        this.model = cartItemModel;
        this.price = d;
        this.discount = str;
    }

    @Override
    public final void onClick(View view) {
        // Hands the captured model, price and discount, plus the clicked view, to the adapter's
        // handler.
        this.adapter._lambda$onBindViewHolder$1$CartAdapter(this.model, this.price, this.discount, view);
    }
}
