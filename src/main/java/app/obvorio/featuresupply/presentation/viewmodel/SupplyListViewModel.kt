/*
 * Drives a supply task list screen: it loads tasks, searches them by text or barcode, and reports
 * results, navigation targets and errors through LiveData fields that the screen observes.
 * Selecting a task by id or by scanned barcode ends in postSupplyTask, which emits the task id for
 * the screen to act on. A task that carries a document barcode is first stored in
 * scannedSupplyTask and routed to a document scan hint; a later barcode scan or reason post reads
 * that stored task, so it has to be set before those calls. Network calls run in coroutines
 * started by launchSilent on the shared job, and each use case comes fresh from its Provider on
 * every request.
 */
package app.obvorio.featuresupply.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.launchSilent
import app.obvorio.core_di.mediator.UserMediator
import app.obvorio.coreui.presentation.viewmodel.BaseViewModel
import app.obvorio.coreui.presentation.viewmodel.Event
import app.obvorio.featuresupply.domain.model.SupplyListErrorState
import app.obvorio.featuresupply.domain.model.SupplyTaskCompact
import app.obvorio.featuresupply.domain.model.SupplyTaskReason
import app.obvorio.featuresupply.domain.usecase.GetSuppliesListUseCase
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskDocumentReasonsUseCase
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskDocumentReasonUseCase
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskFindUseCase
import app.obvorio.featuresupply.presentation.model.SnackbarState
import app.obvorio.featuresupply.presentation.model.SupplyDialogState
import app.obvorio.featuresupply.presentation.model.SupplyListFragmentState
import app.obvorio.network.model.Response
import app.obvorio.network.usecase.EmptyRequestValues

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.Job

class SupplyListViewModel @Inject constructor(
    private val getSuppliesListUseCaseProvider: Provider<GetSuppliesListUseCase>,
    private val postSupplyTaskFindUseCase: Provider<PostSupplyTaskFindUseCase>,
    private val getSupplyTaskDocumentReasonsUseCase: Provider<GetSupplyTaskDocumentReasonsUseCase>,
    private val postSupplyTaskDocumentReasonUseCase: Provider<PostSupplyTaskDocumentReasonUseCase>,
    private val userMediator: UserMediator,
    private val settingsDataSource: SettingsDataSource,
    val analytics: Analytics,
    val account: IAccount,
) : BaseViewModel() {

    /**
     * Last list loaded by loadSuppliesList; findTaskById and findTaskByBarcode search its current
     * value, so they find nothing before a load has completed.
     */
    val suppliesList = MutableLiveData<List<SupplyTaskCompact>>()
    val supplyTaskId = MutableLiveData<Event<String>>()
    /**
     * Key is the task id and value the incorrect-scan flag; postSupplyTask only posts here when
     * the flag is true.
     */
    val supplyTaskIdIncorrectDocumentScan = MutableLiveData<Event<HashMap<String, Boolean?>>>()
    val snackbarContent = MutableLiveData<Event<SnackbarState>>()
    val supplyListFragmentState = MutableLiveData<Event<SupplyListFragmentState>>()
    val dialogState = MutableLiveData<Event<SupplyDialogState>>()

    val visibilityProgressBar = MutableLiveData<Event<Boolean>>()
    val errorState = MutableLiveData<Event<SupplyListErrorState>>()


    /**
     * Results of the text search, used by findTaskById as a fallback when an id is not in
     * suppliesList.
     */
    val findSuppliesList = MutableLiveData<List<SupplyTaskCompact>>()
    val visibilityFindProgressBar = MutableLiveData<Event<Boolean>>()



    val documentReasons = MutableLiveData<List<SupplyTaskReason>>()
    /**
     * Task waiting for its document scan: set by checkSupplyDocument, read by handleBarcodeTask
     * and postDocumentReason, and reset to null by clearScannedTask.
     */
    var scannedSupplyTask = MutableLiveData<SupplyTaskCompact?>()

    /**
     * A task with a document barcode is held in scannedSupplyTask and the screen is sent to the
     * scan hint; a task without one is emitted at once with no incorrect-scan flag.
     */
    private fun checkSupplyDocument(supply: SupplyTaskCompact) {
        if (supply.documentBarcode != null) {
            scannedSupplyTask.postValue(supply)
            supplyListFragmentState.postValue(
                Event(
                    SupplyListFragmentState(
                        destinationFragmentName =
                        SupplyListFragmentState.SupplyListFragmentName.SUPPLY_DOCUMENT_SCAN_HINT_FRAGMENT
                    )
                )
            )
        } else {
            postSupplyTask(supply.taskId)
        }
    }

    private fun findTaskById(taskId: String) {
        // The run block executes only when the main list has no match; it then tries the search
        // results, and if neither holds the id the method returns without posting anything.
        val supply = suppliesList.value?.firstOrNull { taskId == it.taskId } ?: run {
            val findResult = findSuppliesList.value?.firstOrNull { taskId == it.taskId }
                ?: return
            checkSupplyDocument(findResult)
            return
        }
        checkSupplyDocument(supply)
    }

    fun fetchRemoteConfig() {
        settingsDataSource.fetchRemoteConfigs()
    }

    /**
     * Only the first returned task is handled; an empty result hides the progress bar and posts
     * nothing else. This path never shows the progress bar itself.
     */
    private fun getSupplyTaskByBarcode(barcode: String) = launchSilent(coroutineContext, job) {
        val result = postSupplyTaskFindUseCase.get().execute(
            PostSupplyTaskFindUseCase.RequestValues(barcode = barcode)
        )

        if (result is Response.Success) {

            visibilityProgressBar.postValue(Event(false))

            if (result.data.isNotEmpty()) {
                result.data.firstOrNull()?.let {
                    analytics.track(
                        eventName = "hv_supply_list_barcode_task_fined", eventParams = it.analyticParams
                    )
                    handleBarcodeTask(it)
                }
            }
        } else if (result is Response.Error) handleRequestError(result.exception)
    }

    /**
     * A local match on documentBarcode avoids a network request; only when no loaded task matches
     * is the server asked.
     */
    fun findTaskByBarcode(barcode: String) {
        suppliesList.value?.firstOrNull { it.documentBarcode == barcode }.also {
            if (it != null) {
                handleBarcodeTask(it)
            } else getSupplyTaskByBarcode(barcode)
        }
    }

    /**
     * When a task is waiting for its document, the scanned task is compared with it. Example:
     * waiting task "A", barcode of task "B" gives postSupplyTask("B", true), which posts {B=true}
     * as an incorrect scan; barcode of "A" posts "A" on supplyTaskId. Both cases pop the scan
     * screen and clear the waiting task. With nothing waiting, the id is emitted directly.
     */
    private fun handleBarcodeTask(supplyTask: SupplyTaskCompact) {
        scannedSupplyTask.value?.let {
            if (it.taskId != supplyTask.taskId) {
                postSupplyTask(supplyTask.taskId, true)
            } else {
                postSupplyTask(supplyTask.taskId)
            }
            postSupplyListFragmentState(SupplyListFragmentState.SupplyListFragmentName.SUPPLY_DOCUMENT_SCAN_POP_BACK_STACK)
            clearScannedTask()
        } ?: postSupplyTask(supplyTask.taskId)
    }

    private fun handleRequestCompleted(data: List<SupplyTaskCompact>) {
        visibilityProgressBar.postValue(Event(false))
        suppliesList.postValue(data)
    }

    private fun handleRequestError(e: Exception) {
        visibilityProgressBar.postValue(Event(false))
        errorState.postValue(Event(SupplyListErrorState(e)))
    }

    /**
     * Shows the progress bar before the request; both the success and error handlers hide it
     * again.
     */
    fun loadSuppliesList() = launchSilent(coroutineContext, job) {
        visibilityProgressBar.postValue(Event(true))
        val result = getSuppliesListUseCaseProvider.get().execute(EmptyRequestValues.NO_VALUES)
        if (result is Response.Success) {
            handleRequestCompleted(result.data)
        } else if (result is Response.Error) {
            handleRequestError(result.exception)
        }
    }

    /**
     * A null or false flag both emit the plain id on supplyTaskId; only true goes to
     * supplyTaskIdIncorrectDocumentScan.
     */
    fun postSupplyTask(taskId: String, incorrectDocumentScan: Boolean? = null) {
        if (incorrectDocumentScan == null) supplyTaskId.postValue(Event(taskId))
        else {
            if (incorrectDocumentScan) {
                supplyTaskIdIncorrectDocumentScan.postValue(Event(hashMapOf(taskId to incorrectDocumentScan)))
            } else supplyTaskId.postValue(Event(taskId))
        }

    }

    fun postSupplyListFragmentState(fragmentName: SupplyListFragmentState.SupplyListFragmentName) {
        supplyListFragmentState.postValue(
            Event(SupplyListFragmentState(destinationFragmentName = fragmentName))
        )
    }

    fun sendPushToken() = launchSilent(coroutineContext, job) { userMediator.sendPushToken() }
    /**
     * Uses its own progress bar, separate from the main list, but reports failures through the
     * shared errorState.
     */
    private fun postSupplyFindTask(findRequest: String) = launchSilent(coroutineContext, job) {
        visibilityFindProgressBar.postValue(Event(true))
        val result = postSupplyTaskFindUseCase.get().execute(
            PostSupplyTaskFindUseCase.RequestValues(searchRequest = findRequest)
        )
        if (result is Response.Success) {
            visibilityFindProgressBar.postValue(Event(false))
            findSuppliesList.postValue(result.data)
        } else if (result is Response.Error) {
            visibilityFindProgressBar.postValue(Event(false))
            errorState.postValue(Event(SupplyListErrorState(result.exception)))
        }
    }

    fun callSearchTask(text: String) {
        postSupplyFindTask(text)
    }

    fun clearFindSuppliesList() {
        // Sets the value synchronously rather than posting it, so this has to be called on the
        // main thread.
        findSuppliesList.value = emptyList()
    }

    /**
     * Loads the reason choices for a missing or unreadable document; no progress bar is shown, and
     * failures go to errorState.
     */
    fun getDocumentReasonList() = launchSilent(coroutineContext, job) {
        val result = getSupplyTaskDocumentReasonsUseCase.get().execute(EmptyRequestValues.NO_VALUES)

        if (result is Response.Success) {
            documentReasons.postValue(result.data)
        } else if (result is Response.Error) {
            errorState.postValue(Event(SupplyListErrorState(result.exception)))
        }
    }

    fun onClickSupplySearchListItem(taskId: String) {
        findTaskById(taskId)
    }

    /**
     * Shows a snackbar that the task is already started instead of selecting it.
     */
    fun onClickSupplyListCurrentItem() {
        snackbarContent.postValue(
            Event(
                SnackbarState(
                    event = SnackbarState.SnackbarEvent.TASK_ALREADY_STARTED
                )
            )
        )
    }

    fun onClickSupplyListItem(taskId: String) {
        findTaskById(taskId)
    }

    fun onClickSupplyDocumentBarcodeReason() {
        postSupplyListFragmentState(SupplyListFragmentState.SupplyListFragmentName.SUPPLY_DOCUMENT_SCAN_REASON_FRAGMENT)
    }

    /**
     * Sends the chosen reason for the task stored in scannedSupplyTask and does nothing when no
     * task is stored; a failure is only logged and never reaches errorState.
     */
    fun postDocumentReason(reasonId: String, commentValue: String? = null) =
        launchSilent(coroutineContext, job) {
            scannedSupplyTask.value?.let {
                val result = postSupplyTaskDocumentReasonUseCase.get().execute(
                    PostSupplyTaskDocumentReasonUseCase.RequestValues(
                        taskId = it.taskId,
                        reasonId = reasonId,
                        comment = commentValue
                    )
                )
                if (result is Response.Success) {

                } else if (result is Response.Error) {
                    Log.dr(result.exception.message)
                }
            }
        }

    fun callAnalyticsSupplyFailed() {
        analytics.track(eventName = "hv_supply_list_failed")
    }

    fun clearScannedTask() {
        // Posted rather than set, so the null arrives on the main thread later and not at once.
        scannedSupplyTask.postValue(null)
    }
}
