// Stand-in for the root shell library: runs each command through this machine's sh and hands
// each line that it prints to the command.
package com.stericson.rootshell.execution;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Shell {
    public void add(Command command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder("sh", "-c", command.getCommand()).redirectErrorStream(true).start();
        process.getOutputStream().close();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            for (String line; (line = reader.readLine()) != null; ) {
                command.commandOutput(command.getId(), line);
            }
        }
        process.waitFor();
    }
}
