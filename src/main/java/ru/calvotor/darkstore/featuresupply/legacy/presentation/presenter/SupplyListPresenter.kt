/*
 * Turns a supply task collection from the view model into an ordered list of adapter rows, and
 * routes row clicks and view-model events to a weakly held fragment view. setViewModel must run
 * before anything that reads viewModel. It also starts observing the task collection, progress and
 * error streams on the given lifecycle owner. Each collection update rebuilds the whole row list
 * and replaces the adapter contents. Row clicks either go back to the view model or, depending on
 * supply type and account roles, tell the view which activity to start.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import java.lang.ref.WeakReference

import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementCompactTask
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementTaskStatus
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompact
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompactCollection
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskStatus
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskType
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyListAdapter
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyListAdapter.SubheaderValue
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyListFragmentField
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyListFragmentField.SupplyListViewType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces.SupplyListFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyListTask
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyListViewModel

class SupplyListPresenter(
        val adapter: SupplyListAdapter,
        val analytics: Analytics,
        val account: IAccount,
        val accountStorage: AccountStorage
) {

    /**
     * Set only by setViewModel; reading it earlier throws, and the click callbacks built in
     * createSupplyFragmentFields also read it when a row is clicked.
     */
    private lateinit var viewModel: SupplyListViewModel
    /**
     * Null until linkView and emptied by unlinkView; whenever get() yields null, every view call
     * below is skipped silently.
     */
    private var view: WeakReference<SupplyListFragmentView>? = null

    init {
        Log.d("init presenter")
    }

    /**
     * Rows come out in a fixed order: the optional informer, then the current section, then the
     * packages section, then the remaining open tasks grouped by delivery day. Each task row
     * carries its own click callback, which captures the task it was built from.
     */
    private fun createSupplyFragmentFields(data: SupplyTaskCompactCollection): MutableList<SupplyListFragmentField> {
        val resultList = mutableListOf<SupplyListFragmentField>()


        val otherTasks = data.otherTasks
        val packagesTasks = data.packagesTasks

        // Clicking the informer only calls updateShowedSupplyInformer(true); the row stays in the
        // adapter until the next rebuild.
        if (accountStorage.isShowSupplyInformer() && data.isNotEmpty) {
            resultList.add(
                SupplyListFragmentField(
                    SupplyListViewType.VIEW_SUPPLY_LIST_INFORMER,
                    R.string.supply_list_informer,
                    object : SupplyListFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            accountStorage.updateShowedSupplyInformer(true)
                        }
                    }
                )
            )
        }

        // The current header is added if either source is non-empty; in-progress parcel placement
        // rows come before current supply task rows.
        val currentTasks = data.getCurrentTasks()
        val parcelPlacementCurrentTasks = data.parcelPlacementTasks
            .filter { it.status == ParcelPlacementTaskStatus.IN_PROGRESS }

        if (currentTasks.isNotEmpty() || parcelPlacementCurrentTasks.isNotEmpty()) {
            resultList.add(
                SupplyListFragmentField(SupplyListViewType.VIEW_SUPPLY_LIST_CURRENT_HEADER, Any())
            )
            parcelPlacementCurrentTasks.forEach { task ->
                resultList.add(
                    SupplyListFragmentField(
                        SupplyListViewType.VIEW_SUPPLY_LIST_CURRENT_ITEM,
                        SupplyListTask.from(task),
                        object : SupplyListFragmentField.FieldClickCallback {
                            override fun onFieldClicked() {
                                onParcelPlacementTaskClick(task)
                            }
                        }
                    )
                )
            }
            currentTasks.forEach { compact ->
                resultList.add(
                    SupplyListFragmentField(
                        SupplyListViewType.VIEW_SUPPLY_LIST_CURRENT_ITEM,
                        SupplyListTask.from(compact),
                        object : SupplyListFragmentField.FieldClickCallback {
                            override fun onFieldClicked() {
                                onCurrentSupplyTaskClick(compact)
                            }
                        }
                    )
                )
            }
        }

        // The packages section lists NEW parcel placement tasks first, then package supply tasks.
        val packagesTasksForDisplaying = data.parcelPlacementTasks
            .filter { it.status == ParcelPlacementTaskStatus.NEW }
        if (packagesTasks.isNotEmpty() || packagesTasksForDisplaying.isNotEmpty()) {
            resultList.add(
                SupplyListFragmentField(SupplyListViewType.VIEW_SUPPLY_LIST_PACKAGES_HEADER, Any())
            )
            packagesTasksForDisplaying.forEach {task ->
                resultList.add(
                    SupplyListFragmentField(
                        SupplyListViewType.VIEW_SUPPLY_LIST_ITEM,
                        SupplyListTask.from(task),
                        object : SupplyListFragmentField.FieldClickCallback {
                            override fun onFieldClicked() {
                                onParcelPlacementTaskClick(task)
                            }
                        }
                    )
                )
            }
            // Package tasks in PROCESSING status get no row; a click sends only the taskId to the
            // view model and skips the ownership checks used for current tasks.
            packagesTasks
                .filter { it.status != SupplyTaskStatus.PROCESSING }
                .forEach { packageTask ->
                    resultList.add(
                        SupplyListFragmentField(SupplyListViewType.VIEW_SUPPLY_LIST_ITEM,
                            SupplyListTask.from(packageTask),
                            object : SupplyListFragmentField.FieldClickCallback {
                                override fun onFieldClicked() {
                                    viewModel.onClickSupplyListItem(packageTask.taskId)
                                }
                            }
                        )
                    )
                }
        }

        // A date subheader is added at index 0 and wherever the day differs from the previous
        // task. The line and quantity totals cover every task of that day in the whole list.
        // Example: days D1, D1, D2 give a D1 header summing both D1 tasks, two rows, then a D2
        // header. For D1, D2, D1, a second D1 header appears and again sums both D1 tasks.
        val otherOpenTasks = otherTasks.filter { it.status != SupplyTaskStatus.PROCESSING }
        otherOpenTasks.forEachIndexed { index, compact ->
            if (index == 0 || !DateUtils.isSameDay(compact.deliveryDate, otherOpenTasks[index - 1].deliveryDate)) {
                val sectionTasks =
                        otherOpenTasks.filter { DateUtils.isSameDay(it.deliveryDate, compact.deliveryDate) }
                // Only the first subheader can get the 40 top margin, and only when currentTasks
                // is non-empty; in-progress parcel placement tasks do not affect it.
                if (index == 0) {
                    resultList.add(
                        SupplyListFragmentField(SupplyListViewType.VIEW_SUPPLY_LIST_DATE,
                            SubheaderValue(
                                compact.deliveryDate,
                                sectionTasks.sumBy { it.orderedLines },
                                sectionTasks.sumBy { it.orderedQuantity }
                            ),
                            marginTop = (if (currentTasks.isNotEmpty()) 40 else 0).toFloat()
                        )
                    )
                } else {
                    resultList.add(
                        SupplyListFragmentField(SupplyListViewType.VIEW_SUPPLY_LIST_DATE,
                            SubheaderValue(
                                compact.deliveryDate,
                                sectionTasks.sumBy { it.orderedLines },
                                sectionTasks.sumBy { it.orderedQuantity }
                            )
                        )
                    )
                }
            }

            resultList.add(
                SupplyListFragmentField(SupplyListViewType.VIEW_SUPPLY_LIST_ITEM,
                    SupplyListTask.from(compact),
                    object : SupplyListFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            viewModel.onClickSupplyListItem(compact.taskId)
                        }
                    }
                )
            )
        }
        return resultList
    }

    /**
     * Each call registers a new set of observers on the same LiveData fields.
     */
    private fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        viewModel.supplyTaskCollection.observe(lifecycleOwner, Observer {
            // With no linked view, the update is dropped and the adapter keeps its old rows.
            view?.get()?.run {
                adapter.replace(createSupplyFragmentFields(it))
                setEmptyListView(it.isNotEmpty)
            }
        })

        viewModel.visibilityProgressBar.observe(lifecycleOwner, Observer {
            // A null result means the event has no content to handle, so the observer returns
            // early.
            val visibility = it.getContentIfNotHandled() ?: return@Observer
            view?.get()?.run {
                if (visibility) showProgress() else hideProgress()
            }
        })

        viewModel.errorState.observe(lifecycleOwner, Observer {
            val errorState = it.getContentIfNotHandled() ?: return@Observer
            view?.get()?.run {
                // The branch order matters. A missing active shift always wins. If rows are
                // already shown, any other error goes to showError and the list stays visible.
                // Otherwise a network error shows its message, a TASK_NOT_FOUND API error goes to
                // showError, and everything else shows the load-failed screen.
                when {
                    errorState.isNoActiveShiftException -> handleNoActiveShift()
                    adapter.itemCount > 0 -> showError(errorState.exception)
                    errorState.isNetworkException -> showLoadingFailedNetworkError(errorState.exception.message)
                    errorState.isApiException &&
                            ApiException.isValidCode(
                                errorState.apiException.errorMessage,
                                ApiException.ApiCodeError.TASK_NOT_FOUND
                            ) -> {
                        showError(errorState.exception)
                    }
                    else -> showLoadingFailedApiError()

                }
            }
        })
    }

    /**
     * Consolidated-container tasks start for anyone. Another user's task, opened by a non-admin,
     * starts only for PACKAGES or PACKAGES_REFUND with the goods manager role; every other case
     * shows the mismatch message. All remaining tasks start directly.
     */
    private fun onCurrentSupplyTaskClick(compact: SupplyTaskCompact) {
        when {
            compact.supplyType == SupplyType.CONSOLIDATED_CONTAINERS_FROM_WAREHOUSE -> {
                startSupplyTask(compact)
            }
            compact.isAnotherUserTask(account.profileId) && !account.hasAdminRole() -> {
                when (compact.supplyDocumentType) {
                    // Если это упаковки, то пользователь с ролью GOODS_MANAGER имеет на это право
                    SupplyTaskType.PACKAGES,
                    SupplyTaskType.PACKAGES_REFUND -> {
                        if (account.hasGoodsManagerRole()) {
                            startSupplyTask(compact)
                        } else {
                            viewModel.showUserMismatchMessage()
                        }
                    }
                    else -> viewModel.showUserMismatchMessage()
                }
            }
            else -> startSupplyTask(compact)
        }
    }

    /**
     * Parcel placement tasks open by taskId alone, with no owner or role check.
     */
    private fun onParcelPlacementTaskClick(task: ParcelPlacementCompactTask) {
        view?.get()?.startParcelPlacementTaskActivity(task.taskId)
    }

    /**
     * Loading runs through the view model; results come back through the supplyTaskCollection
     * observer.
     */
    fun getPickingTasksCollections() {
        viewModel.getSuppliesList()
    }

    /**
     * The lookup result comes back through the view model's own streams, not through a return
     * value here.
     */
    fun handleDocumentBarcode(barcode: String) {
        viewModel.findTaskByBarcode(barcode)
    }

    fun linkView(fragmentView: SupplyListFragmentView) {
        this.view = WeakReference(fragmentView)
    }

    /**
     * Refreshes remote config and document reasons on resume; the task list itself is not reloaded
     * here.
     */
    fun onFragmentResume() {
        viewModel.fetchRemoteConfig()
        viewModel.getDocumentReasonList()
    }

    /**
     * The lifecycle owner decides how long the observers stay active; calling this twice leaves
     * two observers per stream.
     */
    fun setViewModel(viewModel: SupplyListViewModel, lifecycleOwner: LifecycleOwner) {
        this.viewModel = viewModel
        observeViewModel(lifecycleOwner)
    }

    /**
     * The activity is chosen by supply type, with a generic supply task activity for every other
     * type; without a linked view nothing starts.
     */
    fun startSupplyTask(compactTask: SupplyTaskCompact) {
        view?.get()?.run {
            when (compactTask.supplyType) {
                SupplyType.PACKAGE_FROM_WAREHOUSE -> startSupplyPackageTaskActivity(compactTask.taskId)
                SupplyType.CONSOLIDATED_CONTAINERS_FROM_WAREHOUSE -> startRootRollCageTaskActivity(compactTask.taskId)
                else -> startSupplyTaskActivity(compactTask.taskId)
            }
        }
    }

    /**
     * Clearing keeps the WeakReference object but makes get() return null, so view calls do
     * nothing until linkView runs again.
     */
    fun unlinkView() {
        this.view?.clear()
    }

}
