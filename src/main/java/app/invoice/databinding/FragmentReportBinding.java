/*
 * Binds the report screen: three currency totals, two day-filter spinners and an included list
 * panel for top items, all driven by a ReportViewModel. setSpinnerModel stores the model and marks
 * bit 256, and invalidateAll marks bit 512. Each of the eight observables read from the model is
 * registered in its own slot, 0 to 7, and a change there sets bit 1 to 128 through onFieldChange.
 * executeBindings takes and clears the flags, re-reads only the values whose bit is set, pushes
 * them into the views and the included binding, then runs that binding. Spinner selections flow
 * back into the model through the two inverse listeners.
 */
package app.invoice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdView;
import com.zenladex.invoice.R;

import app.invoice.managers.BindingAdapters;
import app.viewmodel.ReportViewModel;

public class FragmentReportBinding extends SpinnerAdBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    // Writes the selected spinner position back to the view model
    public InverseBindingListener revenueSpinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int position = revenueSpinner.getSelectedItemPosition();
            // spinnerModel is read when the listener fires, so the listener follows the current
            // model even though it is attached only on a full refresh.
            ReportViewModel model = spinnerModel;
            boolean valueSet = false;
            if (model != null) {
                valueSet = true;
            }
            if (valueSet) {
                // With no model or a null LiveData, the selection is dropped. setValue must run on
                // the main thread, which holds for spinner selection callbacks.
                MutableLiveData<Integer> dayFilter = model.getRevenueSelectedDayFilter();
                if (dayFilter != null) {
                    dayFilter.setValue(position);
                }
            }
        }
    };
    /**
     * The same pattern for the top-item spinner, which writes into the top item day filter through
     * ObservableField.set.
     */
    public InverseBindingListener topItemSpinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int position = topItemSpinner.getSelectedItemPosition();
            ReportViewModel model = spinnerModel;
            boolean valueSet = false;
            if (model != null) {
                valueSet = true;
            }
            if (valueSet) {
                ObservableField<Integer> dayFilter = model.getTopItemSelectedDayFilter();
                if (dayFilter != null) {
                    // Setting the field fires the registration in slot 2, which marks bit 4 and
                    // reapplies the position to the spinner on the next pass.
                    dayFilter.set(position);
                }
            }
        }
    };
    /**
     * Bits 1 to 128 match observable slots 0 to 7, bit 256 means a new model, and bit 512 means a
     * full refresh. It starts at -1 until invalidateAll replaces it.
     */
    public long dirtyFlags;
    public final LinearLayout rootLayout;
    public final LinearLayout topItemLayout;
    /**
     * Binding of the included content_recycler layout in slot 7; it receives the top-item list,
     * empty and progress flags.
     */
    public final ListLoadingBinding contentBinding;
    public final TextView earnedText;
    public final TextView receivedText;
    public final TextView pendingText;

    public FragmentReportBinding(DataBindingComponent component, View root) {
        // Nine slots: root 0, top-item layout 1, the spinners 2 and 3, the three total texts 4 to
        // 6, the included binding 7 and the ad view 8.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * The third super argument, 8, reserves the observable slots 0 to 7 used by updateRegistration
     * below.
     */
    private FragmentReportBinding(DataBindingComponent component, View root, Object[] binds) {
        // Index 3 is passed as revenueSpinner and index 2 as topItemSpinner; this order must match the
        // tags in the layout.
        super(component, root, 8, (AdView) binds[8], (Spinner) binds[3], (Spinner) binds[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) binds[0];
        this.rootLayout.setTag(null);
        this.topItemLayout = (LinearLayout) binds[1];
        this.topItemLayout.setTag(null);
        this.contentBinding = (ListLoadingBinding) binds[7];
        // Attaches the included binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.contentBinding);
        this.earnedText = (TextView) binds[4];
        this.earnedText.setTag(null);
        this.receivedText = (TextView) binds[5];
        this.receivedText.setTag(null);
        this.pendingText = (TextView) binds[6];
        this.pendingText.setTag(null);
        this.revenueSpinner.setTag(null);
        this.topItemSpinner.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls in executeBindings, and the case order does
        // not matter. For example, slot 5 (show error) sets bit 32 and slot 4 (show data) sets bit
        // 16. An unregistered slot returns false.
        switch (localFieldId) {
            case 0: {
                return this.onTotalReceivedChanged(fieldId);
            }
            case 1: {
                return this.onTotalEarningsChanged(fieldId);
            }
            case 2: {
                return this.onTopItemDayFilterChanged(fieldId);
            }
            case 3: {
                return this.onRevenueDayFilterChanged(fieldId);
            }
            case 5: {
                return this.onTopItemShowErrorChanged(fieldId);
            }
            case 4: {
                return this.onTopItemShowDataChanged(fieldId);
            }
            case 7: {
                return this.onTotalPendingChanged(fieldId);
            }
            case 6: {
                return this.onTopItemShowProgressChanged(fieldId);
            }
        }
        return false;
    }

    public final boolean onTotalReceivedChanged(int fieldId) {
        // fieldId 0 is a plain value change; any other fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }else {
            return false;
        }
    }

    public final boolean onTotalEarningsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }else {
            return false;
        }
    }

    public final boolean onTopItemDayFilterChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }else {
            return false;
        }
    }

    public final boolean onRevenueDayFilterChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }else {
            return false;
        }
    }

    public final boolean onTopItemShowDataChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }else {
            return false;
        }
    }

    public final boolean onTopItemShowErrorChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }else {
            return false;
        }
    }

    public final boolean onTopItemShowProgressChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }else {
            return false;
        }
    }

    public final boolean onTotalPendingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirty = 0L;
        boolean visibleError = false;
        double totalReceivedValue = 0.0d;
        double totalEarningsValue = 0.0d;
        int revenueDayFilter = 0;
        int topItemDayFilter = 0;
        double totalPendingValue = 0.0d;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ReportViewModel model = this.spinnerModel;
        // 1023 covers bits 1 through 512, so nothing is read or set when no flag is up.
        if ((dirty & 1023) != 0) {
            ObservableField<Double> totalReceived;
            ObservableField<Double> totalEarn;
            ObservableField<Integer> topItemSelected;
            MutableLiveData<Integer> revenueSelected;
            ObservableBoolean showFlag;
            ObservableBoolean showError;
            ObservableField<Double> totalPending;
            // 769 = 512 + 256 + 1: the received total is re-read on a full refresh, a new model or
            // a change in slot 0. The later masks follow the same rule; for example, 776 = 768 + 8
            // for the revenue filter.
            long changeDirty = dirty & 769;
            if (changeDirty != 0) {
                if (model != null) {
                    totalReceived = model.getTotalReceived();
                } else {
                    totalReceived = null;
                }
                // Moves the slot 0 listener onto this observable and drops the one on the previous
                // model's field; with a null model the slot is cleared.
                updateRegistration(0, totalReceived);
                // safeUnbox turns a null field or value into 0.0, so the text shows a zero amount
                // instead of failing.
                totalReceivedValue = ViewDataBinding.safeUnbox(totalReceived != null ? totalReceived.get() : null);
            }
            changeDirty = dirty & 770;
            if (changeDirty != 0) {
                if (model != null) {
                    totalEarn = model.getTotalEarnings();
                } else {
                    totalEarn = null;
                }
                updateRegistration(1, totalEarn);
                totalEarningsValue = ViewDataBinding.safeUnbox(totalEarn != null ? totalEarn.get() : null);
            }
            changeDirty = dirty & 772;
            if (changeDirty != 0) {
                if (model != null) {
                    topItemSelected = model.getTopItemSelectedDayFilter();
                } else {
                    topItemSelected = null;
                }
                updateRegistration(2, topItemSelected);
                topItemDayFilter = ViewDataBinding.safeUnbox(topItemSelected != null ? topItemSelected.get() : null);
            }
            changeDirty = dirty & 776;
            if (changeDirty != 0) {
                if (model != null) {
                    revenueSelected = model.getRevenueSelectedDayFilter();
                } else {
                    revenueSelected = null;
                }
                // The revenue filter is LiveData, so it is observed through the lifecycle owner
                // given to setLifecycleOwner rather than through a property callback.
                updateLiveDataRegistration(3, revenueSelected);
                revenueDayFilter = ViewDataBinding.safeUnbox(revenueSelected != null ? revenueSelected.getValue() : null);
            }
            changeDirty = dirty & 784;
            boolean loadVisible = false;
            if (changeDirty != 0) {
                if (model != null) {
                    showFlag = model.getTopItemShowData();
                } else {
                    showFlag = null;
                }
                updateRegistration(4, showFlag);
                if (showFlag != null) {
                    loadVisible = showFlag.get();
                }
            }
            changeDirty = dirty & 800;
            if (changeDirty != 0) {
                if (model != null) {
                    showError = model.getTopItemShowError();
                } else {
                    showError = null;
                }
                updateRegistration(5, showError);
                if (showError != null) {
                    visibleError = showError.get();
                }
            }
            // showFlag is reused for the progress flag; the show-data value has already been
            // copied into loadVisible.
            changeDirty = dirty & 832;
            boolean progVisible = false;
            if (changeDirty != 0) {
                if (model != null) {
                    showFlag = model.getTopItemShowProgress();
                } else {
                    showFlag = null;
                }
                updateRegistration(6, showFlag);
                if (showFlag != null) {
                    progVisible = showFlag.get();
                }
            }
            changeDirty = dirty & 896;
            if (changeDirty != 0) {
                if (model != null) {
                    totalPending = model.getTotalPending();
                } else {
                    totalPending = null;
                }
                updateRegistration(7, totalPending);
                totalPendingValue = ViewDataBinding.safeUnbox(totalPending != null ? totalPending.get() : null);
            }
            // The three panel flags are passed to the included binding as variables; it applies
            // them when executeBindingsOn runs at the end.
            if ((dirty & 784) != 0) {
                this.contentBinding.setShowList(loadVisible);
            }
            if ((dirty & 800) != 0) {
                this.contentBinding.setShowEmpty(visibleError);
            }
            if ((dirty & 832) != 0) {
                this.contentBinding.setShowProgress(progVisible);
            }
            if ((dirty & 770) != 0) {
                // Amounts are formatted by the shared BindingAdapters helper, which adds the
                // currency symbol.
                BindingAdapters.Companion.setCurrencyWithSymbol(this.earnedText, totalEarningsValue);
            }
            if ((dirty & 769) != 0) {
                BindingAdapters.Companion.setCurrencyWithSymbol(this.receivedText, totalReceivedValue);
            }
            if ((dirty & 896) != 0) {
                BindingAdapters.Companion.setCurrencyWithSymbol(this.pendingText, totalPendingValue);
            }
            if ((dirty & 776) != 0) {
                AdapterViewBindingAdapter.setSelectedItemPosition(this.revenueSpinner, revenueDayFilter);
            }
            // Listeners are attached only on a full refresh, not on each model change, because
            // they look up spinnerModel when they fire.
            if ((dirty & 512) != 0) {
                AdapterViewBindingAdapter.setOnItemSelectedListener(this.revenueSpinner, null, null, revenueSpinnerListener);
                AdapterViewBindingAdapter.setOnItemSelectedListener(this.topItemSpinner, null, null, topItemSpinnerListener);
            }
            if ((dirty & 772) != 0) {
                AdapterViewBindingAdapter.setSelectedItemPosition(this.topItemSpinner, topItemDayFilter);
            }
        }
        // Runs outside the mask check, so the included binding applies its own pending changes
        // even when this binding had none.
        executeBindingsOn(this.contentBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, since this binding is what executes it.
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 alone is enough for a full pass, because every mask in executeBindings includes
            // it.
            this.dirtyFlags = 512;
        }
        // Also invalidates the child, so both bindings redraw from scratch on the next pass.
        this.contentBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean done = true;
        if (8 == variableId) {
            setSpinnerModel((ReportViewModel)variable);
        } else {
            done = false;
        }
        return done;
    }

    public void setSpinnerModel(ReportViewModel model) {
        this.spinnerModel = model;
        synchronized(this) {
            // Bit 256 makes all eight values be re-read and re-registered against the new model.
            this.dirtyFlags |= 256;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the owner as well, for any LiveData it observes.
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // setIncludes(1, ...) declares that the view in slot 1, the top-item layout, includes
        // content_recycler, and that its binding goes into slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"content_recycler"}, new int[] {7}, new int[] {R.layout.content_recycler});
        sViewsWithIds = new SparseIntArray();
        // The ad view has an id but no bound value, so it is reached only through this table, in
        // slot 8.
        sViewsWithIds.put(R.id.ad_view, 8);
    }

}
