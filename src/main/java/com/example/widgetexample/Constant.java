/*
 * Holds the base server URL that the shown API request URLs start with.
 */
package com.example.widgetexample;

public class Constant {
	public static String  Url="http://store.example";
	
}
