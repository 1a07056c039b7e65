/*
 * Declares the binding surface of a customer edit form backed by a CustomerEditViewModel. The
 * constructor takes every view of the layout in a fixed order, and the kept views stay set for the
 * binding's whole life in public final fields. The form model is a public, non-final field, and
 * setting it is left to a subclass through the abstract setForm.
 */
package app.invoice.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.CustomerEditViewModel;

import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base for the customer edit form; it keeps the six inputs and the name layout.
 */
public abstract class InvoiceFormBinding2 extends ViewDataBinding {

  /**
   * The six inputs below keep the same order as their constructor parameters: address, company
   * name, email, name, phone and website.
   */
  public final TextInputEditText addressInput;

  public final TextInputEditText companyNameInput;

  public final TextInputEditText emailInput;

  public final TextInputEditText nameInput;

  public final TextInputEditText phoneInput;

  public final TextInputEditText websiteInput;

  /**
   * This is the only input layout that is kept, so the name field is the only one whose layout can
   * be reached from this binding.
   */
  public final TextInputLayout nameLayout;

  /**
   * Unlike the views, this can change after construction.
   */
  public CustomerEditViewModel form;

  /**
   * Many views are accepted but only the inputs and nameLayout are stored; the rest are not kept.
   */
  public InvoiceFormBinding2(final Object _bindingComponent, final View _root,
                             final int _localFieldCount, final AdView ad,
                             final TextInputEditText addressInput,
                             final TextInputEditText companyNameInput,
                             final TextInputEditText emailInput,
                             final TextInputEditText nameInput,
                             final TextInputEditText phoneInput,
                             final TextInputEditText websiteInput, final ImageView contactPickerImage,
                             final TextInputLayout addressLayout, final TextInputLayout companyNameLayout,
                             final TextInputLayout emailLayout,  final TextInputLayout nameLayout,
                             final TextInputLayout phoneLayout, final TextInputLayout websiteLayout,
                             final FrameLayout layoutAd, final LinearLayout extrasLayout,
                             final ScrollView scrollView, final TextView addExtraText) {
    super(_bindingComponent, _root, _localFieldCount);

    // Many parameters share a type, so a subclass passing mapped views in the wrong order would
    // still compile but wire the wrong inputs; the order must match the parameter list.
    this.addressInput = addressInput;
    this.companyNameInput = companyNameInput;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.websiteInput = websiteInput;
    this.nameLayout = nameLayout;
  }
  public abstract void setForm(CustomerEditViewModel form);
}
