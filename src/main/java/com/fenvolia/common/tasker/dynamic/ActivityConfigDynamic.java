/*
 * Builds the plug-in from the launching intent, then walks its input's fields in order. For each
 * field, addField adds a title, an optional description and an input view, and records a supplier
 * that reads that view later. When the screen closes, finish copies each supplier's current value
 * into the plug-in's values and asks isResultValid. It then returns either the result intent with
 * the relevant variables or a cancel. Subclasses supply the plug-in instances, the variable prefix
 * and the ads choice, and may override the validation and the variable list.
 */
package com.fenvolia.common.tasker.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvolia.common.Callback;
import com.fenvolia.common.Util;
import com.fenvolia.common.tasker.IntentTaskerPlugin;
import com.fenvolia.common.tasker.TaskerVariable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The config screen of a dynamic action, built from the @TaskerInput getters of its input: a
 * spinner for Options, a check box for each of several OptionsDynamic choices, else a text field;
 * the inputs of an IsScreen input follow its title. Each field's view is tagged with its key.
 * Leaving the screen gives Tasker the bundle, the blurb and the relevant variables.
 */
public abstract class ActivityConfigDynamic<TIntent extends IntentTaskerActionPluginDynamic<TInput>, TInput extends TaskerDynamicInput> extends Activity {
    public static final String EXTRA_RELEVANT_VARIABLES = "net.dinglisch.android.tasker.RELEVANT_VARIABLES";

    protected Context context;
    private TIntent taskerIntent;
    /**
     * Maps each key to a reader of that field's current value, kept in visit order; finish reads
     * them all.
     */
    private final LinkedHashMap<String, Supplier<String>> fields = new LinkedHashMap<>();
    /**
     * Set only by cancelAndFinish, and tells finish to store nothing.
     */
    private boolean cancelled;

    protected abstract IntentTaskerPlugin instantiateTaskerIntent();

    protected abstract IntentTaskerPlugin instantiateTaskerIntent(Intent intent);

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // An intent with a stored bundle means an existing action is being edited, so its values
        // are loaded; otherwise a new plug-in starts empty.
        taskerIntent = (TIntent) (getIntent().hasExtra(IntentTaskerPlugin.EXTRA_BUNDLE) ? instantiateTaskerIntent(getIntent()) : instantiateTaskerIntent());
        final LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(24, 24, 24, 24);
        taskerIntent.getInput().visitInputs("", (owner, getter, info, key) -> addField(layout, owner, getter, info, key));
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(layout);
        setContentView(scrollView);
    }

    private void addField(LinearLayout layout, TaskerDynamicInput owner, Method getter, TaskerInput info, String key) throws Exception {
        TextView title = new TextView(this);
        title.setText(info.Name());
        title.setTypeface(null, Typeface.BOLD);
        // Screen titles get more space above them, which sets apart the section that follows.
        title.setPadding(0, info.IsScreen() ? 32 : 16, 0, 0);
        layout.addView(title);
        // 0 is the annotation's default and means there is no description.
        if (info.Description() != 0) {
            TextView description = new TextView(this);
            description.setText(info.Description());
            layout.addView(description);
        }
        // A screen has no value of its own; visitInputs visits its inputs next.
        if (info.IsScreen()) return;
        String value = (String) getter.invoke(owner);
        // Fixed Options win over OptionsDynamic. The dynamic method is looked up on this input or
        // up its parent chain and must return a String[].
        final String[] options = info.Options().length > 0 ? info.Options() : info.OptionsDynamic().isEmpty() ? null : (String[]) owner.callMethod(info.OptionsDynamic());
        if (options == null) {
            final EditText editText = new EditText(this);
            editText.setText(value);
            editText.setTag(key);
            layout.addView(editText);
            // The supplier reads the text only when finish runs, so later edits are kept.
            fields.put(key, () -> editText.getText().toString());
        } else if (info.IsOptionsMultiple()) {
            final LinearLayout choices = new LinearLayout(this);
            choices.setOrientation(LinearLayout.VERTICAL);
            choices.setTag(key);
            // The checked state comes from splitting the stored value; the supplier joins the
            // checked values back with Util.joinList.
            List<String> picked = Util.splitToList(value);
            for (String option : options) {
                CheckBox checkBox = new CheckBox(this);
                checkBox.setText(getOptionLabel(option));
                // The tag holds the option's value rather than its label, so the supplier returns
                // values that can be stored.
                checkBox.setTag(getOptionValue(option));
                checkBox.setChecked(picked.contains(getOptionValue(option)));
                choices.addView(checkBox);
            }
            layout.addView(choices);
            fields.put(key, () -> {
                ArrayList<String> checked = new ArrayList<>();
                for (int i = 0; i < choices.getChildCount(); i++) {
                    CheckBox checkBox = (CheckBox) choices.getChildAt(i);
                    if (checkBox.isChecked()) checked.add((String) checkBox.getTag());
                }
                return Util.joinList(checked);
            });
        } else {
            ArrayList<String> labels = new ArrayList<>();
            // Stays 0 when no option matches, for example a null stored value, so the spinner
            // shows and saves the first option.
            int selected = 0;
            for (int i = 0; i < options.length; i++) {
                labels.add(getOptionLabel(options[i]));
                if (getOptionValue(options[i]).equals(value)) selected = i;
            }
            final Spinner spinner = new Spinner(this);
            spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, labels));
            spinner.setSelection(selected);
            spinner.setTag(key);
            layout.addView(spinner);
            fields.put(key, () -> getOptionValue(options[spinner.getSelectedItemPosition()]));
        }
    }

    /**
     * Returns the text before the first colon: "1:Enable" gives "1". With no colon, the whole
     * option is the value.
     */
    private static String getOptionValue(String option) {
        int colon = option.indexOf(':');
        return colon < 0 ? option : option.substring(0, colon);
    }

    /**
     * Returns the text after the first colon: "1:Enable" gives "Enable". With no colon, indexOf is
     * -1 and the whole option is returned.
     */
    private static String getOptionLabel(String option) {
        return option.substring(option.indexOf(':') + 1);
    }

    /**
     * Leaving the screen stores the fields and, if the result is valid, hands it to Tasker.
     */
    @Override
    public void finish() {
        if (!cancelled) {
            Bundle values = taskerIntent.getValues();
            for (Map.Entry<String, Supplier<String>> field : fields.entrySet()) {
                String value = field.getValue().get();
                // Empty values are removed rather than stored, so their keys are absent from the
                // bundle.
                if (Util.isEmpty(value)) values.remove(field.getKey());
                else values.putString(field.getKey(), value);
            }
            if (isResultValid(taskerIntent)) {
                ArrayList<TaskerVariable> vars = new ArrayList<>();
                fillManualVarNames(taskerIntent, vars);
                // One entry per variable, in the order fillManualVarNames added them.
                String[] relevantVariables = new String[vars.size()];
                for (int i = 0; i < vars.size(); i++) relevantVariables[i] = vars.get(i).toString();
                // getResultIntent builds the bundle and, through appendToStringBlurb, the blurb
                // from the values just stored.
                setResult(RESULT_OK, taskerIntent.getResultIntent().putExtra(EXTRA_RELEVANT_VARIABLES, relevantVariables));
            } else {
                setResult(RESULT_CANCELED);
            }
        }
        super.finish();
    }

    protected void cancelAndFinish() {
        // Set before finish, so finish skips storing the fields and keeps the cancel result.
        cancelled = true;
        setResult(RESULT_CANCELED);
        finish();
    }

    protected boolean isResultValid(IntentTaskerPlugin intent) {
        return true;
    }

    /**
     * finish calls this overload, because taskerIntent is a TIntent.
     */
    protected boolean isResultValid(TIntent intent) {
        return true;
    }

    protected void fillManualVarNames(IntentTaskerPlugin intent, ArrayList<TaskerVariable> vars) {
    }

    /**
     * This is the overload finish calls; by default it adds no variables.
     */
    protected void fillManualVarNames(TIntent intent, ArrayList<TaskerVariable> vars) {
    }

    protected abstract String getVarNamePrefix();

    protected abstract boolean shouldShowAds();

    /**
     * Shows the ads, if this screen shows any, once the app is unlocked.
     */
    protected Callback getAds() {
        // When no ads are shown, a callback that does nothing is returned.
        return shouldShowAds() ? new AdsStandIn(this) : () -> { };
    }
}
