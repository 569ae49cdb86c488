// Stand-in for the root shell library: root is available and granted when an su on PATH runs;
// commands run through this machine's sh.
package com.stericson.RootTools;

import com.stericson.rootshell.RootShell;
import com.stericson.rootshell.exceptions.RootDeniedException;
import com.stericson.rootshell.execution.Command;
import com.stericson.rootshell.execution.Shell;

public class RootTools {
    public static boolean isRootAvailable() {
        return RootShell.isAccessGiven();
    }

    public static Shell getShell(boolean root) throws RootDeniedException {
        if (root && !RootShell.isAccessGiven()) throw new RootDeniedException("Root access denied");
        return new Shell();
    }

    public static void runShellCommand(Shell shell, Command command) throws Exception {
        shell.add(command);
    }
}
