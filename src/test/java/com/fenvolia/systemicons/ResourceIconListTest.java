/*
 * Tests ResourceIconList against a small class whose static int fields are the icons, with and
 * without a default icon.
 */
package com.fenvolia.systemicons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ResourceIconListTest {
    public static class Icons {
        public static int alpha = 1;
        public static int beta = 2;
        public static String notAnIcon = "x";
    }

    private static ResourceIconList list(boolean withDefault) {
        return withDefault ? new ResourceIconList(5, "fallback") {
            @Override
            public Class<?> getResourceClass() {
                return Icons.class;
            }
        } : new ResourceIconList() {
            @Override
            public Class<?> getResourceClass() {
                return Icons.class;
            }
        };
    }

    @Test
    public void findIconFallsBackToTheDefault() {
        ResourceIconList icons = list(true);
        // Only the two int fields count as icons; the String field is left out.
        assertEquals(2, icons.size());
        assertEquals(2, icons.findIcon("beta").getIconRes());
        // Null, empty, wrong-case and non-int names all fall back to the default icon 5 named
        // fallback.
        for (String name : new String[]{null, "", "Alpha", "notAnIcon"}) {
            assertEquals(5, icons.findIcon(name).getIconRes());
            assertEquals("fallback", icons.findIcon(name).getIconName());
        }
        // Without a default, an unknown name gives null.
        assertNull(list(false).findIcon("gamma"));
    }
}
