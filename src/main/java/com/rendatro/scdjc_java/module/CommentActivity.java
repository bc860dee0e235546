/*
 * Screen for writing a comment, or a reply when a reply id is passed in. The four intent extras
 * set the mode and supply the ids sent with the request. Tapping the right-hand title text
 * submits, and a successful request returns RESULT_OK to the caller and closes the screen.
 */
package com.rendatro.scdjc_java.module;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.base.BaseActivity;
import com.rendatro.scdjc_java.util.ToastUtils;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.RetrofitManager;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

public class CommentActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTilte;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_comment)
    EditText etComment;

    private String acronymId;
    private String replyId;
    private String authorId;
    private String replyName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initExtras() {
        // This method also writes to views, so the bound views must already exist when initExtras
        // runs.
        acronymId = getIntent().getStringExtra("comment_acronym_id");
        replyId = getIntent().getStringExtra("comment_reply_id");
        authorId = getIntent().getStringExtra("comment_author_id");
        replyName = getIntent().getStringExtra("comment_reply_name");

        tvRight.setText("提交");
        // An empty reply id means a top-level comment. A non-empty one switches the title and hint
        // to reply mode; for example, a replyName of "abc" gives the hint "回复abc".
        if (replyId.isEmpty()) {
            tvTilte.setText("发表评论");
            etComment.setHint("请输入评论内容");
        } else {
            tvTilte.setText("回复评论");
            etComment.setHint("回复" + replyName);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                submitComment();
                break;
            default:
                break;
        }
    }

    /**
     * Submits the comment. Empty text shows a toast and sends no request.
     */
    private void submitComment() {
        String content = etComment.getText().toString();
        // Only a zero-length string is rejected; text made only of spaces passes and is sent.
        if (content.isEmpty()) {
            ToastUtils.showToast(CommentActivity.this, "内容不能为空！");
            return;
        }
        // The replyId read from the intent is sent as it is, so a top-level comment sends the
        // empty string.
        RetrofitManager.netService().addComment(authorId, acronymId, content, replyId)
                .compose(ResponseTransformer.handleResult()).compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> {
                    onCommentSuccess(result);
                }, throwable -> {
                    // Any error from the chain is shown as its message text, and the screen stays
                    // open so the user can try again.
                    ToastUtils.showToast(CommentActivity.this, throwable.getMessage());
                });
    }

    private void onCommentSuccess(String result) {
        ToastUtils.showToast(CommentActivity.this, "评论成功");
        // The result is set before onBackPressed so that it is attached when the activity
        // finishes.
        setResult(RESULT_OK);
        onBackPressed();
    }
}
