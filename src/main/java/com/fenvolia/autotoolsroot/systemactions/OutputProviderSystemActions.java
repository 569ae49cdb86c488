/*
 * Output provider for the system-actions action: it reports OutputSystemActions as its output type
 * and produces an empty instance of it.
 */
package com.fenvolia.autotoolsroot.systemactions;

import com.fenvolia.autotoolsroot.intent.IntentSystemActions;
import com.fenvolia.autotoolsroot.util.ShellOutputProvider;

public class OutputProviderSystemActions extends ShellOutputProvider<InputSystemActions, IntentSystemActions> {
    @Override
    public Class<?> getOuputClass(InputSystemActions input) {
        return OutputSystemActions.class;
    }

    /**
     * Ignores the input and returns a new output; no shell command is run here.
     */
    @Override
    public OutputSystemActions execute(InputSystemActions input) {
        return new OutputSystemActions();
    }

}
