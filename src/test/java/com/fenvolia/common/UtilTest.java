/*
 * Tests Util's enum lookup and its helpers for comma-separated lists.
 */
package com.fenvolia.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenvolia.common.tasker.IntentTaskerActionPlugin.SettingAction;

import org.junit.Test;

import java.util.ArrayList;

public class UtilTest {
    @Test
    public void enumIsFoundByOrdinalNumberOrName() {
        // A number picks the constant by ordinal and text picks it by exact name; "4", "-1",
        // lower-case "toggle" and null all give null.
        assertEquals(SettingAction.Enable, Util.getEnum("1", SettingAction.class));
        assertEquals(SettingAction.Toggle, Util.getEnum("Toggle", SettingAction.class));
        assertNull(Util.getEnum("4", SettingAction.class));
        assertNull(Util.getEnum("-1", SettingAction.class));
        assertNull(Util.getEnum("toggle", SettingAction.class));
        assertNull(Util.getEnum(null, SettingAction.class));
    }

    @Test
    public void commaSeparatedTextIsSplitIntoTrimmedParts() {
        // Parts are trimmed and empty ones dropped, so " a,,b c , " gives "a" and "b c".
        assertArrayEquals(new String[]{"a", "b c"}, Util.splitToArray(" a,,b c , "));
        // A null input gives an empty list that can still be added to.
        ArrayList<String> none = Util.splitToList(null);
        none.add("added");
        assertEquals("added", Util.joinList(none));
    }
}
