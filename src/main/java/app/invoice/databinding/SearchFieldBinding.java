package app.invoice.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.viewmodel.ExtrasViewModel;

/**
 * Base for the extra-field row layout; only the value input and key text are kept, the image and
 * top layout are dropped.
 */
public abstract class SearchFieldBinding extends ViewDataBinding {

    public ExtrasViewModel mViewModel;
    public final TextInputEditText valueInput;
    public final TextView keyText;

    public SearchFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ImageView imageView
        ,TextInputEditText valueInput
        ,ConstraintLayout topLayout
        ,TextView keyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueInput = valueInput;
        this.keyText = keyText;
    }

    /**
     * Subclasses store the model and bind the value and key texts from it.
     */
    public abstract void setSearchModel(ExtrasViewModel viewModel);

    public ExtrasViewModel getSearchModel() {
        return mViewModel;
    }
}
