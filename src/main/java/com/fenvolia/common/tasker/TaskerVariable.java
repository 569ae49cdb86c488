package com.fenvolia.common.tasker;

/**
 * A variable that a plug-in gives Tasker, as Tasker lists it: "%name\nLabel\nDescription".
 */
public class TaskerVariable {
    private final String name;
    private final String label;
    private final String description;

    public TaskerVariable(String name, String label, String description) {
        this.name = name;
        this.label = label;
        this.description = description;
    }

    @Override
    public String toString() {
        return "%" + name + "\n" + label + "\n" + description;
    }
}
