/*
 * Abstract base binding that keeps a FrameLayout container as frame, with a public label string
 * for subclasses to bind.
 */
package app.invoice.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Layout with a {@link FrameLayout} as a container.
 *
 */
public abstract class FrameBinding extends ViewDataBinding {
    public final FrameLayout frame;
    public String label;

    public FrameBinding(Object component, View root, int localFieldCount, FrameLayout frameLayout) {
        super(component, root, localFieldCount);
        this.frame = frameLayout;
    }

}
