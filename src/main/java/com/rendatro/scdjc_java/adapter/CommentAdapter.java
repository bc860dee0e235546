/*
 * Binds CommentData to item_comment rows: avatar, sender, friendly time and content, with an
 * optional reply prefix. The divider is hidden on the last row, and the reply icon is hidden on
 * the current user's own comments. A tap on the reply icon is reported as a child click.
 */
package com.rendatro.scdjc_java.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.bean.CommentData;
import com.rendatro.scdjc_java.util.CommonUtils;
import com.rendatro.scdjc_java.util.ImageLoader;
import com.rendatro.scdjc_java.util.SpUtils;

public class CommentAdapter extends BaseQuickAdapter<CommentData, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, CommentData item) {
        ImageLoader.loadCircleImage(mContext, item.senderImg, helper.getView(R.id.iv_user));
        // Only the last data position hides the divider, so with 3 comments only position 2 hides
        // it. Other rows show it again because their holder may have been the last row before.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);
        }
        helper.setText(R.id.tv_name, item.sender)
                .setText(R.id.tv_time, CommonUtils.formatFriendlyTime(item.creTime))
        .addOnClickListener(R.id.iv_comment);
        //无视自己的评论
        if (item.sendUser.equals(SpUtils.getDefaultInstance().getString("user_id"))) {
            helper.setGone(R.id.iv_comment, false);
        } else {
            helper.setGone(R.id.iv_comment, true);
        }

        // A non-empty replyId adds a coloured receiver name in front; name and content are escaped
        // before the HTML is parsed.
        if (item.replyId != null && !item.replyId.isEmpty()) {
            helper.setText(R.id.tv_content, Html.fromHtml("回复<font color = \"#3F51B5\">" + TextUtils.htmlEncode(item.receiver) + "</font>:" + TextUtils.htmlEncode(item.content)));
        } else {
            // Plain comments skip HTML parsing, so their text shows exactly as written.
            helper.setText(R.id.tv_content, item.content);
        }

    }

    /**
     * Being protected, this constructor can only be called from this package or from a subclass.
     * It passes no list, so the items are supplied later.
     */
    protected CommentAdapter() {
        super(R.layout.item_comment);
    }

}
