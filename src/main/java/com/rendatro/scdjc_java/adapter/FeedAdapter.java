/*
 * Binds FeedData to item_feed rows. A secret post the user has not subscribed to shows only a
 * locked placeholder; any other post shows its content block. The counters, like icon, secret and
 * top badges and the comment styling all come from the item. Taps on the publisher, share, image
 * and like targets are reported as child clicks.
 */
package com.rendatro.scdjc_java.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.bean.FeedData;
import com.rendatro.scdjc_java.util.CommonUtils;
import com.rendatro.scdjc_java.util.ImageLoader;

import java.util.List;

public class FeedAdapter extends BaseQuickAdapter<FeedData, BaseViewHolder> {

    public FeedAdapter(List<FeedData> data) {
        super(R.layout.item_feed, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedData item) {
        // The placeholder appears only when isSecret is 1 and isSubscribe is not 1, as with 1 and
        // 0. The pairs 1 and 1, or 0 with any value, show the content.
        if (item.isSecret == 1 && item.isSubscribe != 1) {
            helper.setGone(R.id.layout_secret, true)
                    .setGone(R.id.layout_content, false);
        } else {
            helper.setGone(R.id.layout_secret, false)
                    .setGone(R.id.layout_content, true);
        }

        // Each counter is joined to "" so setText always receives a string. A null comments list
        // counts as 0. The replace call turns the literal four characters \r\n in content into a
        // real line break.
        helper.setText(R.id.tv_name, item.authorName)
                .setText(R.id.tv_time, CommonUtils.formatFriendlyTime(item.creTime))
                .setText(R.id.tv_look, "" + item.browseNum)
                .setText(R.id.tv_feed_comment, "" + (item.comments == null ? 0 : item.comments.size()))
                .setText(R.id.tv_feed_share, "" + item.shareNum)
                .setText(R.id.tv_feed_thumb, "" + item.likeNum)
                .setText(R.id.tv_content, item.content.replace("\\r\\n", "\r\n"))
                .setGone(R.id.iv_secret, item.isSecret == 1)
                .setGone(R.id.iv_top, item.isTop == 1)
                .setImageResource(R.id.iv_feed_thumb, item.isLike == 1 ? R.drawable.ic_feed_thumb : R.drawable.ic_feed_thumb_normal)
                .addOnClickListener(R.id.iv_puber)//发布者
                .addOnClickListener(R.id.tv_feed_share)//分享
                .addOnClickListener(R.id.iv_content)
                .addOnClickListener(R.id.layout_thumb);

        TextView telComment = helper.getView(R.id.tv_feed_comment);
        ImageView ivComment = helper.getView(R.id.iv_comment);
        // A null or empty comments list gets grey text and the empty icon; any comment switches to
        // the highlighted colour and icon.
        if (item.comments != null && item.comments.size() > 0) {
            telComment.setTextColor(mContext.getResources().getColor(R.color.feed_comment));
            ivComment.setImageResource(R.drawable.ic_feed_comment);
        } else {
            telComment.setTextColor(mContext.getResources().getColor(R.color.color_gray));
            ivComment.setImageResource(R.drawable.ic_feed_comment_none);
        }

        ImageLoader.loadCircleImage(mContext, item.headImg, helper.getView(R.id.iv_puber));
        ImageLoader.loadImage(mContext, item.files, helper.getView(R.id.iv_content));
    }

    @Override
    public long getItemId(int position) {
        // The id equals the adapter position, so it belongs to the slot rather than the item and
        // changes when items shift.
        return position;
    }
}
