/*
 * Supplies OSS federation credentials built from the STS JSON it was given. Each
 * getFederationToken call reads AccessKeyId, AccessKeySecret, SecurityToken and Expiration from
 * that same object; if a key is missing, it prints the exception and returns null instead of a
 * token.
 */
package com.valtevio.helpcat.utils;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

import org.json.JSONObject;

class FederationTokenProvider extends OSSFederationCredentialProvider {
    final OssUploader uploader;
    final JSONObject tokenJson;

    FederationTokenProvider(OssUploader uploader, JSONObject tokenJson) {
        this.uploader = uploader;
        this.tokenJson = tokenJson;
    }

    @Override
    public OSSFederationToken getFederationToken() {
        try {
            String accessKeyId = tokenJson.getString("AccessKeyId");
            String accessKeySecret = tokenJson.getString("AccessKeySecret");
            String securityToken = tokenJson.getString("SecurityToken");
            String expiration = tokenJson.getString("Expiration");
            return new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
