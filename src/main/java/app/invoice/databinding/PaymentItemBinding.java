/*
 * Fills an invoice summary card with its number, creation time, total, notes, organization and
 * customer names, and a received or pending status in green or red. setPaymentItem stores the
 * Invoice in summary, sets bit 0x1 and requests a rebind, while invalidateAll sets the full-rebind
 * bit 0x2. executeBindings snapshots and clears the flags and reads the invoice once when either
 * bit is set. It then works out the paid state and names and writes every view in one block.
 * Formatting of the timestamp and the total is left to BindingAdapters.
 */
package app.invoice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.zenladex.invoice.R;

import app.invoice.managers.BindingAdapters;
import app.model.Customer;
import app.model.Invoice;
import app.model.Organization;
import app.util.Utils;

public class PaymentItemBinding extends SummaryBinding  {

    public static final ViewDataBinding.IncludedLayouts includeIndexes = null;
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        // The image views get slots 8 to 10, after the tagged views in slots 0 to 7.
        viewIdIndexes.put(R.id.image_view_organization, 8);
        viewIdIndexes.put(R.id.image_view_customer, 9);
        viewIdIndexes.put(R.id.image_view_product, 10);
    }
    public final MaterialCardView cardView;
    public final TextView organizationView;
    public final TextView customerView;
    public final TextView notesView;
    public final TextView statusView;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    public long flags = -1L;

    public PaymentItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includeIndexes, viewIdIndexes));
    }
    private PaymentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observables are watched, hence 0 local fields. The views must follow SummaryBinding's
        // parameter order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.organizationView = (TextView) bindings[3];
        this.organizationView.setTag(null);
        this.customerView = (TextView) bindings[4];
        this.customerView.setTag(null);
        this.notesView = (TextView) bindings[5];
        this.notesView.setTag(null);
        this.statusView = (TextView) bindings[7];
        this.statusView.setTag(null);
        this.dateText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            flags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (flags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 5 is the invoice variable; any other id returns false.
        if (5 == variableId) {
            setPaymentItem((Invoice) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPaymentItem(Invoice PaymentItem) {
        // The invoice is kept in summary, the field executeBindings reads.
        this.summary = PaymentItem;
        synchronized(this) {
            flags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.flags;
            this.flags = 0;
        }
        Invoice paymentItem = this.summary;
        // Nonzero when the invoice was replaced (0x1) or a full rebind was requested (0x2).
        long itemFlags = flags & 0x3L;
        // Starts false so it has a value on the path where no invoice work is done.
        boolean summaryOrganizationExists = false;
        long summaryCreated;
        String summaryDescription;
        Customer summaryCustomer;
        Organization summaryOrganization;
        double summaryTotal;
        String summaryNumber;
        boolean summaryCustomerExists;
        int paymentItemPaidColorGreenColorRed;
        String paymentItemPaidReceivedPending;
        if (itemFlags != 0L) {
            // The paid state drives both status text and color. For example, charges summing to
            // 120.0 against a final amount of 120.0 count as paid and show the received text in
            // green. A sum of 119.5 shows pending in red.
            boolean summaryPaid;
            if (paymentItem != null) {
                summaryCreated = paymentItem.invoiceTimeStamp;
                summaryDescription = paymentItem.notes;
                summaryCustomer = paymentItem.customer;
                summaryOrganization = paymentItem.organization;
                summaryTotal = paymentItem.finalAmount;
                // paid once its payments cover the total
                summaryPaid = Utils.Companion.sumAdditionalCharges(paymentItem) >= paymentItem.finalAmount;
                summaryNumber = paymentItem.invoiceNumberTitle;
            } else {
                // A null invoice binds as unpaid with a zero total and no names, so the card shows
                // pending in red with empty organization and customer text.
                summaryTotal = 0.0;
                summaryNumber = null;
                summaryOrganization = null;
                summaryDescription = null;
                summaryCustomer = null;
                summaryPaid = false;
                summaryCreated = 0L;
            }
            if (itemFlags != 0L) {
                if (summaryPaid) {
                    flags |= 0x8L | 0x20L;
                } else {
                    flags |= 0x4L | 0x10L;
                }
            }
            summaryCustomerExists = (summaryCustomer) != (null);
            summaryOrganizationExists = (summaryOrganization) != (null);
            paymentItemPaidColorGreenColorRed = summaryPaid
                    ? ViewDataBinding.getColorFromResource(statusView, R.color.green)
                    : ViewDataBinding.getColorFromResource(statusView, R.color.red);
            paymentItemPaidReceivedPending = statusView.getResources().getString(summaryPaid ? R.string.received : R.string.pending);
            if ((flags & 0x3L) != 0) {
                // Presence is recorded as 0x200 or 0x100 for the customer, and 0x80 or 0x40 for
                // the organization. The name lookups below test only 0x200 and 0x80.
                if (summaryCustomerExists) {
                    flags |= 0x200L;
                }
                else {
                    flags |= 0x100L;
                }
            }
            if ((flags & 0x3L) != 0) {
                if (summaryOrganizationExists) {
                    flags |= 0x80L;
                }
                else {
                    flags |= 0x40L;
                }
            }
        } else {
            // With neither bit set, these defaults are never written, because the view block is
            // skipped.
            summaryTotal = 0.0;
            summaryNumber = null;
            paymentItemPaidReceivedPending = null;
            summaryOrganization = null;
            summaryDescription = null;
            summaryCustomer = null;
            summaryCreated = 0L;
            paymentItemPaidColorGreenColorRed = 0;
            summaryCustomerExists = false;
        }
        // A name is read only when its presence bit is set and the object is non-null; otherwise
        // it stays null.
        String summaryOrganizationName = (flags & 0x80L) != 0L && summaryOrganization != null ? summaryOrganization.organizationName : null;
        String summaryCustomerName = (flags & 0x200L) != 0L && summaryCustomer != null ? summaryCustomer.name : null;
        // This equals itemFlags, since the ORs above only add bits from 0x4 upward. For example,
        // an invoice with no customer sets 0x100, so the customer name stays null and the customer
        // view gets empty text.
        long bindFlags = flags & 0x3L;
        String customerText;
        String organizationText;
        if (bindFlags != 0L) {
            // a missing customer or organization shows as empty text
            customerText = summaryCustomerExists ? summaryCustomerName : "";
            organizationText = summaryOrganizationExists ? summaryOrganizationName : "";
        } else {
            organizationText = null;
            customerText = null;
        }
        // Every view is written under the same condition, so the card never mixes fields from two
        // invoices.
        if (bindFlags != 0L) {
            TextViewBindingAdapter.setText(this.organizationView, organizationText);
            TextViewBindingAdapter.setText(this.customerView, customerText);
            TextViewBindingAdapter.setText(this.notesView, summaryDescription);
            TextViewBindingAdapter.setText(this.statusView, paymentItemPaidReceivedPending);
            this.statusView.setTextColor(paymentItemPaidColorGreenColorRed);
            // The raw timestamp and the double total go to BindingAdapters, which decides how they
            // are displayed.
            BindingAdapters.Companion.setDateTime(this.dateText, summaryCreated);
            TextViewBindingAdapter.setText(this.subtitleText, summaryNumber);
            BindingAdapters.Companion.setCurrencyWithSymbol(this.valueText, summaryTotal);
        }
    }
}
