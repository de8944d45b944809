/*
 * Holds the alarm screen state. tryAgain fetches the alarm state through a use case and shows
 * progress while it waits. If the alarm is still enabled, it updates the title and description
 * text. If it is disabled, it posts a one-shot event to relaunch main.
 */
package ru.calvotor.darkstore.app.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ru.calvotor.darkstore.app.domain.usecase.GetAlarmStateUseCase
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import javax.inject.Provider

class AlarmViewModel(
    private val getAlarmStateUseCase: Provider<GetAlarmStateUseCase>,
) : BaseViewModel() {

    val progressIsVisible = MutableLiveData(false)

    val titleText = MutableLiveData<String>()

    val descriptionText = MutableLiveData<String>()

    val relaunchMainCommand = EventLiveData<Boolean>()

    /**
     * Runs under the view model's job. Progress is hidden as soon as the call returns, whatever
     * the outcome, and a non-Success response changes nothing else.
     */
    fun tryAgain(): Job = launchSilent(coroutineContext, job) {
        progressIsVisible.postValue(true)

        val response = getAlarmStateUseCase.get().execute(EmptyRequestValues())

        progressIsVisible.postValue(false)

        if (response is Response.Success) {
            val state = response.data
            if (state.enabled) {
                setTitleAndDescription(state.title, state.message)
            } else {
                relaunchMainCommand.postValue(true)
            }
        }
    }

    /**
     * A null argument leaves the current text as it is rather than clearing it.
     */
    fun setTitleAndDescription(title: String?, description: String?) {
        title?.let { titleText.postValue(it) }
        description?.let { descriptionText.postValue(it) }
    }
}
