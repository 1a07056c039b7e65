/*
 * Binds an ExtrasViewModel's label and value fields to the keyText and valueInput views. Model
 * changes are pushed into the text, and typing is written back into the fields. Slots 0 and 1 feed
 * onFieldChange, while setSearchModel and invalidateAll mark the broader bits. executeBindings
 * takes the flags and updates only the view whose mask matches.
 */
package app.invoice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.ExtrasViewModel;
import com.zenladex.invoice.R;

/**
 * Binds an ExtrasViewModel to two text fields in both directions. Bit 0x1 is slot 0, 0x2 is slot 1,
 * 0x4 is a new model and 0x8 is a full rebind.
 */
@SuppressWarnings("unchecked")
public class KeyValueEditBinding extends SearchFieldBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. layout_key_value and btn_edit are found by id at indices 3 and 4 of
        // the 5-slot array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_key_value, 3);
        sViewsWithIds.put(R.id.btn_edit, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout containerRoot;
    // Inverse Binding Event Handlers
    public InverseBindingListener onValueTextChange = new InverseBindingListener() {

        @Override
        public void onChange() {
            // User edits in valueInput go to value. With no model set, the edit is dropped.
            java.lang.String valueInputGetBinding = TextViewBindingAdapter.getTextString(valueInput);
            // localize variables for thread safety
            ExtrasViewModel viewModel = mViewModel;
            // Reading mViewModel once into a local means the null check and the write below act on
            // the same model.
            if (viewModel != null) {
                // read viewModel.value
                ObservableField<String> viewModelValue = viewModel.value;
                if (viewModelValue != null) {
                    // This set fires slot 1, which sets 0x2. The rebind writes the same text back
                    // into valueInput, and keyText is untouched because 0x2 is outside its mask
                    // 0xd.
                    viewModelValue.set(valueInputGetBinding);
                }
            }
        }
    };
    public InverseBindingListener onKeyTextChange = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Edits in keyText go to label.
            java.lang.String keyTextGetBinding = TextViewBindingAdapter.getTextString(keyText);
            // localize variables for thread safety
            ExtrasViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // read viewModel.label
                ObservableField<String> viewModelLabel = viewModel.label;
                if (viewModelLabel != null) {
                    // Mirror of the value path: this fires slot 0 (0x1). Only keyText is rebound,
                    // since 0x1 is outside valueInput's mask 0xe.
                    viewModelLabel.set(keyTextGetBinding);
                }
            }
        }
    };

    public KeyValueEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 5 entries: index 0 is the root, 1 and 2 are the tagged text views,
        // and 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // the views are mapped before the superclass constructor receives them
    private KeyValueEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, for label and value. The four mapped views go to the superclass,
        // which exposes them as fields such as keyText and valueInput.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.valueInput.setTag(null);
        this.containerRoot = (android.widget.LinearLayout) bindings[0];
        this.containerRoot.setTag(null);
        this.keyText.setTag(null);
        setRootTag(root);
        // Runs after containerRoot is assigned and sets the full-rebind bit, so the first pass
        // attaches both text watchers.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 matches both field masks, so a full rebind re-reads label and value as well as
            // reattaching the watchers.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is label and slot 1 is value, as registered in executeBindings. Other slots
        // return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabel(fieldId);
            case 1 :
                return onChangeViewModelValue(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLabel(int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (BR._all) marks the slot dirty; any other field id is
            // ignored.
            case 0 /* BR._all */: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelValue(int fieldId) {
        switch (fieldId) {
            case 0 /* BR._all */: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the only variable accepted. The cast fails for a non-null object of another
        // type, and other ids return false.
        if (7 == variableId) {
            setSearchModel((ExtrasViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchModel(@Nullable ExtrasViewModel SearchModel) {
        // The new model's fields replace the old registrations on the next pass. With a null
        // model, both views receive null text.
        this.mViewModel = SearchModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        // Schedules the pass instead of running it now, after telling listeners that variable 7
        // changed.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so bits set during the pass wait for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExtrasViewModel viewModel = mViewModel;
        ObservableField<String> viewModelValue = null;
        ObservableField<String> viewModelLabel = null;
        java.lang.String viewModelValueGetGet = null;
        java.lang.String viewModelLabelGetGet = null;

        // 0xf covers all four bits. With none set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is label's bit 0x1 plus the new-model and full-rebind bits.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.label
                            viewModelLabel = viewModel.label;
                        }
                        // Called even with a null field, so the previous label's listener is
                        // removed.
                        updateRegistration(0, viewModelLabel);


                        if (viewModelLabel != null) {
                            // read viewModel.label.get()
                            viewModelLabelGetGet = viewModelLabel.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.value
                            viewModelValue = viewModel.value;
                        }
                        updateRegistration(1, viewModelValue);


                        if (viewModelValue != null) {
                            // read viewModel.value.get()
                            viewModelValueGetGet = viewModelValue.get();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.valueInput, viewModelValueGetGet);
        }
        // Watchers are attached only on a full rebind. They read mViewModel when they fire, so a
        // new model needs no new watcher.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.valueInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, onValueTextChange);
            TextViewBindingAdapter.setTextWatcher(this.keyText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, onKeyTextChange);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.keyText, viewModelLabelGetGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
