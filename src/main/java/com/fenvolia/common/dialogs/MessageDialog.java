/*
 * Shows a simple alert that the user can close only through OK, which then runs the given
 * callback.
 */
package com.fenvolia.common.dialogs;

import android.app.AlertDialog;
import android.content.Context;

public class MessageDialog {
    /**
     * Shows a message with one OK button, which runs onOk.
     */
    public static AlertDialog show(Context context, String title, String text, final Runnable onOk) {
        // Not cancelable, so back presses and outside taps do not close it.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onOk.run())
                .show();
    }
}
