/*
 * Generic callback that reports either a typed result or a failure with no detail.
 */
package com.valtevio.helpcat.utils;

public interface ResultCallback<T> {
    void onSuccess(T obj);

    void onFailure();
}
