/*
 * Abstract base holding the Organization a card layout displays; it initializes ViewDataBinding
 * with the component, root and local field count.
 */
package app.invoice.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.Organization;

public abstract class OrganizationBaseBinding extends ViewDataBinding {

    public Organization organization;

    public OrganizationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
