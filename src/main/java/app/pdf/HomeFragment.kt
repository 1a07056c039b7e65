/*
 * Builds the home dashboard around a ReportViewModel that is shared with the host activity.
 * onCreate creates that view model through a custom factory. onCreateView binds it to the layout
 * as the spinner model, so onCreate must run first, and the fragment lifecycle guarantees that it
 * does. onViewCreated sets up the top-moving-items list and two period spinners. It then reacts to
 * view model events and revenue updates, and the generate button opens InvoiceDetailsActivity.
 */
package app.pdf

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PeriodSpinnerAdapter
import app.adapter.TopMovingAdapter as TopMovingItemAdapter
import app.invoice.databinding.InvoiceBinding as FragmentHomeBinding
import app.mapper.InvoiceRepository
import app.viewmodel.ReportViewModel
import com.zenladex.invoice.R
import com.zenladex.invoice.activity.InvoiceDetailsActivity
import com.zenladex.invoice.database.AppDatabase

class HomeFragment:BaseFragment() {
    lateinit var binding:FragmentHomeBinding
    lateinit var topItemAdapter: TopMovingItemAdapter
    lateinit var viewModel:ReportViewModel

    companion object {
        private val TAG = HomeFragment::class.simpleName!!

        fun create(arg: Bundle?): BaseFragment {
            val fragment = HomeFragment()
            fragment.arguments=arg
            return fragment
        }
    }

    /**
     * Ignores modelClass and always returns a ReportViewModel, so it only fits the
     * get(ReportViewModel::class.java) request made in onCreate.
     */
    inner class ViewModelFactory(private val mApplication: Application,
                                 private val repository: InvoiceRepository
    ):ViewModelProvider.Factory{
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ReportViewModel(mApplication,repository) as T
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_home,container,false)
        // With a lifecycle owner set, LiveData used in the layout's expressions updates the views
        // while this fragment is active.
        binding.lifecycleOwner=this
        binding.setSpinnerModel(viewModel)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = activity!!.application
        val db = AppDatabase.getDatabase(application)
        val repository = InvoiceRepository(db)
        val factory = ViewModelFactory(application,repository)
        // Scoped to the activity, so other fragments in the same activity that request
        // ReportViewModel receive this same instance.
        viewModel = ViewModelProviders.of(activity!!,factory).get(ReportViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        topItemAdapter = TopMovingItemAdapter()
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = topItemAdapter

        (requireView().findViewById<Spinner>(R.id.spinner_top_item)).adapter = PeriodSpinnerAdapter(context!!, PeriodSpinnerAdapter.getItems())
        (requireView().findViewById<Spinner>(R.id.spinner_revenue)).adapter = PeriodSpinnerAdapter(context!!, PeriodSpinnerAdapter.getItems())

        viewModel.eventBus.observe(viewLifecycleOwner, Observer {
            // When consume() yields null the callback returns early; otherwise the event string
            // selects the action.
            val event = it?.consume()?:return@Observer
            if(event=="set_top_item"){
                // For set_top_item, the event's tag is cast to a list of TopMovingProduct, which
                // replaces the adapter's entire list before a full redraw.
                val items = it.tag as ArrayList<InvoiceRepository.TopMovingProduct>
                topItemAdapter.listData.clear()
                topItemAdapter.listData.addAll(items)
                topItemAdapter.notifyDataSetChanged()
            }
        })

        viewModel.getRevenue().observe(viewLifecycleOwner, Observer {
            // Each revenue emission is handed to the view model. notifyChange on
            // topItemSelectedDayFilter then makes bound views re-read that filter.
            viewModel.setRevenueData(it)
            viewModel.topItemSelectedDayFilter.notifyChange()
        })

        requireView().findViewById<Button>(R.id.btn_generate_invoice).setOnClickListener {
            InvoiceDetailsActivity.start(context!!,null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onBackPressed() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
