package com.fr.json;

/**
 * An object that writes itself to JSON and reads itself back.
 */
public interface JSONTransform {
	void parseJSON(JSONObject jo);

	JSONObject createJSON();
}
