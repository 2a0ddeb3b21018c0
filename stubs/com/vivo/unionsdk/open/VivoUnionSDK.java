/* Stand-in for vivo's union SDK: init does nothing. */
package com.vivo.unionsdk.open;

import android.content.Context;

public class VivoUnionSDK {
    public static void initSdk(Context context, String appId, boolean isDebug) {
    }
}
