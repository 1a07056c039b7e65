/*
 * Backs a product edit form: it holds the form fields as observable values, recomputes the derived
 * sums whenever price, quantity, discount or discount type change, and stores the edited product
 * through the repository. setProductDataSafely loads a product, or a fresh one, and fills the
 * fields from it. saveProduct copies the fields back onto that same object and writes it on the IO
 * dispatcher. Progress and completion are reported as string events on eventBus. The invoice flag
 * decides whether quantity counts in totals and in the change check.
 */
package app.viewmodel

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.adapter.ProductSpinnerAdapter
import app.invoice.managers.ImagePicker.ImageFiles
import app.invoice.managers.AnalyticsManager
import app.text.NonEmptyText
import app.mapper.ProductRepository
import app.models.Product
import app.util.Event
import app.util.InputValidator
import app.util.Utils
import com.zenladex.invoice.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

class ProductEditViewModel(
    val context: Application,
    val productRepository: ProductRepository
) : AndroidViewModel(context) {
    var price = ObservableField("")
    var discount = ObservableField("")
    var quantity = ObservableField("")
    var taxable = ObservableField(false)
    /**
     * priceSum holds the item total (price times quantity), and totalSum holds that total minus
     * the discount amount. Both are formatted with two decimals.
     */
    var priceSum = ObservableField("")
    val totalSum = ObservableField("")
    var discountSum = ObservableField("")
    var singleItemPrice = ObservableField("")
    var discountSelectedPosition = ObservableField(0)
    /**
     * saveProduct changes this object in place and then stores it. upsertProduct writes the new id
     * back onto it.
     */
    private var currentProduct: Product? = null
    private var logoFileName: String? = null
    private var fromInvoice = false
    /**
     * Save and delete each post "show_progress", then "dismiss_progress", then "finish_activity",
     * in that order, on the main dispatcher.
     */
    var eventBus: MutableLiveData<Event<String>> = MutableLiveData()
    var productName: InputValidator
    var newRecord = true

    init {
        val nonEmptyText = NonEmptyText(context.getString(R.string.error_empty_string))
        productName = InputValidator(ObservableField(""), ObservableField(""), nonEmptyText)
        // Quantity changes the item total and the discount, but not the single item price.
        quantity.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updatePriceSum()
                updateDiscountSum()
                updateTotalSum()
            }
        })
        // Only a price change refreshes singleItemPrice. After that, the same chain runs as for
        // quantity.
        price.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateSingleItemPrice()
                updatePriceSum()
                updateDiscountSum()
                updateTotalSum()
            }
        })
        // The discount type and the discount value leave priceSum untouched, because the item
        // total does not depend on them.
        discountSelectedPosition.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateDiscountSum()
                updateTotalSum()
            }
        })
        discount.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateDiscountSum()
                updateTotalSum()
            }
        })

    }


    companion object {
    }

    private fun updateDiscountSum() {
        // Formats with the default locale, so an amount of 3.5 is shown as "3.50".
        discountSum.set(String.format("%.02f", calculateDiscountAmount()))
    }

    private fun updateTotalSum() {
        // For example, an item total of 30.0 and a discount amount of 5.0 give "25.00".
        totalSum.set(String.format("%.02f", calculateItemTotal() - calculateDiscountAmount()))
    }

    private fun updatePriceSum() {
        priceSum.set(String.format("%.02f", calculateItemTotal()))
    }

    private fun updateSingleItemPrice() {
        singleItemPrice.set(String.format("%.02f", getPriceFromObservable()))
    }

    fun validate(): Boolean {
        return productName.isValid()
    }

    fun decreaseQuantity() {
        quantity.get()?.let {
            // An empty field counts as 0, so nothing changes. Text that is not numeric makes toInt
            // throw.
            val currentValue = if (it.isNotEmpty()) it.toInt() else 0
            // The quantity never drops below 1 from here, so a value of 1 stays 1.
            if (currentValue> 1)
                quantity.set((currentValue - 1).toString())
        }
    }

    fun increaseQuantity() {
        quantity.get()?.let {
            // An empty field becomes "1".
            val currentValue = if (it.isNotEmpty()) it.toInt() else 0
            quantity.set((currentValue + 1).toString())
        }
    }


    fun delete() {
        // Needs a loaded product with a non-null id. The deletion itself runs on the IO dispatcher
        // between the progress events.
        GlobalScope.launch(Dispatchers.Main) {
            eventBus.value = Event("show_progress")
            deleteProductEntry(currentProduct!!)
            eventBus.value = Event("dismiss_progress")
            eventBus.value = Event("finish_activity")

        }
    }


    // The quantity only counts when the product is edited from an invoice
    fun getQuantityFromObservable(): Int {
        // Outside an invoice the result is 1, so the totals equal the unit price. A blank field
        // also counts as 1.
        if (fromInvoice) {
            if (quantity.get() == null ||
                quantity.get()!!.isBlank()
            ) {
                return 1
            }
            return quantity.get()!!.toInt()
        } else return 1
    }


    fun isFromInvoice(): Boolean {
        return fromInvoice
    }

    fun setFromInvoice(fromInvoice: Boolean) {
        this.fromInvoice = fromInvoice
    }

    fun isNewRecord(): Boolean {
        return newRecord
    }


    // Compares the stored product with the values currently shown in the form
    fun isProductModified(): Boolean {
        // A stored price or discount of 0.0 matches an empty field, the same way
        // setProductDataSafely shows zero. A stored discount type of null matches any spinner
        // position. A temporary image file for the product's uuid always counts as a change.
        return try {
            !(currentProduct?.name == productName.inputObservable.get()
                    && (currentProduct?.price == 0.0 && price.get().isNullOrEmpty()
                    || currentProduct?.price == Utils.parseAmount(price.get()))
                    && (currentProduct?.discount == 0.0 && discount.get().isNullOrEmpty()
                    || currentProduct?.discount == Utils.parseAmount(discount.get()))
                    && (currentProduct?.discountType == null
                    || currentProduct?.discountType == ProductSpinnerAdapter.typeAt(
                        ProductSpinnerAdapter.discountTypes(),
                        discountSelectedPosition.get()
                    ))
                    && currentProduct?.taxable == taxable.get()
                    && currentProduct?.logo == logoFileName
                    && (!fromInvoice || currentProduct?.quantity == getQuantityFromObservable())
                    && !ImageFiles.hasTempFile(context, "/Product", currentProduct?.uuid))
        } catch (e: NullPointerException) {
            // A NullPointerException in any comparison makes the form count as unmodified.
            e.printStackTrace()
            false
        }

    }

    fun onDiscountItemSelected(position: Int) {
        // The position is only set when it differs, so the discount callbacks do not rerun for the
        // same selection.
        if (discountSelectedPosition.get()==null || discountSelectedPosition.get() != position) {
            discountSelectedPosition.set(position)
        }
    }

    fun saveProduct(): Boolean {
        // A blank product name stops the save before anything is changed.
        if (!validate()) return false
        currentProduct?.let {
            it.name = productName.inputObservable.get()
            it.price = getPriceFromObservable()
            it.discount = getDiscountFromObservable()
            it.logo = logoFileName
            it.quantity = getQuantityFromObservable()
            it.taxable = taxable.get() ?: false
            // The discount type is taken from the spinner position, using the same lookup as the
            // discount calculation.
            it.discountType = ProductSpinnerAdapter.typeAt(
                ProductSpinnerAdapter.discountTypes(),
                discountSelectedPosition.get()
            )
        }
        GlobalScope.launch(Dispatchers.Main) {
            eventBus.value = Event("show_progress")
            upsertProduct(currentProduct!!)
            eventBus.value = Event("dismiss_progress")
            eventBus.value = Event("finish_activity")
        }

        // Returns true as soon as the save is launched, before the repository write finishes.
        return true
    }

    fun setLogoFileName(logoName: String?) {
        logoFileName = logoName
    }

    fun getProduct(): Product? {
        return currentProduct
    }

    fun setProduct(product: Product?) {
        currentProduct = product
    }

    private suspend fun upsertProduct(product: Product) {
        withContext(Dispatchers.IO) {
            // The temporary logo file is committed under the product's uuid before the product
            // record is written.
            ImageFiles.commitTempFile(
                context,
                "/Product",
                product.logo,
                product.uuid
            )
            val id = productRepository.upsertProduct(product)
            // The id is kept only when the repository returns a real one. For example, a new
            // product gets its generated id, while null or -1 leaves the old id.
            if (id != null && id != -1L) {
                currentProduct?.id = id
            }
            AnalyticsManager.logAddProduct(context, product)
        }
    }

    private suspend fun deleteProductEntry(product: Product) {
        withContext(Dispatchers.IO) {
            val productId = product.id!!
            productRepository.database?.productDao()?.deleteById(productId)
            // Clearing the product lets a later setProductDataSafely call start from scratch.
            setProduct(null)
        }
    }

    fun setProductDataSafely(product: Product?, overRide: Boolean = false) {

        // An already loaded product is kept unless overRide is set. The fields below are refilled
        // from currentProduct in both cases.
        if (currentProduct == null || overRide) {
            var proto = product
            if (proto == null) {
                newRecord = true
                val uuid = UUID.randomUUID().toString()
                // A new product gets a random identifier and is taxable by default
                proto = Product(null, uuid, null, 0.0, 0.0, null, true, null, 0, 0.0, 1, 0L, 0L)
            } else
                newRecord = false

            currentProduct = proto

        }
        currentProduct?.let {
            productName.inputObservable.set(it.name)
            // A zero amount is shown as an empty field rather than "0.0".
            price.set(
                if (it.price != 0.0)
                    it.price.toString()
                else
                    ""
            )
            discount.set(
                if (it.discount != 0.0)
                    it.discount.toString()
                else
                    ""
            )
            taxable.set(it.taxable)
            logoFileName = it.logo
            quantity.set(it.quantity.toString())
            taxable.set(it.taxable)
            // The spinner position is looked up from the stored discount type.
            discountSelectedPosition.set(
                ProductSpinnerAdapter.indexOf(ProductSpinnerAdapter.discountTypes(), it.discountType)
            )
        }
    }

    fun calculateDiscountAmount(): Double {
        // Outside an invoice the quantity passed here is 1, so the discount applies to a single
        // unit.
        return Utils.applyDiscount(
            getPriceFromObservable(),
            getQuantityFromObservable(),
            getDiscountFromObservable(),
            ProductSpinnerAdapter.typeAt(
                ProductSpinnerAdapter.discountTypes(),
                discountSelectedPosition.get()
            )
        )
    }

    private fun calculateItemTotal(): Double {
        // For example, a price of 12.5 with an invoice quantity of 2 gives 25.0. Outside an
        // invoice the same price gives 12.5.
        return getPriceFromObservable()*getQuantityFromObservable()
    }

    fun getDiscountFromObservable(): Double {
        return Utils.parseObservableAmount(discount)
    }

    fun getPriceFromObservable(): Double {
        return Utils.parseObservableAmount(price)
    }
}
