package com.fenvolia.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.Time;

/**
 * The app's default shared preferences.
 */
public class Preferences {
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static Boolean getBoolean(Context context, String key) {
        return get(context).getBoolean(key, false);
    }

    public static void setBoolean(Context context, String key, Boolean value) {
        get(context).edit().putBoolean(key, value != null && value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return get(context).getInt(key, defaultValue);
    }

    public static void setInt(Context context, String key, int value) {
        get(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return get(context).getString(key, null);
    }

    public static void setString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    /**
     * The stored time in UTC; a time never stored is the epoch, in 1970.
     */
    public static Time getTime(Context context, String key) {
        Time time = new Time(Time.TIMEZONE_UTC);
        time.set(get(context).getLong(key, 0));
        return time;
    }

    public static void setTimeNow(Context context, String key) {
        get(context).edit().putLong(key, System.currentTimeMillis()).apply();
    }

    /**
     * Whether the given number of days has passed since the stored time. A time never stored counts
     * as elapsed only if elapsedIfUnset; an elapsed time is set to now if resetIfElapsed.
     */
    public static boolean isTimeElapsed(Context context, String key, int days, boolean elapsedIfUnset, boolean resetIfElapsed) {
        long stored = get(context).getLong(key, 0);
        boolean elapsed = stored == 0 ? elapsedIfUnset : System.currentTimeMillis() - stored >= days * DAY_MS;
        if (elapsed && resetIfElapsed) setTimeNow(context, key);
        return elapsed;
    }
}
