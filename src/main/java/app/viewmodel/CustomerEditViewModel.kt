/*
 * Holds the editable form state for one customer in observable fields, loads it from a Customer
 * and writes it back on save or removes it on delete. setCustomerDataSafely copies a record into
 * the fields, and saveCustomer validates the name before copying the fields and extra rows back
 * into that same record. Saving and deleting run a coroutine on the main thread that posts
 * "show_progress", does the repository work on the IO dispatcher, then posts "dismiss_progress"
 * and "finish_activity" on eventBus. A customer must be set before saving or deleting, since both
 * dereference it with !!.
 */
package app.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.model.Customer
import app.model.ExtraItem
import app.model.Extras
import app.invoice.managers.AnalyticsManager
import app.mapper.CustomerRepository
import app.text.NonEmptyText
import app.util.Event
import app.util.InputValidator
import com.zenladex.invoice.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

class CustomerEditViewModel
    (
        val context: Application,
        val customerRepository: CustomerRepository
) : AndroidViewModel(context) {

    var address = ObservableField("")
    var email = ObservableField("")
    var phoneNumber = ObservableField("")
    var website = ObservableField("")
    var organizationName = ObservableField("")

    var eventBus = MutableLiveData<Event<String>>()
    // Extra-field rows shown on screen; getExtras converts them, in order, into the stored Extras,
    // and removeExtra drops one by extraId.
    val customerExtrasList : ArrayList<ExtrasViewModel> = ArrayList()
    // Record being edited; null until setCustomerDataSafely runs, and set back to null once a
    // delete completes.
    var customer: Customer? = null
    // Set to true when a blank customer is created and to false when existing data is loaded.
    var isNewRecord: Boolean = true

    // The only validated field: validate() checks just this NonEmptyText rule, so an empty name
    // blocks saving.
    var name = InputValidator(
            inputObservable = ObservableField(""),
            errorObservable = ObservableField(""),
            validator = NonEmptyText(context.getString(R.string.error_empty_string))
    )

    fun setContact(contactName: String, contactPhoneNumber: String){
        name.inputObservable.set(contactName)
        phoneNumber.set(contactPhoneNumber)
    }

    // Replaces the held customer only when none is held yet or overRideSafety is true; either way
    // the fields are refilled from whichever customer is held afterwards.
    fun setCustomerDataSafely(customerData: Customer?, overRideSafety: Boolean = false){
        if (null == this.customer || overRideSafety) {
            this.customer =
                    if (customerData == null) {
                        isNewRecord = true
                        // Blank record with a random UUID string, nulls and two 0L values.
                        Customer(null, UUID.randomUUID().toString(), null, null, null, null, null, null, null, 0L, 0L)
                    } else {
                        isNewRecord = false
                        customerData
                    }
        }
        // copy the customer's values into the observable fields
        this.customer?.let {
            address.set(it.address)
            name.inputObservable.set(it.name)
            email.set(it.email)
            phoneNumber.set(it.phoneNumber)
            website.set(it.website)
            organizationName.set(it.organizationName)
            it.addressDetails?.extras?.let {
                // Passes the stored extras to the screen through the event so it can build rows;
                // setting value requires the main thread.
                eventBus.value = Event("add_extra", it)
            }
        }
    }

    fun validate(): Boolean{
        return name.isValid()
    }

    fun saveCustomer() : Boolean{

        if (validate()) {

            customer?.address = address.get()
            customer?.name = name.inputObservable.get()
            customer?.email = email.get()
            customer?.phoneNumber = phoneNumber.get()
            customer?.website = website.get()
            customer?.organizationName = organizationName.get()

            // Replaces the stored extras wholesale with the current rows.
            customer?.addressDetails = getExtras()

            // Returns true at once, before the upsert finishes; the coroutine runs on Main so
            // eventBus.value may be set, while upsertCustomer moves the database call to IO.
            GlobalScope.launch(Dispatchers.Main) {

                eventBus.value = Event("show_progress")

                upsertCustomer(customer!!)

                eventBus.value = Event("dismiss_progress")

                // close this current activity after updating customer information
                eventBus.value = Event("finish_activity")

            }

            return true
        }
        return false
    }

    private suspend fun upsertCustomer(customer: Customer) {

        withContext(Dispatchers.IO) {
            val result = customerRepository.upsertCustomer(customer)

            // A returned 42, for example, becomes the record's id; null and -1L leave the existing
            // id untouched.
            if (result != null && result != -1L){
                this@CustomerEditViewModel.customer?.id = result
            }

            // Logged whatever the upsert returned.
            AnalyticsManager.logAddCustomer(context, customer)
        }

    }

    // Extras Method
    fun removeExtra(id: Int) {
        // Removes only the first row with a matching id and stops; no match leaves the list
        // unchanged.
        customerExtrasList.forEach {
            if (it.extraId == id){
                customerExtrasList.remove(it);
                return;
            }
        }
    }

    // Delete Customer
    fun delete() {
       GlobalScope.launch(Dispatchers.Main){
           eventBus.value = Event("show_progress")
           deleteCustomerEntry(customer!!)
           eventBus.value = Event("dismiss_progress")
           eventBus.value = Event("finish_activity")
       }
    }

    private suspend fun deleteCustomerEntry(customer: Customer) {
        withContext(Dispatchers.IO) {
            // Requires a saved record: a customer whose id is still null throws here.
            customerRepository.deleteCustomer(customer.id!!)
            this@CustomerEditViewModel.customer = null
        }
    }

    fun getExtras(): Extras {
        // Built fresh on each call, with every ExtraItem carrying a null id.
        val detail = Extras()
        customerExtrasList.forEach {
            val item = ExtraItem(null,  it.label.get(), it.value.get())
            detail.extras.add(item)
        }
        return detail
    }

    // True when any form field or the extra-row list differs from the held customer; with no
    // customer held, any non-null field counts as a change.
    fun isCustomerModified(): Boolean {
        val customer = this@CustomerEditViewModel.customer
        return try {
            val customerDetails = customer?.addressDetails

            // Extras are compared label by label and value by value.
            (address.get() != customer?.address
                    || name.inputObservable.get() != customer?.name
                    || email.get() != customer?.email
                    || phoneNumber.get() != customer?.phoneNumber
                    || website.get() != customer?.website
                    || organizationName.get() != customer?.organizationName
                    || customerDetails?.extras.orEmpty() != getExtras().extras)
        } catch (e: NullPointerException) {
            // A null pointer during comparison is reported as not modified.
            e.printStackTrace()
            false
        }
    }
}
