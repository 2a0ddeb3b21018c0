/*
 * Holds one custom permission name as a string constant, nested in a class named permission.
 */
package com.jallara.qrjlaxj.vivo;

public final class Manifest {
    public static final class permission {
        public static final String TT_PANGOLIN = "com.jallara.qrjlaxj.vivo.openadsdk.permission.TT_PANGOLIN";
    }
}
