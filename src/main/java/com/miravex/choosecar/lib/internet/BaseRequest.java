/*
 * Declares the two steps a typed request must supply: sending parameters, and turning a JSON reply
 * into the result.
 */
package com.miravex.choosecar.lib.internet;

import com.miravex.choosecar.lib.data.ExceptionMgr;
import com.miravex.choosecar.lib.entity.StringHashMap;

public abstract class BaseRequest<T> {

	protected abstract T sendRequest(StringHashMap params) throws ExceptionMgr;

	protected abstract T parserJson(String json) throws ExceptionMgr;
}
