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

import io.reactivex.l;

import java.util.List;

import okhttp3.aa;
import okhttp3.ac;
import okhttp3.w;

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

/**
 * Paths have no leading slash, so each one resolves against the base URL's path. A leading "/"
 * would drop any path prefix of the base URL. The annotation strings are part of the wire format.
 * Renaming a Java parameter is harmless, but changing a quoted name is not.
 */
public interface ApiService {

    /**
     * The body is the whole payload and is sent with the JSON headers declared here. No form
     * encoding applies.
     */
    @POST("sign/i/answers")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    l<BaseRsp<String>> submitAnswers(@Body aa Json);

    /**
     * Null query values are left out of the URL rather than sent as empty strings.
     */
    @GET("sign/verifyCodeImg")
    l<BaseRsp<String>> getVerifyCodeImage(@Query("code") String code, @Query("phone") String phone);

    @GET("sign/questions")
    l<BaseRsp<List<RspDto.Question>>> getQuestions();

    @GET("sign/verifyNumber")
    l<BaseRsp<RspDto.FlowDto>> verifyNumber(@Query("number") String number, @Query("phone") String phone);

    @POST("sign/i/crePdf")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    l<BaseRsp<RspDto.Sign>> createPdf(@Body aa Json);

    @FormUrlEncoded
    @POST("i/user/login")
    l<BaseRsp<LoginData>> login(@Field("account") String account,
                                @Field("password") String password,
                                @Field("sign") String sign);

    @FormUrlEncoded
    @POST("i/user/register")
    l<BaseRsp<String>> register(@Field("account") String account,
                                @Field("password") String password,
                                @Field("code") String code);

    @FormUrlEncoded
    @POST("i/user/modifyUserInfor")
    l<BaseRsp<LoginData>> modifyUserInfo(
            @Field("name") String nickname);

    @GET("i/user/customerInfor")
    l<BaseRsp<LoginData>> getCustomerInfo();

    @Multipart
    @POST("i/user/modifyHeadImg")
    l<BaseRsp<LoginData>> uploadHeadImg(@Part w.b img);

    @Multipart
    @POST("d/user/uploadFile")
    l<BaseRsp<String>> uploadFile(@Part w.b file);

    @FormUrlEncoded
    @POST("i/user/modifyPwdByOldPassword")
    l<BaseRsp<String>> changePassword(
            @Field("oldPassword") String oldPassword,
            @Field("newPassword") String newPassword);

    @GET("i/common/bindPhoneSendCode")
    l<BaseRsp<String>> sendBindPhoneCode(@Query("phone") String phone);

    @FormUrlEncoded
    @POST("i/common/bindPhoneVerifyCode")
    l<BaseRsp<String>> verifyBindPhoneCode(@Field("code") String code);

    @GET("i/common/findPasswordSendCode")
    l<BaseRsp<String>> sendResetPasswordCode(@Query("account") String account);

    @FormUrlEncoded
    @POST("i/common/findPasswordVerifyCode")
    l<BaseRsp<String>> resetPassword(
            @Field("account") String account,
            @Field("code") String code,
            @Field("newPassword") String newPassword);

    @FormUrlEncoded
    @POST("d/user/roleInforNotarize")
    l<BaseRsp<String>> submitRealNameAuth(
            @Field("name") String name,
            @Field("idCard") String idCard,
            @Field("beforImg") String beforImg,
            @Field("laterImg") String laterImg);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("sign/i/submitUserInfor")
    l<BaseRsp<String>> submitUserInfo(@Body aa Json);

    /**
     * The int is sent as decimal text, with no range check on the client.
     */
    @FormUrlEncoded
    @POST("d/user/getAddMoneyOrder")
    l<BaseRsp<OrderData>> createAddMoneyOrder(@Field("money") int money);

    @FormUrlEncoded
    @POST("i/common/isPaySuccess")
    l<BaseRsp<String>> checkPaySuccess(@Field("orderId") String orderId);

    @GET("di/live/newMsgNum")
    l<BaseRsp<MessageData>> getNewMessageCount();

    /**
     * page and size are passed through unchanged. No bounds are checked here.
     */
    @GET("d/user/getSysteMsg")
    l<BaseRsp<List<SystemNewsData>>> getSystemMessages(
            @Query("page") int page,
            @Query("size") int size);

    @GET("i/article/beforeArticle")
    l<BaseRsp<List<BlogData>>> getPastArticles(
            @Query("size") int number,
            @Query("type") int id);

    @GET("i/article/getArticles")
    l<BaseRsp<List<ArticleData>>> getArticles(
            @Query("page") int page,
            @Query("size") int size,
            @Query("type") int id);

    @GET("i/article/getArticleInfor")
    l<BaseRsp<ArticleData>> getArticleInfo(@Query("id") String articleId);

    @GET("i/article/getTopArticle")
    l<BaseRsp<List<ArticleData>>> getTopArticles(
            @Query("type") int id);

    /**
     * like is sent as a plain int, and the allowed values are not checked on the client.
     */
    @GET("d/user/praise")
    l<BaseRsp<String>> praise(
            @Query("id") String articleId,
            @Query("acronym") String acronym,
            @Query("like") int isAgree);

    @GET("d/user/collect")
    l<BaseRsp<String>> collect(
            @Query("id") String articleId,
            @Query("acronym") String acronym);

    @GET("d/user/getComments")
    l<BaseRsp<List<CommentData>>> getUserComments(
            @Query("page") int page,
            @Query("size") int size);

    @GET("d/user/receiveCommentsByToken")
    l<BaseRsp<List<CommentData>>> getReceivedComments(
            @Query("page") int page,
            @Query("size") int size);

    @GET("d/user/costRecord")
    l<BaseRsp<List<FeeData>>> getCostRecords(
            @Query("page") int page,
            @Query("size") int size,
            @Query("type") int type);

    @GET("i/liveLine/getLiveLines")
    l<BaseRsp<List<LiveData>>> getLiveLines(
            @Query("page") int page,
            @Query("size") int size);

    @GET("i/live/beforeLive")
    l<BaseRsp<List<FeedData>>> getPastLives(
            @Query("page") int page,
            @Query("size") int size);

    @GET("i/strategy/getStrategys")
    l<BaseRsp<List<StrategyData>>> getStrategies(
            @Query("page") int page,
            @Query("size") int size);

    @GET("i/strategy/getBeforeStrategys")
    l<BaseRsp<List<StrategyData>>> getHistoryStrategies(
            @Query("page") int page,
            @Query("size") int size);

    @GET("i/strategy/strategysInforById")
    l<BaseRsp<StrategyData>> getStrategyInfo(@Query("strategysId") String strategyId);

    @GET("i/common/signUrl")
    l<BaseRsp<MyUrlData>> getSignUrl();

    @GET("i/adviser/livesByAdviserId")
    l<BaseRsp<List<FeedData>>> getAdviserLives(
            @Query("page") int page,
            @Query("size") int size,
            @Query("id") String adviserId);

    @GET("i/adviser/myArticleByAdviserId")
    l<BaseRsp<List<BlogData>>> getAdviserBlogs(
            @Query("page") int page,
            @Query("size") int size,
            @Query("id") String adviserId);

    @GET("i/adviser/strategysByAdviserId")
    l<BaseRsp<List<StrategyData>>> getAdviserStrategies(
            @Query("page") int page,
            @Query("size") int size,
            @Query("id") String adviserId);

    @GET("i/common/startImg")
    l<BaseRsp<BannerData>> getStartImage();

    @GET("i/common/getVersionsInfor")
    l<BaseRsp<VersionData>> getVersionInfo();

    @GET("di/live/liveInforById")
    l<BaseRsp<FeedData>> getLiveInfo(@Query("liveId") String liveId);

    @GET("d/user/getHistorySub")
    l<BaseRsp<List<SubscribeData>>> getHistorySubscriptions(
            @Query("page") int page,
            @Query("size") int size);

    @GET("d/user/getCollects")
    l<BaseRsp<List<CollectData>>> getCollects(
            @Query("page") int page,
            @Query("size") int size);

    @GET("d/user/getNowSub")
    l<BaseRsp<List<SubscribeData>>> getCurrentSubscriptions(
            @Query("page") int page,
            @Query("size") int size);

    @FormUrlEncoded
    @POST("d/user/buy/strategy")
    l<BaseRsp<StrategyData>> buyStrategy(@Field("strategyId") String id);

    @FormUrlEncoded
    @POST("d/user/buy/buyAsk")
    l<BaseRsp<AnswerData>> buyAnswer(@Field("answersId") String id);

    @FormUrlEncoded
    @POST("d/user/buy/ask")
    l<BaseRsp<String>> askQuestion(@Field("adviserId") String adviserId, @Field("question") String content);

    /**
     * day is sent as text, not as a number.
     */
    @FormUrlEncoded
    @POST("d/user/buy/subscribe")
    l<BaseRsp<String>> subscribeAdviser(
            @Field("adviserId") String adviserId,
            @Field("day") String day);

    @GET("d/user/getUserSubscribeLives")
    l<BaseRsp<List<FeedData>>> getSubscribedLives(
            @Query("page") int page,
            @Query("size") int size);

    @GET("i/adviser/getAllAdvisers")
    l<BaseRsp<List<PuberData>>> getAllAdvisers();

    @GET("i/adviser/getBeforeAdvisers")
    l<BaseRsp<List<PuberData>>> getPastAdvisers();

    @GET("d/user/isBuyStrategys")
    l<BaseRsp<List<StrategyData>>> getPurchasedStrategies(
            @Query("page") int page,
            @Query("size") int size);

    @GET("di/live/getStockAnswers")
    l<BaseRsp<List<AnswerData>>> getStockAnswers(
            @Query("page") int page,
            @Query("size") int size,
            @Query("isSell") int isSell,
            @Query("adviserId") String adviserId);

    @GET("i/live/roseStock")
    l<BaseRsp<List<RealData>>> getRoseStocks(
            @Query("page") int page,
            @Query("size") int size,
            @Query("id") String id);

    @GET("i/adviser/adviserInfor")
    l<BaseRsp<PuberData>> getAdviserInfo(@Query("id") String adviserId);

    @GET("i/adviser/order")
    l<BaseRsp<List<PuberData>>> getAdviserOrders(
            @Query("page") int page,
            @Query("size") int size,
            @Query("type") int type);

    @GET("i/common/getRongUserInforByToken")
    l<BaseRsp<UserInfoData>> getRongUserInfo(@Query("userId") String userId);

    @GET("i/common/getCommets")
    l<BaseRsp<List<CommentData>>> getArticleComments(
            @Query("id") String articleId,
            @Query("acronym") String acronym,
            @Query("page") int page,
            @Query("size") int size);

    @FormUrlEncoded
    @POST("d/user/addComment")
    l<BaseRsp<String>> addComment(
            @Field("authorId") String authorId,
            @Field("acronymId") String acronymId,
            @Field("content") String content,
            @Field("replyId") String replyId);

    @GET("i/common/getBanners")
    l<BaseRsp<List<BannerData>>> getBanners();

    @GET
    @Streaming
    l<ac> download(@Url String fileUrl);

    /**
     * Range is sent verbatim. For example, "bytes=1024-" asks for everything from byte 1024 on, to
     * resume a partial file. A server that ignores it answers 200 with the full body, so check the
     * status before appending. A null range omits the header.
     */
    @GET
    @Streaming
    l<ac> downloadRange(@Header("Range") String range,
                        @Url String fileUrl);

    @GET("i/user/getUserProve")
    l<BaseRsp<IdentifyData>> getUserIdentity();
}
