/*
 * Abstract data-binding base for a screen with an ad container, a progress indicator, a recycler
 * view and a message text. The constructor passes only the component, root and field count to the
 * superclass and stores none of the four views.
 */
package app.invoice.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {

  public RecyclerLayoutBinding(final Object _bindingComponent, final View _root,
                                  final int _localFieldCount, final FrameLayout layoutAd,
                                  final ProgressBar progressCircular, final RecyclerView recyclerView,
                                  final TextView textViewMsg) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
