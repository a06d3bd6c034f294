/*
 * Shared base for a channel's SDK: a subclass supplies initSDKActivity and the factories that
 * build each ad wrapper, and this class handles the rest. Account calls answer success at once,
 * pay reports unpaid, and jump opens system screens. checkAppUpdate reads a JSON file from a
 * manifest URL on a worker thread and passes a newer APK to ApkDownload on the main thread. Ads
 * are stored under a type prefix plus the position, or plus valAdId for cover interstitials.
 * adListener wraps each game listener so that it adds the position and tracks which ads are on
 * screen.
 */
package com.dalvilix.wd;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.dalvilix.utils.LogUtils;
import com.dalvilix.utils.ToastUtils;
import com.dalvilix.wd.adpld.download.ApkDownload;
import com.dalvilix.wd.b.a;
import com.dalvilix.wd.listener.WAccountListener;
import com.dalvilix.wd.listener.WBannerListener;
import com.dalvilix.wd.listener.WBaseListener;
import com.dalvilix.wd.listener.WFullVideoListener;
import com.dalvilix.wd.listener.WInitListener;
import com.dalvilix.wd.listener.WInterstitial2Listener;
import com.dalvilix.wd.listener.WInterstitialListener;
import com.dalvilix.wd.listener.WPayListener;
import com.dalvilix.wd.listener.WRewardVideoListener;
import com.dalvilix.wd.listener.WSpecAdListener;
import com.dalvilix.wd.wrapper.BannerWrapper;
import com.dalvilix.wd.wrapper.InterstitialWrapper;
import com.dalvilix.wd.wrapper.OnlyInterstitialWrapper;
import com.dalvilix.wd.wrapper.RewardVideoWrapper;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

/**
 * SDK的公共实现，渠道继承它，完成初始化并提供各类广告
 */
public abstract class BaseWdSDKWrapper implements a {
	/**
	 * Also the tag that CallsTest reads the captured log by, so renaming it breaks those checks.
	 */
	private static final String TAG = "BaseWdSDKWrapper";
	/** 渠道标识，清单中的meta-data */
	private static final String META_CHANNEL = "WD_CHANNEL";
	/** 更新信息的地址，清单中的meta-data；更新信息：{"versionCode":最新版本号,"apkUrl":"安装包地址"} */
	private static final String META_UPDATE_URL = "WD_UPDATE_URL";
	/**
	 * Fixed result codes handed straight to the account listeners; CallsTest expects exactly these
	 * values in the messages it reads.
	 */
	private static final int LOGIN_SUCCESS = 301;
	private static final int SEND_INFO_SUCCESS = 401;
	private static final int VERIFIED_SUCCESS = 501;

	/**
	 * Each ad kind has its own prefix, so one position can hold several kinds in the same map,
	 * e.g. position 3 gives banner3, nativeBanner3 and specAd3 in mBanners.
	 */
	private static final String BANNER = "banner";
	private static final String NATIVE_BANNER = "nativeBanner";
	private static final String SPEC_AD = "specAd";
	private static final String INTERSTITIAL = "interstitial";
	private static final String NATIVE_INTERSTITIAL = "nativeInterstitial";
	/**
	 * The trailing underscore keeps cover keys apart from position keys: position 2 yields
	 * interstitial2, while valAdId cover yields interstitial2_cover.
	 */
	private static final String INTERSTITIAL2 = "interstitial2_";
	private static final String NATIVE_INTERSTITIAL2 = "nativeInterstitial2_";
	private static final String REWARD_VIDEO = "rewardVideo";
	private static final String FULL_VIDEO = "fullVideo";

	/**
	 * Saved by initActivity for subclasses; this class itself never calls it.
	 */
	protected WInitListener mInitListener;
	/**
	 * Only subclasses set this flag; hasInitActivity just reads it.
	 */
	protected boolean mHasInitActivity;
	private boolean mHasInitApplication;
	private boolean mIsLogin;
	/**
	 * Application context taken in initActivity; getMetaData and checkAppUpdate read it, so both
	 * need initActivity to have run first.
	 */
	private Context mContext;
	/**
	 * Null until initPay; until then pay only logs.
	 */
	private WPayListener mPayListener;
	/**
	 * Created by registerAppUpdateReceiver and used by checkAppUpdate and
	 * unregisterAppUpdateReceiver, so the register call has to come first.
	 */
	private ApkDownload mApkDownload;

	// 广告按类型加广告位保存，过度封面插屏按类型加变现广告ID保存
	private final Map<String, BannerWrapper> mBanners = new HashMap<>();
	private final Map<String, InterstitialWrapper> mInterstitials = new HashMap<>();
	/**
	 * Position of each cover key, written next to mInterstitials in the init*2 methods so
	 * setOnlyInterstitialListener can recover it from valAdId alone.
	 */
	private final Map<String, Integer> mOnlyInterstitialPositions = new HashMap<>();
	private final Map<String, RewardVideoWrapper> mVideos = new HashMap<>();
	/** 正在展示、尚未关闭的广告 */
	private final Set<String> mShownAds = new HashSet<>();

	/**
	 * Called from initActivity after mContext and mInitListener are stored, so the subclass can
	 * use both.
	 */
	public abstract void initSDKActivity();

	/**
	 * Factories that each ad init calls; the listener they receive already adds the position and
	 * keeps mShownAds up to date.
	 */
	public abstract RewardVideoWrapper getRewardVideoWrapper(Activity activity, String valAdId, String valNetOpenId, int positionId, int mustShowAfterSecond, WBaseListener listener);

	public abstract BannerWrapper getBannerWrapper(Activity activity, String valAdId, String valNetOpenId, int positionId, int mustShowAfterSecond, WBaseListener listener);

	public abstract InterstitialWrapper getInterstitialWrapper(Activity activity, String valAdId, String valNetOpenId, int positionId, int mustShowAfterSecond, WBaseListener listener);

	public abstract InterstitialWrapper getNativeInterstitialWrapper(Activity activity, String valAdId, String valNetOpenId, int positionId, int mustShowAfterSecond, WBaseListener listener);

	/**
	 * The cover factories take no listener; setOnlyInterstitialListener attaches one later.
	 */
	public abstract OnlyInterstitialWrapper getOnlyInterstitialWrapper(Activity activity, String valAdId, String valNetOpenId, int positionId, int mustShowAfterSecond);

	public abstract OnlyInterstitialWrapper getOnlyNativeInterstitialWrapper(Activity activity, String valAdId, String valNetOpenId, int positionId, int mustShowAfterSecond);

	@Override
	public void initActivity(Activity activity, boolean pInitTag, WInitListener pInitListener) {
		LogUtils.e(TAG, "initActivity---initTag:" + pInitTag);
		// The activity is only used here to reach its application context; nothing keeps the
		// activity itself.
		mContext = activity.getApplicationContext();
		mInitListener = pInitListener;
		// Runs last so the subclass sees the stored context and listener.
		initSDKActivity();
	}

	@Override
	public boolean hasInitActivity() {
		return mHasInitActivity;
	}

	@Override
	public void initApplication(Application application, boolean pInitTag) {
		LogUtils.e(TAG, "initApplication---initTag:" + pInitTag);
		// pInitTag only goes to the log; the flag is set on every call.
		mHasInitApplication = true;
	}

	@Override
	public boolean hasInitApplication() {
		return mHasInitApplication;
	}

	@Override
	public void checkNetwork(Activity activity) {
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active; the toast is the only
		// result, nothing is returned to the caller.
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			ToastUtils.showShort(activity, "网络未连接，请检查网络设置");
		}
	}

	@Override
	public String getChannel() {
		// Returns null when the package lookup fails.
		return getMetaData(META_CHANNEL);
	}

	@Override
	public void tdEvent(String eventId, String params) {
		LogUtils.e(TAG, "tdEvent---eventId:" + eventId + ", params:" + params);
	}

	@Override
	public boolean onBackPressed(Activity activity) {
		// This base never consumes a back press.
		return false;
	}

	// ---------------- 账号：没有账号平台，由SDK直接应答 ----------------

	@Override
	public boolean isLogin() {
		return mIsLogin;
	}

	@Override
	public void login(Activity activity, WAccountListener.LoginListener listener) {
		// The flag is set before the callback, so a listener that checks isLogin already sees
		// true.
		mIsLogin = true;
		listener.onLogin(LOGIN_SUCCESS, "登录成功");
	}

	@Override
	public void sendInfo(Activity activity, String data, WAccountListener.SendInfoListener listener) {
		LogUtils.e(TAG, "sendInfo---data:" + data);
		// The data is only logged; success is reported whatever it holds.
		listener.onSendInfo(SEND_INFO_SUCCESS, "发送成功");
	}

	@Override
	public void verified(Activity activity, WAccountListener.VerifiedListener listener) {
		// Answered at once with no check made.
		listener.onVerified(VERIFIED_SUCCESS, "已实名认证");
	}

	// ---------------- 支付：没有支付平台，一律按未支付应答 ----------------

	@Override
	public void initPay(WPayListener listener) {
		mPayListener = listener;
	}

	@Override
	public void pay(Activity activity, String productName, String productDesc, int amount, int param) {
		LogUtils.e(TAG, "pay---productName:" + productName + ", amount:" + amount + ", param:" + param);
		// Without initPay there is no one to tell, so the call ends after the log line.
		if (mPayListener == null) {
			LogUtils.e(TAG, "pay---未调用initPay，无法回调支付结果");
			return;
		}
		// param is passed as the code argument, so the game gets back the value it supplied, e.g.
		// pay(..., 7) reports payFailed(7, ...).
		mPayListener.payFailed(param, "未支付");
	}

	// ---------------- 系统跳转 ----------------

	@Override
	public void jump(Activity activity, int type) {
		Intent intent;
		// Type 1 opens this app's details screen and type 2 the wireless settings; any other value
		// only logs and starts nothing.
		if (type == 1) {
			intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
		} else if (type == 2) {
			intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
		} else {
			LogUtils.e(TAG, "jump---未知的跳转类型:" + type);
			return;
		}
		activity.startActivity(intent);
	}

	@Override
	public void jump2Market(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
		// FLAG_ACTIVITY_NEW_TASK starts the market screen in a task of its own.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only logs the request code; permissions and grantResults are not read.
		LogUtils.e(TAG, "onRequestPermissionsResult---requestCode:" + requestCode);
	}

	// ---------------- 应用更新 ----------------

	@Override
	public void registerAppUpdateReceiver(Activity activity) {
		// Each call makes a new ApkDownload and registers its receiver; the newest one is the
		// instance checkAppUpdate and unregisterAppUpdateReceiver use.
		mApkDownload = new ApkDownload(activity);
		mApkDownload.registerReceiver();
	}

	@Override
	public void unregisterAppUpdateReceiver() {
		mApkDownload.unregisterReceiver();
	}

	/**
	 * 在子线程读取更新信息，版本更新时在主线程下载安装包，下载完成后由ApkDownload的广播开始安装
	 */
	@Override
	public void checkAppUpdate() {
		// Copied to a final local so the worker thread uses the downloader that existed when the
		// check began, even if registerAppUpdateReceiver runs again.
		final ApkDownload apkDownload = mApkDownload;
		// Bound to the main looper whatever thread calls checkAppUpdate, so the posted download
		// always runs on the UI thread.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The network read happens here, off the calling thread; try-with-resources closes
				// the stream on every path, including the early return.
				try (InputStream in = new URL(getMetaData(META_UPDATE_URL)).openStream()) {
					// The \A delimiter matches only the start of input, so next() returns the
					// whole response as one string.
					JSONObject info = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
					PackageManager pm = mContext.getPackageManager();
					// Compared with the installed versionCode: a remote 13 over a local 12 goes on
					// to download, while a remote 12 or lower returns with nothing done.
					int versionCode = pm.getPackageInfo(mContext.getPackageName(), 0).versionCode;
					LogUtils.e(TAG, "checkAppUpdate---当前版本:" + versionCode + ", 最新版本:" + info.getInt("versionCode"));
					if (info.getInt("versionCode") <= versionCode) {
						return;
					}
					// Label and URL are read on this thread so the posted runnable needs no
					// further lookups.
					final String appName = mContext.getApplicationInfo().loadLabel(pm).toString();
					final String apkUrl = info.getString("apkUrl");
					handler.post(new Runnable() {
						@Override
						public void run() {
							apkDownload.downloadApk(appName, apkUrl);
						}
					});
				} catch (Exception e) {
					// Any failure, such as a missing or unreachable URL, bad JSON or a missing
					// key, is only logged; the game gets no callback.
					LogUtils.e(TAG, "checkAppUpdate---读取更新信息失败", e);
				}
			}
		}).start();
	}

	private String getMetaData(String key) {
		try {
			// Reads application meta-data from the manifest through mContext, so it needs
			// initActivity first.
			return mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			LogUtils.e(TAG, "getMetaData---" + key, e);
			// A package that cannot be found yields null, which getChannel passes on.
			return null;
		}
	}

	// ---------------- 广告 ----------------

	/**
	 * 把渠道广告的回调补上广告位转给游戏，并记录展示状态
	 */
	private WBaseListener adListener(final String key, final int positionId, final WBannerListener listener) {
		// key and positionId are captured, so each wrapper's callbacks update only its own entry
		// in mShownAds and report its own position.
		return new WBaseListener() {
			@Override
			public void onAdReady() {
				// Ready changes no state; only the position is added.
				listener.onAdReady(positionId);
			}

			@Override
			public void onAdShow() {
				// Added before the game callback, so isHide already returns false inside onAdShow.
				mShownAds.add(key);
				listener.onAdShow(positionId);
			}

			// Forwarded through a cast to WFullVideoListener, the type both video listeners
			// extend.
			@Override
			public void onAdComplete() {
				((WFullVideoListener) listener).onAdComplete(positionId);
			}

			@Override
			public void onAdClose() {
				// Removed before the game callback, so isHide is true again while onAdClose runs.
				mShownAds.remove(key);
				listener.onAdClose(positionId);
			}
		};
	}

	/**
	 * Returns null and logs when key was never initialised, which turns every show, close or
	 * listener call for an unknown key into a logged no-op.
	 */
	private <T> T findAd(Map<String, T> ads, String key) {
		T ad = ads.get(key);
		if (ad == null) {
			LogUtils.e(TAG, "广告未初始化:" + key);
		}
		return ad;
	}

	/**
	 * True before the first onAdShow and again after onAdClose; a key never initialised is also
	 * reported hidden.
	 */
	private boolean isHide(String key) {
		return !mShownAds.contains(key);
	}

	/**
	 * There is no separate show call on a banner wrapper: showing means calling loadAd on it.
	 */
	private void showBanner(String key) {
		BannerWrapper ad = findAd(mBanners, key);
		if (ad != null) {
			ad.loadAd();
		}
	}

	/**
	 * mShownAds changes only when the wrapper then reports onAdClose, not here.
	 */
	private void closeBanner(String key) {
		BannerWrapper ad = findAd(mBanners, key);
		if (ad != null) {
			ad.closeBanner();
		}
	}

	/**
	 * Same lookup-then-loadAd path as banners, used by both plain and cover interstitials.
	 */
	private void showInterstitial(String key) {
		InterstitialWrapper ad = findAd(mInterstitials, key);
		if (ad != null) {
			ad.loadAd();
		}
	}

	/**
	 * Serves both reward and full videos, whose wrappers share one map.
	 */
	private void showVideo(String key) {
		RewardVideoWrapper ad = findAd(mVideos, key);
		if (ad != null) {
			ad.loadAd();
		}
	}

	@Override
	public void initBanner(Activity activity, String valAdId, String valNetOpenId, int positionId, int mustShowAfterSecond, WBannerListener listener) {
		// The key is prefix plus position, e.g. position 3 gives banner3; showBanner(adId) finds
		// it only when adId equals that position. A second init at the same position replaces the
		// stored wrapper.
		String key = BANNER + positionId;
		mBanners.put(key, getBannerWrapper(activity, valAdId, valNetOpenId, positionId, mustShowAfterSecond, adListener(key, positionId, listener)));
	}

	@Override
	public void showBanner(int adId) {
		showBanner(BANNER + adId);
	}

	@Override
	public void closeBanner(int adId) {
		closeBanner(BANNER + adId);
	}

	@Override
	public void initNativeBanner(Activity activity, String valAdId, String valNetOpenId, int positionId, int mustShowAfterSecond, WBannerListener listener) {
		// Same factory as banners; only the key prefix tells the two apart.
		String key = NATIVE_BANNER + positionId;
		mBanners.put(key, getBannerWrapper(activity, valAdId, valNetOpenId, positionId, mustShowAfterSecond, adListener(key, positionId, listener)));
	}

	@Override
	public void showNativeBanner(int adId) {
		showBanner(NATIVE_BANNER + adId);
	}

	@Override
	public void closeNativeBanner(int adId) {
		closeBanner(NATIVE_BANNER + adId);
	}

	@Override
	public void initSpecAd(Activity activity, String valAdId, String valNetOpenId, int positionId, int mustShowAfterSecond, WSpecAdListener listener) {
		// Spec ads also use the banner factory and map, under their own prefix.
		String key = SPEC_AD + positionId;
		mBanners.put(key, getBannerWrapper(activity, valAdId, valNetOpenId, positionId, mustShowAfterSecond, adListener(key, positionId, listener)));
	}

	@Override
	public void showSpecAd(int adId) {
		showBanner(SPEC_AD + adId);
	}

	@Override
	public void closeSpecAd(int adId) {
		closeBanner(SPEC_AD + adId);
	}

	@Override
	public boolean isSpecAdHide(int adId) {
		// True until the spec ad's wrapper reports onAdShow, and again after onAdClose.
		return isHide(SPEC_AD + adId);
	}

	@Override
	public void initInterstitialAd(Activity activity, String valAdId, String valNetOpenId, int positionId, int mustShowAfterSecond, WInterstitialListener listener) {
		String key = INTERSTITIAL + positionId;
		// Position key with its own prefix, e.g. position 6 gives interstitial6.
		mInterstitials.put(key, getInterstitialWrapper(activity, valAdId, valNetOpenId, positionId, mustShowAfterSecond, adListener(key, positionId, listener)));
	}

	@Override
	public void showInterstitialAd(int adId) {
		showInterstitial(INTERSTITIAL + adId);
	}

	@Override
	public boolean isInterstitialAdHide(int adId) {
		return isHide(INTERSTITIAL + adId);
	}

	@Override
	public void initNativeInterstitialAd(Activity activity, String valAdId, String valNetOpenId, int positionId, int mustShowAfterSecond, WInterstitialListener listener) {
		String key = NATIVE_INTERSTITIAL + positionId;
		// Native interstitials have their own factory but share mInterstitials with the plain
		// ones, kept apart by prefix.
		mInterstitials.put(key, getNativeInterstitialWrapper(activity, valAdId, valNetOpenId, positionId, mustShowAfterSecond, adListener(key, positionId, listener)));
	}

	@Override
	public void showNativeInterstitialAd(int adId) {
		showInterstitial(NATIVE_INTERSTITIAL + adId);
	}

	@Override
	public boolean isNativeInterstitialAdHide(int adId) {
		return isHide(NATIVE_INTERSTITIAL + adId);
	}

	@Override
	public void initInterstitialAd2(Activity activity, String valAdId, String valNetOpenId, int positionId, int mustShowAfterSecond) {
		// Keyed by valAdId, not position, e.g. valAdId cover gives interstitial2_cover; no
		// listener is set here.
		mInterstitials.put(INTERSTITIAL2 + valAdId, getOnlyInterstitialWrapper(activity, valAdId, valNetOpenId, positionId, mustShowAfterSecond));
		// Stored next to the wrapper so the later _Over call, which gets only valAdId, can restore
		// the position.
		mOnlyInterstitialPositions.put(INTERSTITIAL2 + valAdId, positionId);
	}

	@Override
	public void initInterstitialAd2_Over(String valAdId, WInterstitial2Listener listener) {
		// Has to follow initInterstitialAd2 for the same valAdId; otherwise findAd logs and
		// nothing is attached.
		setOnlyInterstitialListener(INTERSTITIAL2 + valAdId, listener);
	}

	@Override
	public void showInterstitialAd2(String valAdId, int adId) {
		// adId is not part of the key; the ad is found by valAdId alone.
		showInterstitial(INTERSTITIAL2 + valAdId);
	}

	@Override
	public boolean isInterstitialAdHide2(String valAdId, int adId) {
		// As with show, only valAdId selects the entry.
		return isHide(INTERSTITIAL2 + valAdId);
	}

	@Override
	public void initNativeInterstitialAd2(Activity activity, String valAdId, String valNetOpenId, int positionId, int mustShowAfterSecond) {
		// Native cover ads follow the same valAdId keying under their own prefix, e.g.
		// nativeInterstitial2_cover.
		mInterstitials.put(NATIVE_INTERSTITIAL2 + valAdId, getOnlyNativeInterstitialWrapper(activity, valAdId, valNetOpenId, positionId, mustShowAfterSecond));
		mOnlyInterstitialPositions.put(NATIVE_INTERSTITIAL2 + valAdId, positionId);
	}

	@Override
	public void initNativeInterstitialAd2_Over(String valAdId, WInterstitial2Listener listener) {
		// Same order rule as initInterstitialAd2_Over: the native cover init must come first.
		setOnlyInterstitialListener(NATIVE_INTERSTITIAL2 + valAdId, listener);
	}

	@Override
	public void showNativeInterstitialAd2(String valAdId, int adId) {
		showInterstitial(NATIVE_INTERSTITIAL2 + valAdId);
	}

	@Override
	public boolean isNativeInterstitialAdHide2(String valAdId, int adId) {
		return isHide(NATIVE_INTERSTITIAL2 + valAdId);
	}

	private void setOnlyInterstitialListener(String key, WInterstitial2Listener listener) {
		InterstitialWrapper ad = findAd(mInterstitials, key);
		if (ad != null) {
			// The position comes from the map filled at init, e.g. valAdId cover stored with 8
			// reports every callback with 8. Both maps are written together, so the lookup finds a
			// value whenever the wrapper exists.
			ad.setAdListener(adListener(key, mOnlyInterstitialPositions.get(key), listener));
		}
	}

	@Override
	public void initRewardVideo(Activity activity, String valAdId, String valNetOpenId, int positionId, int mustShowAfterSecond, WRewardVideoListener listener) {
		String key = REWARD_VIDEO + positionId;
		// Position key, e.g. position 10 gives rewardVideo10.
		mVideos.put(key, getRewardVideoWrapper(activity, valAdId, valNetOpenId, positionId, mustShowAfterSecond, adListener(key, positionId, listener)));
	}

	@Override
	public void showRewardVideo(int adId) {
		showVideo(REWARD_VIDEO + adId);
	}

	@Override
	public boolean isRewardVideoHide(int adId) {
		return isHide(REWARD_VIDEO + adId);
	}

	@Override
	public void initFullVideo(Activity activity, String valAdId, String valNetOpenId, int positionId, int mustShowAfterSecond, WFullVideoListener listener) {
		String key = FULL_VIDEO + positionId;
		// Full video reuses the reward video factory; only the prefix differs, e.g. position 11
		// gives fullVideo11.
		mVideos.put(key, getRewardVideoWrapper(activity, valAdId, valNetOpenId, positionId, mustShowAfterSecond, adListener(key, positionId, listener)));
	}

	@Override
	public void showFullVideo(int adId) {
		showVideo(FULL_VIDEO + adId);
	}

	@Override
	public boolean isFullVideoHide(int adId) {
		return isHide(FULL_VIDEO + adId);
	}
}
