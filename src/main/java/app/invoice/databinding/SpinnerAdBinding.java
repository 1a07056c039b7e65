/*
 * Abstract base binding for the report screen, which FragmentReportBinding extends. It keeps the
 * revenue and top-item day-filter spinners.
 */
package app.invoice.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

import app.viewmodel.ReportViewModel;

public abstract class SpinnerAdBinding extends ViewDataBinding {
    public final Spinner revenueSpinner;
    public final Spinner topItemSpinner;
    /**
     * Written by the subclass's setSpinnerModel, which also flags it for a full re-read.
     */
    public ReportViewModel spinnerModel;

    public SpinnerAdBinding(Object component, View root, int localFieldCount, AdView ad, Spinner revenueSpinner, Spinner topItemSpinner) {
        super(component, root, localFieldCount);
        this.revenueSpinner = revenueSpinner;
        this.topItemSpinner = topItemSpinner;
    }

}
