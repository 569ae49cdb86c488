package com.fenvolia.common.items;

/**
 * An item of a list shown by an ArrayListAdapter, in views of type TView.
 */
public abstract class ListItem<TCollection, TItem, TView> {
    public abstract Object getId();
}
