/*
 * Shows the customer list fragment and can be launched in two ways. start opens a plain list and
 * adds no extras. startForResult adds the "args_picker_enabled" flag and sends a result back under
 * the caller's request code. The whole extras bundle, or null when there is none, goes unchanged
 * to CustomerListFactory, so the fragment sees every key a start method writes.
 */
package com.zenladex.invoice.activity.customer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.invoice.core.activity.SingleFragmentActivity
import app.pdf.BaseFragment
import app.invoice.core.fragment.customer.CustomerListFactory

import com.zenladex.invoice.R

class CustomerListActivity : SingleFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_list)
        setFragmentTag(CustomerListFactory.Factory.TAG)
    }

    override fun fragmentNewInstance(): BaseFragment {
        return CustomerListFactory.Factory.newInstance(this@CustomerListActivity.intent?.extras)
    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, CustomerListActivity::class.java)
            context.startActivity(intent)
        }

        fun startForResult(
            activity: Activity,
            pickerEnabled: Boolean,
            requestCode: Int
        ) {
            val intent = Intent(activity, CustomerListActivity::class.java)
            intent.putExtra("args_picker_enabled", pickerEnabled)
            activity.startActivityForResult(intent, requestCode)
            // Only the picker path gets the slide-in animation. For example, pickerEnabled false
            // opens with the default transition.
            if(pickerEnabled) {
                activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_none)
            }
        }
    }
}
