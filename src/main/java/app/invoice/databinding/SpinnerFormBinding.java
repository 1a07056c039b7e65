/*
 * Abstract base for a report layout with a button and two spinners; it keeps the revenue and
 * top-item spinners in fields and declares the ReportViewModel its subclass receives.
 */
package app.invoice.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.ReportViewModel;

public abstract class SpinnerFormBinding extends ViewDataBinding {

    public ReportViewModel mViewModel;
    public final Spinner revenueSpinner;
    public final Spinner topItemSpinner;

    public SpinnerFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,Button button
        ,Spinner revenueSpinner
        ,Spinner topItemSpinner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.revenueSpinner = revenueSpinner;
        this.topItemSpinner = topItemSpinner;
    }

    /**
     * Implemented by the concrete binding for this layout to accept the ReportViewModel;
     * mViewModel is the field declared alongside it.
     */
    public abstract void setSpinnerModel(ReportViewModel viewModel);
}
