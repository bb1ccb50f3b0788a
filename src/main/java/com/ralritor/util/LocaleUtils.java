package com.ralritor.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.ralritor.base.AppPrefs;

import java.util.Locale;

public class LocaleUtils {

    /**
     * 切换语言: makes the context's resources use the given locale.
     */
    public static void setLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * 应用语言设置: the language chosen in the app's settings (0 = 中文, otherwise English).
     */
    public static void setAppLocale(Context context) {
        String language = AppPrefs.getLanguage(context) == 0 ? "zh" : "en";
        setLocale(context, new Locale(language));
    }

    /**
     * Splits each line of a resource array on "," into its columns; empty columns are kept, so a
     * line always has as many columns as it has separators plus one.
     */
    public static String[][] splitCsvLines(String[] lines) {
        String[][] records = new String[lines.length][];
        for (int i = 0; i < lines.length; i++) {
            records[i] = lines[i].split(",", -1);
        }
        return records;
    }
}
