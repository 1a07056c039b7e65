/*
 * Declares the invoice product row's text views and product slot, and inflates the row through the
 * shared binding utility. The constructor stores seven text views but not the barriers and
 * guidelines. setProduct is left to a subclass.
 */
package app.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.zenladex.invoice.R;

import app.models.Product;

public abstract class ItemProductInvoiceBinding extends ViewDataBinding {
  /**
   * Public and mutable; it holds Java's default null until something assigns it.
   */
  public Product product;

  public final TextView discountText;

  public final TextView discountSumText;

  public final TextView nameText;

  public final TextView priceText;

  public final TextView priceSumText;

  public final TextView quantityText;

  public final TextView totalText;

  public ItemProductInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier discountBarrier, Guideline column1, Guideline column2, Barrier nameBarrier,
      TextView discountText, TextView discountSumText, TextView nameText, TextView priceText,
      TextView priceSumText, TextView quantityText, TextView totalText) {
    super( _bindingComponent, _root, _localFieldCount);
    this.discountText = discountText;
    this.discountSumText = discountSumText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.priceSumText = priceSumText;
    this.quantityText = quantityText;
    this.totalText = totalText;
  }

  public static ItemProductInvoiceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Inflates item_product_invoice with the default binding component; the returned object is the
    // concrete binding that DataBindingUtil picks for that layout.
    return DataBindingUtil.inflate(inflater, R.layout.item_product_invoice, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setProduct(Product product);
}
