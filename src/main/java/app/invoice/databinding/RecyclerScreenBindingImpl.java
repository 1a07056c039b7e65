/*
 * Binds a recycler screen layout that has no bound variables, so its binding pass only clears the
 * dirty state. The constructor maps five view slots: the relative layout root at 0 and the four
 * id-only views at 1 to 4. It hands them to the base and calls invalidateAll, which sets dirty bit
 * 1 and requests a rebind.
 */
package app.invoice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenladex.invoice.R;

public class RecyclerScreenBindingImpl extends RecyclerLayoutBinding {

  public final RelativeLayout root;

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These ids give the four views fixed slots 1 to 4; none of them carries a binding expression.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 1);
    sViewsWithIds.put(R.id.progress_circular, 2);
    sViewsWithIds.put(R.id.text_view_msg, 3);
    sViewsWithIds.put(R.id.layout_ad, 4);
  }

  public long dirtyFlags = -1L;

  public RecyclerScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  // Receives the views mapped once by the public constructor
  private RecyclerScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binds) {
    // The base parameters run ad, progress, list, message, so slots 4, 2, 1, 3 go in that order.
    super(bindingComponent, root, 0, (FrameLayout) binds[4], (ProgressBar) binds[2], (RecyclerView) binds[1], (TextView) binds[3]);
    this.root = (RelativeLayout) binds[0];
    this.root.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id and value without storing or casting it.
    return true;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value makes hasPendingBindings true until the next pass.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing is bound, so clearing the bits is the whole pass and is what makes
    // hasPendingBindings false again.
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }
}
