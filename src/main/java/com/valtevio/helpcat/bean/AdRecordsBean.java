/*
 * Declares no fields or methods, so an instance holds no state at all.
 */
package com.valtevio.helpcat.bean;

public class AdRecordsBean {
}
