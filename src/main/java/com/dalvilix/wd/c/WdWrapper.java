// Test channel: a stand-in for a channel platform and its ad network, not a real channel.
package com.dalvilix.wd.c;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvilix.utils.LogUtils;
import com.dalvilix.wd.BaseWdSDKWrapper;
import com.dalvilix.wd.listener.WBaseListener;
import com.dalvilix.wd.wrapper.BannerWrapper;
import com.dalvilix.wd.wrapper.InterstitialWrapper;
import com.dalvilix.wd.wrapper.OnlyInterstitialWrapper;
import com.dalvilix.wd.wrapper.RewardVideoWrapper;

/**
 * Test channel in which every ad type succeeds at once and the splash ad is a plain colored view.
 * Ad ids, positions and delay arguments are ignored.
 */
public class WdWrapper extends BaseWdSDKWrapper {
	private static final String TAG = "WdWrapper";
	private static final long SPLASH_MILLIS = 3000;

	/**
	 * The holder class is loaded on the first getInstance call, and JVM class initialization
	 * creates INSTANCE exactly once, even under concurrent calls.
	 */
	private static class SingletonHolder {
		private static final WdWrapper INSTANCE = new WdWrapper();
	}

	private WdWrapper() {

	}

	public static WdWrapper getInstance() {
		return SingletonHolder.INSTANCE;
	}

	@Override
	public void initSDKActivity() {
		LogUtils.e(TAG,"TestWdWrapper--initSDK");
		// With no init listener set, the init state stays false and no result is reported.
		if (mInitListener != null) {
			mHasInitActivity = true;

			mInitListener.onInit(101,"初始化成功");
		}
	}

	@Override
	public void onCreate(Activity activity) {

	}

	@Override
	public void onStart(Activity activity) {

	}

	@Override
	public void onResume(Activity activity) {
	}

	@Override
	public void onPause(Activity activity) {
	}

	@Override
	public void onDestroy(Activity activity) {
	}

	@Override
	public void onStop(Activity activity) {
	}

	/**
	 * Adds a full-screen view over the activity content and removes it after SPLASH_MILLIS (3000
	 * ms). postDelayed runs the removal on the UI thread through the view's handler.
	 */
	@Override
	public void showSplashAd(Activity activity) {
		// 占位开屏：盖住游戏画面，几秒后移除
		final TextView splash = new TextView(activity);
		splash.setText("开屏广告");
		splash.setTextColor(Color.WHITE);
		splash.setBackgroundColor(Color.rgb(0, 90, 160));
		splash.setGravity(Gravity.CENTER);
		activity.addContentView(splash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		splash.postDelayed(new Runnable() {
			@Override
			public void run() {
				((ViewGroup) splash.getParent()).removeView(splash);
			}
		}, SPLASH_MILLIS);
	}

	@Override
	public void onQuitGame(Activity activity) {
		// A null activity is only logged.
		if (activity!=null){
			activity.finish();
		}else {
			LogUtils.e(TAG,"onQuitGame--activity对象为空");
		}

	}

	/**
	 * The listener is set before initAd because RewardVideoAd.initAd calls onAdReady on it
	 * immediately.
	 */
	@Override
	public RewardVideoWrapper getRewardVideoWrapper(Activity activity, String valAdId, String valNetOpenId, int positionId, int mustShowAfterSecond, WBaseListener listener) {
		RewardVideoAd ad = new RewardVideoAd();
		//设置监听
		ad.setAdListener(listener);
		//初始化
		ad.initAd();
		return ad;
	}

	@Override
	public BannerWrapper getBannerWrapper(Activity activity, String valAdId, String valNetOpenId, int positionId, int mustShowAfterSecond, WBaseListener listener) {
		BannerAd ad = new BannerAd();
		//设置监听
		ad.setAdListener(listener);
		//初始化
		ad.initAd();
		return ad;
	}

	@Override
	public InterstitialWrapper getInterstitialWrapper(Activity activity, String valAdId, String valNetOpenId, int positionId, int mustShowAfterSecond, WBaseListener listener) {
		InterstitialAd ad = new InterstitialAd();
		//设置监听
		ad.setAdListener(listener);
		//初始化
		ad.initAd();
		return ad;
	}

	/**
	 * Uses the same InterstitialAd as the regular interstitial, so both report ready, show and
	 * close in the same way.
	 */
	@Override
	public InterstitialWrapper getNativeInterstitialWrapper(Activity activity, String valAdId, String valNetOpenId, int positionId, int mustShowAfterSecond, WBaseListener listener) {
		InterstitialAd ad = new InterstitialAd();
		//设置监听
		ad.setAdListener(listener);
		//初始化
		ad.initAd();
		return ad;
	}

	/**
	 * No listener is passed here, and OnlyInterstitialAd.initAd skips onAdReady while its listener
	 * is null, so readiness is not reported from this call.
	 */
	@Override
	public OnlyInterstitialWrapper getOnlyInterstitialWrapper(Activity activity, String valAdId, String valNetOpenId, int positionId, int mustShowAfterSecond) {
		OnlyInterstitialAd ad = new OnlyInterstitialAd();
		//初始化
		ad.initAd();
		return ad;
	}

	@Override
	public OnlyInterstitialWrapper getOnlyNativeInterstitialWrapper(Activity activity, String valAdId, String valNetOpenId, int positionId, int mustShowAfterSecond) {
		OnlyInterstitialAd ad = new OnlyInterstitialAd();
		//初始化
		ad.initAd();
		return ad;
	}
}
