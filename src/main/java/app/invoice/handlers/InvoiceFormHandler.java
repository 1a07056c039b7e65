package app.invoice.handlers;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.adapters.AdapterViewBindingAdapter;

/**
 * A spinner selection listener that hands the selection to its binding together with the id it
 * was made with.
 */
public final class InvoiceFormHandler implements AdapterViewBindingAdapter.OnItemSelected {
    private final Callback callback;
    private final int sourceId;

    /**
     * sourceId is kept as given and passed back on every selection.
     */
    public InvoiceFormHandler(Callback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The sourceId tells one callback which spinner fired.
        callback.onItemSelected(sourceId, parent, view, position, id);
    }

    public interface Callback {
        void onItemSelected(int sourceId, AdapterView parent, View view, int position, long id);
    }
}
