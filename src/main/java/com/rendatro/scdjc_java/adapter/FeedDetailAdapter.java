/*
 * Binds a feed detail list with one head row for the post and comment rows for its replies. The
 * constructor registers one layout per itemType, and each bind casts the item and branches on
 * itemType. Buttons are only registered with addOnClickListener here; what a tap does is decided
 * by whoever listens for child clicks on this adapter.
 */
package com.rendatro.scdjc_java.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.bean.FeedData;
import com.rendatro.scdjc_java.bean.MulFeedDetail;
import com.rendatro.scdjc_java.util.CommonUtils;
import com.rendatro.scdjc_java.util.ImageLoader;
import com.rendatro.scdjc_java.util.SpUtils;

import java.util.List;

public class FeedDetailAdapter extends BaseMultiItemQuickAdapter
{

    /**
     * Both item types are registered before any binding because the base adapter looks up the
     * layout to inflate from each item's itemType.
     */
    public FeedDetailAdapter(List data)
    {
        super(data);
        addItemType(MulFeedDetail.TYPE_HEAD, R.layout.layout_feed_detail_head);
        addItemType(MulFeedDetail.TYPE_COMMENT, R.layout.layout_feed_detail_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item)
    {
        convertFeedDetail(helper, (MulFeedDetail) item);
    }

    protected void convertFeedDetail(BaseViewHolder helper, MulFeedDetail item)
    {
        // An itemType other than the two registered values matches no case, so nothing is bound
        // for that row.
        switch (item.itemType)
        {
            case MulFeedDetail.TYPE_HEAD:
                final FeedData entity = item.feedData;
                // Carriage-return/line-feed pairs become <br/> before parsing because HTML
                // rendering collapses raw line breaks. The header count is the size of the
                // comments list, so 3 comments gives "全部评论 3". A collect flag of 0 shows the empty
                // icon and any other value shows the filled one.
                helper.setText(R.id.tv_name, entity.authorName)
                        .setText(R.id.tv_html, Html.fromHtml(entity.content.replace("\r\n", "<br/>")))
                        .setText(R.id.tv_time, CommonUtils.formatFriendlyTime(entity.creTime))
                        .setText(R.id.tv_comment, String.format("全部评论 %s", entity.comments.size()))
                        .setImageResource(R.id.iv_collect, (entity.isCollect == 0 ? R.drawable.ic_no_collect : R.drawable.ic_collected))
                        .addOnClickListener(R.id.iv_collect)
                        .addOnClickListener(R.id.iv_puber)
                        .addOnClickListener(R.id.tv_qzone)
                        .addOnClickListener(R.id.tv_qq)
                        .addOnClickListener(R.id.tv_wechat)
                        .addOnClickListener(R.id.tv_moment);
                // The author's avatar is cropped to a circle, while the post image goes into
                // iv_content uncropped.
                ImageLoader.loadCircleImage(mContext, entity.headImg, helper.getView(R.id.iv_puber));
                ImageLoader.loadImage(mContext, entity.files, helper.getView(R.id.iv_content));
                break;
            case MulFeedDetail.TYPE_COMMENT:
                helper.setText(R.id.tv_name, item.commentData.sender)
                        .setText(R.id.tv_time, CommonUtils.formatFriendlyTime(item.commentData.creTime))
                        .addOnClickListener(R.id.iv_comment);

                // The reply icon is removed (GONE) when the comment's sender matches the user id
                // stored in preferences, and shown for anyone else. Both branches are needed
                // because recycled rows keep their previous visibility.
                if (item.commentData.sendUser.equals(SpUtils.getDefaultInstance().getString("user_id")))
                    helper.setGone(R.id.iv_comment, false);
                else
                    helper.setGone(R.id.iv_comment, true);

                // A non-empty replyId marks a reply, so the receiver name is coloured; name and
                // content are escaped before the HTML is parsed. A plain comment is set as raw
                // text, so markup in it shows literally.
                if (item.commentData.replyId != null && !item.commentData.replyId.isEmpty())
                    helper.setText(R.id.tv_content, Html.fromHtml("回复<font color = \"#3F51B5\">"
                            + TextUtils.htmlEncode(item.commentData.receiver) + "</font>:" + TextUtils.htmlEncode(item.commentData.content)));
                else
                    helper.setText(R.id.tv_content, item.commentData.content);
                ImageLoader.loadCircleImage(mContext, item.commentData.senderImg, helper.getView(R.id.iv_user));
                break;
        }
    }
}
