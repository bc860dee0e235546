/*
 * Renders an HTML fragment as native views appended to a LinearLayout. addHtmlViews strips all
 * tags but opening p and img tags and strong tags, then splits the rest on <p>. Each paragraph
 * becomes either an ImageView or a text view. An image's url comes from extractImageUrl and its
 * size follows the loaded bitmap, while a text view shows strong as bold.
 */
package com.rendatro.scdjc_java.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.base.GlideUtil;
import com.rendatro.scdjc_java.module.PhotoViewActivity;
import com.rendatro.scdjc_java.view.AlignTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlUtils {

    public static void addHtmlViews(Context context, LinearLayout layout, String data) {
        String replaceHtmlTag = stripHtmlTags(data);
        // Only the exact text <p> splits; a p tag with attributes survives the stripping and stays
        // inside the segment text.
        String[] segments = replaceHtmlTag.split("<p>");
        for (int i = 0; i < segments.length; i++) {
            String segment = segments[i];
            // Input without any <p> produces only segment 0, so nothing is added to the layout.
            if (i == 0)   // 跳过第一个<p>之前的内容
                continue;
            // A plain substring test: a segment containing img anywhere becomes one image view.
            // Its other text is not shown, and only its first img src is loaded.
            if (segment.contains("img")) {
                ImageView iv = new ImageView(context);
                // The view is added before loading so it receives LinearLayout.LayoutParams from
                // the layout, which applyBitmapSize later casts and edits.
                layout.addView(iv);
                String imgUrl = extractImageUrl(segment);
                // This bitmap load only measures the image; the actual display is a second Glide
                // load into iv once the size is known.
                GlideUtil.with(context)
                        .asBitmap()
                        .load(Uri.parse(imgUrl))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                applyBitmapSize(resource, transition);
                            }

                            public void applyBitmapSize(Bitmap resource, Transition<? super Bitmap> transition) {
                                if (resource != null) {
                                    int width = ScreenUtils.getScreenWidth() - DpUtils.dpToPx(context, 24);
                                    // Height keeps the aspect ratio at screen width minus 24dp. A
                                    // 1080px screen at density 3 gives 1008px, and an 800x600
                                    // bitmap then gets 1008*600/800 = 756px.
                                    int height = width * resource.getHeight() / resource.getWidth();
                                    GlideUtil.with(context).load(Uri.parse(imgUrl)).into(iv);
                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv.getLayoutParams();
                                    params.setMargins(0, DpUtils.dpToPx(context, 10), 0, DpUtils.dpToPx(context, 10));
                                    params.width = width;
                                    params.height = height;
                                    iv.setLayoutParams(params);
                                }
                            }
                        });
                iv.setOnClickListener(v ->
                        context.startActivity(new Intent(context, PhotoViewActivity.class).putExtra("photo_url", imgUrl)));
            } else {
                if (!TextUtils.isEmpty(segment)) {
                    AlignTextView tv = new AlignTextView(context);
                    // Any strong tag in the paragraph makes the whole view bold; the tags
                    // themselves are then removed from the text.
                    if (segment.contains("<strong>")) {
                        tv.getPaint().setFakeBoldText(true);    // strong标签设置粗体
                        segment = segment.replaceAll("</strong>", "").replaceAll("<strong>", "");
                    }
                    tv.setText(segment);
                    tv.setTextColor(context.getResources().getColor(R.color.text_color));
                    tv.setTextSize(16);
                    tv.setLineSpacing(0, 1.5f);
                    tv.setPadding(0, DpUtils.dpToPx(context, 10), 0, 0);
                    layout.addView(tv);
                }
            }
        }
    }

    /**
     * 去掉除p标签、img标签和strong标签外的其他标签以及&nbsp;，只留文本
     */
    public static String stripHtmlTags(String tagString) {
        // Closing tags, including "</p>", begin with "</" and are removed. Only opening tags
        // beginning "<img" or "<p" survive, and strong tags, which addHtmlViews turns into bold.
        return Pattern.compile("(?!<(img|p|/?strong).*?>)<.*?>", Pattern.CASE_INSENSITIVE)
                .matcher(tagString)
                .replaceAll("")
                .replaceAll("&nbsp;", "")
                .trim();
    }

    /**
     * Finds the first tag opened as <img or <IMG and takes its attributes up to /> or >. It then
     * takes the first quoted src= value, so <img class="a" src="x.png"/> gives x.png. It returns
     * "" when no tag or src matches.
     */
    public static String extractImageUrl(String data) {
        String imageUrl = "";
        Matcher imageMatcher = Pattern.compile("<(img|IMG)(.*?)(/>|></img>|>)").matcher(data);
        if (imageMatcher.find()) {
            String tempSelected = imageMatcher.group(2);
            Matcher srcMatcher = Pattern.compile("(src|SRC)=(\"|')(.*?)(\"|')").matcher(tempSelected);
            if (srcMatcher.find()) {
                imageUrl = srcMatcher.group(3);
            }
        }
        return imageUrl;
    }
}
