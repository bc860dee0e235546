/*
 * Binds and clears TailorFragment's three view fields for ButterKnife. The constructor looks up
 * recycler, multipleStatusView and smartRefresh in the source view by id and type. unbind nulls
 * those fields and drops the target.
 */
package com.rendatro.scdjc_java.module.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TailorFragment_ViewBinding implements Unbinder {
  private TailorFragment target;

  public TailorFragment_ViewBinding(TailorFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type; the quoted string
    // names the field in that error.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TailorFragment target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.multipleStatusView = null;
    target.smartRefresh = null;
  }
}
