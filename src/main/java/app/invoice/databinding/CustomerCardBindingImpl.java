/*
 * Binds one Customer into a card whose body is an included summary layout, handing the customer on
 * to that nested binding. setCustomer stores the value, ORs in dirty bit 1, notifies id 5 and
 * requests a rebind. invalidateAll sets bit 2, invalidates the nested binding too and requests a
 * rebind. executeBindings takes and clears the bits under the lock. When bit 1 or 2 was set, it
 * passes the customer to the nested binding's setItem, then runs the nested binding's own pending
 * work.
 */
package app.invoice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.zenladex.invoice.R;

import app.model.Customer;

public class CustomerCardBindingImpl extends CustomerCardBinding {

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 2.
   */
  public long dirtyFlags = -1L;

  public final ItemSummaryBinding contentCustomer;

  public final MaterialCardView cardView;

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    // The card at slot 0 includes the content_customer layout, whose binding fills slot 1.
    sIncludes.setIncludes(0, new String[] {"content_customer"}, new int[] {1}, new int[] {R.layout.content_customer});
    sViewsWithIds = null;
  }

  public CustomerCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    Object[] binds = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.contentCustomer = (ItemSummaryBinding) binds[1];
    // Registers the included binding as a child of this one.
    setContainedBinding(contentCustomer);
    this.cardView = (MaterialCardView) binds[0];
    cardView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    // The nested binding gets the same lifecycle owner, so it observes with the same lifecycle as
    // the card.
    contentCustomer.setLifecycleOwner(owner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    switch (variableId) {
      // Id 5 is the customer; a value of another type fails the cast, and any other id is reported
      // as not set.
      case 5:
        setCustomer((Customer) variable);
        variableSet = true;
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long flags;
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    Customer customer = mCustomer;
    // Mask 3 covers bit 1 from setCustomer and bit 2 from invalidateAll. For example, flags 2
    // right after construction pass a null customer to the summary.
    if((flags&3) != 0) {
      {
        contentCustomer.setItem(customer);
      }
    }
    executeBindingsOn(contentCustomer);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding also counts as pending here.
    if(contentCustomer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    contentCustomer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setCustomer(Customer customer) {
    this.mCustomer = customer;
    synchronized (this) {
      // OR-ing keeps a pending bit 2, so a pass that has not run yet still sees the invalidation.
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
}
