/*
 * Binds an ItemState to a three-input form. Amount and detail text are kept in sync both ways,
 * while the date input is only filled from the model. Slots 0 to 2 observe the model's id, name
 * and amount fields. Their changes, a new model and invalidateAll set dirty bits 0x1 to 0x10.
 * executeBindings takes the bits, re-reads the matching fields and updates only the affected
 * inputs, and on a full rebind it attaches the two text watchers that write typing back into the
 * model.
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

import app.viewmodel.ItemState;
import com.zenladex.invoice.R;

@SuppressWarnings("unchecked")
public class TransactionFormBinding extends BaseTransactionFormBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills 8 entries: 0 is the root, 1 to 3 are the tagged inputs, and 4 to 7 are
        // the id-only layouts and the delete icon.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_layout_date, 4);
        sViewsWithIds.put(R.id.input_layout_note, 5);
        sViewsWithIds.put(R.id.input_layout_amount, 6);
        sViewsWithIds.put(R.id.image_view_delete, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout containerRoot;
    // Inverse Binding Event Handlers
    public InverseBindingListener onAmountTextChange = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Runs on each edit of inputAmount and stores the text in the model's amount field.
            // With no model or a null field, the edit is dropped.
            java.lang.String inputAmountGetBinding = TextViewBindingAdapter.getTextString(inputAmount);
            // localize variables for thread safety
            ItemState viewModel = mViewModel;
            if (viewModel != null) {
                // read viewModel.amount
                ObservableField<String> viewModelAmount = viewModel.getAmount();
                if (viewModelAmount != null) {
                    // This set fires slot 2 (0x4). For example, typing into inputAmount rebinds
                    // only inputAmount, because 0x4 matches 0x1c but not 0x19 or 0x1a.
                    viewModelAmount.set(inputAmountGetBinding);
                }
            }
        }
    };
    public InverseBindingListener onNoteTextChange = new InverseBindingListener() {

        @Override
        public void onChange() {
            // inputDetail writes to getName(), the same field executeBindings reads back into
            // inputDetail through slot 1.
            java.lang.String inputDetailGetBinding = TextViewBindingAdapter.getTextString(inputDetail);
            // localize variables for thread safety
            ItemState viewModel = mViewModel;
            if (viewModel != null) {
                // read viewModel.name
                ObservableField<String> viewModelNote = viewModel.getName();
                if (viewModelNote != null) {
                    viewModelNote.set(inputDetailGetBinding);
                }
            }
        }
    };

    public TransactionFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the array mapBindings returns.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    // the views are mapped before the superclass constructor receives them
    private TransactionFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots. bindings[3], [1] and [2] become inputAmount, inputDate and
        // inputDetail, followed by the delete icon and the amount, date and note layouts, in the
        // order BaseTransactionFormBinding's constructor takes them.
        super(bindingComponent, root, 3
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        );
        // Clears the tags that mapBindings used to locate the three inputs.
        this.inputAmount.setTag(null);
        this.inputDate.setTag(null);
        this.inputDetail.setTag(null);
        this.containerRoot = (android.widget.LinearLayout) bindings[0];
        this.containerRoot.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is set before the full-rebind bit 0x10 schedules the
        // first pass. It also replaces the all-ones initial flags.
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
            // 0x10 matches all three field masks and is the only bit that attaches the text
            // watchers.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is getId(), shown in inputDate; slot 1 is getName(); slot 2 is getAmount(). Other
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDate(fieldId);
            case 1 :
                return onChangeViewModelNote(fieldId);
            case 2 :
                return onChangeViewModelAmount(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelDate(int fieldId) {
        switch (fieldId) {
            // Only whole-value changes (BR._all) mark the slot; other field ids leave the inputs
            // as they are.
            case 0 /* BR._all */: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelNote(int fieldId) {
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
    public final boolean onChangeViewModelAmount(int fieldId) {
        switch (fieldId) {
            case 0 /* BR._all */: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the only accepted variable. Other ids return false.
        if (7 == variableId) {
            setViewModel((ItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ItemState ViewModel) {
        // The new model's fields replace the old registrations on the next pass. With a null
        // model, each slot is registered to null and every input receives a null value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every field mask, so all three inputs are refreshed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. Bits set during the pass start another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemState viewModel = mViewModel;
        ObservableField<String> viewModelDate = null;
        ObservableField<String> viewModelNote = null;
        ObservableField<String> viewModelAmount = null;
        java.lang.String viewModelDateGet = null;
        java.lang.String viewModelNoteGet = null;
        java.lang.String viewModelAmountGetGet = null;

        // 0x1f covers all five bits. With none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


                // Slot 0 reads getId(), and its string is what setDateTime receives for inputDate
                // below.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.id
                            viewModelDate = viewModel.getId();
                        }
                        // Registering null drops the previous model's listener for this slot.
                        updateRegistration(0, viewModelDate);


                        if (viewModelDate != null) {
                            // read viewModel.id.get()
                            viewModelDateGet = viewModelDate.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelNote = viewModel.getName();
                        }
                        updateRegistration(1, viewModelNote);


                        if (viewModelNote != null) {
                            // read viewModel.name.get()
                            viewModelNoteGet = viewModelNote.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.amount
                            viewModelAmount = viewModel.getAmount();
                        }
                        updateRegistration(2, viewModelAmount);


                        if (viewModelAmount != null) {
                            // read viewModel.amount.get()
                            viewModelAmountGetGet = viewModelAmount.get();
                        }
                }
        }
        // The amount string goes to inputAmount through the plain text adapter.
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.inputAmount, viewModelAmountGetGet);
        }
        // Watchers are attached once per full rebind and read mViewModel when fired, so
        // setViewModel needs no new watcher. inputDate gets none, so edits there never reach the
        // model.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.inputAmount, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, onAmountTextChange);
            TextViewBindingAdapter.setTextWatcher(this.inputDetail, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, onNoteTextChange);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // inputDate is filled through BindingAdapters.Companion.setDateTime rather than
            // setText.
            app.invoice.managers.BindingAdapters.Companion.setDateTime(this.inputDate, viewModelDateGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The name string goes to inputDetail, closing the loop with onNoteTextChange.
            TextViewBindingAdapter.setText(this.inputDetail, viewModelNoteGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
