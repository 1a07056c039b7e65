/*
 * Shows a File's name in a row. setFile stores the file, ORs in dirty bit 1, notifies id 5 and
 * requests a rebind. invalidateAll, also run at the end of construction, sets bit 2.
 * executeBindings takes and clears the bits under the lock. When either bit was set, it writes the
 * file's name to the name text, or null when no file is set.
 */
package app.invoice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.zenladex.invoice.R;

import java.io.File;

public class FileItemBindingImpl extends FileItemBinding {

  public long dirtyFlags = -1L;

  public final MaterialCardView cardView;

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These four views get fixed slots 2 to 5 with no binding expressions; the card is slot 0 and
    // the name text slot 1.
    sViewsWithIds.put(R.id.image_view_arrow, 2);
    sViewsWithIds.put(R.id.line, 3);
    sViewsWithIds.put(R.id.image_view_share, 4);
    sViewsWithIds.put(R.id.image_view_delete, 5);
  }

  public FileItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six is the slot count, 0 through 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  // Receives the views mapped once by the public constructor
  private FileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binds) {
    // The base parameters run arrow, delete, share, line, name, so the slots go in as 2, 5, 4, 3,
    // 1; a swap among the same-typed images would still compile.
    super(bindingComponent, root, 0, (ImageView) binds[2], (ImageView) binds[5], (ImageView) binds[4], (View) binds[3], (TextView) binds[1]);
    this.cardView = (MaterialCardView) binds[0];
    cardView.setTag(null);
    this.nameText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    switch (variableId) {
      // Id 5 is the file; any other id is left unset and reported false.
      case 5:
        setFile((File) variable);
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
    File file = mFile;
    String name = null;
    // A null file leaves name null, so the text view is given null.
    if ((flags&3) != 0
        && file != null) {
      name = file.getName();
    }
    if ((flags&3) != 0) {
      TextViewBindingAdapter.setText(nameText, name);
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
      // Assignment replaces any pending bits; 2 alone is enough because it is inside mask 3.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setFile(File file) {
    this.mFile = file;
    synchronized (this) {
      // OR-ing keeps a pending bit 2 from invalidateAll.
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
}
