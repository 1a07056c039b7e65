/*
 * Abstract base binding for a list screen with a chips search input, an add button, a recycler
 * view, a progress bar and a message text; FragmentProductListBinding extends it. It keeps the
 * chips input as chipsInput. chipsModel holds the ChipsViewModel whose search flag the subclass
 * uses to show or hide that input.
 */
package app.invoice.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tylersuehr.chips.ChipsInputLayout;

import app.viewmodel.ChipsViewModel;

/**
 * Layout with recycler view and some data binding with {@link ChipsViewModel}.
 *
 */
public abstract class ChipsPanelBinding extends ViewDataBinding {
    public final ChipsInputLayout chipsInput;
    public ChipsViewModel chipsModel;

    public ChipsPanelBinding(Object component, View root, int localFieldCount, ChipsInputLayout chipsInputLayout, FloatingActionButton add, FrameLayout adLayout, FrameLayout layoutSearch, ProgressBar progressBar, RecyclerView recyclerView, TextView textView) {
        super(component, root, localFieldCount);
        this.chipsInput = chipsInputLayout;
    }

}
