/* Stand-in for vivo's ad SDK: its log switch, which the stand-in has no logs for. */
package com.vivo.mobilead.util;

public class VOpenLog {
    public static void setEnableLog(boolean enable) {
    }
}
