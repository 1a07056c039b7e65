/*
 * Binds a list screen layout (recycler list, progress indicator, message text, add button and ad
 * container) that carries no binding expressions. The constructor maps these views from a six-slot
 * array and hands slots 1 to 5 to the superclass. The only state is the pending flag, which
 * invalidateAll sets and executeBindings clears.
 */
package app.invoice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenladex.invoice.R;

import app.viewmodel.CustomerSearchViewModel;

public class ListScreenBinding extends RecyclerListBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includeIndexes = null;
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        // Slots 1 to 5 follow the root in slot 0, and the super call casts them in the order the
        // superclass constructor expects.
        viewIdIndexes.put(R.id.recycler_view, 1);
        viewIdIndexes.put(R.id.progress_circular, 2);
        viewIdIndexes.put(R.id.text_view_msg, 3);
        viewIdIndexes.put(R.id.float_btn_add, 4);
        viewIdIndexes.put(R.id.layout_ad, 5);
    }

    public long flags = -1L;
    public final FrameLayout rootLayout;

    public ListScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includeIndexes, viewIdIndexes));
    }
    private ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[4]
            , (FrameLayout) bindings[5]
            , (ProgressBar) bindings[2]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit this binding uses.
            flags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (flags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // Id 8 is reported as set; any other id returns false.
        if (8 == variableId) {
            // the layout binds no expression to this variable; it is only type-checked
            CustomerSearchViewModel viewModel = (CustomerSearchViewModel) variable;
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions there is nothing to write, so clearing the flag is enough for
            // hasPendingBindings to return false.
            flags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
