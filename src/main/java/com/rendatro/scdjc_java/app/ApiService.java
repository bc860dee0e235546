/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit generates the implementation
 * and resolves each relative path against the base URL of the Retrofit instance that creates it.
 * Each method returns a cold RxJava Observable that sends its request only when subscribed, so
 * subscribing again repeats the call. Most calls decode the server's BaseRsp envelope around a
 * typed payload, while the two download calls return the raw ResponseBody. Request data travels as
 * a JSON body, form fields, multipart parts or query parameters, depending on each method's
 * annotations.
 */
package com.rendatro.scdjc_java.app;

import com.rendatro.scdjc_java.bean.AnswerData;
import com.rendatro.scdjc_java.bean.ArticleData;
import com.rendatro.scdjc_java.bean.BannerData;
import com.rendatro.scdjc_java.bean.BaseRsp;
import com.rendatro.scdjc_java.bean.BlogData;
import com.rendatro.scdjc_java.bean.CollectData;
import com.rendatro.scdjc_java.bean.CommentData;
import com.rendatro.scdjc_java.bean.FeeData;
import com.rendatro.scdjc_java.bean.FeedData;
import com.rendatro.scdjc_java.bean.IdentifyData;
import com.rendatro.scdjc_java.bean.LiveData;
import com.rendatro.scdjc_java.bean.LoginData;
import com.rendatro.scdjc_java.bean.MessageData;
import com.rendatro.scdjc_java.bean.MyUrlData;
import com.rendatro.scdjc_java.bean.OrderData;
import com.rendatro.scdjc_java.bean.PuberData;
import com.rendatro.scdjc_java.bean.RealData;
import com.rendatro.scdjc_java.bean.RspDto;
import com.rendatro.scdjc_java.bean.StrategyData;
import com.rendatro.scdjc_java.bean.SubscribeData;
import com.rendatro.scdjc_java.bean.SystemNewsData;
import com.rendatro.scdjc_java.bean.UserInfoData;
import com.rendatro.scdjc_java.bean.VersionData;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * The caller passes a RequestBody already serialised to JSON, and Retrofit sends it unchanged.
     * The static headers mark both the request and the expected response as JSON.
     */
    @POST("sign/i/answers")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseRsp<String>> submitAnswers(@Body RequestBody Json);

    /**
     * Both values go in the URL query string. A null argument makes Retrofit leave that parameter
     * out rather than send it empty.
     */
    @GET("sign/verifyCodeImg")
    Observable<BaseRsp<String>> getVerifyCodeImage(@Query("code") String code, @Query("phone") String phone);

    @GET("sign/questions")
    Observable<BaseRsp<List<RspDto.Question>>> getQuestions();

    @GET("sign/verifyNumber")
    Observable<BaseRsp<RspDto.FlowDto>> verifyNumber(@Query("number") String number, @Query("phone") String phone);

    /**
     * Uses the same prebuilt JSON body mechanism as submitAnswers, but the payload is decoded as
     * RspDto.Sign.
     */
    @POST("sign/i/crePdf")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseRsp<RspDto.Sign>> createPdf(@Body RequestBody Json);

    @FormUrlEncoded
    @POST("i/user/login")
    Observable<BaseRsp<LoginData>> login(@Field("account") String account,
                                @Field("password") String password,
                                @Field("sign") String sign);

    @FormUrlEncoded
    @POST("i/user/register")
    Observable<BaseRsp<String>> register(@Field("account") String account,
                                @Field("password") String password,
                                @Field("code") String code);

    /**
     * Only the nickname is sent, under the form key name, and the reply carries a LoginData
     * payload.
     */
    @FormUrlEncoded
    @POST("i/user/modifyUserInfor")
    Observable<BaseRsp<LoginData>> modifyUserInfo(
            @Field("name") String nickname);

    @GET("i/user/customerInfor")
    Observable<BaseRsp<LoginData>> getCustomerInfo();

    @Multipart
    @POST("i/user/modifyHeadImg")
    Observable<BaseRsp<LoginData>> uploadHeadImg(@Part MultipartBody.Part img);

    @Multipart
    @POST("d/user/uploadFile")
    Observable<BaseRsp<String>> uploadFile(@Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("i/user/modifyPwdByOldPassword")
    Observable<BaseRsp<String>> changePassword(
            @Field("oldPassword") String oldPassword,
            @Field("newPassword") String newPassword);

    @GET("i/common/bindPhoneSendCode")
    Observable<BaseRsp<String>> sendBindPhoneCode(@Query("phone") String phone);

    @FormUrlEncoded
    @POST("i/common/bindPhoneVerifyCode")
    Observable<BaseRsp<String>> verifyBindPhoneCode(@Field("code") String code);

    @GET("i/common/findPasswordSendCode")
    Observable<BaseRsp<String>> sendResetPasswordCode(@Query("account") String account);

    @FormUrlEncoded
    @POST("i/common/findPasswordVerifyCode")
    Observable<BaseRsp<String>> resetPassword(
            @Field("account") String account,
            @Field("code") String code,
            @Field("newPassword") String newPassword);

    /**
     * All four values travel as plain form fields, so the two image arguments are strings rather
     * than file parts.
     */
    @FormUrlEncoded
    @POST("d/user/roleInforNotarize")
    Observable<BaseRsp<String>> submitRealNameAuth(
            @Field("name") String name,
            @Field("idCard") String idCard,
            @Field("beforImg") String beforImg,
            @Field("laterImg") String laterImg);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("sign/i/submitUserInfor")
    Observable<BaseRsp<String>> submitUserInfo(@Body RequestBody Json);

    /**
     * The primitive int is written in decimal into the form, so 100 becomes money=100, and it can
     * never be omitted.
     */
    @FormUrlEncoded
    @POST("d/user/getAddMoneyOrder")
    Observable<BaseRsp<OrderData>> createAddMoneyOrder(@Field("money") int money);

    /**
     * Takes an order id as a form field, and the reply payload is a plain String.
     */
    @FormUrlEncoded
    @POST("i/common/isPaySuccess")
    Observable<BaseRsp<String>> checkPaySuccess(@Field("orderId") String orderId);

    @GET("di/live/newMsgNum")
    Observable<BaseRsp<MessageData>> getNewMessageCount();

    /**
     * Paging is done with two primitive ints that are always sent. For example, page 2 with size
     * 10 produces ?page=2&size=10.
     */
    @GET("d/user/getSysteMsg")
    Observable<BaseRsp<List<SystemNewsData>>> getSystemMessages(
            @Query("page") int page,
            @Query("size") int size);

    @GET("i/article/beforeArticle")
    Observable<BaseRsp<List<BlogData>>> getPastArticles(
            @Query("size") int size,
            @Query("type") int type);

    @GET("i/article/getArticles")
    Observable<BaseRsp<List<ArticleData>>> getArticles(
            @Query("page") int page,
            @Query("size") int size,
            @Query("type") int type);

    @GET("i/article/getArticleInfor")
    Observable<BaseRsp<ArticleData>> getArticleInfo(@Query("id") String articleId);

    @GET("i/article/getTopArticle")
    Observable<BaseRsp<List<ArticleData>>> getTopArticles(
            @Query("type") int type);

    /**
     * Although this is a GET, all three values travel in the query string, for example
     * ?id=42&acronym=x&like=1. A null id or acronym is dropped, while like is always present.
     */
    @GET("d/user/praise")
    Observable<BaseRsp<String>> praise(
            @Query("id") String articleId,
            @Query("acronym") String acronym,
            @Query("like") int isAgree);

    @GET("d/user/collect")
    Observable<BaseRsp<String>> collect(
            @Query("id") String articleId,
            @Query("acronym") String acronym);

    @GET("d/user/getComments")
    Observable<BaseRsp<List<CommentData>>> getUserComments(
            @Query("page") int page,
            @Query("size") int size);

    @GET("d/user/receiveCommentsByToken")
    Observable<BaseRsp<List<CommentData>>> getReceivedComments(
            @Query("page") int page,
            @Query("size") int size);

    @GET("d/user/costRecord")
    Observable<BaseRsp<List<FeeData>>> getCostRecords(
            @Query("page") int page,
            @Query("size") int size,
            @Query("type") int type);

    @GET("i/liveLine/getLiveLines")
    Observable<BaseRsp<List<LiveData>>> getLiveLines(
            @Query("page") int page,
            @Query("size") int size);

    @GET("i/live/beforeLive")
    Observable<BaseRsp<List<FeedData>>> getPastLives(
            @Query("page") int page,
            @Query("size") int size);

    @GET("i/strategy/getStrategys")
    Observable<BaseRsp<List<StrategyData>>> getStrategies(
            @Query("page") int page,
            @Query("size") int size);

    @GET("i/strategy/getBeforeStrategys")
    Observable<BaseRsp<List<StrategyData>>> getHistoryStrategies(
            @Query("page") int page,
            @Query("size") int size);

    @GET("i/strategy/strategysInforById")
    Observable<BaseRsp<StrategyData>> getStrategyInfo(@Query("strategysId") String strategyId);

    @GET("i/common/signUrl")
    Observable<BaseRsp<MyUrlData>> getSignUrl();

    @GET("i/adviser/livesByAdviserId")
    Observable<BaseRsp<List<FeedData>>> getAdviserLives(
            @Query("page") int page,
            @Query("size") int size,
            @Query("id") String adviserId);

    @GET("i/adviser/myArticleByAdviserId")
    Observable<BaseRsp<List<BlogData>>> getAdviserBlogs(
            @Query("page") int page,
            @Query("size") int size,
            @Query("id") String adviserId);

    @GET("i/adviser/strategysByAdviserId")
    Observable<BaseRsp<List<StrategyData>>> getAdviserStrategies(
            @Query("page") int page,
            @Query("size") int size,
            @Query("id") String adviserId);

    @GET("i/common/startImg")
    Observable<BaseRsp<BannerData>> getStartImage();

    @GET("i/common/getVersionsInfor")
    Observable<BaseRsp<VersionData>> getVersionInfo();

    @GET("di/live/liveInforById")
    Observable<BaseRsp<FeedData>> getLiveInfo(@Query("liveId") String liveId);

    @GET("d/user/getHistorySub")
    Observable<BaseRsp<List<SubscribeData>>> getHistorySubscriptions(
            @Query("page") int page,
            @Query("size") int size);

    @GET("d/user/getCollects")
    Observable<BaseRsp<List<CollectData>>> getCollects(
            @Query("page") int page,
            @Query("size") int size);

    @GET("d/user/getNowSub")
    Observable<BaseRsp<List<SubscribeData>>> getCurrentSubscriptions(
            @Query("page") int page,
            @Query("size") int size);

    /**
     * Purchase calls are form-encoded POSTs that each send a single id under its own key;
     * strategyId and answersId differ here.
     */
    @FormUrlEncoded
    @POST("d/user/buy/strategy")
    Observable<BaseRsp<StrategyData>> buyStrategy(@Field("strategyId") String id);

    @FormUrlEncoded
    @POST("d/user/buy/buyAsk")
    Observable<BaseRsp<AnswerData>> buyAnswer(@Field("answersId") String id);

    /**
     * The content argument is sent under the form key question, not content.
     */
    @FormUrlEncoded
    @POST("d/user/buy/ask")
    Observable<BaseRsp<String>> askQuestion(@Field("adviserId") String adviserId, @Field("question") String content);

    @FormUrlEncoded
    @POST("d/user/buy/subscribe")
    Observable<BaseRsp<String>> subscribeAdviser(
            @Field("adviserId") String adviserId,
            @Field("day") String day);

    @GET("d/user/getUserSubscribeLives")
    Observable<BaseRsp<List<FeedData>>> getSubscribedLives(
            @Query("page") int page,
            @Query("size") int size);

    @GET("i/adviser/getAllAdvisers")
    Observable<BaseRsp<List<PuberData>>> getAllAdvisers();

    @GET("i/adviser/getBeforeAdvisers")
    Observable<BaseRsp<List<PuberData>>> getPastAdvisers();

    @GET("d/user/isBuyStrategys")
    Observable<BaseRsp<List<StrategyData>>> getPurchasedStrategies(
            @Query("page") int page,
            @Query("size") int size);

    /**
     * Mixes primitive filters, which are always sent, with adviserId, which Retrofit omits when
     * null.
     */
    @GET("di/live/getStockAnswers")
    Observable<BaseRsp<List<AnswerData>>> getStockAnswers(
            @Query("page") int page,
            @Query("size") int size,
            @Query("isSell") int isSell,
            @Query("adviserId") String adviserId);

    @GET("i/live/roseStock")
    Observable<BaseRsp<List<RealData>>> getRoseStocks(
            @Query("page") int page,
            @Query("size") int size,
            @Query("id") String id);

    @GET("i/adviser/adviserInfor")
    Observable<BaseRsp<PuberData>> getAdviserInfo(@Query("id") String adviserId);

    @GET("i/adviser/order")
    Observable<BaseRsp<List<PuberData>>> getAdviserOrders(
            @Query("page") int page,
            @Query("size") int size,
            @Query("type") int type);

    @GET("i/common/getRongUserInforByToken")
    Observable<BaseRsp<UserInfoData>> getRongUserInfo(@Query("userId") String userId);

    /**
     * A null id or acronym is left out of the query, while page and size are always included.
     */
    @GET("i/common/getCommets")
    Observable<BaseRsp<List<CommentData>>> getArticleComments(
            @Query("id") String articleId,
            @Query("acronym") String acronym,
            @Query("page") int page,
            @Query("size") int size);

    /**
     * Passing null for replyId makes Retrofit drop that field from the form body entirely, instead
     * of sending an empty value.
     */
    @FormUrlEncoded
    @POST("d/user/addComment")
    Observable<BaseRsp<String>> addComment(
            @Field("authorId") String authorId,
            @Field("acronymId") String acronymId,
            @Field("content") String content,
            @Field("replyId") String replyId);

    @GET("i/common/getBanners")
    Observable<BaseRsp<List<BannerData>>> getBanners();

    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String fileUrl);

    /**
     * Adds an HTTP Range header for partial downloads; for example, "bytes=1024-" asks for
     * everything from byte 1024 onward. The body is still streamed.
     */
    @GET
    @Streaming
    Observable<ResponseBody> downloadRange(@Header("Range") String range,
                        @Url String fileUrl);

    @GET("i/user/getUserProve")
    Observable<BaseRsp<IdentifyData>> getUserIdentity();
}
