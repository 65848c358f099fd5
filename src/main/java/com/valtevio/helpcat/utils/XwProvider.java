/*
 * A FileProvider subclass with no members of its own, so all of its behavior comes from
 * FileProvider.
 */
package com.valtevio.helpcat.utils;

import android.support.v4.content.FileProvider;

public class XwProvider extends FileProvider {
}
