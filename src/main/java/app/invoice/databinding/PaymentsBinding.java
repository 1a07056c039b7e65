/*
 * Abstract base type for the payments screen binding; ActivityPaymentsBinding builds it with the
 * add-payment and payments-list rows.
 */
package app.invoice.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Layout with payments list and payment button.
 *
 */
public abstract class PaymentsBinding extends ViewDataBinding {

    public PaymentsBinding(Object component, View root, int localFieldCount, LinearLayout layoutAdd, LinearLayout layoutPayments) {
        super(component, root, localFieldCount);
    }

}
