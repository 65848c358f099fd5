/*
 * Empty package-private class with no members, visible only inside this package.
 */
package com.valtevio.helpcat.utils;

class PlaceholderClass {
}
