/*
 * Abstract base binding for a customer summary card with name, address, email and phone text
 * views. The item field holds the bound Customer. ContentCustomerBinding implements setItem to
 * store the customer, mark it dirty and schedule a rebind.
 */
package app.invoice.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Customer;

/**
 * Layout with customer item data binding.
 *
 */
public abstract class ItemSummaryBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView addressText;
    public final TextView emailText;
    public final TextView phoneText;
    public Customer item;

    public ItemSummaryBinding(Object component, View root, int localFieldCount, TextView nameText, TextView addressText, TextView emailText, TextView phoneText) {
        super(component, root, localFieldCount);
        this.nameText = nameText;
        this.addressText = addressText;
        this.emailText = emailText;
        this.phoneText = phoneText;
    }

    public abstract void setItem(Customer customer);

}
