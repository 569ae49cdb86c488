package com.fenvolia.common.tasker.dynamic;

import com.fenvolia.common.Util;
import com.fenvolia.common.tasker.IntentTaskerActionPlugin.SettingAction;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The inputs of an action: its @TaskerInput getters. Each input is kept in the bundle under
 * "path.name", where path is "" at the top and the name of the screen for a nested IsScreen input
 * (its getter's name less a trailing "Settings"), e.g. ".settingsAirplaneMode" and
 * "settingsScreen.settingsDisplayDensity".
 */
public abstract class TaskerDynamicInput {
    public interface InputVisitor {
        void visit(TaskerDynamicInput owner, Method getter, TaskerInput info, String key) throws Exception;
    }

    private final IntentTaskerActionPluginDynamic taskerIntent;
    private final TaskerDynamicInput parent;

    public TaskerDynamicInput(IntentTaskerActionPluginDynamic taskerIntent, TaskerDynamicInput parent) {
        this.taskerIntent = taskerIntent;
        this.parent = parent;
    }

    public IntentTaskerActionPluginDynamic getTaskerIntent() {
        return taskerIntent;
    }

    /**
     * Null, so no blurb line, when the value changes nothing.
     */
    public String getSettingActionBlurb(String value) {
        SettingAction settingAction = Util.getEnum(value, SettingAction.class);
        return settingAction == null || settingAction == SettingAction.DontChange ? null : settingAction.name();
    }

    /**
     * Visits the inputs in Order, a screen before its own inputs, under their keys.
     */
    public void visitInputs(String path, InputVisitor visitor) {
        List<Method> getters = new ArrayList<>();
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(TaskerInput.class)) getters.add(method);
        }
        getters.sort(Comparator.comparingInt(method -> method.getAnnotation(TaskerInput.class).Order()));
        try {
            for (Method getter : getters) {
                TaskerInput info = getter.getAnnotation(TaskerInput.class);
                String name = Character.toLowerCase(getter.getName().charAt(3)) + getter.getName().substring(4);
                if (info.IsScreen()) {
                    String screenPath = (path.isEmpty() ? "" : path + ".") + name.replaceAll("Settings$", "");
                    visitor.visit(this, getter, info, screenPath);
                    ((TaskerDynamicInput) getter.invoke(this)).visitInputs(screenPath, visitor);
                } else {
                    visitor.visit(this, getter, info, path + "." + name);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Calls the named method with String arguments on this input, or on its parent when this one
     * has no such method.
     */
    public Object callMethod(String name, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        try {
            return getClass().getMethod(name, types).invoke(this, (Object[]) args);
        } catch (NoSuchMethodException e) {
            if (parent == null) throw e;
            return parent.callMethod(name, args);
        }
    }
}
