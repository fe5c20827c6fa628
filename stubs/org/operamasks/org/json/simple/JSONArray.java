/*
 * Stand-in for the JSF framework's bundled copy of json-simple: hands on to json-simple's JSONArray.
 */
package org.operamasks.org.json.simple;

@SuppressWarnings("serial")
public class JSONArray extends org.json.simple.JSONArray {
}
