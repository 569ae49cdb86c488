/*
 * List item pairing a drawable resource id with a display name; the resource id doubles as the
 * item id and the name as its string form.
 */
package com.fenvolia.systemicons;

import com.fenvolia.common.App;
import com.fenvolia.common.R;
import com.fenvolia.common.items.ListItem;

public class SystemIcon extends ListItem<SystemIconSet, SystemIcon, SystemIconView> {
    @Override
    public Object getId() {
        return getIconRes();
    }

    private String iconName;

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    @Override
    public String toString() {
        return getIconName();
    }

    private int iconRes;

    /**
     * Names the icon after the app_name string, which needs App.getContext() to be available.
     */
    public SystemIcon(int res) {
        this(res, App.getContext().getString(R.string.app_name));
    }

    public SystemIcon(int res, String iconName) {
        setIconRes(res);
        setIconName(iconName);
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }


}
