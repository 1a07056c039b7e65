/*
 * Concrete binding for a list row that shows a Product's name and a quantity string formatted from
 * a string resource. The public constructor collects twelve views into a slot array, and the
 * private one hands them to ItemProductInvoiceBinding, tags the root with this binding and calls
 * invalidateAll. setProduct, reached directly or through setVariable with id 2, stores the
 * product, sets dirty bit 0 and requests a rebind. executeBindings then takes and clears the dirty
 * bits and writes both texts. After construction, every access to dirtyFlags runs inside
 * synchronized(this).
 */
package app.invoice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.models.Product;
import com.zenladex.invoice.R;

public class ProductItemBinding2 extends ItemProductInvoiceBinding {

    /**
     * There are no included layouts, so the views are mapped only through viewsWithIds and the
     * tagged views.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids to slots in the bindings array. Slots 0 to 2 have no entry here.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    // views
    public final FrameLayout rootLayout;

    static {
        // For example, R.id.text_view_discount_sum goes to slot 9, which the private constructor
        // then casts to TextView.
        viewsWithIds.put(R.id.guide_line_half, 3);
        viewsWithIds.put(R.id.guide_line_three_quarter, 4);
        viewsWithIds.put(R.id.text_view_price, 5);
        viewsWithIds.put(R.id.text_view_price_sum, 6);
        viewsWithIds.put(R.id.name_barrier, 7);
        viewsWithIds.put(R.id.text_view_discount, 8);
        viewsWithIds.put(R.id.text_view_discount_sum, 9);
        viewsWithIds.put(R.id.discount_barrier, 10);
        viewsWithIds.put(R.id.text_view_total_sum, 11);
    }

    // bit 0: product changed, bit 1: full rebind requested
    public long dirtyFlags = -1;

    /**
     * The count of 12 must cover the highest slot in use (11), or the indexing in the private
     * constructor would fail.
     */
    public ProductItemBinding2(
            final DataBindingComponent bindingComponent,
            final View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private ProductItemBinding2(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // The casts follow the slot numbers in viewsWithIds, for example slot 10 for the discount
        // barrier and slots 3 and 4 for the guidelines. A mismatch would throw ClassCastException
        // or bind the wrong view.
        super(bindingComponent, root, 0,
                (Barrier) bindings[10],
                (Guideline) bindings[3],
                (Guideline) bindings[4],
                (Barrier) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[11]);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);

        nameText.setTag(null);
        quantityText.setTag(null);
        // Stores this binding on the root under the library's dataBinding tag id, so it can later
        // be found from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets dirtyFlags to 2, so the first executeBindings writes both texts even when the
        // product is null.
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;

        // Only id 2 is handled. Any other id returns false and changes nothing.
        if (2 == variableId) {
            setProduct((Product) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(final Product product) {
        this.product = product;

        synchronized (this) {
            // The OR keeps a pending bit 1 from invalidateAll instead of overwriting it.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);

        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String productName = null;
        String quantityString = null;
        // Taking the flags and zeroing them under the lock means a setProduct during binding sets
        // a new bit and leads to another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Product productModel = product;

        // Mask 3 matches either bit, so flags of 1 (from setProduct) and 2 (from invalidateAll)
        // both refresh the texts.
        if ((dirtyFlags & 3) != 0) {
            int productQuantity = 0;

            // With a null product, the name stays null and the quantity stays 0, so the quantity
            // text shows the resource formatted with 0.
            if (productModel != null) {
                // read product.name
                productName = productModel.name;
                // read product.quantity
                productQuantity = productModel.quantity;
            }

            quantityString = quantityText.getResources().getString(R.string.product_count, productQuantity);
        }

        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(nameText, productName);
            TextViewBindingAdapter.setText(quantityText, quantityString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means a setProduct or invalidateAll has not yet been consumed by
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The superclass was given 0 local fields, so there is no observable to report and this
        // always returns false.
        return false;
    }
}
