package org.cocos2dx.javascript;

import android.app.Activity;

/**
 * 主界面，开屏广告结束后进入
 */
public class AppActivity extends Activity {
}
