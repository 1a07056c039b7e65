/*
 * Fills the organization detail views from one Organization. setInfo stores it, ORs in dirty bit
 * 1, notifies id 6 and requests a rebind. invalidateAll, called at the end of construction, sets
 * bit 2. executeBindings takes and clears the bits under the lock and copies six fields from the
 * organization, leaving all six null when none is set. On either bit, it loads the logo and
 * signature images through BindingAdapters and writes the organization name, person name, address
 * and phone number into the four text views.
 */
package app.invoice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.invoice.managers.BindingAdapters;
import app.model.Organization;

public class InvoiceDetailBindingImpl extends InvoiceDetailBinding {

  public long dirtyFlags = -1L;

  public final ConstraintLayout contentLayout;

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts or id-only views, so all seven slots hold bound views, with
    // the root layout at 0.
    sIncludes = null;
    sViewsWithIds = null;
  }

  public InvoiceDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  // Receives the views mapped once by the public constructor
  private InvoiceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binds) {
    // Argument order follows the base constructor, not the slot order: logo 5, signature 6, title
    // 4, subtitle 1, detail 2, phone 3.
    super(bindingComponent, root, 0, (ImageView) binds[5], (ImageView) binds[6], (TextView) binds[4], (TextView) binds[1], (TextView) binds[2], (TextView) binds[3]);
    // The tags used to find the views are cleared once the views are mapped.
    this.logoImage.setTag(null);
    this.signatureImage.setTag(null);
    this.contentLayout = (ConstraintLayout) binds[0];
    contentLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.detailText.setTag(null);
    this.phoneText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    switch (variableId) {
      // Id 6 is the organization; other ids return false.
      case 6:
        setInfo((Organization) variable);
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
    Organization info = mInfo;
    String infoLogoFileName = null;
    String infoName = null;
    String infoPhoneNumber = null;
    String infoOrganizationName = null;
    String infoAddress = null;
    String infoSignaturePath = null;
    // Mask 3 is bit 1 from setInfo or bit 2 from invalidateAll; with no organization, every copied
    // field stays null.
    if ((flags&3) != 0
        && info != null) {
      infoName = info.name;
      infoOrganizationName = info.organizationName;
      infoLogoFileName = info.logoFileName;
      infoPhoneNumber = info.phoneNumber;
      infoAddress = info.address;
      infoSignaturePath = info.signaturePath;
    }
    if ((flags&3) != 0) {
      // Images are looked up below the given folder
      BindingAdapters.Companion.setLogo(logoImage, infoLogoFileName, "/Organization");
      // The signature goes through the same setLogo adapter as the logo, with its own folder.
      BindingAdapters.Companion.setLogo(signatureImage, infoSignaturePath, "/Signature");
      // The title shows the organization name and the subtitle the person's name.
      TextViewBindingAdapter.setText(titleText, infoOrganizationName);
      TextViewBindingAdapter.setText(subtitleText, infoName);
      TextViewBindingAdapter.setText(detailText, infoAddress);
      TextViewBindingAdapter.setText(phoneText, infoPhoneNumber);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assignment drops any pending bit 1; that is harmless because bit 2 alone passes mask 3.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setInfo(Organization info) {
    this.mInfo = info;
    synchronized (this) {
      // OR-ing keeps a pending bit 2, so the next pass still sees the invalidation.
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
}
