/*
 * Creates SystemIconView rows and marks as selected the one whose icon name equals the name given
 * at construction.
 */
package com.fenvolia.systemicons;

import android.app.Activity;

import com.fenvolia.common.adapters.ItemsGetter;
import com.fenvolia.common.views.ViewFactory;

public class SystemIconViewFactory implements ViewFactory<SystemIconView, SystemIcon, SystemIconSet> {

    private String defaultIconName;

    @Override
    public SystemIconView create(Activity context, SystemIcon item, ItemsGetter<SystemIconSet, SystemIcon> getter) {
        SystemIconView icon = new SystemIconView(context, item, getter);
        // defaultIconName must not be null, as equals is called on it; for example, built with
        // "ic_launcher", only the row named ic_launcher starts selected.
        if(defaultIconName.equals(item.getIconName()))icon.setSelectedIcon(true);
        return icon;
    }

    public SystemIconViewFactory(String defaultIconName) {

        this.defaultIconName = defaultIconName;
    }
}
