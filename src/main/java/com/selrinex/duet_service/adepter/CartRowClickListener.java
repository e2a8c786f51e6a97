/*
 * Holds one cart row's model, price and discount text from construction, so a tap on that row can
 * pass them, with the clicked view, to CartAdapter.onRowClick.
 */
package com.selrinex.duet_service.adepter;

import android.view.View;

import com.selrinex.duet_service.model.CartItemModel;

// Click listener for a cart row; forwards the click to the adapter
public final class CartRowClickListener implements View.OnClickListener {
    public final CartAdapter adapter;
    public final CartItemModel model;
    public final double price;
    public final String discount;

    public CartRowClickListener(CartAdapter cartAdapter, CartItemModel cartItemModel, double price, String discount) {
        this.adapter = cartAdapter;
        this.model = cartItemModel;
        this.price = price;
        this.discount = discount;
    }

    @Override
    public final void onClick(View view) {
        // The adapter gets the values captured when this listener was built, not values read back
        // from the view.
        this.adapter.onRowClick(this.model, this.price, this.discount, view);
    }
}
