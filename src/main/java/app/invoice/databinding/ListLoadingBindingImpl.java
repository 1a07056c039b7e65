/*
 * Turns three Boolean flags into the visibility of the empty text, the progress bar and the list.
 * Each setter stores its flag, ORs in its own dirty bit, notifies its id and requests a rebind.
 * invalidateAll sets bit 8, which every mask in executeBindings includes. executeBindings takes
 * and clears the bits under the lock. For each flag whose bit or bit 8 is set, it unboxes the flag
 * and sets its view to VISIBLE or GONE; views whose bits are clear keep their current visibility.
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

public class ListLoadingBindingImpl extends ListLoadingBinding {

  public final FrameLayout container;

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  // Bits 1, 2 and 4 mark showEmpty, showProgress and showList as changed; 8 rebinds everything
  public long dirtyFlags = -1L;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ListLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  // Receives the views mapped once by the public constructor
  private ListLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binds) {
    // The base parameters run progress, list, empty, so slots 2, 1 and 3 go in that order; the
    // container is slot 0.
    super(bindingComponent, root, 0, (ProgressBar) binds[2], (RecyclerView) binds[1], (TextView) binds[3]);
    this.container = (FrameLayout) binds[0];
    this.container.setTag(null);
    this.progressBar.setTag(null);
    this.recyclerView.setTag(null);
    this.emptyText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Starts true and only the default case clears it, so ids 4, 9 and 1 report as set.
    boolean variableSet = true;
    switch (variableId) {
      // Id 4 is showEmpty, 9 is showProgress and 1 is showList; each setter notifies the same id.
      case 4:
        setShowEmpty((Boolean) variable);
        break;
      case 9:
        setShowProgress((Boolean) variable);
        break;
      case 1:
        setShowList((Boolean) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  @Override
  public void setShowList(Boolean show) {
    this.mShowList = show;
    synchronized (this) {
      // OR-ing keeps other pending bits, so several setters called before one pass all take
      // effect.
      dirtyFlags |= 4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setShowEmpty(Boolean show) {
    this.mShowEmpty = show;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setShowProgress(Boolean show) {
    this.mShowProgress = show;
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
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
      // Assignment replaces pending bits; 8 alone is enough because it is in every mask.
      dirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long flags;
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    Boolean showEmpty = mShowEmpty;
    Boolean showProgress = mShowProgress;
    Boolean showList = mShowList;
    // These defaults are never written as they stand: a view is set only when its mask matches,
    // and then its value is recomputed first.
    int emptyVisibility = 0;
    int listVisibility = 0;
    int progressVisibility = 0;
    // Mask 9 is showEmpty's bit 1 plus invalidateAll's bit 8; masks 10 and 12 pair bit 8 with bits
    // 2 and 4 the same way.
    if((flags&9) != 0) {
      // safeUnbox turns a null flag into false, so an unset flag hides its view.
      boolean showEmptyUnboxed = ViewDataBinding.safeUnbox(showEmpty);
      if((flags&9)!=0) {
        if(showEmptyUnboxed) {
          flags |= 32;
        }
        else {
          flags |= 16;
        }
      }
      // Example: with showEmpty true and flags 1, the empty text becomes VISIBLE, while the
      // progress bar and list are untouched because 1&10 and 1&12 are 0.
      emptyVisibility = (showEmptyUnboxed)? View.VISIBLE : View.GONE;
    }
    if((flags&10) != 0) {
      boolean showProgressUnboxed = ViewDataBinding.safeUnbox(showProgress);
      if((flags&10)!=0) {
        if(showProgressUnboxed) {
          flags |= 512;
        }
        else {
          flags |= 256;
        }
      }
      progressVisibility = (showProgressUnboxed)? View.VISIBLE : View.GONE;
    }
    if((flags&12) != 0) {
      boolean showListUnboxed = ViewDataBinding.safeUnbox(showList);
      if((flags&12)!=0) {
        if(showListUnboxed) {
          flags |= 128;
        }
        else {
          flags |= 64;
        }
      }
      listVisibility = (showListUnboxed)? View.VISIBLE : View.GONE;
    }
    if((flags&10) != 0) {
      this.progressBar.setVisibility(progressVisibility);
    }
    if((flags&12) != 0) {
      this.recyclerView.setVisibility(listVisibility);
    }
    if((flags&9) != 0) {
      this.emptyText.setVisibility(emptyVisibility);
    }
  }
}
