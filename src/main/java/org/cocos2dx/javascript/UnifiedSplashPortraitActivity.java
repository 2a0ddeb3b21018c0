/*
 * Shows a portrait splash ad, then opens AppActivity. onCreate configures the vivo ad SDK, the
 * vivo union SDK and Umeng analytics before inflating the layout, and initView then finds the ad
 * container and starts loadAd. From there the listener drives the flow: onAdReady stores the
 * returned view and attaches it through showAd, while a failed, skipped or timed-out ad ends in
 * goToMainActivity. isForceMain is set in onPause, so any later onResume also leaves for the main
 * screen rather than staying on the splash.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.jallara.qrjlaxj.vivo.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * 竖屏开屏广告页，广告结束后进入主界面
 */
public class UnifiedSplashPortraitActivity extends Activity {
    protected static final String TAG = "UnifiedSplashPortrait";

    /**
     * Current ad loader. loadAd destroys any earlier one before replacing it, and onDestroy
     * releases whichever is left.
     */
    private UnifiedVivoSplashAd splashAd;

    /**
     *  广告容器
     */
    private ViewGroup mContainerView;

    /**
     * View handed over by onAdReady. It is null before that call and again after skip or time-over
     * detach it.
     */
    private View adView;

    private AdParams adParams;

    /**
     * Becomes true on the first onPause and is never reset, so every later onResume jumps to
     * AppActivity.
     */
    private boolean isForceMain = false;

    private UnifiedVivoSplashAdListener unifiedVivoSplashAdListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: "+vivoAdError.getMsg());
            // A failed load leaves nothing to show, so the splash gives way to the main screen at
            // once.
            goToMainActivity();
        }

        @Override
        public void onAdReady(@NonNull View view) {
            Log.d(TAG, "onAdReady");
            adView = view;
            showAd();
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        @Override
        public void onAdSkip() {
            Log.d(TAG, "onAdSkip");
            // Hides and detaches the ad before leaving. The null check covers a skip that arrives
            // when no view was stored.
            if (adView != null) {
                adView.setVisibility(View.GONE);
                mContainerView.removeView(adView);
                mContainerView.setVisibility(View.GONE);
                adView = null;
            }
            goToMainActivity();
        }

        @Override
        public void onAdTimeOver() {
            Log.d(TAG, "onAdTimeOver");
            // Same teardown as onAdSkip, run when the ad's display time has run out.
            if (adView != null) {
                adView.setVisibility(View.GONE);
                mContainerView.removeView(adView);
                mContainerView.setVisibility(View.GONE);
                adView = null;
            }
            goToMainActivity();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The SDK is configured and its init started before super.onCreate. The init callback only
        // logs, so the layout and ad loading below go ahead whether init succeeds or fails.
        VAdConfig adConfig = new VAdConfig.Builder()
                .setMediaId("YOUR_MEDIA_ID")
                .setDebug(true) //是否为调试模式
                 .setCustomController(new VCustomController() { //自定义用户信息授权声明
                    @Override
                    public boolean isCanUsePhoneState() {
                       return true;
                    }

                    @Override
                    public String getImei() {
                         return null;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return true;
                    }

                    @Override
                    public VLocation getLocation() {
                        return null;
                    }
                })
                .build();
        VivoAdManager.getInstance().init(getApplication(), adConfig,
                new VInitCallback() {
                    public void suceess() {
                        Log.d("===SDKInit", "suceess");
                    }

                    @Override
                    public void failed(VivoAdError vivoAdError) {
                        Log.e("===SDKInit", "failed: "+vivoAdError.toString());
                    }
                });
        //是否在控制台显示日志
        VOpenLog.setEnableLog(true);

        VivoUnionSDK.initSdk(getApplication(),"YOUR_APP_ID",false);

        //友盟初始化
        UMConfigure.init(getApplication(), "YOUR_UMENG_APPKEY", "vivo", UMConfigure.DEVICE_TYPE_PHONE, "");
        //设置页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        super.onCreate(savedInstanceState);
        int layoutRes = getLayoutRes();
        // A zero id would skip setContentView, and findViewById in initView would then find no
        // container.
        if (layoutRes != 0) {
            setContentView(layoutRes);
        }
        initView();
    }

    /**
     * Left empty, so the back key does nothing while the splash is shown.
     */
    @Override
    public void onBackPressed() {
        //忽视后退键动作
    }

    private void initView() {
        // Must run after setContentView so that the container exists before the ad is loaded and
        // attached.
        mContainerView = findViewById(R.id.container_splash_ad_view);
        loadAd();
    }

    /**
     *
     * 加载广告
     *
     */
    protected void loadAd() {
        // Destroys an earlier loader so that a repeated call does not leave the old one alive.
        if (splashAd != null) {
            splashAd.destroy();
        }
        // adParams must be built before the constructor below receives it.
        initProtraitParams();
        splashAd = new UnifiedVivoSplashAd(this, unifiedVivoSplashAdListener, adParams);
        splashAd.loadAd();
    }

    /**
     * 展示广告
     */
    protected void showAd() {
        // removeAllViews keeps a second onAdReady from stacking another view on top of the first.
        if (adView != null) {
            mContainerView.setVisibility(View.VISIBLE);
            mContainerView.removeAllViews();
            mContainerView.addView(adView);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is true only after a pause, for example when the app went to the background while
        // the ad was showing.
        if (isForceMain) {
            goToMainActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForceMain = true;
    }

    private void goToMainActivity() {
        // finish removes the splash from the back stack, so pressing back in AppActivity does not
        // return here.
        Intent intent = new Intent(UnifiedSplashPortraitActivity.this, AppActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the loader when the activity ends, including after goToMainActivity has called
        // finish.
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    /**
     * 获取竖屏广告参数
     */
    private void initProtraitParams() {
        String codeId = "YOUR_POSITION_ID";
        AdParams.Builder builder = new AdParams.Builder(codeId);
        builder.setFetchTimeout(4000);
        builder.setAppTitle(getString(R.string.app_name));
        builder.setAppDesc("娱乐休闲首选游戏");
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));
        // 竖屏
        builder.setSplashOrientation(1);
        adParams = builder.build();
    }

    /**
     * Only source of the layout id that onCreate passes to setContentView when it is non-zero.
     */
    private int getLayoutRes() {
        return R.layout.activity_splash_new;
    }
}
