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
    public final TextInputEditText nameInput;
    public final EditText noteInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText addressInput;
    public final TextInputEditText cityInput;
    public final EditText zipInput;
    public final ItemSummaryBinding summaryBinding;
    public final InvoiceDetailBinding customerBinding;
    public final Spinner currencySpinner;
    public final LinearLayout layoutPayment;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView totalText;
    public final TextView taxText;
    public final TextView subtotalText;
    public final TextView dueText;
    public final TextView balanceText;
    public final TextView footerText;
    public final LinearLayout productLayout;
    public InvoiceViewModel summaryModel;

    /**
     * Only some of the views passed in are kept as fields; the ad, the input layouts and most
     * containers are accepted so the signature matches the layout but are then dropped.
     */
    public AdFormBinding(Object component, View parent, int id, AdView ad, TextInputEditText customerInput, EditText noteInput, TextInputEditText emailInput, TextInputEditText phoneInput, TextInputEditText addressInput, TextInputEditText cityInput, EditText zipInput, TextInputLayout layoutNote, TextInputLayout layoutEmail, TextInputLayout layoutPhone, TextInputLayout layoutAddress, TextInputLayout layoutCity, FrameLayout addCustomerLayout, LinearLayout customerLayout, ItemSummaryBinding customerBinding, LinearLayout addProductLayout, LinearLayout billSummaryLayout, LinearLayout billIntroLayout, InvoiceDetailBinding invoiceDetail, LinearLayout billContentLayout, LinearLayout adLayout, NestedScrollView invoiceScroll, LinearLayout rootView, RecyclerView recyclerView, Spinner spinnerCurrency, TextView titleInvoice, TextView titleBill, TextView fromText, TextView toText, TextView dueDateText, TextView invoiceDueText, TextView summaryText, TextView totalInvoiceText, TextView taxInvoiceText, TextView productBillText, TextView totalBillText, TextView taxBillText, TextView balanceText, TextView paidText, TextView footerText) {
        super(component, parent, id);
        // Field names do not follow parameter names: the customer input becomes nameInput, and
        // several text views land in differently named fields below.
        this.nameInput = customerInput;
        this.noteInput = noteInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.summaryBinding = customerBinding;
        // Registering the included binding lets this binding drive its pending bindings and
        // lifecycle along with its own.
        setContainedBinding(this.summaryBinding);
        this.layoutPayment = billContentLayout;
        // customerBinding holds the invoice detail include, while summaryBinding holds the
        // customer summary include; the names are crossed.
        this.customerBinding = invoiceDetail;
        setContainedBinding(this.customerBinding);
        this.productLayout = addProductLayout;
        this.currencySpinner = spinnerCurrency;
        this.titleText = titleBill;
        this.subtitleText = dueDateText;
        this.totalText = invoiceDueText;
        this.taxText = totalInvoiceText;
        this.subtotalText = productBillText;
        this.dueText = taxBillText;
        this.balanceText = balanceText;
        this.footerText = footerText;
    }

    /**
     * Subclasses store the model, mark it dirty and request a rebind.
     */
    public abstract void setSummaryModel(InvoiceViewModel model);

}
