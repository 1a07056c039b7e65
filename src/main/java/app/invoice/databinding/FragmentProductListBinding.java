/*
 * Binds a product list screen whose chips search input is shown or hidden according to
 * ChipsViewModel.isSearchVisible. setChipsModel stores the model, marks bit 1 and asks for a
 * rebind; invalidateAll marks bit 2. executeBindings copies and clears the flags, and when either
 * bit is set it reads the flag and sets the input to VISIBLE or GONE. No field of the model is
 * observed, so a later change to the search flag shows only after setChipsModel or invalidateAll
 * runs again.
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
import com.tylersuehr.chips.ChipsInputLayout;

import app.viewmodel.ChipsViewModel;

/**
 * Layout with recycler view and some data binding with {@link ChipsViewModel}.
 *
 */
public class FragmentProductListBinding extends ChipsPanelBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Root FrameLayout of the screen, taken from slot 0.
     */
    public final FrameLayout rootLayout;
    public long dirtyFlags;

    // View ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.layout_search, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.progress_circular, 4);
        sViewsWithIds.put(R.id.text_view_msg, 5);
        sViewsWithIds.put(R.id.float_btn_add, 6);
        sViewsWithIds.put(R.id.layout_ad, 7);
    }

    public FragmentProductListBinding(DataBindingComponent component, View root) {
        // Eight slots: the root at 0, the chips input at 1 from its binding tag, and the six ids
        // in sViewsWithIds at 2 to 7.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentProductListBinding(DataBindingComponent component, View root, Object[] binds) {
        // Arguments follow ChipsPanelBinding's order, not slot order. For example, the add button
        // comes second but sits in slot 6, and the recycler view comes sixth but sits in slot 3.
        super(component, root, 0, (ChipsInputLayout) binds[1], (FloatingActionButton) binds[6], (FrameLayout) binds[7], (FrameLayout) binds[2], (ProgressBar) binds[4], (RecyclerView) binds[3], (TextView) binds[5]);
        this.dirtyFlags = -1L;
        // The chips input carries a binding tag because its visibility is bound; it is cleared
        // once mapping is done.
        this.chipsInput.setTag(null);
        this.rootLayout = (FrameLayout) binds[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty = 0L;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int chipsInputVisibility = 0;
        ChipsViewModel model = this.chipsModel;
        // Mask 3 covers bit 1 (new model) and bit 2 (full refresh); with neither bit set,
        // visibility is left as it is.
        long changeDirty = dirty & 3;
        boolean vis = false;
        if (changeDirty != 0) {
            // A null model leaves vis false, so the search input is hidden.
            if (model != null) {
                vis = model.isSearchVisible();
            }
            if (changeDirty != 0) {
                if (vis) {
                    dirty |= 8;
                } else {
                    dirty |= 4;
                }
            }
            // GONE, not INVISIBLE, so the hidden input also gives up its space in the layout.
            if (vis) {
                chipsInputVisibility = View.VISIBLE;
            } else {
                chipsInputVisibility = View.GONE;
            }
        }
        if ((dirty & 3) != 0) {
            this.chipsInput.setVisibility(chipsInputVisibility);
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
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean done = true;
        // Only this id is handled; other ids return false.
        if (8 == variableId) {
            setChipsModel((ChipsViewModel)variable);
        } else {
            done = false;
        }
        return done;
    }

    public void setChipsModel(ChipsViewModel model) {
        this.chipsModel = model;
        synchronized(this) {
            // ORed so that a pending full-refresh bit stays set until the next pass.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
