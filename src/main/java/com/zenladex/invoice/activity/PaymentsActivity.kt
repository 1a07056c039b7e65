/*
 * Lets the user edit a list of payments passed in by the caller and returns the edited list as an
 * activity result. launch puts the list in an extra and starts this screen for result. onCreate
 * reads the list back, builds one row view per payment through PaymentViewHandler and stores each
 * row's state in the view model, and the add button appends an empty row the same way. Done turns
 * the view model's items into a list, returns it under the same key with RESULT_OK and finishes,
 * while up finishes without setting a result.
 */
package com.zenladex.invoice.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zenladex.invoice.R
import app.invoice.databinding.ActivityPaymentsBinding
import app.invoice.managers.PaymentViewHandler
import app.invoice.managers.PaymentViewListener
import app.model.AdditionalCharge as Payment
import app.viewmodel.ItemListViewModel as PaymentsViewModel
import kotlinx.android.synthetic.main.activity_payments.*

class PaymentsActivity : AppCompatActivity() {

    lateinit var paymentList: ArrayList<Payment>
    lateinit var binding: ActivityPaymentsBinding
    lateinit var viewModel: PaymentsViewModel
    lateinit var paymentHandler: PaymentViewHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing intent or extra gives an empty list, so the screen then opens with no rows.
        paymentList = intent?.getParcelableArrayListExtra<Payment>(ARGS_PAYMENTS) ?: ArrayList()
        binding = DataBindingUtil.setContentView<ActivityPaymentsBinding>(this, R.layout.activity_payments)
        viewModel = ViewModelProviders.of(this, ViewModelFactory(application))
                .get(PaymentsViewModel::class.java)
        binding.viewModel = viewModel

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Delete clicks go to the view model by position. Row views and viewModel.items are always
        // appended together, so a row's position is also its index in viewModel.items.
        paymentHandler = PaymentViewHandler(this, layout_payments, object : PaymentViewListener {
            override fun onDeleteClick(position: Int) {
                viewModel.removeItem(position)
            }

        })

        layout_add_payment.setOnClickListener {
            val itemState = paymentHandler.addPaymentView(null, supportFragmentManager)
            viewModel.items.add(itemState)
        }

        paymentList.forEach {
            val itemState = paymentHandler.addPaymentView(it, supportFragmentManager)
            viewModel.items.add(itemState)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_done, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.menu_done -> {
                val intent = Intent()
                // The result is rebuilt from the current row states, not taken from the list
                // received at launch, so it includes added and removed rows.
                intent.putParcelableArrayListExtra(ARGS_PAYMENTS, viewModel.toItemList())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // Passes the application to the view model, which needs a constructor argument. The unchecked
    // cast assumes the requested class is PaymentsViewModel, the only class onCreate asks for.
    inner class ViewModelFactory(val application: Application) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PaymentsViewModel(application) as T
        }

    }

    companion object {

        private const val ARGS_PAYMENTS = "args_payments"

        /**
         * A null list is still written as the extra and reads back as an empty list in onCreate.
         * The caller receives the edited list in onActivityResult under request code 110.
         */
        fun launch(activity: Activity, paymentList: ArrayList<Payment>?) {
            val intent = Intent(activity, PaymentsActivity::class.java)
            intent.putExtra(ARGS_PAYMENTS, paymentList)
            activity.startActivityForResult(intent, 110)
        }

    }


}
