package com.miravex.choosecar.lib.ui.order.entity;

import com.miravex.choosecar.lib.volley.entry.Response;

/**
 * Reply of the order queue endpoint: {success, errorCode, message}. Success is the server's flag,
 * not the return code.
 */
public class SubmitOrderResultMcEntity extends Response {
	private boolean success;
	private int errorCode;

	@Override
	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
}
