// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): SmartRefreshLayout.
// Holds one content view with a header above and a footer below it. The header shows while
// pulling down / refreshing and the footer while pulling up / loading; a release past the trigger
// distance (or autoRefresh/autoLoadMore) calls the listener, and finish* puts both away again.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;
    protected View mRefreshContent;
    protected int[] mPrimaryColors;
    protected RefreshState mState = RefreshState.None;
    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    protected boolean mFooterNoMoreData = false;
    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;

    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mTouchY;
    private boolean mDragging;
    private boolean mDraggingDown;

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs goes only to the superclass: srl layout attributes such as srlPrimaryColor are not
     * read, unlike the library, so colours come only from setPrimaryColorsId.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
        mRefreshHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(context, this) : new ClassicsHeader(context);
        mRefreshFooter = sFooterCreator != null ? sFooterCreator.createRefreshFooter(context, this) : new ClassicsFooter(context);
        addView(mRefreshHeader.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mRefreshFooter.getView(), 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mRefreshHeader.getView().setVisibility(GONE);
        mRefreshFooter.getView().setVisibility(GONE);
        if (mPrimaryColors != null) {
            mRefreshHeader.setPrimaryColors(mPrimaryColors);
            mRefreshFooter.setPrimaryColors(mPrimaryColors);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child that is neither bar becomes the content, and any later children are
        // never measured or laid out. A header or footer declared in the layout is treated as
        // content here, unlike the library, which picks out RefreshHeader and RefreshFooter
        // children.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mRefreshHeader.getView() && child != mRefreshFooter.getView()) {
                mRefreshContent = child;
                break;
            }
        }
    }

    // ---------------- layout ----------------

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int used = getPaddingTop() + getPaddingBottom();
        int maxWidth = 0;
        for (View bar : new View[]{mRefreshHeader.getView(), mRefreshFooter.getView()}) {
            if (bar.getVisibility() == GONE) continue;
            bar.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), LayoutParams.MATCH_PARENT),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            used += bar.getMeasuredHeight();
        }
        int contentHeight = 0;
        if (mRefreshContent != null && mRefreshContent.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mRefreshContent.getLayoutParams();
            int vertical = lp.topMargin + lp.bottomMargin;
            mRefreshContent.measure(
                    getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width),
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - used), heightMode), vertical, lp.height));
            contentHeight = mRefreshContent.getMeasuredHeight() + vertical;
            maxWidth = mRefreshContent.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : used + contentHeight;
        if (heightMode == MeasureSpec.AT_MOST) height = Math.min(height, heightSize);
        setMeasuredDimension(resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View header = mRefreshHeader.getView();
        if (header.getVisibility() != GONE) {
            header.layout(left, top, left + header.getMeasuredWidth(), top + header.getMeasuredHeight());
            top += header.getMeasuredHeight();
        }
        if (mRefreshContent != null && mRefreshContent.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mRefreshContent.getLayoutParams();
            top += lp.topMargin;
            mRefreshContent.layout(left + lp.leftMargin, top, left + lp.leftMargin + mRefreshContent.getMeasuredWidth(),
                    top + mRefreshContent.getMeasuredHeight());
            top += mRefreshContent.getMeasuredHeight() + lp.bottomMargin;
        }
        View footer = mRefreshFooter.getView();
        if (footer.getVisibility() != GONE) {
            footer.layout(left, top, left + footer.getMeasuredWidth(), top + footer.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---------------- pulling ----------------

    private boolean canPullDown() {
        return mEnableRefresh && mState == RefreshState.None
                && (mRefreshContent == null || !mRefreshContent.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        return mEnableLoadMore && !mFooterNoMoreData && mState == RefreshState.None
                && (mRefreshContent == null || !mRefreshContent.canScrollVertically(1));
    }

    private void checkDragStart(float dy) {
        if (mDragging) return;
        if (dy > mTouchSlop && canPullDown()) {
            mDragging = true;
            mDraggingDown = true;
        } else if (dy < -mTouchSlop && canPullUp()) {
            mDragging = true;
            mDraggingDown = false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev.getY() - mTouchY);
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mTouchY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(dy);
                if (mDragging) {
                    if (mDraggingDown) {
                        // The trigger is a fixed 60 dp of finger travel, whatever the header's
                        // height, whereas the library derives its trigger point from the header
                        // height.
                        setState(dy > mTriggerDistance ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    } else {
                        setState(-dy > mTriggerDistance ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP;
                mDragging = false;
                if (mState == RefreshState.ReleaseToRefresh && release) {
                    setState(RefreshState.None);
                    autoRefresh();
                } else if (mState == RefreshState.ReleaseToLoad && release) {
                    setState(RefreshState.None);
                    autoLoadMore();
                } else if (mState != RefreshState.Refreshing && mState != RefreshState.Loading) {
                    setState(RefreshState.None);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void setState(RefreshState state) {
        RefreshState oldState = mState;
        if (oldState == state) return;
        mState = state;
        // The bars are shown by switching visibility, so layout pushes the content down or up by a
        // bar's height instead of letting it follow the finger. The library instead moves the
        // header, content and footer by the drag distance, with animation.
        boolean header = state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh
                || state == RefreshState.Refreshing;
        boolean footer = state == RefreshState.PullUpToLoad || state == RefreshState.ReleaseToLoad
                || state == RefreshState.Loading;
        mRefreshHeader.getView().setVisibility(header ? VISIBLE : GONE);
        mRefreshFooter.getView().setVisibility(footer ? VISIBLE : GONE);
        mRefreshHeader.onStateChanged(this, oldState, state);
        mRefreshFooter.onStateChanged(this, oldState, state);
    }

    // ---------------- RefreshLayout ----------------

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        mPrimaryColors = colors;
        if (mRefreshHeader != null) mRefreshHeader.setPrimaryColors(colors);
        if (mRefreshFooter != null) mRefreshFooter.setPrimaryColors(colors);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || listener != null;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) return false;
        setState(RefreshState.Refreshing);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        else finishRefresh();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !mEnableLoadMore || mFooterNoMoreData) return false;
        setState(RefreshState.Loading);
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
        else finishLoadMore();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /** A successful refresh also clears an earlier "no more data". */
    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // The layout returns to None at once, without the closing animation the library runs
        // before the header goes away.
        if (mState == RefreshState.Refreshing) setState(RefreshState.None);
        if (success && mFooterNoMoreData) {
            mFooterNoMoreData = false;
            mRefreshFooter.setNoMoreData(false);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (mState == RefreshState.Loading) setState(RefreshState.None);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mFooterNoMoreData = true;
        mRefreshFooter.setNoMoreData(true);
        return finishLoadMore();
    }
}
