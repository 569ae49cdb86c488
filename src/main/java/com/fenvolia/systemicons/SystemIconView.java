/*
 * Row view for one SystemIcon that shows its image and name and implements Checkable with a plain
 * boolean flag, so list code and the factory can mark the current icon.
 */
package com.fenvolia.systemicons;

import android.app.Activity;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolia.common.R;
import com.fenvolia.common.adapters.ItemsGetter;
import com.fenvolia.common.views.ItemView;

public class SystemIconView extends ItemView<SystemIcon, SystemIconSet, SystemIconView> implements Checkable{



    public SystemIconView(Activity context, SystemIcon item, ItemsGetter<SystemIconSet, SystemIcon> getter) {
        super(context, item, getter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.control_system_icon;
    }

    @Override
    public void bindItem(SystemIcon item) {
        ImageView imageViewIcon = findViewById(R.id.imageViewIcon);
        imageViewIcon.setImageResource(item.getIconRes());
        TextView textViewIconName = findViewById(R.id.textViewIconName);
        textViewIconName.setText(item.getIconName());
    }

    /**
     * isChecked, setChecked and toggle all read or write the same selected field.
     */
    @Override
    public boolean isChecked() {
        return isSelectedIcon();
    }

    @Override
    public void setChecked(boolean checked) {
        setSelectedIcon(checked);
    }

    @Override
    public void toggle() {
        setSelectedIcon(!isSelectedIcon());
    }

    private boolean selected;

    public boolean isSelectedIcon() {
        return selected;
    }

    /**
     * Stores the flag that the Checkable methods report.
     */
    public void setSelectedIcon(boolean selected) {
        this.selected = selected;
    }
}
