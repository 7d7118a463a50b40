/*
 * Reacts to a pick in the environment spinner. It looks up the default URLs for the chosen option,
 * puts the first one into the URL field, and marks the shared isProd holder.
 */
package app.env.switcher;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.angussystems.connect100peachtree.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class EnvSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final Activity activity;
    public final Ref.BooleanRef isProd;
    public final EditText urlInput;

    public EnvSpinnerListener(Activity activity, Ref.BooleanRef isProd, EditText urlInput) {
        this.activity = activity;
        this.isProd = isProd;
        this.urlInput = urlInput;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        String[] stringArray = this.activity.getResources().getStringArray(R.array.env_spinner_options);
        if (stringArray != null) {
            Activity activity = this.activity;
            Ref.BooleanRef booleanRef = this.isProd;
            EditText editText = this.urlInput;
            EnvironmentUrls.Companion companion = EnvironmentUrls.Companion;
            // The position indexes the env_spinner_options array directly, so the spinner's items
            // must be in the same order as that array.
            String str = stringArray[i];
            Intrinsics.checkNotNullExpressionValue(str, "it[position]");
            String[] defaultUrls = companion.getDefaultUrls(activity, str);
            // Production is inferred from the number of default URLs. For example, three entries
            // set isProd to true and two set it to false. At least one entry must exist, or the
            // next line throws.
            booleanRef.element = defaultUrls.length > 2;
            editText.setText(Editable.Factory.getInstance().newEditable(defaultUrls[0]));
        }
    }

    /**
     * Clearing the selection leaves both the URL field and the isProd flag unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
