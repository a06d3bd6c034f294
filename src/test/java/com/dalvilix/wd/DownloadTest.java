/*
 * Exercises two download paths of the SDK under Robolectric: the update check that UWDOld starts,
 * and the download a landing page asks for through its JavaScript interface. Each update test
 * writes the update info to the file the manifest's setting names, grants storage permissions or
 * not, launches UWDOld and waits for the check's log line before it inspects the DownloadManager
 * queue. Both paths end in assertInstallStartsWhenDownloaded. A completion broadcast for an id
 * that was never enqueued must start nothing, while the enqueued id must start an install view
 * through the FileProvider.
 */
package com.dalvilix.wd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.webkit.WebView;

import com.dalvilix.wd.adpld.web.AdWebView;
import com.dalvilix.wd.platform.UWDOld;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URI;
import java.nio.file.Files;

public class DownloadTest extends WdTestBase {
    private static final String APK = "http://localhost/wd-2.apk";

    /** Writes the update info where the manifest's setting points, newest versionCode given. */
    private void publishUpdate(int versionCode) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The URL comes from the application's metadata, so the test follows whatever the manifest
        // configures; URI.create plus new File only accepts a file: URI here.
        String url = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("WD_UPDATE_URL");
        File info = new File(URI.create(url));
        info.getParentFile().mkdirs();
        Files.writeString(info.toPath(), "{\"versionCode\":" + versionCode + ",\"apkUrl\":\"" + APK + "\"}");
    }

    private void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Whether the update check read the info, within two seconds; then runs what it posted. */
    private boolean updateChecked() throws InterruptedException {
        // 100 polls with a 20 ms sleep give about two seconds, because the check runs off the main
        // thread and only its log line shows that the info was read.
        for (int i = 0; i < 100; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BaseWdSDKWrapper")) {
                if (item.msg.startsWith("checkAppUpdate---当前版本")) {
                    // Idling the main looper runs what the check posted there, such as enqueuing
                    // the download, before the caller looks at the queue.
                    shadowOf(Looper.getMainLooper()).idle();
                    return true;
                }
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** The ids and addresses of the downloads enqueued so far. */
    private Cursor downloads(Activity activity) {
        // An empty Query matches every download, so the count is everything enqueued so far.
        return ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
    }

    private void complete(Activity activity, long id) {
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Completes the only download, which must be of the APK, and checks that its install starts. */
    private void assertInstallStartsWhenDownloaded(Activity activity) {
        Cursor downloads = downloads(activity);
        assertEquals(1, downloads.getCount());
        downloads.moveToFirst();
        assertEquals(APK, downloads.getString(downloads.getColumnIndex(DownloadManager.COLUMN_URI)));
        long id = downloads.getLong(downloads.getColumnIndex(DownloadManager.COLUMN_ID));
        // id + 1 was never enqueued, so no activity may start; this shows the completion receiver
        // matches on the download id.
        complete(activity, id + 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        complete(activity, id);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.dalvilix.wd.FileProvider", install.getData().getAuthority());
        // The suffix shows the APK was saved under PLD_DOWNLOAD with the file name taken from the
        // URL.
        assertTrue(install.getData().getPath().endsWith("/PLD_DOWNLOAD/wd-2.apk"));
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        publishUpdate(2);
        grantStorage();
        UWDOld game = start();
        assertTrue(updateChecked());
        assertInstallStartsWhenDownloaded(game);
    }

    @Test
    public void sameVersionDownloadsNothing() throws Exception {
        publishUpdate(1);
        grantStorage();
        UWDOld game = start();
        assertTrue(updateChecked());
        assertEquals(0, downloads(game).getCount());
    }

    @Test
    public void noUpdateCheckWithoutStoragePermissions() throws Exception {
        // Without granted permissions the check's log line never appears within the wait, and
        // nothing is enqueued.
        publishUpdate(2);
        UWDOld game = start();
        assertFalse(updateChecked());
        assertEquals(0, downloads(game).getCount());
    }

    @Test
    public void landingPageDownloadReportsProgressAndInstallsOnlyFromItsOwnPages() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AdWebView page = new AdWebView(host);
        host.setContentView(page);
        int[] progress = {0};
        page.initData("http://localhost/landing.html", new AdWebView.WebViewListener() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                progress[0] = newProgress;
            }
        });
        // Calling the chrome client directly checks that page progress reaches the listener given
        // to initData.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 60);
        assertEquals(60, progress[0]);
        Object js = shadowOf(page).getJavascriptInterface("pldLandingPage");
        Method startDownload = js.getClass().getMethod("startDownload", String.class, String.class);
        // getMethod finds only public methods; setAccessible lets invoke work even if the
        // interface's class itself is not public.
        startDownload.setAccessible(true);
        // A page from another host is loading, so the requested download must not be enqueued.
        shadowOf(page).getWebViewClient().onPageStarted(page, "http://other.example/page.html", null);
        startDownload.invoke(js, "Game", APK);
        assertEquals(0, downloads(host).getCount());
        // A page on the same host as the one passed to initData makes the same request succeed.
        shadowOf(page).getWebViewClient().onPageStarted(page, "http://localhost/next.html", null);
        startDownload.invoke(js, "Game", APK);
        assertInstallStartsWhenDownloaded(host);
    }
}
