// Stand-in for the RongIM conversation screen fragment: a plain view showing the chat target; tapping it is a portrait tap.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class ConversationFragment extends Fragment {
    private Uri uri;
    private TextView tvTarget;
    private final Runnable showTarget = () -> tvTarget.setText(targetUserInfo().getName());

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tvTarget = new TextView(inflater.getContext());
        tvTarget.setGravity(Gravity.CENTER);
        tvTarget.setOnClickListener(v -> {
            RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
            if (listener != null) {
                listener.onUserPortraitClick(v.getContext(), getConversationType(), targetUserInfo(), getTargetId());
            }
        });
        RongIM.observeUserInfo(showTarget, true);
        return tvTarget;
    }

    @Override
    public void onResume() {
        super.onResume();
        showTarget.run();
    }

    @Override
    public void onDestroyView() {
        RongIM.observeUserInfo(showTarget, false);
        super.onDestroyView();
    }

    private String getTargetId() {
        return uri == null ? null : uri.getQueryParameter("targetId");
    }

    private Conversation.ConversationType getConversationType() {
        String name = uri == null ? null : uri.getLastPathSegment();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (type.getName().equals(name)) {
                return type;
            }
        }
        return Conversation.ConversationType.PRIVATE;
    }

    private UserInfo targetUserInfo() {
        UserInfo userInfo = RongIM.getInstance().getUserInfo(getTargetId());
        return userInfo != null ? userInfo : new UserInfo(getTargetId(), getTargetId(), null);
    }
}
