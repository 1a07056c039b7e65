package app.invoice.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.ProductEditViewModel;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for the editable invoice item layout. Subclasses supply setViewModel.
 */
public abstract class InvoiceItemBinding extends ViewDataBinding {

    public ProductEditViewModel viewModel;

    public final CheckBox checkBox;

    public final TextInputEditText nameInput;

    public final TextInputEditText priceInput;

    public final TextInputEditText quantityInput;

    public final TextInputEditText discountInput;

    public final ImageView decrementImage;

    public final ImageView incrementImage;

    public final TextInputLayout priceLayout;

    public final LinearLayout itemContainer;

    public final Spinner unitSpinner;

    public final TextView titleText;

    public final TextView totalText;

    public final TextView subtotalText;

    public final TextView discountText;

    /**
     * Many views are passed in but are not kept as fields. Only the ones assigned below can be
     * reached from this binding.
     */
    public InvoiceItemBinding(final Object bindingComponent, final View root,
                              final int localFieldCount, final AdView adView,
                              final CheckBox checkBox, final TextInputEditText nameInput,
                              final TextInputEditText priceInput,
                              final TextInputEditText quantityInput,
                              final TextInputEditText discountInput,
                              final ImageView imageView,
                              final ImageView decrementImage, final ImageView incrementImage,
                              final TextInputLayout nameLayout,
                              final TextInputLayout addressLayout,
                              final TextInputLayout phoneLayout,
                              final TextInputLayout priceLayout,
                              final FrameLayout errorLayout,
                              final LinearLayout line, final LinearLayout fullContainer,
                              final FrameLayout refreshLayout,
                              final FrameLayout navigateLayout,
                              final LinearLayout itemContainer,
                              final View dividerHorizontal, final View dividerVertical,
                              final ScrollView scrollView,
                              final Spinner unitSpinner, final TextView noProductText,
                              final TextView titleText, final TextView priceText,
                              final TextView totalText, final TextView subtotalText,
                              final TextView discountText, final TextView tilde,
                              final TextView textView) {
        // localFieldCount is passed through to ViewDataBinding, which uses it to size its
        // observable-field tracking.
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.nameInput = nameInput;
        this.priceInput = priceInput;
        this.quantityInput = quantityInput;
        this.discountInput = discountInput;
        this.decrementImage = decrementImage;
        this.incrementImage = incrementImage;
        this.priceLayout = priceLayout;
        this.itemContainer = itemContainer;
        this.unitSpinner = unitSpinner;
        this.titleText = titleText;
        this.totalText = totalText;
        this.subtotalText = subtotalText;
        this.discountText = discountText;
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(ProductEditViewModel viewModel);
}
