/*
 * Presents the free couriers queue: it builds adapter rows from each FreeCouriersQueue the view
 * model emits, forwards progress and empty states to the view, and runs a repeating 30-second
 * timer that redraws the adapter. The view must be set with linkView before the LiveData observers
 * fire, because it is a lateinit reference. observeViewModel must run before updateData.
 * unlinkView stops the timer, drops the view reference and cancels the job.
 */
package ru.calvotor.darkstore.featureemployees.presentation.presenter

import android.os.CountDownTimer
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.getSimpleName
import ru.calvotor.darkstore.feature_employees.R
import ru.calvotor.darkstore.featureemployees.domain.model.FreeCouriersQueue
import ru.calvotor.darkstore.featureemployees.presentation.adapter.FreeCouriersQueueAdapter
import ru.calvotor.darkstore.featureemployees.presentation.adapter.FreeCouriersQueueItemValue
import ru.calvotor.darkstore.featureemployees.presentation.adapter.item.FreeCouriersQueueField
import ru.calvotor.darkstore.featureemployees.presentation.interfaces.FreeCouriersQueueFragmentView
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel

/**
 * Presenter класс фрагмента для СЦ "Очередь свободных курьеров"
 */
class FreeCouriersQueuePresenter(
    private val account: IAccount,
    val fragmentAdapter: FreeCouriersQueueAdapter
) {

    /**
     * Recreated in linkView and cancelled in unlinkView.
     */
    var job: Job = Job()

    init {
        Log.d("init presenter")
    }

    companion object {
        /**
         * Used as both the total duration and the tick interval, so only onFinish does work, once
         * every 30 seconds.
         */
        private const val COUNT_DOWN_TIMER_INTERVAL_SECONDS = 30L
    }

    /**
     * Held weakly so the presenter does not keep the view alive; the observers skip their work
     * once get() returns null.
     */
    lateinit var view: WeakReference<FreeCouriersQueueFragmentView>
    lateinit var couriersViewModel: FreeCouriersViewModel

    private var countDownTimer: CountDownTimer? = null

    /**
     * Puts the header row first, then one item per courier. Positions are 1-based, and every item
     * except the last has a divider. For three couriers this gives four fields, with positions 1
     * to 3 and dividers on the first two. An empty queue yields only the header.
     */
    private fun createFragmentFields(data: FreeCouriersQueue): List<FreeCouriersQueueField> {
        val fields = ArrayList<FreeCouriersQueueField>()

        FreeCouriersQueueField(
            viewType = FreeCouriersQueueField.FreeCouriersQueueViewType.VIEW_COURIERS_QUEUE_HEADER,
            value = R.string.fragment_free_courier_queue_header
        ).also {
            fields.add(it)
        }

        data.queue.forEachIndexed { index, freeCourier ->
            val courierField = FreeCouriersQueueField(
                viewType = FreeCouriersQueueField.FreeCouriersQueueViewType.VIEW_COURIERS_QUEUE_ITEM,
                value = FreeCouriersQueueItemValue(
                    index = index + 1,
                    courier = freeCourier,
                    isSelected = (freeCourier.user.profileId == account.profileId),
                    hasDivider = (index != data.queue.lastIndex)
                )
            )
            fields.add(courierField)
        }

        return fields
    }

    private fun updateCountDownTimer() {
        // Cancels the running timer first so that only one timer exists at a time.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(
            TimeUnit.SECONDS.toMillis(COUNT_DOWN_TIMER_INTERVAL_SECONDS),
            TimeUnit.SECONDS.toMillis(COUNT_DOWN_TIMER_INTERVAL_SECONDS),
        ) {
            override fun onTick(l: Long) = Unit

            // Redraws the adapter and then restarts itself, which gives a 30-second refresh loop
            // until unlinkView cancels it.
            override fun onFinish() {
                view.get().let { _ ->
                    fragmentAdapter.notifyDataSetChanged()
                    updateCountDownTimer()
                }
            }
        }
        countDownTimer!!.start()
    }

    fun linkView(fragmentView: FreeCouriersQueueFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        // A new job is needed because unlinkView cancels the previous one.
        job = Job()
        view = WeakReference(fragmentView)
    }

    fun observeViewModel(viewModel: FreeCouriersViewModel, lifecycleOwner: LifecycleOwner) {
        couriersViewModel = viewModel

        couriersViewModel.progressVisibility.observe(lifecycleOwner) { isVisible ->
            view.get()?.let { viewObj ->
                if (isVisible) viewObj.showProgress()
                else viewObj.hideProgress()
            }
        }
        // On each emission, restarts the refresh timer, replaces every row and updates the empty
        // view.
        couriersViewModel.couriersQueue.observe(lifecycleOwner) {
            Log.dr("couriersQueue observed")
            view.get()?.let { viewObj ->
                updateCountDownTimer()
                fragmentAdapter.replace(createFragmentFields(it))
                // Uses isEmptyCollections rather than the field count, because the header makes
                // the list of fields non-empty.
                viewObj.setEmptyListView(isEmpty = it.isEmptyCollections)
            }
        }
    }

    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        // Cancelling the timer before clearing the view stops onFinish from scheduling further
        // refreshes.
        countDownTimer?.cancel()
        view.clear()
        job.cancel()
    }

    fun updateData() {
        couriersViewModel.updateData()
    }

}
