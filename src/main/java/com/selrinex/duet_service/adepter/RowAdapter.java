/*
 * Generic text-row adapter: each entry is a String array mapped in order onto the four TextViews
 * of item_row, and an empty string hides its view. A click listener is wired only when one was
 * given, so BookingDetailActivity passes null for its display-only list.
 */
package com.selrinex.duet_service.adepter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrinex.duet_service.R;

import java.util.ArrayList;

/**
 * Text rows {title, value, text, date}; an empty field is hidden. A click passes the position.
 */
public class RowAdapter extends RecyclerView.Adapter<RowAdapter.ViewHolder> {

    private Context mContext;
    public ItemClickListener listener;
    private ArrayList<String[]> listData;

    public RowAdapter(Context context, ArrayList<String[]> arrayList, ItemClickListener clickListener) {
        this.mContext = context;
        this.listener = clickListener;
        this.listData = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_row, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String[] item = listData.get(position);
        // Each array needs at least four non-null entries; a shorter array or a null entry throws
        // here.
        for (int i = 0; i < holder.fields.length; i++) {
            holder.fields[i].setText(item[i]);
            // Visibility is set both ways, so a view hidden for one row shows again when it is
            // recycled for another.
            holder.fields[i].setVisibility(item[i].isEmpty() ? View.GONE : View.VISIBLE);
        }
        // The listener is fixed per adapter, so either every row gets a click handler or none
        // does.
        if (listener != null)
            holder.itemView.setOnClickListener(v -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView[] fields;

        public ViewHolder(View view) {
            super(view);
            fields = new TextView[]{view.findViewById(R.id.tvTitle), view.findViewById(R.id.tvValue),
                    view.findViewById(R.id.tvText), view.findViewById(R.id.tvDate)};
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

}
