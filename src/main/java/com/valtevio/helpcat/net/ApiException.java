/*
 * Error type that carries a numeric error code next to its message. It extends Throwable directly,
 * so it is a checked exception. The TYPE_ constants are error codes, and the ERROR_ strings are
 * messages for parse, timeout and network failures.
 */
package com.valtevio.helpcat.net;

public class ApiException extends Throwable {
    private int errorCode;
    /**
     * 错误:无
     */
    public static final int TYPE_NONE = 0;

    /**
     * 错误:请求错误
     */
    public static final int TYPE_REQUEST_ERROR = -1;

    /**
     * 错误:未登录
     */
    public static final int TYPE_NOT_LOGIN = -2;

    public static final String ERROR_DATA_PARSE = "数据解析异常！";
    /**
     * 错误:数据不存在
     */
    public static final int TYPE_DATA_NOT_EXIST = -3;

    public static final String ERROR_TIME_OUT = "连接超时...";

    public static final String ERROR_NET_UNRECOGNIZED = "当前网络不可用，请检查网络！";

    /**
     * 错误:用户取消
     */
    public static final int TYPE_USER_CANCEL = 80;

    public ApiException(int errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        // Appends the code to Throwable's class-name-and-message text, so code -2 with message m
        // gives "...ApiException: m   errorCode=-2".
        return super.toString() + "   errorCode=" + errorCode;
    }
}
