/*
 * Provides a generic list screen. onCreateView inflates the layout returned by getPageCount and
 * attaches the optional view model to the binding. onViewCreated then gives the view found by
 * getRecyclerId a vertical layout manager and the shared ListAdapter. setListData swaps rows in,
 * and the show helpers choose which of the loader, list and message is visible. Each row is
 * inflated from getRecyclerItemLayout and gets its item, the onBinding hook and a click listener.
 */
package app.pdf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.loadAd
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.zenladex.invoice.R

abstract class ListFragment<T> : BaseFragment(), PageCountProvider, TypedMarker<T>, ItemBinder<T> {
    var binding: ViewDataBinding? = null
    open fun getRecyclerId(): Int = R.id.recycler_view
    /**
     * Created once with an empty list. setListData changes this same list in place, so the
     * recycler wired in onViewCreated always sees current data.
     */
    var adapter = ListAdapter(ArrayList())
    fun notifyAdapter() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Each of these three helpers leaves exactly one of the progress, recycler and message views
     * visible. They do nothing before the binding exists or when a view is not in the layout.
     */
    fun showData() {
        binding?.root?.findViewById<View>(R.id.progress_circular)?.visibility = View.GONE
        binding?.root?.findViewById<View>(getRecyclerId())?.visibility = View.VISIBLE
        binding?.root?.findViewById<View>(R.id.text_view_msg)?.visibility = View.GONE
    }

    fun showLoader() {
        binding?.root?.findViewById<View>(R.id.progress_circular)?.visibility = View.VISIBLE
        binding?.root?.findViewById<View>(getRecyclerId())?.visibility = View.GONE
        binding?.root?.findViewById<View>(R.id.text_view_msg)?.visibility = View.GONE
    }

    fun showMsg() {
        binding?.root?.findViewById<View>(R.id.progress_circular)?.visibility = View.GONE
        binding?.root?.findViewById<View>(getRecyclerId())?.visibility = View.GONE
        binding?.root?.findViewById<View>(R.id.text_view_msg)?.visibility = View.VISIBLE
    }
    override fun getPageCount(): Int {
        return getLayout()
    }

    open fun getLayout(): Int = R.layout.fragment_common_list

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The container is passed only for layout params; the inflated root is returned, not
        // attached.
        binding = DataBindingUtil
            .inflate(inflater, getPageCount(), container, false)
        getViewModel()
        binding?.let {
            // A lifecycle owner lets LiveData expressions in the layout refresh while the fragment
            // lives.
            it.lifecycleOwner = this
            if (getViewModel() != null) {
                // 8 is the binding variable id of the view model
                it.setVariable(8, getViewModel())
            }
        }
        return binding?.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView: RecyclerView? = view.findViewById(getRecyclerId())

        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter


    }

    fun addAdView(fragment: Fragment, adId: String, showBigAd: Boolean = false) {


        val adView = AdView(fragment.activity)
        adView.id = R.id.large_ad
        // For example, showBigAd = true gives a medium rectangle, and the default gives a banner.
        adView.adSize = if (showBigAd) AdSize.MEDIUM_RECTANGLE else AdSize.BANNER
        adView.adUnitId = adId
        // The ad is added and loaded only if the layout has a layout_ad container; otherwise it is
        // dropped unloaded.
        binding?.root?.findViewById<ViewGroup>(R.id.layout_ad)?.let {
            it.addView(adView)
            loadAd(this, adView)
        }

    }


    fun setListData(list: List<T>) {
        adapter.listData.clear()
        adapter.listData.addAll(list)
        adapter.notifyDataSetChanged()
    }

    /**
     * Empties the list and shows the loader until the next data arrives.
     */
    fun resetList() {
        setListData(ArrayList())
        showLoader()
    }

    // Only the latest search's result is observed.
    private var searchResult: LiveData<List<T>>? = null

    /**
     * Removal uses the observer instance, so the same observer must be passed each call for the
     * old result to be detached. This needs a live view, since it observes with
     * viewLifecycleOwner.
     */
    fun observeSearch(result: LiveData<List<T>>, observer: Observer<List<T>>) {
        searchResult?.removeObserver(observer)
        searchResult = result.also { it.observe(viewLifecycleOwner, observer) }
    }


    open fun onBinding(viewBinding: ViewDataBinding, itemData: T) {}

    abstract fun getRecyclerItemLayout(): Int

    open fun getViewModel(): ViewModel? = null


    inner class ListAdapter(var listData: MutableList<T>) :
        RecyclerView.Adapter<ListAdapter.CommonViewHolder>() {
        val outerBinder: ItemBinder<T> get() = this@ListFragment

        override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
            val item = listData[position]
            // 5 is the binding variable id of the item data
            holder.binding.setVariable(5, item)
            onBinding(holder.binding, item)
            holder.binding.root.setOnClickListener(BindingClickListener(holder, item))
            // Applies the bindings now rather than on the next frame, so a recycled row never
            // shows its previous item.
            holder.binding.executePendingBindings()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): CommonViewHolder {
            val binding: ViewDataBinding =
                DataBindingUtil.inflate(layoutInflater, getRecyclerItemLayout(), parent, false)

            return CommonViewHolder(
                binding
            )
        }

        override fun getItemCount(): Int {
            return listData.size
        }


        inner class CommonViewHolder(val binding: ViewDataBinding) :
            RecyclerView.ViewHolder(binding.root)
        {
            val outerAdapter: ListAdapter get() = this@ListAdapter

            /**
             * Gives RecyclerView.NO_POSITION (-1) when the holder is not bound to a current
             * adapter position.
             */
            fun position(): Int = adapterPosition
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
