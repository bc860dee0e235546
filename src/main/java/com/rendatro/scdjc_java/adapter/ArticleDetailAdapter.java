/*
 * Renders an article detail list from MulArticleData with two row kinds: the article body and its
 * comments. The constructor maps each item type to a layout, and convert switches on itemType to
 * read either articleData or commentData. A body row expands its HTML content into views inside a
 * container. A comment row shows the sender, time and an optional reply prefix, and hides the
 * reply icon on the current user's own comments.
 */
package com.rendatro.scdjc_java.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.bean.ArticleData;
import com.rendatro.scdjc_java.bean.CommentData;
import com.rendatro.scdjc_java.bean.MulArticleData;
import com.rendatro.scdjc_java.util.CommonUtils;
import com.rendatro.scdjc_java.util.HtmlUtils;
import com.rendatro.scdjc_java.util.ImageLoader;
import com.rendatro.scdjc_java.util.SpUtils;

import java.util.List;

public class ArticleDetailAdapter extends BaseMultiItemQuickAdapter<MulArticleData, BaseViewHolder> {

    public ArticleDetailAdapter(List<MulArticleData> data) {
        super(data);
        // convert handles only these two types, so every itemType that MulArticleData produces
        // must be one of them for its row to be filled.
        addItemType(MulArticleData.TYPE_CONTENT, R.layout.layout_article_content);
        addItemType(MulArticleData.TYPE_COMMENT, R.layout.layout_feed_detail_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, MulArticleData item) {
        switch (item.itemType) {
            case MulArticleData.TYPE_CONTENT: // 文章正文
                ArticleData articleData = item.articleData;
                LinearLayout ll_textImage = helper.getView(R.id.ll_textImage);
                // The holder may be recycled from an earlier bind, so the old child views are
                // cleared before HtmlUtils adds new ones; without this the content of several
                // articles would stack up.
                ll_textImage.removeAllViews();
                HtmlUtils.addHtmlViews(mContext, ll_textImage, articleData.content);
                // commentNum must hold a decimal integer string or parseInt throws, so "12" gives
                // "全部评论 12" (all comments 12). An isCollect of 0 picks the not-collected icon and
                // any other value picks the collected one. The collect button and the two share
                // targets are reported as child clicks.
                helper.setText(R.id.tv_article_title, articleData.title)
                        .setText(R.id.tv_source, "来源：" + articleData.sourceName)
                        .setText(R.id.tv_time, CommonUtils.formatFriendlyTime(articleData.creTime))
                        .setText(R.id.tv_comment, String.format("全部评论 %s", Integer.parseInt(articleData.commentNum)))
                        .setImageResource(R.id.iv_collect, articleData.isCollect == 0 ? R.drawable.ic_no_collect : R.drawable.ic_collected)
                        .addOnClickListener(R.id.iv_collect)
                        .addOnClickListener(R.id.tv_qzone)
                        .addOnClickListener(R.id.tv_qq);
                break;
            case MulArticleData.TYPE_COMMENT: // 评论
                CommentData commentData = item.commentData;
                helper.setText(R.id.tv_name, commentData.sender)
                        .setText(R.id.tv_time, CommonUtils.formatFriendlyTime(commentData.creTime))
                        .addOnClickListener(R.id.iv_comment);
                // sendUser is compared with the user_id stored in SpUtils. A match means the
                // logged-in user wrote the comment, so the reply icon is removed; otherwise it is
                // shown again for a recycled row.
                if (commentData.sendUser.equals(SpUtils.getDefaultInstance().getString("user_id"))) {
                    helper.setGone(R.id.iv_comment, false);
                } else {
                    helper.setGone(R.id.iv_comment, true);
                }
                // A non-empty replyId adds a coloured receiver name in front. Receiver and content
                // are escaped, so they show as written inside the HTML.
                if (commentData.replyId != null && !commentData.replyId.isEmpty()) {
                    helper.setText(R.id.tv_content, Html.fromHtml("回复<font color = \"#3F51B5\">" + TextUtils.htmlEncode(commentData.receiver) + "</font>:" + TextUtils.htmlEncode(commentData.content)));
                } else {
                    // Without a reply target the content is set as plain text and is not parsed as
                    // HTML.
                    helper.setText(R.id.tv_content, commentData.content);
                }
                ImageLoader.loadCircleImage(mContext, commentData.senderImg, helper.getView(R.id.iv_user));
                break;
        }

    }
}
