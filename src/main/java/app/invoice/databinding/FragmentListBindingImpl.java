/*
 * Binds the list screen's layout without binding any values. The constructor maps six views, keeps
 * only the root and requests one rebind. That pass, like every later one, only clears the dirty
 * flags. No observable is registered, so field changes never schedule work here.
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

import app.viewmodel.OrganizationSearchViewModel;

public class FragmentListBindingImpl extends FragmentListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 and is replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.progress_circular, 2);
        sViewsWithIds.put(R.id.text_view_msg, 3);
        sViewsWithIds.put(R.id.float_btn_add, 4);
        sViewsWithIds.put(R.id.layout_ad, 5);
    }

    public FragmentListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, and the five ids listed in sViewsWithIds at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentListBindingImpl(DataBindingComponent bindingComponent, View root,
                 Object[] bindings) {
        // Zero local fields, since no observable is tracked.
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
    public boolean setVariable(int variableId, Object variable) {
            switch(variableId) {
                case 8 :
                    // The view model is accepted but not bound to any view.
                    OrganizationSearchViewModel viewModel = (OrganizationSearchViewModel) variable;
            break;
                default:
                    return false;
            }
            return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write, so the pass only resets the flags, which makes
            // hasPendingBindings false afterward.
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding sets, and it marks a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no change can require a rebind.
        return false;
    }
}
