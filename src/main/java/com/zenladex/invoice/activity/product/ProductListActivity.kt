/*
 * Shows the product list fragment and can be launched in two ways. start sends no extras, so the
 * fragment gets a null bundle. startForResult sends the picker flag together with a product list
 * under "args_product_list" and returns a result under the caller's request code.
 * fragmentNewInstance passes the whole extras bundle unchanged to ProductListFactory.
 */
package com.zenladex.invoice.activity.product

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.invoice.core.activity.SingleFragmentActivity
import app.pdf.BaseFragment
import app.invoice.core.fragment.product.ProductListFactory
import app.models.Product

import com.zenladex.invoice.R

import java.util.ArrayList

class ProductListActivity : SingleFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_list)
        setFragmentTag(ProductListFactory.Factory.TAG)
    }

    override fun fragmentNewInstance(): BaseFragment {
        return ProductListFactory.Factory.newInstance(this@ProductListActivity.intent?.extras)
    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, ProductListActivity::class.java)
            context.startActivity(intent)
        }

        fun startForResult(
            activity: Activity,
            pickerEnabled: Boolean,
            productList: ArrayList<Product>,
            requestCode: Int
        ) {
            val intent = Intent(activity, ProductListActivity::class.java)
            intent.putExtra("args_picker_enabled", pickerEnabled)
            // The list travels as a parcelable array list inside the intent. Only the
            // startForResult path supplies it.
            intent.putParcelableArrayListExtra("args_product_list", productList)
            activity.startActivityForResult(intent, requestCode)
            if(pickerEnabled) {
                activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_none)
            }
        }
    }
}
