/*
 * Renders one product row from a Product and a picker flag. Each setter stores its value, sets a
 * dirty bit, notifies listeners and requests a rebind. executeBindings then derives the display
 * values and writes only the view groups whose bits are set. The Product is read as plain fields
 * and nothing is registered for observation, so changing a Product in place does not refresh the
 * row; setProduct must be called again.
 */
package app.invoice.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zenladex.invoice.R;

import app.invoice.managers.BindingAdapters;
import app.models.Product;

/**
 * Binding for one product row. Bits: 0 pickerEnabled, 1 product, 2 full rebind; bits 3 to 8 are set
 * during a bind to record branch choices and never read again.
 */
public class ProductItemBindingImpl extends ProductItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 at construction; the constructor replaces it with the full-rebind bit.
     */
    public long mDirtyFlags = -1L;
    public final MaterialCardView cardView;

    static {
        // Only the three hint labels are found by id, in slots 9 to 11. The other slots are the
        // card at 0 and the views with bound values at 1 to 8.
        sViewsWithIds.put(R.id.text_view_price_hint, 9);
        sViewsWithIds.put(R.id.text_view_discount_hint, 10);
        sViewsWithIds.put(R.id.text_view_taxable_hint, 11);
    }

    public ProductItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ProductItemBindingImpl(DataBindingComponent bindingComponent, View root,
                 Object[] bindings) {
        // Zero local fields, because neither variable is an observable that needs a listener.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            );
        this.productImage.setTag(null);
        this.decrementButton.setTag(null);
        this.incrementButton.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.quantityView.setTag(null);
        this.discountView.setTag(null);
        this.taxableView.setTag(null);
        this.nameView.setTag(null);
        this.taxHintView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            switch(variableId) {
                // Variable ids 3 and 5 map to the picker flag and the product; any other id
                // returns false.
                case 3 :
                    setPickerEnabled((Boolean) variable);
            break;
                case 5 :
                    setProduct((Product) variable);
            break;
                default:
                    return false;
            }
            return true;
    }

    /**
     * Sets bit 0, which in the bind pass affects only the visibility of the three picker views.
     */
    public void setPickerEnabled(Boolean pickerEnabled) {
        this.pickerEnabled = pickerEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit 2, so the first pass fills both the product views and the picker
                // visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Sets bit 1, which rewrites every product-driven view but leaves picker visibility alone.
     */
    public void setProduct(Product product) {
        this.product = product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter called during the pass
            // leaves a bit for the next pass.
            mDirtyFlags = 0L;
        }
        Boolean pickerEnabled = this.pickerEnabled;
        Product product = this.product;
        // Picker work runs when bit 0 or the full rebind bit is set.
        long pickerDirtyFlags = dirtyFlags & 0x5L;
        boolean productTaxable = false;
        int counterVisibility;
        if (pickerDirtyFlags != 0L) {
            // A null pickerEnabled unboxes to false, which hides the decrement, increment and quantity views.
            boolean pickerEnabledUnboxed = ViewDataBinding.safeUnbox(pickerEnabled);
            if (pickerDirtyFlags != 0L) {
                dirtyFlags |= pickerEnabledUnboxed ? 0x100L : 0x80L;
            }
            if (!pickerEnabledUnboxed) {
                counterVisibility = View.GONE;
            } else {
                counterVisibility = View.VISIBLE;
            }
        } else {
            // Not applied: visibility is written only under the same 0x5 mask, so this value is
            // never used.
            counterVisibility = 0;
        }
        // 0x6 is bit 1 (product) or bit 2 (full rebind).
        long productDirtyFlags = dirtyFlags & 0x6L;
        double productTaxableAmount = 0.0;
        String productName = null;
        String productImagePath;
        double productDiscount;
        String taxHintText;
        String quantityText;
        int taxHintColor;
        if (productDirtyFlags != 0L) {
            int productQuantity;
            if (product != null) {
                productDiscount = product.discount;
                productTaxable = product.taxable;
                productImagePath = product.logo;
                productQuantity = product.quantity;
                productTaxableAmount = product.taxableAmount;
                productName = product.name;
            } else {
                // A null product yields quantity "0", zero discount and taxable amount, no name or
                // image, and the not-taxable hint.
                productDiscount = 0.0;
                productImagePath = null;
                productQuantity = 0;
            }
            if (productDirtyFlags != 0L) {
                long textFlags;
                long colorFlag;
                if (productTaxable) {
                    textFlags = dirtyFlags | 0x10L;
                    colorFlag = 0x40L;
                } else {
                    textFlags = dirtyFlags | 0x8L;
                    colorFlag = 0x20L;
                }
                dirtyFlags = textFlags | colorFlag;
            }
            // For example, a taxable product gets the yes text in green, while a non-taxable or
            // null product gets the no text in red, both resolved through taxHintView's resources.
            taxHintColor = ViewDataBinding.getColorFromResource(taxHintView, productTaxable ? R.color.green : R.color.red);
            Resources resources;
            int textId;
            if (productTaxable) {
                resources = taxHintView.getResources();
                textId = R.string.action_yes;
            } else {
                resources = taxHintView.getResources();
                textId = R.string.action_no;
            }
            taxHintText = resources.getString(textId);
            // The quantity is an int, so 3 shows as "3", with no decimal part.
            quantityText = String.valueOf(productQuantity);
        } else {
            productDiscount = 0.0;
            productName = null;
            productImagePath = null;
            quantityText = null;
            taxHintText = null;
            taxHintColor = 0;
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            // The image path goes to the shared adapter together with the fixed "/Product"
            // argument; a null path is passed as it is.
            BindingAdapters.Companion.setLogo(this.productImage, productImagePath, "/Product");
            TextViewBindingAdapter.setText(this.quantityView, quantityText);
            BindingAdapters.Companion.setCurrencyWithSymbol(this.discountView, productDiscount);
            BindingAdapters.Companion.setCurrencyWithSymbol(this.taxableView, productTaxableAmount);
            TextViewBindingAdapter.setText(this.nameView, productName);
            TextViewBindingAdapter.setText(this.taxHintView, taxHintText);
            this.taxHintView.setTextColor(taxHintColor);
        }
        // Runs on bit 0 or 2, so a product change alone leaves the picker views' visibility as it
        // was.
        if ((dirtyFlags & 0x5L) != 0L) {
            this.decrementButton.setVisibility(counterVisibility);
            this.incrementButton.setVisibility(counterVisibility);
            this.quantityView.setVisibility(counterVisibility);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
