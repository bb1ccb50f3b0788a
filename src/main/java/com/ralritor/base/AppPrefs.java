/*
 * Keeps the app's settings and session data in Android SharedPreferences, with one named file per
 * concern: app flags, the logged-in user, push registration values, temporary counters and
 * timestamps, cached data versions, reminder flags and the last map location. Every method is
 * static, and most of them read or write one key, returning a fixed default when that key is
 * absent. The nested classes that hold a static preferences field get it from
 * BaseApplication.getInstance() when the class is first used, so the application instance must
 * exist by then. LocationStore and AutoRecordPrefs share the "Location" file, so their keys must
 * not clash.
 */
package com.ralritor.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.amap.api.location.AMapLocation;
import com.ralritor.util.LogUtil;

import java.io.Serializable;

public class AppPrefs implements Serializable {
	private static final long serialVersionUID = 1019621703138147697L;
	/**
	 * The key ends with the running version name. For example, version "2.1" gives
	 * "app_version_update2.1". After an upgrade the flag is read under a new key and falls back to
	 * true until it is set for that version. The value is computed once, when AppPrefs is first
	 * loaded.
	 */
	private static final String versionUpdateKey = "app_version_update"
			+ BaseApplication.getVersionName();

	/**
	 * Returns 0 when no language has been stored. No method in this class writes
	 * "KEY_APP_Language".
	 */
	public static int getLanguage(Context context) {
		return context
				.getApplicationContext()
				.getSharedPreferences("APPConfig", 0)
				.getInt("KEY_APP_Language",
						0);
	}

	/**
	 * Removes every key in the named file, not only the keys this class uses. commit writes
	 * synchronously, so the file is already empty on disk when the call returns.
	 */
	public static void clearPreferences(Context mContext, String preferencesName) {
		SharedPreferences sp = mContext.getApplicationContext()
				.getSharedPreferences(preferencesName, 0);
		sp.edit().clear().commit();
	}

	/**
	 * commit blocks the calling thread until the value is written. getRunFirstFlag reads true
	 * until this stores false.
	 */
	public static void setRunFirstFlag(Context context, boolean value) {
		SharedPreferences.Editor editor = context.getApplicationContext()
				.getSharedPreferences("APPConfig", 0).edit();
		editor.putBoolean("app_run_first_flag", value);
		editor.commit();
	}
	
	/**
	 * Writes under the version-specific key, so the value only applies to the current version
	 * name.
	 */
	public static void setVersionUpdateFlag(Context context, boolean value) {
		SharedPreferences.Editor editor = context.getApplicationContext()
				.getSharedPreferences("APPConfig", 0).edit();
		editor.putBoolean(AppPrefs.versionUpdateKey, value);
		editor.commit();
	}

	public static boolean getRunFirstFlag(Context context) {
		return context.getApplicationContext()
				.getSharedPreferences("APPConfig", 0)
				.getBoolean("app_run_first_flag", true);
	}

	/**
	 * Uses the same key that isInstallReportPending reads, so any value stored here replaces that
	 * method's default of true.
	 */
	public static void setInstallReportPending(Context context, boolean value) {
		SharedPreferences.Editor editor = context.getApplicationContext()
				.getSharedPreferences("APPConfig", 0).edit();
		editor.putBoolean("app_install_reported", value);
		editor.commit();
	}
	
	public static boolean getVersionUpdateFlag(Context context) {
		return context.getApplicationContext()
				.getSharedPreferences("APPConfig", 0)
				.getBoolean(AppPrefs.versionUpdateKey, true);
	}

	/**
	 * 查询是否需上报安装量（新安装为true，上报成功后置为false）
	 * */
	public static boolean isInstallReportPending(Context context) {
		return context
				.getApplicationContext()
				.getSharedPreferences("APPConfig", 0)
				.getBoolean("app_install_reported", true);
	}

	/**
	 * Holds profile and session values in the "LoginUserConfig" file. String getters return "" and
	 * int getters return 0 when a key is unset, so a caller cannot tell an empty stored value from
	 * a missing one.
	 */
	public static class LoginUserPrefs {
		private static final SharedPreferences preferences = BaseApplication
				.getInstance().getSharedPreferences("LoginUserConfig", 0);

		// 用户登录名
		public static void setUserName(String name) {
			preferences.edit().putString("user_name", name).commit();
		}

		public static String getUserName() {
			return preferences.getString("user_name", "");
		}

		// 登录密码不以明文存在本机：不保存，并清除以前存下的
		public static void setPassword(String password) {
			preferences.edit().remove("password").commit();
		}

		public static String getAccount() {
			return preferences.getString("account", "");
		}

		public static void setAccount(String account) {
			preferences.edit().putString("account", account).commit();
		}

		public static void setUserLogo(String logo) {
			preferences.edit().putString("user_logo", logo).commit();
		}

		public static String getUserLogo() {
			return preferences.getString("user_logo", "");
		}

		public static void setLogin(boolean isLogin) {
			preferences.edit().putBoolean("islogin", isLogin).commit();
		}

		/**
		 * Reads false until setLogin(true) has been called.
		 */
		public static boolean isLogin() {
			return preferences.getBoolean("islogin", false);
		}

		public static String getType(Context context) {
			return preferences.getString("type", "");
		}

		public static void setType(Context context, String type) {
			preferences.edit().putString("type", type).commit();
		}

		public static String getId(Context context) {
			return preferences.getString("id", "");
		}

		public static void setId(Context context, String id) {
			preferences.edit().putString("id", id).commit();
		}

		public static String getPhone(Context context) {
			return preferences.getString("phone", "");
		}

		public static void setPhone(Context context, String phone) {
			preferences.edit().putString("phone", phone).commit();
		}

		public static void setEmail(Context context, String email) {
			preferences.edit().putString("email", email).commit();
		}

		public static String getEmail(Context context) {
			return preferences.getString("email", "");
		}

		public static void setSex(Context context, String sex) {
			preferences.edit().putString("sex", sex).commit();
		}

		public static String getSex(Context context) {
			return preferences.getString("sex", "");
		}

		public static void setAddress(Context context, String address) {
			preferences.edit().putString("address", address).commit();
		}

		public static String getAddress(Context context) {
			return preferences.getString("address", "");
		}

		public static void setUserId(Context context, int userId) {
			preferences.edit().putInt("user_id", userId).commit();
		}

		/**
		 * Returns 0 when no user id has been stored.
		 */
		public static int getUserId(Context context) {
			return preferences.getInt("user_id", 0);
		}

		public static void setSessionNo(Context context, String sessionNo) {
			preferences.edit().putString("session_no", sessionNo).commit();
		}

		public static String getSessionNo(Context context) {
			return preferences.getString("session_no", "");
		}

		public static void setPoints(Context context, int points) {
			preferences.edit().putInt("points", points).commit();
		}

		public static int getPoints(Context context) {
			return preferences.getInt("points", 0);
		}

		public static void setMsgQty(Context context, int msgQty) {
			preferences.edit().putInt("msgqty", msgQty).commit();
		}

		public static int getMsgQty(Context context) {
			return preferences.getInt("msgqty", 0);
		}
	}

	/**
	 * 推送配置
	 * */
	public static class PushPrefs {
		/**
		 * Writes all four values in one commit, so they are saved together. getPushConfig returns
		 * them in this same order.
		 */
		public static void savePushConfig(Context context, String appID,
				String userID, String channelId, String requestId) {
			SharedPreferences.Editor editor = context.getApplicationContext()
					.getSharedPreferences("PushConfig", 0).edit();
			editor.putString("bd_app_id", appID);
			editor.putString("bd_user_id", userID);
			editor.putString("bd_channel_id", channelId);
			editor.putString("bd_req_id", requestId);
			editor.commit();

		}

		/**
		 * Always returns a four-element array: index 0 is the app id, 1 the user id, 2 the channel
		 * id and 3 the request id. Entries that were never saved are "".
		 */
		public static String[] getPushConfig(Context context) {
			SharedPreferences sp = context.getApplicationContext()
					.getSharedPreferences("PushConfig", 0);
			String[] pushCofig = new String[4];
			pushCofig[0] = sp.getString("bd_app_id", "");
			pushCofig[1] = sp.getString("bd_user_id", "");
			pushCofig[2] = sp.getString("bd_channel_id", "");
			pushCofig[3] = sp.getString("bd_req_id", "");
			return pushCofig;
		}
	}

	// 临时数据
	public static class ViolationTempPrefs {

		/**
		 * Keeps its counters as strings that default to "0", so callers must parse and format the
		 * numbers themselves.
		 */
		private static final SharedPreferences preferences = BaseApplication
				.getInstance().getSharedPreferences("TempData", 0);

		public static String getFirstViolationReport() {
			return preferences.getString("first_violation_report", "0");
		}

		public static void setFirstViolationReport(String valure) {
			preferences.edit().putString("first_violation_report", valure)
					.commit();
		}

		public static String getViolationReportCount() {

			return preferences.getString("violation_report_count", "0");
		}

		public static void setViolationReportCount(String valure) {

			preferences.edit().putString("violation_report_count", valure)
					.commit();
		}

		public static String getViolationReportSuccessCount() {

			return preferences.getString("violation_report_sucess_count", "0");
		}

		public static void setViolationReportSuccessCount(String value) {

			preferences.edit().putString("violation_report_sucess_count", value)
					.commit();
		}

		/**
		 * Reads the same value that saveTime("time_check_app_version", t) stores. A result of 0
		 * means no time was ever saved.
		 */
		public static long getAppVersionCheckTime() {
			return preferences.getLong("time_check_app_version", 0);
		}

		public static long getTimeByKey(String key) {
			return preferences.getLong(key, 0);
		}

		/**
		 * Unlike the commit calls elsewhere, apply writes to disk in the background. A later
		 * getTimeByKey in the same process still sees the new value at once.
		 */
		public static void saveTime(String key, long time) {
			preferences.edit().putLong(key, time).apply();
		}
	}

	/**
	 * api版本
	 * */
	public static class ApiVersionPrefs {
		/**
		 * Each version getter returns "0" when no version has been stored for that data set.
		 */
		private static final SharedPreferences preferences = BaseApplication
				.getInstance().getSharedPreferences("APIVersion", 0);

		public static void setViolationTypeVersion(String value) {
			preferences.edit().putString("VERION_VIOLATIONTYPE", value)
					.commit();
		}

		public static String getViolationTypeVersion() {
			return preferences.getString("VERION_VIOLATIONTYPE", "0");
		}

		public static void setCommentTypeVersion(String value) {
			preferences.edit().putString("VERION_COMMENTTYPE", value).commit();
		}

		public static String getCommentTypeVersion() {
			return preferences.getString("VERION_COMMENTTYPE", "0");
		}

		public static void setStationVersion(String value) {
			preferences.edit().putString("station_version", value).commit();
		}

		public static String getStationVersion() {
			return preferences.getString("station_version", "0");
		}

		public static void setSectionVersion(String value) {
			preferences.edit().putString("section_version", value).commit();
		}

		public static String getSectionVersion() {
			return preferences.getString("section_version", "0");
		}

		public static void setIcaddrVersion(String value) {
			preferences.edit().putString("icaddr_version", value).commit();
		}

		public static void setAxialityVersion(String value) {
			preferences.edit().putString("axiality_version", value).commit();
		}

		public static String getAxialityVersion() {
			return preferences.getString("axiality_version", "0");
		}

		public static void setLocationKey(int value) {
			preferences.edit().putInt("location_key", value).commit();
		}
		
		public static void setMenuVersion(String value) {
			preferences.edit().putString("menu_version", value).commit();
		}
		
		public static String getMenuVersion() {
			return preferences.getString("menu_version", "0");
		}
		
	}

	/**
	 * Both reminder flags read true until the matching setter stores false.
	 */
	public static class ReminderPrefs {
		private static final SharedPreferences preferences = BaseApplication
				.getInstance().getSharedPreferences("Reminder", 0);

		public static void setMenuSlideReminder(boolean isShow) {
			preferences.edit().putBoolean("key_reminder_menuslide", isShow)
					.commit();
		}

		public static boolean isMenuSlideReminder() {
			return preferences.getBoolean("key_reminder_menuslide", true);
		}

		public static void setCustomMenuReminder(boolean isShow) {
			preferences.edit().putBoolean("reminder_custommenu", isShow)
					.commit();
		}

		public static boolean isCustomMenuReminder() {
			return preferences.getBoolean("reminder_custommenu", true);
		}

	}

	/**
	 * 定位存储
	 * */
	public static class LocationStore {
		/**
		 * Opens the same "Location" file, with the same mode value, as AutoRecordPrefs.
		 */
		private static final SharedPreferences preferences = BaseApplication
				.getInstance().getSharedPreferences("Location", 0X8000);

		/**
		 * The presence of "latitude" is the only test for a saved location; without it the method
		 * returns null. Latitude and longitude are kept as strings and parsed back, so 31.23 is
		 * saved as "31.23" and read back as 31.23. Missing string fields come back as "".
		 */
		public static AMapLocation getLocation() {
			if (!preferences.contains("latitude")) {
				return null;
			}
			AMapLocation location = new AMapLocation(
					preferences.getString("provider", ""));

			location.setAoiName(preferences.getString("aoiName", ""));
			location.setAdCode(preferences.getString("adCode", ""));
			location.setAddress(preferences.getString("address", ""));
			location.setCity(preferences.getString("city", ""));
			location.setCityCode(preferences.getString("cityCode", ""));
			location.setDescription(preferences.getString("description", ""));
			location.setDistrict(preferences.getString("district", ""));
			location.setFloor(preferences.getString("floor", ""));
			location.setLocationDetail(preferences
					.getString("locationDetail", ""));
			location.setPoiName(preferences.getString("poiName", ""));
			location.setProvider(preferences.getString("provider", ""));
			location.setProvince(preferences.getString("province", ""));
			location.setStreet(preferences.getString("street", ""));
			// Reads the "streetNum" key, which save fills from getStreetNum.
			location.setNumber(preferences.getString("streetNum", ""));

			location.setBearing(preferences.getFloat("bearing", 0));
			// Double.parseDouble turns the stored text back into a double, reversing the string
			// concatenation done in save.
			location.setLatitude(Double.parseDouble(preferences.getString(
					"latitude", "")));
			location.setLongitude(Double.parseDouble(preferences.getString(
					"longitude", "")));
			location.setSpeed(preferences.getFloat("speed", 0));

			location.setLocationType(preferences.getInt("locationType", 0));
			return location;

		}

		/**
		 * SharedPreferences has no double type, so latitude and longitude are stored as text with
		 * + "". All fields are written in one apply, which writes to disk in the background while
		 * getLocation in the same process sees the new values at once.
		 */
		public static void save(AMapLocation location) {
			preferences.edit().putString("aoiName", location.getAoiName())
					.putString("adCode", location.getAdCode())
					.putString("address", location.getAddress())
					.putString("city", location.getCity())
					.putString("cityCode", location.getCityCode())
					.putString("description", location.getDescription())
					.putString("district", location.getDistrict())
					.putString("floor", location.getFloor())
					.putString("locationDetail", location.getLocationDetail())
					.putString("poiName", location.getPoiName())
					.putString("provider", location.getProvider())
					.putString("province", location.getProvince())
					.putString("street", location.getStreet())
					.putString("streetNum", location.getStreetNum())
					.putFloat("bearing", location.getBearing())
					.putString("latitude", location.getLatitude() + "")
					.putString("longitude", location.getLongitude() + "")
					.putFloat("speed", location.getSpeed())
					.putInt("locationType", location.getLocationType()).apply();

		}
	}

	public static class AutoRecordPrefs {
		private static final SharedPreferences preferences = BaseApplication
				.getInstance().getSharedPreferences("Location", 0X8000);

		public static void setAutoRecord(boolean record) {
			// Logs each change before it is stored.
			LogUtil.logMessage("autorecord:" + record);
			preferences.edit().putBoolean("auto_record", record).apply();
		}

		public static boolean isAutoRecord() {

			// Defaults to true, so this reads true until setAutoRecord(false) has been called.
			return preferences.getBoolean("auto_record", true);
		}

	}
}
