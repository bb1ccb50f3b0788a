/*
 * Converts between the AMap map and search coordinate types, reads EditText content without null
 * failures, and formats distances in metres and durations in seconds as Chinese display strings.
 */
package com.ralritor.util.map;

import android.widget.EditText;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MapUtils {

	public static LatLng toLatLng(LatLonPoint point) {
		return new LatLng(point.getLatitude(), point.getLongitude());
	}

	public static LatLonPoint toLatLonPoint(LatLng latLng) {
		return new LatLonPoint(latLng.latitude, latLng.longitude);
	}

	/**
	 * 格式化 距离
	 * @param meters 米
	 */
	public static String formatDistance(int meters) {
		// Above 10000 gives whole kilometres by integer division, so 15678 gives 15公里. From 1001
		// to 10000 it shows one decimal, so 2345 gives 2.3公里. From 101 to 1000 it rounds down to
		// 50, so 999 gives 950米. Up to 100 it rounds down to 10, with 0 to 9 shown as 10米.
		String distanceStr;
		if (meters > 10000 ) {
			distanceStr= meters/1000 + "公里";
		} else if (meters > 1000) {
			float mm = meters / (float) 1000;
			DecimalFormat fnum = new DecimalFormat("##0.0");
			distanceStr= fnum.format(mm) + "公里";
		} else if (meters > 100) {
			distanceStr= (50 * (meters / 50)) + "米";
		} else {
			int dis = 10 * (meters / 10);
			if (dis == 0) {
				dis = 10;
			}
			distanceStr= dis + "米";
		}
		return distanceStr;
	}

	/**
	 * 获取文本框输入的文字，防止空指针异常
	 */
	public static String getTrimmedText(EditText etText){
		if(etText!=null&&etText.getText()!=null&&!etText.getText().toString().trim().equals("")){
			return etText.getText().toString().trim();
		}else{
			return "";
		}
	}

	public static ArrayList<LatLng> toLatLngList(List<LatLonPoint> points) {
		//  高德 latlon 转 LatLng
		ArrayList<LatLng> latLngs = new ArrayList<>();
		// A null list throws NullPointerException in the loop; an empty list returns an empty
		// list.
		for (LatLonPoint point : points) {
			latLngs.add(toLatLng(point));
		}
		return latLngs;
	}


	public static boolean isBlank(String string) {
		return string == null || string.trim().length() == 0;
	}

	/**
	 * 时间-格式化
	 * @param seconds 秒
	 */
	public static String formatDuration(int seconds) {
		// Seconds are dropped once a minute is reached: 3700 gives 1小时1分钟, exactly 3600 gives
		// 60分钟, and 90 gives 1分钟.
		String result;
		if (seconds > 3600) {
			result = seconds / 3600 + "小时" + (seconds % 3600) / 60 + "分钟";
		} else if (seconds >= 60) {
			result = seconds / 60 + "分钟";
		} else {
			result = seconds + "秒";
		}
		return result;
	}
}
