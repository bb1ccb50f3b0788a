/*
 * Base class for server responses parsed with Gson. It holds the common status, times and error
 * message, and each subclass supplies the typed payload through getData.
 */
package com.ralritor.model;

import com.google.gson.annotations.SerializedName;

public abstract class BaseModel <T> {
	private int status;
	private Object times;
	/**
	 * Read from and written to the JSON key "error_msg" rather than the field name.
	 */
	@SerializedName("error_msg")
	private String errorMsg;

	/**
	 * 获取操作结果
	 */
	public int getStatus() {
		return status;
	}

	public abstract T getData();

	public Object getTimes() {
		return times;
	}

	/**
	 * Only status 0 counts as success; every other value is treated as failure.
	 */
	public boolean isSuccessed() {
		if (status == 0) {
			return true;
		} else {
			return false;
		}
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTimes(Object times) {
		this.times = times;
	}
}
