/*
 * Asks the user to confirm deleting one cart entry. On confirmation, it posts the user and cart
 * ids as JSON to the delete endpoint through GetResult. The constructor inflates the layout, wires
 * both buttons and builds the dialog, and callers then call show(). The callback tagged "1" closes
 * the loading indicator and the dialog, then sets MainActivity's badge from the parsed CartModel's
 * getCartList() value.
 */
package com.selrinex.duet_service.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selrinex.duet_service.R;
import com.selrinex.duet_service.activity.MainActivity;
import com.selrinex.duet_service.constant.APIClient;
import com.selrinex.duet_service.constant.GetResult;
import com.selrinex.duet_service.model.CartModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import ph.talrenor.materialloadingindicator.MaterialCircularIndicator;

import retrofit2.Call;

public class RemoveFromCart {
    Context context;
    AlertDialog.Builder dialogBuilder;
    AlertDialog alertDialog;
    View dialogView;
    LayoutInflater inflater;
    Button btnYes, btnCancel;
    MaterialCircularIndicator progressBar;

    /**
     * The Yes listener captures both ids, so every confirm sends the same pair. The context must
     * be a MainActivity for the badge update in the callback to succeed.
     */
    public RemoveFromCart(Context context, String user_id, String cart_id) {
        this.context = context;
        progressBar = new MaterialCircularIndicator(context);
        dialogBuilder = new AlertDialog.Builder(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogView = inflater.inflate(R.layout.dialog_remove_cart_selrinex, null);
        dialogBuilder.setView(dialogView);

        btnYes = dialogView.findViewById(R.id.btnYes);
        btnCancel = dialogView.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(view -> dismiss());

        btnYes.setOnClickListener(view -> removeFromCart(user_id, cart_id));

        alertDialog = dialogBuilder.create();
        // Makes the window background transparent so only the inflated layout's own background
        // shows.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setCancelable(true);
    }

    public void show() {
        alertDialog.show();
    }

    public void dismiss() {
        alertDialog.dismiss();
    }

    private void removeFromCart(String user_id, String cart_id) {
        progressBar.show();
        JSONObject object = new JSONObject();
        // A failed put is only printed, so the delete request still goes out with whatever keys
        // were added.
        try {
            object.put("userId", user_id);
            object.put("cartId", cart_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        Call<JsonObject> myCall = APIClient.getInterface().deleteCartItem(body);
        GetResult getResult = new GetResult();
        getResult.setMyListener(new GetResult.MyListener() {
            @Override
            public void callback(JsonObject result, String callNo) {
                // Only the "1" tag is handled. If parsing the result or casting the context fails,
                // the catch still closes the indicator and the dialog and logs the message.
                try {
                    if (callNo.equalsIgnoreCase("1")) {
                        progressBar.dismiss();
                        dismiss();
                        Gson gson = new Gson();
                        CartModel cartModel = gson.fromJson(result.toString(), CartModel.class);
                        ((MainActivity) context).setBadge("" + cartModel.getCartList());
                    }
                } catch (Exception e) {
                    progressBar.dismiss();
                    dismiss();
                    Log.e("Error", " --> " + e.getMessage());
                }
            }
        });
        // Sends the call tagged "1", which is the tag the listener above matches.
        getResult.callForLogin(myCall, "1");
    }
}
