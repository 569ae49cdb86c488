// Stand-in for the root shell library: a shell command, told each line of its output.
package com.stericson.rootshell.execution;

public class Command {
    private final int id;
    private final String[] commands;

    public Command(int id, String... commands) {
        this.id = id;
        this.commands = commands;
    }

    public int getId() {
        return id;
    }

    public String getCommand() {
        return String.join("\n", commands);
    }

    public void commandOutput(int id, String line) {
    }
}
