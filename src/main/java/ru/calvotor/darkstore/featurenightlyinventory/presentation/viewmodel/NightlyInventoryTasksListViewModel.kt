/*
 * Loads the nightly inventory task list and turns it into rows for the task list fragment,
 * exposing them and the UI state as LiveData. reloadTaskList fetches tasks on the IO dispatcher
 * and builds rows with createFragmentFields on the Default dispatcher. It then holds the loading
 * indicator for a minimum time and posts rows, empty and loading flags, and the corrections
 * permission together. Row click callbacks, goToDiscrepancies and handleOperationError report
 * one-off navigation and error events through EventLiveData. currentIterationId is shared state:
 * it is set by a successful load, cleared by a failed one, and read by goToDiscrepancies.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.combineWith
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTaskListItem
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTasksCollection
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.GetNightlyInventoryTasksUseCase
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.NightlyInventoryTasksFragmentField
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.NightlyInventoryTasksFragmentField.ViewType.NIGHTLY_INVENTORY_AWAITING_TASK
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.NightlyInventoryTasksFragmentField.ViewType.NIGHTLY_INVENTORY_AWAITING_TASKS_CATEGORY
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.NightlyInventoryTasksFragmentField.ViewType.NIGHTLY_INVENTORY_COMPLETED_TASK
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.NightlyInventoryTasksFragmentField.ViewType.NIGHTLY_INVENTORY_COMPLETED_TASKS_CATEGORY
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.NightlyInventoryTasksFragmentField.ViewType.NIGHTLY_INVENTORY_FOOTER_BTN_SPACE
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.NightlyInventoryTasksFragmentField.ViewType.NIGHTLY_INVENTORY_IN_PROGRESS_TASK
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.NightlyInventoryTasksFragmentField.ViewType.NIGHTLY_INVENTORY_IN_PROGRESS_TASKS_CATEGORY
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.NightlyInventoryTasksFragmentField.ViewType.NIGHTLY_INVENTORY_USERNAME
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.LoadingFailedFragmentArguments
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.SnackbarState
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.SnackbarStateBundle
import javax.inject.Provider

class NightlyInventoryTasksListViewModel(
    private val getNightlyInventoryTasks: Provider<GetNightlyInventoryTasksUseCase>,
    private val userAccountProvider: Provider<IAccount>,
    private val userShiftProvider: Provider<IUserShift>,
) : BaseViewModel() {
    /**
     * Guards against overlapping reloads. A call made while another reload runs returns at once
     * and does nothing. The flag is reset in the finally block, just before results are posted.
     */
    private var isReloadingTasks: Boolean = false
    /** Идентификатор текущей итерации с текущими задачами. */
    private var currentIterationId: String? = null

    /** Объекты для представления элементов фрагмента */
    /** Список объектов для представления отображаемых полей фрагмента */
    private val _fragmentFields = MutableLiveData<List<NightlyInventoryTasksFragmentField>>()
    val fragmentFields: LiveData<List<NightlyInventoryTasksFragmentField>> = _fragmentFields
    /** Отображается ли загрузочная заставка. True -> отображается, False -> скрывается */
    private val _loadingProgress = MutableLiveData<Boolean>()
    val loadingProgress: LiveData<Boolean> = _loadingProgress.distinctUntilChanged()
    /** Возвращает true, если список ночных задач пустой. */
    private val noTasksFound = MutableLiveData<Boolean>(true)
    /**
     * If either source is still null, the result is true. Otherwise it is true only when there are
     * no tasks and loading has finished. Example: noTask=true, isLoading=true gives false, so the
     * empty state is not shown under the spinner.
     */
    val isContentEmpty = noTasksFound.combineWith(loadingProgress) { noTask, isLoading ->
        noTask ?: return@combineWith true
        isLoading ?: return@combineWith true
        noTask && !isLoading
    }
    /** Разрешено ли текущему пользователю вносить корректировки из списка задач. */
    private val _userCanManageDiscrepancies = MutableLiveData<Boolean>(false)
    /**
     * If either source is null, the result is false. Otherwise it is true only for a revisor with
     * a non-empty list. Example: revisor=true, noTask=true gives false.
     */
    internal val userCanManageDiscrepancies = _userCanManageDiscrepancies.combineWith(noTasksFound) { revisor, noTask ->
        revisor ?: return@combineWith false
        noTask ?: return@combineWith false
        revisor && !noTask
    }

    /** Событие показа SnackbarState [SnackbarState.USER_MISMATCH] */
    private val _taskAlreadyInUseErrorEvent = EventLiveData<SnackbarState>()
    val taskAlreadyInUseErrorEvent: LiveData<SnackbarState> = _taskAlreadyInUseErrorEvent
    /** Событие открытия задачи */
    private val _onTaskClickEvent = EventLiveData<NightlyInventoryTaskListItem>()
    val onTaskClickEvent: LiveData<NightlyInventoryTaskListItem> = _onTaskClickEvent
    /** Событие открытия списка расхождений */
    private val _discrepanciesNavEvent = EventLiveData<String>()
    val discrepanciesNavEvent: LiveData<String> = _discrepanciesNavEvent

    /** Событие показа сообщения [SnackbarStateBundle] с информацией об ошибке, произошедшей при выполнении команды */
    private val _snackbarState =
        EventLiveData<SnackbarStateBundle>()
    val snackbarState: LiveData<SnackbarStateBundle> = _snackbarState

    /** Событие открытия фрагмента с ошибкой загрузки */
    private val _operationFailedFragmentEvent = EventLiveData<LoadingFailedFragmentArguments>()
    val operationFailedFragmentEvent: LiveData<LoadingFailedFragmentArguments> = _operationFailedFragmentEvent

    /**
     * Создает список объектов, отображаемых во фрагменте списка ночных задач.
     *
     * @param knownTasks Список задач ночной инвентаризации.
     * @param account Текущий пользователь.
     * @param canManageDiscrepancies Разрешено ли текущему пользователю вносить корректировки из списка.
     */
    private fun createFragmentFields(
        knownTasks: NightlyInventoryTasksCollection,
        account: IAccount,
        canManageDiscrepancies: Boolean
    ): List<NightlyInventoryTasksFragmentField> {
        // Rows are added in a fixed order: username, then in-progress, awaiting and completed
        // sections, then the footer spacer. Example: 1 in-progress, 2 awaiting, 0 completed and
        // canManageDiscrepancies=true give 7 rows: username, header, 1 task, header, 2 tasks,
        // footer.
        val fields = mutableListOf<NightlyInventoryTasksFragmentField>()

        // Used only for in-progress tasks. A task not owned by the account captured at build time
        // raises the USER_MISMATCH snackbar instead of opening.
        val clickListener: (NightlyInventoryTaskListItem) -> (() -> Unit) = { task ->
            {
                if (task.isCurrentUserTask(account).not()) {
                    _taskAlreadyInUseErrorEvent.postValue(SnackbarState.USER_MISMATCH)
                } else {
                    _onTaskClickEvent.postValue(task)
                }
            }
        }

        // Opens the task with no ownership check. It is used for both awaiting and completed
        // tasks.
        val awaitingTaskClickListener: (NightlyInventoryTaskListItem) -> (() -> Unit) = { task ->
            {
                _onTaskClickEvent.postValue(task)
            }
        }

        // The username row is always added, so the returned list is never empty. reloadTaskList
        // relies on this to tell whether the success branch produced rows.
        fields.add(
            NightlyInventoryTasksFragmentField(
                viewType = NIGHTLY_INVENTORY_USERNAME,
                value = account.name,
            )
        )
        // A section header is added only when its list has at least one task. Empty sections
        // produce no rows at all.
        if (knownTasks.inProgressTasks.isNotEmpty()) {
            fields.add(
                NightlyInventoryTasksFragmentField(
                    viewType = NIGHTLY_INVENTORY_IN_PROGRESS_TASKS_CATEGORY,
                )
            )
            knownTasks.inProgressTasks.forEach { task ->
                fields.add(
                    NightlyInventoryTasksFragmentField(
                        viewType = NIGHTLY_INVENTORY_IN_PROGRESS_TASK,
                        value = task,
                        clickCallback = clickListener(task),
                    )
                )
            }
        }
        if (knownTasks.awaitingTasks.isNotEmpty()) {
            fields.add(
                NightlyInventoryTasksFragmentField(
                    viewType = NIGHTLY_INVENTORY_AWAITING_TASKS_CATEGORY,
                )
            )
            knownTasks.awaitingTasks.forEach { task ->
                fields.add(
                    NightlyInventoryTasksFragmentField(
                        viewType = NIGHTLY_INVENTORY_AWAITING_TASK,
                        value = task,
                        clickCallback = awaitingTaskClickListener(task),
                    )
                )
            }
        }
        if (knownTasks.completedTasks.isNotEmpty()) {
            fields.add(
                NightlyInventoryTasksFragmentField(
                    viewType = NIGHTLY_INVENTORY_COMPLETED_TASKS_CATEGORY,
                )
            )
            knownTasks.completedTasks.forEach {
                fields.add(
                    NightlyInventoryTasksFragmentField(
                        viewType = NIGHTLY_INVENTORY_COMPLETED_TASK,
                        value = it,
                        clickCallback = awaitingTaskClickListener(it)
                    )
                )
            }
        }
        // When the collection reports isEmpty, the awaiting header is still added by itself. The
        // screen then shows that section with no tasks under it.
        if (knownTasks.isEmpty) {
            fields.add(
                NightlyInventoryTasksFragmentField(
                    viewType = NIGHTLY_INVENTORY_AWAITING_TASKS_CATEGORY,
                )
            )
        }
        // The spacer is added whenever the flag passed in is true. reloadTaskList passes the raw
        // revisor flag, so this does not depend on the task count.
        if (canManageDiscrepancies) {
            fields.add(
                NightlyInventoryTasksFragmentField(
                    viewType = NIGHTLY_INVENTORY_FOOTER_BTN_SPACE,
                )
            )
        }
        return fields
    }

    /**
     * The error is always logged first. A NetworkException opens the loading-failed fragment with
     * the network failure type. Any other exception is shown as a snackbar carrying the exception.
     */
    private fun handleOperationError(e: Exception) {
        Log.ec(e)
        if (e is NetworkException) {
            _operationFailedFragmentEvent.postValue(
                LoadingFailedFragmentArguments(
                    failedType = NETWORK_LOADING_FAILED,
                    errorMessage = "Cannot load nightly inventory tasks list: ${e.message}",
                )
            )
        } else {
            _snackbarState.postValue(SnackbarStateBundle(exception = e))
        }
    }

    /** Выполняет переход к списку расхождений ночной итерации. */
    fun goToDiscrepancies() {
        // Does nothing before the first successful load or after a failed one, because
        // currentIterationId is null then.
        val iterationId = currentIterationId ?: return
        _discrepanciesNavEvent.postValue(iterationId)
    }

    /** Загружает список задач ночной инвентаризации. */
    fun reloadTaskList(): Job = launchSilent(coroutineContext, job) {
        // A second call during a running reload exits here. Its returned Job then completes
        // without posting anything.
        if (isReloadingTasks) return@launchSilent
        isReloadingTasks = true
        var fields = emptyList<NightlyInventoryTasksFragmentField>()
        var userCanManageDiscrepancies = false
        val account = userAccountProvider.get()
        val userShift = userShiftProvider.get()
        var hasNoTasks = true

        // The permission flag posted just below is provisional. The finally block posts it again,
        // combined with the task count.
        _loadingProgress.postValue(true)

        // elapsedRealtime is a monotonic clock, so the minimum spinner time is measured correctly
        // even if the wall clock changes.
        val reloadStart = SystemClock.elapsedRealtime()

        userCanManageDiscrepancies = userShift.isInventoryRevisor().also {
            _userCanManageDiscrepancies.postValue(it)
        }

        try {
            // The use case runs on the IO dispatcher. Only Success and Error are handled; any
            // other response leaves fields empty and keeps the previous currentIterationId.
            when (val response = withContext(Dispatchers.IO) {
                getNightlyInventoryTasks.get().execute(EmptyRequestValues.NO_VALUES)
            }) {
                is Response.Success -> {
                    val collection = response.data
                    // Rows are built off the main thread on the Default dispatcher. Click
                    // callbacks later post with postValue, so they can be invoked from any thread.
                    fields = withContext(Dispatchers.Default) {
                        createFragmentFields(collection, account, userCanManageDiscrepancies)
                    }
                    currentIterationId = collection.iterationId
                    hasNoTasks = collection.isEmpty
                }
                is Response.Error -> {
                    // Clearing the id makes goToDiscrepancies a no-op until a later successful
                    // load.
                    currentIterationId = null
                    handleOperationError(response.exception)
                }
                else -> {}
            }
        } finally {
            // Empty fields here means the success branch did not run. Building from an empty
            // collection still gives the username row, the bare awaiting header and possibly the
            // footer.
            if (fields.isEmpty()) {
                fields = withContext(Dispatchers.Default){
                    createFragmentFields(NightlyInventoryTasksCollection(), account, userCanManageDiscrepancies)
                }
            }

            // анимация загрузки должна показываться хотя бы 500ms
            val busyIndicatorShowTime = SystemClock.elapsedRealtime() - reloadStart
            // A zero or negative argument makes delay return at once. Example: a 120 ms load waits
            // 380 ms more, while a 700 ms load waits 0.
            delay(MIN_PROGRESS_TIME_MS - busyIndicatorShowTime)

            // Reset before posting, so an observer that reacts to the new values can start another
            // reload.
            isReloadingTasks = false

            // Отправляем результат на главном потоке
            _fragmentFields.postValue(fields)
            // All results are posted only in the finally block. Observers therefore get rows,
            // empty flag and loading flag together, once per reload.
            noTasksFound.postValue(hasNoTasks)
            _loadingProgress.postValue(false)
            // This repeats the combination done in userCanManageDiscrepancies, so the raw flag
            // already stays false for an empty list.
            _userCanManageDiscrepancies.postValue(userCanManageDiscrepancies && !hasNoTasks)
        }
    }

    companion object {
        /** Минимальное время, в течение которого отображается анимация загрузки. */
        private const val MIN_PROGRESS_TIME_MS: Long = 500
    }
}
