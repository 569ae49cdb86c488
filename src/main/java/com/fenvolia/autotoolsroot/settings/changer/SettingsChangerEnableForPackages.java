/*
 * Shared base for per-package on/off settings. It keeps the package names and asks the subclass
 * for a shell command to change or read each package. It runs that command as root and reduces the
 * read output to "0" or "1". apply turns a numeric code into a state and changes the packages in
 * list order. getSettingString reads every package and joins the results. The uid of each package
 * is looked up before every command so that subclasses can use it.
 */
package com.fenvolia.autotoolsroot.settings.changer;

import android.content.pm.PackageManager;

import com.fenvolia.common.Util;
import com.fenvolia.common.tasker.dynamic.TaskerDynamicExecutionException;

import java.util.ArrayList;

public abstract class SettingsChangerEnableForPackages extends SettingsChangerRoot {
    /**
     * Set once by a constructor; gives the order in which packages are changed and reported.
     */
    private String[] packageNames;

    public SettingsChangerEnableForPackages(String[] packageNames) {
        this.packageNames = packageNames;
    }

    public SettingsChangerEnableForPackages(String packageName) {
        // The single string is split into several names by Util.splitToArray.
        this(Util.splitToArray(packageName));
    }

    public SettingsChangerEnableForPackages(ArrayList<String> packageNames) {
        this(packageNames.toArray(new String[packageNames.size()]));
    }

    @Override
    public SettingType getSettingType() {
        return SettingType.String;
    }

    /**
     * These are the states passed to getShellCommandToChange; the input codes accepted by apply
     * are different.
     */
    public static final int DISABLE = 0;
    public static final int ENABLE = 1;

    @Override
    public String getSettingName() {
        return null;
    }

    @Override
    public void apply(String value) {
        // 1 = enable, 2 = disable, 3 = toggle
        Integer state = Util.parseInt(value, null);
        // Input that is not a number changes nothing.
        if (state == null) return;
        // Code 0 is ignored, and code 2 is remapped to DISABLE (0). After this block state is
        // therefore 0, 1 or 3, and any other number has already returned.
        if (state == DISABLE) return;
        if (state == 2) {
            state = DISABLE;
        } else if (state != 3 && state != ENABLE) {
            return;
        }
        for (String packageName : packageNames) {
            try {
                Integer shellState = state;
                if (state == 3) {
                    // Toggle reads each package on its own, so mixed states flip per package. A
                    // reading of "1" becomes DISABLE, and "0" or an unparsable reading becomes
                    // ENABLE.
                    shellState = Util.parseInt(getCurrentValueForPackage(packageName), 0) == 0 ? ENABLE : DISABLE;
                }
                // An unknown package makes getUid throw, which ends the loop; packages earlier in
                // the list stay changed.
                String command = getShellCommandToChange(shellState, packageName, getUid(packageName));
                if (expectOutput()) {
                    runShellCommandWithOutput(command);
                } else {
                    runShellCommandWithoutOutput(command);
                }
            } catch (PackageManager.NameNotFoundException e) {
                throw new TaskerDynamicExecutionException("Can't toggle notifications: app with package name " + packageName + " doesn't exist.");
            }
        }
    }

    /**
     * Subclasses return false when their change command prints nothing, so it runs without waiting
     * for output.
     */
    protected boolean expectOutput() {
        return true;
    }

    private int getUid(String packageName) throws PackageManager.NameNotFoundException {
        return Util.getPackageInfo(packageName).applicationInfo.uid;
    }

    @Override
    public String getSettingString() {
        ArrayList<String> ones = new ArrayList<>();
        for (String packageName : packageNames) {
            try {
                ones.add(getCurrentValueForPackage(packageName));
            } catch (PackageManager.NameNotFoundException e) {
                throw new TaskerDynamicExecutionException("Can't toggle notifications: app with package name " + packageName + " doesn't exist.");
            }
        }

        // There is one "0" or "1" per package, in the same order as packageNames.
        return Util.joinList(ones);
    }

    private String getCurrentValueForPackage(String packageName) throws PackageManager.NameNotFoundException {
        int uid = getUid(packageName);
        String shellCommandToCheckState = getShellCommandToCheckState(packageName, uid);
        String shellOutput = runShellCommandWithOutput(shellCommandToCheckState);
        return get0Or1FromCurrentValue(shellOutput);
    }

    /**
     * By default, empty output means off, and otherwise any "1" in the output means on.
     */
    protected String get0Or1FromCurrentValue(String shellOutput) {
        return Util.isEmpty(shellOutput) ? "0" : shellOutput.contains("1") ? "1" : "0";
    }

    @Override
    protected String getSettingSection() {
        return null;
    }

    protected abstract String getShellCommandToChange(Integer enable, String packageName, int uid);

    protected abstract String getShellCommandToCheckState(String packageName, int uid);
}
