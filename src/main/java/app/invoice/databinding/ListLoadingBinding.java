/*
 * Abstract data-binding base for a list screen with a progress bar, a recycler view and an
 * empty-state text. A subclass implements the setters for three Boolean flags that show or hide
 * these views.
 */
package app.invoice.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListLoadingBinding extends ViewDataBinding {

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final TextView emptyText;

  /**
   * The three flags are boxed and are null until first set.
   */
  public Boolean mShowList;

  public Boolean mShowEmpty;

  public Boolean mShowProgress;

  public ListLoadingBinding(final Object _bindingComponent, final View _root,
                               final int _localFieldCount, final ProgressBar progressBar,
                               final RecyclerView recyclerView, final TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  public abstract void setShowList(Boolean showList);

  public abstract void setShowEmpty(Boolean showEmpty);

  public abstract void setShowProgress(Boolean showProgress);
}
