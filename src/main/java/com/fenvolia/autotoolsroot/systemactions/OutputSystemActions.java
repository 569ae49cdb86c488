/*
 * Output for the system-actions action; filling its values adds no entries to the map, so it
 * exposes no local variables.
 */
package com.fenvolia.autotoolsroot.systemactions;

import com.fenvolia.common.tasker.dynamic.ITaskerDynamicOutput;

import java.util.HashMap;

public class OutputSystemActions implements ITaskerDynamicOutput<InputSystemActions> {
    @Override
    public void fillLocalVarsAndValues(InputSystemActions input, HashMap<String, String> map) {
    }
}
