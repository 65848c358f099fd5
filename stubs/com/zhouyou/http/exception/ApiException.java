// A small working replacement of the RxEasyHttp library (com.zhouyou.http): the error every
// request failure reaches the subscriber as, with a code and a user-readable message.
package com.zhouyou.http.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * code is the HTTP status for an HTTP error, the server's code for a failed result, else one of
 * the codes below.
 */
public class ApiException extends Exception {
    private static final int UNKNOWN = 1000;
    private static final int PARSE_ERROR = 1001;
    private static final int NETWORK_ERROR = 1002;
    private static final int TIMEOUT_ERROR = 1006;
    private static final int UNKNOWNHOST_ERROR = 1010;
    private static final int NULLPOINTER_EXCEPTION = 1011;

    private final int code;

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ApiException(PARSE_ERROR, "解析错误", e);
        } else if (e instanceof ConnectException) {
            return new ApiException(NETWORK_ERROR, "连接失败", e);
        } else if (e instanceof SocketTimeoutException) {
            return new ApiException(TIMEOUT_ERROR, "连接超时", e);
        } else if (e instanceof UnknownHostException) {
            return new ApiException(UNKNOWNHOST_ERROR, "无法解析该域名", e);
        } else if (e instanceof NullPointerException) {
            return new ApiException(NULLPOINTER_EXCEPTION, "NullPointerException", e);
        }
        // SSL handshake and class-cast failures get the unknown code 1000 in this stub; the
        // library gives each a code of its own.
        return new ApiException(UNKNOWN, "未知错误", e);
    }
}
