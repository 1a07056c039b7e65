/*
 * Builds the data-binding object for an inflated layout. A layout resource id is turned into a
 * case number through LAYOUT_IDS. The root view's tag is then compared with the expected
 * "layout/<name>_0" string, and the binding class chosen for that case is constructed from the
 * component and view. LAYOUT_TAGS runs the other way, from a root tag back to a layout id, for
 * getLayoutId. Both tables are filled once in the static initializer and only read afterwards, so
 * the numbers in LAYOUT_IDS, the switch labels and the tag literals must be kept in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.invoice.databinding.ActivityPaymentsBinding;
import app.invoice.databinding.CompanyFormBinding;
import app.invoice.databinding.CompanyInfoBindingImpl;
import app.invoice.databinding.ContentCustomerBinding;
import app.invoice.databinding.CustomerCardBindingImpl;
import app.invoice.databinding.FileItemBindingImpl;
import app.invoice.databinding.FragmentListBindingImpl;
import app.invoice.databinding.FragmentProductListBinding;
import app.invoice.databinding.FragmentReportBinding;
import app.invoice.databinding.FragmentSettingsBinding;
import app.invoice.databinding.InvoiceBinding;
import app.invoice.databinding.InvoiceDetailBindingImpl;
import app.invoice.databinding.InvoiceFormBinding;
import app.invoice.databinding.ItemEditBinding;
import app.invoice.databinding.ItemSummaryBinding2;
import app.invoice.databinding.KeyValueEditBinding;
import app.invoice.databinding.ListBinding;
import app.invoice.databinding.ListLoadingBindingImpl;
import app.invoice.databinding.ListScreenBinding;
import app.invoice.databinding.OrganizationCardBinding;
import app.invoice.databinding.PaymentItemBinding;
import app.invoice.databinding.ProductItemBinding2;
import app.invoice.databinding.ProductItemBindingImpl;
import app.invoice.databinding.RecyclerScreenBindingImpl;
import app.invoice.databinding.TextItemBindingImpl;
import app.invoice.databinding.TransactionFormBinding;

import com.zenladex.invoice.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps a layout resource id to the binding class generated for it. A layout not in LAYOUT_IDS
 * yields null, so the lookup can fall through to the mappers listed by
 * collectDependencies().
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id to a dense case number from 1 to 26 for the switch in
   * getDataBinder(DataBindingComponent, View,
   * int). SparseIntArray.get returns 0 for a missing key, which is why numbering starts at 1. The
   * initial capacity of 26 matches the number of entries.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(26);

  /**
   * Inverse of the tag check in getDataBinder: the key is the tag string a layout's root view
   * carries and the value is that layout's resource id. It holds one entry for each of the 26
   * layouts in LAYOUT_IDS. HashMap.get returns null for a tag that is not a key, and getLayoutId
   * turns that null into 0.
   */
  private static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<String, Integer>(26);

  static {
    // Each layout gets its own positive number. Adding a layout means adding a put here, a case
    // with the same number in the switch, and a tag entry below. Reusing a number would send two
    // layouts to one case, and a repeated layout key would overwrite its earlier number.
    LAYOUT_IDS.put(R.layout.activity_invoice_edit, 1);
    LAYOUT_IDS.put(R.layout.activity_payments, 2);
    LAYOUT_IDS.put(R.layout.content_customer, 3);
    LAYOUT_IDS.put(R.layout.content_organization, 4);
    LAYOUT_IDS.put(R.layout.content_recycler, 5);
    LAYOUT_IDS.put(R.layout.fragment_common_list, 6);
    LAYOUT_IDS.put(R.layout.fragment_customer_details, 7);
    LAYOUT_IDS.put(R.layout.fragment_customer_list, 8);
    LAYOUT_IDS.put(R.layout.fragment_home, 9);
    LAYOUT_IDS.put(R.layout.fragment_invoice_list, 10);
    LAYOUT_IDS.put(R.layout.fragment_organization_details, 11);
    LAYOUT_IDS.put(R.layout.fragment_organization_list, 12);
    LAYOUT_IDS.put(R.layout.fragment_product_details, 13);
    LAYOUT_IDS.put(R.layout.fragment_product_list, 14);
    LAYOUT_IDS.put(R.layout.fragment_report, 15);
    LAYOUT_IDS.put(R.layout.fragment_settings, 16);
    LAYOUT_IDS.put(R.layout.item_common, 17);
    LAYOUT_IDS.put(R.layout.item_customer, 18);
    LAYOUT_IDS.put(R.layout.item_file, 19);
    LAYOUT_IDS.put(R.layout.item_invoice, 20);
    LAYOUT_IDS.put(R.layout.item_organization, 21);
    LAYOUT_IDS.put(R.layout.item_organization_extra, 22);
    LAYOUT_IDS.put(R.layout.item_payment, 23);
    LAYOUT_IDS.put(R.layout.item_product_enty_list, 24);
    LAYOUT_IDS.put(R.layout.item_product_invoice, 25);
    LAYOUT_IDS.put(R.layout.item_top_moving, 26);
    // Every tag here is "layout/" plus the layout name plus "_0". The same literals are compared
    // in getDataBinder, so changing one without the other makes that layout fail in one direction
    // of the lookup.
    LAYOUT_TAGS.put("layout/activity_invoice_edit_0", R.layout.activity_invoice_edit);
    LAYOUT_TAGS.put("layout/activity_payments_0", R.layout.activity_payments);
    LAYOUT_TAGS.put("layout/content_customer_0", R.layout.content_customer);
    LAYOUT_TAGS.put("layout/content_organization_0", R.layout.content_organization);
    LAYOUT_TAGS.put("layout/content_recycler_0", R.layout.content_recycler);
    LAYOUT_TAGS.put("layout/fragment_common_list_0", R.layout.fragment_common_list);
    LAYOUT_TAGS.put("layout/fragment_customer_details_0", R.layout.fragment_customer_details);
    LAYOUT_TAGS.put("layout/fragment_customer_list_0", R.layout.fragment_customer_list);
    LAYOUT_TAGS.put("layout/fragment_home_0", R.layout.fragment_home);
    LAYOUT_TAGS.put("layout/fragment_invoice_list_0", R.layout.fragment_invoice_list);
    LAYOUT_TAGS.put("layout/fragment_organization_details_0", R.layout.fragment_organization_details);
    LAYOUT_TAGS.put("layout/fragment_organization_list_0", R.layout.fragment_organization_list);
    LAYOUT_TAGS.put("layout/fragment_product_details_0", R.layout.fragment_product_details);
    LAYOUT_TAGS.put("layout/fragment_product_list_0", R.layout.fragment_product_list);
    LAYOUT_TAGS.put("layout/fragment_report_0", R.layout.fragment_report);
    LAYOUT_TAGS.put("layout/fragment_settings_0", R.layout.fragment_settings);
    LAYOUT_TAGS.put("layout/item_common_0", R.layout.item_common);
    LAYOUT_TAGS.put("layout/item_customer_0", R.layout.item_customer);
    LAYOUT_TAGS.put("layout/item_file_0", R.layout.item_file);
    LAYOUT_TAGS.put("layout/item_invoice_0", R.layout.item_invoice);
    LAYOUT_TAGS.put("layout/item_organization_0", R.layout.item_organization);
    LAYOUT_TAGS.put("layout/item_organization_extra_0", R.layout.item_organization_extra);
    LAYOUT_TAGS.put("layout/item_payment_0", R.layout.item_payment);
    LAYOUT_TAGS.put("layout/item_product_enty_list_0", R.layout.item_product_enty_list);
    LAYOUT_TAGS.put("layout/item_product_invoice_0", R.layout.item_product_invoice);
    LAYOUT_TAGS.put("layout/item_top_moving_0", R.layout.item_top_moving);
  }

  /**
   * Constructs a fresh binding on every call, with no caching. Example: R.layout.activity_payments
   * gives 2 from LAYOUT_IDS, case 2 finds the tag "layout/activity_payments_0", and a new
   * ActivityPaymentsBinding is returned. If the tag is any other value, the call throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For a layoutId that is not in the table, SparseIntArray.get gives 0. The guard below then
    // fails and the method returns null without touching the view.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be one of this mapper's, so views from
      // other layouts are not required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be checked against its expected string, so
        // this throws rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // No default case is needed. Every number put into LAYOUT_IDS has a case here, and each case
      // either returns a binding or throws.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // comparison and reaches the throw below.
          if ("layout/activity_invoice_edit_0".equals(tag)) {
            return new InvoiceFormBinding(bindingComponent, view);
          }
          // The message carries the received tag. This shows which layout's view was actually
          // passed when a view is bound with the wrong layout id.
          throw new IllegalArgumentException("The tag for activity_invoice_edit is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_payments_0".equals(tag)) {
            return new ActivityPaymentsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_payments is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/content_customer_0".equals(tag)) {
            return new ContentCustomerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_customer is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/content_organization_0".equals(tag)) {
            // The class built for each layout is fixed by its case here and not derived from the
            // layout name. For example, content_organization builds InvoiceDetailBindingImpl.
            return new InvoiceDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_organization is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/content_recycler_0".equals(tag)) {
            return new ListLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_recycler is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_common_list_0".equals(tag)) {
            return new RecyclerScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_list is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_customer_details_0".equals(tag)) {
            return new CompanyFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_details is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_customer_list_0".equals(tag)) {
            return new ListScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_list is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new InvoiceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_invoice_list_0".equals(tag)) {
            return new ListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_list is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_organization_details_0".equals(tag)) {
            return new CompanyInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_organization_details is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_organization_list_0".equals(tag)) {
            return new FragmentListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_organization_list is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_product_details_0".equals(tag)) {
            return new ItemEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_details is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_product_list_0".equals(tag)) {
            return new FragmentProductListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_report_0".equals(tag)) {
            return new FragmentReportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_common_0".equals(tag)) {
            return new TextItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_common is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_customer_0".equals(tag)) {
            return new CustomerCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_customer is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_file_0".equals(tag)) {
            return new FileItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_file is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/item_invoice_0".equals(tag)) {
            return new PaymentItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/item_organization_0".equals(tag)) {
            return new OrganizationCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_organization is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/item_organization_extra_0".equals(tag)) {
            return new KeyValueEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_organization_extra is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/item_payment_0".equals(tag)) {
            return new TransactionFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_payment is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/item_product_enty_list_0".equals(tag)) {
            return new ProductItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_enty_list is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/item_product_invoice_0".equals(tag)) {
            return new ProductItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_invoice is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/item_top_moving_0".equals(tag)) {
            return new ItemSummaryBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_top_moving is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is missing from LAYOUT_IDS, since inside the guarded block every
    // case either returns or throws.
    return null;
  }

  /**
   * Handles a layout given as several root views. For a null or empty array it returns null. For a
   * layout in LAYOUT_IDS it only checks that the first view has a tag, and then it still returns
   * null. So every path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This guard comes before views[0] is read, which would otherwise throw for an empty array or
    // a null reference.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read. The other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Lists the further mappers to consult for layouts this one does not handle. A new list holding
   * a single baseAdapters mapper is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps a root tag to its layout, for DataBindingUtil.bind(View); 0 for a tag not listed.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag skips the lookup and goes straight to the 0 result. Example: "layout/item_file_0"
    // gives R.layout.item_file, while "layout/item_file_1" is not a key and ends as 0.
    Integer layoutId = tag == null ? null : LAYOUT_TAGS.get(tag);
    // The Integer is unboxed here. 0 can stand for "not found" because Android resource ids are
    // never 0.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * The app has no BR class, so no variable id has a name to report.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
