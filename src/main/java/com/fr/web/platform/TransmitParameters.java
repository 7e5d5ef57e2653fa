/*
 * Collects Parameter objects in insertion order and converts them to and from a JSON array of
 * objects with name and value keys.
 */
package com.fr.web.platform;

import com.fr.base.Parameter;
import com.fr.json.JSONArray;
import com.fr.json.JSONException;
import com.fr.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The parameters handed to a task, written as a JSON array of {name, value}.
 */
public class TransmitParameters {
	private List<Parameter> parameters = new ArrayList<Parameter>();

	public void add(Parameter parameter) {
		parameters.add(parameter);
	}

	public JSONArray createJSON() throws JSONException {
		JSONArray ja = new JSONArray();
		for (Parameter parameter : parameters) {
			JSONObject jo = new JSONObject();
			jo.put("name", parameter.getName());
			// org.json removes a key put with a null value, so such a parameter is written with
			// its name only.
			jo.put("value", parameter.getValue());
			ja.put(jo);
		}
		return ja;
	}

	public static TransmitParameters parseJSON(JSONArray ja) throws JSONException {
		TransmitParameters parameters = new TransmitParameters();
		for (int i = 0; i < ja.length(); i++) {
			org.json.JSONObject jo = ja.getJSONObject(i);
			// opt gives null for a missing value, so such an entry reads back null-valued; a
			// missing name makes getString throw.
			parameters.add(new Parameter(jo.getString("name"), jo.opt("value")));
		}
		return parameters;
	}
}
