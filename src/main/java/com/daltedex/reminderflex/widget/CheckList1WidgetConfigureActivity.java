/*
 * Configuration screen for one CheckList1 widget instance. It shows an edit field prefilled with
 * the text saved for that widget id, plus a button wired to confirmListener. The widget id comes
 * from the launching intent's appWidgetId extra, and without a valid id the activity closes at
 * once.
 */
package com.daltedex.reminderflex.widget;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import app.settings.ActionClickListener3;
import app.ui.binding.ButtonInputBaseBinding;

import com.daltedex.reminderflex.R;

import kotlin.jvm.internal.Intrinsics;

public final class CheckList1WidgetConfigureActivity extends Activity {
    public ButtonInputBaseBinding binding;
    /**
     * Stays 0 until it is read from the intent extras; 0 is AppWidgetManager.INVALID_APPWIDGET_ID
     * and makes onCreate finish.
     */
    public int appWidgetId = 0;
    public EditText widgetTextEdit;
    public final ActionClickListener3 confirmListener;

    public CheckList1WidgetConfigureActivity() {
        // Created once per activity instance; onCreate attaches it to the action button.
        confirmListener = new ActionClickListener3(this, 14);
    }

    @Override 
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Result 0 (RESULT_CANCELED) is set first, so backing out or finishing for a bad id
        // reports a cancelled configuration to the widget host.
        this.setResult(0);
        final LayoutInflater layoutInflater = this.getLayoutInflater();
        final ButtonInputBaseBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.check_list1_widget_configure, null, false);
        this.binding = inflated;
        BaseBundle extras = null;
        if (inflated != null) {
            this.setContentView(inflated.getRoot());
            final ButtonInputBaseBinding binding = this.binding;
            if (binding != null) {
                this.widgetTextEdit = binding.valueInput;
                binding.actionButton.setOnClickListener(this.confirmListener);
                extras = this.getIntent().getExtras();
                if (extras != null) {
                    this.appWidgetId = extras.getInt("appWidgetId", 0);
                }
                if (this.appWidgetId == 0) {
                    this.finish();
                    return;
                }
                final EditText widgetTextEdit = this.widgetTextEdit;
                if (widgetTextEdit != null) {
                    final int appWidgetId = this.appWidgetId;
                    final SharedPreferences sharedPreferences = this.getSharedPreferences("com.daltedex.reminderflex.activity.CheckList1Widget", 0);
                    String string;
                    // The saved text is stored under "appwidget_" plus the id, for example
                    // "appwidget_42" for id 42. With no entry, the appwidget_text string resource
                    // is shown.
                    if ((string = sharedPreferences.getString("appwidget_" + appWidgetId, (String)null)) == null) {
                        string = this.getString(R.string.appwidget_text);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    }
                    widgetTextEdit.setText((CharSequence)string);
                    return;
                }
                // Reached only when the binding gave no value input; the activity fails with an
                // exception rather than run without an edit field.
                Intrinsics.throwUninitializedPropertyAccessException("appWidgetText");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
