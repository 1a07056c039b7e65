/*
 * Abstract base that ListScreenBinding extends; it takes the list screen's views and initializes
 * ViewDataBinding with the component, root and local field count.
 */
package app.invoice.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class RecyclerListBaseBinding extends ViewDataBinding {

    /**
     * ListScreenBinding passes its slots 4, 5, 2, 1 and 3 in this parameter order.
     */
    public RecyclerListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,FloatingActionButton floatBtnAdd
        ,FrameLayout layoutAd
        ,ProgressBar progressCircular
        ,RecyclerView recyclerView
        ,TextView textViewMsg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
