// A plain stand-in for the XianWan ad wall SDK (com.xianwan.sdklibrary): the settings of the ad
// page, kept in public fields so tests can read what the app passed.
package com.xianwan.sdklibrary.helper;

public class XWADPageConfig {
    public final String userId;
    public final String actionBarBgColor;
    public final String actionBarTitle;
    public final int pageType;
    public final String msaOAID;

    XWADPageConfig(Builder builder) {
        userId = builder.userId;
        actionBarBgColor = builder.actionBarBgColor;
        actionBarTitle = builder.actionBarTitle;
        pageType = builder.pageType;
        msaOAID = builder.msaOAID;
    }

    public static class Builder {
        private final String userId;
        private String actionBarBgColor;
        private String actionBarTitle;
        private int pageType;
        private String msaOAID;

        public Builder(String userId) {
            this.userId = userId;
        }

        public Builder actionBarBgColor(String color) {
            actionBarBgColor = color;
            return this;
        }

        public Builder actionBarTitle(String title) {
            actionBarTitle = title;
            return this;
        }

        public Builder pageType(int pageType) {
            this.pageType = pageType;
            return this;
        }

        public Builder msaOAID(String oaid) {
            msaOAID = oaid;
            return this;
        }

        public XWADPageConfig build() {
            return new XWADPageConfig(this);
        }
    }
}
