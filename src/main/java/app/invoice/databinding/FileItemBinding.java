/*
 * Abstract data-binding base for a file row; it keeps the name text and the bound File, and
 * receives the arrow, delete and share images and a line view without storing them.
 */
package app.invoice.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.io.File;

public abstract class FileItemBinding extends ViewDataBinding {

  public final TextView nameText;

  public File mFile;

  public FileItemBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ImageView arrowImage, final ImageView deleteImage,
      final ImageView shareImage, final View line, final TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }
}
