/*
 * Builds a row view by inflating its layout into this frame and binding the item right away; the
 * item is kept for getItem.
 */
package com.fenvolia.common.views;

import android.app.Activity;
import android.widget.FrameLayout;

import com.fenvolia.common.adapters.ItemsGetter;

/**
 * A row that inflates its layout and binds its item to it.
 */
public abstract class ItemView<TItem, TCollection, TView> extends FrameLayout {
    private final TItem item;

    public ItemView(Activity context, TItem item, ItemsGetter<TCollection, TItem> getter) {
        super(context);
        this.item = item;
        inflate(context, getLayoutResId(), this);
        // Called from the constructor, so a subclass's own fields are not yet set when bindItem
        // runs.
        bindItem(item);
    }

    protected abstract int getLayoutResId();

    public abstract void bindItem(TItem item);

    public TItem getItem() {
        return item;
    }
}
