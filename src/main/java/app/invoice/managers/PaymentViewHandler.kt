/*
 * Builds one editable payment row per call inside the given container and returns the row's
 * ItemState, so the caller can read the edited values later. Each row has two controls. Its delete
 * icon reports the row's position to the optional listener and then removes the row. Its date
 * field opens a date picker and writes the chosen day back into the same state.
 */
package app.invoice.managers

import android.app.DatePickerDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.invoice.databinding.BaseTransactionFormBinding
import app.pdf.DatePickerFragment
import app.model.AdditionalCharge as Payment
import app.util.DateUtils
import app.viewmodel.ItemState as PaymentItemViewModel
import com.zenladex.invoice.R
import com.zenladex.invoice.activity.PaymentsActivity

class PaymentViewHandler(val context: Context, val paymentsContainer: ViewGroup,
                         val listener: PaymentViewListener?) {

    /**
     * The index is read before removeView because, once the row is detached, indexOfChild no
     * longer finds it. The row is removed even when no listener is set.
     */
    private val deleteListener = View.OnClickListener { v ->
        val parent = v.parent as View
        listener?.let {
            val index = paymentsContainer.indexOfChild(parent)
            it.onDeleteClick(index)
        }
        paymentsContainer.removeView(parent)
    }

    fun addPaymentView(paymentModel: Payment?, supportFragmentManager: FragmentManager): PaymentItemViewModel {
        val inflater = LayoutInflater.from(context)
        val itemBinding: BaseTransactionFormBinding = DataBindingUtil.inflate(inflater,
                R.layout.item_payment, paymentsContainer, false)

        val id = View.generateViewId()
        // A null model starts a new payment with the current time as its id, and that id doubles
        // as the payment date in millis. An amount of 0.0 shows as a blank field, while 12.5 shows
        // as "12.5".
        val addCharge = paymentModel ?: Payment(System.currentTimeMillis(), 0.0, "")
        val itemState = PaymentItemViewModel(addCharge.id, addCharge.name,
                addCharge.amount.let { if (it == 0.0) "" else "$it" })
        itemBinding.viewModel = itemState
        val rootView = itemBinding.root
        rootView.id = id
        val deleteImageView = rootView.findViewById<ImageView>(R.id.image_view_delete)
        deleteImageView.setOnClickListener(deleteListener)
        val dateView = rootView.findViewById<EditText>(R.id.edit_text_date)
        dateView.setOnClickListener {
            // The picker opens on the date currently held in the state's id.
            val startDate = itemState.id.get()?.toLong()
            DatePickerFragment.newInstance(startDate, DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                val date = DateUtils.startOfDayMillis(dayOfMonth, month, year)
                itemState.id.set("$date")
            }).show(supportFragmentManager, "start")
        }

        paymentsContainer.addView(rootView)
        return itemState
    }
}
