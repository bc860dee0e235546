/*
 * Shows a splash screen with an optional remote ad image and a countdown, then opens the main tab
 * screen. initViews starts the countdown handler while initData fetches the ad in parallel. Each
 * handler tick lowers the count and reschedules itself until it reaches zero and opens the main
 * screen. Skipping removes the pending tick and leaves at once. Tapping an ad that has a link
 * stops the countdown and opens a web page, and returning from that page opens the main screen.
 */
package com.rendatro.scdjc_java.module.splash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.base.BaseDisposableActivity;
import com.rendatro.scdjc_java.bean.BannerData;
import com.rendatro.scdjc_java.module.BaseWebActivity;
import com.rendatro.scdjc_java.module.home.MainTabActivity;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.RetrofitManager;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;
import com.rendatro.scdjc_java.util.ImageLoader;
import com.youth.banner.WeakHandler;

import io.reactivex.functions.Consumer;

public class SplashActivity extends BaseDisposableActivity {
	@BindView(R.id.welcome_image)
	ImageView ivBg;
	@BindView(R.id.jump_btn)
	Button btnPass;

	/**
	 * Starting at 4 with a first tick at delay 0, the button shows 3s, 2s and 1s, and the main
	 * screen opens on the fourth tick, about three seconds after start.
	 */
	private int countdown = 4;
	/**
	 * Null until the ad request succeeds; while it is null, tapping the image does nothing and the
	 * countdown keeps running.
	 */
	private BannerData adData;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_splash;
	}

	@Override
	protected void initViews() {
		countdownHandler.sendEmptyMessageDelayed(1, 0);
	}

	/**
	 * finish removes the splash from the back stack, so Back from the main screen does not return
	 * here.
	 */
	private void openMainScreen() {
		startActivity(new Intent(this, MainTabActivity.class));
		finish();
	}

	@Override
	protected void initData() {
		addDisposable(RetrofitManager.netService().getStartImage()
				.compose(ResponseTransformer.handleResult())
				.compose(RxUtil.rxSchedulerHelper())
				.subscribe(new Consumer<BannerData>() {
					@Override
					public void accept(BannerData bannerData)  {
						setBannerData(bannerData);
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable t) {
						// the splash ad is optional, so a failed request is ignored
					}
				}));
	}

	private void setBannerData(BannerData bannerData) {
		adData = bannerData;
		ImageLoader.loadImage(this, bannerData.imgPath, ivBg);
	}

	// counts down once per second and then opens the main screen
	@SuppressLint("HandlerLeak")
	private WeakHandler countdownHandler = new WeakHandler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					countdown--;
					if (countdown <= 0) {
						countdown = 0;
						openMainScreen();
					} else {
						btnPass.setText(countdown + "s 跳过");
						// Each tick schedules the next one, so removing message 1 stops the whole
						// chain.
						countdownHandler.sendEmptyMessageDelayed(1, 1000);
					}
					break;
			}
			return false;
		}
	});

	@OnClick({R.id.jump_btn, R.id.welcome_image})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.jump_btn:
				countdownHandler.removeMessages(1);
				openMainScreen();
				break;
			case R.id.welcome_image:
				if (adData != null && !TextUtils.isEmpty(adData.adPath)) {
					Intent intent = new Intent(SplashActivity.this, BaseWebActivity.class);
					intent.putExtra("web_url", adData.adPath);
					intent.putExtra("web_title", "");
					startActivityForResult(intent, 111);
					// Stops the countdown so it cannot open the main screen while the ad page is
					// showing.
					countdownHandler.removeMessages(1);
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Opens the main screen whatever the request or result code, since the ad page is the only
		// screen started for a result here.
		openMainScreen();
	}
}
