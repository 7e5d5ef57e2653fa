/*
 * The library's own JSON exception, a subtype of the org.json one.
 */
package com.fr.json;

public class JSONException extends org.json.JSONException {
	public JSONException(String message) {
		super(message);
	}
}
