/*
 * Abstract base binding for the invoice form screen. It holds the form inputs, the customer and
 * organization cards, the currency spinner and the text views for subtotal, tax, deduction, total,
 * paid amount and balance. The constructor receives every view in the layout and keeps references
 * to the ones later code works with. The two cards are bindings of their own, and they are
 * attached as children of this binding. summaryModel holds the InvoiceViewModel that a subclass
 * applies through setSummaryModel.
 */
package app.invoice.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.viewmodel.InvoiceViewModel;

/**
 * Layout with an add form panel and an AdView (advertisement).
 *
 */
public abstract class AdFormBinding extends ViewDataBinding {
    public final TextInputEditText dayCountInput;
    public final EditText discountInput;
    public final TextInputEditText dueDateInput;
    public final TextInputEditText invoiceDateInput;
    public final TextInputEditText invoiceNumberInput;
    public final TextInputEditText notesInput;
    public final EditText taxPercentInput;
    /**
     * Customer card, a separate ItemSummaryBinding included in this layout; it shows a Customer
     * through its own setItem.
     */
    public final ItemSummaryBinding customerBinding;
    /**
     * Organization card, an included InvoiceDetailBinding that is attached as a child in the
     * constructor.
     */
    public final InvoiceDetailBinding organizationBinding;
    /**
     * Currency picker; it is filled from the spinnerCurrency constructor argument.
     */
    public final Spinner currencySpinner;
    public final LinearLayout addCustomerLayout;
    public final TextView paidAmountText;
    public final TextView changeCustomerText;
    public final TextView deductedAmountText;
    public final TextView changeOrganizationText;
    public final TextView subtotalText;
    public final TextView taxAmountText;
    public final TextView balanceText;
    public final TextView totalAmountText;
    public final LinearLayout addOrganizationLayout;
    /**
     * The invoice model this form shows; it is written by subclasses through setSummaryModel.
     */
    public InvoiceViewModel summaryModel;

    /**
     * The argument order must match what the subclass passes from its binding array; a swap would
     * put the wrong view behind a field at run time.
     */
    public AdFormBinding(Object component, View root, int localFieldCount, AdView ad, TextInputEditText dayCountInput, EditText discountInput, TextInputEditText dueDateInput, TextInputEditText invoiceDateInput, TextInputEditText invoiceNumberInput, TextInputEditText notesInput, EditText taxPercentInput, TextInputLayout dueDateLayout, TextInputLayout invoiceDateLayout, TextInputLayout dayCountLayout, TextInputLayout invoiceNumberLayout, TextInputLayout notesLayout, FrameLayout adLayout, LinearLayout addItemLayout, ItemSummaryBinding customerBinding, LinearLayout addOrganizationLayout, LinearLayout discountLayout, LinearLayout itemContainer, InvoiceDetailBinding organizationBinding, LinearLayout addCustomerLayout, LinearLayout paymentsLayout, NestedScrollView invoiceScroll, LinearLayout taxLayout, RecyclerView recyclerView, Spinner spinnerCurrency, TextView totalHintText, TextView paidAmountText, TextView balanceHintText, TextView toText, TextView changeCustomerText, TextView deductedAmountText, TextView fromText, TextView changeOrganizationText, TextView paidHintText, TextView subtotalText, TextView subtotalHintText, TextView taxAmountText, TextView balanceText, TextView taxHintText, TextView totalAmountText) {
        super(component, root, localFieldCount);
        this.dayCountInput = dayCountInput;
        this.discountInput = discountInput;
        this.dueDateInput = dueDateInput;
        this.invoiceDateInput = invoiceDateInput;
        this.invoiceNumberInput = invoiceNumberInput;
        this.notesInput = notesInput;
        this.taxPercentInput = taxPercentInput;
        this.customerBinding = customerBinding;
        // Attaches the included card as a child, so its rebind requests are routed through this
        // binding instead of scheduling on their own.
        setContainedBinding(this.customerBinding);
        this.addCustomerLayout = addCustomerLayout;
        this.organizationBinding = organizationBinding;
        // Same for the organization card; it must happen after the field is assigned, because
        // setContainedBinding reads the field.
        setContainedBinding(this.organizationBinding);
        this.addOrganizationLayout = addOrganizationLayout;
        this.currencySpinner = spinnerCurrency;
        this.paidAmountText = paidAmountText;
        this.changeCustomerText = changeCustomerText;
        this.deductedAmountText = deductedAmountText;
        this.changeOrganizationText = changeOrganizationText;
        this.subtotalText = subtotalText;
        this.taxAmountText = taxAmountText;
        this.balanceText = balanceText;
        this.totalAmountText = totalAmountText;
    }

    /**
     * Subclasses store the model here and are expected to mark it dirty and request a rebind, as
     * the other bindings do in their setters.
     */
    public abstract void setSummaryModel(InvoiceViewModel model);

}
