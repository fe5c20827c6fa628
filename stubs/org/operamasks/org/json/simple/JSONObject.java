/*
 * Stand-in for the JSF framework's bundled copy of json-simple: hands on to json-simple's JSONObject.
 */
package org.operamasks.org.json.simple;

@SuppressWarnings("serial")
public class JSONObject extends org.json.simple.JSONObject {
}
