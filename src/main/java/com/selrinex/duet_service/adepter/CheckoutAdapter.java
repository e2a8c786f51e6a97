/*
 * Display-only rows for CartActivity's items, each showing the title, an "x" quantity and the line
 * total after discount, formatted by money(). The line total uses the same formula as
 * CartActivity's subtotal, so the rows add up to the discounted subtotal shown there.
 */
package com.selrinex.duet_service.adepter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrinex.duet_service.R;
import com.selrinex.duet_service.model.CartItemModel;
import com.selrinex.duet_service.utils.SessionManager;

import java.util.ArrayList;

/**
 * CartActivity's rows: title, quantity and the line price after discount.
 */
public class CheckoutAdapter extends RecyclerView.Adapter<CheckoutAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<CartItemModel> listData;
    private SessionManager sessionManager;

    public CheckoutAdapter(Context context, ArrayList<CartItemModel> arrayList) {
        this.mContext = context;
        this.listData = arrayList;
        sessionManager = new SessionManager(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_checkout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CartItemModel item = listData.get(position);

        // Example: price 200 and discount 10 give 20 off per unit; with qty "3" the row shows
        // money(540).
        double doublediscountprice = (item.getServicePrice() / 100.0) * item.getServiceDiscount();
        // qty is parsed on every bind; a string that is not a whole number throws here.
        double finalprice = Integer.parseInt(item.getQty()) * (item.getServicePrice() - doublediscountprice);
        holder.txtTitle.setText(item.getServiceTitle());
        holder.tvQuantity.setText("x " + item.getQty());
        holder.txtPrice.setText(sessionManager.money(finalprice));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTitle, tvQuantity, txtPrice;

        public ViewHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.txt_title);
            tvQuantity = view.findViewById(R.id.tvQuantity);
            txtPrice = view.findViewById(R.id.txt_price);
        }
    }
}
