/*
 * Generic paged result holding a status code, a message, paging counts and an item list that
 * starts empty rather than null.
 */
package com.miravex.choosecar.lib.entity;

import java.util.ArrayList;

public class BaseDataResult<T> {
	public int returncode;
	public int total;
	public int index;
	public int pageCount;
	public String message;
	public ArrayList<T> resourceList;
	public BaseDataResult(){
		resourceList = new ArrayList<T>();
	}
}
