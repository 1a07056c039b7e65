/*
 * Shows one top-moving product as two labels: its name and its sold count as text. setSummary
 * stores the record in dataModel and sets bit 0x1, and invalidateAll sets 0x2. executeBindings
 * clears both bits and rewrites both labels when either is set. No observables are watched, so
 * changes inside the record appear only after setSummary or invalidateAll.
 */
package app.invoice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.mapper.InvoiceRepository;

public class ItemSummaryBinding2 extends InvoiceDetailBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All three views are found by binding tags, so no id map is needed.
     */
    public static final SparseIntArray sViewsWithIds = null;

    // views
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView countText;
    /**
     * Bit 0x1 is the summary and 0x2 a full refresh; starts as all ones until the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ItemSummaryBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange never has work to do.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.countText = (TextView) bindings[2];
        this.countText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void setSummary(InvoiceRepository.TopMovingProduct summary) {
        this.dataModel = summary;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 5 is the same variable id that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String soldCountText;
        String productName;
        // field retrieval
        InvoiceRepository.TopMovingProduct summary = dataModel;
        // Stays 0 for a null summary, so the count label shows "0" while the title is cleared; a
        // soldCount of 42 shows "42".
        int soldCount = 0;
        if ((dirtyFlags & 0x3L) != 0) {


            if (summary != null) {
                productName = summary.productName;
                soldCount = summary.soldCount;
            } else {
                productName = null;
            }
            soldCountText = String.valueOf(soldCount);
        } else {
            soldCountText = null;
            productName = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, productName);
            TextViewBindingAdapter.setText(this.countText, soldCountText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x2 alone already makes executeBindings rewrite both
            // labels.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only id 5 is handled and routed to setSummary; any other id returns false.
        if (5 == variableId) {
            setSummary((InvoiceRepository.TopMovingProduct) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
