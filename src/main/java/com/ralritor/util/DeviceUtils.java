/*
 * Reads device identity and hardware facts. getDeviceNo prefers the Android id and otherwise falls
 * back to getUuid, a random UUID stored once in the DeviceInfo preferences. The telephony readers
 * catch SecurityException and turn null into "" through nonNull, so callers get strings without
 * checks. The remaining methods pass Build fields and the screen-size class straight through.
 */
package com.ralritor.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备信息. The telephony ids need READ_PHONE_STATE; without it (or without a phone) they are "".
 */
public class DeviceUtils {
    private static final String PREFS_NAME = "DeviceInfo";
    private static final String KEY_UUID = "device_uuid";

    /**
     * 设备号 sent with reports and queries: the Android id, else this install's uuid.
     */
    public static String getDeviceNo(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty or null Android id falls back to the per-install uuid, which survives restarts
        // but not clearing app data or reinstalling.
        return TextUtils.isEmpty(androidId) ? getUuid(context) : androidId;
    }

    /**
     * 手机id (TelephonyManager device id), "" when unknown.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return manager == null ? "" : nonNull(manager.getDeviceId());
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * 手机IMEI, "" when unknown.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager == null) {
                return "";
            }
            // getImei exists from API 26; below that, getDeviceId is read instead.
            return nonNull(Build.VERSION.SDK_INT >= 26 ? manager.getImei() : manager.getDeviceId());
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * 设备序列号
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerialNumber(Context context) {
        // From API 26 the serial comes from Build.getSerial, and a permission denial answers
        // Build.UNKNOWN rather than "" as elsewhere.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                return nonNull(Build.getSerial());
            } catch (SecurityException e) {
                return Build.UNKNOWN;
            }
        }
        return nonNull(Build.SERIAL);
    }

    /**
     * A random id made on first use and kept for this install.
     */
    public static String getUuid(Context context) {
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, 0);
        String uuid = preferences.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // commit writes synchronously, so the uuid is stored before it is returned and later
            // calls read the same value.
            preferences.edit().putString(KEY_UUID, uuid).commit();
        }
        return uuid;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 是否平板 (large screen or bigger); false while there is no context yet.
     */
    public static boolean isTablet(Context context) {
        if (context == null) {
            return false;
        }
        // The size bits are compared as numbers, so LARGE and XLARGE pass while SMALL and NORMAL
        // fail. A NORMAL phone gives 2, which is below LARGE's 3.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
