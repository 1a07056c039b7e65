/*
 * Abstract data-binding base for an organization detail view. It exposes the logo and signature
 * images and four text views, which a subclass fills from the Organization given to setInfo.
 */
package app.invoice.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Organization;

public abstract class InvoiceDetailBinding extends ViewDataBinding {

  public final ImageView logoImage;
  public final ImageView signatureImage;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView detailText;
  public final TextView phoneText;

  /**
   * Holds the organization given to setInfo; it is public and can be replaced at any time.
   */
  public Organization mInfo;

  public InvoiceDetailBinding(
      final Object _bindingComponent,
      final View _root,
      final int _localFieldCount,
      final ImageView logoImage,
      final ImageView signatureImage,
      final TextView titleText,
      final TextView subtitleText,
      final TextView detailText,
      final TextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.signatureImage = signatureImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.phoneText = phoneText;
  }

  public abstract void setInfo(Organization info);
}
