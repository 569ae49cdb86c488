/*
 * Makes the view for one item; ArrayListAdapter passes itself as the getter.
 */
package com.fenvolia.common.views;

import android.app.Activity;

import com.fenvolia.common.adapters.ItemsGetter;

public interface ViewFactory<TView, TItem, TCollection> {
    TView create(Activity context, TItem item, ItemsGetter<TCollection, TItem> getter);
}
