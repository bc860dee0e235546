/*
 * Connects RegisterActivity's eight fields to views in source. Five views, iv_code, xieyi_image,
 * btn_commit, tv_fp and tv_xieyi, get a debouncing click listener that calls onViewClicked. The
 * first two are also fields, so each is looked up once and cast. The last three are only click
 * targets and are kept just for unbind. unbind can run once: it sets target to null, clears the
 * activity's fields, then removes and drops each listener.
 */
package com.rendatro.scdjc_java.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Also records whether unbind has run: unbind sets it to null, and a second call throws.
   */
  private RegisterActivity target;

  private View ivCodeView;

  private View xieyiImageView;

  private View btnCommitView;

  private View tvFpView;

  private View tvXieyiView;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ivSms = Utils.findRequiredViewAsType(source, R.id.iv_sms, "field 'ivSms'", ImageView.class);
    View view;
    // iv_code is looked up as a plain View, cast for the field, and the same object receives the
    // listener. The view that refreshes on tap is therefore the same view Glide loads the captcha
    // into.
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etImageCode = Utils.findRequiredViewAsType(source, R.id.et_image_code, "field 'etImageCode'", EditText.class);
    // The field name xieyiChoose differs from the id xieyi_image, and the message string names
    // both the field and the handler if the lookup fails.
    view = Utils.findRequiredView(source, R.id.xieyi_image, "field 'xieyiChoose' and method 'onViewClicked'");
    target.xieyiChoose = Utils.castView(view, R.id.xieyi_image, "field 'xieyiChoose'", ImageView.class);
    xieyiImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPsd = Utils.findRequiredViewAsType(source, R.id.iv_psd, "field 'ivPsd'", ImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_fp and tv_xieyi have no fields in the activity, so only their listeners are set.
    view = Utils.findRequiredView(source, R.id.tv_fp, "method 'onViewClicked'");
    tvFpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onViewClicked'");
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null first, so a repeated unbind hits the null check and throws instead of
    // clearing twice.
    this.target = null;

    target.ivPhone = null;
    target.etPhone = null;
    target.ivSms = null;
    target.ivCode = null;
    target.etImageCode = null;
    target.xieyiChoose = null;
    target.ivPsd = null;
    target.etPassword = null;

    // Each listener is removed before its reference is dropped, so no view can call onViewClicked
    // after unbinding.
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    xieyiImageView.setOnClickListener(null);
    xieyiImageView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    tvFpView.setOnClickListener(null);
    tvFpView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
  }
}
