// Stand-in for the RongIM conversation list fragment: no server, so a plain empty text.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ConversationListFragment extends Fragment {

    /**
     * Ignored; RongIM's list reads from this Uri which conversation types to show.
     */
    public void setUri(Uri uri) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView tvEmpty = new TextView(inflater.getContext());
        tvEmpty.setGravity(Gravity.CENTER);
        tvEmpty.setText("暂无会话");
        return tvEmpty;
    }
}
