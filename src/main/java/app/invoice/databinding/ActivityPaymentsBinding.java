/*
 * Binds the payments screen layout, whose root is a scroll view holding the payments list and the
 * add-payment row. The public constructor maps the view tree into a three-slot array. The private
 * constructor then hands the two rows to PaymentsBinding and keeps the root. No view here takes a
 * bound value, so the dirty flags only record that a rebind was asked for, and executeBindings
 * just clears them.
 */
package app.invoice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenladex.invoice.R;

import app.viewmodel.ItemListViewModel;

/**
 * Layout with payments list and payment button.
 *
 */
public class ActivityPaymentsBinding extends PaymentsBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Table of view id to slot in the array that mapBindings builds; slot 0 is always the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ScrollView scrollRoot;
    public long dirtyFlags;
    public ItemListViewModel viewModel;

    // View ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.layout_payments, 1);
        sViewsWithIds.put(R.id.layout_add_payment, 2);
    }

    public ActivityPaymentsBinding(DataBindingComponent component, View root) {
        // Three slots are needed: the root at 0 and the two rows from sViewsWithIds at 1 and 2.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityPaymentsBinding(DataBindingComponent component, View root, Object[] binds) {
        // Slot 2 (layout_add_payment) fills the add parameter and slot 1 (layout_payments) fills
        // the payments parameter, in the order PaymentsBinding declares them.
        super(component, root, 0, (LinearLayout) binds[2], (LinearLayout) binds[1]);
        this.dirtyFlags = -1L;
        this.scrollRoot = (ScrollView) binds[0];
        this.scrollRoot.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to push into views, so a pass only resets the flags; after it,
            // hasPendingBindings returns false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean done = false;
        // Variable id 7 is accepted and reported as handled, but the model is not stored.
        if (7 == variableId) {
            ItemListViewModel model = (ItemListViewModel)variable;
            done = true;
        }
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        return done;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
