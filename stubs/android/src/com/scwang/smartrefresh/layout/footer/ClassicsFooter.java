// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): ClassicsFooter.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

/**
 * Shows fixed texts and a spinner with no arrow image, unlike the library's footer.
 */
public class ClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {

    private boolean mNoMoreData = false;

    public ClassicsFooter(Context context) {
        super(context);
        show("上拉加载更多", false);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (noMoreData) show("没有更多数据了", false);
        return true;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (mNoMoreData) {
            show("没有更多数据了", false);
            return;
        }
        switch (newState) {
            case ReleaseToLoad:
                show("释放立即加载", false);
                break;
            case Loading:
                show("正在加载...", true);
                break;
            default:
                show("上拉加载更多", false);
                break;
        }
    }
}
