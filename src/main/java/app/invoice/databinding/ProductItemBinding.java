package app.invoice.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.models.Product;

/**
 * Binding for one product row; product and pickerEnabled are the two layout variables it renders.
 */
public abstract class ProductItemBinding extends ViewDataBinding {
  public Product product;

  /**
   * Boxed, so it may be null; the subclass unboxes null as false, which hides the row's
   * decrement, increment and quantity views.
   */
  public Boolean pickerEnabled;

  public final ImageView productImage;

  public final ImageView decrementButton;

  public final ImageView incrementButton;

  public final TextView quantityView;

  public final TextView discountView;

  public final TextView taxableView;

  public final TextView nameView;

  public final TextView taxHintView;

  /**
   * Hint views are accepted only for the base class and not stored as fields.
   */
  public ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView productImage, ImageView decrementButton, ImageView incrementButton, TextView quantityView,
      TextView discountView, TextView discountHintView, TextView taxableView,
      TextView priceHintView, TextView nameView, TextView taxHintView, TextView taxableHintView) {
    super( _bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    this.decrementButton = decrementButton;
    this.incrementButton = incrementButton;
    this.quantityView = quantityView;
    this.discountView = discountView;
    this.taxableView = taxableView;
    this.nameView = nameView;
    this.taxHintView = taxHintView;
  }
}
