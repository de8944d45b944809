/*
 * Runs the supply task list screen. It loads the task list, searches tasks by document number and
 * turns taps and barcode scans into one task, then decides whether to open that task, ask for its
 * document to be scanned first, or refuse it. Results reach the screen only through LiveData
 * fields, mostly wrapped in Event, and requests run in coroutines started by launchSilent on the
 * view model's job. A tapped task that needs a document scan is kept in scannedSupplyTask. The
 * next barcode scan is compared with it and then clears it, and postDocumentReason also reads it.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel

import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskReason
import androidx.lifecycle.MutableLiveData
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyListErrorState
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompact
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompactCollection
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskStatus
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyType
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.GetSuppliesListUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.GetSupplyTaskDocumentReasonsUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyTaskDocumentReasonUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyTaskFindUseCase
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyListFragmentState
import javax.inject.Provider

/**
 * Use cases arrive as Providers and are fetched with get() at each request rather than held.
 */
class SupplyListViewModel(
    private val getSuppliesListUseCaseProvider: Provider<GetSuppliesListUseCase>,
    private val postSupplyTaskFindUseCase: Provider<PostSupplyTaskFindUseCase>,
    private val getSupplyTaskDocumentReasonsUseCase: Provider<GetSupplyTaskDocumentReasonsUseCase>,
    private val postSupplyTaskDocumentReasonUseCase: Provider<PostSupplyTaskDocumentReasonUseCase>,
    private val settingsDataSource: SettingsDataSource,
    val analytics: Analytics,
    val account: IAccount
) : BaseViewModel() {

    /**
     * findTaskById and findTaskByBarcode read this value directly, so until getSuppliesList has
     * posted a list, lookups skip it and fall through.
     */
    val supplyTaskCollection = MutableLiveData<SupplyTaskCompactCollection>()
    val supplyTaskId = MutableLiveData<Event<SupplyTaskCompact>>()
    /**
     * Posted only by postSupplyTask with incorrectDocumentScan = true, as a one-entry map from the
     * scanned task to true.
     */
    val supplyTaskIdIncorrectDocumentScan = MutableLiveData<Event<MutableMap<SupplyTaskCompact, Boolean>>>()

    val snackbarContent: MutableLiveData<Event<SnackbarState>> = MutableLiveData()
    val supplyListFragmentState = MutableLiveData<Event<SupplyListFragmentState>>()
    val dialogState = MutableLiveData<Event<Any?>>()
    val visibilityProgressBar = MutableLiveData<Event<Boolean>>()
    val errorState = MutableLiveData<Event<SupplyListErrorState>>()
    /**
     * findTaskById searches this list when the task is not in supplyTaskCollection.
     */
    val findSuppliesList = MutableLiveData<List<SupplyTaskCompact>>()
    val visibilityFindProgressBar = MutableLiveData<Event<Boolean>>()
    val documentReasons = MutableLiveData<List<SupplyTaskReason>>()
    /**
     * Written with postValue, so a read of value sees a new task only after the main thread has
     * applied it.
     */
    var scannedSupplyTask = MutableLiveData<SupplyTaskCompact?>()

    /**
     * Picks one of three outcomes for a tapped task. For example, a task whose responsible is
     * another user, seen by a non-admin, with any status other than READY_FOR_ACCEPTANCE, gives
     * the TASK_ALREADY_STARTED snackbar. The same task seen by an admin with status
     * READY_FOR_ACCEPTANCE opens at once and skips the document check.
     */
    private fun checkSupplyDocument(compact: SupplyTaskCompact) {
        // A task with no responsible never takes this refusal branch, whoever the current user is.
        if (compact.responsible != null
                && compact.isAnotherUserTask(account.profileId)
                && !account.hasAdminRole()
                && compact.status != SupplyTaskStatus.READY_FOR_ACCEPTANCE) {
            snackbarContent.postValue(Event(SnackbarState(event = SnackbarState.SnackbarEvent.TASK_ALREADY_STARTED)))
        } else {
            //Если у задания есть отвественный (есть таски у которых нет ответсвсенного, они свободные) и ответсвенный
            // это не текущий пользователь и текущий аккаунт является админом и задание имеет статус READY_FOR_ACCEPTANCE
            // то мы сразу вызываем открытие задания
            if (compact.responsible != null
                    && (compact.responsible!!.userId != account.profileId)
                    && account.hasAdminRole()
                    && compact.status == SupplyTaskStatus.READY_FOR_ACCEPTANCE) {
                postSupplyTask(compact)
                return
            }

            // The two warehouse supply types open directly even when they carry a document
            // barcode.
            if (compact.documentBarcode != null
                    && compact.supplyType != SupplyType.PACKAGE_FROM_WAREHOUSE
                    && compact.supplyType != SupplyType.CONSOLIDATED_CONTAINERS_FROM_WAREHOUSE) {
                //Если у задания поставки есть штрих-код на вложенном или сопроводительном документе,
                // то мы сначала должны его отсканировать

                //Если задание было выбрано из списка поставских заданий, то изначально всегда сохраняем его
                // в переменную, чтобы при повторном сканировании можно было сравнить его с тем заданием,
                // которое отсканировали итоге
                scannedSupplyTask.postValue(compact)
                // Sends the screen to the scan hint, and the barcode scanned there comes back
                // through findTaskByBarcode.
                supplyListFragmentState.postValue(Event(SupplyListFragmentState(
                        SupplyListFragmentState.SupplyListFragmentName.SUPPLY_DOCUMENT_SCAN_HINT_FRAGMENT)))
            } else {
                //Если нет, то можно сразу перейти к просмотру задания по id
                postSupplyTask(compact)
            }
        }
    }

    /**
     * If the id is in neither the loaded list nor the search results, nothing is posted.
     */
    private fun findTaskById(taskId: String) {
        supplyTaskCollection.value?.findById(taskId)?.let {
            checkSupplyDocument(it)
            // Returning here keeps a task that appears in both lists from being handled twice.
            return
        }
        findSuppliesList.value?.find { it.taskId == taskId }?.let{
            checkSupplyDocument(it)
        }
    }

    /**
     * Network lookup used by findTaskByBarcode when the loaded list has no task with this barcode.
     */
    private fun getSupplyTaskByBarcode(barcode: String) = launchSilent(coroutineContext, job) {
        val response = postSupplyTaskFindUseCase.get()
                .execute(PostSupplyTaskFindUseCase.RequestValues(barcode = barcode))
        when (response) {
            is Response.Success -> {
                visibilityProgressBar.postValue(Event(false))
                if (response.data.isNotEmpty()) {
                    // When several tasks match the barcode, only the first is used.
                    response.data.firstOrNull()?.let(::handleBarcodeTask)
                } else {
                    snackbarContent.postValue(Event(SnackbarState(event = SnackbarState.SnackbarEvent.BARCODE_SUPPLY_LIST_UNKNOWN)))
                }
            }
            is Response.Error -> {
                // Also hides the main progress bar and posts the error to errorState.
                handleRequestError(response.exception)
            }
            else -> {}
        }
    }

    /**
     * Unlike checkSupplyDocument, this refusal checks only isAnotherUserTask and the admin role,
     * whatever the status. For example, if task A was tapped and the scanned document resolves to
     * task B, B is posted to supplyTaskIdIncorrectDocumentScan, the scan screen is popped and the
     * stored task is cleared.
     */
    private fun handleBarcodeTask(compact: SupplyTaskCompact) {
        if (compact.isAnotherUserTask(account.profileId)
                && !account.hasAdminRole()) {
            snackbarContent.postValue(Event(SnackbarState(event = SnackbarState.SnackbarEvent.TASK_ALREADY_STARTED)))
        } else {
            //Если переменная scannedTask != null, то это значит, что перед этим был выбран опредленный
            // таск и нажата кнопка для его открытия, то есть мы сравниваем сканированное
            // задание и выбранное
            val scannedTask = scannedSupplyTask.value
            if (scannedTask != null) {
                //Если они совпадают, то можно перейти к открытию задания по id
                if (scannedTask.taskId == compact.taskId) {
                    postSupplyTask(task = compact)
                } else {
                    //Если они не совпадают, то нужно сказать об этом пользователю
                    postSupplyTask(task = compact, incorrectDocumentScan = true)
                }

                // Runs for both a match and a mismatch, closing the document scan screen before
                // the stored task is cleared.
                postSupplyListFragmentState(SupplyListFragmentState.SupplyListFragmentName.SUPPLY_DOCUMENT_SCAN_POP_BACK_STACK)
                //После того, как задание использовано, оно обнуляется в переменной
                clearScannedTask()
            } else {
                // No task was waiting for a document scan, so a direct scan from the list opens
                // the scanned task.
                postSupplyTask(task = compact)
            }
        }
    }

    /**
     * Replaces the whole collection, and later lookups use the new one.
     */
    private fun handleRequestCompleted(collection: SupplyTaskCompactCollection) {
        visibilityProgressBar.postValue(Event(false))
        supplyTaskCollection.postValue(collection)
    }

    private fun handleRequestError(error: Exception) {
        visibilityProgressBar.postValue(Event(false))
        errorState.postValue(Event(SupplyListErrorState(exception = error)))
    }

    /**
     * Searches by document number and uses its own progress bar, so the main progress bar is left
     * alone on success and on error.
     */
    private fun postSupplyFindTask(query: String) = launchSilent(coroutineContext, job) {

        visibilityFindProgressBar.postValue(Event(true))

        val response =
            postSupplyTaskFindUseCase.get().execute(
                PostSupplyTaskFindUseCase.RequestValues(documentNumber = query)
            )
        when (response) {
            is Response.Success -> {
                visibilityFindProgressBar.postValue(Event(false))
                // An empty result posts an empty list, and no snackbar is shown.
                findSuppliesList.postValue(response.data)
            }
            is Response.Error -> {
                visibilityFindProgressBar.postValue(Event(false))
                errorState.postValue(Event(SupplyListErrorState(exception = response.exception)))
            }
            else -> {}
        }


    }

    fun callSearchTask(text: String) {
        postSupplyFindTask(text)
    }

    fun clearFindSuppliesList() {
        // Uses setValue, so LiveData requires this to be called on the main thread. The list is
        // empty as soon as the call returns.
        findSuppliesList.value = emptyList()
    }


    fun clearScannedTask() {
        // Needed once the stored task is used, so a later scan is not compared with an old
        // selection.
        scannedSupplyTask.postValue(null)
    }

    fun fetchRemoteConfig() {
        settingsDataSource.fetchRemoteConfigs()
    }

    /**
     * The loaded list is checked first, and the network is called only when it has no task with
     * this barcode.
     */
    fun findTaskByBarcode(barcode: String) {
        supplyTaskCollection.value?.findByBarcode(barcode)?.let {
            handleBarcodeTask(it)
            return
        }
        getSupplyTaskByBarcode(barcode)
    }

    fun getDocumentReasonList() = launchSilent(coroutineContext, job) {
        val response = getSupplyTaskDocumentReasonsUseCase.get()
                .execute(EmptyRequestValues.NO_VALUES)
        // On an error documentReasons keeps its previous value and the error goes to errorState.
        when (response) {
            is Response.Success -> documentReasons.postValue(response.data)
            is Response.Error -> errorState.postValue(Event(SupplyListErrorState(exception = response.exception)))
            else -> {}
        }
    }

    /**
     * Shows the main progress bar, which handleRequestCompleted or handleRequestError hides again.
     */
    fun getSuppliesList() = launchSilent(coroutineContext, job) {
        visibilityProgressBar.postValue(Event(true))
        val response = getSuppliesListUseCaseProvider.get()
                .execute(EmptyRequestValues.NO_VALUES)
        when (response) {
            is Response.Success -> handleRequestCompleted(response.data)
            is Response.Error -> handleRequestError(response.exception)
            else -> {}
        }
    }

    fun onClickSupplyDocumentBarcodeReason() {
        // Opens the screen where a reason can be chosen, which postDocumentReason then sends.
        supplyListFragmentState.postValue(Event(SupplyListFragmentState(
                SupplyListFragmentState.SupplyListFragmentName.SUPPLY_DOCUMENT_SCAN_REASON_FRAGMENT)))
    }

    fun onClickSupplyListItem(taskId: String) {
        findTaskById(taskId)
    }

    fun onClickSupplySearchListItem(taskId: String) {
        findTaskById(taskId)
    }

    /**
     * Sends the reason for the task stored in scannedSupplyTask. If none is stored, no request is
     * made, and a successful response posts nothing.
     */
    fun postDocumentReason(reasonId: String, commentValue: String? = null) = launchSilent(coroutineContext, job) {
        val scannedTask = scannedSupplyTask.value ?: return@launchSilent
        val response = postSupplyTaskDocumentReasonUseCase.get()
                .execute(PostSupplyTaskDocumentReasonUseCase.RequestValues(scannedTask.taskId, reasonId, commentValue))
        when (response) {
            is Response.Error -> {
                // The failure is logged and also posted to errorState for the screen.
                Log.dr(response.exception.message)
                errorState.postValue(Event(SupplyListErrorState(exception = response.exception)))
            }
            else -> {}
        }
    }

    fun postSupplyListFragmentState(fragmentName: SupplyListFragmentState.SupplyListFragmentName) {
        supplyListFragmentState.postValue(Event(SupplyListFragmentState(fragment = fragmentName)))
    }

    /**
     * When incorrectDocumentScan is null or false, the task goes to supplyTaskId. Only true sends
     * it to supplyTaskIdIncorrectDocumentScan.
     */
    fun postSupplyTask(task: SupplyTaskCompact, incorrectDocumentScan: Boolean? = null) {
        if (incorrectDocumentScan == null){
            supplyTaskId.postValue(Event(content = task))
        }
        else if (incorrectDocumentScan!!){
            supplyTaskIdIncorrectDocumentScan.postValue(Event(hashMapOf(Pair(task,true))))
        }
        else supplyTaskId.postValue(Event(content = task))

    }

    fun showUserMismatchMessage() {
        // Reuses the same snackbar event that refuses another user's task.
        snackbarContent.postValue(Event(SnackbarState(event = SnackbarState.SnackbarEvent.TASK_ALREADY_STARTED)))
    }
}
