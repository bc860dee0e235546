/*
 * Connects MyFragment to its inflated layout. The constructor looks up each required view in
 * source by id, casts it and stores it in the fragment's fields. It attaches to every clickable id
 * a DebouncingOnClickListener that forwards to onViewClicked. Nine views are stored on the
 * fragment, and all fifteen clickable views are also held here so that unbind can remove their
 * listeners. unbind must run at most once per binding.
 */
package com.rendatro.scdjc_java.module.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which is how a second unbind call is detected.
   */
  private MyFragment target;

  /**
   * Each of these fields holds a clickable view only so that unbind can detach its listener.
   * Several of them exist nowhere else.
   */
  private View viewIvUserPhoto;

  private View viewLayoutUnlogin;

  private View viewTvSetting;

  private View viewTvSubscribe;

  private View viewTvMessage;

  private View viewTvStrategy;

  private View viewTvPrivate;

  private View viewLayoutMoney;

  private View viewLayoutRecharge;

  private View viewLayoutAnswer;

  private View viewLayoutFxcp;

  private View viewLayoutZxqy;

  private View viewLayoutCollect;

  private View viewLayoutMyBuy;

  private View viewLayoutService;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The description string names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_user_photo, "field 'ivUserPhoto' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView and throws with the given
    // description if it is not.
    target.ivUserPhoto = Utils.castView(view, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    viewIvUserPhoto = view;
    // The debouncing listener ignores further clicks until the main thread has run its posted
    // re-enable, so a quick double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which looks up and casts in one
    // call.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserAccount = Utils.findRequiredViewAsType(source, R.id.tv_user_account, "field 'tvUserAccount'", TextView.class);
    target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLogin'", LinearLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    // This view is both a field and a click target: it shows or hides with the login state, and
    // tapping it opens LoginActivity.
    view = Utils.findRequiredView(source, R.id.layout_unlogin, "field 'layoutUnlogin' and method 'onViewClicked'");
    target.layoutUnlogin = Utils.castView(view, R.id.layout_unlogin, "field 'layoutUnlogin'", LinearLayout.class);
    viewLayoutUnlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    // Kept as a plain View with no cast, since refreshNewsDot only changes its visibility.
    target.vNews = Utils.findRequiredView(source, R.id.v_news, "field 'vNews'");
    // Views that have only a click handler are not stored on the fragment. This binding keeps the
    // only reference.
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    viewTvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "method 'onViewClicked'");
    viewTvSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "method 'onViewClicked'");
    viewTvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_strategy, "method 'onViewClicked'");
    viewTvStrategy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "method 'onViewClicked'");
    viewTvPrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_money, "method 'onViewClicked'");
    viewLayoutMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_recharge, "method 'onViewClicked'");
    viewLayoutRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_answer, "method 'onViewClicked'");
    viewLayoutAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The risk-assessment and online-signing entries use the same handler, and onViewClicked tells
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.layout_fxcp, "method 'onViewClicked'");
    viewLayoutFxcp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_zxqy, "method 'onViewClicked'");
    viewLayoutZxqy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_collect, "method 'onViewClicked'");
    viewLayoutCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_buy, "method 'onViewClicked'");
    viewLayoutMyBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Customer service is the last click target. In onViewClicked it checks App.loggedIn before
    // opening the chat.
    view = Utils.findRequiredView(source, R.id.layout_service, "method 'onViewClicked'");
    viewLayoutService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be nulled before the fragment's fields are cleared.
    MyFragment target = this.target;
    // A second unbind call finds target already null and throws instead of clearing anything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null. Any fragment code that may run after unbind
    // has to check for null, as refreshNewsDot does.
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvUserAccount = null;
    target.layoutLogin = null;
    target.tvLogin = null;
    target.layoutUnlogin = null;
    target.tvMoney = null;
    target.head = null;
    target.vNews = null;

    // Removing each listener drops the anonymous listener objects, which reference the fragment
    // through target, from views that may outlive it.
    viewIvUserPhoto.setOnClickListener(null);
    viewIvUserPhoto = null;
    viewLayoutUnlogin.setOnClickListener(null);
    viewLayoutUnlogin = null;
    viewTvSetting.setOnClickListener(null);
    viewTvSetting = null;
    viewTvSubscribe.setOnClickListener(null);
    viewTvSubscribe = null;
    viewTvMessage.setOnClickListener(null);
    viewTvMessage = null;
    viewTvStrategy.setOnClickListener(null);
    viewTvStrategy = null;
    viewTvPrivate.setOnClickListener(null);
    viewTvPrivate = null;
    viewLayoutMoney.setOnClickListener(null);
    viewLayoutMoney = null;
    viewLayoutRecharge.setOnClickListener(null);
    viewLayoutRecharge = null;
    viewLayoutAnswer.setOnClickListener(null);
    viewLayoutAnswer = null;
    viewLayoutFxcp.setOnClickListener(null);
    viewLayoutFxcp = null;
    viewLayoutZxqy.setOnClickListener(null);
    viewLayoutZxqy = null;
    viewLayoutCollect.setOnClickListener(null);
    viewLayoutCollect = null;
    viewLayoutMyBuy.setOnClickListener(null);
    viewLayoutMyBuy = null;
    viewLayoutService.setOnClickListener(null);
    viewLayoutService = null;
  }
}
