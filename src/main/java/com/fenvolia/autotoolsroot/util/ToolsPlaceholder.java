/*
 * Declares an empty class with no fields or methods.
 */
package com.fenvolia.autotoolsroot.util;

public class ToolsPlaceholder {
}
