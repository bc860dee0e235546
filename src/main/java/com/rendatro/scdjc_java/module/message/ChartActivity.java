/*
 * Private chat screen built on the RongIM ConversationFragment. initExtras reads the title and
 * peer id from the launching Intent's URI, and setNavigationIcon shows that title. initViews
 * registers a portrait-click handler, and loadData attaches a conversation fragment pointed at the
 * peer.
 */
package com.rendatro.scdjc_java.module.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.base.BaseActivity;
import com.rendatro.scdjc_java.module.PuberActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class ChartActivity extends BaseActivity {
    private String title, targetId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chart;
    }

    @Override
    protected void initExtras() {
        // Needs an Intent whose data URI carries title and targetId query parameters; with no
        // data, getData() returns null and this throws.
        title = getIntent().getData().getQueryParameter("title");
        targetId = getIntent().getData().getQueryParameter("targetId");
    }

    @Override
    protected void setNavigationIcon() {
        super.setNavigationIcon();
        // Uses the title read in initExtras; before that runs the field is still null.
        toolbar.setTitle(title);
    }

    @Override
    protected void initViews() {
        /*
         * 1. 实现会话界面头像点击事件
         */
        RongIM.setConversationClickListener(new RongIM.ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId) {
                Log.e("onUserPortraitClick: ", targetId);
                Log.e("onUserPortraitClick: ", userInfo.getUserId());
                // targetId here is the callback parameter, shadowing the field; only a portrait
                // whose user id equals it opens PuberActivity, and puber_name is passed empty.
                if (targetId.equals(userInfo.getUserId())) {
                    Intent intent = new Intent(context, PuberActivity.class);
                    intent.putExtra("puber_id", targetId);
                    intent.putExtra("puber_name", "");
                    context.startActivity(intent);
                }
                // Every callback returns false, leaving each event unconsumed.
                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {

                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {

                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {

                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {

                return false;
            }
        });
    }

    @Override
    protected void loadData() {
        addConversationFragment(Conversation.ConversationType.PRIVATE, targetId);
    }

    private void addConversationFragment(Conversation.ConversationType conversationType, String targetId) {
        ConversationFragment fragment = new ConversationFragment();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(conversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId).build();

        fragment.setUri(uri);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.rong_content, fragment);
        transaction.commit();
    }
}
