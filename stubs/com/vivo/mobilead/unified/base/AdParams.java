/* Stand-in for vivo's ad SDK: an ad request's parameters. */
package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BackUrlInfo;

public class AdParams {
    public String appTitle;
    public String appDesc;

    public static class Builder {
        private final AdParams params = new AdParams();

        /**
         * Only title and description are kept; position, timeout, back URL, orientation are
         * ignored.
         */
        public Builder(String positionId) {
        }

        public void setFetchTimeout(int fetchTimeout) {
        }

        public void setAppTitle(String appTitle) {
            params.appTitle = appTitle;
        }

        public void setAppDesc(String appDesc) {
            params.appDesc = appDesc;
        }

        public void setBackUrlInfo(BackUrlInfo backUrlInfo) {
        }

        public void setSplashOrientation(int orientation) {
        }

        public AdParams build() {
            return params;
        }
    }
}
