package com.fenvolia.common.tasker.dynamic;

/**
 * Does an action's work for its input and returns the output that gives Tasker its variables.
 */
public abstract class TaskerDynamicOutputProvider<TInput extends TaskerDynamicInput, TIntent extends IntentTaskerActionPluginDynamic> {
    public abstract ITaskerDynamicOutput<TInput> execute(TInput input);

    public abstract Class<?> getOuputClass(TInput input);
}
