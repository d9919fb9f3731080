/*
 * A map from String keys to String values that keeps insertion order, inherited from
 * LinkedHashMap.
 */
package com.miravex.choosecar.lib.entity;

import java.util.LinkedHashMap;

/**
 * 字符型Hash表
 * 
 * 
 */

public class StringHashMap extends LinkedHashMap<String, String> {
	private static final long serialVersionUID = 1L;
}
