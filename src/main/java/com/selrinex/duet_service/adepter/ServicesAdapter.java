/*
 * Fills RecyclerView rows from a list of ServiceListItem. Each row shows the title, short
 * description, duration, original and discounted prices with the session's currency prefix, and
 * the first image, loaded with Glide. Each bind works out the discounted price and builds an
 * AddToCart helper for the add-to-cart button. It also wires a row tap that passes preformatted
 * strings to the ItemClickListener given to the constructor. The currency prefix comes from one
 * SessionManager, created from the constructor's context and reused for every row.
 */
package com.selrinex.duet_service.adepter;

import android.content.Context;
import android.util.Log;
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
import com.selrinex.duet_service.model.ServiceListItem;
import com.selrinex.duet_service.utils.AddToCart;
import com.selrinex.duet_service.utils.SessionManager;

import java.text.DecimalFormat;
import java.util.List;

public class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.ViewHolder> {

    // data is passed into the constructor
    private List<ServiceListItem> list;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    private Context mContext;
    private String userId;
    private SessionManager sessionManager;
    /**
     * Must be non-null, because onBindViewHolder calls it directly when a row is tapped.
     */
    public ItemClickListener listener;

    public interface ItemClickListener {
        /**
         * All values arrive as display strings: price is the discounted amount with the currency
         * prefix, orignalPrice is the raw price with the prefix, and time ends with M.
         */
        void onItemClick(String serviceImage, String price,String orignalPrice, String time,String discount, String title, String description, String serviceId,String categoryId);
    }

    // data is passed into the constructor
    public ServicesAdapter(Context mContext, String userId, List<ServiceListItem> list,  ItemClickListener listener) {
        this.mContext = mContext;
        this.list = list;
        this.listener = listener;
        this.userId = userId;
        // Created once here and read on every bind for the currency prefix.
        sessionManager = new SessionManager(mContext);
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // getItemViewType defers to RecyclerView's default, which returns 0, and both branches
        // inflate the same layout anyway.
        if (viewType == 0)
            view = LayoutInflater.from(this.mContext).inflate(R.layout.item_selrinex_services, parent, false);
        else
            view = LayoutInflater.from(this.mContext).inflate(R.layout.item_selrinex_services, parent, false);

        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ServiceListItem item = list.get(position);
        Log.v("CHECKSERVICES"," --> "+item.getServiceId());
        holder.title.setText(item.getServiceTitle());

        // The int cast drops any fractional part, so a discount of 12.5 reads as 12% DISCOUNT.
        String discount = (int)item.getServiceDiscount()+"% DISCOUNT";
        // Percentage off the price. With price 200 and discount 15, discountAmount is 30 and
        // discountedPrice is 170.
        double discountAmount = (item.getServicePrice() /100.0 ) * item.getServiceDiscount();
        double discountedPrice = item.getServicePrice() - discountAmount;

        // txtPriced shows the undiscounted price as plain concatenation. txtPrice shows the
        // discounted one through DecimalFormat("##.##"), which keeps at most two decimals and
        // drops trailing zeros, so 170.0 prints as 170.
        holder.txtPriced.setText(sessionManager.getStringData(SessionManager.currency)+item.getServicePrice());
        holder.txtPrice.setText(sessionManager.getStringData(SessionManager.currency)+new DecimalFormat("##.##").format(discountedPrice));

        holder.tvDiscount.setText(discount);
        holder.txtTime.setText(item.getServiceTtken() + "M");


        // Only the first image path is used, joined to the API base URL with a slash. The row
        // needs at least one image, or get(0) throws IndexOutOfBoundsException.
        Glide.with(mContext).load(APIClient.baseUrl+"/" + item.getServiceImg().get(0)).centerCrop().into(holder.imgIcon);

        holder.txtDetails.setText(item.getServiceSdesc());

        // A new AddToCart is built on every bind and carries this row's title, service id and
        // category id; show() runs only when the button is tapped.
        AddToCart addToCart = new AddToCart(mContext, userId,item.getServiceTitle(), item.getServiceId(), item.getServiceCatId());
        holder.btnAddToCart.setOnClickListener(view ->{
            addToCart.show();
            Log.v("CHECKID",item.getServiceId()+" "+item.getServiceCatId());
        } );

        // The tap repeats the row's own formatting, so the receiver gets exactly the shown
        // strings: the full image URL, the discounted and original prices with currency, the time
        // with M and the discount label.
        holder.lytService.setOnClickListener(view ->listener.onItemClick(APIClient.baseUrl+"/" + item.getServiceImg().get(0), sessionManager.getStringData(SessionManager.currency)+new DecimalFormat("##.##").format(discountedPrice),sessionManager.getStringData(SessionManager.currency)+item.getServicePrice(),item.getServiceTtken() + "M",discount,item.getServiceTitle(),item.getServiceSdesc(),item.getServiceId(), item.getServiceCatId()));

    }

    // total number of rows
    @Override
    public int getItemCount() {
        // The list is held by reference, so the caller's changes to it appear only after the
        // adapter is notified.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView txtDetails;
        public TextView txtRating;
        public TextView txtTotalrating;
        public TextView txtPrice;
        public TextView txtPriced;
        public TextView txtTime;
        public TextView tvDiscount;
        public ImageView imgIcon;
        public LinearLayout lvlCart;
        public LinearLayout lvlImage;
        public TextView btnAddToCart;
        public LinearLayout lytService;

        /**
         * Looks up the row views once per holder. The rating, cart and image-container views are
         * found here but not filled in onBindViewHolder.
         */
        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txt_title);
            txtDetails = view.findViewById(R.id.txt_details);
            txtRating = view.findViewById(R.id.txt_rating);
            txtTotalrating = view.findViewById(R.id.txt_totalrating);
            txtPrice = view.findViewById(R.id.txt_price);
            txtPriced = view.findViewById(R.id.txt_priced);
            txtTime = view.findViewById(R.id.txt_time);
            tvDiscount = view.findViewById(R.id.tvDiscount);
            imgIcon = view.findViewById(R.id.img_icon);
            lvlCart = view.findViewById(R.id.lvl_cart);
            lvlImage = view.findViewById(R.id.lvl_image);
            btnAddToCart = view.findViewById(R.id.btnAddToCart);
            lytService = view.findViewById(R.id.lytService);


        }

    }
}
