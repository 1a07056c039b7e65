/*
 * Abstract data-binding base whose only added state is the public TopMovingProduct dataModel; it
 * passes its arguments unchanged to ViewDataBinding.
 */
package app.invoice.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.mapper.InvoiceRepository.TopMovingProduct;

public abstract class InvoiceDetailBinding2 extends ViewDataBinding {

    public TopMovingProduct dataModel;

    public InvoiceDetailBinding2(final Object bindingComponent, final View root,
                                 final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
