// Stand-in for the view properties that the Kotlin Android Extensions plugin generates for the
// layout fragment_customer_list (the plugin does not run under Maven): each finds its view by id.
package kotlinx.android.synthetic.main.fragment_customer_list

import androidx.fragment.app.Fragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zenladex.invoice.R

/**
 * requireView throws before the view exists; the plugin's property gives null.
 */
val Fragment.float_btn_add: FloatingActionButton
    get() = requireView().findViewById(R.id.float_btn_add)
