/*
 * Abstract base type for the settings screen binding; FragmentSettingsBinding builds it with the
 * six settings rows and the currency and date-format spinners.
 */
package app.invoice.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

/**
 * Settings layout.
 *
 */
public abstract class SettingsBinding extends ViewDataBinding {

    public SettingsBinding(Object component, View root, int localFieldCount, LinearLayout aboutLayout, LinearLayout currency, LinearLayout customerButton, LinearLayout dateFormat, LinearLayout organizationLayout, LinearLayout productLayout, Spinner spinnerCurrency, Spinner spinnerDateFormat) {
        super(component, root, localFieldCount);
    }

}
