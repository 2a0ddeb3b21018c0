/* Stand-in for vivo's ad SDK: the way back from an ad's page. */
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
