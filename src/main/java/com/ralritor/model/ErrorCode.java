/*
 * Defines numeric error codes and maps some of them to display messages. The message table is
 * built on the first lookup and reused afterwards.
 */
package com.ralritor.model;

import java.util.Hashtable;

public class ErrorCode {
	public final static int NO_ERROR = 0;

	/** 未知异常 */
	public final static int ERROR_UNKNOWN_EXCEPTION = 10000;

	/** MD5 算法不存在 */
	public final static int ERROR_MD5_NO_SUCH_ALGORITHM = 10001;

	/** 网络异常 */
	public final static int ERROR_NETWORK_ISSUE = 10002;

	/** 签名不匹配 */
	public final static int ERROR_SIGN_NOT_MATCH = 10003;
	/**
	 * 会话超时
	 */
	public final static int ERROR_SESSION_TIME_OUT = 10007;
	/**
	 * 等待设备响应超时
	 */
	public final static int ERROR_WAIT_RESPONSE_TIME_OUT = 10008;
	/**
	 * 错误的请求格式（错误的json数据）
	 */
	public final static int ERROR_WRONG_REQUEST_FORMAT = 10004;

	/**
	 * 消息请求体校验失败
	 */
	public final static int ERROR_REQUEST_BODY_VALIDATE_FAIL = 10005;
	public final static int ERROR_REQUEST_VALIDATE_FAIL = 10006;

	// common_user_not_exist
	public final static int ERROR_USER_NOT_EXIST = 20000;
	// common_user_password_error
	public final static int ERROR_INVALID_PASSWORD = 20001;

	// user_already_exist
	public final static int ERROR_SIGN_ALREADY_EXIST = 20002;

	/**
	 * The table is filled lazily by getErrorMessageWithCode rather than at class load.
	 */
	private static final Hashtable<Integer, String> errorMessageList = new Hashtable<Integer, String>();

	public static String getErrorMessageWithCode(int errorCode) {
		// An empty table means this is the first lookup, so it is filled before reading. Later
		// calls find it non-empty and go straight to the get.
		if (errorMessageList.size() == 0) {
			errorMessageList.put(NO_ERROR, "success");
			errorMessageList.put(ERROR_UNKNOWN_EXCEPTION, "未知错误");
			errorMessageList.put(ERROR_MD5_NO_SUCH_ALGORITHM, "");
			errorMessageList.put(ERROR_NETWORK_ISSUE, "网络错误");
			errorMessageList.put(ERROR_SIGN_NOT_MATCH, "签名不匹配");
			errorMessageList.put(ERROR_REQUEST_VALIDATE_FAIL, "数据请求格式错误");
			errorMessageList.put(ERROR_REQUEST_BODY_VALIDATE_FAIL, "");
			errorMessageList.put(ERROR_WRONG_REQUEST_FORMAT, "");
			errorMessageList.put(ERROR_SESSION_TIME_OUT, "会话超时,请重新登录.");
			errorMessageList.put(ERROR_WAIT_RESPONSE_TIME_OUT, "等待设备响应超时.");

			errorMessageList.put(ERROR_USER_NOT_EXIST, "用户不存在");
			errorMessageList.put(ERROR_INVALID_PASSWORD, "密码错误");

		}
		// Returns null for any code not put above, for example ERROR_SIGN_ALREADY_EXIST (20002) or
		// an unknown code from the server.
		return errorMessageList.get(errorCode);
	}
}
