// Stand-in for the XianWan game-wall SDK (com.xianwan.sdklibrary.helper.XWADPageConfig): what the wall
// page would show for which user.
package com.xianwan.sdklibrary.helper;

public final class XWADPageConfig {

    final String userId;
    final int pageType;
    final String actionBarBgColor;
    final String actionBarTitle;
    final int actionBarBackImageRes;
    final String msaOAID;

    XWADPageConfig(Builder builder) {
        userId = builder.userId;
        pageType = builder.pageType;
        actionBarBgColor = builder.actionBarBgColor;
        actionBarTitle = builder.actionBarTitle;
        actionBarBackImageRes = builder.actionBarBackImageRes;
        msaOAID = builder.msaOAID;
    }

    public static final class Builder {

        private final String userId;
        private int pageType;
        private String actionBarBgColor;
        private String actionBarTitle;
        private int actionBarBackImageRes;
        private String msaOAID;

        public Builder(String userId) {
            this.userId = userId;
        }

        public Builder pageType(int pageType) {
            this.pageType = pageType;
            return this;
        }

        public Builder actionBarBgColor(String color) {
            this.actionBarBgColor = color;
            return this;
        }

        public Builder actionBarTitle(String title) {
            this.actionBarTitle = title;
            return this;
        }

        public Builder actionBarBackImageRes(int res) {
            this.actionBarBackImageRes = res;
            return this;
        }

        public Builder msaOAID(String oaid) {
            this.msaOAID = oaid;
            return this;
        }

        public XWADPageConfig build() {
            return new XWADPageConfig(this);
        }
    }
}
