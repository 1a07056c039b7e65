/*
 * Abstract data-binding base for an invoice summary row. It keeps the date, subtitle and value
 * texts plus a public Invoice field, and receives customer, organization and product images that
 * it does not store.
 */
package app.invoice.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Invoice;

public abstract class SummaryBinding extends ViewDataBinding {

  public final TextView dateText;

  public final TextView subtitleText;

  public final TextView valueText;

  /**
   * A public, non-final field, so it can be replaced after construction.
   */
  public Invoice summary;

  public SummaryBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ImageView customerImage, final ImageView organizationImage,
      final ImageView productImage, final TextView dateText, final TextView subtitleText,
      final TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }
}
