// A plain stand-in for the XianWan ad wall SDK (com.xianwan.sdklibrary): opening the ad page
// only records the call, for tests to read.
package com.xianwan.sdklibrary.helper;

public class XWADPage {
    /** The config of the last jumpToAD call (user id, OAID, title ...), or null. */
    public static XWADPageConfig lastConfig;

    public static void jumpToAD(XWADPageConfig config) {
        lastConfig = config;
    }
}
