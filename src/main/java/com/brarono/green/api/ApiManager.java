/*
 * Declares the server endpoints as Retrofit calls, each a POST whose route string is the
 * annotation value. All but upload send a Request object as the JSON body. Every reply is an
 * ObjModeBean whose type argument names the payload Gson should build, and endpoints typed with a
 * bare ObjModeBean declare no payload type. Implementations come from ApiAdapter.create, so the
 * host is fixed when the client is built.
 */
package com.brarono.green.api;

import com.brarono.green.been.ActivityManageBean;
import com.brarono.green.been.BraceletBean;
import com.brarono.green.been.BraceletDetails;
import com.brarono.green.been.CityInfo;
import com.brarono.green.been.CodeTraceBean;
import com.brarono.green.been.DeliveryDetail;
import com.brarono.green.been.DeliveryItem;
import com.brarono.green.been.Farmer;
import com.brarono.green.been.GoodsCategory;
import com.brarono.green.been.GoodsInnerInfo;
import com.brarono.green.been.IncomeBean;
import com.brarono.green.been.IncomeFee;
import com.brarono.green.been.MerListItem;
import com.brarono.green.been.MerchantInfo;
import com.brarono.green.been.OrderAffirmBean;
import com.brarono.green.been.OrderInnerTrace;
import com.brarono.green.been.OrderTraceDetail;
import com.brarono.green.been.OrderTraceItem;
import com.brarono.green.been.PostInfo;
import com.brarono.green.been.ProListItem;
import com.brarono.green.been.ProductInfo;
import com.brarono.green.been.RegionInfo;
import com.brarono.green.been.ReportBean;
import com.brarono.green.been.SelectTag;
import com.brarono.green.been.SignInfo;
import com.brarono.green.been.SigninRecord;
import com.brarono.green.been.TownTakeManageBean;
import com.brarono.green.been.VillageBean;
import com.brarono.green.been.VillageTakeBean;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 服务器接口，请求体都是 Request
 */
public interface ApiManager {

    /**
     * The payload is parsed as SignInfo.
     */
    @POST("login")
    Call<ObjModeBean<SignInfo>> login(@Body Request request);

    @POST("register")
    Call<ObjModeBean<String>> register(@Body Request request);

    /**
     * The payload of this reply is a plain String.
     */
    @POST("getAuthCode")
    Call<ObjModeBean<String>> getAuthCode(@Body Request request);

    /**
     * These two account calls use a bare ObjModeBean, so no payload type is declared for them.
     */
    @POST("modifyLoginCode")
    Call<ObjModeBean> modifyLoginCode(@Body Request request);

    @POST("changPass")
    Call<ObjModeBean> changPass(@Body Request request);

    /**
     * The only multipart call: the file goes as a single part instead of a Request body, and the
     * reply's payload is a String.
     */
    @Multipart
    @POST("upload")
    Call<ObjModeBean<String>> upload(@Part MultipartBody.Part file);

    @POST("pubNotice")
    Call<ObjModeBean<String>> pubNotice(@Body Request request);

    @POST("addProInfo")
    Call<ObjModeBean> addProInfo(@Body Request request);

    @POST("editProInfo")
    Call<ObjModeBean> editProInfo(@Body Request request);

    @POST("getProductInfo")
    Call<ObjModeBean<ProductInfo>> getProductInfo(@Body Request request);

    /**
     * Both category routes return lists of GoodsCategory, so one element type serves both replies.
     */
    @POST("getGoodsCategoty")
    Call<ObjModeBean<List<GoodsCategory>>> getGoodsCategoty(@Body Request request);

    @POST("getGoodsTypes")
    Call<ObjModeBean<List<GoodsCategory>>> getGoodsTypes(@Body Request request);

    /**
     * getProList and getfarmProduce share ProListItem as their element type.
     */
    @POST("getProList")
    Call<ObjModeBean<List<ProListItem>>> getProList(@Body Request request);

    @POST("upDownsale")
    Call<ObjModeBean> upDownsale(@Body Request request);

    @POST("getfarmProduce")
    Call<ObjModeBean<List<ProListItem>>> getfarmProduce(@Body Request request);

    @POST("getFmarList")
    Call<ObjModeBean<List<MerListItem>>> getFmarList(@Body Request request);

    @POST("addFmarInfo")
    Call<ObjModeBean> addFmarInfo(@Body Request request);

    @POST("editFmarInfo")
    Call<ObjModeBean> editFmarInfo(@Body Request request);

    @POST("getFmarInfo")
    Call<ObjModeBean<MerchantInfo>> getFmarInfo(@Body Request request);

    /**
     * City and region lists come back as separate types, CityInfo and RegionInfo.
     */
    @POST("getCityList")
    Call<ObjModeBean<List<CityInfo>>> getCityList(@Body Request request);

    @POST("getRegionList")
    Call<ObjModeBean<List<RegionInfo>>> getRegionList(@Body Request request);

    @POST("getSelectTag")
    Call<ObjModeBean<List<SelectTag>>> getSelectTag(@Body Request request);

    /**
     * Route strings are sent as written, relative to the base URL, so changing their spelling or
     * case, as in getVaillages or Delivergoods, changes the path that is requested.
     */
    @POST("getVaillages")
    Call<ObjModeBean<List<VillageBean>>> getVaillages(@Body Request request);

    @POST("getDeliveryList")
    Call<ObjModeBean<List<DeliveryItem>>> getDeliveryList(@Body Request request);

    @POST("getDeliveryDetail")
    Call<ObjModeBean<DeliveryDetail>> getDeliveryDetail(@Body Request request);

    @POST("Delivergoods")
    Call<ObjModeBean<String>> Delivergoods(@Body Request request);

    @POST("deliveryAction")
    Call<ObjModeBean> deliveryAction(@Body Request request);

    @POST("verifyCode")
    Call<ObjModeBean> verifyCode(@Body Request request);

    @POST("getPostInfo")
    Call<ObjModeBean<PostInfo>> getPostInfo(@Body Request request);

    /**
     * Of the pickup lists, the town and center routes share TownTakeManageBean as their element
     * type, while the village route uses VillageTakeBean.
     */
    @POST("getVillageTakeList")
    Call<ObjModeBean<List<VillageTakeBean>>> getVillageTakeList(@Body Request request);

    @POST("setTakeTime")
    Call<ObjModeBean> setTakeTime(@Body Request request);

    @POST("sweepReceiving")
    Call<ObjModeBean> sweepReceiving(@Body Request request);

    @POST("bingCode")
    Call<ObjModeBean> bingCode(@Body Request request);

    @POST("getTownTakeList")
    Call<ObjModeBean<List<TownTakeManageBean>>> getTownTakeList(@Body Request request);

    @POST("getCenterTakeList")
    Call<ObjModeBean<List<TownTakeManageBean>>> getCenterTakeList(@Body Request request);

    /**
     * Returns a single OrderAffirmBean, not a list.
     */
    @POST("orderAffirm")
    Call<ObjModeBean<OrderAffirmBean>> orderAffirm(@Body Request request);

    @POST("orderReceiving")
    Call<ObjModeBean> orderReceiving(@Body Request request);

    @POST("rejection")
    Call<ObjModeBean> rejection(@Body Request request);

    /** The goods of a trace number with its stations: the same route as getPostInfo. */
    @POST("getPostInfo")
    Call<ObjModeBean<GoodsInnerInfo>> getGoodsTrace(@Body Request request);

    /**
     * The bracelet list and detail use BraceletBean and BraceletDetails, and the sign-receive call
     * declares no payload type.
     */
    @POST("getBraceletList")
    Call<ObjModeBean<List<BraceletBean>>> getBraceletList(@Body Request request);

    @POST("getBraceletInfo")
    Call<ObjModeBean<BraceletDetails>> getBraceletInfo(@Body Request request);

    @POST("signReciveBracelet")
    Call<ObjModeBean> signReciveBracelet(@Body Request request);

    /**
     * Scanning a trace code returns one CodeTraceBean.
     */
    @POST("scanTraceCodeAction")
    Call<ObjModeBean<CodeTraceBean>> scanTraceCodeAction(@Body Request request);

    @POST("AcceptAction")
    Call<ObjModeBean> AcceptAction(@Body Request request);

    @POST("orderInnerTraceList")
    Call<ObjModeBean<List<OrderInnerTrace>>> orderInnerTraceList(@Body Request request);

    /**
     * The income summary and detail come back as IncomeBean and IncomeFee.
     */
    @POST("getIncomInfo")
    Call<ObjModeBean<IncomeBean>> getIncomInfo(@Body Request request);

    @POST("getIncomDetail")
    Call<ObjModeBean<IncomeFee>> getIncomDetail(@Body Request request);

    /**
     * Order trace list items and a single trace's detail use different types, OrderTraceItem and
     * OrderTraceDetail.
     */
    @POST("getOrderTraceList")
    Call<ObjModeBean<List<OrderTraceItem>>> getOrderTraceList(@Body Request request);

    @POST("getOrderTraceDetail")
    Call<ObjModeBean<OrderTraceDetail>> getOrderTraceDetail(@Body Request request);

    @POST("orderOut")
    Call<ObjModeBean> orderOut(@Body Request request);

    @POST("getActivityList")
    Call<ObjModeBean<List<ActivityManageBean>>> getActivityList(@Body Request request);

    @POST("applyActivity")
    Call<ObjModeBean> applyActivity(@Body Request request);

    /**
     * Farmer list entries are Farmer objects, which are Serializable.
     */
    @POST("getfarmerlist")
    Call<ObjModeBean<List<Farmer>>> getfarmerlist(@Body Request request);

    @POST("signAction")
    Call<ObjModeBean> signAction(@Body Request request);

    /**
     * Sign records come back as a SigninRecord list.
     */
    @POST("getSignRecord")
    Call<ObjModeBean<List<SigninRecord>>> getSignRecord(@Body Request request);

    /**
     * getGrowList returns ReportBean elements, and delGrow declares no payload type.
     */
    @POST("getGrowList")
    Call<ObjModeBean<List<ReportBean>>> getGrowList(@Body Request request);

    @POST("delGrow")
    Call<ObjModeBean> delGrow(@Body Request request);
}
