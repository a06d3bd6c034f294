/*
 * Downloads an APK through the system DownloadManager into a fixed subfolder of the public
 * Downloads directory, then opens the package installer when that download finishes. Callers
 * register the completion receiver first and then call downloadApk, which stores the target file
 * and the enqueued id in fields. The receiver compares each completion broadcast with that id and
 * hands the stored file to installApk. Only one id and one file are kept, so a newer downloadApk
 * call replaces what the receiver waits for. unregisterReceiver must follow an earlier
 * registerReceiver on the same Context.
 */
package com.dalvilix.wd.adpld.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalvilix.wd.adpld.utils.PldLogUtils;

import java.io.File;

/**
 * 自定义下载相关
 *
 */
public class ApkDownload {
    private static final String TAG = "ApkDownload";

    private Context mContext;
    /**
     * Subfolder name under the public Downloads directory. It is used both to build mApkFolder and
     * as the prefix of the DownloadManager destination, so the two paths name the same file.
     */
    private String mDownloadPath = "PLD_DOWNLOAD";
    private DownloadManager mDownloadManager;
    /**
     * Id returned by the last enqueue. It starts at 0, and a broadcast without the id extra reads
     * as -1, so such a broadcast never matches.
     */
    private long mDownloadId;
    private BroadcastReceiver mDownloadReceiver;
    /**
     * File the last downloadApk call expects the download to produce; installApk reads it when the
     * matching completion arrives.
     */
    private File mApkFile;
    private File mApkFolder;

    public ApkDownload(Context context) {
        this.mContext = context;
    }

    /**
     * Builds a new receiver on each call and overwrites mDownloadReceiver, so only the latest one
     * can later be unregistered.
     */
    public void registerReceiver() {
        mDownloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                PldLogUtils.e(TAG, TAG + "---mDownloadReceiver---onReceive");
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                if (TextUtils.equals(action, DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                    PldLogUtils.e(TAG, "mDownloadReceiver---ACTION_DOWNLOAD_COMPLETE");
                    long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    PldLogUtils.e(TAG, "mDownloadReceiver---id:" + id + "---mDownloadId:" + mDownloadId);
                    // The completion broadcast can report other downloads, so only the id this
                    // instance enqueued triggers an install.
                    if (mDownloadId == id) {
                        installApk(mApkFile);
                    }
                } else if (TextUtils.equals(action, DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
                    PldLogUtils.e(TAG, "mDownloadReceiver---ACTION_NOTIFICATION_CLICKED");
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        mContext.registerReceiver(mDownloadReceiver, filter);
    }

    public void unregisterReceiver() {
        mContext.unregisterReceiver(mDownloadReceiver);
    }

    /**
     * 开始下载
     * @param appName
     * @param url
     */
    public void downloadApk(String appName, String url) {
        // The timestamp suffix makes each notification title distinct, even for repeated downloads
        // of the same app.
        String title = appName + System.currentTimeMillis();
        String path = "/" + Uri.parse(url).getPath();
        // Keeps the last path segment with its leading slash. For a URL path of /files/app.apk,
        // path is //files/app.apk and name is /app.apk, which gives the destination
        // PLD_DOWNLOAD/app.apk.
        String name = path.substring(path.lastIndexOf("/"));

        mApkFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), mDownloadPath);
        if (!mApkFolder.exists()) {
            // mkdir creates only one level, so this relies on the public Downloads directory
            // already existing. If creation fails, no download is started.
            if (!mApkFolder.mkdir()) {
                Toast.makeText(mContext, "目录创建失败：", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Same location as the destination set on the request below, which is how installApk finds
        // the downloaded file.
        mApkFile = new File(mApkFolder, name);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request
                .setTitle(title)
                //设置类型为.apk
                .setMimeType("application/vnd.android.package-archive")
                //设置通知栏显示，下载完成后自动消失
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                //设置apk下载路径和名字
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, mDownloadPath + name)
                //设置在下载界面可见
                .setVisibleInDownloadsUi(true);

        // If the service is unavailable, nothing is enqueued and mDownloadId keeps its previous
        // value.
        mDownloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        if (mDownloadManager != null) {
            mDownloadId = mDownloadManager.enqueue(request);
            Toast.makeText(mContext, "开始下载", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 安装apk
     * @param apkFile
     */
    private void installApk(File apkFile) {
        PldLogUtils.e(TAG, "installApk---开始安装");
        Intent intent = new Intent();
        // Needed because the Context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 7.0（包括）以上
            PldLogUtils.e(TAG, "installApk---7.0及以上");
            Uri uri = ApkProvider.getUriForFile(mContext, mContext.getPackageName() + ".FileProvider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            PldLogUtils.e(TAG, "installApk---7.0以下");
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        // When no app handles the APK type, startActivity throws; the exception is caught here and
        // reported with a toast.
        try {
            mContext.startActivity(intent);
            PldLogUtils.e(TAG, "installApk---启动安装Intent");
        } catch (Exception e) {
            Toast.makeText(mContext, "没有找到打开此类文件的程序", Toast.LENGTH_SHORT).show();
            PldLogUtils.e(TAG, "installApk---安装失败，Error:" + e);
            e.printStackTrace();
        }
    }

    /**
     * 删除指定目录
     * @param filePath
     * @return
     */
    private boolean deleteDirectory(String filePath) {
        // Deletes the tree depth first: files, then subdirectories, then the directory itself. It
        // stops at the first failure and returns false, leaving the remaining entries in place.
        boolean flag = true;
        //如果filePath不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        // A missing path or a plain file returns false without deleting anything.
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            PldLogUtils.e(TAG, "删除目录失败：" + filePath + "不存在！");
            return false;
        }
        //删除文件夹中的所有文件包括子目录
        File[] files = dirFile.listFiles();
        for (File file : files) {
            //删除子文件
            if (file.isFile()) {
                flag = deleteSingleFile(file);
                if (!flag) {
                    break;
                }
            } else if (file.isDirectory()) {
                //删除子目录
                flag = deleteDirectory(file.getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }
        if (!flag) {
            PldLogUtils.e(TAG, "删除目录失败！");
            return false;
        }
        //删除当前目录
        if (dirFile.delete()) {
            PldLogUtils.e(TAG, "Copy_Delete.deleteDirectory: 删除目录" + filePath + "成功！");
            return true;
        } else {
            PldLogUtils.e(TAG, "删除目录：" + filePath + "失败！");
            return false;
        }
    }

    /**
     * Returns false for a missing path or a directory, and otherwise whatever File.delete reports.
     */
    private boolean deleteSingleFile(File file) {
        if (file.exists() && file.isFile()) {
            return file.delete();
        }
        return false;
    }
}
