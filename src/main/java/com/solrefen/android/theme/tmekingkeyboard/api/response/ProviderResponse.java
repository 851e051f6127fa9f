/*
 * Holds a provider name, an untyped extra value and its PriorityResponse.
 */
package com.solrefen.android.theme.tmekingkeyboard.api.response;

public class ProviderResponse {
	
	public String name;
	public Object extra;
	public PriorityResponse priority;
}
