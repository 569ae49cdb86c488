/*
 * Lists the icons of android.R.drawable by handing that class to ResourceIconList, together with a
 * default icon id and name.
 */
package com.fenvolia.systemicons;

/**
 * Android's own drawables, found in android.R.drawable.
 */
public class SystemIconSet extends ResourceIconList {
    public SystemIconSet(int defaultId, String defaultName) {
        super(defaultId, defaultName);
    }

    @Override
    public Class<?> getResourceClass() {
        return android.R.drawable.class;
    }
}
