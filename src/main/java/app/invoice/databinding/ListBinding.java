/*
 * Binding for a list screen with no bound expressions. It maps the root, recycler, progress bar,
 * message text, add button and ad container, and observes nothing. It accepts an
 * InvoiceSearchViewModel variable but registers nothing, so executeBindings only clears the dirty
 * flags.
 */
package app.invoice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.InvoiceSearchViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenladex.invoice.R;

@SuppressWarnings("unchecked")
public class ListBinding extends BaseListBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The five child views are found by id at indices 1 to 5. Index 0 is the root FrameLayout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.progress_circular, 2);
        sViewsWithIds.put(R.id.text_view_msg, 3);
        sViewsWithIds.put(R.id.float_btn_add, 4);
        sViewsWithIds.put(R.id.layout_ad, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the array mapBindings returns: the root plus the five id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // the views are mapped before the superclass constructor receives them
    private ListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange has no slot to
        // handle.
        super(bindingComponent, root, 0
                , (FloatingActionButton) bindings[4]
                , (FrameLayout) bindings[5]
                , (ProgressBar) bindings[2]
                , (RecyclerView) bindings[1]
                , (TextView) bindings[3]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // 0x2 is the only bit this class sets. It keeps hasPendingBindings true until the next
            // pass clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast throws ClassCastException for a non-null object of another type. Null is
        // accepted.
        if (8 == variableId) {
            // the variable is accepted but nothing in this layout is bound to it
            InvoiceSearchViewModel viewModel = (InvoiceSearchViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is pushed to the views; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
