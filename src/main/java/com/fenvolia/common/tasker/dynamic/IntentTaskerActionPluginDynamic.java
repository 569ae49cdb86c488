package com.fenvolia.common.tasker.dynamic;

import android.content.Context;
import android.content.Intent;

import com.fenvolia.common.Util;
import com.fenvolia.common.tasker.IntentTaskerActionPlugin;

import java.util.HashMap;
import java.util.Map;

/**
 * An action whose inputs are a TaskerDynamicInput class: the input is built from the bundle, and
 * its output providers do the work and give the variables.
 */
public abstract class IntentTaskerActionPluginDynamic<TInput extends TaskerDynamicInput> extends IntentTaskerActionPlugin {
    public IntentTaskerActionPluginDynamic(Context context) {
        super(context);
    }

    public IntentTaskerActionPluginDynamic(Context context, Intent intentTasker) {
        super(context, intentTasker);
    }

    protected abstract Class<? extends TInput> getInputClass();

    protected abstract void addOutputProviders(TaskerDynamicOutputProviders outputProviders);

    public TInput getInput() {
        try {
            TInput input = getInputClass().getConstructor(IntentTaskerActionPluginDynamic.class, TaskerDynamicInput.class).newInstance(this, null);
            input.visitInputs("", (owner, getter, info, key) -> {
                if (!info.IsScreen()) {
                    owner.getClass().getMethod("s" + getter.getName().substring(1), String.class).invoke(owner, getValues().getString(key));
                }
            });
            return input;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * One line for each input with a value: its name and the value, or its OptionsBlurb text. The
     * name of a screen comes before the first line of its inputs.
     */
    @Override
    protected void appendToStringBlurb(final StringBuilder sb) {
        final String[] screenName = new String[1];
        getInput().visitInputs("", (owner, getter, info, key) -> {
            if (info.IsScreen()) {
                screenName[0] = context.getString(info.Name());
                return;
            }
            if (key.startsWith(".")) screenName[0] = null;
            String value = (String) getter.invoke(owner);
            String text = Util.isEmpty(value) || info.OptionsBlurb().isEmpty() ? value : (String) owner.callMethod(info.OptionsBlurb(), value);
            if (Util.isEmpty(text)) return;
            if (screenName[0] != null) sb.append(sb.length() == 0 ? "" : "\n").append(screenName[0]);
            screenName[0] = null;
            sb.append(sb.length() == 0 ? "" : "\n").append(context.getString(info.Name())).append(": ").append(text);
        });
    }

    /**
     * Runs the output providers and gives their variables with this plug-in's prefix.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void fillLocalVarsAndValues(HashMap<String, String> vars) {
        TInput input = getInput();
        TaskerDynamicOutputProviders outputProviders = new TaskerDynamicOutputProviders();
        addOutputProviders(outputProviders);
        for (TaskerDynamicOutputProvider<TInput, ?> provider : outputProviders) {
            HashMap<String, String> outputVars = new HashMap<>();
            provider.execute(input).fillLocalVarsAndValues(input, outputVars);
            for (Map.Entry<String, String> var : outputVars.entrySet()) {
                vars.put(getVarNamePrefix() + "_" + var.getKey(), var.getValue());
            }
        }
    }
}
