/*
 * Binds a customer card: four text views that show name, address, email and phone of a Customer.
 * setItem stores the customer, marks bit 1 and requests a rebind; invalidateAll marks bit 2.
 * executeBindings takes and clears the flags under the lock and rewrites all four texts when
 * either bit is set. No observable is registered, so edits made inside the Customer object show
 * only after setItem or invalidateAll is called again.
 */
package app.invoice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Customer;

/**
 * Layout with customer item data binding.
 *
 */
public class ContentCustomerBinding extends ItemSummaryBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null table: no extra ids are mapped, so every slot comes from the binding tags on the views
     * themselves.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public ContentCustomerBinding(DataBindingComponent component, View root) {
        // Five slots: the root at 0 and the four bound text views at 1 to 4.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private ContentCustomerBinding(DataBindingComponent component, View root, Object[] binds) {
        // The order of the indexes (2, 4, 1, 3) must match the order of the super parameters: name,
        // address, email, phone.
        super(component, root, 0, (TextView) binds[2], (TextView) binds[4], (TextView) binds[1], (TextView) binds[3]);
        // The -1 is replaced at once by invalidateAll, which sets 2.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) binds[0];
        // Clears the binding tag that mapBindings read, so the view's own tag slot is free again.
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.addressText.setTag(null);
        this.emailText.setTag(null);
        this.phoneText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty = 0L;
        String name = null;
        String email = null;
        String phone = null;
        String address = null;
        synchronized (this) {
            // Reading and resetting in one locked step means that a flag set by setItem after this
            // point is kept for the next pass rather than lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Customer customer = this.item;
        // Mask 3 covers bit 1 (new item) and bit 2 (full refresh). For example, after
        // invalidateAll the flags are 2, and 2 & 3 = 2, so the texts are rewritten.
        long changeDirty = dirty & 3;
        // With a null customer the four strings stay null, so the texts are set to null and the
        // card shows empty.
        if (changeDirty != 0 && customer != null) {
            name = customer.name;
            email = customer.email;
            phone = customer.phoneNumber;
            address = customer.address;
        }
        if (changeDirty != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.addressText, address);
            TextViewBindingAdapter.setText(this.emailText, email);
            TextViewBindingAdapter.setText(this.phoneText, phone);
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
        boolean done = true;
        // Only this variable id is handled; any other id leaves done false.
        if (10 == variableId) {
            setItem((Customer)variable);
        } else {
            done = false;
        }
        return done;
    }

    @Override
    public void setItem(Customer customer) {
        this.item = customer;
        synchronized(this) {
            // Marks only the item bit; it is ORed so that a pending full-refresh bit survives.
            this.dirtyFlags |= 1;
        }
        // Tells observers of this binding that the same id setVariable accepts has changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
