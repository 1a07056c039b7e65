/*
 * Binds the settings screen: a root LinearLayout with rows for organization, customer, product,
 * currency, date format and about, plus the currency and date-format spinners. The views are found
 * through the id-to-slot table and handed to SettingsBinding. No view is bound to data, so a
 * binding pass only clears the dirty flags, which invalidateAll sets to 1.
 */
package app.invoice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenladex.invoice.R;

public class FragmentSettingsBinding extends SettingsBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final LinearLayout rootLayout;
    public long dirtyFlags;

    // View ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.layout_organization, 1);
        sViewsWithIds.put(R.id.layout_customer, 2);
        sViewsWithIds.put(R.id.layout_product, 3);
        sViewsWithIds.put(R.id.layout_currency, 4);
        sViewsWithIds.put(R.id.spinner_currency, 5);
        sViewsWithIds.put(R.id.layout_date_format, 6);
        sViewsWithIds.put(R.id.spinner_date_format, 7);
        sViewsWithIds.put(R.id.layout_about_us, 8);
    }

    public FragmentSettingsBinding(DataBindingComponent component, View root) {
        // Nine slots: the root at 0 and the eight ids from sViewsWithIds at 1 to 8.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentSettingsBinding(DataBindingComponent component, View root, Object[] binds) {
        // Arguments are reordered to match SettingsBinding: about (8), currency row (4), customer
        // (2), date-format row (6), organization (1), product (3), then the currency spinner (5)
        // and the date-format spinner (7).
        super(component, root, 0, (LinearLayout) binds[8], (LinearLayout) binds[4], (LinearLayout) binds[2], (LinearLayout) binds[6], (LinearLayout) binds[1], (LinearLayout) binds[3], (Spinner) binds[5], (Spinner) binds[7]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) binds[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the -1 with 1, so hasPendingBindings reports work until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count is 0 and nothing is registered, so there is no change to react to.
        return false;
    }

}
