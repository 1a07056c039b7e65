/*
 * Declares the list screen's binding over an add button, ad container, progress bar, recycler view
 * and message text, none of which it keeps; it only passes the root and field count on.
 */
package app.invoice.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentListBinding extends ViewDataBinding {
  public FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addButton, FrameLayout adLayout, ProgressBar progressBar,
      RecyclerView recyclerView, TextView messageText) {
    super( _bindingComponent, _root, _localFieldCount);
  }
}
