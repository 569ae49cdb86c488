/*
 * List of SystemIcon entries that can fill itself by reading the static int fields of a class
 * supplied by the subclass, using each field's value as the resource id and its name as the icon
 * name. findIcon looks entries up by name and falls back to an optional default icon.
 */
package com.fenvolia.systemicons;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

public abstract class ResourceIconList extends ArrayList<SystemIcon> {

    public ResourceIconList() {
        this(false);
    }

    public ResourceIconList(boolean scanResourceClass) {
        // Passing true skips the scan and leaves the list empty; the no-argument constructor
        // passes false, so it scans.
        if (scanResourceClass) return;

        Class<?> resourceClass = getResourceClass();

        if (resourceClass != null) {
            // Only static fields are read; a field whose value cannot be read as an int has its
            // exception printed and is skipped.
            for (Field f : resourceClass.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) {
                    try {
                        addIcon(f.getInt(null), f.getName());
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public abstract Class<?> getResourceClass();

    public void addIcon(Integer res, String name) {
        add(new SystemIcon(res, name));
    }

    public ResourceIconList(int defaultId, String defaultIconName) {
        // The scan runs before the default is stored, so the default is never added to the list;
        // it is only returned by findIcon.
        this();
        this.defaultId = defaultId;
        this.defaultName = defaultIconName;
    }

    private int defaultId;
    private String defaultName;

    /**
     * Returns the first entry whose name matches exactly; a null or empty name, or no match,
     * returns the default. For example, with no default set, findIcon("missing") returns null.
     */
    public SystemIcon findIcon(String name) {
        if (name == null || name.equals("")) {
            return getDefault();
        }
        for (SystemIcon systemIcon : this) {
            if (systemIcon.getIconName().equals(name)) return systemIcon;
        }
        return getDefault();
    }

    private SystemIcon getDefault() {
        // A new SystemIcon is built on each call; without a default name the result is null.
        return defaultName == null ? null : new SystemIcon(defaultId, defaultName);
    }
}
