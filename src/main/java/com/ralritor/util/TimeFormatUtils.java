package com.ralritor.util;

import com.ralritor.util.map.MapUtils;

public class TimeFormatUtils {

    /**
     * 时长 in words ("1小时5分钟", "12分钟", "40秒") for a time in milliseconds; the same words as
     * MapUtils.formatDuration, which takes seconds.
     */
    public static String formatDuration(long millis) {
        return MapUtils.formatDuration((int) (millis / 1000));
    }
}
