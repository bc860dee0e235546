/*
 * Thin layer over ApiService: each method forwards its arguments to one service call and returns
 * the resulting Observable of a BaseRsp wrapper. Most paged list methods pass the page followed by
 * a fixed 15, while getRealTimeList passes 20 and an empty string. Some methods reorder their
 * arguments before forwarding, so a change to a signature must follow the service's order, not
 * this class's.
 */
package com.rendatro.scdjc_java.net.helper;

import com.rendatro.scdjc_java.app.ApiService;
import com.rendatro.scdjc_java.bean.AnswerData;
import com.rendatro.scdjc_java.bean.ArticleData;
import com.rendatro.scdjc_java.bean.BannerData;
import com.rendatro.scdjc_java.bean.BaseRsp;
import com.rendatro.scdjc_java.bean.BlogData;
import com.rendatro.scdjc_java.bean.CollectData;
import com.rendatro.scdjc_java.bean.CommentData;
import com.rendatro.scdjc_java.bean.FeeData;
import com.rendatro.scdjc_java.bean.FeedData;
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
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Retrofit辅助类
 */

public class RetrofitHelper {
    /**
     * Supplied by the caller; every request in this class goes through this one service.
     */
    private final ApiService appService;

    public RetrofitHelper(ApiService appService) {
        this.appService = appService;
    }

    /*登录*/
    public Observable<BaseRsp<LoginData>> login(String username, String password, String deviceId) {
        // Passes username, password and deviceId to login in the same order.
        return appService.login(username, password, deviceId);
    }

    /*注册*/
    public Observable<BaseRsp<String>> register(String phone, String password, String code) {
        // Forwards phone, password and code to register in the same order.
        return appService.register(phone, password, code);
    }

    /*重置密码*/
    public Observable<BaseRsp<String>> resetPassword(String verifyPhone, String password, String verifyCode) {
        // The service takes the code before the new password.
        return appService.resetPassword(verifyPhone, verifyCode, password);
    }

    /*获取重置密码code*/
    public Observable<BaseRsp<String>> getResetCode(String verifyPhone) {
        // Forwards the phone to sendResetPasswordCode.
        return appService.sendResetPasswordCode(verifyPhone);
    }

    /**
     * The old password goes first, then the new one, to changePassword.
     */
    public Observable<BaseRsp<String>> modifyPassword(String oldPassword, String newPassword) {
        return appService.changePassword(oldPassword, newPassword);
    }

    /**
     * Only the new username is sent, through modifyUserInfo; the reply carries LoginData.
     */
    public Observable<BaseRsp<LoginData>> updateName(String username) {
        return appService.modifyUserInfo(username);
    }

    /**
     * The multipart part is built by the caller and passed as is to uploadHeadImg.
     */
    public Observable<BaseRsp<LoginData>> updateAvatar(MultipartBody.Part body) {
        return appService.uploadHeadImg(body);
    }

    /*首页文件全部*/
    public Observable<BaseRsp<List<FeedData>>> getFeedList(int page, String puberId) {
        // Inserts 15 between page and puberId for getAdviserLives.
        return appService.getAdviserLives(page, 15, puberId);
    }

    /*用户雷达列表*/
    public Observable<BaseRsp<List<BlogData>>> getPuberBlogList(String puberId, int page) {
        // Argument order changes: puberId comes first here but last in getAdviserBlogs, after page
        // and 15.
        return appService.getAdviserBlogs(page, 15, puberId);
    }

    public Observable<BaseRsp<List<FeedData>>> getMyFeedList(int page) {
        // Sends page and 15 to getSubscribedLives.
        return appService.getSubscribedLives(page, 15);
    }

    /*首页我的订阅*/
    public Observable<BaseRsp<List<FeedData>>> getHomeFeedList(int page) {
        // Sends page and 15 to getPastLives.
        return appService.getPastLives(page, 15);
    }

    /*点赞/取消点赞*/
    public Observable<BaseRsp<String>> thumb(String id, String type, int flag) {
        // The service result is debounced by 300 ms before it is returned; other calls return
        // the service result as is.
        return appService.praise(id, type, flag).debounce(300L, TimeUnit.MILLISECONDS);
    }

    /*订阅详情*/
    public Observable<BaseRsp<FeedData>> getFeedDetail(String feedId) {
        // Forwards the feed id to getLiveInfo.
        return appService.getLiveInfo(feedId);
    }

    /*订阅评论列表*/
    public Observable<BaseRsp<List<CommentData>>> getCommentList(String id, String type, int page) {
        // Keeps id and type first, then page and 15, for getArticleComments.
        return appService.getArticleComments(id, type, page, 15);
    }

    /*收藏*/
    public Observable<BaseRsp<String>> collect(String id, String type) {
        // Forwards id and type to collect in the same order.
        return appService.collect(id, type);
    }

    /*实时军情*/
    public Observable<BaseRsp<List<RealData>>> getRealTimeList(int page) {
        // Passes 20 and an empty string after the page, where most lists pass 15.
        return appService.getRoseStocks(page, 20, "");
    }

    /*用户信息*/
    public Observable<BaseRsp<LoginData>> getUserInfo() {
        // Takes no arguments; getCustomerInfo replies with the user as LoginData.
        return appService.getCustomerInfo();
    }

    /*订阅链接*/
    public Observable<BaseRsp<MyUrlData>> getMyUrl() {
        // Calls getSignUrl with no arguments.
        return appService.getSignUrl();
    }

    /*获取全部历史订阅*/
    public Observable<BaseRsp<List<SubscribeData>>> getHistorySubscribe(int page) {
        // Sends page and 15 to getHistorySubscriptions.
        return appService.getHistorySubscriptions(page, 15);
    }

    /*我的订阅*/
    public Observable<BaseRsp<List<SubscribeData>>> getMySubscribe(int page) {
        // Sends page and 15 to getCurrentSubscriptions.
        return appService.getCurrentSubscriptions(page, 15);
    }

    /*充值记录*/
    public Observable<BaseRsp<List<FeeData>>> getFeeHistory(int page, int type) {
        // Inserts 15 between page and type for getCostRecords.
        return appService.getCostRecords(page, 15, type);
    }

    /*支付宝下单*/
    public Observable<BaseRsp<OrderData>> getALiPayOrder(int amount) {
        // Forwards the amount as an int to createAddMoneyOrder.
        return appService.createAddMoneyOrder(amount);
    }

    /*支付宝结算*/
    public Observable<BaseRsp<String>> getALiPayResult(String out_trade_no) {
        // Forwards out_trade_no to checkPaySuccess.
        return appService.checkPaySuccess(out_trade_no);
    }

    /*答案列表*/
    public Observable<BaseRsp<List<AnswerData>>> getAnswerList(int page, int type, String puber) {
        // type is sent as isSell; size 15 goes between page and type, puber last.
        return appService.getStockAnswers(page, 15, type, puber);
    }

    /*购买答案*/
    public Observable<BaseRsp<AnswerData>> buyAnswer(String answer_id) {
        // Forwards answer_id to buyAnswer.
        return appService.buyAnswer(answer_id);
    }

    /*提问*/
    public Observable<BaseRsp<String>> question(String puber_id, String content) {
        // Forwards puber_id, then content, to askQuestion.
        return appService.askQuestion(puber_id, content);
    }

    /*我的收藏列表*/
    public Observable<BaseRsp<List<CollectData>>> getCollect(int page) {
        // Sends page and 15 to getCollects.
        return appService.getCollects(page, 15);
    }

    /*系统消息列表*/
    public Observable<BaseRsp<List<SystemNewsData>>> getSystemNews(int page) {
        // Sends page and 15 to getSystemMessages.
        return appService.getSystemMessages(page, 15);
    }

    /*我的评论列表*/
    public Observable<BaseRsp<List<CommentData>>> getMyComment(int page) {
        // Sends page and 15 to getUserComments.
        return appService.getUserComments(page, 15);
    }

    /*收到的评论列表*/
    public Observable<BaseRsp<List<CommentData>>> getReceiveComment(int page) {
        // Sends page and 15 to getReceivedComments.
        return appService.getReceivedComments(page, 15);
    }

    /*检测版本*/
    public Observable<BaseRsp<VersionData>> getVersion() {
        // Calls getVersionInfo with no arguments.
        return appService.getVersionInfo();
    }

    /*直播列表*/
    public Observable<BaseRsp<List<LiveData>>> getLiveList(int page) {
        // Sends page and 15 to getLiveLines.
        return appService.getLiveLines(page, 15);
    }

    /*文章列表*/
    public Observable<BaseRsp<List<ArticleData>>> getArticle(int page, int type) {
        // Inserts 15 between page and type for getArticles.
        return appService.getArticles(page, 15, type);
    }

    /*文章列表banner*/
    public Observable<BaseRsp<List<ArticleData>>> getArticleBanner(int type) {
        // Sends only the type to getTopArticles, with no page.
        return appService.getTopArticles(type);
    }

    /*创作者信息*/
    public Observable<BaseRsp<PuberData>> getPuberDetail(String puber_id) {
        // Forwards puber_id to getAdviserInfo.
        return appService.getAdviserInfo(puber_id);
    }

    /*订阅创作者*/
    public Observable<BaseRsp<String>> subscribe(String puber_id, String type) {
        // Forwards puber_id and type to subscribeAdviser in the same order.
        return appService.subscribeAdviser(puber_id, type);
    }

    /*订阅雷达全部*/
    public Observable<BaseRsp<List<BlogData>>> getHomeBlogList(int size) {
        // 10 is the article type.
        return appService.getPastArticles(size, 10);
    }

    /*策略全部*/
    public Observable<BaseRsp<List<StrategyData>>> getHomeStrategyList(int page) {
        // Sends page and 15 to getHistoryStrategies.
        return appService.getHistoryStrategies(page, 15);
    }

    /*首页banner列表*/
    public Observable<BaseRsp<List<BannerData>>> getHomeBanner() {
        // Calls getBanners with no arguments.
        return appService.getBanners();
    }

    /*推荐创作者*/
    public Observable<BaseRsp<List<PuberData>>> getPuberList() {
        // Calls getPastAdvisers with no arguments.
        return appService.getPastAdvisers();
    }

    /*全部创作者*/
    public Observable<BaseRsp<List<PuberData>>> getAllPuberList() {
        // Calls getAllAdvisers with no arguments.
        return appService.getAllAdvisers();
    }

    /*购买策略*/
    public Observable<BaseRsp<StrategyData>> buyStrategy(String id) {
        // Forwards the strategy id to buyStrategy.
        return appService.buyStrategy(id);
    }

    /*获取全部策略*/
    public Observable<BaseRsp<List<StrategyData>>> getAllStrategyList(int page) {
        // Sends page and 15 to getStrategies.
        return appService.getStrategies(page, 15);
    }

    /*获取创作者策略*/
    public Observable<BaseRsp<List<StrategyData>>> getPuberStrategyList(int page, String id) {
        // Inserts 15 between page and id for getAdviserStrategies.
        return appService.getAdviserStrategies(page, 15, id);
    }

    /*订阅页我的购买*/
    public Observable<BaseRsp<List<StrategyData>>> getBuyStrategyList(int page) {
        // Sends page and 15 to getPurchasedStrategies.
        return appService.getPurchasedStrategies(page, 15);
    }

    /*策略详情*/
    public Observable<BaseRsp<StrategyData>> getStrategyDetail(String id) {
        // Forwards the id to getStrategyInfo.
        return appService.getStrategyInfo(id);
    }

    /*文章详情*/
    public Observable<BaseRsp<ArticleData>> getArticleDetail(String id) {
        // Forwards the id to getArticleInfo.
        return appService.getArticleInfo(id);
    }

    /*获取消息*/
    public Observable<BaseRsp<MessageData>> getMessage() {
        // Calls getNewMessageCount with no arguments; the reply is a MessageData.
        return appService.getNewMessageCount();
    }

    /*用户信息*/
    public Observable<BaseRsp<UserInfoData>> getUserInfoById(String userId) {
        // Forwards userId to getRongUserInfo.
        return appService.getRongUserInfo(userId);
    }

    /*验证手机号*/
    public Observable<BaseRsp<RspDto.FlowDto>> verifyPhone(String code, String phone) {
        // Passes code before phone, the same order as this method's parameters.
        return appService.verifyNumber(code, phone);
    }

    /*上传信息*/
    public Observable<BaseRsp<String>> postInfo(RequestBody body) {
        // The request body is built by the caller and passed as is to submitUserInfo.
        return appService.submitUserInfo(body);
    }
}
