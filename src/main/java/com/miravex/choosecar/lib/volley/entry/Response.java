package com.miravex.choosecar.lib.volley.entry;

/**
 * One parsed reply of the form {returncode, message, result}; result holds whatever the parser
 * made of the result field.
 */
public class Response {
	private int returnCode;
	private String message;
	private Object result;

	public Response() {
	}

	public Response(int returnCode, String message, Object result) {
		this.returnCode = returnCode;
		this.message = message;
		this.result = result;
	}

	public int getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Object getResult() {
		return result;
	}

	/**
	 * A return code of 0 is success.
	 */
	public boolean isSuccess() {
		return returnCode == 0;
	}
}
