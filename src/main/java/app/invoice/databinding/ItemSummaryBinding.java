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
    public final TextView labelText;
    public final TextView valueText;
    public final TextView hintText;
    public final TextView amountText;
    public Customer item;

    /**
     * addLabel becomes labelText and summaryLabel becomes valueText; the field names do not match
     * the parameters.
     */
    public ItemSummaryBinding(Object component, View root, int id, TextView addLabel, TextView summaryLabel, TextView summaryContact, TextView summaryAmount) {
        super(component, root, id);
        this.labelText = addLabel;
        this.valueText = summaryLabel;
        this.hintText = summaryContact;
        this.amountText = summaryAmount;
    }

    public abstract void setItem(Customer customer);

}
