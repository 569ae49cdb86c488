/*
 * Adapter that shows a SystemIconSet in a ListView, building each row with the given view factory;
 * it adds nothing to ArrayListAdapter.
 */
package com.fenvolia.systemicons;

import android.app.Activity;
import android.widget.ListView;

import com.fenvolia.common.adapters.ArrayListAdapter;
import com.fenvolia.common.views.ViewFactory;

public class SystemIconAdapter extends ArrayListAdapter<SystemIconSet, SystemIcon, SystemIconView> {
    public SystemIconAdapter(Activity context, SystemIconSet collection, ViewFactory<SystemIconView, SystemIcon, SystemIconSet> viewFactory, ListView listView) {
        super(context, collection, viewFactory, listView);
    }
}
