// Stand-in for the view properties that the Kotlin Android Extensions plugin generates for the
// layout activity_payments (the plugin does not run under Maven): each finds its view by id.
package kotlinx.android.synthetic.main.activity_payments

import android.app.Activity
import android.widget.LinearLayout
import com.zenladex.invoice.R

val Activity.layout_payments: LinearLayout
    get() = findViewById(R.id.layout_payments)

val Activity.layout_add_payment: LinearLayout
    get() = findViewById(R.id.layout_add_payment)
