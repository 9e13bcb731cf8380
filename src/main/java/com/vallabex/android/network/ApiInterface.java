/*
 * Retrofit service declaring the app's backend endpoints: each method maps to a relative POST path
 * resolved against the base URL given when the Retrofit instance is built. Most methods send a
 * RequestData object as the request body, signup sends a RegisterRequest, and redeem submission
 * sends form fields instead. Each method returns an unexecuted Call, so nothing reaches the
 * network until the caller runs execute() or enqueue().
 */
package com.vallabex.android.network;

import com.vallabex.android.data.AppOpenData;
import com.vallabex.android.data.CouponClickData;
import com.vallabex.android.data.GameData;
import com.vallabex.android.data.HistoryData;
import com.vallabex.android.data.InviteData;
import com.vallabex.android.data.OfferClickData;
import com.vallabex.android.data.OfferDetailsData;
import com.vallabex.android.data.OfferList;
import com.vallabex.android.data.RedeemData;
import com.vallabex.android.data.RedeemSubmitData;
import com.vallabex.android.data.ReferralHistoryData;
import com.vallabex.android.data.RegisterResponse;
import com.vallabex.android.data.ReportResponse;
import com.vallabex.android.data.RewardTask;
import com.vallabex.android.data.ShopData;
import com.vallabex.android.data.ShopDetailsData;
import com.vallabex.android.data.ShortData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {
    @POST("rewardList")
    Call<RedeemData> getRedeems(
            @Body RequestData requestData
    );

    @POST("inviteData")
    Call<InviteData> getInvite(
            @Body RequestData requestData
    );

    @POST("referralHistory")
    Call<ReferralHistoryData> getReferralHistory(
            @Body RequestData requestData
    );

    /**
     * The parameter names differ, but this method and the one below send the same RequestData body
     * as the other endpoints.
     */
    @POST("couponList")
    Call<ShopData> getCouponList(
            @Body RequestData insertData
    );

    @POST("offerList")
    Call<OfferList> getOffers(
            @Body RequestData insertData
    );

    @POST("userTransactions")
    Call<HistoryData> getTransaction(
            @Body RequestData requestData
    );

    @POST("appOpen")
    Call<AppOpenData> appOpen(
            @Body RequestData requestData
    );

    @POST("videoList")
    Call<ShortData> getShorts(
            @Body RequestData requestData
    );

    @POST("reportVideo")
    Call<ReportResponse> report(
            @Body RequestData requestData
    );

    @POST("couponDetails")
    Call<ShopDetailsData> getCouponDetails(
            @Body RequestData requestData
    );

    @POST("offerDetails")
    Call<OfferDetailsData> getOfferDetails(
            @Body RequestData requestData
    );

    @POST("couponClicked")
    Call<CouponClickData> getCouponClick(
            @Body RequestData requestData
    );

    @POST("offerClicked")
    Call<OfferClickData> getOfferClick(
            @Body RequestData requestData
    );

    /**
     * The only endpoint whose body is a RegisterRequest instead of RequestData.
     */
    @POST("userSignup")
    Call<RegisterResponse> registerUser(
            @Body RegisterRequest registerRequest
    );

    @POST("gamePlay")
    Call<GameData> gameData(
            @Body RequestData requestData
    );

    @POST("rewardCoins")
    Call<RewardTask> addRewardTask(
            @Body RequestData requestData
    );

    /**
     * Unlike the other endpoints, this sends a form-encoded body built from the named fields, with
     * versionCode written as its decimal text; Retrofit leaves out a field whose argument is null.
     */
    @FormUrlEncoded
    @POST("redeemSubmit")
    Call<RedeemSubmitData> getRedeemSubmit(
            @Field("userId") String id,
            @Field("securityToken") String t,
            @Field("versionName") String n,
            @Field("versionCode") int c,
            @Field("payEmail") String email,
            @Field("payPhone") String phone,
            @Field("payAmount") String amount,
            @Field("payVendor") String vendor,
            @Field("redeemType") String type,
            @Field("upiId") String upiId
    );
}
