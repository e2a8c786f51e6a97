/*
 * Binds each add-on to a row whose check box shows the title, next to the price. It keeps
 * checkedList in step with the user's ticks, so the hosting screen can read the chosen add-ons
 * from it. Views are recycled, so each bind restores the row's tick from checkedList.
 */
package com.selrinex.duet_service.adepter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrinex.duet_service.R;
import com.selrinex.duet_service.model.AddOnItem;
import com.selrinex.duet_service.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a category's add-ons with a check box each; the checked ones are kept in checkedList.
 */
public class AddOnsAdapter extends RecyclerView.Adapter<AddOnsAdapter.ViewHolder> {

    private Context mContext;
    private List<AddOnItem> listData;
    private SessionManager sessionManager;
    /**
     * Public and read by the host; the order follows the order of ticking. contains and remove
     * rely on AddOnItem's equals.
     */
    public ArrayList<AddOnItem> checkedList = new ArrayList<>();

    public AddOnsAdapter(Context context, List<AddOnItem> arrayList) {
        this.mContext = context;
        this.listData = arrayList;
        sessionManager = new SessionManager(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_addon, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AddOnItem item = listData.get(position);

        holder.chkAddon.setText(item.getTitle());
        holder.txtPrice.setText(sessionManager.money(item.getPrice()));
        // The listener is cleared first, so restoring a recycled row's state changes nothing.
        holder.chkAddon.setOnCheckedChangeListener(null);
        // A row scrolled back into view shows the tick recorded in checkedList, not the recycled
        // view's old state.
        holder.chkAddon.setChecked(checkedList.contains(item));
        holder.chkAddon.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // The listener fires only on a real change from unchecked to checked, so an item
                // is added once per tick.
                checkedList.add(item);
            } else {
                checkedList.remove(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox chkAddon;
        public TextView txtPrice;

        public ViewHolder(View view) {
            super(view);
            chkAddon = view.findViewById(R.id.chkAddon);
            txtPrice = view.findViewById(R.id.txt_price);
        }
    }
}
