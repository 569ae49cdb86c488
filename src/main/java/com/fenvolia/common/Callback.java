/*
 * An interface for a task that takes no argument and returns nothing.
 */
package com.fenvolia.common;

public interface Callback {
    void run();
}
