/*
 * Extends the org.json array so that parse failures surface as this package's JSONException.
 */
package com.fr.json;

public class JSONArray extends org.json.JSONArray {
	public JSONArray() {
	}

	/**
	 * Parses the text; bad text throws com.fr.json.JSONException.
	 */
	public JSONArray(String text) throws JSONException {
		super(parse(text));
	}

	/**
	 * Static so it can run inside the super(...) call.
	 */
	private static org.json.JSONArray parse(String text) {
		try {
			return new org.json.JSONArray(text);
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}
}
