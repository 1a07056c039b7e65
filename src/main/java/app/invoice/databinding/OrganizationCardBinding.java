/*
 * Binds an organization card whose body is an included content layout, forwarding the Organization
 * to that inner binding. setOrganization stores the value, sets bit 0x1 and requests a rebind.
 * executeBindings passes the organization to the inner binding's setInfo, then runs the inner
 * binding's pending work in the same pass. Invalidation, pending checks and the lifecycle owner
 * are all passed on to the inner binding.
 */
package app.invoice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.zenladex.invoice.R;

import app.model.Organization;

public class OrganizationCardBinding extends OrganizationBaseBinding  {

    /**
     * Two slots: 0 for the card root and 1 for the included layout.
     */
    public static final ViewDataBinding.IncludedLayouts includeIndexes = new ViewDataBinding.IncludedLayouts(2);
    public static final SparseIntArray viewIdIndexes;
    static {
        // Slot 0 contains the include tagged content_organization, whose binding mapBindings
        // places in slot 1.
        includeIndexes.setIncludes(0,
            new String[] {"content_organization"},
            new int[] {1},
            new int[] { R.layout.content_organization});
        viewIdIndexes = null;
    }

    public long flags = -1L;
    public final InvoiceDetailBinding contentBinding;
    public final MaterialCardView cardView;

    public OrganizationCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includeIndexes, viewIdIndexes));
    }
    private OrganizationCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.contentBinding = (InvoiceDetailBinding) bindings[1];
        // Links the inner binding to this one as its container.
        setContainedBinding(this.contentBinding);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setOrganization((Organization) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.flags;
            this.flags = 0;
        }
        Organization organization = this.organization;
        // 0x3 is the organization bit 0x1 plus the full-rebind bit 0x2.
        if ((flags & 0x3L) != 0) {
            contentBinding.setInfo(organization);
        }
        // Runs the inner binding now, so it never shows an older organization than this card
        // holds.
        executeBindingsOn(contentBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (flags != 0) {
                return true;
            }
        }
        // Pending work in the inner binding counts as pending here too.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            flags = 0x2L;
        }
        // The inner binding is invalidated as well, so a full rebind refreshes its views.
        contentBinding.invalidateAll();
        requestRebind();
    }

    public void setOrganization(Organization Organization) {
        this.organization = Organization;
        synchronized(this) {
            flags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The inner binding observes with the same lifecycle owner as this card.
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
