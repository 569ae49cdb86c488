/*
 * Checks that the icon picked in the system icon preference is shown in its summary, stored under
 * "icon" in the app's default shared preferences, and checked again when the picker reopens. The
 * second pickIcon call passes a name that matches no row, so the only checked row must come from
 * the stored value.
 */
package com.fenvolia.systemicons;

import static com.fenvolia.autotoolsroot.example.TaskerHost.pickIcon;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.ListView;

import com.fenvolia.autotoolsroot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SystemIconPreferenceTest {
    @Test
    public void thePickedIconIsPersistedAndPreselectedNextTime() {
        SystemIconPreference preference = pickIcon("ic_dialog_alert");
        assertEquals("Icon: ic_dialog_alert", preference.getSummary());
        Context app = RuntimeEnvironment.getApplication();
        // The package name plus "_preferences" is the file that Android uses for default shared
        // preferences, so this reads the value the preference itself saved.
        assertEquals("ic_dialog_alert", app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).getString("icon", null));

        ListView list = pickIcon("no such icon").getDialog().findViewById(R.id.listViewSystemIcons);
        List<String> checked = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each position, so each
            // row's checked state comes from the adapter's own binding.
            SystemIconView row = (SystemIconView) list.getAdapter().getView(i, null, list);
            if (row.isChecked()) checked.add(row.getItem().getIconName());
        }
        assertEquals(Collections.singletonList("ic_dialog_alert"), checked);
    }
}
