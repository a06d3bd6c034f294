package com.dalvilix.wd.adpld.download;

import android.support.v4.content.FileProvider;

/**
 * 安装包的FileProvider，授权为"包名.FileProvider"
 */
public class ApkProvider extends FileProvider {
}
