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
 * Base for the customer edit form; it keeps the six inputs and the city layout.
 */
public abstract class InvoiceFormBinding2 extends ViewDataBinding {

  public final TextInputEditText nameInput;

  public final TextInputEditText phoneInput;

  public final TextInputEditText addressInput;

  public final TextInputEditText emailInput;

  public final TextInputEditText noteInput;

  public final TextInputEditText cityInput;

  public final TextInputLayout cityLayout;

  /**
   * The view model given to setForm; it is read by the implementing binding.
   */
  public CustomerEditViewModel form;

  /**
   * Many views are accepted but only the inputs and cityLayout are stored; the rest are not kept.
   */
  public InvoiceFormBinding2(final Object _bindingComponent, final View _root,
                             final int _localFieldCount, final AdView ad,
                             final TextInputEditText nameInput,
                             final TextInputEditText phoneInput,
                             final TextInputEditText addressInput,
                             final TextInputEditText emailInput,
                             final TextInputEditText noteInput,
                             final TextInputEditText cityInput, final ImageView imageset,
                             final TextInputLayout layoutPhone, final TextInputLayout layoutName,
                             final TextInputLayout layoutEmail,  final TextInputLayout cityLayout,
                             final TextInputLayout layoutAddress, final TextInputLayout layoutNote,
                             final FrameLayout layoutAd, final LinearLayout root2,
                             final ScrollView container, final TextView message) {
    super(_bindingComponent, _root, _localFieldCount);

    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.emailInput = emailInput;
    this.noteInput = noteInput;
    this.cityInput = cityInput;
    this.cityLayout = cityLayout;
  }
  /**
   * Implementations must store the form and schedule a rebind.
   */
  public abstract void setForm(CustomerEditViewModel form);
}
