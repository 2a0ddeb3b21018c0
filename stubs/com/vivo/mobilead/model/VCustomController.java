/* Stand-in for vivo's ad SDK: what it may read of the user. */
package com.vivo.mobilead.model;

public interface VCustomController {
    boolean isCanUsePhoneState();

    String getImei();

    boolean isCanUseWifiState();

    boolean isCanUseWriteExternal();

    boolean isCanUseLocation();

    VLocation getLocation();
}
