/*
 * Lists the user's own comments with sender and receiver avatars, names, time, text and the title
 * of what was commented on. A label line names what kind of thing the comment targets.
 */
package com.rendatro.scdjc_java.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.bean.CommentData;
import com.rendatro.scdjc_java.util.CommonUtils;
import com.rendatro.scdjc_java.util.ImageLoader;

import java.util.List;

public class MyCommentAdapter extends BaseQuickAdapter
{

    public MyCommentAdapter(List data)
    {
        super(R.layout.item_my_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item)
    {
        convertComment(helper, (CommentData) item);
    }

    protected void convertComment(BaseViewHolder helper, final CommentData item)
    {
        ImageLoader.loadCircleImage(mContext, item.senderImg, helper.getView(R.id.iv_sender));
        // An empty headImg removes the receiver avatar from the layout (GONE); otherwise the
        // avatar is shown and loaded. Both states are set so that recycled rows are reset.
        if (item.headImg.isEmpty())
        {
            helper.setGone(R.id.iv_receiver, false);
        } else
        {
            helper.setGone(R.id.iv_receiver, true);
            ImageLoader.loadCircleImage(mContext, item.headImg, helper.getView(R.id.iv_receiver));
        }
        helper.setText(R.id.tv_sender, item.sender)
                .setText(R.id.tv_receiver, item.authorName)
                .setText(R.id.tv_time, CommonUtils.formatFriendlyTime(item.creTime))
                .setText(R.id.tv_content, item.content)
                .setText(R.id.tv_title, item.intro);

        // An empty replyId marks a direct comment, whose label depends on acronym: "st" for a
        // strategy, "ar" for an article, "lv" for a live post. Any other acronym leaves tv_type
        // with whatever text it had before. A non-empty replyId always gives the reply label.
        if (item.replyId.isEmpty())
            switch (item.acronym)
            {
                case "st":
                    helper.setText(R.id.tv_type, "评论" + item.receiver + "的投资策略");
                    break;
                case "ar":
                    helper.setText(R.id.tv_type, "评论" + item.receiver + "的文章");
                    break;
                case "lv":
                    helper.setText(R.id.tv_type, "评论" + item.receiver + "的直播");
                    break;
            }
        else
            helper.setText(R.id.tv_type, "回复" + item.receiver + "的评论");
    }
}
