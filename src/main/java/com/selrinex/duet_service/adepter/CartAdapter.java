/*
 * Lists cart service items with price, discount and quantity controls, and removes rows through a
 * confirmation dialog and a backend delete call. The plus and minus buttons change the
 * CartItemModel in the shared list in place and pass the whole list to UpdatePriceListener, so the
 * host can recompute totals. Deleting needs the adapter's context to be a MainActivity: its badge
 * is set from the server's cart count, and its goBack is called when that count is "0".
 */
package com.selrinex.duet_service.adepter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selrinex.duet_service.R;
import com.selrinex.duet_service.activity.MainActivity;
import com.selrinex.duet_service.constant.APIClient;
import com.selrinex.duet_service.constant.GetResult;
import com.selrinex.duet_service.model.CartItemModel;
import com.selrinex.duet_service.model.CartModel;
import com.selrinex.duet_service.utils.SessionManager;

import java.text.DecimalFormat;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import ph.talrenor.materialloadingindicator.MaterialCircularIndicator;

import retrofit2.Call;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

    private Context mContext;
    public ItemClickListener listener;
    /**
     * The caller's list is kept by reference, not copied, so setQty and remove below change the
     * caller's data too.
     */
    private ArrayList<CartItemModel> listData;
    private String userId;
    private SessionManager sessionManager;
    private UpdatePriceListener updatePriceListener;

    public CartAdapter(Context context, String userId, ArrayList<CartItemModel> arrayList, ItemClickListener clickListener, UpdatePriceListener updatePriceListener) {
        this.mContext = context;
        this.listener = clickListener;
        this.userId = userId;
        this.listData = arrayList;
        this.updatePriceListener = updatePriceListener;
        sessionManager = new SessionManager(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_cartsimon, parent, false);
        return new ViewHolder(itemView);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CartItemModel item = listData.get(position);

        // position is captured at bind time; removeFromCart's notifyItemRangeChanged makes later
        // rows rebind with their shifted positions.
        holder.btnRemove.setOnClickListener(v -> showDelete(mContext, userId,listData.get(position).getId(),position));
        holder.title.setText(item.getServiceTitle());

        // Any fraction of the discount is dropped from the label, since it is cast to int.
        String discountprice = (int) item.getServiceDiscount() + "% DISCOUNT";
        // Worked example: price 200, discount 15 and qty "2" give 30 off each, a unit price of 170
        // and a row total of 340. A non-numeric qty makes parseInt throw.
        double doublediscountprice = (item.getServicePrice() / 100.0) * item.getServiceDiscount();
        double finalprice = Integer.parseInt(listData.get(position).getQty()) * (item.getServicePrice() - doublediscountprice);
        double discountedPrice = item.getServicePrice() - doublediscountprice;
        // txtPriced shows the undiscounted unit price, while txtPrice shows the discounted total
        // for the quantity.
        holder.txtPriced.setText(sessionManager.getStringData(SessionManager.currency) + item.getServicePrice());
        // "##.##" keeps at most two decimals and drops trailing zeros, so 340.0 shows as "340" and
        // 12.5 as "12.5".
        holder.txtPrice.setText(sessionManager.getStringData(SessionManager.currency) + new DecimalFormat("##.##").format(finalprice));
        holder.tvDiscount.setText(discountprice);
        holder.tvQuantity.setText(listData.get(position).getQty());

        // Only the first image is used; an empty image list throws here.
        Glide.with(mContext).load(APIClient.baseUrl + "/" + item.getServiceImg().get(0)).centerCrop().into(holder.imgIcon);

        holder.lytService.setOnClickListener(new CartRowClickListener(this, item, discountedPrice, discountprice));


        // The quantity is read from the list item rather than the TextView. The row total is
        // recomputed from the bind-time unit price, and the whole list goes to the listener.
        holder.btnAdd.setOnClickListener(v -> {
            int currentQty = Integer.parseInt(listData.get(position).getQty());
            int newQty = changeQuantity(true, currentQty);
            holder.tvQuantity.setText(String.valueOf(newQty));
            listData.get(position).setQty(String.valueOf(newQty));

            double calculatefinalprice = newQty * discountedPrice;
            holder.txtPrice.setText(sessionManager.getStringData(SessionManager.currency) + new DecimalFormat("##.##").format(calculatefinalprice));
            updatePriceListener.onPriceChanged(listData);
        });

        // The minus button never takes the quantity below 1, because changeQuantity refuses to
        // decrement from 1.
        holder.btnMinus.setOnClickListener(v -> {
            int currentQty = Integer.parseInt(listData.get(position).getQty());
            int newQty = changeQuantity(false, currentQty);
            holder.tvQuantity.setText(String.valueOf(newQty));
            listData.get(position).setQty(String.valueOf(newQty));
            double calculatefinalprice = newQty * discountedPrice;
            holder.txtPrice.setText(sessionManager.getStringData(SessionManager.currency) + new DecimalFormat("##.##").format(calculatefinalprice));
            updatePriceListener.onPriceChanged(listData);
        });
    }

    /**
     * Builds the display strings for the detail callback, e.g. a discountedPrice of 170 becomes
     * the currency prefix plus "170", and the ttken value gets "M" appended.
     */
    public void onRowClick(CartItemModel item, double discountedPrice, String discountprice, View view) {
        listener.onItemClick(
                APIClient.baseUrl + "/" + item.getServiceImg().get(0),
                sessionManager.getStringData(SessionManager.currency) + new DecimalFormat("##.##").format(discountedPrice),
                sessionManager.getStringData(SessionManager.currency) + item.getServicePrice(),
                item.getServiceTtken() + "M",
                discountprice,
                item.getServiceTitle(),
                item.getServiceSdesc(),
                item.getServiceId(),
                item.getCategoryId());
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * true increments with no upper limit; false decrements only while the quantity is above 1, so
     * 1 stays 1.
     */
    public int changeQuantity(boolean IncrementDecrement, int curr_qty) {
        if (IncrementDecrement) {
            curr_qty++;
        } else {
            if (curr_qty > 1) {
                curr_qty--;
            }
        }
        return curr_qty;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView btnAdd, btnMinus;
        public TextView tvQuantity;
        public TextView title, txtRating, txtTotalrating, txtPrice, txtPriced, tvDiscount;
        public ImageView btnRemove;
        public ImageView imgIcon;
        public LinearLayout lvlCart, lvlImage, lytService;

        public ViewHolder(View view) {
            super(view);
            btnAdd = view.findViewById(R.id.btnAdd);
            btnMinus = view.findViewById(R.id.btnMinus);
            tvQuantity = view.findViewById(R.id.tvQuantity);
            title = view.findViewById(R.id.txt_title);
            txtRating = view.findViewById(R.id.txt_rating);
            txtTotalrating = view.findViewById(R.id.txt_totalrating);
            txtPrice = view.findViewById(R.id.txt_price);
            txtPriced = view.findViewById(R.id.txt_priced);
            tvDiscount = view.findViewById(R.id.tvDiscount);
            imgIcon = view.findViewById(R.id.img_icon);
            lvlCart = view.findViewById(R.id.lvl_cart);
            lvlImage = view.findViewById(R.id.lvl_image);
            btnRemove = view.findViewById(R.id.btnRemove);
            lytService = view.findViewById(R.id.lytService);
        }
    }

    public interface ItemClickListener {
        void onItemClick(String aImage, String aDiscountedPrice, String aPrice, String aToken, String aDiscount, String aTitle, String aSdesc, String aServiceID,String categoryID);
    }

    public interface UpdatePriceListener {
        void onPriceChanged(ArrayList<CartItemModel> list);
    }

    /**
     * The dialog state is shared by showDelete, dismissDelete and removeFromCart; each showDelete
     * call replaces these references.
     */
    private AlertDialog alertDialog;
    private AlertDialog.Builder dialogBuilder;
    private LayoutInflater inflater;
    private View dialogView;
    private Button btnYes;
    private Button btnCancel;
    private Context context;

    /**
     * Stores the context for removeFromCart's MainActivity cast, and creates the progress
     * indicator that removeFromCart assumes already exists.
     */
    public void showDelete(Context context, String userId,String cartId,int position) {
        this.context = context;
        progressBar = new MaterialCircularIndicator(context);
        dialogBuilder = new AlertDialog.Builder(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogView = inflater.inflate(R.layout.dialog_remove_cart_selrinex, null);
        dialogBuilder.setView(dialogView);

        btnYes = dialogView.findViewById(R.id.btnYes);
        btnCancel = dialogView.findViewById(R.id.btnCancel);


        btnCancel.setOnClickListener(v -> dismissDelete());
        btnYes.setOnClickListener(v -> {
            removeFromCart(userId,cartId,position);
        });

        alertDialog = dialogBuilder.create();
        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    /**
     * Must follow showDelete; until then alertDialog is null.
     */
    public void dismissDelete() {
        alertDialog.dismiss();
    }

    private MaterialCircularIndicator progressBar;

    private void removeFromCart(String userId,String cartId,int position) {
        progressBar.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("cartId", cartId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestBody bodyRequest = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().deleteCartItem(bodyRequest);
        GetResult getResult = new GetResult();
        // Only a callback tagged "1", matching the tag passed below, is handled.
        getResult.setMyListener((result, callNo) -> {
            try {
                if (callNo.equalsIgnoreCase("1")) {
                    progressBar.dismiss();
                    dismissDelete();
                    Gson gson = new Gson();
                    // The cast just below needs the context to be a MainActivity; any other
                    // context throws and lands in the catch, which only closes the dialog and
                    // logs.
                    CartModel cartModel = gson.fromJson(result.toString(), CartModel.class);
                    ((MainActivity)context).setBadge(cartModel.getCartList());
                    // The cart count is compared as a string; "0" means the server cart is empty,
                    // so MainActivity.goBack runs, and the row is still removed locally.
                    if (cartModel.getCartList().equals("0")){
                        ((MainActivity)context).goBack();
                    }
                    // Removing position 1 of 4 rows shifts the old rows 2 and 3 to positions 1 and
                    // 2. The range change makes them rebind so their click lambdas get the new
                    // positions.
                    listData.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, listData.size());
                    // Totals are recomputed only after the list has shrunk.
                    updatePriceListener.onPriceChanged(listData);
                }
            } catch (Exception e) {
                // On any failure, the row and the list stay unchanged.
                progressBar.dismiss();
                dismissDelete();
                Log.e("Error", " --> " + e.getMessage());
            }
        });
        getResult.callForLogin(call, "1");
    }
}
