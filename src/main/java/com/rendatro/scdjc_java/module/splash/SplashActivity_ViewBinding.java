/*
 * Binds the splash layout's skip button and background image to the activity's fields and routes
 * clicks on both to its onViewClicked. The constructor looks up each required view, casts it, and
 * keeps it so unbind can later detach the listener. unbind clears both fields and listeners and
 * throws if it is called a second time.
 */
package com.rendatro.scdjc_java.module.splash;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View viewJumpBtn;

  private View viewWelcomeImage;

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.jump_btn, "field 'btnPass' and method 'onViewClicked'");
    target.btnPass = Utils.castView(view, R.id.jump_btn, "field 'btnPass'", Button.class);
    viewJumpBtn = view;
    // The debouncing listener forwards the click to onViewClicked, which tells the two views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.welcome_image, "field 'ivBg' and method 'onViewClicked'");
    target.ivBg = Utils.castView(view, R.id.welcome_image, "field 'ivBg'", ImageView.class);
    viewWelcomeImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPass = null;
    target.ivBg = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    viewJumpBtn.setOnClickListener(null);
    viewJumpBtn = null;
    viewWelcomeImage.setOnClickListener(null);
    viewWelcomeImage = null;
  }
}
