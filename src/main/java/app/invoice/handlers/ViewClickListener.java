package app.invoice.handlers;

import android.view.View;

/**
 * A click listener that hands the click to its binding together with the id it was made with.
 */
public final class ViewClickListener implements View.OnClickListener {
    private final BindableLayout layout;
    private final int sourceId;

    /**
     * sourceId is kept as given and passed back on every click.
     */
    public ViewClickListener(BindableLayout layout, int sourceId) {
        this.layout = layout;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The sourceId tells one layout which view was clicked.
        layout.onClick(sourceId, view);
    }

    public interface BindableLayout {
        void onClick(int sourceId, View view);
    }
}
