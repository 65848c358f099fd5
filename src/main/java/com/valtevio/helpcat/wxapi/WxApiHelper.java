package com.valtevio.helpcat.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valtevio.helpcat.utils.AppConstants;

/**
 * Creates the WeChat API object and registers the app's id with WeChat.
 */
public class WxApiHelper {
    public final IWXAPI wxApi;

    public WxApiHelper(Context context) {
        // Created and registered with the same app id; the third argument asks the SDK to check
        // WeChat's signature.
        wxApi = WXAPIFactory.createWXAPI(context, AppConstants.WECHAT_APP_ID, true);
        wxApi.registerApp(AppConstants.WECHAT_APP_ID);
    }
}
