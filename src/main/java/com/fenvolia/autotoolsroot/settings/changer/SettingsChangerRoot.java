/*
 * Reads and writes Android settings as root by building settings get and put commands from the
 * table and key that a subclass supplies. Reads go through RootTools and wait for an output line
 * under a time limit. Each root failure, denial or timeout becomes a
 * TaskerDynamicExecutionException. applySetting checks root access first, then hands the value to
 * SettingsChanger.applySetting.
 */
package com.fenvolia.autotoolsroot.settings.changer;

import android.provider.Settings;

import com.fenvolia.autotoolsroot.R;
import com.fenvolia.autotoolsroot.util.ShellOutputProvider;
import com.fenvolia.common.App;
import com.fenvolia.common.ResultGetter;
import com.fenvolia.common.Util;
import com.fenvolia.common.tasker.dynamic.TaskerDynamicExecutionException;
import com.fenvolia.settingschanger.base.SettingsChanger;
import com.stericson.RootTools.RootTools;
import com.stericson.rootshell.RootShell;
import com.stericson.rootshell.exceptions.RootDeniedException;
import com.stericson.rootshell.execution.Command;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

public abstract class SettingsChangerRoot extends SettingsChanger {
    @Override
    public int getSettingInt() throws Settings.SettingNotFoundException {
        // Unparsable output becomes 0, while a missing setting throws from getReadOuput.
        return Util.parseInt(getReadOuput(), 0);
    }

    private String getReadOuput() {
        String output = runShellCommandWithOutput(getCommandToRead());
        // Both no output and the literal text null are treated as a missing setting.
        if (output == null || output.equals("null")) {
            throw new TaskerDynamicExecutionException("Setting doesn't exist");
        }
        return output;
    }


    @Override
    public String getSettingString() {
        return getReadOuput();
    }

    @Override
    public Long getSettingLong() throws Settings.SettingNotFoundException {
        return Util.parseLong(getReadOuput(), 0L);
    }

    @Override
    public Float getSettingFloat() throws Settings.SettingNotFoundException {
        return Util.parseFloat(getReadOuput(), 0f);
    }

    protected void runShellCommandWithoutOutput(final String command) {
        try {
            // Nothing waits for the command or checks its output; only root denial and thrown
            // errors are reported.
            RootTools.runShellCommand(RootTools.getShell(true), new Command(0, command));
        } catch (RootDeniedException root) {
            throw new TaskerDynamicExecutionException("Please give AutoTools root access to use this setting");
        } catch (Exception e) {
            throw new TaskerDynamicExecutionException(e);
        }
    }

    protected String runShellCommandWithOutput(final String command)  {
        try {
            // Each output line is handed to the caller. If ResultGetter reports a timeout for the
            // limit of 10000, the read fails with "Root command timed out".
            return (String) ResultGetter.getWithExceptionsStatic(10000, caller -> {
                try {
                    RootTools.runShellCommand(RootTools.getShell(true), new Command(0, command) {
                        @Override
                        public void commandOutput(int id, String line) {
                            super.commandOutput(id, line);
                            caller.setResult(line);
                        }
                    });
                } catch (RootDeniedException root) {
                    throw new TaskerDynamicExecutionException("Please give AutoTools root access to use this setting");
                } catch (Exception e) {
                    throw new TaskerDynamicExecutionException(e);
                }
            });
        } catch (TimeoutException e) {
            throw new TaskerDynamicExecutionException("Root command timed out");
        } catch (ExecutionException e) {
            throw new TaskerDynamicExecutionException(e);
        }
    }


    @Override
    public void applySetting(String value) throws Settings.SettingNotFoundException {
        // Root is checked before any command so that the user gets a readable message instead of a
        // shell failure.
        if (!RootShell.isAccessGiven()) {
            throw new TaskerDynamicExecutionException(App.getContext().getString(R.string.this_setting_needs_root_acces));
        }
        SettingsChanger.applySetting(this, value);
    }

    private String getCommandToSet(Object value) {
        // For example, table global, key airplane_mode_on and value 1 give settings put 'global'
        // 'airplane_mode_on' '1'; the value is turned into text with toString.
        return "settings put " + quote(getSettingSection()) + " " + quote(getSettingName()) + " " + quote(value.toString());
    }

    private String getCommandToRead() {
        return "settings get " + quote(getSettingSection()) + " " + quote(getSettingName());
    }

    /**
     * Makes the shell take the text as one argument, as it is.
     */
    private static String quote(String argument) {
        // Each single quote closes the quoted run, adds an escaped quote and reopens it, so it's
        // becomes 'it'\''s'.
        return "'" + argument.replace("'", "'\\''") + "'";
    }

    /**
     * This is the table name used in both the read and the write command.
     */
    protected abstract String getSettingSection();

    @Override
    public void apply(String value) {
        // All four apply overloads write through ShellOutputProvider rather than through the
        // RootTools helpers above.
        ShellOutputProvider.runShellCommand(getCommandToSet(value));
    }

    @Override
    public void apply(float value) {
        ShellOutputProvider.runShellCommand(getCommandToSet(value));
    }

    @Override
    public void apply(long value) {
        ShellOutputProvider.runShellCommand(getCommandToSet(value));
    }

    @Override
    public void apply(int value) {
        ShellOutputProvider.runShellCommand(getCommandToSet(value));
    }
}
