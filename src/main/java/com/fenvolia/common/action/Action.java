/*
 * A callback that takes one value and returns nothing.
 */
package com.fenvolia.common.action;

public interface Action<T> {
    void run(T value);
}
