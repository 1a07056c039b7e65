/*
 * Keeps the item edit form and a ProductEditViewModel in step in both directions. executeBindings
 * reads the model's observable fields and writes them into the inputs, checkbox, spinner and total
 * labels. The InverseBindingListener fields copy user edits back into those same fields. Each
 * change source owns one bit of mDirtyFlags: 0x1–0x400 for the eleven observed fields, 0x800 for a
 * new view model and 0x1000 for a full refresh. The change callbacks set bits under a lock, and
 * executeBindings takes and clears them, then updates only the views whose masks match. Clicks on
 * the plus and minus images and spinner selections reach the view model through onClick and
 * onItemSelected.
 */
package app.invoice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenladex.invoice.R;

import app.invoice.handlers.InvoiceFormHandler;
import app.invoice.handlers.ViewClickListener;
import app.invoice.managers.BindingAdapters;
import app.util.InputValidator;
import app.viewmodel.ProductEditViewModel;

public class ItemEditBinding extends InvoiceItemBinding implements ViewClickListener.BindableLayout, InvoiceFormHandler.Callback {

    /**
     * No included layouts, so mapBindings has nothing of that kind to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 16–32 of the bindings array, for views found by id rather than by
        // a binding tag; slots 0–15 are found by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_ad, 16);
        sViewsWithIds.put(R.id.ad_view, 17);
        sViewsWithIds.put(R.id.scroll_view, 18);
        sViewsWithIds.put(R.id.input_layout_price, 19);
        sViewsWithIds.put(R.id.layout_logo, 20);
        sViewsWithIds.put(R.id.image_view_logo, 21);
        sViewsWithIds.put(R.id.text_view_taxable, 22);
        sViewsWithIds.put(R.id.layout_quantity, 23);
        sViewsWithIds.put(R.id.input_layout_quantity, 24);
        sViewsWithIds.put(R.id.text_view_x, 25);
        sViewsWithIds.put(R.id.line_price, 26);
        sViewsWithIds.put(R.id.text_view_discount, 27);
        sViewsWithIds.put(R.id.layout_discount, 28);
        sViewsWithIds.put(R.id.input_layout_discount, 29);
        sViewsWithIds.put(R.id.line_discount, 30);
        sViewsWithIds.put(R.id.layout_final_price, 31);
        sViewsWithIds.put(R.id.text_view_final_price, 32);
    }
    // views
    public final RelativeLayout rootLayout;
    /**
     * Shown only when the model is not from an invoice; see the visibility step in
     * executeBindings.
     */
    public final TextView hintText;
    // listeners
    public final View.OnClickListener plusClickListener;
    /**
     * Built with source id 1, which onClick turns into decreaseQuantity.
     */
    public final View.OnClickListener minusClickListener;
    /**
     * Built with source id 3; onItemSelected ignores the id and forwards only the position to the
     * model.
     */
    public final AdapterViewBindingAdapter.OnItemSelected spinnerListener;
    // two-way binding listeners, pushing view changes into the view model
    public InverseBindingListener taxableListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the checkbox changes, once it is attached on a full refresh; the model is
            // read at event time, so a change with no model set is dropped.
            boolean state = checkBox.isChecked();
            ProductEditViewModel model = viewModel;
            if (model != null) {
                ObservableField<Boolean> taxable = model.getTaxable();
                if (taxable != null) {
                    taxable.set(state);
                }
            }
        }
    };
    public InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Name edits go into the validator's input field rather than straight onto the model;
            // a null model, validator or input field drops the edit.
            String text = TextViewBindingAdapter.getTextString(nameInput);
            ProductEditViewModel model = viewModel;
            if (model != null) {
                InputValidator validator = model.getProductName();
                if (validator != null) {
                    ObservableField<String> input = validator.inputObservable;
                    if (input != null) {
                        input.set(text);
                    }
                }
            }
        }
    };
    /**
     * Copies the text of discountInput into the model's discount field.
     */
    public InverseBindingListener discountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(discountInput);
            ProductEditViewModel model = viewModel;
            // As in the other listeners, edits made before a view model is set are dropped, not
            // queued.
            if (model != null) {
                ObservableField<String> discount = model.getDiscount();
                if (discount != null) {
                    discount.set(text);
                }
            }
        }
    };
    /**
     * Copies the text of priceInput into the model's price field.
     */
    public InverseBindingListener priceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(priceInput);
            ProductEditViewModel model = viewModel;
            if (model != null) {
                ObservableField<String> price = model.getPrice();
                if (price != null) {
                    price.set(text);
                }
            }
        }
    };
    /**
     * Copies the text of quantityInput into the model's quantity field.
     */
    public InverseBindingListener quantityListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(quantityInput);
            ProductEditViewModel model = viewModel;
            if (model != null) {
                ObservableField<String> quantity = model.getQuantity();
                if (quantity != null) {
                    quantity.set(text);
                }
            }
        }
    };
    /**
     * Pending-change bits: 0x1–0x400 follow observable slots 0–10, 0x800 the view model and 0x1000
     * a full refresh. It starts as all ones, but the constructor's invalidateAll replaces that
     * with 0x1000. It is read and written only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public ItemEditBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 33 views into an array indexed by slot, which the private
        // constructor casts and hands on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private ItemEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, matching ids 0–10 passed to updateRegistration and
        // dispatched by onFieldChange. Each slot cast here must agree with the layout's tags and
        // with sViewsWithIds, or the cast fails at construction.
        super(bindingComponent, root, 11
                , (AdView) bindings[17]
                , (CheckBox) bindings[4]
                , (TextInputEditText) bindings[2]
                , (TextInputEditText) bindings[13]
                , (TextInputEditText) bindings[3]
                , (TextInputEditText) bindings[8]
                , (ImageView) bindings[21]
                , (ImageView) bindings[7]
                , (ImageView) bindings[9]
                , (TextInputLayout) bindings[29]
                , (TextInputLayout) bindings[19]
                , (TextInputLayout) bindings[24]
                , (TextInputLayout) bindings[1]
                , (FrameLayout) bindings[16]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[31]
                , (FrameLayout) bindings[20]
                , (FrameLayout) bindings[23]
                , (LinearLayout) bindings[6]
                , (View) bindings[30]
                , (View) bindings[26]
                , (ScrollView) bindings[18]
                , (Spinner) bindings[12]
                , (TextView) bindings[27]
                , (TextView) bindings[14]
                , (TextView) bindings[32]
                , (TextView) bindings[15]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[22]
                , (TextView) bindings[25]
        );
        // The tags on bound views were used by mapBindings to find them and are cleared now that
        // the views are resolved.
        this.checkBox.setTag(null);
        this.nameInput.setTag(null);
        this.discountInput.setTag(null);
        this.priceInput.setTag(null);
        this.quantityInput.setTag(null);
        this.decrementImage.setTag(null);
        this.incrementImage.setTag(null);
        this.nameLayout.setTag(null);
        this.itemContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText = (TextView) bindings[5];
        this.hintText.setTag(null);
        this.discountTypeSpinner.setTag(null);
        this.discountSumText.setTag(null);
        this.singleItemPriceText.setTag(null);
        this.subtotalText.setTag(null);
        this.totalSumText.setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag, so a lookup
        // from the root returns it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Ids 2 and 1 are the sourceId values onClick switches on; id 3 goes with this object into
        // InvoiceFormHandler for the spinner.
        plusClickListener = new ViewClickListener(this, 2);
        minusClickListener = new ViewClickListener(this, 1);
        spinnerListener = new InvoiceFormHandler(this, 3);
        // Sets the full-refresh bit so the first executeBindings attaches every listener and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void setViewModel(ProductEditViewModel viewModel) {
        // Bit 0x800 is in every field mask in executeBindings, so a new model refreshes all values
        // and re-registers each observable. Without 0x1000 it does not reattach listeners, but
        // they read the viewModel field at event time and so follow the new model anyway.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        // 8 is the same variable id that setVariable accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits in one locked step, so a change that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so the whole pass works on one model even if setViewModel runs meanwhile.
        ProductEditViewModel viewModel = this.viewModel;
        int selectedIndex;
        int discountLength;
        InputValidator productName;
        String nameText;
        boolean isTaxable;
        String priceSumValue;
        String singleItemPriceValue;
        String totalSumValue;
        String nameErrorText;
        String discountSumValue;
        boolean isDiscount;
        String discountValue;
        String priceValue;
        String quantityValue;
        int quantityLength;
        boolean isFromInvoice;
        int visibility;
        int hintVisibility;
        // field retrieval
        if ((0x1fffL & dirtyFlags) != 0) {

            // Each block below runs when its own bit, 0x800 or 0x1000 is set. It fetches the
            // observable, re-registers it under its slot, which replaces any watch on the previous
            // model's field, and reads the value; a null model or field yields null, 0 or false.
            if ((dirtyFlags & 0x1801L) != 0) {
                ObservableField selectedPosition;
                if (viewModel != null) {
                    selectedPosition = viewModel.getDiscountSelectedPosition();
                } else {
                    selectedPosition = null;
                }
                updateRegistration(0, selectedPosition);
                // safeUnbox turns a null position into 0. Example: position 0 makes
                // firstItemSelected true, so isDiscount is false and discountInput is disabled;
                // position 2 enables it.
                selectedIndex = safeUnbox(selectedPosition != null ? (Integer) selectedPosition.get() : null);
                boolean firstItemSelected = selectedIndex == 0;
                if ((dirtyFlags & 0x1801L) != 0) {
                    dirtyFlags |= firstItemSelected ? 0x40000L : 0x20000L;
                }
                isDiscount = !firstItemSelected;
            } else {
                isDiscount = false;
                selectedIndex = 0;
            }

            if ((dirtyFlags & 0x1802L) != 0) {
                ObservableField priceSum;
                if (viewModel != null) {
                    priceSum = viewModel.getPriceSum();
                } else {
                    priceSum = null;
                }
                updateRegistration(1, priceSum);
                priceSumValue = priceSum != null ? (String) priceSum.get() : null;
            } else {
                priceSumValue = null;
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                ObservableField discount;
                if (viewModel != null) {
                    discount = viewModel.getDiscount();
                } else {
                    discount = null;
                }
                updateRegistration(2, discount);
                discountValue = discount != null ? (String) discount.get() : null;
                if (discountValue != null) {
                    // Kept for placing the cursor after the text is written; null text gives 0.
                    discountLength = discountValue.length();
                } else {
                    discountLength = 0;
                }
            } else {
                discountValue = null;
                discountLength = 0;
            }
            if ((dirtyFlags & 0x1800L) != 0) {
                if (viewModel != null) {
                    // isFromInvoice is a plain getter with no observable behind it, so it is
                    // re-read only when 0x800 or 0x1000 is set.
                    isFromInvoice = viewModel.isFromInvoice();
                } else {
                    isFromInvoice = false;
                }
                if ((dirtyFlags & 0x1800L) != 0) {
                    if (isFromInvoice) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                    }
                }
                // Example: true gives itemContainer VISIBLE, the hint GONE and an enabled quantity
                // field; false gives INVISIBLE, VISIBLE and a disabled quantity field.
                visibility = isFromInvoice ? View.VISIBLE : View.INVISIBLE;
                hintVisibility = isFromInvoice ? View.GONE : View.VISIBLE;
            } else {
                visibility = 0;
                hintVisibility = 0;
                isFromInvoice = false;
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                ObservableField singleItemPrice;
                if (viewModel != null) {
                    singleItemPrice = viewModel.getSingleItemPrice();
                } else {
                    singleItemPrice = null;
                }
                updateRegistration(4, singleItemPrice);
                singleItemPriceValue = singleItemPrice != null ? (String) singleItemPrice.get() : null;
            } else {
                singleItemPriceValue = null;
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                ObservableField totalSum;
                if (viewModel != null) {
                    totalSum = viewModel.getTotalSum();
                } else {
                    totalSum = null;
                }
                updateRegistration(5, totalSum);
                totalSumValue = totalSum != null ? (String) totalSum.get() : null;
            } else {
                totalSumValue = null;
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                ObservableField price;
                if (viewModel != null) {
                    price = viewModel.getPrice();
                } else {
                    price = null;
                }
                updateRegistration(6, price);
                priceValue = price != null ? (String) price.get() : null;
            } else {
                priceValue = null;
            }
            // The name validator feeds two slots, 3 for its error text and 7 for its input, so
            // mask 0x1888 covers both and each inner mask refreshes only its own half.
            if ((dirtyFlags & 0x1888L) != 0) {
                if (viewModel != null) {
                    productName = viewModel.getProductName();
                } else {
                    productName = null;
                }
                if ((dirtyFlags & 0x1808L) != 0) {
                    ObservableField nameError;
                    if (productName != null) {
                        nameError = productName.errorObservable;
                    } else {
                        nameError = null;
                    }
                    updateRegistration(3, nameError);
                    nameErrorText = nameError != null ? (String) nameError.get() : null;
                } else {
                    nameErrorText = null;
                }
                if ((dirtyFlags & 0x1880L) != 0) {
                    ObservableField nameValue;
                    if (productName != null) {
                        nameValue = productName.inputObservable;
                    } else {
                        nameValue = null;
                    }
                    updateRegistration(7, nameValue);
                    nameText = nameValue != null ? (String) nameValue.get() : null;
                } else {
                    nameText = null;
                }
            } else {
                nameErrorText = null;
                nameText = null;
                productName = null;
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                ObservableField discountSum;
                if (viewModel != null) {
                    discountSum = viewModel.getDiscountSum();
                } else {
                    discountSum = null;
                }
                updateRegistration(8, discountSum);
                discountSumValue = discountSum != null ? (String) discountSum.get() : null;
            } else {
                discountSumValue = null;
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                ObservableField taxable;
                if (viewModel != null) {
                    taxable = viewModel.getTaxable();
                } else {
                    taxable = null;
                }
                updateRegistration(9, taxable);
                // A null taxable value unboxes to false, leaving the box unchecked.
                isTaxable = safeUnbox(taxable != null ? (Boolean) taxable.get() : null);
            } else {
                isTaxable = false;
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                ObservableField quantity;
                if (viewModel != null) {
                    quantity = viewModel.getQuantity();
                } else {
                    quantity = null;
                }
                updateRegistration(10, quantity);
                quantityValue = quantity != null ? (String) quantity.get() : null;
                if (quantityValue != null) {
                    // Same as the discount length: null quantity text gives 0, placing the cursor
                    // at the start.
                    quantityLength = quantityValue.length();
                } else {
                    quantityLength = 0;
                }
            } else {
                quantityValue = null;
                quantityLength = 0;
            }
        } else {
            // With no bit of 0x1fff set, every later mask also fails, so no view is touched; these
            // defaults only give each local a value.
            isFromInvoice = false;
            isTaxable = false;
            nameText = null;
            visibility = 0;
            hintVisibility = 0;
            isDiscount = false;
            discountValue = null;
            selectedIndex = 0;
            discountLength = 0;
            priceValue = null;
            productName = null;
            quantityValue = null;
            quantityLength = 0;
            nameErrorText = null;
            discountSumValue = null;
            singleItemPriceValue = null;
            priceSumValue = null;
            totalSumValue = null;
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // Writes only when the state differs, so a click that has just updated taxable is not
            // applied back to the checkbox.
            if (checkBox.isChecked() != isTaxable)
                checkBox.setChecked(isTaxable);
        }
        // Listeners are attached only on a full refresh, which the constructor triggers once;
        // later passes leave them in place.
        if ((0x1000L & dirtyFlags) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, taxableListener);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameListener);
            TextViewBindingAdapter.setTextWatcher(this.discountInput, null, null, null, discountListener);
            TextViewBindingAdapter.setTextWatcher(this.priceInput, null, null, null, priceListener);
            TextViewBindingAdapter.setTextWatcher(this.quantityInput, null, null, null, quantityListener);
            this.decrementImage.setOnClickListener(minusClickListener);
            this.incrementImage.setOnClickListener(plusClickListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.discountTypeSpinner, spinnerListener, null, null);
        }

        if ((dirtyFlags & 0x1880L) != 0) {

            // The adapter skips the write when the text already matches, so echoing a user's own
            // edit back from the model does not disturb typing.
            TextViewBindingAdapter.setText(this.nameInput, nameText);
        }

        if ((dirtyFlags & 0x1800L) != 0) {

            // Reached only on a new model or a full refresh; changes to name slots 3 or 7 alone
            // don't reattach the validator.
            BindingAdapters.Companion.setValidator(this.nameInput, productName);
            this.quantityInput.setEnabled(isFromInvoice);
            this.itemContainer.setVisibility(visibility);
            this.hintText.setVisibility(hintVisibility);
        }

        if ((dirtyFlags & 0x1801L) != 0) {

            // Enabled only while a spinner entry other than the first is selected.
            this.discountInput.setEnabled(isDiscount);
            AdapterViewBindingAdapter.setSelectedItemPosition(this.discountTypeSpinner, selectedIndex);
        }

        if ((dirtyFlags & 0x1804L) != 0) {

            TextViewBindingAdapter.setText(this.discountInput, discountValue);
            // The cursor is put at the end of the new text. This assumes the setter has already
            // filled discountInput with discountValue, so the length is in range.
            this.discountInput.setSelection(discountLength);
        }

        if ((0x1840L & dirtyFlags) != 0) {

            // Unlike discount and quantity, the price field gets no cursor move after its text is
            // set.
            TextViewBindingAdapter.setText(this.priceInput, priceValue);
        }

        if ((0x1c00L & dirtyFlags) != 0) {

            TextViewBindingAdapter.setText(this.quantityInput, quantityValue);
            // The same cursor rule, applied to quantityInput with the quantity text.
            this.quantityInput.setSelection(quantityLength);
        }

        if ((0x1808L & dirtyFlags) != 0) {

            // A null error text is expected to clear the error shown on nameLayout.
            nameLayout.setError(nameErrorText);
        }

        if ((0x1900L & dirtyFlags) != 0) {

            // The four labels below are display-only: no listener writes their text back into the
            // model.
            TextViewBindingAdapter.setText(this.discountSumText, discountSumValue);
        }

        if ((0x1810L & dirtyFlags) != 0) {

            TextViewBindingAdapter.setText(this.singleItemPriceText, singleItemPriceValue);
        }

        if ((dirtyFlags & 0x1802L) != 0) {

            TextViewBindingAdapter.setText(this.subtotalText, priceSumValue);
        }

        if ((dirtyFlags & 0x1820L) != 0) {

            TextViewBindingAdapter.setText(this.totalSumText, totalSumValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is pending, including the 0x1000 left by the constructor before the
        // first pass.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x1000 alone matches every mask in executeBindings, so any
            // other pending bits would add nothing.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only id 8 is handled and routed to setViewModel, where a value of another type fails the
        // cast; any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((ProductEditViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; each handler sets bit 1 << slot.
        // Example: a change to the discount field (slot 2) sets 0x4, so the next pass rewrites
        // only discountInput and its cursor through mask 0x1804.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelSelectedIndex(fieldId);
            }
            case 1: {
                return onChangeViewModelPriceSum(fieldId);
            }
            case 2: {
                return onChangeViewModelDiscount(fieldId);
            }
            case 3: {
                return onChangeViewModelNameError(fieldId);
            }
            case 4: {
                return onChangeViewModelSingleItemPrice(fieldId);
            }
            case 5: {
                return onChangeViewModelTotalSum(fieldId);
            }
            case 6: {
                return onChangeViewModelPrice(fieldId);
            }
            case 7: {
                return onChangeViewModelNameInput(fieldId);
            }
            case 8: {
                return onChangeViewModelDiscountSum(fieldId);
            }
            case 9: {
                return onChangeViewModelTaxable(fieldId);
            }
            case 10: {
                return onChangeViewModelQuantity(fieldId);
            }
            default:
                return false;
        }
    }

    public final boolean onChangeViewModelSelectedIndex(int fieldId) {
        // fieldId 0 is what ObservableField reports for a whole-value change; any other id is
        // ignored and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelPriceSum(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelDiscount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelNameError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSingleItemPrice(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTotalSum(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelPrice(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelNameInput(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelDiscountSum(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTaxable(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelQuantity(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * sourceId 2 comes from plusClickListener and 1 from minusClickListener; any other id, or a
     * null model, does nothing.
     */
    public final void onClick(int sourceId, View v) {
        switch (sourceId) {
            case 2:
                if (viewModel != null) {
                    viewModel.increaseQuantity();
                }
                break;
            case 1:
                if (viewModel != null) {
                    viewModel.decreaseQuantity();
                }
                break;
        }
    }

    @Override
    public final void onItemSelected(int sourceId, AdapterView parent, View view, int position, long itemId) {
        // sourceId, parent, view and itemId are ignored; a null model drops the selection.
        if (viewModel != null) {
            viewModel.onDiscountItemSelected(position);
        }
    }
}
