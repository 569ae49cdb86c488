/*
 * Small static helpers for text, numbers, enums, comma lists, installed packages, error notices
 * and sleeping.
 */
package com.fenvolia.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.fenvolia.common8.NotificationInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class Util {
    /**
     * True for null as well as for "".
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static String toText(Object value) {
        return value == null ? null : value.toString();
    }

    /**
     * Text is trimmed first; null text or text that isn't a whole int, such as "1.5", gives
     * defaultValue, while " 12 " gives 12.
     */
    public static Integer parseInt(String text, Integer defaultValue) {
        try {
            return Integer.valueOf(text.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    /**
     * Same rules as parseInt, so "1.5" gives 1.5 and null gives defaultValue.
     */
    public static Float parseFloat(String text, Float defaultValue) {
        try {
            return Float.valueOf(text.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static Long parseLong(String text, Long defaultValue) {
        try {
            return Long.valueOf(text.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    /**
     * The constant with the given ordinal number or name, or null when neither matches.
     */
    public static <T extends Enum<T>> T getEnum(String text, Class<T> enumClass) {
        if (isEmpty(text)) return null;
        T[] values = enumClass.getEnumConstants();
        Integer ordinal = parseInt(text, null);
        // Any numeric text is taken as an ordinal and never tried as a name: for three constants,
        // "1" gives the second and "-1" or "3" gives null.
        if (ordinal != null) return ordinal >= 0 && ordinal < values.length ? values[ordinal] : null;
        for (T value : values) {
            // Names must match exactly, case included, after trimming.
            if (value.name().equals(text.trim())) return value;
        }
        return null;
    }

    /**
     * Splits comma separated text into its trimmed, non-empty parts; null gives none.
     */
    public static String[] splitToArray(String text) {
        ArrayList<String> list = splitToList(text);
        return list.toArray(new String[list.size()]);
    }

    /**
     * Example: " a, ,b" gives ["a", "b"], and the blank part is dropped.
     */
    public static ArrayList<String> splitToList(String text) {
        ArrayList<String> result = new ArrayList<>();
        if (text == null) return result;
        for (String part : text.split(",")) {
            if (part.trim().length() > 0) result.add(part.trim());
        }
        return result;
    }

    /**
     * Joins with a bare comma, so splitToList gives back the same items when none is blank, has a
     * comma or has outer spaces.
     */
    public static String joinList(List<String> list) {
        return String.join(",", list);
    }

    /**
     * Lists every installed application, in the package manager's order, with its label loaded for
     * display.
     */
    public static AppList getInstalledAppsInfo(Context context) {
        PackageManager packageManager = context.getPackageManager();
        AppList apps = new AppList();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            apps.add(new AppInfo(info.packageName, info.loadLabel(packageManager).toString()));
        }
        return apps;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return getPackageInfo(context, packageName) != null;
    }

    /**
     * Null when the package is not installed.
     */
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        // A package that isn't installed gives null here rather than an exception.
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Uses the app-wide context and, unlike the overload above, throws when the package is
     * missing.
     */
    public static PackageInfo getPackageInfo(String packageName) throws PackageManager.NameNotFoundException {
        return App.getContext().getPackageManager().getPackageInfo(packageName, 0);
    }

    /**
     * Shows the error as a notification titled with the app's name. A tag given for the error's
     * class goes before its message; an intent, if any, opens on a tap.
     */
    public static void notifyError(Context context, HashMap<Class<?>, String> classTags, Throwable t, int iconResId, Intent intent, String color, String appName) {
        // The tag is looked up by the exact class, so a subclass of a tagged class gets no tag.
        String tag = classTags.get(t.getClass());
        String message = tag == null ? t.getMessage() : tag + ": " + t.getMessage();
        NotificationInfo notificationInfo = new NotificationInfo(context).setTitle(appName).setText(message).setIcon(iconResId).setColor(color);
        if (intent != null) {
            notificationInfo.setIntent(intent);
            notificationInfo.setActionType(NotificationInfo.NotificationInfoActionType.Activity);
        }
        notificationInfo.show();
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Sets the interrupt flag again so callers can still see the interrupt; the sleep may
            // then end early.
            Thread.currentThread().interrupt();
        }
    }
}
