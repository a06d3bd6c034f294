/*
 * Bridges a Unity game to the WdSDKProxy singleton. The activity hosts the Unity player and
 * forwards each lifecycle event and permission result to the proxy. Its public methods, called
 * from Unity, set up, show, close and query ads, and handle login, payment, info reporting and
 * real-name verification. Work that drives SDK UI is posted with runOnUiThread, while the boolean
 * and string queries run on the caller's thread so they can return a value. Every listener event
 * passes through sendCallBack, which builds a small JSON string and delivers it to the Unity
 * object SDKManager together with an integer type naming the ad kind or service. mActivity is set
 * only in onCreate, so the methods that read it must not run before onCreate.
 */
package com.dalvilix.wd.platform;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.dalvilix.utils.LogUtils;
import com.dalvilix.utils.ToastUtils;
import com.dalvilix.wd.WdSDKProxy;
import com.dalvilix.wd.grant.PermissionsManager;
import com.dalvilix.wd.listener.WAccountListener;
import com.dalvilix.wd.listener.WBannerListener;
import com.dalvilix.wd.listener.WFullVideoListener;
import com.dalvilix.wd.listener.WInitListener;
import com.dalvilix.wd.listener.WInterstitial2Listener;
import com.dalvilix.wd.listener.WInterstitialListener;
import com.dalvilix.wd.listener.WPayListener;
import com.dalvilix.wd.listener.WRewardVideoListener;
import com.dalvilix.wd.listener.WSpecAdListener;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

/**
 * Implementing OnRequestPermissionsResultCallback lets permission results reach this activity,
 * which hands them to the proxy before the superclass sees them.
 */
@Deprecated
public class UWDOld extends UnityPlayerActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

	private static final String TAG = "UWDOld";
	/**
	 * Set to this in onCreate and never reassigned; it is null until then. login, sendInfo,
	 * verified, onQuitGame, showSplashAd and showToast read it instead of taking an Activity
	 * argument.
	 */
	private Activity mActivity;

	/**
	 * Registers the proxy's update receiver every time, but starts the update check only when both
	 * storage permissions are already granted. Nothing here requests the permissions, so without
	 * them the check is skipped and only the receiver is registered. onDestroy unregisters the
	 * receiver.
	 */
	private void checkAppUpdate() {
		WdSDKProxy.$().registerAppUpdateReceiver(this);
		String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
		// Both permissions must be held; if either one is missing, hasAllPermissions is false and
		// checkAppUpdate on the proxy is not called.
		boolean hasAllPermissions = PermissionsManager.getInstance().hasAllPermissions(this, permissions);
		if (hasAllPermissions) {
			WdSDKProxy.$().checkAppUpdate();
		}
	}

	/**
	 * 关闭Banner
	 *
	 * @param adId 广告位
	 */
	public void closeBanner(final int adId) {
		// Every method logs its arguments at error level through LogUtils before it acts.
		LogUtils.e(TAG, "closeBanner---param:" + adId);
		// Calls from Unity can arrive off the Android main thread. runOnUiThread runs the block at
		// once when already on the UI thread and otherwise posts it, so closeBanner returns before
		// the banner is actually closed.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WdSDKProxy.$().closeBanner(adId);
			}
		});
	}

	/**
	 * 关闭原生小图Icon
	 *
	 * @param adId 广告位
	 */
	public void closeNativeBanner(final int adId) {
		LogUtils.e(TAG, "closeNativeBanner---param:" + adId);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WdSDKProxy.$().closeNativeBanner(adId);
			}
		});
	}

	/**
	 * 关闭原生小图
	 *
	 * @param adId 广告位
	 */
	public void closeSpecAd(final int adId) {
		LogUtils.e(TAG, "closeSpecAd---param:" + adId);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WdSDKProxy.$().closeSpecAd(adId);
			}
		});
	}

	/**
	 * 获取渠道标识
	 *
	 * @return {@link String}：渠道标识
	 */
	public String getChannel() {
		// Runs on the caller's thread because a value must be returned; runOnUiThread could not
		// hand the proxy's result back.
		LogUtils.e(TAG, "getChannel");
		return WdSDKProxy.$().getChannel();
	}

	/**
	 * 初始化SDK
	 *
	 * @param activity {@link Activity}
	 */
	protected void initActivity(Activity activity) {
		// Runs on the caller's thread, unlike the ad setup methods. onCreate calls it only when
		// the proxy reports that no earlier activity has initialized it.
		LogUtils.e(TAG, "initActivity");
		// The init result reaches Unity as type 100. sendCallBack therefore emits the code-shaped
		// JSON, for example onInit(0, "ok") gives {"code":0,"msg":"ok"}.
		WdSDKProxy.$().initActivity(activity, true, new WInitListener() {
			@Override
			public void onInit(int code, String msg) {
				LogUtils.e(TAG, "initActivity---onInit");
				sendCallBack(100, "onInit", code, msg);
			}
		});
	}

	/**
	 * 初始化Banner
	 *
	 * @param activity            {@link Activity}
	 * @param valAdId             变现广告ID
	 * @param valNetOpenId        网游openID
	 * @param positionId          广告位
	 * @param mustShowAfterSecond 展示限制
	 */
	public void initBanner(final Activity activity, final String valAdId, final String valNetOpenId, final int positionId, final int mustShowAfterSecond) {
		// The five arguments are logged and then captured unchanged by the posted Runnable; none
		// is checked here.
		LogUtils.e(TAG, "initBanner---adId:" + valAdId + ", openId:" + valNetOpenId + ", param:" + positionId + ", limit:" + mustShowAfterSecond);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				// Banner events are tagged type 20, and the int each listener receives is passed
				// on as param. For example, onAdShow(3) becomes {"type":20,"param":3,"msg":""}
				// sent to the Unity method onAdShow.
				WdSDKProxy.$().initBanner(activity, valAdId, valNetOpenId, positionId, mustShowAfterSecond, new WBannerListener() {
					@Override
					public void onAdClick(int i) {
						LogUtils.e(TAG, "initBanner---onAdClick:" + i);
						sendCallBack(20, "onAdClick", i, "");
					}

					@Override
					public void onAdClose(int i) {
						LogUtils.e(TAG, "initBanner---onAdClose:" + i);
						sendCallBack(20, "onAdClose", i, "");
					}

					@Override
					public void onAdFailed(int i, String s) {
						LogUtils.e(TAG, "initBanner---onAdFailed:" + i + ", msg:" + s);
						// Only failure events carry a message; every other event sends an empty
						// string as msg.
						sendCallBack(20, "onAdFailed", i, s);
					}

					@Override
					public void onAdReady(int i) {
						LogUtils.e(TAG, "initBanner---onAdReady:" + i);
						sendCallBack(20, "onAdReady", i, "");
					}

					@Override
					public void onAdShow(int i) {
						LogUtils.e(TAG, "initBanner---onAdShow:" + i);
						sendCallBack(20, "onAdShow", i, "");
					}

					@Override
					public void onShowMsg(boolean b, int i, String s) {
						// onShowMsg is only logged and is never forwarded to Unity. The same holds
						// in every ad listener in this class.
						LogUtils.e(TAG, "initBanner---onShowMsg:" + i + ", 此方法即将废弃");
					}
				});
			}
		});
	}

	/**
	 * 初始化全屏视频
	 *
	 * @param activity            {@link Activity}
	 * @param valAdId             变现广告ID
	 * @param valNetOpenId        网游openID
	 * @param positionId          广告位
	 * @param mustShowAfterSecond 展示限制
	 */
	public void initFullVideo(final Activity activity, final String valAdId, final String valNetOpenId, final int positionId, final int mustShowAfterSecond) {
		// Same flow as initBanner, except that full-screen video events use type 50 and also
		// include onAdComplete.
		LogUtils.e(TAG, "initFullVideo---adId:" + valAdId + ", openId:" + valNetOpenId + ", param:" + positionId + ", limit:" + mustShowAfterSecond);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Unity tells full-video events apart from other ad kinds only by the type field,
				// since every ad kind uses the same method names (onAdClick, onAdClose, and so
				// on).
				WdSDKProxy.$().initFullVideo(activity, valAdId, valNetOpenId, positionId, mustShowAfterSecond, new WFullVideoListener() {
					@Override
					public void onAdClick(int i) {
						LogUtils.e(TAG, "initFullVideo---onAdClick:" + i);
						sendCallBack(50, "onAdClick", i, "");
					}

					@Override
					public void onAdClose(int i) {
						LogUtils.e(TAG, "initFullVideo---onAdClose:" + i);
						sendCallBack(50, "onAdClose", i, "");
					}

					@Override
					public void onAdComplete(int i) {
						LogUtils.e(TAG, "initFullVideo---onAdComplete:" + i);
						sendCallBack(50, "onAdComplete", i, "");
					}

					@Override
					public void onAdFailed(int i, String s) {
						LogUtils.e(TAG, "initFullVideo---onAdFailed:" + i + ", msg:" + s);
						sendCallBack(50, "onAdFailed", i, s);
					}

					@Override
					public void onAdReady(int i) {
						LogUtils.e(TAG, "initFullVideo---onAdReady:" + i);
						sendCallBack(50, "onAdReady", i, "");
					}

					@Override
					public void onAdShow(int i) {
						LogUtils.e(TAG, "initFullVideo---onAdShow:" + i);
						sendCallBack(50, "onAdShow", i, "");
					}

					@Override
					public void onShowMsg(boolean b, int i, String s) {
						LogUtils.e(TAG, "initFullVideo---onShowMsg:" + i + ", 此方法即将废弃");
					}
				});
			}
		});
	}

	/**
	 * 初始化插屏
	 *
	 * @param activity            {@link Activity}
	 * @param valAdId             变现广告ID
	 * @param valNetOpenId        网游openID
	 * @param positionId          广告位
	 * @param mustShowAfterSecond 展示限制
	 */
	public void initInterstitialAd(final Activity activity, final String valAdId, final String valNetOpenId, final int positionId, final int mustShowAfterSecond) {
		LogUtils.e(TAG, "initInterstitialAd---adId:" + valAdId + ", openId:" + valNetOpenId + ", param:" + positionId + ", limit:" + mustShowAfterSecond);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Interstitial events use type 30. The native interstitial set up with the same
				// listener interface uses 61, so the two stay distinct in Unity.
				WdSDKProxy.$().initInterstitialAd(activity, valAdId, valNetOpenId, positionId, mustShowAfterSecond, new WInterstitialListener() {
					@Override
					public void onAdClick(int i) {
						LogUtils.e(TAG, "initInterstitialAd---onAdClick:" + i);
						sendCallBack(30, "onAdClick", i, "");
					}

					@Override
					public void onAdClose(int i) {
						LogUtils.e(TAG, "initInterstitialAd---onAdClose:" + i);
						sendCallBack(30, "onAdClose", i, "");
					}

					@Override
					public void onAdFailed(int i, String s) {
						LogUtils.e(TAG, "initInterstitialAd---onAdFailed:" + i + ", msg:" + s);
						sendCallBack(30, "onAdFailed", i, s);
					}

					@Override
					public void onAdReady(int i) {
						LogUtils.e(TAG, "initInterstitialAd---onAdReady:" + i);
						sendCallBack(30, "onAdReady", i, "");
					}

					@Override
					public void onAdShow(int i) {
						LogUtils.e(TAG, "initInterstitialAd---onAdShow:" + i);
						sendCallBack(30, "onAdShow", i, "");
					}

					@Override
					public void onShowMsg(boolean b, int i, String s) {
						LogUtils.e(TAG, "initInterstitialAd---onShowMsg:" + i + ", 此方法即将废弃");
					}
				});
			}
		});
	}

	/**
	 * 初始化过度封面插屏
	 *
	 * @param activity            {@link Activity}
	 * @param valAdId             变现广告ID
	 * @param valNetOpenId        网游openID
	 * @param positionId          广告位
	 * @param mustShowAfterSecond 展示限制
	 */
	public void initInterstitialAd2(final Activity activity, final String valAdId, final String valNetOpenId, final int positionId, final int mustShowAfterSecond) {
		LogUtils.e(TAG, "initInterstitialAd2---adId:" + valAdId + ", openId:" + valNetOpenId + ", param:" + positionId + ", limit:" + mustShowAfterSecond);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// This variant registers no listener, so its ads send nothing to Unity. The _Over
				// method below attaches the event listener for the same valAdId.
				WdSDKProxy.$().initInterstitialAd2(activity, valAdId, valNetOpenId, positionId, mustShowAfterSecond);
			}
		});
	}

	/**
	 * 初始化有展示结束监听的过度封面插屏
	 *
	 * @param valAdId 变现广告ID
	 */
	public void initInterstitialAd2_Over(final String valAdId) {
		// Takes only the monetization ad ID. Events go out as type 31, keyed by valAdId rather
		// than by activity or position.
		LogUtils.e(TAG, "initInterstitialAd2_Over---adId:" + valAdId);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The listener is registered by valAdId alone; isInterstitialAdHide2 and
				// showInterstitialAd2 later address the ad by valAdId plus the position ID.
				WdSDKProxy.$().initInterstitialAd2_Over(valAdId, new WInterstitial2Listener() {
					@Override
					public void onAdClick(int i) {
						LogUtils.e(TAG, "initInterstitialAd2_Over---onAdClick:" + i);
						sendCallBack(31, "onAdClick", i, "");
					}

					@Override
					public void onAdClose(int i) {
						LogUtils.e(TAG, "initInterstitialAd2_Over---onAdClose:" + i);
						sendCallBack(31, "onAdClose", i, "");
					}

					@Override
					public void onAdFailed(int i, String s) {
						LogUtils.e(TAG, "initInterstitialAd2_Over---onAdFailed:" + i + ", msg:" + s);
						sendCallBack(31, "onAdFailed", i, s);
					}

					@Override
					public void onAdReady(int i) {
						LogUtils.e(TAG, "initInterstitialAd2_Over---onAdReady:" + i);
						sendCallBack(31, "onAdReady", i, "");
					}

					@Override
					public void onAdShow(int i) {
						LogUtils.e(TAG, "initInterstitialAd2_Over---onAdShow:" + i);
						sendCallBack(31, "onAdShow", i, "");
					}

					@Override
					public void onShowMsg(boolean b, int i, String s) {
						LogUtils.e(TAG, "initInterstitialAd2_Over---onShowMsg:" + i + ", 此方法即将废弃");
					}
				});
			}
		});
	}

	/**
	 * 初始化原生小Icon广告
	 *
	 * @param activity            {@link Activity}
	 * @param valAdId             变现广告ID
	 * @param valNetOpenId        网游openID
	 * @param positionId          广告位
	 * @param mustShowAfterSecond 展示限制
	 */
	public void initNativeBanner(final Activity activity, final String valAdId, final String valNetOpenId, final int positionId, final int mustShowAfterSecond) {
		LogUtils.e(TAG, "initNativeBanner---adId:" + valAdId + ", openId:" + valNetOpenId + ", param:" + positionId + ", limit:" + mustShowAfterSecond);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The native small-icon banner reuses WBannerListener but sends its events as type
				// 60, so Unity can tell them apart from the type 20 ordinary banner.
				WdSDKProxy.$().initNativeBanner(activity, valAdId, valNetOpenId, positionId, mustShowAfterSecond, new WBannerListener() {
					@Override
					public void onAdClick(int i) {
						LogUtils.e(TAG, "initNativeBanner---onAdClick:" + i);
						sendCallBack(60, "onAdClick", i, "");
					}

					@Override
					public void onAdClose(int i) {
						LogUtils.e(TAG, "initNativeBanner---onAdClose:" + i);
						sendCallBack(60, "onAdClose", i, "");
					}

					@Override
					public void onAdFailed(int i, String s) {
						LogUtils.e(TAG, "initNativeBanner---onAdFailed:" + i + ", msg:" + s);
						sendCallBack(60, "onAdFailed", i, s);
					}

					@Override
					public void onAdReady(int i) {
						LogUtils.e(TAG, "initNativeBanner---onAdReady:" + i);
						sendCallBack(60, "onAdReady", i, "");
					}

					@Override
					public void onAdShow(int i) {
						LogUtils.e(TAG, "initNativeBanner---onAdShow:" + i);
						sendCallBack(60, "onAdShow", i, "");
					}

					@Override
					public void onShowMsg(boolean b, int i, String s) {
						LogUtils.e(TAG, "initNativeBanner---onShowMsg:" + i + ", 此方法即将废弃");
					}
				});
			}
		});
	}

	/**
	 * 初始化原生插屏
	 *
	 * @param activity            {@link Activity}
	 * @param valAdId             变现广告ID
	 * @param valNetOpenId        网游openID
	 * @param positionId          广告位
	 * @param mustShowAfterSecond 展示限制
	 */
	public void initNativeInterstitialAd(final Activity activity, final String valAdId, final String valNetOpenId, final int positionId, final int mustShowAfterSecond) {
		LogUtils.e(TAG, "initNativeInterstitialAd---adId:" + valAdId + ", openId:" + valNetOpenId + ", param:" + positionId + ", limit:" + mustShowAfterSecond);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Native interstitial events use type 61.
				WdSDKProxy.$().initNativeInterstitialAd(activity, valAdId, valNetOpenId, positionId, mustShowAfterSecond, new WInterstitialListener() {
					@Override
					public void onAdClick(int i) {
						LogUtils.e(TAG, "initNativeInterstitialAd---onAdClick:" + i);
						sendCallBack(61, "onAdClick", i, "");
					}

					@Override
					public void onAdClose(int i) {
						LogUtils.e(TAG, "initNativeInterstitialAd---onAdClose:" + i);
						sendCallBack(61, "onAdClose", i, "");
					}

					@Override
					public void onAdFailed(int i, String s) {
						LogUtils.e(TAG, "initNativeInterstitialAd---onAdFailed:" + i + ", msg:" + s);
						sendCallBack(61, "onAdFailed", i, s);
					}

					@Override
					public void onAdReady(int i) {
						LogUtils.e(TAG, "initNativeInterstitialAd---onAdReady:" + i);
						sendCallBack(61, "onAdReady", i, "");
					}

					@Override
					public void onAdShow(int i) {
						LogUtils.e(TAG, "initNativeInterstitialAd---onAdShow:" + i);
						sendCallBack(61, "onAdShow", i, "");
					}

					@Override
					public void onShowMsg(boolean b, int i, String s) {
						LogUtils.e(TAG, "initNativeInterstitialAd---onShowMsg:" + i + ", 此方法即将废弃");
					}
				});
			}
		});
	}

	/**
	 * 初始化静态原生插屏
	 *
	 * @param activity            {@link Activity}
	 * @param valAdId             变现广告ID
	 * @param valNetOpenId        网游openID
	 * @param positionId          广告位
	 * @param mustShowAfterSecond 展示限制
	 */
	public void initNativeInterstitialAd2(final Activity activity, final String valAdId, final String valNetOpenId, final int positionId, final int mustShowAfterSecond) {
		LogUtils.e(TAG, "initNativeInterstitialAd2---adId:" + valAdId + ", openId:" + valNetOpenId + ", param:" + positionId + ", limit:" + mustShowAfterSecond);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Like initInterstitialAd2, no listener is attached here. The events of this ad
				// kind reach Unity only through initNativeInterstitialAd2_Over.
				WdSDKProxy.$().initNativeInterstitialAd2(activity, valAdId, valNetOpenId, positionId, mustShowAfterSecond);
			}
		});
	}

	/**
	 * 初始化有展示结束监听的静态原生插屏
	 *
	 * @param valAdId 变现广告ID
	 */
	public void initNativeInterstitialAd2_Over(final String valAdId) {
		LogUtils.e(TAG, "initNativeInterstitialAd2_Over---adId:" + valAdId);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Events from the listener-equipped static native interstitial go out as type 62.
				WdSDKProxy.$().initNativeInterstitialAd2_Over(valAdId, new WInterstitial2Listener() {
					@Override
					public void onAdClick(int i) {
						LogUtils.e(TAG, "initNativeInterstitialAd2_Over---onAdClick:" + i);
						sendCallBack(62, "onAdClick", i, "");
					}

					@Override
					public void onAdClose(int i) {
						LogUtils.e(TAG, "initNativeInterstitialAd2_Over---onAdClose:" + i);
						sendCallBack(62, "onAdClose", i, "");
					}

					@Override
					public void onAdFailed(int i, String s) {
						LogUtils.e(TAG, "initNativeInterstitialAd2_Over---onAdFailed:" + i + ", msg:" + s);
						sendCallBack(62, "onAdFailed", i, s);
					}

					@Override
					public void onAdReady(int i) {
						LogUtils.e(TAG, "initNativeInterstitialAd2_Over---onAdReady:" + i);
						sendCallBack(62, "onAdReady", i, "");
					}

					@Override
					public void onAdShow(int i) {
						LogUtils.e(TAG, "initNativeInterstitialAd2_Over---onAdShow:" + i);
						sendCallBack(62, "onAdShow", i, "");
					}

					@Override
					public void onShowMsg(boolean b, int i, String s) {
						LogUtils.e(TAG, "initNativeInterstitialAd2_Over---onShowMsg:" + i + ", 此方法即将废弃");
					}
				});
			}
		});
	}

	/**
	 * 初始化支付
	 */
	public void initPay() {
		LogUtils.e(TAG, "initPay");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Payment results use type 200, which sendCallBack maps to the param-shaped JSON.
				// For example, paySuccess(1, "ok") gives {"param":1,"msg":"ok"}, with no type
				// field. pay() passes no listener of its own, and this is the only pay listener
				// registered in this class.
				WdSDKProxy.$().initPay(new WPayListener() {
					@Override
					public void payCancel(int code, String msg) {
						LogUtils.e(TAG, "initPay---payCancel---param:" + code + ", msg:" + msg);
						sendCallBack(200, "payCancel", code, msg);
					}

					@Override
					public void payFailed(int code, String msg) {
						LogUtils.e(TAG, "initPay---payFailed---param:" + code + ", msg:" + msg);
						sendCallBack(200, "payFailed", code, msg);
					}

					@Override
					public void paySuccess(int code, String msg) {
						LogUtils.e(TAG, "initPay---paySuccess---param:" + code + ", msg:" + msg);
						sendCallBack(200, "paySuccess", code, msg);
					}
				});
			}
		});
	}

	/**
	 * 初始化激励视频
	 *
	 * @param activity            {@link Activity}
	 * @param valAdId             变现广告ID
	 * @param valNetOpenId        网游openID
	 * @param positionId          广告位
	 * @param mustShowAfterSecond 展示限制
	 */
	public void initRewardVideo(final Activity activity, final String valAdId, final String valNetOpenId, final int positionId, final int mustShowAfterSecond) {
		LogUtils.e(TAG, "initRewardVideo---adId:" + valAdId + ", openId:" + valNetOpenId + ", param:" + positionId + ", limit:" + mustShowAfterSecond);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Rewarded video events use type 40 and, like the full video, include
				// onAdComplete.
				WdSDKProxy.$().initRewardVideo(activity, valAdId, valNetOpenId, positionId, mustShowAfterSecond, new WRewardVideoListener() {
					@Override
					public void onAdClick(int i) {
						LogUtils.e(TAG, "initRewardVideo---onAdClick:" + i);
						sendCallBack(40, "onAdClick", i, "");
					}

					@Override
					public void onAdClose(int i) {
						LogUtils.e(TAG, "initRewardVideo---onAdClose:" + i);
						sendCallBack(40, "onAdClose", i, "");
					}

					@Override
					public void onAdComplete(int i) {
						LogUtils.e(TAG, "initRewardVideo---onAdComplete:" + i);
						sendCallBack(40, "onAdComplete", i, "");
					}

					@Override
					public void onAdFailed(int i, String s) {
						LogUtils.e(TAG, "initRewardVideo---onAdFailed:" + i + ", msg:" + s);
						sendCallBack(40, "onAdFailed", i, s);
					}

					@Override
					public void onAdReady(int i) {
						LogUtils.e(TAG, "initRewardVideo---onAdReady:" + i);
						sendCallBack(40, "onAdReady", i, "");
					}

					@Override
					public void onAdShow(int i) {
						LogUtils.e(TAG, "initRewardVideo---onAdShow:" + i);
						sendCallBack(40, "onAdShow", i, "");
					}

					@Override
					public void onShowMsg(boolean b, int i, String s) {
						LogUtils.e(TAG, "initRewardVideo---onShowMsg:" + i + ", 此方法即将废弃");
					}
				});
			}
		});
	}

	/**
	 * 初始化原生小图广告
	 *
	 * @param activity            {@link Activity}
	 * @param valAdId             变现广告ID
	 * @param valNetOpenId        网游openID
	 * @param positionId          广告位
	 * @param mustShowAfterSecond 展示限制
	 */
	public void initSpecAd(final Activity activity, final String valAdId, final String valNetOpenId, final int positionId, final int mustShowAfterSecond) {
		LogUtils.e(TAG, "initSpecAd---adId:" + valAdId + ", openId:" + valNetOpenId + ", param:" + positionId + ", limit:" + mustShowAfterSecond);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Small native image ads use type 70. They are shown and closed through showSpecAd
				// and closeSpecAd.
				WdSDKProxy.$().initSpecAd(activity, valAdId, valNetOpenId, positionId, mustShowAfterSecond, new WSpecAdListener() {
					@Override
					public void onAdClick(int i) {
						LogUtils.e(TAG, "initSpecAd---onAdClick:" + i);
						sendCallBack(70, "onAdClick", i, "");
					}

					@Override
					public void onAdClose(int i) {
						LogUtils.e(TAG, "initSpecAd---onAdClose:" + i);
						sendCallBack(70, "onAdClose", i, "");
					}

					@Override
					public void onAdFailed(int i, String s) {
						LogUtils.e(TAG, "initSpecAd---onAdFailed:" + i + ", msg:" + s);
						sendCallBack(70, "onAdFailed", i, s);
					}

					@Override
					public void onAdReady(int i) {
						LogUtils.e(TAG, "initSpecAd---onAdReady:" + i);
						sendCallBack(70, "onAdReady", i, "");
					}

					@Override
					public void onAdShow(int i) {
						LogUtils.e(TAG, "initSpecAd---onAdShow:" + i);
						sendCallBack(70, "onAdShow", i, "");
					}

					@Override
					public void onShowMsg(boolean b, int i, String s) {
						LogUtils.e(TAG, "initSpecAd---onShowMsg:" + i + ", 此方法即将废弃");
					}
				});
			}
		});
	}

	/**
	 * 全屏视频广告是否展示完成
	 *
	 * @param adId 广告位
	 * @return {@link boolean}：true-已展示完成，false-未展示完成
	 */
	public boolean isFullVideoHide(final int adId) {
		LogUtils.e(TAG, "isFullVideoHide---param:" + adId);
		// Like the other is*Hide queries, this runs synchronously on the caller's thread and
		// returns the proxy's answer unchanged.
		return WdSDKProxy.$().isFullVideoHide(adId);
	}

	/**
	 * 插屏广告是否展示完成
	 *
	 * @param adId 广告位
	 * @return {@link boolean}：true-已展示完成，false-未展示完成
	 */
	public boolean isInterstitialAdHide(final int adId) {
		LogUtils.e(TAG, "isInterstitialAdHide---param:" + adId);
		return WdSDKProxy.$().isInterstitialAdHide(adId);
	}

	/**
	 * 有展示结束监听的过度封面插屏广告是否展示完成
	 *
	 * @param valAdId 变现广告ID
	 * @param adId    广告位
	 * @return {@link boolean}：true-已展示完成，false-未展示完成
	 */
	public boolean isInterstitialAdHide2(final String valAdId, int adId) {
		LogUtils.e(TAG, "isInterstitialAdHide2---adId:" + valAdId + ", param:" + adId);
		// The listener-equipped variants need both the monetization ID and the position ID,
		// matching the two-argument show methods.
		return WdSDKProxy.$().isInterstitialAdHide2(valAdId, adId);
	}

	/**
	 * 是否已经登录
	 *
	 * @return {@link boolean}：true-已登录，false-未登录
	 */
	public boolean isLogin() {
		LogUtils.e(TAG, "isLogin");
		return WdSDKProxy.$().isLogin();
	}

	/**
	 * 原生插屏广告是否展示完成
	 *
	 * @param adId 广告位
	 * @return {@link boolean}：true-已展示完成，false-未展示完成
	 */
	public boolean isNativeInterstitialAdHide(final int adId) {
		LogUtils.e(TAG, "isNativeInterstitialAdHide---param:" + adId);
		return WdSDKProxy.$().isNativeInterstitialAdHide(adId);
	}

	/**
	 * 有展示结束监听的静态原生插屏广告是否展示完成
	 *
	 * @param valAdId 变现广告ID
	 * @param adId    广告位
	 * @return {@link boolean}：true-已展示完成，false-未展示完成
	 */
	public boolean isNativeInterstitialAdHide2(final String valAdId, int adId) {
		LogUtils.e(TAG, "isNativeInterstitialAdHide2---adId:" + valAdId + ", param:" + adId);
		return WdSDKProxy.$().isNativeInterstitialAdHide2(valAdId, adId);
	}

	/**
	 * 激励视频广告是否展示完成
	 *
	 * @param adId 广告位
	 * @return {@link boolean}：true-已展示完成，false-未展示完成
	 */
	public boolean isRewardVideoHide(final int adId) {
		LogUtils.e(TAG, "isRewardVideoHide---param:" + adId);
		return WdSDKProxy.$().isRewardVideoHide(adId);
	}

	/**
	 * 原生小图广告是否展示完成
	 *
	 * @param adId 广告位
	 * @return {@link boolean}：true-已展示完成，false-未展示完成
	 */
	public boolean isSpecAdHide(final int adId) {
		LogUtils.e(TAG, "isSpecAdHide---param:" + adId);
		return WdSDKProxy.$().isSpecAdHide(adId);
	}

	/**
	 * 系统跳转
	 *
	 * @param activity {@link Activity}
	 * @param type     跳转类型
	 */
	public void jump(final Activity activity, final int type) {
		LogUtils.e(TAG, "jump---type:" + type);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The meaning of type is decided by the proxy; the value is passed through
				// untouched.
				WdSDKProxy.$().jump(activity, type);
			}
		});
	}


	/**
	 * 跳转应用市场
	 *
	 * @param activity {@link Activity}
	 */
	public void jump2Market(final Activity activity) {
		LogUtils.e(TAG, "jump2Market");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WdSDKProxy.$().jump2Market(activity);
			}
		});
	}

	/**
	 * 登录
	 */
	public void login() {
		LogUtils.e(TAG, "login");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The login result is sent as type 300 with code-shaped JSON. For example,
				// onLogin(0, "ok") gives {"code":0,"msg":"ok"} to the Unity method onLogin. The
				// Runnable reads mActivity, which is null until onCreate has run.
				WdSDKProxy.$().login(mActivity, new WAccountListener.LoginListener() {
					@Override
					public void onLogin(int code, String msg) {
						sendCallBack(300, "onLogin", code, msg);
					}
				});
			}
		});
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate must run first so the Unity player exists before the SDK is initialized
		// against this activity.
		super.onCreate(savedInstanceState);
		// mActivity must be set before any posted Runnable that uses it can run.
		mActivity = this;
		// Skipping the init when the proxy reports it was already done keeps a second
		// WInitListener from being registered and a second onInit from being sent.
		if (!WdSDKProxy.$().hasInitActivity()) {
			LogUtils.e(TAG, "未在前面的Activity中初始化过，进行广告SDK初始化");
			initActivity(this);
		}

		// 应用更新检查
		checkAppUpdate();

		// The proxy's onCreate hook runs last, after the init and the update check have started.
		WdSDKProxy.$().onCreate(this);
	}

	@Override
	protected void onDestroy() {
		// The proxy cleans up and the update receiver is unregistered while the activity is still
		// valid, before super.onDestroy tears it down.
		WdSDKProxy.$().onDestroy(this);
		WdSDKProxy.$().unregisterAppUpdateReceiver();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The pause, resume, start and stop hooks each call super first and then notify the proxy
		// with this activity.
		WdSDKProxy.$().onPause(this);
	}

	/**
	 * 退出游戏
	 */
	public void onQuitGame() {
		LogUtils.e(TAG, "onQuitGame");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The quit flow receives mActivity rather than an argument, so it depends on
				// onCreate having run.
				WdSDKProxy.$().onQuitGame(mActivity);
			}
		});
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// The proxy gets the results first so it can react to permissions it requested, then the
		// superclass handles the callback.
		WdSDKProxy.$().onRequestPermissionsResult(requestCode, permissions, grantResults);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	protected void onResume() {
		super.onResume();
		WdSDKProxy.$().onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		WdSDKProxy.$().onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		WdSDKProxy.$().onStop(this);
	}

	/**
	 * 支付
	 *
	 * @param activity    {@link Activity}
	 * @param productName 订单标题
	 * @param productDesc 订单描述
	 * @param amount      支付金额
	 * @param param       参数
	 */
	public void pay(final Activity activity, final String productName, final String productDesc, final int amount, final int param) {
		// Only the method name is logged; the amount and product fields are not. Results arrive
		// through the listener that initPay registered.
		LogUtils.e(TAG, "pay");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WdSDKProxy.$().pay(activity, productName, productDesc, amount, param);
			}
		});
	}

	/**
	 * 发送回调
	 *
	 * @param type       类型
	 * @param methodName Unity3D 中消息回调方法
	 * @param param      结果标识或广告位
	 * @param msg        相应的描述信息
	 */
	protected void sendCallBack(int type, String methodName, int param, String msg) {
		// Builds one of three JSON shapes depending on type, and always targets the Unity object
		// SDKManager with methodName as the receiving method.
		LogUtils.e(TAG, "sendCallBack");
		// 转义引号和反斜杠，保证生成的JSON有效
		String safeMsg = msg == null ? null : msg.replace("\\", "\\\\").replace("\"", "\\\"");
		String jsonStr;
		switch (type) {
			// Type 200 (payment) omits the type field and reports the value under "param".
			case 200:
				jsonStr = "{\"param\":" + param + ",\"msg\":\"" + safeMsg + "\"}";
				break;
			// Account and init results (100, 300, 400, 500) report the value under "code".
			// sendInfo and verified both use 400, so Unity tells them apart by methodName only.
			case 100:
			case 300:
			case 400:
			case 500:
				jsonStr = "{\"code\":" + param + ",\"msg\":\"" + safeMsg + "\"}";
				break;
			// Every ad type (20 to 70) falls here and carries its type, for example
			// {"type":40,"param":2,"msg":""} for a rewarded video event.
			default:
				jsonStr = "{\"type\":" + type + ",\"param\":" + param + ",\"msg\":\"" + safeMsg + "\"}";
				break;
		}
		// Any exception from UnitySendMessage is caught and logged, so it never propagates back
		// into the SDK listener that triggered the callback.
		try {
			LogUtils.e(TAG, "methodName:" + methodName + ", jsonStr:" + jsonStr);
			// UnitySendMessage takes a GameObject name, a method name on that object and a single
			// string argument; the JSON string is that argument.
			UnityPlayer.UnitySendMessage("SDKManager", methodName, jsonStr);
		} catch (Exception e) {
			LogUtils.e(TAG, "methodName:" + methodName, e);
		}
	}

	/**
	 * 发送信息
	 *
	 * @param jsonStr 上报的信息（JSON字符串）
	 */
	public void sendInfo(final String jsonStr) {
		LogUtils.e(TAG, "sendInfo");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The result of sending info is reported as onSendInfo with type 400, using
				// code-shaped JSON.
				WdSDKProxy.$().sendInfo(mActivity, jsonStr, new WAccountListener.SendInfoListener() {
					@Override
					public void onSendInfo(int code, String msg) {
						sendCallBack(400, "onSendInfo", code, msg);
					}
				});
			}
		});
	}

	/**
	 * 支付结果回调
	 *
	 * @param methodName Unity3D 中消息回调方法
	 * @param jsonStr    回调内容
	 * @deprecated 已过时
	 */
	@Deprecated
	public void sendUnityPayCallBack(String methodName, String jsonStr) {
		// Unlike sendCallBack, this sends jsonStr exactly as given, with no escaping or wrapping.
		try {
			UnityPlayer.UnitySendMessage("SDKManager", methodName, jsonStr);
		} catch (Exception e) {
			LogUtils.e(TAG, methodName, e);
		}
	}

	/**
	 * 显示Banner
	 *
	 * @param adId 广告位
	 */
	public void showBanner(final int adId) {
		LogUtils.e(TAG, "showBanner---param:" + adId);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Each show and close method forwards only the IDs; the listener that reports the
				// outcome was attached when that ad kind was set up.
				WdSDKProxy.$().showBanner(adId);
			}
		});
	}

	/**
	 * 显示全屏视频广告
	 *
	 * @param adId 广告位
	 */
	public void showFullVideo(final int adId) {
		LogUtils.e(TAG, "showFullVideo---param:" + adId);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WdSDKProxy.$().showFullVideo(adId);
			}
		});
	}

	/**
	 * 显示插屏广告
	 *
	 * @param adId 广告位
	 */
	public void showInterstitialAd(final int adId) {
		LogUtils.e(TAG, "showInterstitialAd---param:" + adId);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WdSDKProxy.$().showInterstitialAd(adId);
			}
		});
	}

	/**
	 * 显示有展示结束监听的过度封面插屏广告
	 *
	 * @param valAdId 变现广告ID
	 * @param adId    广告位
	 */
	public void showInterstitialAd2(final String valAdId, final int adId) {
		LogUtils.e(TAG, "showInterstitialAd2---adId:" + valAdId + ", param:" + adId);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Addresses the ad by the monetization ID and position ID, matching the listener
				// that initInterstitialAd2_Over registered for valAdId.
				WdSDKProxy.$().showInterstitialAd2(valAdId, adId);
			}
		});
	}

	/**
	 * 显示原生小Icon广告
	 *
	 * @param adId 广告位
	 */
	public void showNativeBanner(final int adId) {
		LogUtils.e(TAG, "showNativeBanner---param:" + adId);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WdSDKProxy.$().showNativeBanner(adId);
			}
		});
	}

	/**
	 * 显示原生插屏广告
	 *
	 * @param adId 广告位
	 */
	public void showNativeInterstitialAd(final int adId) {
		LogUtils.e(TAG, "showNativeInterstitialAd---param:" + adId);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WdSDKProxy.$().showNativeInterstitialAd(adId);
			}
		});
	}

	/**
	 * 显示有展示结束监听的静态原生插屏广告
	 *
	 * @param valAdId 变现广告ID
	 * @param adId    广告位
	 */
	public void showNativeInterstitialAd2(final String valAdId, final int adId) {
		LogUtils.e(TAG, "showNativeInterstitialAd2---adId:" + valAdId + ", param:" + adId);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WdSDKProxy.$().showNativeInterstitialAd2(valAdId, adId);
			}
		});
	}

	/**
	 * 显示激励视频广告
	 *
	 * @param adId 广告位
	 */
	public void showRewardVideo(final int adId) {
		LogUtils.e(TAG, "showRewardVideo---param:" + adId);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WdSDKProxy.$().showRewardVideo(adId);
			}
		});
	}

	/**
	 * 显示原生小图
	 *
	 * @param adId 广告位
	 */
	public void showSpecAd(final int adId) {
		LogUtils.e(TAG, "showSpecAd---param:" + adId);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WdSDKProxy.$().showSpecAd(adId);
			}
		});
	}

	/**
	 * 显示开屏广告
	 */
	public void showSplashAd() {
		LogUtils.e(TAG, "showSplashAd");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The splash ad is shown against mActivity; no listener is attached here, so
				// nothing is sent back to Unity.
				WdSDKProxy.$().showSplashAd(mActivity);
			}
		});
	}

	/**
	 * 显示Toast提示
	 *
	 * @param msg 提示信息
	 */
	public void showToast(final String msg) {
		// The thread check only selects which log line is written; the toast is posted through
		// runOnUiThread either way.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			LogUtils.e(TAG, "showToast---UI");
		} else {
			LogUtils.e(TAG, "showToast---非UI");
		}
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The application context is used for the toast instead of the activity itself.
				ToastUtils.showShort(mActivity.getApplicationContext(), msg);
			}
		});
	}

	/**
	 * Runs on the caller's thread and forwards both strings to the proxy unchanged.
	 */
	public void tdEvent(String eventCode, String message) {
		LogUtils.e(TAG, "tdEvent");
		WdSDKProxy.$().tdEvent(eventCode, message);
	}


	/**
	 * 实名认证
	 */
	public void verified() {
		LogUtils.e(TAG, "verified");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The verification result goes out as onVerified with type 400, in the same
				// code-shaped JSON as onSendInfo.
				WdSDKProxy.$().verified(mActivity, new WAccountListener.VerifiedListener() {
					@Override
					public void onVerified(int code, String msg) {
						sendCallBack(400, "onVerified", code, msg);
					}
				});
			}
		});
	}


}
