package com.fenvolia.common;

import android.content.Intent;
import android.net.Uri;

public class AppIntents {
    /**
     * Opens the store page of the given package.
     */
    public static Intent forPackage(String packageName) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
