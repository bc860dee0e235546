/*
 * Renders a strategy detail screen as a multi-type list: one content item for the article, then
 * comment items. Each MulStrategyDetail has an itemType that picks both the layout registered in
 * the constructor and the branch in bindDetail. The content branch reads strategyData and the
 * comment branch reads commentData. Comment rows hide their reply button on the current user's own
 * comments.
 */
package com.rendatro.scdjc_java.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.base.GlideUtil;
import com.rendatro.scdjc_java.bean.CommentData;
import com.rendatro.scdjc_java.bean.MulStrategyDetail;
import com.rendatro.scdjc_java.bean.StrategyData;
import com.rendatro.scdjc_java.util.CommonUtils;
import com.rendatro.scdjc_java.util.HtmlUtils;
import com.rendatro.scdjc_java.util.ImageLoader;
import com.rendatro.scdjc_java.util.SpUtils;

import java.util.List;

public class StrategyDetailAdapter extends BaseMultiItemQuickAdapter<MulStrategyDetail, BaseViewHolder> {

    public StrategyDetailAdapter(List<MulStrategyDetail> data) {
        super(data);
        // 1: 策略正文, 2: 评论
        addItemType(MulStrategyDetail.TYPE_CONTENT, R.layout.layout_strategy_content);
        // These type constants are also the cases in bindDetail's switch, so a new type needs both
        // a layout here and a branch there.
        addItemType(MulStrategyDetail.TYPE_COMMENT, R.layout.layout_feed_detail_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, MulStrategyDetail item) {
        bindDetail(helper, item);
    }

    protected void bindDetail(BaseViewHolder helper, MulStrategyDetail item) {
        // An itemType matching neither case leaves the holder's views as they were.
        switch (item.itemType) {
            case MulStrategyDetail.TYPE_CONTENT:
                StrategyData strategyData = item.strategyData;
                // costMoney and commentNum are inserted with %s, so they appear exactly as given:
                // "50" becomes 50积分 and "12" becomes 全部评论 12.
                helper.setText(R.id.tv_content_title, strategyData.title)
                        .setText(R.id.tv_name, strategyData.authorName)
                        .setText(R.id.tv_intro, strategyData.articleIntro)
                        .setText(R.id.tv_time, CommonUtils.formatFriendlyTime(strategyData.creTime))
                        .setText(R.id.tv_price, String.format("%s积分", strategyData.costMoney))
                        .setText(R.id.tv_comment,  String.format("全部评论 %s", strategyData.commentNum))
                        .addOnClickListener(R.id.iv_head)
                        .addOnClickListener(R.id.iv_intro);
                // An isSell of 0 shows the notice, adding the gift sentence when giveDay is
                // neither empty nor "0". TextUtils.isEmpty also treats null as empty. Any other
                // isSell hides the notice.
                if (strategyData.isSell == 0) {
                    helper.setGone(R.id.tv_notice, true)
                            .setText(R.id.tv_notice, TextUtils.isEmpty(strategyData.giveDay) || strategyData.giveDay.equals("0") ? "请在购买后查看详情" :
                                    String.format("请在购买后查看详情，赠%s天订阅时长，含周末及法定节假日", strategyData.giveDay));
                }
                else
                    helper.setGone(R.id.tv_notice, false);


                LinearLayout ll_textImage = helper.getView(R.id.ll_textImage);
                // Holders are recycled, so views added for a previously bound body are removed
                // before HtmlUtils adds views for this content. Without this step, bodies would
                // stack up.
                ll_textImage.removeAllViews();
                HtmlUtils.addHtmlViews(mContext, ll_textImage, strategyData.content);
                ImageLoader.loadCircleImage(mContext, strategyData.headImg, helper.getView(R.id.iv_head));
                // files is loaded into iv_intro as is, with no circle crop, unlike the avatar
                // above.
                GlideUtil.with(mContext)
                        .load(strategyData.files)
                        .into((ImageView) helper.getView(R.id.iv_intro));
                break;
            case MulStrategyDetail.TYPE_COMMENT:
                CommentData commentData = item.commentData;
                helper.setText(R.id.tv_name, commentData.sender)
                        .setText(R.id.tv_time, CommonUtils.formatFriendlyTime(commentData.creTime))
                        .addOnClickListener(R.id.iv_comment)
                        .addOnClickListener(R.id.iv_comment);
                // sendUser is compared with the user_id stored in the default SpUtils instance. A
                // match hides the reply button and any other sender shows it. sendUser must be
                // non-null, since equals is called on it.
                if (commentData.sendUser.equals(SpUtils.getDefaultInstance().getString("user_id")))
                    helper.setGone(R.id.iv_comment, false);
                else
                    helper.setGone(R.id.iv_comment, true);
                // A non-empty replyId marks a reply, shown as "回复" plus the coloured receiver name
                // and the content, both escaped so their text shows as written. Otherwise only the
                // content is shown.
                if (commentData.replyId != null && !commentData.replyId.isEmpty()) {
                    String replyStr = "回复" + "<font color = \"#3F51B5\">" + TextUtils.htmlEncode(commentData.receiver) +
                            "</font>:" + TextUtils.htmlEncode(commentData.content) ;
                    helper.setText(R.id.tv_content, Html.fromHtml(replyStr));
                }
                else {
                    helper.setText(R.id.tv_content, commentData.content);
                }
                // The sender's avatar goes into iv_user as a circle, separate from the content
                // item's iv_head.
                ImageLoader.loadCircleImage(mContext, commentData.senderImg, helper.getView(R.id.iv_user));
                break;
        }
    }
}
