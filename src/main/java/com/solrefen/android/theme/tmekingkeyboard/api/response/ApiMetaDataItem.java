/*
 * Holds one metadata entry as a value string and a type string.
 */
package com.solrefen.android.theme.tmekingkeyboard.api.response;

public class ApiMetaDataItem {
	public String value;
	public String type;
}
