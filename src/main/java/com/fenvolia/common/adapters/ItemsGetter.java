/*
 * Gives a view access to the whole collection behind its adapter.
 */
package com.fenvolia.common.adapters;

public interface ItemsGetter<TCollection, TItem> {
    TCollection getItems();
}
