/*
 * Abstract data-binding base for an invoice item form holding name, price, quantity and discount
 * inputs, step images, a discount-type spinner and several result texts. The constructor receives
 * every view of the layout but keeps only fourteen of them as public final fields; the others are
 * accepted and then dropped, so code using this binding cannot reach them. A concrete subclass
 * must implement setViewModel to attach a ProductEditViewModel.
 */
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

public abstract class InvoiceItemBinding extends ViewDataBinding {

    /**
     * The constructor leaves this null, and nothing in this class reads it.
     */
    public ProductEditViewModel viewModel;

    public final CheckBox checkBox;

    public final TextInputEditText nameInput;

    public final TextInputEditText discountInput;

    public final TextInputEditText priceInput;

    public final TextInputEditText quantityInput;

    public final ImageView decrementImage;

    public final ImageView incrementImage;

    public final TextInputLayout nameLayout;

    public final LinearLayout itemContainer;

    public final Spinner discountTypeSpinner;

    public final TextView discountSumText;

    public final TextView singleItemPriceText;

    public final TextView subtotalText;

    public final TextView totalSumText;

    /**
     * A subclass must pass the views in exactly this order, because many parameters share a type
     * and a swapped pair would compile yet bind the wrong view.
     */
    public InvoiceItemBinding(final Object bindingComponent, final View root,
                              final int localFieldCount, final AdView adView,
                              final CheckBox checkBox, final TextInputEditText nameInput,
                              final TextInputEditText discountInput,
                              final TextInputEditText priceInput,
                              final TextInputEditText quantityInput,
                              final ImageView logoImage,
                              final ImageView decrementImage, final ImageView incrementImage,
                              final TextInputLayout discountLayout,
                              final TextInputLayout priceLayout,
                              final TextInputLayout quantityLayout,
                              final TextInputLayout nameLayout,
                              final FrameLayout adLayout,
                              final LinearLayout discountRow, final LinearLayout finalPriceLayout,
                              final FrameLayout logoLayout,
                              final FrameLayout quantityFrame,
                              final LinearLayout itemContainer,
                              final View discountLine, final View priceLine,
                              final ScrollView scrollView,
                              final Spinner discountTypeSpinner, final TextView discountLabel,
                              final TextView discountSumText, final TextView finalPriceLabel,
                              final TextView singleItemPriceText, final TextView subtotalText,
                              final TextView totalSumText, final TextView taxableLabel,
                              final TextView timesLabel) {
        // The superclass gets only the root and the count of observable local fields. The views
        // are kept by this class alone.
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.nameInput = nameInput;
        this.discountInput = discountInput;
        this.priceInput = priceInput;
        this.quantityInput = quantityInput;
        this.decrementImage = decrementImage;
        this.incrementImage = incrementImage;
        this.nameLayout = nameLayout;
        this.itemContainer = itemContainer;
        this.discountTypeSpinner = discountTypeSpinner;
        this.discountSumText = discountSumText;
        this.singleItemPriceText = singleItemPriceText;
        this.subtotalText = subtotalText;
        this.totalSumText = totalSumText;
    }

    /**
     * This class gives no body. Each concrete subclass decides how the model is stored and which
     * views it refreshes.
     */
    public abstract void setViewModel(ProductEditViewModel viewModel);
}
