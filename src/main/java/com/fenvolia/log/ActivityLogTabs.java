package com.fenvolia.log;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's logs, one file per log type in the app's files folder, named after the log type's
 * string resource (config_system_logs.log). Only the keeping of the logs is here.
 */
public class ActivityLogTabs {
    public static synchronized void log(Context context, String message, boolean addTime, int logTypeResId, String what) {
        File file = new File(context.getFilesDir(), context.getResources().getResourceEntryName(logTypeResId) + ".log");
        String time = addTime ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + " " : "";
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(time + what + ": " + message + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
