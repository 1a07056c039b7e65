/*
 * Keeps the company-details form and an edit view model in sync in both directions. From model to
 * view, observable-field notifications arrive through onFieldChange, and each handler sets one
 * dirty bit. executeBindings later reads only the fields whose bits, or the view-model or
 * full-rebind bits, are set, and writes them into the inputs. From view to model, text watchers
 * installed on the first full bind call the inverse listeners, which copy typed text back into the
 * matching observable. Every dirty-bit access is synchronized on the binding, so a notification
 * that lands during a bind pass is not lost.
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
import app.viewmodel.OrganizationEditViewModel;

public class CompanyInfoBindingImpl extends CompanyInfoBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 8 to 21 are found by id; slots 0 to 7
     * are the root and the seven views that carry bound expressions.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Inverse Binding Event Handlers
    public InverseBindingListener addressandroidTextAttrChanged = new InverseBindingListener() {
        // Runs from the text watcher on addressEdit after each edit and stores the current text in
        // the view model's address field. It does nothing when the model or the field is null. The
        // set then notifies back, which sets bit 1 and schedules a bind that writes the same text;
        // setText skips that write because the content is unchanged.
        @Override
        public void onChange() {
            // Inverse of viewModel.address
            String callbackArg_0 = TextViewBindingAdapter.getTextString(CompanyInfoBindingImpl.this.addressEdit);
            // The model is read at call time, so after setViewModel the same watcher writes to the
            // new model.
            OrganizationEditViewModel viewModel = CompanyInfoBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelAddress = viewModel.getAddress();
                if (viewModelAddress != null) {
                    viewModelAddress.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Works like the address listener but goes one level deeper, through the organization-name
     * validator to its inputObservable. A null at any of the three steps drops the edit.
     */
    public InverseBindingListener organizationNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.organizationName.inputObservable
            String callbackArg_0 = TextViewBindingAdapter.getTextString(CompanyInfoBindingImpl.this.organizationNameEdit);
            OrganizationEditViewModel viewModel = CompanyInfoBindingImpl.this.viewModel;
            if (viewModel != null) {
                InputValidator viewModelOrganizationName = viewModel.getOrganizationName();
                if (viewModelOrganizationName != null) {
                    ObservableField<String> viewModelOrganizationNameInputObservable = viewModelOrganizationName.inputObservable;
                    if (viewModelOrganizationNameInputObservable != null) {
                        viewModelOrganizationNameInputObservable.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Copies emailEdit's text into the model's email field; the notification that follows sets bit
     * 3.
     */
    public InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            String callbackArg_0 = TextViewBindingAdapter.getTextString(CompanyInfoBindingImpl.this.emailEdit);
            OrganizationEditViewModel viewModel = CompanyInfoBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    viewModelEmail.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies nameEdit's text into the model's name field; the notification that follows sets bit
     * 4.
     */
    public InverseBindingListener nameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name
            String callbackArg_0 = TextViewBindingAdapter.getTextString(CompanyInfoBindingImpl.this.nameEdit);
            OrganizationEditViewModel viewModel = CompanyInfoBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelName = viewModel.getName();
                if (viewModelName != null) {
                    viewModelName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies phoneEdit's text into the field returned by getPhoneNumber; the notification that
     * follows sets bit 5.
     */
    public InverseBindingListener phoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber
            String callbackArg_0 = TextViewBindingAdapter.getTextString(CompanyInfoBindingImpl.this.phoneEdit);
            OrganizationEditViewModel viewModel = CompanyInfoBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPhone = viewModel.getPhoneNumber();
                if (viewModelPhone != null) {
                    viewModelPhone.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies websiteEdit's text into the model's website field; the notification that follows sets
     * bit 0.
     */
    public InverseBindingListener websiteandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.website
            String callbackArg_0 = TextViewBindingAdapter.getTextString(CompanyInfoBindingImpl.this.websiteEdit);
            OrganizationEditViewModel viewModel = CompanyInfoBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelWebsite = viewModel.getWebsite();
                if (viewModelWebsite != null) {
                    viewModelWebsite.set(callbackArg_0);
                }
            }
        }
    };
    // Bits 0-6: observed fields, bit 7: view model, bit 8: rebind everything
    public long mDirtyFlags = -1L;
    /**
     * The root view from slot 0, which the parent class does not store.
     */
    public final RelativeLayout rootLayout;

    static {
        // These slot numbers must match the casts in the private constructor: for example, slot 9
        // is cast to the ad view and slot 14 to the address input layout.
        sViewsWithIds.put(R.id.layout_ad, 8);
        sViewsWithIds.put(R.id.ad_view, 9);
        sViewsWithIds.put(R.id.scroll_view, 10);
        sViewsWithIds.put(R.id.layout_logo, 11);
        sViewsWithIds.put(R.id.image_view_logo, 12);
        sViewsWithIds.put(R.id.input_layout_name, 13);
        sViewsWithIds.put(R.id.input_layout_address, 14);
        sViewsWithIds.put(R.id.input_layout_phone_number, 15);
        sViewsWithIds.put(R.id.input_layout_email, 16);
        sViewsWithIds.put(R.id.input_layout_website, 17);
        sViewsWithIds.put(R.id.text_view_signature, 18);
        sViewsWithIds.put(R.id.image_view_signature, 19);
        sViewsWithIds.put(R.id.layout_extras, 20);
        sViewsWithIds.put(R.id.text_view_add_extra, 21);
    }

    /**
     * Maps the inflated tree into a 22-slot array, one slot per view the layout names, then passes
     * that array to the private constructor.
     */
    public CompanyInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private CompanyInfoBindingImpl(DataBindingComponent bindingComponent, View root,
                 Object[] bindings) {
        // Seven observable fields are tracked, matching local ids 0 to 6 in updateRegistration and
        // onFieldChange. The casts follow the parent constructor's parameter order, not slot
        // order; for example, slot 4 goes to addressEdit and slot 2 to organizationNameEdit.
        super(bindingComponent, root, 7
            , (AdView) bindings[9]
            , (TextInputEditText) bindings[4]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[6]
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[7]
            , (ImageView) bindings[12]
            , (ImageView) bindings[19]
            , (TextInputLayout) bindings[14]
            , (TextInputLayout) bindings[1]
            , (TextInputLayout) bindings[16]
            , (TextInputLayout) bindings[13]
            , (TextInputLayout) bindings[15]
            , (TextInputLayout) bindings[17]
            , (FrameLayout) bindings[8]
            , (LinearLayout) bindings[20]
            , (FrameLayout) bindings[11]
            , (ScrollView) bindings[10]
            , (TextView) bindings[21]
            , (TextView) bindings[18]
            );
        // Resets the tags the binding lookup left on these views.
        this.addressEdit.setTag(null);
        this.organizationNameEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.nameEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.websiteEdit.setTag(null);
        this.organizationNameLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root, so the library's lookup of an existing binding for
        // this view finds it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets only the full-rebind bit, replacing the initial -1, so the first pass binds every
        // value and installs the six text watchers.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Id 8 is the view-model variable. Any other id returns false, which tells the caller
            // this layout has no such variable.
            switch(variableId) {
                case 8 :
                    setViewModel((OrganizationEditViewModel) variable);
            break;
                default:
                    return false;
            }
            return true;
    }

    /**
     * Field id 0 means the whole observable changed, which is what a field's set reports. Any
     * other id is ignored and returns false, so no rebind is requested.
     */
    public final boolean onChangeAddress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 3 (0x8), which selects the email read block and the email setText.
     */
    public final boolean onChangeEmail(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 4 (0x10), which selects the name read block and the name setText.
     */
    public final boolean onChangeName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the full-rebind bit that invalidateAll leaves
        // before the first pass.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x100 bit already selects the work of every
                // other bit.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Sets bit 5 (0x20), which selects the phone read block and the phone setText.
     */
    public final boolean onChangePhone(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0 (0x1), which selects the website read block and the website setText.
     */
    public final boolean onChangeWebsite(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(OrganizationEditViewModel viewModel) {
        // The field is assigned before the bit is set, so a pass that sees bit 7 also sees the new
        // model.
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 7 makes every block in executeBindings re-read its field from the new model and
            // move its listener registration off the old model's fields.
            mDirtyFlags |= 0x80L;
        }
        // Tells listeners on this binding that variable 8 changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A notification that arrives during
            // the pass sets a fresh bit and schedules another pass instead of being wiped at the
            // end.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OrganizationEditViewModel viewModel = this.viewModel;
        String viewModelWebsiteGet;
        String viewModelAddressGet;
        String viewModelEmailGet;
        String viewModelNameGet;
        String viewModelPhoneGet;
        InputValidator viewModelOrganizationName;
        String viewModelOrganizationNameErrorGet;
        String viewModelOrganizationNameInputGet;

        // 0x1ff covers bits 0 to 8, so this branch is skipped only when nothing is dirty. Every
        // local then stays null, and each write below is also skipped by its own mask.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // 0x181 is bit 0 (website), bit 7 (model) or bit 8 (all). For example, when only the
            // website field changed, dirtyFlags is 0x1, so only this block and the website setText
            // at the end run.
            if ((dirtyFlags & 0x181L) != 0L) {
                ObservableField website;
                if (viewModel != null) {
                    website = viewModel.getWebsite();
                } else {
                    website = null;
                }
                // Moves the listener for local id 0 to the current website field. With a null
                // field, the old registration is dropped and nothing is observed.
                updateRegistration(0, website);
                if (website != null) {
                    viewModelWebsiteGet = (String) website.get();
                } else {
                    viewModelWebsiteGet = null;
                }
            } else {
                viewModelWebsiteGet = null;
            }
            // 0x182 is bit 1 (address), bit 7 or bit 8.
            if ((dirtyFlags & 0x182L) != 0L) {
                ObservableField address;
                if (viewModel != null) {
                    address = viewModel.getAddress();
                } else {
                    address = null;
                }
                updateRegistration(1, address);
                if (address != null) {
                    viewModelAddressGet = (String) address.get();
                } else {
                    viewModelAddressGet = null;
                }
            } else {
                viewModelAddressGet = null;
            }
            // 0x188 is bit 3 (email), bit 7 or bit 8.
            if ((dirtyFlags & 0x188L) != 0L) {
                ObservableField email;
                if (viewModel != null) {
                    email = viewModel.getEmail();
                } else {
                    email = null;
                }
                updateRegistration(3, email);
                if (email != null) {
                    viewModelEmailGet = (String) email.get();
                } else {
                    viewModelEmailGet = null;
                }
            } else {
                viewModelEmailGet = null;
            }
            // 0x190 is bit 4 (name), bit 7 or bit 8.
            if ((dirtyFlags & 0x190L) != 0L) {
                ObservableField name;
                if (viewModel != null) {
                    name = viewModel.getName();
                } else {
                    name = null;
                }
                updateRegistration(4, name);
                if (name != null) {
                    viewModelNameGet = (String) name.get();
                } else {
                    viewModelNameGet = null;
                }
            } else {
                viewModelNameGet = null;
            }
            // 0x1a0 is bit 5 (phone), bit 7 or bit 8.
            if ((dirtyFlags & 0x1a0L) != 0L) {
                ObservableField phone;
                if (viewModel != null) {
                    phone = viewModel.getPhoneNumber();
                } else {
                    phone = null;
                }
                updateRegistration(5, phone);
                if (phone != null) {
                    viewModelPhoneGet = (String) phone.get();
                } else {
                    viewModelPhoneGet = null;
                }
            } else {
                viewModelPhoneGet = null;
            }
            // 0x1c4 is bit 2, 6, 7 or 8. The validator is fetched when either of its two
            // observables changed or the model was replaced, and each sub-block below then narrows
            // to its own bits.
            if ((dirtyFlags & 0x1c4L) != 0L) {
                if (viewModel != null) {
                    viewModelOrganizationName = viewModel.getOrganizationName();
                } else {
                    viewModelOrganizationName = null;
                }
                if ((dirtyFlags & 0x184L) != 0L) {
                    ObservableField errorObservable;
                    if (viewModelOrganizationName != null) {
                        errorObservable = viewModelOrganizationName.errorObservable;
                    } else {
                        errorObservable = null;
                    }
                    // The error text is observed as local id 2 and feeds the input layout's error
                    // at the end of the pass.
                    updateRegistration(2, errorObservable);
                    if (errorObservable != null) {
                        viewModelOrganizationNameErrorGet = (String) errorObservable.get();
                    } else {
                        viewModelOrganizationNameErrorGet = null;
                    }
                } else {
                    viewModelOrganizationNameErrorGet = null;
                }
                if ((dirtyFlags & 0x1c0L) != 0L) {
                    ObservableField inputObservable;
                    if (viewModelOrganizationName != null) {
                        inputObservable = viewModelOrganizationName.inputObservable;
                    } else {
                        inputObservable = null;
                    }
                    // The typed organization name is observed as local id 6; the inverse listener
                    // writes to this same field.
                    updateRegistration(6, inputObservable);
                    if (inputObservable != null) {
                        viewModelOrganizationNameInputGet = (String) inputObservable.get();
                    } else {
                        viewModelOrganizationNameInputGet = null;
                    }
                } else {
                    viewModelOrganizationNameInputGet = null;
                }
            } else {
                viewModelOrganizationName = null;
                viewModelOrganizationNameErrorGet = null;
                viewModelOrganizationNameInputGet = null;
            }
        } else {
            viewModelOrganizationName = null;
            viewModelWebsiteGet = null;
            viewModelAddressGet = null;
            viewModelEmailGet = null;
            viewModelPhoneGet = null;
            viewModelOrganizationNameErrorGet = null;
            viewModelOrganizationNameInputGet = null;
            viewModelNameGet = null;
        }
        // Writes only when bit 1, 7 or 8 is set. TextViewBindingAdapter.setText returns without
        // touching the view when the text is unchanged, which stops an edit from being echoed back
        // into the field and moving the cursor.
        if ((dirtyFlags & 0x182L) != 0L) {
            TextViewBindingAdapter.setText(this.addressEdit, viewModelAddressGet);
        }
        // The listeners are fixed fields of this binding, so the watchers are installed once, on a
        // full rebind, and not on every model change.
        if ((dirtyFlags & 0x100L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.addressEdit, null, null, null, addressandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.organizationNameEdit, null, null, null, organizationNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, emailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.websiteEdit, null, null, null, websiteandroidTextAttrChanged);
        }
        // 0x1c0 is bit 6, 7 or 8; an error change alone (bit 2) leaves the typed text alone.
        if ((dirtyFlags & 0x1c0L) != 0L) {
            TextViewBindingAdapter.setText(this.organizationNameEdit, viewModelOrganizationNameInputGet);
        }
        // 0x180 means the validator reaches the shared adapter only when the model is replaced or
        // on a full rebind, not when its text or error changes.
        if ((dirtyFlags & 0x180L) != 0L) {
            BindingAdapters.Companion.setValidator(this.organizationNameEdit, viewModelOrganizationName);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            TextViewBindingAdapter.setText(this.emailEdit, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            TextViewBindingAdapter.setText(this.nameEdit, viewModelNameGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            TextViewBindingAdapter.setText(this.websiteEdit, viewModelWebsiteGet);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            // A null error text, as when the model or validator is null, clears the error shown on
            // the input layout.
            this.organizationNameLayout.setError(viewModelOrganizationNameErrorGet);
        }
    }

    /**
     * Sets bit 2 (0x4), which refreshes only the organization-name error.
     */
    public final boolean onChangeOrganizationNameError(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 6 (0x40), which refreshes only the organization-name text.
     */
    public final boolean onChangeOrganizationNameInput(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local id passed to updateRegistration: 0 website, 1 address, 2
        // organization-name error, 3 email, 4 name, 5 phone, 6 organization-name input. The
        // returned flag tells the caller whether to schedule a rebind.
        switch (localFieldId) {
            case 0 : {
                return onChangeWebsite(fieldId);
            }
            case 1 : {
                return onChangeAddress(fieldId);
            }
            case 2 : {
                return onChangeOrganizationNameError(fieldId);
            }
            case 3 : {
                return onChangeEmail(fieldId);
            }
            case 4 : {
                return onChangeName(fieldId);
            }
            case 5 : {
                return onChangePhone(fieldId);
            }
            case 6 : {
                return onChangeOrganizationNameInput(fieldId);
            }
            default:
                return false;
        }
    }
}
