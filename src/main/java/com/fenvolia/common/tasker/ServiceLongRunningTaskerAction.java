/*
 * Each start request is queued on one worker thread. That thread sets the intent field, builds the
 * plug-in through createTaskerIntent and collects its variables. If Tasker passed a completion
 * intent, the result is then broadcast to it. Errors from the plug-in and from parsing the
 * completion intent go to handleException. After each request the service calls stopSelf with that
 * request's start id.
 */
package com.fenvolia.common.tasker;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs fired actions one after the other on a thread of its own. When Tasker waits for the
 * action, its completion intent is sent back with the result code (-1 done, 1 failed) and the
 * action's variables.
 */
public abstract class ServiceLongRunningTaskerAction extends Service {
    public static final String EXTRA_COMPLETION_INTENT = "net.dinglisch.android.tasker.extras.COMPLETION_INTENT";
    public static final String EXTRA_RESULT_CODE = "net.dinglisch.android.tasker.extras.RESULT_CODE";
    public static final String EXTRA_VARIABLES = "net.dinglisch.android.tasker.extras.VARIABLES";

    protected Context context;
    /**
     * The intent of the action that runs now.
     */
    protected Intent intent;
    /**
     * One thread runs the requests strictly in turn, so the intent field is not replaced while a
     * run is in progress.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    protected abstract IntentTaskerActionPlugin createTaskerIntent(Context context);

    protected abstract void handleException(Exception e);

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent startIntent, int flags, final int startId) {
        executor.execute(() -> {
            run(startIntent);
            // stopSelf(startId) stops the service only if no later start came in. With requests 1
            // and 2 queued, stopping after 1 is ignored and stopping after 2 ends the service.
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // shutdown lets queued runs finish but accepts no new ones.
        executor.shutdown();
        super.onDestroy();
    }

    private void run(Intent startIntent) {
        intent = startIntent;
        HashMap<String, String> vars = new HashMap<>();
        int resultCode = Activity.RESULT_OK;
        try {
            createTaskerIntent(context).fillLocalVarsAndValues(vars);
        } catch (Exception e) {
            // Variables filled before the failure are still sent, along with code 1.
            resultCode = Activity.RESULT_FIRST_USER;
            handleException(e);
        }
        String completionIntent = startIntent.getStringExtra(EXTRA_COMPLETION_INTENT);
        if (completionIntent == null) return;
        Bundle variables = new Bundle();
        for (Map.Entry<String, String> var : vars.entrySet()) {
            // Tasker expects variable names that begin with %, so the key "x_count" is sent as
            // "%x_count".
            variables.putString("%" + var.getKey(), var.getValue());
        }
        try {
            sendBroadcast(Intent.parseUri(completionIntent, Intent.URI_INTENT_SCHEME).putExtra(EXTRA_RESULT_CODE, resultCode).putExtra(EXTRA_VARIABLES, variables));
        } catch (URISyntaxException e) {
            handleException(e);
        }
    }
}
