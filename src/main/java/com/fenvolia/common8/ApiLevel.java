/*
 * Compares the running device's SDK level with a given level, strictly below or strictly above.
 */
package com.fenvolia.common8;

import android.os.Build;

public class ApiLevel {
    public static boolean isBelow(int apiLevel) {
        return Build.VERSION.SDK_INT < apiLevel;
    }

    public static boolean isAbove(int apiLevel) {
        return Build.VERSION.SDK_INT > apiLevel;
    }
}
