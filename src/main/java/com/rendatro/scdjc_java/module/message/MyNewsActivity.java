/*
 * Message centre screen with unread badges for system messages and comments, plus a RongIM
 * conversation list. Badge counts come from the SpUtils keys system_news and comment_news. They
 * are read in initViews and again in onResume, so they refresh each time the screen returns to the
 * foreground. Tapping one of three rows opens the matching list screen.
 */
package com.rendatro.scdjc_java.module.message;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.base.BaseActivity;
import com.rendatro.scdjc_java.util.SpUtils;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

public class MyNewsActivity extends BaseActivity {

    @BindView(R.id.tv_system_num)
    TextView tvSystemNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_news;
    }

    @Override
    protected void setNavigationIcon() {
        super.setNavigationIcon();
        toolbar.setTitle(getString(R.string.my_news_title));
    }

    @Override
    protected void initViews() {
        refreshUnreadCount();
        initConversationList();
    }

    /**
     * 刷新系统消息和评论的未读数
     */
    private void refreshUnreadCount() {
        int systemCount = SpUtils.getDefaultInstance().getInt("system_news");
        int commentCount = SpUtils.getDefaultInstance().getInt("comment_news");

        // Only positive counts show: 3 displays "3", while 0 hides the badge with GONE so it takes
        // no space.
        if (systemCount > 0) {
            tvSystemNum.setVisibility(View.VISIBLE);
            tvSystemNum.setText(systemCount + "");
        } else {
            tvSystemNum.setVisibility(View.GONE);
        }
        if (commentCount > 0) {
            tvCommentNum.setVisibility(View.VISIBLE);
            tvCommentNum.setText(commentCount + "");
        } else {
            tvCommentNum.setVisibility(View.GONE);
        }
    }

    private void initConversationList() {
        // The fragment must be declared in this layout under conversationlist; otherwise the
        // lookup yields null and the next line throws.
        ConversationListFragment fragment = (ConversationListFragment) getSupportFragmentManager().findFragmentById(R.id.conversationlist);
        fragment.getActivity();
        // The fragment reads its display settings from this URI, which has one true/false query
        // parameter per conversation type.
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")//设置群组会话聚合显示
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//设置讨论组会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//设置系统会话非聚合显示
                .build();
        fragment.setUri(uri);

    }

    @OnClick({R.id.layout_system, R.id.layout_my_comment, R.id.layout_teacher_comment})
    public void onViewClicked(View view) {
        // Opens SystemsNewsActivity, MyCommentActivity or ReceiveCommentActivity depending on the
        // tapped row.
        switch (view.getId()) {
            case R.id.layout_system:
                startActivity(new Intent(this, SystemsNewsActivity.class));
                break;
            case R.id.layout_my_comment:
                startActivity(new Intent(this, MyCommentActivity.class));
                break;
            case R.id.layout_teacher_comment:
                startActivity(new Intent(this, ReceiveCommentActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the counts so badges update after returning from another screen.
        refreshUnreadCount();
    }

}
