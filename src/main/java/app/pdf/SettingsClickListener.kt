/*
 * Routes a click on one settings row to its screen, chosen by the integer id fixed when the
 * listener is built: 0 organizations, 1 customers, 2 products, 3 about.
 */
package app.pdf

import android.view.View
import com.zenladex.invoice.activity.AboutUsActivity
import com.zenladex.invoice.activity.customer.CustomerListActivity
import com.zenladex.invoice.activity.organization.OrganizationListActivity
import com.zenladex.invoice.activity.product.ProductListActivity

class SettingsClickListener(val id: Int, val frag: SettingsFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Ids outside 0 to 3 reach the else branch and throw when clicked, not when the listener
        // is created.
        when (id) {
            0 -> {
                OrganizationListActivity.start(frag.activity!!)
            }
            1 -> {
                CustomerListActivity.start(frag.activity!!)
            }
            2 -> {
                ProductListActivity.start(frag.activity!!)
            }
            3 -> {
                AboutUsActivity.launch(frag.context!!)
            }
            else -> throw NullPointerException()
        }
    }
}
