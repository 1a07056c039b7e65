package app.invoice.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.viewmodel.ExtrasViewModel;

/**
 * Base for the search bar layout; only the search field and count view are kept, the image and top
 * layout are dropped.
 */
public abstract class SearchFieldBinding extends ViewDataBinding {

    public ExtrasViewModel mViewModel;
    public final TextInputEditText searchField;
    public final TextView countView;

    public SearchFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ImageView imageView
        ,TextInputEditText searchField
        ,ConstraintLayout topLayout
        ,TextView countView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchField = searchField;
        this.countView = countView;
    }

    /**
     * Subclasses store the model and bind the search text and count from it.
     */
    public abstract void setSearchModel(ExtrasViewModel viewModel);

    public ExtrasViewModel getSearchModel() {
        return mViewModel;
    }
}
