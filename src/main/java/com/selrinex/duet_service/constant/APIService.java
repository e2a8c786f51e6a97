/*
 * Declares the backend's Retrofit endpoints. Each method POSTs a caller-built RequestBody to a PHP
 * script under /api/v1 and returns a Call typed as a raw Gson JsonObject, leaving parsing to the
 * caller. Callers get an instance from APIClient.getInterface() and hand the Call to GetResult, as
 * the cart category screen does. Every path starts with a slash, so Retrofit resolves it against
 * the host root of the base URL and drops any path segment the base URL carries.
 */
package com.selrinex.duet_service.constant;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface APIService {

    /**
     * A returned Call sends nothing until it is executed or enqueued.
     */
    @POST("/api/v1/selrinex_reg_user.php")
    Call<JsonObject> createUser(@Body RequestBody body);

    @POST("/api/v1/selrinex_user_login.php")
    Call<JsonObject> loginUser(@Body RequestBody requestBody);

    @POST("/api/v1/selrinex_child_list.php")
    Call<JsonObject> sChildList(@Body RequestBody requestBody);

    @POST("/api/v1/selrinex_sub_list.php")
    Call<JsonObject> sSubList(@Body RequestBody requestBody);

    @POST("/api/v1/selrinex_service_list.php")
    Call<JsonObject> serviceList(@Body RequestBody requestBody);

    @POST("/api/v1/selrinex_list_addon.php")
    Call<JsonObject> listaddon(@Body RequestBody requestBody);

    @POST("/api/v1/selrinex_latest_services.php")
    Call<JsonObject> latestServices(@Body RequestBody requestBody);

    @POST("/api/v1/selrinex_timeslot.php")
    Call<JsonObject> timeslot(@Body RequestBody requestBody);

    @POST("/api/v1/selrinex_address_user.php")
    Call<JsonObject> setAddress(@Body RequestBody requestBody);

    @POST("/api/v1/selrinex_stripe_payment.php")
    Call<JsonObject> getPaymentIntent(@Body RequestBody requestBody);

    @POST("/api/v1/selrinex_order_now.php")
    Call<JsonObject> getOrderNow(@Body RequestBody requestBody);

    @POST("/api/v1/selrinex_order_list.php")
    Call<JsonObject> getOrder(@Body RequestBody requestBody);

    @POST("/api/v1/selrinex_partner_list.php")
    Call<JsonObject> getPartner(@Body RequestBody requestBody);

    @POST("/api/v1/selrinex_paymentgateway.php")
    Call<JsonObject> getPaymentList(@Body RequestBody requestBody);

    @POST("/api/v1/selrinex_forget_password.php")
    Call<JsonObject> getForgot(@Body RequestBody requestBody);

    @POST("/api/v1/selrinex_home_data.php")
    Call<JsonObject> getHome(@Body RequestBody requestBody);

    @POST("/api/v1/selrinex_reschedule.php")
    Call<JsonObject> reschedule(@Body RequestBody requestBody);

    @POST("/api/v1/selrinex_order_cancle.php")
    Call<JsonObject> orderCancle(@Body RequestBody requestBody);

    @POST("/api/v1/selrinex_notification_list.php")
    Call<JsonObject> getNote(@Body RequestBody requestBody);

    @POST("/api/v1/selrinex_wallet_report.php")
    Call<JsonObject> getWallet(@Body RequestBody requestBody);

    @POST("/api/v1/selrinex_country_code.php")
    Call<JsonObject> getCodelist(@Body RequestBody requestBody);

    /**
     * Reaches the same server script as getWallet; only the method name differs.
     */
    @POST("/api/v1/selrinex_wallet_report.php")
    Call<JsonObject> getDta(@Body RequestBody requestBody);

    @POST("/api/v1/selrinex_getdata.php")
    Call<JsonObject> getRefercode(@Body RequestBody requestBody);

    @POST("/api/v1/selrinex_child_search.php")
    Call<JsonObject> getSearch(@Body RequestBody requestBody);

    @POST("/api/v1/selrinex_profile.php")
    Call<JsonObject> getProfile(@Body RequestBody requestBody);

    @POST("/api/v1/selrinex_mobile_check.php")
    Call<JsonObject> getMobileCheck(@Body RequestBody requestBody);

    @POST("/api/v1/selrinex_address_list.php")
    Call<JsonObject> getAddress(@Body RequestBody requestBody);


@POST("/api/v1/selrinex_save_cart.php")
Call<JsonObject> updateCart(@Body RequestBody requestBody);

/**
 * CartCategoryListFragment sends a JSON object with a uid field to this endpoint and reads the
 * reply into CartModel to get its cart rows and categories.
 */
@POST("/api/v1/selrinex_cart.php")
Call<JsonObject> cartList(@Body RequestBody requestBody);

@POST("/api/v1/selrinex_delete_cart.php")
Call<JsonObject> deleteCartItem(@Body RequestBody requestBody);


}
