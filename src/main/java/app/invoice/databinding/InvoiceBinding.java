/*
 * Binds a ReportViewModel to the report screen: three totals, two day-filter spinners kept in sync
 * both ways, and an included list layout whose list, empty and progress states follow the model.
 * Each observable the model exposes is registered in a numbered slot, and a change in slot n sets
 * dirty bit 1<<n. setSpinnerModel sets 0x100 and invalidateAll sets 0x200. executeBindings takes
 * and clears the bits, re-reads only the fields whose mask matches, pushes them to the views and
 * then runs the included binding. Spinner selections flow back into the model through two inverse
 * listeners attached on a full rebind.
 */
package app.invoice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.viewmodel.ReportViewModel;
import com.zenladex.invoice.R;

@SuppressWarnings("unchecked")
public class InvoiceBinding extends SpinnerFormBinding  {

    /**
     * Tells mapBindings that the view at index 1 contains one included content_recycler layout,
     * whose binding is stored at index 7 of the 9-slot array.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(
                1,
                new String[] {"content_recycler"},
                new int[] {7},
                new int[] {R.layout.content_recycler});
        // Views found by id rather than by binding tag. btn_generate_invoice lands at index 8,
        // which the constructor hands to the superclass as a Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_generate_invoice, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout topItemLayout;
    /**
     * Binding of the included layout. This class forwards invalidation, pending checks, the
     * lifecycle owner and execution to it by hand.
     */
    @Nullable
    public final app.invoice.databinding.ListLoadingBinding contentRecycler;
    @NonNull
    public final android.widget.TextView earnedText;
    @NonNull
    public final android.widget.TextView receivedText;
    @NonNull
    public final android.widget.TextView pendingText;
    // Inverse Binding Event Handlers
    public InverseBindingListener revenueSpinnerListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Called when the user picks a revenue filter. The position is written with
            // LiveData.setValue, which LiveData only allows on the main thread.
            int selectedItemPosition = revenueSpinner.getSelectedItemPosition();
            // localize variables for thread safety
            ReportViewModel viewModel = mViewModel;
            // With a null model or a null LiveData, the selection is dropped and nothing keeps it
            // for later.
            if (viewModel != null) {
                // read viewModel.revenueSelectedDayFilter
                MutableLiveData<Integer> viewModelRevenueSelectedDayFilter = viewModel.getRevenueSelectedDayFilter();
                if (viewModelRevenueSelectedDayFilter != null) {
                    // This write fires the slot 3 observer, which sets dirty bit 0x8 and rebinds
                    // revenueSpinner to the same position.
                    viewModelRevenueSelectedDayFilter.setValue(selectedItemPosition);
                }
            }
        }
    };
    /**
     * Same round trip for topItemSpinner, except the target is an ObservableField written with
     * set. The change comes back through slot 2 as dirty bit 0x4.
     */
    public InverseBindingListener topItemSpinnerListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            int selectedItemPosition = topItemSpinner.getSelectedItemPosition();
            // localize variables for thread safety
            ReportViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // read viewModel.topItemSelectedDayFilter
                ObservableField<Integer> viewModelTopItemSelectedDayFilter = viewModel.getTopItemSelectedDayFilter();
                if (viewModelTopItemSelectedDayFilter != null) {
                    viewModelTopItemSelectedDayFilter.set(selectedItemPosition);
                }
            }
        }
    };

    /**
     * mapBindings walks root once and returns a 9-entry array laid out by sIncludes and
     * sViewsWithIds, which the private constructor unpacks.
     */
    public InvoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    // the views are mapped before the superclass constructor receives them
    private InvoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 8 reserves slots 0 to 7 for the observables registered in
        // executeBindings. bindings[8] is the button, and bindings[3] and bindings[2] are the
        // spinners the superclass keeps as revenueSpinner and topItemSpinner.
        super(bindingComponent, root, 8
                , (android.widget.Button) bindings[8]
                , (android.widget.Spinner) bindings[3]
                , (android.widget.Spinner) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view; the same is done for
        // each tagged view below.
        this.rootLayout.setTag(null);
        this.topItemLayout = (android.widget.LinearLayout) bindings[1];
        this.topItemLayout.setTag(null);
        this.contentRecycler = (app.invoice.databinding.ListLoadingBinding) bindings[7];
        // Links the included binding to this one as its container.
        setContainedBinding(this.contentRecycler);
        this.earnedText = (android.widget.TextView) bindings[4];
        this.earnedText.setTag(null);
        this.receivedText = (android.widget.TextView) bindings[5];
        this.receivedText.setTag(null);
        this.pendingText = (android.widget.TextView) bindings[6];
        this.pendingText.setTag(null);
        this.revenueSpinner.setTag(null);
        this.topItemSpinner.setTag(null);
        // Marks root with this binding so the binding can be looked up again from the root view.
        setRootTag(root);
        // Runs last, after every view field is assigned, because it sets the full-rebind bit 0x200
        // and schedules the first executeBindings that reads those fields. Field initializers have
        // run by now, so this also replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that every writer of mDirtyFlags takes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding counts as pending too, since executeBindings ends by running it.
        if (contentRecycler.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them. 0x200 alone matches every mask in
            // executeBindings, so all fields are re-read and both spinner listeners are attached
            // again.
            mDirtyFlags = 0x200L;
        }
        // The included binding is invalidated as well, so its views are rebound in the same pass.
        contentRecycler.invalidateAll();
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is what the slot 3 LiveData registration observes through. It is also passed
        // on so the included binding uses the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        contentRecycler.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and each slot maps to one dirty
        // bit from 0x1 to 0x80. Unknown slots return false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSpinnerModelTotalReceived(fieldId);
            case 1 :
                return onChangeSpinnerModelTotalEarnings(fieldId);
            case 2 :
                return onChangeSpinnerModelTopItemSelectedDayFilter(fieldId);
            case 3 :
                return onChangeSpinnerModelRevenueSelectedDayFilter(fieldId);
            case 4 :
                return onChangeSpinnerModelTopItemShowData(fieldId);
            case 5 :
                return onChangeSpinnerModelTopItemShowError(fieldId);
            case 6 :
                return onChangeSpinnerModelTopItemShowProgress(fieldId);
            case 7 :
                return onChangeSpinnerModelTotalPending(fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler reacts only to field id 0 (BR._all), a whole-value change, by setting
     * its slot's bit and returning true so a rebind is requested. Any other field id returns false
     * and leaves the views as they are.
     */
    public final boolean onChangeSpinnerModelTotalReceived(int fieldId) {
        switch (fieldId) {
            case 0 /* BR._all */: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeSpinnerModelTotalEarnings(int fieldId) {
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
    public final boolean onChangeSpinnerModelTopItemSelectedDayFilter(int fieldId) {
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
    /**
     * Reached through the LiveData registration of slot 3 rather than an Observable callback, but
     * it follows the same field-id-0 rule.
     */
    public final boolean onChangeSpinnerModelRevenueSelectedDayFilter(int fieldId) {
        switch (fieldId) {
            case 0 /* BR._all */: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeSpinnerModelTopItemShowData(int fieldId) {
        switch (fieldId) {
            case 0 /* BR._all */: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeSpinnerModelTopItemShowError(int fieldId) {
        switch (fieldId) {
            case 0 /* BR._all */: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeSpinnerModelTopItemShowProgress(int fieldId) {
        switch (fieldId) {
            case 0 /* BR._all */: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeSpinnerModelTotalPending(int fieldId) {
        switch (fieldId) {
            case 0 /* BR._all */: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 8 is the only one this layout takes, and it goes through setSpinnerModel.
        // The cast throws ClassCastException for a non-null object of another type, and other ids
        // return false.
        boolean variableSet = true;
        if (8 == variableId) {
            setSpinnerModel((ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpinnerModel(@Nullable ReportViewModel SpinnerModel) {
        // The previous model's observables stay registered until the next executeBindings. There,
        // each updateRegistration call moves its slot to the new model's object, or to null.
        this.mViewModel = SpinnerModel;
        synchronized(this) {
            // 0x100 is part of every per-field mask, so the next pass re-reads all eight fields.
            mDirtyFlags |= 0x100L;
        }
        // Tells listeners of this binding that variable 8 changed.
        notifyPropertyChanged(8);
        // Schedules executeBindings instead of running it now, so several changes made before the
        // next pass are applied together.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. Changes that arrive while views are being
        // updated set fresh bits and get their own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportViewModel spinnerModel = mViewModel;
        // Defaults used when the model or a field is null: totals become 0.0, spinner positions 0,
        // and the list, empty and progress flags false.
        double spinnerModelTotalReceivedValue = 0.0;
        double spinnerModelTotalEarningsValue = 0.0;
        double spinnerModelTotalPendingValue = 0.0;
        int spinnerModelTopItemSelectedDayFilterGetValueIntegerUnboxIntegerSafe = 0;
        int spinnerModelRevenueSelectedDayFilterGetValueIntegerUnboxIntegerSafe = 0;
        boolean spinnerModelTopItemShowDataGet = false;
        boolean spinnerModelTopItemShowErrorGet = false;
        boolean spinnerModelTopItemShowProgressGet = false;
        ObservableField<Double> spinnerModelTotalReceived = null;
        ObservableField<Double> spinnerModelTotalEarnings = null;
        ObservableField<Integer> spinnerModelTopItemSelectedDayFilter = null;
        LiveData<Integer> spinnerModelRevenueSelectedDayFilter = null;
        ObservableBoolean spinnerModelTopItemShowData = null;
        ObservableBoolean spinnerModelTopItemShowError = null;
        ObservableBoolean spinnerModelTopItemShowProgress = null;
        ObservableField<Double> spinnerModelTotalPending = null;

        // 0x3ff covers all ten bits, so a pass with no dirty bits skips reading the model.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask is one field bit plus 0x100 (new model) and 0x200 (full rebind). For
            // example, when totalEarnings changes, slot 1 sets 0x2, only 0x302 matches here and
            // below, and only earnedText is reformatted.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (spinnerModel != null) {
                        // read spinnerModel.totalReceived
                        spinnerModelTotalReceived = spinnerModel.getTotalReceived();
                    }
                    // Registering even a null field clears the slot's old listener, so an
                    // observable from a previous model stops triggering rebinds.
                    updateRegistration(0, spinnerModelTotalReceived);


                // read ViewDataBinding.safeUnbox(spinnerModel.totalReceived.get())
                spinnerModelTotalReceivedValue = ViewDataBinding.safeUnbox(spinnerModelTotalReceived != null ? spinnerModelTotalReceived.get() : null);
            }
            if ((dirtyFlags & 0x302L) != 0) {


                    if (spinnerModel != null) {
                        // read spinnerModel.totalEarnings
                        spinnerModelTotalEarnings = spinnerModel.getTotalEarnings();
                    }
                    updateRegistration(1, spinnerModelTotalEarnings);


                // read ViewDataBinding.safeUnbox(spinnerModel.totalEarnings.get())
                spinnerModelTotalEarningsValue = ViewDataBinding.safeUnbox(spinnerModelTotalEarnings != null ? spinnerModelTotalEarnings.get() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {


                    if (spinnerModel != null) {
                        // read spinnerModel.topItemSelectedDayFilter
                        spinnerModelTopItemSelectedDayFilter = spinnerModel.getTopItemSelectedDayFilter();
                    }
                    updateRegistration(2, spinnerModelTopItemSelectedDayFilter);


                    // read ViewDataBinding.safeUnbox(spinnerModel.topItemSelectedDayFilter.get())
                    spinnerModelTopItemSelectedDayFilterGetValueIntegerUnboxIntegerSafe = ViewDataBinding.safeUnbox(spinnerModelTopItemSelectedDayFilter != null ? spinnerModelTopItemSelectedDayFilter.get() : null);
            }
            if ((dirtyFlags & 0x308L) != 0) {


                    if (spinnerModel != null) {
                        // read spinnerModel.revenueSelectedDayFilter
                        spinnerModelRevenueSelectedDayFilter = spinnerModel.getRevenueSelectedDayFilter();
                    }
                    // Slot 3 is LiveData, so it is registered through updateLiveDataRegistration.
                    // That relies on the lifecycle owner given to setLifecycleOwner, and it is not
                    // observed without one.
                    updateLiveDataRegistration(3, spinnerModelRevenueSelectedDayFilter);


                    // read ViewDataBinding.safeUnbox(spinnerModel.revenueSelectedDayFilter.getValue())
                    spinnerModelRevenueSelectedDayFilterGetValueIntegerUnboxIntegerSafe = ViewDataBinding.safeUnbox(spinnerModelRevenueSelectedDayFilter != null ? spinnerModelRevenueSelectedDayFilter.getValue() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (spinnerModel != null) {
                        // read spinnerModel.topItemShowData
                        spinnerModelTopItemShowData = spinnerModel.getTopItemShowData();
                    }
                    // The show-data, show-error and show-progress values are ObservableBoolean,
                    // read with get() only when non-null. A null leaves the false default.
                    updateRegistration(4, spinnerModelTopItemShowData);


                    if (spinnerModelTopItemShowData != null) {
                        // read spinnerModel.topItemShowData.get()
                        spinnerModelTopItemShowDataGet = spinnerModelTopItemShowData.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (spinnerModel != null) {
                        // read spinnerModel.topItemShowError
                        spinnerModelTopItemShowError = spinnerModel.getTopItemShowError();
                    }
                    updateRegistration(5, spinnerModelTopItemShowError);


                    if (spinnerModelTopItemShowError != null) {
                        // read spinnerModel.topItemShowError.get()
                        spinnerModelTopItemShowErrorGet = spinnerModelTopItemShowError.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (spinnerModel != null) {
                        // read spinnerModel.topItemShowProgress
                        spinnerModelTopItemShowProgress = spinnerModel.getTopItemShowProgress();
                    }
                    updateRegistration(6, spinnerModelTopItemShowProgress);


                    if (spinnerModelTopItemShowProgress != null) {
                        // read spinnerModel.topItemShowProgress.get()
                        spinnerModelTopItemShowProgressGet = spinnerModelTopItemShowProgress.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (spinnerModel != null) {
                        // read spinnerModel.totalPending
                        spinnerModelTotalPending = spinnerModel.getTotalPending();
                    }
                    updateRegistration(7, spinnerModelTotalPending);


                // read ViewDataBinding.safeUnbox(spinnerModel.totalPending.get())
                spinnerModelTotalPendingValue = ViewDataBinding.safeUnbox(spinnerModelTotalPending != null ? spinnerModelTotalPending.get() : null);
            }
        }
        // The three list-state flags go to the included binding's setters. They reach the screen
        // when executeBindingsOn runs that binding at the end.
        if ((dirtyFlags & 0x310L) != 0) {

            this.contentRecycler.setShowList(spinnerModelTopItemShowDataGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.contentRecycler.setShowEmpty(spinnerModelTopItemShowErrorGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.contentRecycler.setShowProgress(spinnerModelTopItemShowProgressGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Each total is passed to BindingAdapters.Companion.setCurrencyWithSymbol as the
            // unboxed double, which is 0.0 when the field or its value is null.
            app.invoice.managers.BindingAdapters.Companion.setCurrencyWithSymbol(this.earnedText, spinnerModelTotalEarningsValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            app.invoice.managers.BindingAdapters.Companion.setCurrencyWithSymbol(this.receivedText, spinnerModelTotalReceivedValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            app.invoice.managers.BindingAdapters.Companion.setCurrencyWithSymbol(this.pendingText, spinnerModelTotalPendingValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Model-to-view half of the revenue spinner binding. The view-to-model half is
            // revenueSpinnerListener.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.revenueSpinner, spinnerModelRevenueSelectedDayFilterGetValueIntegerUnboxIntegerSafe);
        }
        // Listeners are attached only on a full rebind (0x200), not when a model is set, because
        // they read mViewModel each time they fire.
        if ((dirtyFlags & 0x200L) != 0) {

            // Passing null for OnItemSelected and OnNothingSelected leaves the inverse listener as
            // the only reaction to a selection.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.revenueSpinner, (AdapterViewBindingAdapter.OnItemSelected)null, (AdapterViewBindingAdapter.OnNothingSelected)null, revenueSpinnerListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.topItemSpinner, (AdapterViewBindingAdapter.OnItemSelected)null, (AdapterViewBindingAdapter.OnNothingSelected)null, topItemSpinnerListener);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            AdapterViewBindingAdapter.setSelectedItemPosition(this.topItemSpinner, spinnerModelTopItemSelectedDayFilterGetValueIntegerUnboxIntegerSafe);
        }
        // Runs the included binding's pending work after its setters above were called, so list
        // state and totals change in one pass.
        executeBindingsOn(contentRecycler);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
