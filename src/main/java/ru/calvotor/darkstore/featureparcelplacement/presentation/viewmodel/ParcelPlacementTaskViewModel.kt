/*
 * Holds the state of one tab of a parcel placement task screen. It loads a task by id into a
 * LiveData, and from that value derives the tab's parcel list, the adapter rows built from it and
 * an empty-list flag. initWithTaskAndTab has to be called first, because it sets the tab and
 * starts the load. Until a task arrives, every click and scan handler returns without effect. Once
 * it has arrived, they compare the task's progress and its responsible profile with the current
 * account, then emit a navigation event, snackbar, dialog or sound.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import javax.inject.Provider

import kotlinx.coroutines.Job

import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager.SoundType
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.feature_parcel_placement.R
import ru.calvotor.darkstore.featureparcelplacement.domain.model.Parcel
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementTask
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.GetTaskParcelPlacementUseCase
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.ParcelPlacementTaskPagerAdapter.PageType
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.ParcelPlacementTaskPagerAdapter.PageType.PAGE_PARCEL_COMPLETED
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.ParcelPlacementTaskPagerAdapter.PageType.PAGE_PARCEL_PENDING
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.model.ParcelPlacementTaskFragmentField
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.model.ParcelPlacementTaskFragmentField.ViewType.BUTTON
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.model.ParcelPlacementTaskFragmentField.ViewType.HEADER
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.model.ParcelPlacementTaskFragmentField.ViewType.SPACING
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.model.ParcelPlacementTaskFragmentField.ViewType.SUBTITLE
import ru.calvotor.darkstore.featureparcelplacement.presentation.model.DialogState
import ru.calvotor.darkstore.featureparcelplacement.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featureparcelplacement.presentation.model.SnackbarState
import ru.calvotor.darkstore.featureparcelplacement.presentation.model.SnackbarStateBundle

/**
 * The use case comes through a Provider, so getTask obtains an instance with get() at each load.
 */
internal class ParcelPlacementTaskViewModel(
    private val getTaskUseCase: @JvmSuppressWildcards Provider<GetTaskParcelPlacementUseCase>,
    private val account: IAccount,
) : BaseViewModel() {

    val snackbarState = EventLiveData<SnackbarStateBundle>()
    val dialogState = EventLiveData<DialogStateBundle>()

    private val parcelTask = MutableLiveData<ParcelPlacementTask>()
    /**
     * Read inside the map lambdas each time parcelTask changes, so it must be set before the task
     * emits. Changing it alone does not rebuild the rows until the next task value.
     */
    private var pageType = PAGE_PARCEL_PENDING

    /**
     * First link of the chain parcelTask, then parcels, then fragmentFields and
     * emptyListHintIsVisible. A null task value maps to an empty list.
     */
    private val parcels = parcelTask.map {
        when (pageType) {
            PAGE_PARCEL_PENDING -> it?.let { task -> task.pendingParcels } ?: emptyList()
            PAGE_PARCEL_COMPLETED -> it?.let { task -> task.completedParcels } ?: emptyList()
        }
    }

    val fragmentFields = parcels.map { parcelsList ->
        when (pageType) {
            PAGE_PARCEL_PENDING -> {
                createPendingParcelsFragmentFields(parcelsList)
            }
            PAGE_PARCEL_COMPLETED -> {
                createCompletedParcelsFragmentFields(parcelsList)
            }
        }
    }

    /**
     * On the pending tab the hint can be visible together with the unplanned button row, because
     * an empty pending list still produces that button.
     */
    val emptyListHintIsVisible = parcels.map {
        it.isEmpty()
    }

    val eventOpenParcelBindFragment = EventLiveData<Pair<String, Parcel>>()
    val eventOpenEscapeScanFragment = EventLiveData<Pair<String, Parcel>>()
    val eventOpenUnplannedFragment = EventLiveData<String>()
    val soundEvent = EventLiveData<SoundType>()

    private fun createCompletedParcelsFragmentFields(parcelsList: List<Parcel>) =
        ArrayList<ParcelPlacementTaskFragmentField>().apply {
            // An empty completed list yields no rows at all, not even the leading spacing.
            if (parcelsList.isEmpty()) return@apply

            // 1. список завершенных КГТ
            ParcelPlacementTaskFragmentField(SPACING, value = 16f).apply(::add)
            // Completed rows go through openParcelBindFragment, which checks only the responsible
            // profile and not whether the task is in progress.
            parcelsList.forEachIndexed { _, parcel ->
                ParcelPlacementTaskFragmentField(
                    viewType = ParcelPlacementTaskFragmentField.ViewType.PARCEL_ITEM_COMPLETED,
                    value = parcel,
                    clickListener = { openParcelBindFragment(parcel) },
                ).apply(::add)
            }
        }

    private fun createPendingParcelsFragmentFields(pendingParcels: List<Parcel>) =
        ArrayList<ParcelPlacementTaskFragmentField>().apply {

            // sortedBy is stable, so parcels sharing a temperature mode keep their incoming order.
            // Example: ordinals 2, 0, 2 become 0, 2, 2, and the two parcels with ordinal 2 stay in
            // their original order.
            val parcelPriorityList = pendingParcels.sortedBy { it.temperatureMode.ordinal }

            when {
                // With no pending parcels, only the unplanned button is shown, with no header or
                // subtitle.
                parcelPriorityList.isEmpty() -> {
                    // 1. блок незапланированных КГТ
                    ParcelPlacementTaskFragmentField(
                        viewType = BUTTON,
                        value = listOf(
                            InteractBtn(
                                textRes = R.string.parcel_placement_task_unplanned_button,
                                clickListener = { onClickUnplannedParcel() },
                            )
                        ),
                    ).apply(::add)
                    return@apply
                }
                else -> {
                    // 1. заголовок дарк стора
                    ParcelPlacementTaskFragmentField(HEADER, R.string.parcel_placement_task_header).apply(::add)

                    // 2. список запланированных КГТ
                    parcelPriorityList.forEachIndexed { _, parcel ->
                        ParcelPlacementTaskFragmentField(
                            viewType = ParcelPlacementTaskFragmentField.ViewType.PARCEL_ITEM_PENDING,
                            value = parcel,
                            clickListener = { onClickParcelItem(parcel) },
                        ).apply(::add)
                    }

                    // 3. блок незапланированных КГТ
                    ParcelPlacementTaskFragmentField(SPACING, value = 40f).apply(::add)
                    // The subtitle sits between two 40f spacings, directly above the same
                    // unplanned button used in the empty case.
                    ParcelPlacementTaskFragmentField(SUBTITLE, R.string.parcel_placement_task_description).apply(::add)
                    ParcelPlacementTaskFragmentField(SPACING, value = 40f).apply(::add)

                    ParcelPlacementTaskFragmentField(
                        viewType = BUTTON,
                        value = listOf(
                            InteractBtn(
                                textRes = R.string.parcel_placement_task_unplanned_button,
                                clickListener = { onClickUnplannedParcel() },
                            )
                        ),
                    ).apply(::add)
                }
            }
        }

    /**
     * Each task emitted by the use case replaces parcelTask.value, which reruns the parcels and
     * fragmentFields mappings, so the rows follow every update.
     */
    private fun getTask(taskId: String): Job = launchSilent(coroutineContext, job) {
        getTaskUseCase.get()
            .execute(GetTaskParcelPlacementUseCase.RequestValues(taskId))
            .collect { parcelTask.value = it }
    }

    /**
     * Pending-row click. If the task has not started, a snackbar is shown. If the responsible
     * profile differs from the account's, including when there is no responsible, the click is
     * silently ignored. Otherwise the escape scan screen opens with the task id and the parcel.
     */
    private fun onClickParcelItem(parcel: Parcel) {
        val task = parcelTask.value ?: return

        when {
            // задание не начато
            task.taskInProgress().not() -> {
                snackbarState.postValue(SnackbarState.NEED_START_TASK.pack())
            }
            // не тот продавец
            task.responsible?.profileId != account.profileId -> {
                return
            }
            // все ок
            else -> eventOpenEscapeScanFragment.postValue(task.taskId to parcel)
        }
    }

    /**
     * Applies the same checks as onClickParcelItem, but emits only the task id for the unplanned
     * screen.
     */
    private fun onClickUnplannedParcel() {
        val task = parcelTask.value ?: return

        when {
            // задание не начато
            task.taskInProgress().not() -> {
                snackbarState.postValue(SnackbarState.NEED_START_TASK.pack())
            }
            // не тот продавец или еще не взят ответственный
            task.responsible?.profileId != account.profileId -> {
                return
            }
            // все ок
            else -> eventOpenUnplannedFragment.postValue(task.taskId)
        }
    }

    /**
     * Handles a scanned code for both tabs, since it searches the whole task rather than the
     * current tab's list.
     */
    fun handleBarcode(barcode: String) {
        val task = parcelTask.value ?: return

        when {
            // задание не начато
            task.taskInProgress().not() -> {
                // A scan before the task starts counts as a failed scan, so the failure sound
                // plays along with the snackbar.
                soundEvent.postValue(SoundType.FAILED_SCAN)
                snackbarState.postValue(SnackbarState.NEED_START_TASK.pack())
                return
            }
        }

        val foundParcel = task.findParcelByBarcode(barcode)

        if (foundParcel != null) {
            // The success sound plays before the responsible checks, so a found parcel can still
            // end in a dialog.
            soundEvent.postValue(SoundType.SUCCESS_SCAN)
            openParcelBindFragment(foundParcel)
        } else {
            // An unknown code plays the failure sound and shows a not-found snackbar.
            soundEvent.postValue(SoundType.FAILED_SCAN)
            snackbarState.postValue(SnackbarState.BARCODE_NOT_FOUND.pack())
        }
    }

    /**
     * pageType is assigned before the load starts, so the first task value is already mapped for
     * the requested tab.
     */
    fun initWithTaskAndTab(taskId: String, tabType: PageType) {
        pageType = tabType
        getTask(taskId)
    }

    /**
     * Unlike the click handlers, this reports problems through dialogs. A task with no responsible
     * asks the user to start the task, and a different responsible profile shows a mismatch
     * dialog. In neither case does it check taskInProgress.
     */
    fun openParcelBindFragment(parcel: Parcel) {
        val task = parcelTask.value ?: return
        when {
            task.responsible == null -> {
                dialogState.postValue(DialogState.PARCEL_PLACEMENT_NEED_START.pack())
            }
            task.responsible.profileId != account.profileId -> {
                dialogState.postValue(DialogState.PARCEL_PLACEMENT_USER_MISMATCH.pack())
            }
            else -> eventOpenParcelBindFragment.postValue(task.taskId to parcel)
        }
    }

}
