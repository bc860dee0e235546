/*
 * Binds CommentData into item_receive_comment rows: an optional circular avatar, the author, a
 * friendly time, the title, and an HTML line reading "sender 回复 receiver: content". The comment
 * button is registered for child clicks.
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

import java.util.List;

public class ReceiverAdapter extends BaseQuickAdapter<CommentData, BaseViewHolder> {

    public ReceiverAdapter(List<CommentData> data)
    {
        super(R.layout.item_receive_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentData item) {
        bindCommentData(helper, item);
    }

    protected void bindCommentData(BaseViewHolder helper, CommentData item)
    {
        // In this helper setGone(id, false) hides the view and true shows it. An empty headImg
        // hides the avatar. headImg must not be null, since isEmpty is called on it.
        if (item.headImg.isEmpty())
            helper.setGone(R.id.iv_receiver, false);
        else {
            helper.setGone(R.id.iv_receiver, true);
            ImageLoader.loadCircleImage(mContext, item.headImg, helper.getView(R.id.iv_receiver));
        }
        // sender, receiver and content are escaped with htmlEncode so characters such as < or &
        // show as written. Only the font tags are parsed as markup by Html.fromHtml.
        String receiveStr = "<font color = \"#3F51B5\">" + TextUtils.htmlEncode(item.sender) + "</font> 回复 " +
                "<font color = \"#3F51B5\">" + TextUtils.htmlEncode(item.receiver) + "</font>:"  + TextUtils.htmlEncode(item.content);
        helper.setText(R.id.tv_receiver, item.authorName)
                .setText(R.id.tv_time, CommonUtils.formatFriendlyTime(item.creTime))
                .setText(R.id.tv_title, item.intro)
                .setText(R.id.tv_content, Html.fromHtml(receiveStr))
                .addOnClickListener(R.id.tv_comment);
    }
}
