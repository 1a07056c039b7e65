/*
 * Drives a report screen with two sections. In the top-moving-items section, changing the selected
 * day filter starts a coroutine that sets progress, data and error flags so that only one is true
 * at a time. That coroutine queries the repository on the IO dispatcher and posts the list through
 * eventBus under the tag "set_top_item". In the revenue section, a switchMap over
 * revenueSelectedDayFilter re-queries the repository for each new filter index. setRevenueData
 * copies a revenue result into the three total fields.
 */
package app.viewmodel

import android.app.Application

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import app.adapter.PeriodSpinnerAdapter as DayFilterAdapter

import app.mapper.InvoiceRepository

import app.util.DateUtils
import app.util.Event

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReportViewModel(
    context: Application,
    val invoiceRepository: InvoiceRepository
) :
    AndroidViewModel(context) {

    val topItemShowData = ObservableBoolean(false)
    val topItemShowError = ObservableBoolean(false)
    val topItemShowProgress = ObservableBoolean(false)
    /**
     * Spinner index that DayFilterAdapter.getDayDiff turns into a day count. Setting it to a
     * different value starts a load through the callback in init.
     */
    val topItemSelectedDayFilter = ObservableField(0)
    val revenueSelectedDayFilter = MutableLiveData(0)

    val totalEarnings: ObservableField<Double> = ObservableField(0.0)
    val totalReceived: ObservableField<Double> = ObservableField(0.0)
    val totalPending: ObservableField<Double> = ObservableField(0.0)
    /**
     * Carries events to the view. loadTopItem posts the top-item list here whether or not it is
     * empty.
     */
    var eventBus: MutableLiveData<Event<String>> = MutableLiveData()

    init {

        // Fires only when the index changes. The starting value 0 raises no callback, so the first
        // load needs an explicit loadTopItem call or a change of index.
        topItemSelectedDayFilter.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                loadTopItem(DayFilterAdapter.getDayDiff(topItemSelectedDayFilter.get()))
            }
        })

    }

    /**
     * Runs the query on the IO dispatcher and returns its result to the caller's context. The
     * first two entries of the range are passed as the query bounds.
     */
    private suspend fun getTopItemList(dayDiff: Int) = withContext(Dispatchers.IO) {
        val range = DateUtils.getLastDaysRange(dayDiff)
        invoiceRepository.getTopMovingItem(range[0], range[1])
    }

    fun loadTopItem(dayDiff: Int) {
        // Launched on Main so the flag updates and the eventBus.value assignment happen on the
        // main thread.
        GlobalScope.launch(Dispatchers.Main) {
            showTopItemLoader()
            val list = getTopItemList(dayDiff)
            // An empty result shows the error state instead of an empty data view.
            if (list.isEmpty()) {
                showTopItemError()
            } else {
                showTopItemData()
            }

            eventBus.value = Event("set_top_item", list)
        }
    }

    fun getRevenue(): LiveData<InvoiceRepository.Revenue> {
        // Each new filter index replaces the source with a fresh repository query. For example, an
        // index maps through getDayDiff to a day count, then to a timestamp range for getRevenue.
        return Transformations.switchMap(revenueSelectedDayFilter) {
            val timeStamps = DateUtils.getLastDaysRange(DayFilterAdapter.getDayDiff(it))
            invoiceRepository.getRevenue(timeStamps[0], timeStamps[1])
        }

    }

    fun showTopItemLoader() {
        topItemShowProgress.set(true)
        topItemShowData.set(false)
        topItemShowError.set(false)
    }

    fun showTopItemError() {
        topItemShowProgress.set(false)
        topItemShowData.set(false)
        topItemShowError.set(true)
    }

    fun showTopItemData() {
        topItemShowProgress.set(false)
        topItemShowData.set(true)
        topItemShowError.set(false)
    }

    fun setRevenueData(revenue: InvoiceRepository.Revenue) {
        // The balance field feeds totalPending.
        totalEarnings.set(revenue.totalEarning)
        totalReceived.set(revenue.received)
        totalPending.set(revenue.balance)

    }

}
