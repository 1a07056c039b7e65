/*
 * Hosts the customer details screen as the only fragment of a SingleFragmentActivity. Callers
 * launch it through start, which writes the customer and an invoice-origin flag into the intent
 * under "args_customer" and "args_from_invoice". fragmentNewInstance reads those same key strings
 * back, so the keys must stay identical on both sides. The caller receives the outcome under
 * requestCode, which is 108 by default.
 */
package com.zenladex.invoice.activity.customer

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import app.invoice.core.activity.SingleFragmentActivity
import app.pdf.BaseFragment
import app.invoice.core.fragment.customer.CustomerDetailsFactory
import app.organization.details.OrganizationDetailsFragment
import app.model.Customer

import com.zenladex.invoice.R

class CustomerDetailsActivity : SingleFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_details)
        setFragmentTag(OrganizationDetailsFragment.TAG)
    }

    override fun fragmentNewInstance(): BaseFragment {
        // A null customer from start arrives here as null. A missing "args_from_invoice" extra
        // falls back to false, though start always writes it.
        return CustomerDetailsFactory.Factory.newInstance(
            intent.getParcelableExtra("args_customer"),
            intent.getBooleanExtra("args_from_invoice", false))
    }

    companion object {

        fun start(
            activity: Activity,
            customer: Customer? = null,
            fromInvoice: Boolean = false,
            requestCode: Int = 108
        ) {
            val intent = Intent(activity, CustomerDetailsActivity::class.java)
            intent.putExtra("args_customer", customer)
            intent.putExtra("args_from_invoice", fromInvoice)
            activity.startActivityForResult(intent, requestCode)
            // Android only applies overridePendingTransition right after an activity is started,
            // so this call must stay after startActivityForResult. For example, start(activity)
            // with all defaults opens with the default transition.
            if(fromInvoice) {
                activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_none)
            }
        }
    }
}
