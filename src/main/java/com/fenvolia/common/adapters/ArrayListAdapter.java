/*
 * Adapts a List to a ListView. The count, the items and the ids come straight from the held list.
 * Each row's view comes from the ViewFactory, which also gets this adapter as an ItemsGetter so
 * that a row can reach the whole list.
 */
package com.fenvolia.common.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.fenvolia.common.views.ViewFactory;

import java.util.List;

/**
 * Shows a list's items in views made by the factory, a new view for each row.
 */
public class ArrayListAdapter<TCollection extends List<TItem>, TItem, TView extends View> extends BaseAdapter implements ItemsGetter<TCollection, TItem> {
    private final Activity context;
    private final TCollection collection;
    private final ViewFactory<TView, TItem, TCollection> viewFactory;

    public ArrayListAdapter(Activity context, TCollection collection, ViewFactory<TView, TItem, TCollection> viewFactory, ListView listView) {
        this.context = context;
        this.collection = collection;
        this.viewFactory = viewFactory;
    }

    @Override
    public TCollection getItems() {
        // Returns the held list itself, so changes a caller makes through it reach this adapter.
        return collection;
    }

    @Override
    public int getCount() {
        return collection.size();
    }

    @Override
    public TItem getItem(int position) {
        return collection.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's position, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return viewFactory.create(context, getItem(position), this);
    }
}
