/*
 * Hosts the product details fragment. start writes a Product and an invoice-origin flag into the
 * intent, and fragmentNewInstance reads them back under the same keys. Results return under
 * requestCode, 109 by default. A null product passes through as null to
 * ProductDetailsFragment.newInstance.
 */
package com.zenladex.invoice.activity.product

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import app.invoice.core.activity.SingleFragmentActivity
import app.pdf.BaseFragment
import app.invoice.fragment.product.ProductDetailsFragment
import app.models.Product

import com.zenladex.invoice.R

class ProductDetailsActivity : SingleFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_details)
        setFragmentTag(ProductDetailsFragment.TAG)
    }

    override fun fragmentNewInstance(): BaseFragment {
        // The flag defaults to false when absent. start always writes it, whether or not a product
        // is given.
        return ProductDetailsFragment.newInstance(
            intent.getParcelableExtra<Product>("args_product"),
            intent.getBooleanExtra("args_from_invoice", false)
        )
    }

    companion object {

        fun start(
            activity: Activity,
            product: Product? = null,
            fromInvoice: Boolean = false,
            requestCode: Int = 109
        ) {
            val intent = Intent(activity, ProductDetailsActivity::class.java)
            intent.putExtra("args_product", product)
            intent.putExtra("args_from_invoice", fromInvoice)
            activity.startActivityForResult(intent, requestCode)
            // This runs after startActivityForResult, because Android ignores the transition
            // override otherwise.
            if(fromInvoice) {
                activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_none)
            }
        }
    }
}
