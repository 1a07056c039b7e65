/*
 * Lists saved products and, in picker mode, lets the user choose them with quantities. Each
 * submitted query resets the list and observes the fragment-scoped ChipsViewModel's search with
 * one shared observer, which shows either the empty message or the rows. The chosen products live
 * in the view model's selectedProducts; Cart wraps that list with the chips input, so row
 * counters, the rows' shown quantities and the Done result all work on the same list.
 */
package app.invoice.fragment.product

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import app.invoice.databinding.ChipsPanelBinding
import app.invoice.databinding.ProductItemBinding
import app.mapper.ProductRepository
import app.models.Product
import app.pdf.BaseFragment
import app.pdf.CommonListFragment
import app.util.Utils
import app.viewmodel.ChipsViewModel
import com.zenladex.invoice.R
import com.zenladex.invoice.activity.product.ProductDetailsActivity
import com.zenladex.invoice.database.AppDatabase
import unnamed.CounterClickHandler

/**
 * The saved products; in picker mode each row gets + and − buttons for its quantity, and Done
 * returns the chosen products under args_product_list.
 */
class ProductListFragment : CommonListFragment<Product>() {
    private lateinit var viewModel: ChipsViewModel
    /**
     * Null until onViewCreated builds it; Cart.quantityOf counts a null cart as quantity 0.
     */
    private var cart: Cart? = null

    override fun onBackPressed() {
        closeActivity()
    }

    override fun getViewModel(): ViewModel? = viewModel

    private fun closeActivity() {
        activity?.finish()
        // Only picker mode slides out; the plain list uses the default exit animation.
        if (viewModel.pickerEnabled) {
            activity?.overridePendingTransition(R.anim.slide_none, R.anim.slide_out)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        val repository = ProductRepository(AppDatabase.getDatabase(activity.application))
        // Scoped to this fragment, so the selection belongs to this fragment's view model, not to
        // the activity.
        viewModel = ViewModelProviders.of(this, ViewModelFactory(repository))[ChipsViewModel::class.java]
        viewModel.pickerEnabled = Utils.getBooleanArg(ARGS_PICKER_ENABLED, savedInstanceState, arguments)
        // The picker starts from the given products; a kept view model already holds them.
        if (viewModel.selectedProducts.isEmpty()) {
            arguments?.getParcelableArrayList<Product>(ARGS_PRODUCT_LIST)?.let { viewModel.selectedProducts.addAll(it) }
        }
        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.label_list_product)
            if (viewModel.pickerEnabled) {
                setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
            }
        }
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cart holds the view model's list itself, not a copy, so counter changes reach what Done
        // returns; its init adds a chip for each product already selected.
        cart = Cart(viewModel.selectedProducts, (binding as ChipsPanelBinding).chipsInput)
        addAdView(this, getString(R.string.product_list_ad_id))
        // The first search runs once the cart exists, so the counters of the first rows get it.
        startSearch("")
        view.findViewById<View>(R.id.float_btn_add).setOnClickListener { ProductDetailsActivity.start(requireActivity()) }
    }

    override fun onBinding(viewBinding: ViewDataBinding, itemData: Product) {
        val row = viewBinding as ProductItemBinding
        // The counter shows only in picker mode.
        row.setVariable(3, viewModel.pickerEnabled)
        // New handlers are set on every bind, so a recycled row acts on its current product; the
        // two differ only in their first argument.
        row.decrementButton.setOnClickListener(CounterClickHandler(1, cart, itemData, row.quantityView))
        row.incrementButton.setOnClickListener(CounterClickHandler(0, cart, itemData, row.quantityView))
    }

    override fun onItemClick(view: View, itemData: Product, position: Int) {
        // A tap opens the product's details, in picker mode too.
        ProductDetailsActivity.start(requireActivity(), itemData)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
        if (viewModel.pickerEnabled) {
            inflater.inflate(R.menu.menu_done, menu)
        }
        // The search item comes from menu_search, inflated first; the cast expects an appcompat
        // SearchView as its action view.
        val searchView = menu.findItem(R.id.action_search).actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                startSearch(query ?: "")
                return true
            }

            // Typing alone never searches; false leaves the change to the SearchView's own
            // handling.
            override fun onQueryTextChange(newText: String?): Boolean = false
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_done -> {
                // The returned list holds the same Product objects whose quantities
                // Cart.updateQuantity set.
                activity?.setResult(Activity.RESULT_OK,
                    Intent().putParcelableArrayListExtra(ARGS_PRODUCT_LIST, viewModel.selectedProducts))
                closeActivity()
            }
            android.R.id.home -> onBackPressed()
            else -> return false
        }
        return true
    }

    private val observer = Observer<List<Product>> { products ->
        if (products.isNullOrEmpty()) {
            showMsg()
        } else {
            // Quantities come from the cart by id before the list is set: a product with id 5 held
            // with quantity 3 shows 3, any other shows 0.
            products.forEach { it.quantity = Cart.quantityOf(cart, it) }
            showData()
            setListData(products)
        }
    }

    private fun startSearch(query: String) {
        resetList()
        observeSearch(viewModel.searchProducts(query), observer)
    }

    inner class ViewModelFactory(private val repository: ProductRepository) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a ChipsViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ChipsViewModel(repository) as T
        }
    }

    override fun getRecyclerItemLayout(): Int = R.layout.item_product_enty_list

    override fun getLayout(): Int = R.layout.fragment_product_list

    companion object {
        val TAG: String = ProductListFragment::class.simpleName!!
        private const val ARGS_PICKER_ENABLED = "args_picker_enabled"
        private const val ARGS_PRODUCT_LIST = "args_product_list"

        /**
         * The bundle becomes the arguments as given, so callers put args_picker_enabled and
         * args_product_list in it under these names.
         */
        fun newInstance(bundle: Bundle?): BaseFragment = ProductListFragment().apply {
            arguments = bundle
        }
    }
}
