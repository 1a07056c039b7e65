/*
 * Abstract base for the transaction form binding. It holds the amount, date and detail inputs and
 * the ItemState model that TransactionFormBinding binds to them.
 */
package app.invoice.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ItemState;

public abstract class BaseTransactionFormBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and read by its executeBindings and text-change
     * listeners. Null means the inputs are bound to no model.
     */
    public ItemState mViewModel;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputAmount;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputDate;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputDetail;


    public BaseTransactionFormBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, com.google.android.material.textfield.TextInputEditText inputAmount, com.google.android.material.textfield.TextInputEditText inputDate, com.google.android.material.textfield.TextInputEditText inputDetail, android.widget.ImageView imageViewDelete, com.google.android.material.textfield.TextInputLayout inputLayoutAmount, com.google.android.material.textfield.TextInputLayout inputLayoutDate, com.google.android.material.textfield.TextInputLayout inputLayoutNote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputAmount = inputAmount;
        this.inputDate = inputDate;
        this.inputDetail = inputDetail;
    }

    /**
     * Implementations store the model and mark it dirty, so the next binding pass re-reads every
     * field from it.
     */
    public abstract void setViewModel(@Nullable ItemState viewModel);

    @Nullable
    public ItemState getViewModel() {
        // Returns whatever setViewModel last stored, or null before any model is set.
        return mViewModel;
    }
}
