// Stand-in for the root shell library: root access is given when an su on PATH runs a command.
package com.stericson.rootshell;

public class RootShell {
    public static boolean isAccessGiven() {
        try {
            return new ProcessBuilder("su", "-c", "true").start().waitFor() == 0;
        } catch (Exception e) {
            return false;
        }
    }
}
