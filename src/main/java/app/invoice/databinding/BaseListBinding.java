/*
 * Abstract base for list-screen bindings. Subclasses such as ListBinding build it from the views
 * they found in the layout and the root view.
 */
package app.invoice.databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class BaseListBinding extends ViewDataBinding {

    /**
     * The local field count sets how many observable slots the binding can register. ListBinding
     * passes 0 because it observes nothing.
     */
    public BaseListBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, FloatingActionButton floatBtnAdd, FrameLayout layoutAd, ProgressBar progressCircular, RecyclerView recyclerview, TextView textViewMsg) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
