/*
 * Adapter for category cells: each bind sets the title and image and routes a tap to the listener
 * with the item and its position. getItemCount goes through previewCount, so the list can hold
 * more items than are shown. Its ViewHolder does the inflating and binding and is reused by
 * ServiceAdapter.
 */
package com.selrinex.duet_service.adepter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selrinex.duet_service.R;
import com.selrinex.duet_service.constant.APIClient;
import com.selrinex.duet_service.model.ServiceDataItem;

import java.util.ArrayList;

/**
 * Category cells with image and title. Type "viewall" shows every item; any other type shows at
 * most the first six, a preview that the screen's "View all" completes.
 */
public class DynamicAdapter extends RecyclerView.Adapter<DynamicAdapter.ViewHolder> {

    private ArrayList<ServiceDataItem> list;
    private RecyclerTouchListener listener;
    private String type;

    public interface RecyclerTouchListener {
        void onClickDynamicItem(ServiceDataItem item, int position);
    }

    public DynamicAdapter(ArrayList<ServiceDataItem> list, RecyclerTouchListener listener, String type) {
        this.list = list;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ServiceDataItem item = list.get(position);
        // The position is captured at bind time and passed to the listener along with the item.
        holder.bind(item.getTitle(), item.getImg(), v -> listener.onClickDynamicItem(item, position));
    }

    @Override
    public int getItemCount() {
        return previewCount(list.size(), type);
    }

    /**
     * Example: 10 items show all 10 with type "viewall" and 6 with any other type; 4 items show 4
     * either way. type must not be null, since equals is called on it.
     */
    static int previewCount(int size, String type) {
        return type.equals("viewall") ? size : Math.min(size, 6);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgIcon;
        public TextView txtTitle;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
            imgIcon = itemView.findViewById(R.id.img_icon);
            txtTitle = itemView.findViewById(R.id.txt_title);
        }

        /**
         * Sets the click listener again on each bind, replacing the one left from the view's
         * previous item.
         */
        void bind(String title, String img, View.OnClickListener onClick) {
            txtTitle.setText(title);
            // The image path is appended to the backend address after a slash, and the picture is
            // center-cropped into the icon.
            Glide.with(itemView.getContext()).load(APIClient.baseUrl + "/" + img).centerCrop().into(imgIcon);
            itemView.setOnClickListener(onClick);
        }
    }
}
