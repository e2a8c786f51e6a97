/*
 * Shows cart categories as rows with a name, an item count and an image, and reports the tapped
 * row's category id to ItemClickListener.
 */
package com.selrinex.duet_service.adepter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selrinex.duet_service.R;
import com.selrinex.duet_service.constant.APIClient;
import com.selrinex.duet_service.model.CatlistItem;

import java.util.ArrayList;

public class CartCategoryAdapter extends RecyclerView.Adapter<CartCategoryAdapter.ViewHolder> {

    private Context mContext;
    public ItemClickListener listener;
    /**
     * The caller's list is used as given, not copied, so changes to it appear after the adapter is
     * notified.
     */
    private ArrayList<CatlistItem> listData;

    public CartCategoryAdapter(Context context, ArrayList<CatlistItem> arrayList, ItemClickListener clickListener) {
        this.mContext = context;
        this.listener = clickListener;
        this.listData = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_cart_category, parent, false);
        return new ViewHolder(itemView);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CatlistItem item = listData.get(position);

        holder.tvTitle.setText(item.getCatName());
        // The count is turned into a string because setText with an int would treat it as a string
        // resource id.
        holder.tvCount.setText(String.valueOf(item.getCount()));

        // The category image path is joined to the API base URL with a single "/" between them.
        Glide.with(mContext).load(APIClient.baseUrl + "/" + item.getCatImg()).centerCrop().into(holder.ivCategory);
        // Taps pass only the category id; the listener given to the constructor must be non-null,
        // or a tap throws.
        holder.lytCartCategory.setOnClickListener(v -> listener.onItemClick(item.getCatId()));

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row uses the same item_cart_category layout.
        return super.getItemViewType(position);
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivCategory;
        public TextView tvTitle,tvCount;
        public LinearLayout lytCartCategory;

        public ViewHolder(View view) {
            super(view);
            ivCategory = view.findViewById(R.id.ivCategory);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvCount = view.findViewById(R.id.tvCount);
            lytCartCategory = view.findViewById(R.id.lytCartCategory);
        }
    }

    public interface ItemClickListener {
        void onItemClick(String aCategoryId);
    }

}
