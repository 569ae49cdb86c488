/*
 * A plain ArrayList of AppInfo, which Util.getInstalledAppsInfo returns.
 */
package com.fenvolia.common;

import java.util.ArrayList;

public class AppList extends ArrayList<AppInfo> {
}
