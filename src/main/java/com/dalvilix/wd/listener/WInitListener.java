/*
 * One callback receiving an init result code and a message.
 */
package com.dalvilix.wd.listener;

/**
 * 初始化监听
 */
public interface WInitListener {
    void onInit(int code, String msg);
}
