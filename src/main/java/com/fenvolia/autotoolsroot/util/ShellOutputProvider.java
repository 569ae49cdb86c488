/*
 * Base class for output providers that run commands in a root shell. runShellCommand logs the
 * command, hands it to RootTools on a root shell, logs again, and turns any failure into a
 * TaskerDynamicExecutionException for the caller.
 */
package com.fenvolia.autotoolsroot.util;

import com.fenvolia.common.tasker.dynamic.IntentTaskerActionPluginDynamic;
import com.fenvolia.common.tasker.dynamic.TaskerDynamicExecutionException;
import com.fenvolia.common.tasker.dynamic.TaskerDynamicInput;
import com.fenvolia.common.tasker.dynamic.TaskerDynamicOutputProvider;
import com.stericson.RootTools.RootTools;
import com.stericson.rootshell.exceptions.RootDeniedException;
import com.stericson.rootshell.execution.Command;

public abstract class ShellOutputProvider<TInput extends TaskerDynamicInput, TIntent extends IntentTaskerActionPluginDynamic> extends TaskerDynamicOutputProvider<TInput, TIntent> {


    public static void runShellCommand(String command) {
        try {
            RootAccess.logShellCommand("Executing Command: " + command);
            RootTools.runShellCommand(RootTools.getShell(true),
                    new Command(0, new String[]{command}));
            // Logged only when RootTools.runShellCommand returns without throwing.
            RootAccess.logShellCommand("Executed Command: " + command);
        } catch (RootDeniedException rootException) {
            // A refused root request becomes an exception whose message asks the user to grant
            // root access; any other failure is wrapped as is.
            throw new TaskerDynamicExecutionException("Please give AutoTools root access to use this setting");
        } catch (Exception e) {
            throw new TaskerDynamicExecutionException(e);
        }
    }
}
