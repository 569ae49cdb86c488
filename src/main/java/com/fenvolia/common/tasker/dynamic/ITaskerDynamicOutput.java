/*
 * Writes an output's variables for an input into vars, by name.
 */
package com.fenvolia.common.tasker.dynamic;

import java.util.HashMap;

public interface ITaskerDynamicOutput<TInput> {
    void fillLocalVarsAndValues(TInput input, HashMap<String, String> vars);
}
