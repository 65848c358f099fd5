/*
 * Declares no fields or methods; an instance carries no data.
 */
package com.valtevio.helpcat.bean;

public class BrowseBean {
}
