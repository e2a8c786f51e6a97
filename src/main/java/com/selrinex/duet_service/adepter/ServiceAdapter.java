/*
 * Same cells as DynamicAdapter, but for sub-categories. It borrows DynamicAdapter's ViewHolder for
 * inflating and binding and its previewCount for the six-item limit, and reports taps through its
 * own listener with the sub-category and position.
 */
package com.selrinex.duet_service.adepter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selrinex.duet_service.model.SubcatDatum;

import java.util.ArrayList;

/**
 * Sub-category cells, shown and limited as DynamicAdapter shows categories.
 */
public class ServiceAdapter extends RecyclerView.Adapter<DynamicAdapter.ViewHolder> {

    private ArrayList<SubcatDatum> list;
    private RecyclerTouchListener listener;
    private String type;

    public interface RecyclerTouchListener {
        void onClickServiceItem(SubcatDatum item, int position);
    }

    public ServiceAdapter(ArrayList<SubcatDatum> list, RecyclerTouchListener listener, String type) {
        this.list = list;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public DynamicAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DynamicAdapter.ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(DynamicAdapter.ViewHolder holder, int position) {
        SubcatDatum item = list.get(position);
        // The position is captured at bind time; the title and image come from the sub-category
        // item.
        holder.bind(item.getTitle(), item.getImg(), v -> listener.onClickServiceItem(item, position));
    }

    @Override
    public int getItemCount() {
        return DynamicAdapter.previewCount(list.size(), type);
    }
}
