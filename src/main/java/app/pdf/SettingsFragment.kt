/*
 * Settings screen that inflates its layout through data binding and wires four rows to
 * SettingsClickListener with ids 0 to 3. It also fills two spinners, one for currency and one for
 * date format. The spinners are first set to the values read from SharedPref, then given listeners
 * that write each new choice back, so every later selection is stored at once.
 */
package app.pdf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import app.databinding.ResourceIds
import app.adapter.CurrencyAdapter
import app.adapter.DateFormatAdapter
import app.invoice.databinding.SettingsBinding
import app.invoice.managers.SharedPref
import com.zenladex.invoice.R

class SettingsFragment : BaseFragment() {

    lateinit var binding: SettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment system adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_settings, container, false
        )
        return binding.root
    }

    override fun onBackPressed() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each id passed here must match the branch in SettingsClickListener that opens the
        // matching screen.
        requireView().findViewById<LinearLayout>(ResourceIds.layout_organization).setOnClickListener(
            SettingsClickListener(
                0, this
            )
        )
        requireView().findViewById<LinearLayout>(ResourceIds.layout_customer).setOnClickListener(
            SettingsClickListener(
                1, this
            )
        )
        requireView().findViewById<LinearLayout>(ResourceIds.layout_product).setOnClickListener(
            SettingsClickListener(
                2, this
            )
        )
        requireView().findViewById<LinearLayout>(ResourceIds.layout_about_us).setOnClickListener(
            SettingsClickListener(
                3, this
            )
        )

        // Both adapters need a context, and context!! throws if the fragment has none at this
        // point.
        val currencyAdapter = CurrencyAdapter(context!!)
        val dateFormatAdapter = DateFormatAdapter(context!!)

        val currencySpinner = requireView().findViewById<Spinner>(ResourceIds.spinner_currency)
        currencySpinner.adapter = currencyAdapter

        val dateFormatSpinner = requireView().findViewById<Spinner>(ResourceIds.spinner_date_format)
        dateFormatSpinner.adapter = dateFormatAdapter

        // The stored currency is mapped back to a spinner index through its code and country, so
        // the spinner opens on the saved choice.
        val selectedCurrency = SharedPref.loadCurrency(context!!)
        currencySpinner.setSelection(
            CurrencyAdapter.findPosition(
                selectedCurrency.currencyCode,
                selectedCurrency.country
            )
        )
        dateFormatSpinner.setSelection(
            DateFormatAdapter.findPosition(
                SharedPref.getDateFormat(context!!)
            )
        )

        // Listeners are set only after both setSelection calls, so those initial calls run with no
        // listener attached.
        currencySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                val item = currencyAdapter.getItem(position)

                SharedPref.saveCurrency(context!!, item)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }

        dateFormatSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                val item = dateFormatAdapter.getItem(position)

                // The date format is written straight to the preferences under date_format with
                // apply, which saves in the background, while the currency goes through
                // SharedPref.saveCurrency.
                SharedPref.getPreferences(context!!).edit()
                    .putString("date_format", item.format)
                    .apply()
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Passes the bundle through as arguments unchanged; null leaves the fragment with no
         * arguments.
         */
        fun newInstance(arg: Bundle?): BaseFragment {
            val fragment = SettingsFragment()
            fragment.arguments = arg
            return fragment
        }
    }

}
