/*
 * Shows one string in a text view inside a frame. setText stores the string in the inherited label
 * field, ORs in dirty bit 1, notifies id 5 and requests a rebind. invalidateAll, run at the end of
 * construction, sets bit 2. executeBindings takes and clears the bits under the lock and, when
 * either bit is set, writes the label to the text view.
 */
package app.invoice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextItemBindingImpl extends FrameBinding {

  public final TextView textView;

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public TextItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  // Receives the views mapped once by the public constructor
  private TextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binds) {
    // The frame is slot 0 and goes to the base; the text view is slot 1 and is kept here.
    super(bindingComponent, root, 0, (FrameLayout) binds[0]);
    this.textView = (TextView) binds[1];
    textView.setTag(null);
    this.frame.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    switch (variableId) {
      // Id 5 takes a String, and a value of another type fails the cast; any other id is ignored
      // and reported false.
      case 5:
        setText((String) variable);
        variableSet = true;
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long flags;
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    String text = label;
    // A null label, as before the first setText, is passed on unchanged to the text view.
    if ((flags&3) != 0) {
      TextViewBindingAdapter.setText(textView, text);
    }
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
      // Assignment drops a pending bit 1; bit 2 still passes mask 3, so the label is written
      // anyway.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setText(String text) {
    this.label = text;
    synchronized (this) {
      // OR-ing keeps bit 2 from the constructor's invalidateAll if no pass has run yet.
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
}
