/*
 * Loads the free-couriers queue through a use case and exposes it as three observable streams: the
 * queue itself, a notification state about the current account's place in it, and a progress flag.
 * updateData is the only public entry point. It raises the flag, posts a progress notification and
 * runs the use case in a coroutine. It then routes a success to handleRequestCompleted and an
 * error to handleRequestError. Both handlers lower the flag; success posts the queue and a
 * position notification, while error posts an error notification and logs the exception.
 */
package ru.calvotor.darkstore.featureemployees.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.featureemployees.domain.model.FreeCouriersQueue
import ru.calvotor.darkstore.featureemployees.domain.usecase.GetFreeCouriersQueueUseCase
import ru.calvotor.darkstore.featureemployees.presentation.model.CouriersQueueNotificationState
import ru.calvotor.darkstore.featureemployees.presentation.model.CouriersQueueNotificationType
import ru.calvotor.darkstore.featureemployees.presentation.model.CouriersQueueNotificationValue
import javax.inject.Provider

class FreeCouriersViewModel(
	private val getFreeCouriersQueueUseCase: Provider<GetFreeCouriersQueueUseCase>,
	private val account: IAccount
) : BaseViewModel() {

	val couriersQueue = MutableLiveData<FreeCouriersQueue>()
	val notificationState = MutableLiveData<CouriersQueueNotificationState>()
	val progressVisibility = MutableLiveData<Boolean>()

	init {
		Log.d("init $this")
	}

	override fun onCleared() {
		Log.d("onCleared $this")
		super.onCleared()
	}

	/**
	 * The flag is cleared with a direct value assignment, but the queue and notification go
	 * through postValue, so observers see the flag change before the new data arrives.
	 */
	private fun handleRequestCompleted(data: FreeCouriersQueue) {
		progressVisibility.value = false
		updateCouriersQueue(data)
		updateCouriersNotification(data)
	}

	private fun handleRequestError(e: Exception) {
		progressVisibility.value = false
		notificationState.postValue(
			CouriersQueueNotificationState(
				type = CouriersQueueNotificationType.NTFC_COURIERS_QUEUE_ERROR,
				value = null
			)
		)
		Log.ec(e)
	}

	private fun updateCouriersNotification(data: FreeCouriersQueue) {
		// indexOfFirst returns -1 when the account's profileId is absent, which falls to the else
		// branch and posts the EMPTY notification. For example, with the account at index 2 of
		// three entries, the position shown is 3 and the courier ahead is the user at index 1. At
		// index 0, the position is 1 with no courier ahead.
		val myPosition = data.queue.indexOfFirst { it.user.profileId == account.profileId }
		notificationState.postValue(
			when {
				myPosition == 0 ->
					CouriersQueueNotificationState(
						type = CouriersQueueNotificationType.NTFC_COURIERS_QUEUE_VISIBLE,
						value = CouriersQueueNotificationValue(1 + myPosition, null)
					)
				myPosition > 0 ->
					CouriersQueueNotificationState(
						type = CouriersQueueNotificationType.NTFC_COURIERS_QUEUE_VISIBLE,
						// the courier directly ahead in the queue
						value = CouriersQueueNotificationValue(
							1 + myPosition,
							(myPosition - 1).let { data.queue[it].user }
						)
					)
				else ->
					CouriersQueueNotificationState(
						type = CouriersQueueNotificationType.NTFC_COURIERS_QUEUE_EMPTY,
						value = null
					)
			}
		)
	}

	private fun updateCouriersQueue(data: FreeCouriersQueue) {
		couriersQueue.postValue(data)
	}

	/**
	 * Assigning progressVisibility.value is only allowed on the main thread, so the context passed
	 * to launchSilent must dispatch there.
	 */
	fun updateData() = launchSilent(coroutineContext, job) {
		progressVisibility.value = true
		notificationState.postValue(
			CouriersQueueNotificationState(
				type = CouriersQueueNotificationType.NTFC_COURIERS_QUEUE_PROGRESS,
				value = null
			)
		)
		// A response that is neither Success nor Error is ignored, which leaves the progress flag
		// true and the progress notification in place.
		getFreeCouriersQueueUseCase.get().execute(EmptyRequestValues.NO_VALUES)
			.also { response ->
				when (response) {
					is Response.Success -> handleRequestCompleted(response.data)
					is Response.Error -> handleRequestError(response.exception)
					else -> Unit
				}
			}
	}

}
