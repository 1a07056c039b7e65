/*
 * Checks that CustomerEditViewModel reports a customer as modified only after an input differs
 * from the loaded one: loading a customer leaves the flag false, and setting the name input to a
 * new value makes it true.
 */
package app.viewmodel

import app.mapper.CustomerRepository
import app.model.Customer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomerEditViewModelTest {

    @Test
    fun customerCountsAsModifiedOnlyOnceAFieldChanges() {
        val viewModel = CustomerEditViewModel(RuntimeEnvironment.getApplication(), CustomerRepository(null))
        viewModel.setCustomerDataSafely(Customer(1L, "c1", null, "Ann", null, "555", null, null, null, 0L, 0L))
        assertFalse(viewModel.isCustomerModified())

        viewModel.name.inputObservable.set("Bob")
        assertTrue(viewModel.isCustomerModified())
    }
}
