/*
 * Binds a company contact form to a CustomerEditViewModel in both directions: it pushes the view
 * model's observable text into six inputs and copies typed text back. The constructor maps the
 * inflated tree into a 19-slot array and passes the views to the superclass. setForm, or a change
 * in any watched ObservableField, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * snapshots and clears those bits, then re-registers and reads only the fields whose group is
 * dirty before writing the matching views. The name input also receives the view model's
 * validator, and the validator's error text appears on the name layout.
 */
package app.invoice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenladex.invoice.R;

import app.invoice.managers.BindingAdapters;
import app.util.InputValidator;
import app.viewmodel.CustomerEditViewModel;

public class CompanyFormBinding extends InvoiceFormBinding2 {
    /**
     * No included layouts, so mapBindings has no include tags to resolve for this form.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions get fixed slots 8 to 18, after the tagged views in slots 0
     * to 7. The constructor casts each slot to a concrete view type, so a slot number changed here
     * must also change in that cast.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        viewIdIndexes.put(R.id.layout_ad, 8);
        viewIdIndexes.put(R.id.ad_view, 9);
        viewIdIndexes.put(R.id.scroll_view, 10);
        viewIdIndexes.put(R.id.image_view_contact_picker, 11);
        viewIdIndexes.put(R.id.input_layout_company_name, 12);
        viewIdIndexes.put(R.id.input_layout_address, 13);
        viewIdIndexes.put(R.id.input_layout_phone_number, 14);
        viewIdIndexes.put(R.id.input_layout_email, 15);
        viewIdIndexes.put(R.id.input_layout_website, 16);
        viewIdIndexes.put(R.id.layout_extras, 17);
        viewIdIndexes.put(R.id.text_view_add_extra, 18);
    }
    /**
     * Taken from slot 0, the layout's root view.
     */
    public final RelativeLayout rootLayout;
    // Two-way binding: each listener copies the edited text back into the view model
    public InverseBindingListener addressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the input's current text. When the form or its address field is null, the edit
            // is dropped because there is nothing to write it into.
            String presenterAddressText = TextViewBindingAdapter.getTextString(addressInput);
            CustomerEditViewModel presenter = form;
            boolean presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {
                ObservableField<String> presenterAddress = presenter.getAddress();
                boolean presenterAddressJavaLangObjectNull = (presenterAddress) != (null);
                if (presenterAddressJavaLangObjectNull) {
                    presenterAddress.set(presenterAddressText);
                }
            }
        }
    };
    /**
     * Same read-then-write path as the address listener, targeting the organization name field.
     */
    public InverseBindingListener companyNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String presenterOrganizationNameText = TextViewBindingAdapter.getTextString(companyNameInput);
            CustomerEditViewModel presenter = form;
            boolean presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {
                ObservableField<String> presenterOrganizationName = presenter.getOrganizationName();
                boolean presenterOrganizationNameJavaLangObjectNull = (presenterOrganizationName) != (null);
                if (presenterOrganizationNameJavaLangObjectNull) {
                    presenterOrganizationName.set(presenterOrganizationNameText);
                }
            }
        }
    };
    /**
     * Same path as the address listener, writing into the email field.
     */
    public InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String presenterEmailText = TextViewBindingAdapter.getTextString(emailInput);
            CustomerEditViewModel presenter = form;
            boolean presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {
                ObservableField<String> presenterEmail = presenter.getEmail();
                boolean presenterEmailJavaLangObjectNull = (presenterEmail) != (null);
                if (presenterEmailJavaLangObjectNull) {
                    presenterEmail.set(presenterEmailText);
                }
            }
        }
    };
    /**
     * The name text lives inside the validator, so both the validator and its text field are
     * null-checked before the write.
     */
    public InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String presenterNameText = TextViewBindingAdapter.getTextString(nameInput);
            CustomerEditViewModel presenter = form;
            boolean presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {
                InputValidator presenterNameValidator = presenter.getName();
                if (presenterNameValidator != null) {
                    ObservableField<String> presenterName = presenterNameValidator.inputObservable;
                    boolean presenterNameJavaLangObjectNull = (presenterName) != (null);
                    if (presenterNameJavaLangObjectNull) {
                        presenterName.set(presenterNameText);
                    }
                }
            }
        }
    };
    /**
     * Same path as the address listener, writing into the phone number field.
     */
    public InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String presenterPhoneNumberText = TextViewBindingAdapter.getTextString(phoneInput);
            CustomerEditViewModel presenter = form;
            boolean presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {
                ObservableField<String> presenterPhoneNumber = presenter.getPhoneNumber();
                boolean presenterPhoneNumberJavaLangObjectNull = (presenterPhoneNumber) != (null);
                if (presenterPhoneNumberJavaLangObjectNull) {
                    presenterPhoneNumber.set(presenterPhoneNumberText);
                }
            }
        }
    };
    /**
     * Same path as the address listener, writing into the website field.
     */
    public InverseBindingListener websiteListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String presenterWebsiteText = TextViewBindingAdapter.getTextString(websiteInput);
            CustomerEditViewModel presenter = form;
            boolean presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {
                ObservableField<String> presenterWebsite = presenter.getWebsite();
                boolean presenterWebsiteJavaLangObjectNull = (presenterWebsite) != (null);
                if (presenterWebsiteJavaLangObjectNull) {
                    presenterWebsite.set(presenterWebsiteText);
                }
            }
        }
    };

    /**
     * mapBindings fills slots 0 to 7 from the views the layout tagged and slots 8 to 18 from
     * viewIdIndexes. The result is the 19-entry array the private constructor unpacks.
     */
    public CompanyFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, viewIdIndexes));
    }
    private CompanyFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots this binding watches, matching cases 0 to 6 in
        // onFieldChange. The view arguments must follow the superclass constructor's parameter
        // order.
        super(bindingComponent, root, 7
            , (AdView) bindings[9]
            , (TextInputEditText) bindings[4]
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[6]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[7]
            , (ImageView) bindings[11]
            , (TextInputLayout) bindings[13]
            , (TextInputLayout) bindings[12]
            , (TextInputLayout) bindings[15]
            , (TextInputLayout) bindings[1]
            , (TextInputLayout) bindings[14]
            , (TextInputLayout) bindings[16]
            , (FrameLayout) bindings[8]
            , (LinearLayout) bindings[17]
            , (ScrollView) bindings[10]
            , (TextView) bindings[18]
            );
        // The tags served only to locate these views during mapBindings, so they are cleared once
        // the views are held in fields.
        this.addressInput.setTag(null);
        this.companyNameInput.setTag(null);
        this.emailInput.setTag(null);
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.websiteInput.setTag(null);
        this.nameLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing the binding on the root under the library's dataBinding id lets
        // DataBindingUtil.getBinding find this instance from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the full-rebind bit, so the first executeBindings fills every input and attaches
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 is part of every mask in executeBindings, so this one bit refreshes all views.
            // Assigning instead of OR-ing also replaces the initial -1.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including those from the initial -1, means executeBindings has not yet
            // consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 8 is the id of the form variable. Any other id returns false, so the caller knows this
        // layout does not declare it.
        if (8 == variableId) {
            setForm((CustomerEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setForm(CustomerEditViewModel Form) {
        // The form is stored before its bit is set, so a rebind that reads the bit also sees the
        // new model.
        this.form = Form;
        synchronized(this) {
            // 0x80 appears in every field mask. A new form therefore makes executeBindings re-read
            // and re-register all seven fields, which drops the listeners on the old form's
            // fields.
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding that variable 8 changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration slots in executeBindings: 0 website, 1 name error,
        // 2 address, 3 email, 4 phone number, 5 company name, 6 name text.
        switch (localFieldId) {
            case 0 :
                return onChangeWebsiteFlag(fieldId);
            case 1 :
                return onChangeNameErrorFlag(fieldId);
            case 2 :
                return onChangeAddressFlag(fieldId);
            case 3 :
                return onChangeEmailFlag(fieldId);
            case 4 :
                return onChangePhoneFlag(fieldId);
            case 5 :
                return onChangeCompanyNameFlag(fieldId);
            case 6 :
                return onChangeNameFlag(fieldId);
            default :
                return false;
        }
    }
    // fieldId 0 means "all properties changed"
    public final boolean onChangeWebsiteFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Slot n sets bit 1 << n: slot 0 gives 0x1 here, and slot 6 gives 0x40 in
                // onChangeNameFlag. Returning true tells the library a rebind is needed, while
                // other field ids are ignored and return false.
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for slot 1, setting the name-error bit 0x2 that the 0x182 and 0x1c2 masks test.
     */
    public final boolean onChangeNameErrorFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeAddressFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeEmailFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangePhoneFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeCompanyNameFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeNameFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change arriving while views are
            // being written sets fresh bits. That schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A local copy keeps one form for the whole pass, even if setForm runs concurrently.
        CustomerEditViewModel form = this.form;
        String websiteText;
        String addressText;
        InputValidator nameValidator;
        String nameError;
        String nameText;
        String emailText;
        String phoneText;
        String companyNameText;
        // 0x1ff covers the seven field bits plus 0x80 (new form) and 0x100 (full rebind); each
        // group below adds those two to its own bit, e.g. 0x181 = website bit 0x1 + 0x80 + 0x100.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            if ((dirtyFlags & 0x181L) != 0L) {
                ObservableField<String> website;
                if (form != null) {
                    website = form.getWebsite();
                } else {
                    website = null;
                }
                // Registration swaps the watched field in slot 0, dropping the listener on the old
                // website field when the form changes or becomes null.
                updateRegistration(0, website);
                if (website != null) {
                    websiteText = website.get();
                } else {
                    websiteText = null;
                }
            } else {
                // When this group is clean, websiteText stays null. The website input is only
                // written under the same 0x181 mask, so that null never reaches the view.
                websiteText = null;
            }
            // 0x184 is the address bit 0x4 plus 0x80 and 0x100.
            if ((dirtyFlags & 0x184L) != 0L) {
                ObservableField<String> address;
                if (form != null) {
                    address = form.getAddress();
                } else {
                    address = null;
                }
                updateRegistration(2, address);
                if (address != null) {
                    addressText = address.get();
                } else {
                    addressText = null;
                }
            } else {
                addressText = null;
            }
            // 0x1c2 joins the error bit 0x2 and the name-text bit 0x40, because both are reached
            // through the same validator.
            if ((dirtyFlags & 0x1c2L) != 0L) {
                if (form != null) {
                    // The validator is fetched once and used by both the error and text branches,
                    // and by setValidator further down.
                    nameValidator = form.getName();
                } else {
                    nameValidator = null;
                }
                // 0x182 is the name-error bit 0x2 plus 0x180.
                if ((dirtyFlags & 0x182L) != 0L) {
                    ObservableField<String> error;
                    if (nameValidator != null) {
                        error = nameValidator.errorObservable;
                    } else {
                        error = null;
                    }
                    updateRegistration(1, error);
                    if (error != null) {
                        nameError = error.get();
                    } else {
                        nameError = null;
                    }
                } else {
                    nameError = null;
                }
                // 0x1c0 is the name-text bit 0x40 plus 0x180.
                if ((dirtyFlags & 0x1c0L) != 0L) {
                    ObservableField<String> name;
                    if (nameValidator != null) {
                        name = nameValidator.inputObservable;
                    } else {
                        name = null;
                    }
                    // Name text is registered in slot 6 and so sets bit 0x40.
                    updateRegistration(6, name);
                    if (name != null) {
                        nameText = name.get();
                    } else {
                        nameText = null;
                    }
                } else {
                    nameText = null;
                }
            } else {
                // This branch runs only when neither 0x80 nor 0x100 is set. setValidator runs only
                // under 0x180, so this null validator is never applied.
                nameError = null;
                nameText = null;
                nameValidator = null;
            }
            // 0x188 is the email bit 0x8 plus 0x180.
            if ((dirtyFlags & 0x188L) != 0L) {
                ObservableField<String> email;
                if (form != null) {
                    email = form.getEmail();
                } else {
                    email = null;
                }
                updateRegistration(3, email);
                if (email != null) {
                    emailText = email.get();
                } else {
                    emailText = null;
                }
            } else {
                emailText = null;
            }
            // 0x190 is the phone bit 0x10 plus 0x180.
            if ((dirtyFlags & 0x190L) != 0L) {
                ObservableField<String> phone;
                if (form != null) {
                    phone = form.getPhoneNumber();
                } else {
                    phone = null;
                }
                updateRegistration(4, phone);
                if (phone != null) {
                    phoneText = phone.get();
                } else {
                    phoneText = null;
                }
            } else {
                phoneText = null;
            }
            // 0x1a0 is the company-name bit 0x20 plus 0x180.
            if ((dirtyFlags & 0x1a0L) != 0L) {
                ObservableField<String> companyName;
                if (form != null) {
                    companyName = form.getOrganizationName();
                } else {
                    companyName = null;
                }
                // The company name uses slot 5, so its dirty bit is 0x20.
                updateRegistration(5, companyName);
                if (companyName != null) {
                    companyNameText = companyName.get();
                } else {
                    companyNameText = null;
                }
            } else {
                companyNameText = null;
            }
        } else {
            // No bit in 0x1ff is set, and every write mask below lies within 0x1ff, so none of
            // these nulls is written to a view.
            companyNameText = null;
            websiteText = null;
            addressText = null;
            nameError = null;
            nameText = null;
            nameValidator = null;
            emailText = null;
            phoneText = null;
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            // TextViewBindingAdapter.setText skips the write when the text already matches. Text
            // echoed back through an inverse listener therefore does not reset the input.
            TextViewBindingAdapter.setText(this.addressInput, addressText);
        }
        // the text watchers are attached only on a full rebind
        if ((dirtyFlags & 0x100L) != 0L) {
            // The last argument is the attribute-changed callback, which the library calls from
            // the watcher's onTextChanged, sending each edit to the matching listener above.
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, addressListener);
            TextViewBindingAdapter.setTextWatcher(this.companyNameInput, null, null, null, companyNameListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailListener);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneListener);
            TextViewBindingAdapter.setTextWatcher(this.websiteInput, null, null, null, websiteListener);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            TextViewBindingAdapter.setText(this.companyNameInput, companyNameText);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, emailText);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            TextViewBindingAdapter.setText(this.nameInput, nameText);
        }
        // Masked by 0x180 only. The validator object comes from the form itself, so it changes
        // only with a new form or a full rebind, not when its text or error changes.
        if ((dirtyFlags & 0x180L) != 0L) {
            BindingAdapters.Companion.setValidator(this.nameInput, nameValidator);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, phoneText);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            TextViewBindingAdapter.setText(this.websiteInput, websiteText);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            // The error text goes on the TextInputLayout wrapping the name input, and a null error
            // clears it.
            this.nameLayout.setError(nameError);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x100 before the
     * first pass.
     */
    public long mDirtyFlags = -1L;
}
