/*
 * The library's JSON object type, inheriting everything from org.json.
 */
package com.fr.json;

public class JSONObject extends org.json.JSONObject {
}
