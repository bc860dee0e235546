// Stand-in for the RongIM chat SDK entry point (io.rong.imkit.RongIM): no server, state kept in memory.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM instance = new RongIM();
    private static UserInfoProvider userInfoProvider;
    private static boolean cacheUserInfo;
    private static ConversationClickListener conversationClickListener;
    private static final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private static final List<Runnable> userInfoObservers = new ArrayList<>();

    /** 替身无服务器：初始化只清空内存中的状态（每次应用启动重来）。 */
    public static void init(Context context) {
        userInfoProvider = null;
        conversationClickListener = null;
        userInfoCache.clear();
        userInfoObservers.clear();
    }

    public static RongIM getInstance() {
        return instance;
    }

    /** 非空 token 连接成功（以 token 作用户 id），空 token 视为无效；回调在主线程。 */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(token)) {
                callback.onTokenIncorrect();
            } else {
                callback.onSuccess(token);
            }
        });
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public static ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public void addUnReadMessageCountChangedObserver(final IUnReadMessageObserver observer, Conversation.ConversationType... conversationTypes) {
        // 无服务器，也就没有未读消息：添加时告知当前未读数 0
        new Handler(Looper.getMainLooper()).post(() -> observer.onCountChanged(0));
    }

    /** 添加时并未保存观察者，这里无可移除。 */
    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
        for (Runnable observer : new ArrayList<>(userInfoObservers)) {
            observer.run();
        }
    }

    /** 会话界面在此等用户信息：refreshUserInfoCache 缓存新信息后告诉它们。 */
    public static void observeUserInfo(Runnable observer, boolean observe) {
        if (observe) {
            userInfoObservers.add(observer);
        } else {
            userInfoObservers.remove(observer);
        }
    }

    /** 先查缓存，没有则问 UserInfoProvider（它可稍后用 refreshUserInfoCache 补上）。 */
    public UserInfo getUserInfo(String userId) {
        UserInfo userInfo = userInfoCache.get(userId);
        if (userInfo == null && userInfoProvider != null) {
            userInfo = userInfoProvider.getUserInfo(userId);
            if (userInfo != null && cacheUserInfo) {
                userInfoCache.put(userId, userInfo);
            }
        }
        return userInfo;
    }

    /** 打开 rong://<包名>/conversation/private?targetId=..&title=.. ，由清单交给会话界面。 */
    public void startPrivateChat(Context context, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        context.startActivity(intent);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }
}
