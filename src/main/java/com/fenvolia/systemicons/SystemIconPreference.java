/*
 * Preference that lets the user pick an icon by name from a dialog list and persists the chosen
 * name as a string. The icon list is built lazily and shared by the summary and the dialog.
 * selectedName carries the choice from a row click to onDialogClosed, which writes it and
 * refreshes the summary.
 */
package com.fenvolia.systemicons;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.preference.DialogPreference;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenvolia.common.R;

public final class SystemIconPreference extends DialogPreference {

    @Override
    public CharSequence getSummary() {
        // Reads the persisted name, falling back to ic_launcher, and shows the name of the icon it
        // resolves to in the list.
        return "Icon: " + getSelectedIcon().getIconName();
    }

    private String loadIconName() {
        return getPersistedString("ic_launcher");
    }

    private SystemIcon getSelectedIcon() {
        return getIconList().findIcon(loadIconName());
    }

    private static boolean dialogOpen = false;
    private Class<?> iconClass;
    SystemIconSet iconList;

    /**
     * Built on first use: a set made with id 0 and name ic_launcher, with icons read from
     * iconClass put at the front when iconClass is set and yields any.
     */
    private SystemIconSet getIconList() {
        if (iconList == null) {
            iconList = new SystemIconSet(0, "ic_launcher");
            if (iconClass != null) {
                ResourceIconList resourceIconList = new ResourceIconList() {
                    @Override
                    public Class<?> getResourceClass() {
                        return iconClass;
                    }
                };
                if (resourceIconList.size() > 0)
                    iconList.addAll(0, resourceIconList);
            }
        }
        return iconList;
    }

    public SystemIconPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private String selectedName;

    @Override
    protected View onCreateDialogView() {
        // The persisted name is read only when no choice is held yet, so a name picked in an
        // earlier dialog is kept across openings.
        if (selectedName == null) {
            selectedName = loadIconName();
        }
        // Passes the name through the list lookup so an unknown name becomes the fallback before
        // it is used to mark the selected row.
        selectedName = getIconList().findIcon(selectedName).getIconName();

        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.dialog_system_icons, null);
        view.setBackgroundColor(Color.GRAY);
        listView = view.findViewById(R.id.listViewSystemIcons);
        // A row click records its icon name and closes the dialog, which leads to onDialogClosed.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                SystemIconView systemIconView = (SystemIconView) view;
                systemIconView.setSelectedIcon(true);
                selectedName = systemIconView.getItem().getIconName();
                getDialog().dismiss();
            }
        });
        // The preference's context must be an Activity, since the adapter takes one; the factory
        // marks the row matching selectedName.
        listView.setAdapter(new SystemIconAdapter((Activity) getContext(), getIconList(), new SystemIconViewFactory(selectedName), listView));
        return view;
    }

    private ListView listView;

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        // Writes selectedName whether or not the dialog closed positively, then notifyChanged
        // makes the summary re-read the stored name.
        if (shouldPersist())
            persistString(selectedName);
        notifyChanged();
    }


}
