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

import io.reactivex.l;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Retrofit辅助类
 */

public class RetrofitHelper {
    /**
     * Every method only forwards to this service. The helper fixes page sizes and reorders
     * arguments, so callers never pass a page size.
     */
    private final ApiService appService;

    public RetrofitHelper(ApiService appService) {
        this.appService = appService;
    }

    /*登录*/
    public l<BaseRsp<LoginData>> login(String username, String password, String deviceId) {
        return appService.login(username, password, deviceId);
    }

    /*注册*/
    public l<BaseRsp<String>> register(String phone, String verifyPhone, String password) {
        return appService.register(phone, verifyPhone, password);
    }

    /*重置密码*/
    public l<BaseRsp<String>> resetPassword(String verifyPhone, String verifyCode, String password) {
        // The service takes password before verifyCode, the reverse of this method's parameters;
        // keep the order when editing.
        return appService.resetPassword(verifyPhone, password, verifyCode);
    }

    /*获取重置密码code*/
    public l<BaseRsp<String>> getResetCode(String verifyPhone) {
        return appService.getResetCode(verifyPhone);
    }

    public l<BaseRsp<String>> modifyPassword(String oldPassword, String newPassword) {
        return appService.modifyPassword(oldPassword, newPassword);
    }

    public l<BaseRsp<LoginData>> updateName(String username) {
        return appService.updateName(username);
    }

    public l<BaseRsp<LoginData>> updateAvatar(MultipartBody.Part body) {
        return appService.updateAvatar(body);
    }

    /*首页文件全部*/
    public l<BaseRsp<List<FeedData>>> getFeedList(int page, String puberId) {
        // List endpoints here use a page size of 15 unless noted otherwise.
        return appService.getFeedList(page, 15, puberId);
    }

    /*用户雷达列表*/
    public l<BaseRsp<List<BlogData>>> getPuberBlogList(String puberId, int page) {
        // Callers pass puberId first, but the service expects page, size, then puberId.
        return appService.getPuberBlogList(page, 15, puberId);
    }

    public l<BaseRsp<List<FeedData>>> getMyFeedList(int page) {
        return appService.getMyFeedList(page, 15);
    }

    /*首页我的订阅*/
    public l<BaseRsp<List<FeedData>>> getHomeFeedList(int page) {
        return appService.getHomeFeedList(page, 15);
    }

    /*点赞/取消点赞*/
    public l<BaseRsp<String>> thumb(String id, String type, int flag) {
        // The service result is passed to a with 300 ms before it is returned; other calls return
        // the service result as is.
        return appService.thumb(id, type, flag).a(300L, TimeUnit.MILLISECONDS);
    }

    /*订阅详情*/
    public l<BaseRsp<FeedData>> getFeedDetail(String feedId) {
        return appService.getFeedDetail(feedId);
    }

    /*订阅评论列表*/
    public l<BaseRsp<List<CommentData>>> getCommentList(String id, String type, int page) {
        return appService.getCommentList(id, type, page, 15);
    }

    /*收藏*/
    public l<BaseRsp<String>> collect(String id, String type) {
        return appService.collect(id, type);
    }

    /*实时军情*/
    public l<BaseRsp<List<RealData>>> getRealTimeList(int page) {
        // Real-time items use a page size of 20, and the third argument is always an empty string
        // here.
        return appService.getRealTimeList(page, 20, "");
    }

    /*用户信息*/
    public l<BaseRsp<LoginData>> getUserInfo() {
        return appService.getUserInfo();
    }

    /*订阅链接*/
    public l<BaseRsp<MyUrlData>> getMyUrl() {
        return appService.getMyUrl();
    }

    /*获取全部历史订阅*/
    public l<BaseRsp<List<SubscribeData>>> getHistorySubscribe(int page) {
        return appService.getHistorySubscribe(page, 15);
    }

    /*我的订阅*/
    public l<BaseRsp<List<SubscribeData>>> getMySubscribe(int page) {
        return appService.getMySubscribe(page, 15);
    }

    /*充值记录*/
    public l<BaseRsp<List<FeeData>>> getFeeHistory(int type, int page) {
        // For this service the page size comes before the page number, unlike most list calls.
        return appService.getFeeHistory(type, 15, page);
    }

    /*支付宝下单*/
    public l<BaseRsp<OrderData>> getALiPayOrder(int amount) {
        return appService.getALiPayOrder(amount);
    }

    /*支付宝结算*/
    public l<BaseRsp<String>> getALiPayResult(String out_trade_no) {
        return appService.getALiPayResult(out_trade_no);
    }

    /*答案列表*/
    public l<BaseRsp<List<AnswerData>>> getAnswerList(int type, int page, String puber) {
        // Size 15 is passed before page; puber goes last.
        return appService.getAnswerList(type, 15, page, puber);
    }

    /*购买答案*/
    public l<BaseRsp<AnswerData>> buyAnswer(String answer_id) {
        return appService.buyAnswer(answer_id);
    }

    /*提问*/
    public l<BaseRsp<String>> question(String content, String puber_id) {
        return appService.question(content, puber_id);
    }

    /*我的收藏列表*/
    public l<BaseRsp<List<CollectData>>> getCollect(int page) {
        return appService.getCollect(page, 15);
    }

    /*系统消息列表*/
    public l<BaseRsp<List<SystemNewsData>>> getSystemNews(int page) {
        return appService.getSystemNews(page, 15);
    }

    /*我的评论列表*/
    public l<BaseRsp<List<CommentData>>> getMyComment(int page) {
        return appService.getMyComment(page, 15);
    }

    /*收到的评论列表*/
    public l<BaseRsp<List<CommentData>>> getReceiveComment(int page) {
        return appService.getReceiveComment(page, 15);
    }

    /*检测版本*/
    public l<BaseRsp<VersionData>> getVersion() {
        return appService.getVersion();
    }

    /*直播列表*/
    public l<BaseRsp<List<LiveData>>> getLiveList(int page) {
        return appService.getLiveList(page, 15);
    }

    /*文章列表*/
    public l<BaseRsp<List<ArticleData>>> getArticle(int type, int page) {
        // Same order as getFeeHistory: type, size 15, then page.
        return appService.getArticle(type, 15, page);
    }

    /*文章列表banner*/
    public l<BaseRsp<List<ArticleData>>> getArticleBanner(int page) {
        // Only the page is sent; the page size is set by the service.
        return appService.getArticleBanner(page);
    }

    /*创作者信息*/
    public l<BaseRsp<PuberData>> getPuberDetail(String puber_id) {
        return appService.getPuberDetail(puber_id);
    }

    /*订阅创作者*/
    public l<BaseRsp<String>> subscribe(String puber_id, String type) {
        return appService.subscribe(puber_id, type);
    }

    /*订阅雷达全部*/
    public l<BaseRsp<List<BlogData>>> getHomeBlogList(int page) {
        // Uses a page size of 10, unlike the other list calls.
        return appService.getHomeBlogList(page, 10);
    }

    /*策略全部*/
    public l<BaseRsp<List<StrategyData>>> getHomeStrategyList(int page) {
        return appService.getHomeStrategyList(page, 15);
    }

    /*首页banner列表*/
    public l<BaseRsp<List<BannerData>>> getHomeBanner() {
        return appService.getHomeBanner();
    }

    /*推荐创作者*/
    public l<BaseRsp<List<PuberData>>> getPuberList() {
        return appService.getPuberList();
    }

    /*全部创作者*/
    public l<BaseRsp<List<PuberData>>> getAllPuberList() {
        return appService.getAllPuberList();
    }

    /*购买策略*/
    public l<BaseRsp<StrategyData>> buyStrategy(String id) {
        return appService.buyStrategy(id);
    }

    /*获取全部策略*/
    public l<BaseRsp<List<StrategyData>>> getAllStrategyList(int page) {
        return appService.getAllStrategyList(page, 15);
    }

    /*获取创作者策略*/
    public l<BaseRsp<List<StrategyData>>> getPuberStrategyList(int page, String id) {
        // The page size sits between page and the creator id.
        return appService.getPuberStrategyList(page, 15, id);
    }

    /*订阅页我的购买*/
    public l<BaseRsp<List<StrategyData>>> getBuyStrategyList(int page) {
        return appService.getBuyStrategyList(page, 15);
    }

    /*策略详情*/
    public l<BaseRsp<StrategyData>> getStrategyDetail(String id) {
        return appService.getStrategyDetail(id);
    }

    /*文章详情*/
    public l<BaseRsp<ArticleData>> getArticleDetail(String id) {
        return appService.getArticleDetail(id);
    }

    /*获取消息*/
    public l<BaseRsp<MessageData>> getMessage() {
        return appService.getMessage();
    }

    /*用户信息*/
    public l<BaseRsp<UserInfoData>> getUserInfoById(String userId) {
        return appService.getUserInfoById(userId);
    }

    /*验证手机号*/
    public l<BaseRsp<RspDto.FlowDto>> verifyPhone(String phone, String code) {
        return appService.verifyPhone(phone, code);
    }

    /*上传信息*/
    public l<BaseRsp<String>> postInfo(RequestBody body) {
        return appService.postInfo(body);
    }
}
