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

/**
 * Binds the invoice form layout to an InvoiceViewModel and keeps each view in step with its
 * observable field. Every pending change is held as one bit in mDirtyFlags, and executeBindings
 * applies only the views whose bits are set.
 */
public class InvoiceFormBinding extends AdFormBinding implements InvoiceFormHandler.Callback  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout layoutAd;
    @NonNull
    public final TextView textTotalHint;
    @NonNull
    public final TextView textOrganization;
    @NonNull
    public final TextView textCustomer;
    @NonNull
    public final TextView textPaymentDate;
    @NonNull
    public final FrameLayout layoutAddItem;
    @NonNull
    public final FrameLayout layoutPayments;

    static {
        // The array has 48 slots: 0 to 24 are views with binding expressions, 25 and 26 are the
        // two included layouts, and 27 to 47 are the id-only views listed below. Those indexes are
        // the ones the constructor reads from bindings[].
        sIncludes = new ViewDataBinding.IncludedLayouts(48);
        // Included layout slots 25 and 26 are built from the layouts set on slots 6 and 9, so
        // those two numbers must match the casts in the constructor.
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
     * Bits 0 to 17 and 20 to 21 follow the observable registration ids used in executeBindings.
     * Bit 18 is the organization include and bit 19 the customer include. Bit 22 means
     * summaryModel was replaced and bit 23 means a full rebind. Guard every read or write with
     * synchronized(this).
     */
    public long mDirtyFlags;
    public InverseBindingListener customerTextWatcher;
    public InverseBindingListener organizationTextWatcher;
    public InverseBindingListener notesTextWatcher;
    public InverseBindingListener dueDateTextWatcher;
    public InverseBindingListener invoiceNumberTextWatcher;
    public final AdapterViewBindingAdapter.OnItemSelected mCallback;

    public InvoiceFormBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings must be given the same 48 slot count and the same two tables as above, or
        // the indexes in the private constructor point at the wrong views.
        this(component, root, mapBindings(component, root, 48, sIncludes, sViewsWithIds));
    }

    private InvoiceFormBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 22 passed to the superclass is the number of observable registration slots. Ids 0 to
        // 21 are used below, so a new observable needs this count raised as well.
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
        // All bits are set so that nothing counts as bound before invalidateAll. invalidateAll
        // then replaces this with the full-rebind bit alone.
        mDirtyFlags = -1L;
        // Two-way bindings: push edited text back into the view model
        customerTextWatcher = new InverseBindingListener() {
            // Each listener below reads summaryModel at the moment of the edit, so it is a no-op
            // while no model is set and always writes to the current model.
            @Override
            public void onChange() {

                String nameValue = TextViewBindingAdapter.getTextString(nameInput);
                InvoiceViewModel viewModel = summaryModel;
                if (viewModel != null) {
                    ObservableField<String> customer = viewModel.getName();
                    if (customer != null) {
                        customer.set(nameValue);
                    }
                }
            }
        };
        organizationTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {

                String noteValue = TextViewBindingAdapter.getTextString(noteInput);
                InvoiceViewModel viewModel = summaryModel;
                if (viewModel != null) {
                    ObservableField<String> notes = viewModel.getNote();
                    if (notes != null) {
                        notes.set(noteValue);
                    }
                }
            }
        };
        notesTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {

                String address1Value = TextViewBindingAdapter.getTextString(addressInput);
                InvoiceViewModel viewModel = summaryModel;
                if (viewModel != null) {
                    ObservableField<String> address = viewModel.getAddress();
                    if (address != null) {
                        address.set(address1Value);
                    }
                }
            }
        };
        dueDateTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {

                String dueDateValue = TextViewBindingAdapter.getTextString(cityInput);
                InvoiceViewModel viewModel = summaryModel;
                if (viewModel != null) {
                    ObservableField<String> dueDate = viewModel.getCity();
                    if (dueDate != null) {
                        dueDate.set(dueDateValue);
                    }
                }
            }
        };
        invoiceNumberTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {

                String invoiceNumberValue = TextViewBindingAdapter.getTextString(zipInput);
                InvoiceViewModel viewModel = summaryModel;
                if (viewModel != null) {
                    ObservableField<String> invoiceNumber = viewModel.getZip();
                    if (invoiceNumber != null) {
                        invoiceNumber.set(invoiceNumberValue);
                    }
                }
            }
        };
        // Clearing the layout tags is required: data binding stores its own marker in those tags,
        // so a leftover layout tag would clash with it.
        this.nameInput.setTag(null);
        this.noteInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);
        this.cityInput.setTag(null);
        this.zipInput.setTag(null);
        this.layoutPayment.setTag(null);
        this.productLayout.setTag(null);
        layoutAd = (RelativeLayout) bindings[0];
        layoutAd.setTag(null);
        textTotalHint = (TextView) bindings[12];
        textTotalHint.setTag(null);
        textOrganization = (TextView) bindings[17];
        textOrganization.setTag(null);
        textCustomer = (TextView) bindings[21];
        textCustomer.setTag(null);
        textPaymentDate = (TextView) bindings[24];
        textPaymentDate.setTag(null);
        layoutAddItem = (FrameLayout) bindings[6];
        layoutAddItem.setTag(null);
        layoutPayments = (FrameLayout) bindings[9];
        layoutPayments.setTag(null);
        this.currencySpinner.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.totalText.setTag(null);
        this.taxText.setTag(null);
        this.subtotalText.setTag(null);
        this.dueText.setTag(null);
        this.footerText.setTag(null);
        this.balanceText.setTag(null);
        // This tag lets the binding be found again from the root view, so the root can map back to
        // this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The id 1 passed here reaches onItemSelected as its fieldId.
        mCallback = new InvoiceFormHandler(this, 1);
        // This is called last, after every view field and listener is assigned, because the first
        // bind uses all of them.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set. Every mask in executeBindings contains 0x800000, so
            // this one bit refreshes every view and also wires the listeners.
            mDirtyFlags = 0x800000L;
        }
        // The included bindings keep their own dirty state, so they have to be invalidated on
        // their own.
        customerBinding.invalidateAll();
        summaryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock covers only this binding's own flags. The include checks run outside it so
            // that two locks are never held at once.
            if (mDirtyFlags != 0L) return true;
        }
        if (customerBinding.hasPendingBindings()) return true;
        if (summaryBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Variable id 8 is the only one this layout accepts. Any other id returns false so the
        // caller knows the variable was not set.
        if (8 == variableId) {
            setSummaryModel((InvoiceViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int fieldId, @Nullable Object var, int e) {
        // fieldId is the registration id given to updateRegistration in executeBindings. The e
        // argument is the property id of the change, and each handler reacts only to 0, which
        // means the whole field changed. Ids 18 and 19 are the included layouts.
        switch (fieldId) {
            case 0:
                {
                    ObservableField observable = (ObservableField) var;
                    return onChangeViewModelVisible(e);
                }
            case 1:
                {
                    ObservableField observable = (ObservableField) var;
                    return onChangeViewModelTitle(e);
                }
            case 2:
                {
                    ObservableField observable = (ObservableField) var;
                    return onChangeViewModelNameFlag(e);
                }
            case 3:
                {
                    ObservableField observable = (ObservableField) var;
                    return onChangeViewModelHint(e);
                }
            case 4:
                {
                    ObservableField observable = (ObservableField) var;
                    return onChangeViewModelSelected(e);
                }
            case 5:
                {
                    ObservableField observable = (ObservableField) var;
                    return onChangeViewModelEnabled(e);
                }
            case 6:
                {
                    ObservableField observable = (ObservableField) var;
                    return onChangeViewModelDiscountValue(e);
                }
            case 7:
                {
                    ObservableField observable = (ObservableField) var;
                    return onChangeViewModelItemTotal(e);
                }
            case 8:
                {
                    ObservableField observable = (ObservableField) var;
                    return onChangeViewModelLoading(e);
                }
            case 9:
                {
                    ObservableField observable = (ObservableField) var;
                    return onChangeViewModelTaxName(e);
                }
            case 10:
                {
                    ObservableField observable = (ObservableField) var;
                    return onChangeViewModelDiscountType(e);
                }
            case 11:
                {
                    ObservableField observable = (ObservableField) var;
                    return onChangeViewModelTaxRate(e);
                }
            case 12:
                {
                    ObservableField observable = (ObservableField) var;
                    return onChangeViewModelItems(e);
                }
            case 13:
                {
                    ObservableField observable = (ObservableField) var;
                    return onChangeViewModelSummary(e);
                }
            case 14:
                {
                    ObservableField observable = (ObservableField) var;
                    return onChangeViewModelPaidAmount(e);
                }
            case 15:
                {
                    ObservableField observable = (ObservableField) var;
                    return onChangeViewModelCurrency(e);
                }
            case 16:
                {
                    ObservableField observable = (ObservableField) var;
                    return onChangeViewModelBalanceDue(e);
                }
            case 17:
                {
                    ObservableField observable = (ObservableField) var;
                    return onChangeViewModelStatus(e);
                }
            case 18:
                {
                    InvoiceDetailBinding binding = (InvoiceDetailBinding) var;
                    return onChangeContentOrganization(e);
                }
            case 19:
                {
                    ContentCustomerBinding binding = (ContentCustomerBinding) var;
                    return onChangeContentCustomer(e);
                }
            case 20:
                {
                    ObservableField observable = (ObservableField) var;
                    return onChangeViewModelTaxable(e);
                }
            case 21:
                {
                    ObservableField observable = (ObservableField) var;
                    return onChangeViewModelMinus(e);
                }
            default:
                return false;
        }
    }

    /**
     * Sets bit 19 (0x80000). Bit 19 is outside the 0xf3ffff mask, so this alone does not recompute
     * any view values.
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

    /**
     * Sets bit 18 (0x40000). Like bit 19, it is excluded from the value-recomputing mask.
     */
    public final boolean onChangeContentOrganization(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTaxable(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelMinus(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelBalanceDue(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelCurrency(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelPaidAmount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSummary(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelItems(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTaxRate(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelDiscountType(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTaxName(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelItemTotal(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelDiscountValue(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSelected(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelHint(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelNameFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSummaryModel(@Nullable InvoiceViewModel _summaryModel) {
        // The field is set before the flag so that a rebind started by the flag sees the new
        // model.
        this.summaryModel = _summaryModel;
        synchronized (this) {
            // Bit 22 (0x400000) appears in every mask, so a new model refreshes every view and
            // moves every observable registration over to it.
            mDirtyFlags |= 0x400000L;
        }
        // 8 is the same variable id that setVariable accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A change that arrives during
        // the bind sets a fresh bit and causes a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final InvoiceViewModel summary = this.summaryModel;
        String organizationTextValue = null;
        String nameValue = null;
        String emailValue = null;
        String zipValue = null;
        String plusText = null;
        String detailValue = null;
        String cityValue = null;
        Organization organization = null;
        int organizationVisibility = 0;
        int addOrganizationVisibility = 0;
        String paymentDateValue = null;
        String phoneValue = null;
        int currencyPosition = 0;
        String addressValue = null;
        Customer customer = null;
        int customerVisibility = 0;
        int addCustomerVisibility = 0;
        String balanceValue = null;
        String customValue = null;
        String noteValue = null;
        String customerLabelValue = null;
        String totalHintValue = null;
        String titleValue = null;
        String minusText = null;

        // 0xf3ffff covers bits 0 to 17 and 20 to 23. It leaves out bits 18 and 19, the include
        // changes, which need no value from the model.
        if ((dirtyFlags & 0xf3ffffL) != 0) {


            // Each mask is one field bit plus 0xc00000 (model replaced or full rebind). For
            // example, 0xc00002 is true when the name field changed, the model changed, or
            // everything is invalidated.
            if ((dirtyFlags & 0xc00001L) != 0) {
                ObservableField<String> organizationText;
                if (summary != null) {
                    organizationText = summary.getOrganizationText();
                } else {
                    organizationText = null;
                }
                // The registration is updated even when the field is null. Passing null drops the
                // listener left on a previous model's field.
                updateRegistration(0, organizationText);

                if (organizationText != null) {
                    organizationTextValue = organizationText.get();
                } else {
                    organizationTextValue = null;
                }
            }
            if ((dirtyFlags & 0xc00002L) != 0) {
                ObservableField<String> name;
                if (summary != null) {
                    name = summary.getName();
                } else {
                    name = null;
                }
                updateRegistration(1, name);

                if (name != null) {
                    nameValue = name.get();
                } else {
                    nameValue = null;
                }
            }
            if ((dirtyFlags & 0xc00004L) != 0) {
                ObservableField<String> email;
                if (summary != null) {
                    email = summary.getEmail();
                } else {
                    email = null;
                }
                updateRegistration(2, email);

                if (email != null) {
                    emailValue = email.get();
                } else {
                    emailValue = null;
                }
            }
            if ((dirtyFlags & 0xc00008L) != 0) {
                ObservableField<String> zip;
                if (summary != null) {
                    zip = summary.getZip();
                } else {
                    zip = null;
                }
                updateRegistration(3, zip);

                if (zip != null) {
                    zipValue = zip.get();
                } else {
                    zipValue = null;
                }
            }
            if ((dirtyFlags & 0xc00010L) != 0) {
                ObservableField<String> addedAmount;
                if (summary != null) {
                    addedAmount = summary.getAddedAmount();
                } else {
                    addedAmount = null;
                }
                updateRegistration(4, addedAmount);

                String addedAmountValue = addedAmount != null ? addedAmount.get() : null;
                // The string resource gets the value even when it is null, so a missing amount
                // still produces formatted text rather than leaving the view unset.
                plusText = dueText.getResources().getString(R.string.plus, addedAmountValue);
            }
            if ((dirtyFlags & 0xc00020L) != 0) {
                ObservableField<String> detail;
                if (summary != null) {
                    detail = summary.getDetail();
                } else {
                    detail = null;
                }
                updateRegistration(5, detail);

                if (detail != null) {
                    detailValue = detail.get();
                } else {
                    detailValue = null;
                }
            }
            if ((dirtyFlags & 0xc00040L) != 0) {
                ObservableField<String> city;
                if (summary != null) {
                    city = summary.getCity();
                } else {
                    city = null;
                }
                updateRegistration(6, city);

                if (city != null) {
                    cityValue = city.get();
                } else {
                    cityValue = null;
                }
            }
            if ((dirtyFlags & 0xc00080L) != 0) {
                ObservableField<Organization> customerInfo;
                if (summary != null) {
                    customerInfo = summary.getOrganization();
                } else {
                    customerInfo = null;
                }
                updateRegistration(7, customerInfo);

                if (customerInfo != null) {
                    organization = customerInfo.get();
                } else {
                    organization = null;
                }


                boolean hasOrganization = organization != null;
                // This test repeats the enclosing condition, so it is always true at this point.
                // The bits it adds are set only on the local copy.
                if ((dirtyFlags & 0xc00080L) != 0) {
                    if (hasOrganization) {
                        dirtyFlags = dirtyFlags | 0x20000000L | 0x80000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10000000L | 0x40000000L;
                    }
                }


                // 0 is View.VISIBLE, 4 is View.INVISIBLE and 8 is View.GONE. With an organization
                // set, its details show and the add view is removed. Without one, the details keep
                // their space but are hidden.
                organizationVisibility = hasOrganization ? 0 : 4;
                addOrganizationVisibility = hasOrganization ? 8 : 0;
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
                ObservableField<String> phone;
                if (summary != null) {
                    phone = summary.getPhone();
                } else {
                    phone = null;
                }
                updateRegistration(9, phone);

                if (phone != null) {
                    phoneValue = phone.get();
                } else {
                    phoneValue = null;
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

                // safeUnbox turns a null Integer into 0, so the spinner falls back to position 0
                // when no selection is stored.
                currencyPosition = ViewDataBinding.safeUnbox(currencySelection != null ? currencySelection.get() : null);
            }
            if ((dirtyFlags & 0xc00800L) != 0) {
                ObservableField<String> address;
                if (summary != null) {
                    address = summary.getAddress();
                } else {
                    address = null;
                }
                updateRegistration(11, address);

                if (address != null) {
                    addressValue = address.get();
                } else {
                    addressValue = null;
                }
            }
            if ((dirtyFlags & 0xc01000L) != 0) {
                ObservableField<Customer> billInfo;
                if (summary != null) {
                    billInfo = summary.getCustomer();
                } else {
                    billInfo = null;
                }
                updateRegistration(12, billInfo);

                if (billInfo != null) {
                    customer = billInfo.get();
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
                // GONE (8) once a customer exists, and the details are INVISIBLE (4) until then.
                addCustomerVisibility = hasCustomer ? 8 : 0;
                customerVisibility = hasCustomer ? 0 : 4;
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
                ObservableField<String> custom;
                if (summary != null) {
                    custom = summary.getCustomValue();
                } else {
                    custom = null;
                }
                updateRegistration(14, custom);

                if (custom != null) {
                    customValue = custom.get();
                } else {
                    customValue = null;
                }
            }
            if ((dirtyFlags & 0xc08000L) != 0) {
                ObservableField<String> note;
                if (summary != null) {
                    note = summary.getNote();
                } else {
                    note = null;
                }
                updateRegistration(15, note);

                if (note != null) {
                    noteValue = note.get();
                } else {
                    noteValue = null;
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
                ObservableField<String> totalHint;
                if (summary != null) {
                    totalHint = summary.getTotalHint();
                } else {
                    totalHint = null;
                }
                updateRegistration(17, totalHint);

                if (totalHint != null) {
                    totalHintValue = totalHint.get();
                } else {
                    totalHintValue = null;
                }
            }
            // 0xd00000 is bit 20 (registration 20) plus bits 22 and 23.
            if ((dirtyFlags & 0xd00000L) != 0) {
                ObservableField<String> title;
                if (summary != null) {
                    title = summary.getTitle();
                } else {
                    title = null;
                }
                updateRegistration(20, title);

                if (title != null) {
                    titleValue = title.get();
                } else {
                    titleValue = null;
                }
            }
            // 0xe00000 is bit 21 (registration 21) plus bits 22 and 23.
            if ((dirtyFlags & 0xe00000L) != 0) {
                ObservableField<String> deductedAmount;
                if (summary != null) {
                    deductedAmount = summary.getDeductedAmount();
                } else {
                    deductedAmount = null;
                }
                updateRegistration(21, deductedAmount);

                String deductedAmountValue = deductedAmount != null ? deductedAmount.get() : null;
                minusText = totalText.getResources().getString(R.string.minus, deductedAmountValue);
            }
        }

        if ((dirtyFlags & 0xc00002L) != 0) {
            TextViewBindingAdapter.setText((TextView) nameInput, (CharSequence) nameValue);
        }
        // Listeners are attached only on a full rebind, since they read summaryModel when they
        // fire and do not need rewiring when the model changes.
        if ((dirtyFlags & 0x800000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, customerTextWatcher);
            TextViewBindingAdapter.setTextWatcher(noteInput, null, null, null, organizationTextWatcher);
            TextViewBindingAdapter.setTextWatcher(addressInput, null, null, null, notesTextWatcher);
            TextViewBindingAdapter.setTextWatcher(cityInput, null, null, null, dueDateTextWatcher);
            TextViewBindingAdapter.setTextWatcher(zipInput, null, null, null, invoiceNumberTextWatcher);
            AdapterViewBindingAdapter.setOnItemSelectedListener(currencySpinner, mCallback, null, null);
        }
        if ((dirtyFlags & 0xc08000L) != 0) {
            TextViewBindingAdapter.setText((TextView) noteInput, (CharSequence) noteValue);
        }
        if ((dirtyFlags & 0xc00004L) != 0) {
            TextInputEditText emailView = emailInput;
            BindingAdapters.Companion.setDateTime(emailView, emailValue);
        }
        if ((dirtyFlags & 0xc00200L) != 0) {
            TextInputEditText phoneView = phoneInput;
            BindingAdapters.Companion.setDateTime(phoneView, phoneValue);
        }
        if ((dirtyFlags & 0xc00800L) != 0) {
            TextViewBindingAdapter.setText((TextView) addressInput, (CharSequence) addressValue);
        }
        if ((dirtyFlags & 0xc00040L) != 0) {
            TextViewBindingAdapter.setText((TextView) cityInput, (CharSequence) cityValue);
        }
        if ((dirtyFlags & 0xc00008L) != 0) {
            TextViewBindingAdapter.setText((TextView) zipInput, (CharSequence) zipValue);
        }
        // The include's visibility and its data item are updated together, so a hidden include
        // never keeps showing an old customer.
        if ((dirtyFlags & 0xc01000L) != 0) {
            summaryBinding.getRoot().setVisibility(customerVisibility);
            summaryBinding.setItem(customer);
            layoutPayment.setVisibility(addCustomerVisibility);
            subtitleText.setVisibility(customerVisibility);

        }
        if ((dirtyFlags & 0xc00080L) != 0) {
            customerBinding.getRoot().setVisibility(organizationVisibility);
            customerBinding.setInfo(organization);
            productLayout.setVisibility(addOrganizationVisibility);
            taxText.setVisibility(organizationVisibility);

        }
        if ((dirtyFlags & 0xc20000L) != 0) {
            TextViewBindingAdapter.setText(textTotalHint, (CharSequence) totalHintValue);
        }
        if ((dirtyFlags & 0xc00001L) != 0) {
            TextViewBindingAdapter.setText(textOrganization, (CharSequence) organizationTextValue);
        }
        if ((dirtyFlags & 0xc10000L) != 0) {
            TextViewBindingAdapter.setText(textCustomer, (CharSequence) customerLabelValue);
        }
        if ((dirtyFlags & 0xc00100L) != 0) {
            TextViewBindingAdapter.setText(textPaymentDate, (CharSequence) paymentDateValue);
        }
        // The selection is applied after the spinner's item-selected listener is attached above.
        // Setting it can therefore fire onItemSelected back into the model.
        if ((dirtyFlags & 0xc00400L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(currencySpinner, currencyPosition);
        }
        if ((dirtyFlags & 0xd00000L) != 0) {
            TextView taxValueView = titleText;
            BindingAdapters.Companion.setCurrencyWithSymbol(taxValueView, titleValue);
        }
        if ((dirtyFlags & 0xe00000L) != 0) {
            TextViewBindingAdapter.setText(totalText, (CharSequence) minusText);
        }
        if ((dirtyFlags & 0xc00020L) != 0) {
            TextView taxValueView = subtotalText;
            BindingAdapters.Companion.setCurrencyWithSymbol(taxValueView, detailValue);
        }
        if ((dirtyFlags & 0xc00010L) != 0) {
            TextViewBindingAdapter.setText(dueText, (CharSequence) plusText);
        }
        if ((dirtyFlags & 0xc04000L) != 0) {
            TextView taxValueView = footerText;
            BindingAdapters.Companion.setCurrencyWithSymbol(taxValueView, customValue);
        }
        if ((dirtyFlags & 0xc02000L) != 0) {
            TextView taxValueView = balanceText;
            BindingAdapters.Companion.setCurrencyWithSymbol(taxValueView, balanceValue);
        }
        // The includes are flushed after this binding's own views are set, so the items passed to
        // setItem and setInfo are bound in this same pass.
        executeBindingsOn(customerBinding);
        executeBindingsOn(summaryBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The includes get the same owner so that their lifecycle-aware bindings follow this
        // screen.
        customerBinding.setLifecycleOwner(owner);
        summaryBinding.setLifecycleOwner(owner);
    }

    @Override
    public final void onItemSelected(int fieldId, AdapterView itemViewHolder, View view, int position, long itemId) {
        // The position is ignored while no model is set, and the fieldId and item id are not used.
        InvoiceViewModel viewModel = summaryModel;
        if (viewModel != null) {
            viewModel.onCurrencySelected(position);
        }
    }

}
