// Stand-in for the app's REST server (test sources only): the JSON shapes it answers with.
// Each class mirrors a bean of src/main/java/com/rendatro/scdjc_java/bean with the same field
// names, the ones the app reads; Strings default to "" because the app's adapters call
// isEmpty()/equals() on them.
// Fields marked @Internal are read from seed.json but never sent to the app.
package com.rendatro.scdjc_java.server;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Beans {
    private Beans() {
    }

    /** Server-side field: loaded from the seed, left out of every answer. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Internal {
    }

    /** bean/BaseRsp */
    public static class Rsp {
        public int status;
        public String message;
        public Object data;

        Rsp(int status, String message, Object data) {
            this.status = status;
            this.message = message;
            this.data = data;
        }
    }

    /** bean/ArticleData ("ar") */
    public static class Article {
        public String id = "", sourceName = "", title = "", articleIntro = "", content = "", files = "",
                creTime = "", commentNum = "0", browseNum = "0", authorId = "";
        public int isCollect;
        @Internal public int type;
        @Internal public boolean top;
    }

    /** bean/BlogData: the article list shape of the "before" and adviser lists */
    public static class Blog {
        public String id = "", title = "", creTime = "", sourceName = "", browseNum = "0", files = "";
    }

    /** bean/FeedData: a live post ("lv") */
    public static class Feed {
        public String id = "", content = "", creTime = "";
        public int browseNum, shareNum, likeNum;
        public String files = "";
        public int isSecret, isTop;
        public String acronym = "lv", headImg = "", authorId = "", authorName = "";
        public int isLike, isSubscribe, isCollect;
        public List<Comment> comments = new ArrayList<>();
        @Internal public boolean select;
    }

    /** bean/LiveData: a 7x24 live line */
    public static class LiveLine {
        public String content = "", browseNum = "0", creTime = "";
        public int isFocus;
    }

    /** bean/RealData: a real-time alert */
    public static class Real {
        public String uid = "", type = "", riseModel = "", time = "", stockName = "", stockCode = "", riseRate = "",
                headImg = "", name = "";
    }

    /** bean/StrategyData ("st") */
    public static class Strategy {
        public String id = "", title = "", articleIntro = "", typeName = "", headImg = "", content = "", files = "",
                creTime = "";
        public int commentNum;
        public String authorName = "", costMoney = "0", giveDay = "0", uid = "";
        public int isSell;
        @Internal public boolean select;
    }

    /** bean/BannerData (banners and the splash image) */
    public static class Banner {
        public String id = "", imgPath = "", adPath = "";
    }

    /** bean/PuberData: an adviser */
    public static class Puber {
        public String id = "", intro = "", hint = "", unitCustomPrice = "0";
        public int unitOrderPrice;
        public String customNum = "0", orderNum = "0", liveNums = "0", aPracticeNum = "", aFans = "0",
                answersNums = "0", answersPrice = "0";
        public User tUser = new User();
        @Internal public boolean recommended;

        public static class User {
            public String realName = "", uName = "", headImg = "";
        }
    }

    /** bean/AnswerData: a question to an adviser and its answer */
    public static class Answer {
        public String id = "", receiveUser = "", sendUser = "", question = "", answers = "", isAnswer = "0",
                costPrice = "0", isSell = "0", creTime = "", uId = "", uName = "", headImg = "";
    }

    /** bean/CommentData */
    public static class Comment {
        public String id = "", sender = "", receiver = "", intro = "", creTime = "", content = "", replyId = "",
                acronym = "", authorId = "", authorName = "", receiveUser = "", sendUser = "", senderImg = "",
                headImg = "", wzId = "";
    }

    /** bean/CollectData */
    public static class Collect {
        public String articleId = "", intro = "", source = "", files = "", acronym = "", uName = "", headImg = "",
                lookTime = "";
    }

    /** bean/FeeData: type "1" recharge (costMoney > 0), "-1" consume (costMoney < 0) */
    public static class Fee {
        public String id = "", costMoney = "0", costName = "", type = "", consumerTime = "";
        /** Seed only: when set, the record is dated this many days before the server (re)started. */
        @Internal public int daysAgo = -1;
    }

    /** bean/SubscribeData: type "1" 积分订阅, "2" 策略赠送 */
    public static class Subscribe {
        public String creTime = "", subAdviser = "", type = "1", typeName = "", spendMoney = "0", startTime = "",
                endTime = "", day = "0", uName = "", uImg = "";
        @Internal public long startMillis, endMillis;
        /** Seed only: the subscription started this many days before the server (re)started. */
        @Internal public int startDaysAgo;
    }

    /** bean/SystemNewsData */
    public static class SystemNews {
        public String id = "", content = "", title = "", creTime = "";
    }

    /** bean/OrderData: a recharge order */
    public static class Order {
        public String outTradeNo = "", body = "";
        @Internal public String userId = "";
        @Internal public int money;
        @Internal public boolean paid;
    }

    /** bean/VersionData */
    public static class Version {
        public String url = "", versionsNum = "1";
        public int forceUpdate;
        public String infor = "";
    }

    /** bean/IdentifyData: state 0 none, 100 pending, 101 passed, -1 refused */
    public static class Identify {
        public String idCard = "", name = "", beforImg = "", laterImg = "";
        public int state;
    }

    /** bean/LoginData */
    public static class Login {
        public String id = "", headImg = "", name = "";
        public int proveState;
        public String uMoney = "0", account = "", phoneNum = "", token = "", ryToken = "";
    }

    /** bean/MessageData */
    public static class Message {
        public int commentNum, systemMsgNum;
    }

    /** bean/UserInfoData (RongIM user info) */
    public static class UserInfo {
        public String headImg = "", uName = "";
    }

    /** bean/MyUrlData */
    public static class MyUrl {
        public String signOrderUrl = "", contractUrl = "";
    }

    /** bean/RspDto.FlowDto: one signing flow, keyed by phone; id is the order label */
    public static class Flow {
        public String id = "";
        public List<Module> signModuleDTOS = new ArrayList<>();
        @Internal public SubmitReq info;
        @Internal public int score = -1;
        @Internal public Sign sign;
    }

    /** bean/Module */
    public static class Module {
        public String moduleName = "";
        public int isSubmitted;
        public List<Field> fieldSet = new ArrayList<>();
        /** Seed only: the module a request marks submitted ("info", "answers", or "" = by signing). */
        @Internal public String submittedBy = "";
    }

    /** bean/Module.Field */
    public static class Field {
        public String name = "", json = "";
    }

    /** bean/RspDto.Question; answerId stays null until the app sets the chosen one */
    public static class Question {
        public String questionId = "", content = "", answerId, typeName = "";
        public List<Choice> answers = new ArrayList<>();
    }

    /** bean/RspDto.Answer */
    public static class Choice {
        public String answerId = "", content = "";
        @Internal public int score;
    }

    /** bean/RspDto.Sign */
    public static class Sign {
        public String coustomer = "", riskGrade = "", riskTolerance = "";
    }

    /** bean/ReqDto.SubmitReq: the JSON body of the signing-flow posts */
    public static class SubmitReq {
        public String orderId, name, idCard, sex, education, job, badRecord, sign;
        public List<Question> questions;
    }

    /** An account (the seed's "users"); never sent as is. */
    public static class User {
        public String id = "", account = "", password = "", name = "", headImg = "", phoneNum = "";
        public int balance;
        public Identify identity = new Identify();
        /** "lv301", "ar201": what the user likes. */
        public Set<String> likes = new HashSet<>();
        /** Collected items, newest first. */
        public List<Collect> collects = new ArrayList<>();
        /** Bought strategies ("st601") and answers ("an806"). */
        public Set<String> purchases = new HashSet<>();
        public List<Subscribe> subscriptions = new ArrayList<>();
        /** Fee records, newest first. */
        public List<Fee> fees = new ArrayList<>();
        public String pendingPhone = "";
        public long readSystemUpTo, readCommentsUpTo;
    }

    /** The whole seed file (stubs/server/seed.json). */
    public static class Seed {
        public List<User> users = new ArrayList<>();
        public Map<String, Puber.User> people = new LinkedHashMap<>();
        public List<Puber> advisers = new ArrayList<>();
        public List<Article> articles = new ArrayList<>();
        public List<Feed> lives = new ArrayList<>();
        public List<LiveLine> liveLines = new ArrayList<>();
        public List<Real> reals = new ArrayList<>();
        public List<Strategy> strategies = new ArrayList<>();
        public List<Banner> banners = new ArrayList<>();
        public Banner splash = new Banner();
        public List<Answer> answers = new ArrayList<>();
        public List<Comment> comments = new ArrayList<>();
        public List<SystemNews> systemMessages = new ArrayList<>();
        public Version version = new Version();
        public List<Module> flowModules = new ArrayList<>();
        public List<Question> questions = new ArrayList<>();
        public Map<String, String> pages = new LinkedHashMap<>();
    }
}
