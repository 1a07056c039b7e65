/*
 * Hosts the organization details fragment, using the same layout as the customer details screen.
 * start writes the organization and an invoice-origin flag into the intent, and
 * fragmentNewInstance reads them back under identical keys. Results return under requestCode,
 * which is 107 by default, so callers can tell this screen's result apart from the customer
 * screen's 108.
 */
package com.zenladex.invoice.activity.organization

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import app.invoice.core.activity.SingleFragmentActivity
import app.pdf.BaseFragment
import app.organization.details.OrganizationDetailsFragment
import app.model.Organization

import com.zenladex.invoice.R

class OrganizationDetailsActivity : SingleFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_organization_details)
        setFragmentTag(OrganizationDetailsFragment.TAG)
    }

    override fun fragmentNewInstance(): BaseFragment {
        // The typed call returns null when start was given no organization. The flag defaults to
        // false when it is absent.
        return OrganizationDetailsFragment.newInstance(
            intent.getParcelableExtra<Organization>("args_organization"),
            intent.getBooleanExtra("args_from_invoice", false)
        )
    }

    companion object {

        fun start(
            activity: Activity,
            organization: Organization? = null,
            fromInvoice: Boolean = false,
            requestCode: Int = 107
        ) {
            val intent = Intent(activity, OrganizationDetailsActivity::class.java)
            intent.putExtra("args_organization", organization)
            intent.putExtra("args_from_invoice", fromInvoice)
            activity.startActivityForResult(intent, requestCode)
            // The transition is overridden right after the launch, and only when the screen opens
            // from an invoice.
            if(fromInvoice) {
                activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_none)
            }
        }
    }
}
