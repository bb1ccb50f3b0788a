/*
 * Turns an AMap result code into a readable message, shows it as a long Toast and writes a framed
 * report to the log under the tag AMAP_ERROR. handleErrorCode maps each listed code to a message
 * by throwing an AMapException that carries it. Its own catch block then turns that message into
 * the Toast and the report, and an unlisted code gets a generic message instead. The report's
 * frame lines use separator, which the static initializer builds once when the class is loaded.
 */
package com.ralritor.util.map;

import android.content.Context;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;
import com.ralritor.util.LogUtil;

/**
 * 高德 报错提示
 */
public class AmapErrorHandler {

	/**
	 * message is a string resource id, not text, because it goes to the int overload of
	 * Toast.makeText.
	 */
	public static void showToast(Context ctx, int message) {
		Toast.makeText(ctx, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * Shows the text exactly as given, for callers that have no string resource.
	 */
	public static void showToastMessage(Context ctx, String message) {
		Toast.makeText(ctx, message, Toast.LENGTH_LONG).show();
	}


	/**
	 * Every report line is written at info level through LogUtil under the tag AMAP_ERROR.
	 */
	private static void logError(String message) {
		LogUtil.logInfo("AMAP_ERROR", message);
	}

    /**
     * 错误日志
     * @param errDesc 错误描述
     * @param errCode 错误码
     */
	private static void logErrorReport(String errDesc, int errCode) {
		logError(separator);
		logError("                                   错误信息                                     ");
		logError(separator);
		logError(errDesc);
		logError("错误码: " + errCode);
		logError("                                                                               ");
		logError("如果需要更多信息，请根据错误码到以下地址进行查询");
		logError("  http://lbs.amap.com/api/android-sdk/guide/map-tools/error-code/");
		logError("如若仍无法解决问题，请将全部log信息提交到工单系统，多谢合作");
		logError(separator);
	}

	/**
	 * Eighty '=' characters. Java runs the static block when the class is initialised, so it is
	 * filled before logErrorReport can be called, even though the block comes after the method.
	 */
	static String separator;
	static{
		StringBuilder logBuilder = new StringBuilder();
		for (int i = 0; i < 80; i++) {
			logBuilder.append("=");
		}
		separator = logBuilder.toString();
	}

    /**
     * 处理报错 ，提示文字
     * @param ctx 上下文
     * @param rCode 错误码
     */
	public static void handleErrorCode(Context ctx, int rCode) {
		// Throwing inside the try sends every listed code to the single catch below, so the
		// message, Toast and report are produced in one place; for example, 1002 shows 用户key不正确或过期
		// and logs it with code 1002.
		try {
			switch (rCode) {
			case 1001:
				//用户签名未通过
				throw new AMapException("用户签名未通过");
			case 1002:
				//用户key不正确或过期
				throw new AMapException("用户key不正确或过期");
			case 1003:
				//请求服务不存在
				throw new AMapException("请求服务不存在");
			case 1004:
				//访问已超出日访问量
				throw new AMapException("访问已超出日访问量");
			case 1005:
				//用户访问过于频繁
				throw new AMapException("用户访问过于频繁");
			case 1006:
				//用户IP无效
				throw new AMapException("用户IP无效");
			case 1007:
				//用户域名无效
				throw new AMapException("用户域名无效");
			case 1008:
				//用户MD5安全码未通过
				throw new AMapException("用户MD5安全码未通过");
			case 1009:
				//请求key与绑定平台不符
				throw new AMapException("请求key与绑定平台不符");
			case 1010:
				//IP访问超限
				throw new AMapException("IP访问超限");
			case 1011:
				//服务不支持https请求
				throw new AMapException("服务不支持https请求");
			case 1012:
				//权限不足，服务请求被拒绝
				throw new AMapException("权限不足，服务请求被拒绝");
			case 1013:
				//开发者删除了key，key被删除后无法正常使用
				throw new AMapException("开发者删除了key，key被删除后无法正常使用");
			case 1100:
				//请求服务响应错误
				throw new AMapException("请求服务响应错误");
			case 1101:
				//引擎返回数据异常
				throw new AMapException("引擎返回数据异常");
			case 1102:
				//服务端请求链接超时
				throw new AMapException("服务端请求链接超时");
			case 1103:
				//读取服务结果超时
				throw new AMapException("读取服务结果超时");
			case 1200:
				//请求参数非法
				throw new AMapException("请求参数非法");
			case 1201:
				//缺少必填参数
				throw new AMapException("缺少必填参数");
			case 1202:
				//请求协议非法
				throw new AMapException("请求协议非法");
			case 1203:
				//其他未知错误
				throw new AMapException("其他未知错误");

			case 1800:
				//没有对应的错误
				throw new AMapException("没有对应的错误");
			case 1801:
				//协议解析错误 - ProtocolException
				throw new AMapException("协议解析错误 - ProtocolException");
			case 1802:
				//socket 连接超时 - SocketTimeoutException
				throw new AMapException("socket 连接超时 - SocketTimeoutException");
			case 1803:
				//url异常 - MalformedURLException
				throw new AMapException("url异常 - MalformedURLException");
			case 1804:
				//未知主机 - UnKnowHostException
				throw new AMapException("未知主机 - UnKnowHostException");
			case 1806:
				//http或socket连接失败 - ConnectionException
				throw new AMapException("http或socket连接失败 - ConnectionException");
			case 1900:
				//未知错误
				throw new AMapException("未知错误");
			case 1901:
				//无效的参数 - IllegalArgumentException
				throw new AMapException("无效的参数 - IllegalArgumentException");
			case 1902:
				//IO 操作异常 - IOException
				throw new AMapException("IO 操作异常 - IOException");
			case 1903:
				//空指针异常 - NullPointException
				throw new AMapException("空指针异常 - NullPointException");
			case 2000:
				//tableID格式不正确不存在
				throw new AMapException("tableID格式不正确不存在");
			case 2001:
				//ID不存在
				throw new AMapException("ID不存在");
			case 2002:
				//服务器维护中
				throw new AMapException("服务器维护中");
			case 2003:
				//key对应的tableID不存在
				throw new AMapException("key对应的tableID不存在");
			case 2100:
				//找不到对应的userid信息,请检查您提供的userid是否存在
				throw new AMapException("找不到对应的userid信息,请检查您提供的userid是否存在");
			case 2101:
				//App key未开通“附近”功能,请注册附近KEY
				throw new AMapException("App key未开通“附近”功能,请注册附近KEY");
			case 2200:
				//已开启自动上传
				throw new AMapException("已开启自动上传");
			case 2201:
				//USERID非法
				throw new AMapException("USERID非法");
			case 2202:
				//NearbyInfo对象为空
				throw new AMapException("NearbyInfo对象为空");
			case 2203:
				//两次单次上传的间隔低于7秒
				throw new AMapException("两次单次上传的间隔低于7秒");
			case 2204:
				//Point为空，或与前次上传的相同
				throw new AMapException("Point为空，或与前次上传的相同");
			case 3000:
				//规划点（包括起点、终点、途经点）不在中国陆地范围内
				throw new AMapException("规划点（包括起点、终点、途经点）不在中国陆地范围内");
			case 3001:
				//规划点（起点、终点、途经点）附近搜不到路
				throw new AMapException("规划点（起点、终点、途经点）附近搜不到路");
			case 3002:
				//路线计算失败，通常是由于道路连通关系导致
				throw new AMapException("路线计算失败，通常是由于道路连通关系导致");
			case 3003:
				//起点终点距离过长
				throw new AMapException("起点终点距离过长");
			case 4000:
				//短串分享认证失败
				throw new AMapException("短串分享认证失败");
			case 4001:
				//短串请求失败
				throw new AMapException("短串请求失败");
			// A code with no case, for example 1805, shows 查询失败：1805, while the report's
			// description is just 查询失败 with the code on its own line.
			default:
				String msg = "查询失败：" + rCode;
				Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
				logErrorReport("查询失败", rCode);
				break;
			}
		} catch (Exception e) {
			// Any Exception lands here, and for the listed codes e.getMessage() is the text given
			// to the AMapException above.
			String msg = e.getMessage();
			Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
			logErrorReport(msg, rCode);
		}
	}
}
