/* Stand-in for vivo's splash ad: a placeholder ad from the AdParams; fails with no network. */
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoSplashAd {
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final AdParams adParams;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams adParams) {
        this.activity = activity;
        this.listener = listener;
        this.adParams = adParams;
    }

    /**
     * Checks only connectivity, failing with code 402, then shows a local placeholder instead of
     * fetching an ad.
     */
    public void loadAd() {
        NetworkInfo network = activity.getApplicationContext().getSystemService(ConnectivityManager.class)
                .getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            listener.onAdFailed(new VivoAdError(402, "no active network"));
        } else {
            handler.post(this::show);
        }
    }

    private void show() {
        LinearLayout ad = new LinearLayout(activity);
        ad.setOrientation(LinearLayout.VERTICAL);
        ad.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xA8));
        ad.setOnClickListener(v -> listener.onAdClick());
        Button skip = new Button(activity);
        skip.setText("跳过");
        skip.setOnClickListener(v -> {
            destroy();
            listener.onAdSkip();
        });
        ad.addView(skip);
        TextView text = new TextView(activity);
        text.setText(adParams.appTitle + "\n" + adParams.appDesc);
        text.setTextColor(Color.WHITE);
        ad.addView(text);
        listener.onAdReady(ad);
        listener.onAdShow();
        // Ends the ad after a fixed five seconds.
        handler.postDelayed(listener::onAdTimeOver, 5000);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
