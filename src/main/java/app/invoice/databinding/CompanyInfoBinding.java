/*
 * Declares the views and view-model slot of the company-details form and leaves the binding logic
 * to a subclass. The constructor receives every view of the layout. It keeps only the six text
 * inputs and the organization-name input layout, which are the views the subclass writes to. The
 * view model sits in a plain field that the subclass's setViewModel fills and that its bind pass
 * and text watchers read.
 */
package app.invoice.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.viewmodel.OrganizationEditViewModel;

public abstract class CompanyInfoBinding extends ViewDataBinding {
  /**
   * Null until setViewModel is called; while it is null, the subclass writes nothing to the views
   * and its watchers write nothing back.
   */
  public OrganizationEditViewModel viewModel;

  public final TextInputEditText addressEdit;

  public final TextInputEditText organizationNameEdit;

  public final TextInputEditText emailEdit;

  public final TextInputEditText nameEdit;

  public final TextInputEditText phoneEdit;

  public final TextInputEditText websiteEdit;

  public final TextInputLayout organizationNameLayout;

  /**
   * The ad, image, layout and text views other than the seven stored ones are accepted but not
   * kept, so this class gives no access to them.
   */
  public CompanyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, TextInputEditText addressEdit, TextInputEditText organizationNameEdit,
      TextInputEditText emailEdit, TextInputEditText nameEdit, TextInputEditText phoneEdit,
      TextInputEditText websiteEdit, ImageView logoImage, ImageView signatureImage,
      TextInputLayout addressLayout, TextInputLayout organizationNameLayout, TextInputLayout emailLayout,
      TextInputLayout nameLayout, TextInputLayout phoneLayout, TextInputLayout websiteLayout,
      FrameLayout adLayout, LinearLayout extrasLayout, FrameLayout logoLayout, ScrollView scrollView,
      TextView addExtraText, TextView signatureText) {
    super( _bindingComponent, _root, _localFieldCount);
    this.addressEdit = addressEdit;
    this.organizationNameEdit = organizationNameEdit;
    this.emailEdit = emailEdit;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.websiteEdit = websiteEdit;
    this.organizationNameLayout = organizationNameLayout;
  }

  /**
   * The implementation stores the model, marks every bound value dirty and schedules a rebind.
   */
  public abstract void setViewModel(OrganizationEditViewModel viewModel);
}
