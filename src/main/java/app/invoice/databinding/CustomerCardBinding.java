/*
 * Abstract data-binding base for the customer card layout; it holds the customer that a subclass
 * binds into the card's views.
 */
package app.invoice.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.Customer;

public abstract class CustomerCardBinding extends ViewDataBinding {

  public Customer mCustomer;

  public CustomerCardBinding(final Object _bindingComponent, final View _root,
                            final int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
