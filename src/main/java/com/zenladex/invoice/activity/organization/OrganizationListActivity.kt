/*
 * Shows the organization list fragment under a fixed action bar title. start and startForResult
 * both write "args_picker_enabled", so the extras bundle passed to OrganizationListFactory always
 * carries that flag. Only startForResult returns a result to the caller. The fragment receives the
 * whole intent extras bundle unchanged.
 */
package com.zenladex.invoice.activity.organization

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.invoice.core.activity.SingleFragmentActivity
import app.pdf.BaseFragment
import app.organization.details.OrganizationListFactory

import com.zenladex.invoice.R

class OrganizationListActivity : SingleFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_organization_list)
        // The safe call skips the title when the theme provides no support action bar. The title
        // is set after setContentView.
        supportActionBar?.title = "My Organization List"
        setFragmentTag(OrganizationListFactory.Factory.TAG)
    }

    override fun fragmentNewInstance(): BaseFragment {
        return OrganizationListFactory.Factory.newInstance(this@OrganizationListActivity.intent?.extras)
    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, OrganizationListActivity::class.java)
            // start writes an explicit false here, unlike CustomerListActivity.start, so the
            // fragment never has to rely on a missing key.
            intent.putExtra("args_picker_enabled", false)
            context.startActivity(intent)
        }

        fun startForResult(
            activity: Activity,
            pickerEnabled: Boolean,
            requestCode: Int
        ) {
            val intent = Intent(activity, OrganizationListActivity::class.java)
            intent.putExtra("args_picker_enabled", pickerEnabled)
            activity.startActivityForResult(intent, requestCode)
            if(pickerEnabled) {
                activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_none)
            }
        }
    }
}
