/*
 * Hosts four tab fragments (home, feed, news, my) in one container, showing one at a time and
 * recoloring the tab bar to match. Tab index 0–3 is shared by the text list, the icon list, the
 * fragment list, onViewClicked and selectTab. When logged in, the screen gathers three message
 * counts. It polls the presenter every 15 seconds for system and comment counts, connects RongIM,
 * and watches unread private-chat counts. All three counts are stored through SpUtils under fixed
 * keys. From there they feed the badge on tvMyNews and the news dots on the home and my fragments.
 */
package com.rendatro.scdjc_java.module.home;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.app.App;
import com.rendatro.scdjc_java.base.BaseActivity;
import com.rendatro.scdjc_java.bean.MessageData;
import com.rendatro.scdjc_java.bean.UserInfoData;
import com.rendatro.scdjc_java.module.feed.FeedTabFragment;
import com.rendatro.scdjc_java.module.my.MyFragment;
import com.rendatro.scdjc_java.module.news.NewsTabFragment;
import com.rendatro.scdjc_java.home.ChatContract;
import com.rendatro.scdjc_java.presenter.MessagePresenter;
import com.rendatro.scdjc_java.util.SpUtils;
import com.youth.banner.WeakHandler;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class MainTabActivity extends BaseActivity<MessagePresenter> implements ChatContract.View {

  @BindView(R.id.tv_home)
  TextView tvHome;
  @BindView(R.id.tv_feed)
  TextView tvFeed;
  @BindView(R.id.tv_news)
  TextView tvNews;
  @BindView(R.id.tv_my)
  TextView tvMy;
  @BindView(R.id.iv_home)
  ImageView ivHome;
  @BindView(R.id.iv_feed)
  ImageView ivFeed;
  @BindView(R.id.iv_news)
  ImageView ivNews;
  @BindView(R.id.iv_my)
  ImageView ivMy;
  @BindView(R.id.tv_my_news)
  TextView tvMyNews;

  /**
   * These three lists line up by position: entry i of each belongs to the same tab.
   */
  private List<TextView> tabTextViews;
  private List<ImageView> tabIconViews;
  private List<Fragment> fragments;
  private IUnReadMessageObserver unreadObserver;

  /**
   * The fragment currently shown. switchFragment compares against it to skip reselecting the same
   * tab, and uses it to hide the old one.
   */
  private Fragment currentFragment;
  public int newsPageIndex = 0;
  public int feedPageIndex = 0;
  // Message 1 re-schedules itself every 15 seconds
  private WeakHandler handler = new WeakHandler(
      new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
          // Only message 1 is handled: it fetches message counts and queues the next fetch.
          switch (msg.what) {
            case 1:
              presenter.loadMessage();
              // Removing pending copies first keeps at most one poll queued, even if another send
              // came in. The delay is 1000 × 15 = 15000 ms.
              handler.removeMessages(1);
              handler.sendEmptyMessageDelayed(1, 1000 * 15);
              break;
            default:
              break;
          }
          return false;
        }
      });

  @Override
  protected int getLayoutId() {
    return R.layout.activity_main_tab;
  }

  @Override
  protected void initWindow() {
    getActivityComponent().inject(this);
  }

  @Override
  protected void initViews() {
    tabTextViews = new ArrayList<>();
    tabIconViews = new ArrayList<>();
    fragments = new ArrayList<>();

    tabTextViews.add(tvHome);
    tabTextViews.add(tvFeed);
    tabTextViews.add(tvNews);
    tabTextViews.add(tvMy);

    tabIconViews.add(ivHome);
    tabIconViews.add(ivFeed);
    tabIconViews.add(ivNews);
    tabIconViews.add(ivMy);

    fragments.add(HomeFragment.newInstance());
    fragments.add(FeedTabFragment.newInstance());
    fragments.add(NewsTabFragment.newInstance());
    fragments.add(MyFragment.newInstance());

    // Tab 0 is selected with a null "from" fragment because nothing is shown yet.
    updateTabState(0);
    switchFragment(null, fragments.get(0));
    // If the user refuses the permissions, onPermissionDenied closes this screen.
    presenter.requestPermissions(this);
  }

  @Override
  protected void loadData() {
    // Polling, the RongIM connection and the unread observer start only for a logged-in user.
    // Otherwise the badge stays hidden.
    if (App.loggedIn) {
      // A zero delay posts the first poll at once; each later poll is queued by the handler
      // itself.
      handler.sendEmptyMessageDelayed(1, 0);
      presenter.connectRongIM();
      // The provider returns null, so RongIM gets no info right away. The presenter fetches it,
      // and showUserInfo later pushes the result into RongIM's cache.
      RongIM.setUserInfoProvider((userId) -> {
        presenter.loadUserInfoById(userId);
        return null;
      }, true);
      RongIM.getInstance().addUnReadMessageCountChangedObserver(
          unreadObserver = integer -> {
            SpUtils.getDefaultInstance().setInt("unread_news", integer);
            refreshNewsBadges();
          }, Conversation.ConversationType.PRIVATE);
    }
  }

  @Override
  public void receiveMessage(MessageData data) {
    handleMessageData(data);
  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void onPermissionDenied() {
    this.finish();
  }

  @Override
  public void onConnected() {
    Log.e("onSuccess: ", "融云IM连接成功");
  }

  @Override
  public void onDisconnected() {
    Log.e("onTokenIncorrect: ", "融云IM连接异常");
  }


  @Override
  public void showConnectError(RongIMClient.ErrorCode errorCode) {
    Log.e("onError: ", "融云IM连接错误" + errorCode);
  }

  @Override
  public void showUserInfo(String id, UserInfoData data) {
    // Refreshing the cache makes RongIM show this name and avatar for the user id.
    RongIM.getInstance().refreshUserInfoCache(
        new UserInfo(id, data.uName, Uri.parse(data.headImg)));
  }

  /**
   * The chosen tab's icon is disabled and its text takes the active color; every other tab is
   * enabled with the normal color. The loop uses the text list's size, so the icon list must be at
   * least as long.
   */
  private void updateTabState(int tab) {
    for (int i = 0; i < tabTextViews.size(); i++) {
      if (tab == i) {
        tabIconViews.get(i).setEnabled(false);
        tabTextViews.get(i).setTextColor(getResources().getColor(R.color.main_tab_act));
      } else {
        tabIconViews.get(i).setEnabled(true);
        tabTextViews.get(i).setTextColor(getResources().getColor(R.color.main_tab_normal));
      }
    }
  }

  /**
   * Does nothing when toFragment is already current. A fragment is added to the container only the
   * first time; later it is shown again, so its state survives tab switches. onPause and onResume
   * are called by hand because hiding and showing alone do not move a fragment through those
   * callbacks.
   */
  public void switchFragment(Fragment fromFragment, Fragment toFragment) {
    if (currentFragment == null || currentFragment != toFragment) {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      if (currentFragment != null) {
        currentFragment.onPause();
      }
      if (toFragment.isAdded()) {
        toFragment.onResume();
      } else {
        transaction.add(R.id.container, toFragment);
      }
      if (fromFragment != null) {
        transaction.hide(fromFragment);
      }
      transaction.show(toFragment).commit();
      currentFragment = toFragment;
    }
  }

  @OnClick({R.id.ll_home, R.id.ll_feed, R.id.ll_news, R.id.ll_my})
  public void onViewClicked(View view) {
    // Maps each tab container's id to its tab index.
    switch (view.getId()) {
      case R.id.ll_home:
        selectTab(0);
        break;
      case R.id.ll_feed:
        selectTab(1);
        break;
      case R.id.ll_news:
        selectTab(2);
        break;
      case R.id.ll_my:
        selectTab(3);
        break;
      default:
        break;
    }
  }

  /**
   * fragmentId must be 0–3. Any other value makes fragments.get throw, after updateTabState has
   * already recolored the bar.
   */
  public void selectTab(int fragmentId) {
    updateTabState(fragmentId);
    switchFragment(currentFragment, fragments.get(fragmentId));
  }

  private void handleMessageData(MessageData data) {
    // Saving the counts through SpUtils lets updateMyNewsBadge read them together with the chat
    // count.
    SpUtils.getDefaultInstance().setInt("system_news", data.systemMsgNum);
    SpUtils.getDefaultInstance().setInt("comment_news", data.commentNum);
    refreshNewsBadges();
  }

  private void refreshNewsBadges() {
    // The casts depend on the order of the fragment list: home at 0 and my at 3.
    HomeFragment homeFragment = (HomeFragment) fragments.get(0);
    if (homeFragment != null) {
      homeFragment.refreshNewsDot();
    }

    MyFragment myFragment = (MyFragment) fragments.get(3);
    if (myFragment != null) {
      myFragment.refreshNewsDot();
    }
    updateMyNewsBadge();
  }

  /**
   * The badge shows the sum of the three stored counts. For example, 2 unread chats, 1 system and
   * 0 comments give "3". The ints are added first and only then joined to "". The badge is hidden
   * when all counts are zero or the user is logged out.
   */
  private void updateMyNewsBadge() {
    if (App.loggedIn) {
      int personNums = SpUtils.getDefaultInstance().getInt("unread_news");
      int systemNums = SpUtils.getDefaultInstance().getInt("system_news");
      int replyNums = SpUtils.getDefaultInstance().getInt("comment_news");
      if (personNums > 0 || systemNums > 0 || replyNums > 0) {
        tvMyNews.setVisibility(View.VISIBLE);
        tvMyNews.setText(personNums + systemNums + replyNums + "");
      } else {
        tvMyNews.setVisibility(View.GONE);
      }
    } else {
      tvMyNews.setVisibility(View.GONE);
    }
  }

  private long lastBackPressTime = 0;

  // A second back press within 2 seconds leaves the app
  @Override
  public void onBackPressed() {
    long currentTime = System.currentTimeMillis();
    // lastBackPressTime starts at 0, so the first press always shows the toast. A press 1500 ms
    // after that is within 2000 ms and exits. A press 2500 ms later shows the toast again and
    // restarts the window.
    if (currentTime - lastBackPressTime > 2000) {
      showToast(getString(R.string.toast_exit_app));
      lastBackPressTime = currentTime;
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Redraws the badge on return, since the stored counts or the login state may have changed
    // elsewhere.
    updateMyNewsBadge();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops the polling loop so the handler does not call the presenter after destruction.
    handler.removeMessages(1);
    // The observer exists only if loadData ran while logged in.
    if (unreadObserver != null) {
      RongIM.getInstance().removeUnReadMessageCountChangedObserver(unreadObserver);
    }
  }
}
