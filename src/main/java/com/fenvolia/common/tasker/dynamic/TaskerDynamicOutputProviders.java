/*
 * A list of output providers, which run in the order they were added.
 */
package com.fenvolia.common.tasker.dynamic;

import java.util.ArrayList;

public class TaskerDynamicOutputProviders extends ArrayList<TaskerDynamicOutputProvider> {
}
