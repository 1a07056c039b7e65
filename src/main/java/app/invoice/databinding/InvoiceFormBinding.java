/*
 * Connects the invoice form layout to an InvoiceViewModel through Android data binding. Observable
 * fields on the model fill the form's inputs, dates, amounts, currency spinner and its
 * organization and customer sections, and edits to five text inputs flow back into the model.
 * setSummaryModel, invalidateAll and the onChange handlers reached through onFieldChange record
 * their changes as bits in mDirtyFlags and ask for a rebind. executeBindings then reads only the
 * fields whose bits are set and writes them to the matching views. The two included sub-bindings
 * are invalidated, checked for pending work, given the lifecycle owner and executed along with
 * this one. Spinner selections come back through InvoiceFormHandler into onItemSelected, which
 * hands the position to the model.
 */
package app.invoice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenladex.invoice.R;

import app.invoice.handlers.InvoiceFormHandler;
import app.invoice.managers.BindingAdapters;
import app.model.Customer;
import app.model.Organization;
import app.viewmodel.InvoiceViewModel;

public class InvoiceFormBinding extends AdFormBinding implements InvoiceFormHandler.Callback  {

    /**
     * Describes the two included layouts within the 48 binding slots: the view at slot 6 hosts
     * content_organization, whose child binding lands at slot 25, and the view at slot 9 hosts
     * content_customer, whose child binding lands at slot 26.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression, keyed by resource id and mapped to slots
     * 27 to 47, so mapBindings can place them in the array the private constructor reads.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Views held on this class itself rather than on AdFormBinding; the constructor reads each one
     * from its slot and clears its tag.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView currencyCodeText;
    @NonNull
    public final TextView textOrganization;
    @NonNull
    public final TextView textCustomer;
    @NonNull
    public final TextView textPaymentDate;
    @NonNull
    public final FrameLayout organizationFrame;
    @NonNull
    public final FrameLayout customerFrame;

    static {
        // The size 48 must match the count passed to mapBindings and cover every index the
        // constructor reads, which run from 0 to 47.
        sIncludes = new ViewDataBinding.IncludedLayouts(48);
        // Each call gives the parent slot, the layout tag, the slot where the child binding is
        // stored and the layout resource inflated for it.
        sIncludes.setIncludes(6, new String[]{"content_organization"}, new int[]{25}, new int[]{R.layout.content_organization});
        sIncludes.setIncludes(9, new String[]{"content_customer"}, new int[]{26}, new int[]{R.layout.content_customer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_ad, 27);
        sViewsWithIds.put(R.id.ad_view, 28);
        sViewsWithIds.put(R.id.layout_scroll, 29);
        sViewsWithIds.put(R.id.input_layout_invoice_number, 30);
        sViewsWithIds.put(R.id.input_layout_invoice_date, 31);
        sViewsWithIds.put(R.id.input_layout_invoice_day_count, 32);
        sViewsWithIds.put(R.id.input_layout_due_date, 33);
        sViewsWithIds.put(R.id.text_view_organization, 34);
        sViewsWithIds.put(R.id.text_view_customer, 35);
        sViewsWithIds.put(R.id.layout_add_item, 36);
        sViewsWithIds.put(R.id.layout_item_container, 37);
        sViewsWithIds.put(R.id.recycler_view_product, 38);
        sViewsWithIds.put(R.id.text_view_sub_total_hint, 39);
        sViewsWithIds.put(R.id.layout_discount_hint, 40);
        sViewsWithIds.put(R.id.text_view_taxable_hint, 41);
        sViewsWithIds.put(R.id.layout_tax_hint, 42);
        sViewsWithIds.put(R.id.text_total_hint, 43);
        sViewsWithIds.put(R.id.layout_payments, 44);
        sViewsWithIds.put(R.id.text_view_paid_hint, 45);
        sViewsWithIds.put(R.id.text_view_balance_hint, 46);
        sViewsWithIds.put(R.id.input_layout_notes, 47);
    }

    /**
     * One bit per observable registration, with bit n equal to 1L << localFieldId, so id 0 is 0x1,
     * id 17 is 0x20000 and id 21 is 0x200000. Bit 0x400000 means the model was replaced and
     * 0x800000 means a full rebind. Guarded by synchronized (this) wherever it is read or written.
     */
    public long mDirtyFlags;
    /**
     * Inverse listeners for the five two-way text inputs. Each is built in the constructor and
     * attached to its input only on a full rebind.
     */
    public InverseBindingListener dayCountTextWatcher;
    public InverseBindingListener discountTextWatcher;
    public InverseBindingListener invoiceNumberTextWatcher;
    public InverseBindingListener notesTextWatcher;
    public InverseBindingListener taxPercentTextWatcher;
    /**
     * Spinner selection listener, routed through InvoiceFormHandler back to onItemSelected.
     * executeBindings attaches it only on a full rebind.
     */
    public final AdapterViewBindingAdapter.OnItemSelected mCallback;

    /**
     * mapBindings walks the inflated root and fills a 48-slot array with the tagged views, the
     * id-only views and the included child bindings. The private constructor then casts that array
     * slot by slot.
     */
    public InvoiceFormBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 48, sIncludes, sViewsWithIds));
    }

    private InvoiceFormBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 22 is the number of observable registrations, matching localFieldIds 0 to 21 in
        // onFieldChange. Each cast must agree with the view type found at its slot, or
        // construction fails with a ClassCastException.
        super(component, root, 22, (AdView) bindings[28], (TextInputEditText) bindings[3], (EditText) bindings[14],
                (TextInputEditText) bindings[4], (TextInputEditText) bindings[2], (TextInputEditText) bindings[1],
                (TextInputEditText) bindings[23], (EditText) bindings[18], (TextInputLayout) bindings[33],
                (TextInputLayout) bindings[31], (TextInputLayout) bindings[32], (TextInputLayout) bindings[30],
                (TextInputLayout) bindings[47], (FrameLayout) bindings[27], (LinearLayout) bindings[36],
                (ContentCustomerBinding) bindings[26], (LinearLayout) bindings[10], (LinearLayout) bindings[40],
                (LinearLayout) bindings[37], (InvoiceDetailBinding) bindings[25], (LinearLayout) bindings[7],
                (LinearLayout) bindings[44], (NestedScrollView) bindings[29], (LinearLayout) bindings[42],
                (RecyclerView) bindings[38], (Spinner) bindings[13], (TextView) bindings[43], (TextView) bindings[22],
                (TextView) bindings[46], (TextView) bindings[35], (TextView) bindings[8], (TextView) bindings[15],
                (TextView) bindings[34], (TextView) bindings[5], (TextView) bindings[45], (TextView) bindings[11],
                (TextView) bindings[39], (TextView) bindings[19], (TextView) bindings[16], (TextView) bindings[41],
                (TextView) bindings[20]);
        // Every bit is set while construction runs, so the binding counts as pending.
        // invalidateAll at the end replaces this with only the full-rebind bit.
        mDirtyFlags = -1L;
        // Two-way bindings: push edited text back into the view model
        dayCountTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {

                // Stores the input's current text in the model's dayCount field. If no model is
                // set, or the model returns a null field, the edit is not stored. When the stored
                // value changes, the field notifies onFieldChange. The rebind that follows leaves
                // the input alone, because TextViewBindingAdapter.setText skips text equal to what
                // is already shown.
                String dayCountValue = TextViewBindingAdapter.getTextString(dayCountInput);
                InvoiceViewModel viewModel = summaryModel;
                if (viewModel != null) {
                    ObservableField<String> dayCount = viewModel.getDayCount();
                    if (dayCount != null) {
                        dayCount.set(dayCountValue);
                    }
                }
            }
        };
        discountTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {

                String discountValue = TextViewBindingAdapter.getTextString(discountInput);
                // summaryModel is read at the moment of each edit, so after setSummaryModel swaps
                // models, later discount edits go to the new model.
                InvoiceViewModel viewModel = summaryModel;
                if (viewModel != null) {
                    ObservableField<String> discount = viewModel.getDiscount();
                    if (discount != null) {
                        discount.set(discountValue);
                    }
                }
            }
        };
        invoiceNumberTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {

                // The same read-then-store pattern, here feeding the invoice number field. The
                // notes and tax percent listeners below follow it as well.
                String invoiceNumberValue = TextViewBindingAdapter.getTextString(invoiceNumberInput);
                InvoiceViewModel viewModel = summaryModel;
                if (viewModel != null) {
                    ObservableField<String> invoiceNumber = viewModel.getInvoiceNumber();
                    if (invoiceNumber != null) {
                        invoiceNumber.set(invoiceNumberValue);
                    }
                }
            }
        };
        notesTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {

                String notesValue = TextViewBindingAdapter.getTextString(notesInput);
                InvoiceViewModel viewModel = summaryModel;
                if (viewModel != null) {
                    ObservableField<String> notes = viewModel.getNotes();
                    if (notes != null) {
                        notes.set(notesValue);
                    }
                }
            }
        };
        taxPercentTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {

                String taxPercentValue = TextViewBindingAdapter.getTextString(taxPercentInput);
                InvoiceViewModel viewModel = summaryModel;
                if (viewModel != null) {
                    ObservableField<String> taxPercent = viewModel.getTaxPercent();
                    if (taxPercent != null) {
                        taxPercent.set(taxPercentValue);
                    }
                }
            }
        };
        // Clears the view tags that mapBindings used to find these views, now that each view is
        // held in a field.
        this.dayCountInput.setTag(null);
        this.discountInput.setTag(null);
        this.dueDateInput.setTag(null);
        this.invoiceDateInput.setTag(null);
        this.invoiceNumberInput.setTag(null);
        this.notesInput.setTag(null);
        this.taxPercentInput.setTag(null);
        this.addCustomerLayout.setTag(null);
        this.addOrganizationLayout.setTag(null);
        // Slot 0 is the root, slots 12, 17, 21 and 24 are the plain texts, and slots 6 and 9 are
        // the frames that host the included layouts.
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        currencyCodeText = (TextView) bindings[12];
        currencyCodeText.setTag(null);
        textOrganization = (TextView) bindings[17];
        textOrganization.setTag(null);
        textCustomer = (TextView) bindings[21];
        textCustomer.setTag(null);
        textPaymentDate = (TextView) bindings[24];
        textPaymentDate.setTag(null);
        organizationFrame = (FrameLayout) bindings[6];
        organizationFrame.setTag(null);
        customerFrame = (FrameLayout) bindings[9];
        customerFrame.setTag(null);
        this.currencySpinner.setTag(null);
        this.paidAmountText.setTag(null);
        this.changeCustomerText.setTag(null);
        this.deductedAmountText.setTag(null);
        this.changeOrganizationText.setTag(null);
        this.subtotalText.setTag(null);
        this.taxAmountText.setTag(null);
        this.totalAmountText.setTag(null);
        this.balanceText.setTag(null);
        // Lets the data binding library find this binding again from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The id 1 passed here reaches onItemSelected as its sourceId.
        mCallback = new InvoiceFormHandler(this, 1);
        // Requests the first full bind. Nothing from the model appears in the views until
        // executeBindings runs.
        invalidateAll();
    }


    /**
     * Assigns the flags rather than ORing them, because the full-rebind bit 0x800000 alone matches
     * every mask in executeBindings, so earlier bits add nothing. Both included layouts are
     * invalidated too, and one pass is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800000L;
        }
        organizationBinding.invalidateAll();
        customerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work here or in either included layout. The lock covers only this binding's
     * own flags; the children are asked after it is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        if (organizationBinding.hasPendingBindings()) return true;
        if (customerBinding.hasPendingBindings()) return true;
        return false;
    }

    /**
     * Only variable id 8, the summary model, is accepted. Any other id returns false and changes
     * nothing. A non-null value that is not an InvoiceViewModel makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (8 == variableId) {
            setSummaryModel((InvoiceViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Returning true tells the data binding library that a rebind is needed. False, for an unknown
     * localFieldId or a fieldId other than 0, schedules nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the registration id given to updateRegistration in executeBindings.
        // fieldId is the property id of the change, and each handler reacts only to 0, which
        // means the whole field changed. Ids 18 and 19 are the included layouts.
        switch (localFieldId) {
            case 0:
                {
                    return onChangeViewModelOrganizationText(fieldId);
                }
            case 1:
                {
                    return onChangeViewModelDayCount(fieldId);
                }
            case 2:
                {
                    return onChangeViewModelDueDate(fieldId);
                }
            case 3:
                {
                    return onChangeViewModelTaxPercent(fieldId);
                }
            case 4:
                {
                    return onChangeViewModelTaxAmount(fieldId);
                }
            case 5:
                {
                    return onChangeViewModelSubtotal(fieldId);
                }
            case 6:
                {
                    return onChangeViewModelNotes(fieldId);
                }
            case 7:
                {
                    return onChangeViewModelOrganization(fieldId);
                }
            case 8:
                {
                    return onChangeViewModelPaymentDate(fieldId);
                }
            case 9:
                {
                    return onChangeViewModelInvoiceDate(fieldId);
                }
            case 10:
                {
                    return onChangeViewModelCurrencyPosition(fieldId);
                }
            case 11:
                {
                    return onChangeViewModelInvoiceNumber(fieldId);
                }
            case 12:
                {
                    return onChangeViewModelCustomer(fieldId);
                }
            case 13:
                {
                    return onChangeViewModelBalance(fieldId);
                }
            case 14:
                {
                    return onChangeViewModelTotalAmount(fieldId);
                }
            case 15:
                {
                    return onChangeViewModelDiscount(fieldId);
                }
            case 16:
                {
                    return onChangeViewModelCustomerLabel(fieldId);
                }
            case 17:
                {
                    return onChangeViewModelCurrencyCode(fieldId);
                }
            case 18:
                {
                    return onChangeContentOrganization(fieldId);
                }
            case 19:
                {
                    return onChangeContentCustomer(fieldId);
                }
            case 20:
                {
                    return onChangeViewModelPaidAmount(fieldId);
                }
            case 21:
                {
                    return onChangeViewModelDeductedAmount(fieldId);
                }
            default:
                return false;
        }
    }

    /**
     * The included-layout bits 0x80000 here and 0x40000 below fall outside the 0xf3ffff guard in
     * executeBindings. They therefore only trigger a pass that ends in executeBindingsOn for the
     * children, and no model field is reread.
     */
    public final boolean onChangeContentCustomer(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeContentOrganization(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Paid amount is localFieldId 20, so its bit is 1L << 20 = 0x100000. executeBindings tests it
     * with 0xd00000, which is that bit plus 0xc00000.
     */
    public final boolean onChangeViewModelPaidAmount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Deducted amount is localFieldId 21, bit 0x200000, and is tested with 0xe00000.
     */
    public final boolean onChangeViewModelDeductedAmount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20000 is id 17, the highest id below the included layouts; it is matched by the
     * 0xc20000 mask that refreshes the currency code text.
     */
    public final boolean onChangeViewModelCurrencyCode(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelCustomerLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelDiscount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * A total amount change sets 0x4000, which matches only the 0xc04000 mask, so a rebind caused
     * by this alone rereads and rewrites just the total.
     */
    public final boolean onChangeViewModelTotalAmount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelBalance(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change here reaches executeBindings through mask 0xc01000. That block reloads the
     * customer, recomputes the section's visibilities and hands the object to the included
     * customer binding.
     */
    public final boolean onChangeViewModelCustomer(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelInvoiceNumber(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * A currency position change sets 0x400 and leads to setSelectedItemPosition on the spinner in
     * the next pass.
     */
    public final boolean onChangeViewModelCurrencyPosition(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelInvoiceDate(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelPaymentDate(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Like the customer handler, this bit drives the 0xc00080 block, which also switches the
     * organization section's visibilities.
     */
    public final boolean onChangeViewModelOrganization(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelNotes(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSubtotal(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTaxAmount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Tax percent is two-way: edits set it through taxPercentTextWatcher, and this handler brings
     * changes from the model back to the input.
     */
    public final boolean onChangeViewModelTaxPercent(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelDueDate(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelDayCount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 0 maps to bit 0x1, the lowest bit, and is checked with mask 0xc00001 before the
     * organization label is rewritten.
     */
    public final boolean onChangeViewModelOrganizationText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the model before marking bit 0x400000, which is part of every field mask, so the next
     * pass rereads all fields from the new model and moves each registration onto them.
     * notifyPropertyChanged(8) uses the same id that setVariable accepts.
     */
    @Override
    public void setSummaryModel(@Nullable InvoiceViewModel _summaryModel) {
        this.summaryModel = _summaryModel;
        synchronized (this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Copies and clears the flags under the lock, so a change arriving during this pass sets fresh
     * bits and causes another pass rather than being lost. The pass reads values for the set bits
     * first, then writes views under the same masks. A view is therefore written only when its
     * value was read in this pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once per pass. With no model, every field resolves to null, every
        // registration is dropped, texts are cleared, both sections show their add views and the
        // spinner position becomes 0.
        final InvoiceViewModel summary = this.summaryModel;
        String organizationTextValue = null;
        String dayCountValue = null;
        String dueDateValue = null;
        String taxPercentValue = null;
        String plusText = null;
        String subtotalValue = null;
        String notesValue = null;
        Organization organization = null;
        // These defaults remain whenever a block is skipped. That is harmless because the write
        // guarded by the same mask is skipped as well.
        int organizationVisibility = 0;
        int addOrganizationVisibility = 0;
        String paymentDateValue = null;
        String invoiceDateValue = null;
        int currencyPosition = 0;
        String invoiceNumberValue = null;
        Customer customer = null;
        int customerVisibility = 0;
        int addCustomerVisibility = 0;
        String balanceValue = null;
        String totalAmountValue = null;
        String discountValue = null;
        String customerLabelValue = null;
        String currencyCodeValue = null;
        String paidAmountValue = null;
        String minusText = null;

        // 0xf3ffff covers bits 0 to 17 and 20 to 23, leaving out 0x40000 and 0x80000, the
        // included-layout bits.
        if ((dirtyFlags & 0xf3ffffL) != 0) {


            // Each mask is one field bit plus 0xc00000 (model replaced or full rebind). For
            // example, 0xc00002 is true when the dayCount field changed, the model changed, or
            // everything is invalidated.
            if ((dirtyFlags & 0xc00001L) != 0) {
                ObservableField<String> organizationText;
                if (summary != null) {
                    organizationText = summary.getOrganizationText();
                } else {
                    organizationText = null;
                }
                // updateRegistration listens to the current field object under id 0 and drops any
                // earlier one, so later changes reach onFieldChange with localFieldId 0. With null
                // it only drops the old listener.
                updateRegistration(0, organizationText);

                if (organizationText != null) {
                    organizationTextValue = organizationText.get();
                } else {
                    organizationTextValue = null;
                }
            }
            if ((dirtyFlags & 0xc00002L) != 0) {
                ObservableField<String> dayCount;
                if (summary != null) {
                    dayCount = summary.getDayCount();
                } else {
                    dayCount = null;
                }
                updateRegistration(1, dayCount);

                if (dayCount != null) {
                    dayCountValue = dayCount.get();
                } else {
                    dayCountValue = null;
                }
            }
            if ((dirtyFlags & 0xc00004L) != 0) {
                ObservableField<String> dueDate;
                if (summary != null) {
                    dueDate = summary.getDueDate();
                } else {
                    dueDate = null;
                }
                updateRegistration(2, dueDate);

                if (dueDate != null) {
                    dueDateValue = dueDate.get();
                } else {
                    dueDateValue = null;
                }
            }
            if ((dirtyFlags & 0xc00008L) != 0) {
                ObservableField<String> taxPercent;
                if (summary != null) {
                    taxPercent = summary.getTaxPercent();
                } else {
                    taxPercent = null;
                }
                updateRegistration(3, taxPercent);

                if (taxPercent != null) {
                    taxPercentValue = taxPercent.get();
                } else {
                    taxPercentValue = null;
                }
            }
            if ((dirtyFlags & 0xc00010L) != 0) {
                ObservableField<String> taxAmount;
                if (summary != null) {
                    taxAmount = summary.getTaxAmount();
                } else {
                    taxAmount = null;
                }
                updateRegistration(4, taxAmount);

                String taxAmountValue = taxAmount != null ? taxAmount.get() : null;
                // The tax amount is formatted into the plus string resource during the read phase,
                // using the view's resources, and written in the later phase under the same mask.
                plusText = taxAmountText.getResources().getString(R.string.plus, taxAmountValue);
            }
            if ((dirtyFlags & 0xc00020L) != 0) {
                ObservableField<String> subtotal;
                if (summary != null) {
                    subtotal = summary.getSubtotal();
                } else {
                    subtotal = null;
                }
                updateRegistration(5, subtotal);

                if (subtotal != null) {
                    subtotalValue = subtotal.get();
                } else {
                    subtotalValue = null;
                }
            }
            if ((dirtyFlags & 0xc00040L) != 0) {
                ObservableField<String> notes;
                if (summary != null) {
                    notes = summary.getNotes();
                } else {
                    notes = null;
                }
                updateRegistration(6, notes);

                if (notes != null) {
                    notesValue = notes.get();
                } else {
                    notesValue = null;
                }
            }
            if ((dirtyFlags & 0xc00080L) != 0) {
                ObservableField<Organization> organizationField;
                if (summary != null) {
                    organizationField = summary.getOrganization();
                } else {
                    organizationField = null;
                }
                updateRegistration(7, organizationField);

                if (organizationField != null) {
                    organization = organizationField.get();
                } else {
                    organization = null;
                }


                // Only a null Organization counts as missing. Any object, even one with empty
                // fields, shows the details and removes the add view.
                boolean hasOrganization = organization != null;
                if ((dirtyFlags & 0xc00080L) != 0) {
                    if (hasOrganization) {
                        dirtyFlags = dirtyFlags | 0x20000000L | 0x80000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10000000L | 0x40000000L;
                    }
                }


                // With an organization set, its details show and the add view is removed. Without
                // one, the details keep their space but are hidden.
                organizationVisibility = hasOrganization ? View.VISIBLE : View.INVISIBLE;
                addOrganizationVisibility = hasOrganization ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc00100L) != 0) {
                ObservableField<String> paymentDate;
                if (summary != null) {
                    paymentDate = summary.getPaymentDate();
                } else {
                    paymentDate = null;
                }
                updateRegistration(8, paymentDate);

                if (paymentDate != null) {
                    paymentDateValue = paymentDate.get();
                } else {
                    paymentDateValue = null;
                }
            }
            if ((dirtyFlags & 0xc00200L) != 0) {
                ObservableField<String> invoiceDate;
                if (summary != null) {
                    invoiceDate = summary.getInvoiceDate();
                } else {
                    invoiceDate = null;
                }
                updateRegistration(9, invoiceDate);

                if (invoiceDate != null) {
                    invoiceDateValue = invoiceDate.get();
                } else {
                    invoiceDateValue = null;
                }
            }
            if ((dirtyFlags & 0xc00400L) != 0) {
                ObservableField<Integer> currencySelection;
                if (summary != null) {
                    currencySelection = summary.getCurrencyPosition();
                } else {
                    currencySelection = null;
                }
                updateRegistration(10, currencySelection);

                // safeUnbox turns a null Integer, from a missing model, field or value, into 0, so
                // the spinner is then set to its first position.
                currencyPosition = ViewDataBinding.safeUnbox(currencySelection != null ? currencySelection.get() : null);
            }
            if ((dirtyFlags & 0xc00800L) != 0) {
                ObservableField<String> invoiceNumber;
                if (summary != null) {
                    invoiceNumber = summary.getInvoiceNumber();
                } else {
                    invoiceNumber = null;
                }
                updateRegistration(11, invoiceNumber);

                if (invoiceNumber != null) {
                    invoiceNumberValue = invoiceNumber.get();
                } else {
                    invoiceNumberValue = null;
                }
            }
            if ((dirtyFlags & 0xc01000L) != 0) {
                ObservableField<Customer> customerField;
                if (summary != null) {
                    customerField = summary.getCustomer();
                } else {
                    customerField = null;
                }
                updateRegistration(12, customerField);

                if (customerField != null) {
                    customer = customerField.get();
                } else {
                    customer = null;
                }


                boolean hasCustomer = customer != null;
                if ((dirtyFlags & 0xc01000L) != 0) {
                    if (hasCustomer) {
                        dirtyFlags = dirtyFlags | 0x2000000L | 0x8000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000000L | 0x4000000L;
                    }
                }


                // This follows the same visibility pattern as the organization: the add view is
                // GONE once a customer exists, and the details are INVISIBLE until then.
                addCustomerVisibility = hasCustomer ? View.GONE : View.VISIBLE;
                customerVisibility = hasCustomer ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0xc02000L) != 0) {
                ObservableField<String> balance;
                if (summary != null) {
                    balance = summary.getBalance();
                } else {
                    balance = null;
                }
                updateRegistration(13, balance);

                if (balance != null) {
                    balanceValue = balance.get();
                } else {
                    balanceValue = null;
                }
            }
            if ((dirtyFlags & 0xc04000L) != 0) {
                ObservableField<String> totalAmount;
                if (summary != null) {
                    totalAmount = summary.getTotalAmount();
                } else {
                    totalAmount = null;
                }
                updateRegistration(14, totalAmount);

                if (totalAmount != null) {
                    totalAmountValue = totalAmount.get();
                } else {
                    totalAmountValue = null;
                }
            }
            if ((dirtyFlags & 0xc08000L) != 0) {
                ObservableField<String> discount;
                if (summary != null) {
                    discount = summary.getDiscount();
                } else {
                    discount = null;
                }
                updateRegistration(15, discount);

                if (discount != null) {
                    discountValue = discount.get();
                } else {
                    discountValue = null;
                }
            }
            if ((dirtyFlags & 0xc10000L) != 0) {
                ObservableField<String> customerLabel;
                if (summary != null) {
                    customerLabel = summary.getCustomerLabel();
                } else {
                    customerLabel = null;
                }
                updateRegistration(16, customerLabel);

                if (customerLabel != null) {
                    customerLabelValue = customerLabel.get();
                } else {
                    customerLabelValue = null;
                }
            }
            if ((dirtyFlags & 0xc20000L) != 0) {
                ObservableField<String> currencyCode;
                if (summary != null) {
                    currencyCode = summary.getCurrencyCode();
                } else {
                    currencyCode = null;
                }
                updateRegistration(17, currencyCode);

                if (currencyCode != null) {
                    currencyCodeValue = currencyCode.get();
                } else {
                    currencyCodeValue = null;
                }
            }
            // The mask is 0xd00000, which is 0x100000 for the paid amount field plus 0xc00000. The
            // deducted amount below uses 0xe00000 for the same reason.
            if ((dirtyFlags & 0xd00000L) != 0) {
                ObservableField<String> paidAmount;
                if (summary != null) {
                    paidAmount = summary.getPaidAmount();
                } else {
                    paidAmount = null;
                }
                updateRegistration(20, paidAmount);

                if (paidAmount != null) {
                    paidAmountValue = paidAmount.get();
                } else {
                    paidAmountValue = null;
                }
            }
            if ((dirtyFlags & 0xe00000L) != 0) {
                ObservableField<String> deductedAmount;
                if (summary != null) {
                    deductedAmount = summary.getDeductedAmount();
                } else {
                    deductedAmount = null;
                }
                updateRegistration(21, deductedAmount);

                String deductedAmountValue = deductedAmount != null ? deductedAmount.get() : null;
                // Like the tax amount, the deducted amount is wrapped in a string resource here,
                // this time the minus one, before any view is written.
                minusText = deductedAmountText.getResources().getString(R.string.minus, deductedAmountValue);
            }
        }

        // Writes follow all the reads. TextViewBindingAdapter.setText leaves a view alone when its
        // text already equals the new value, so the echo from a two-way edit does not rewrite the
        // input.
        if ((dirtyFlags & 0xc00002L) != 0) {
            TextViewBindingAdapter.setText(dayCountInput, dayCountValue);
        }
        // Listeners are attached only on a full rebind, not when one field or the model changes,
        // so they stay in place across model swaps. Passing null for the other callbacks leaves
        // the inverse listener as the only after-change hook.
        if ((dirtyFlags & 0x800000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(dayCountInput, null, null, null, dayCountTextWatcher);
            TextViewBindingAdapter.setTextWatcher(discountInput, null, null, null, discountTextWatcher);
            TextViewBindingAdapter.setTextWatcher(invoiceNumberInput, null, null, null, invoiceNumberTextWatcher);
            TextViewBindingAdapter.setTextWatcher(notesInput, null, null, null, notesTextWatcher);
            TextViewBindingAdapter.setTextWatcher(taxPercentInput, null, null, null, taxPercentTextWatcher);
            AdapterViewBindingAdapter.setOnItemSelectedListener(currencySpinner, mCallback, null, null);
        }
        if ((dirtyFlags & 0xc08000L) != 0) {
            TextViewBindingAdapter.setText(discountInput, discountValue);
        }
        if ((dirtyFlags & 0xc00004L) != 0) {
            // Both date inputs get the model's string through the setDateTime adapter and have no
            // inverse listener, so edits in them are not written back by this binding.
            BindingAdapters.Companion.setDateTime(dueDateInput, dueDateValue);
        }
        if ((dirtyFlags & 0xc00200L) != 0) {
            BindingAdapters.Companion.setDateTime(invoiceDateInput, invoiceDateValue);
        }
        if ((dirtyFlags & 0xc00800L) != 0) {
            TextViewBindingAdapter.setText(invoiceNumberInput, invoiceNumberValue);
        }
        if ((dirtyFlags & 0xc00040L) != 0) {
            TextViewBindingAdapter.setText(notesInput, notesValue);
        }
        if ((dirtyFlags & 0xc00008L) != 0) {
            TextViewBindingAdapter.setText(taxPercentInput, taxPercentValue);
        }
        // The customer section's root, add layout and change text switch together, and the
        // Customer, possibly null, is handed to the included binding to render.
        if ((dirtyFlags & 0xc01000L) != 0) {
            customerBinding.getRoot().setVisibility(customerVisibility);
            customerBinding.setItem(customer);
            addCustomerLayout.setVisibility(addCustomerVisibility);
            changeCustomerText.setVisibility(customerVisibility);

        }
        if ((dirtyFlags & 0xc00080L) != 0) {
            organizationBinding.getRoot().setVisibility(organizationVisibility);
            organizationBinding.setInfo(organization);
            addOrganizationLayout.setVisibility(addOrganizationVisibility);
            // The change-organization text shares the details' visibility, so it is hidden but
            // still takes space while no organization is set.
            changeOrganizationText.setVisibility(organizationVisibility);

        }
        if ((dirtyFlags & 0xc20000L) != 0) {
            TextViewBindingAdapter.setText(currencyCodeText, currencyCodeValue);
        }
        if ((dirtyFlags & 0xc00001L) != 0) {
            TextViewBindingAdapter.setText(textOrganization, organizationTextValue);
        }
        if ((dirtyFlags & 0xc10000L) != 0) {
            TextViewBindingAdapter.setText(textCustomer, customerLabelValue);
        }
        if ((dirtyFlags & 0xc00100L) != 0) {
            TextViewBindingAdapter.setText(textPaymentDate, paymentDateValue);
        }
        if ((dirtyFlags & 0xc00400L) != 0) {
            // AdapterViewBindingAdapter.setSelectedItemPosition calls setSelection only when the
            // position differs from the spinner's current one.
            AdapterViewBindingAdapter.setSelectedItemPosition(currencySpinner, currencyPosition);
        }
        if ((dirtyFlags & 0xd00000L) != 0) {
            // Paid, subtotal, total and balance are formatted by setCurrencyWithSymbol from the
            // raw strings. Tax and deducted amounts were already turned into plus and minus
            // strings in the read phase.
            BindingAdapters.Companion.setCurrencyWithSymbol(paidAmountText, paidAmountValue);
        }
        if ((dirtyFlags & 0xe00000L) != 0) {
            TextViewBindingAdapter.setText(deductedAmountText, minusText);
        }
        if ((dirtyFlags & 0xc00020L) != 0) {
            BindingAdapters.Companion.setCurrencyWithSymbol(subtotalText, subtotalValue);
        }
        if ((dirtyFlags & 0xc00010L) != 0) {
            TextViewBindingAdapter.setText(taxAmountText, plusText);
        }
        if ((dirtyFlags & 0xc04000L) != 0) {
            BindingAdapters.Companion.setCurrencyWithSymbol(totalAmountText, totalAmountValue);
        }
        if ((dirtyFlags & 0xc02000L) != 0) {
            BindingAdapters.Companion.setCurrencyWithSymbol(balanceText, balanceValue);
        }
        // The included bindings run last, after this pass has handed them their new organization
        // and customer values, so their views reflect those values in the same pass.
        executeBindingsOn(organizationBinding);
        executeBindingsOn(customerBinding);
    }

    /**
     * Forwards the owner to both included bindings, so they observe under the same owner as this
     * one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        organizationBinding.setLifecycleOwner(owner);
        customerBinding.setLifecycleOwner(owner);
    }

    @Override
    public final void onItemSelected(int sourceId, AdapterView parent, View view, int position, long itemId) {
        // The position is ignored while no model is set, and the sourceId and item id are not used.
        InvoiceViewModel viewModel = summaryModel;
        if (viewModel != null) {
            viewModel.onCurrencySelected(position);
        }
    }

}
