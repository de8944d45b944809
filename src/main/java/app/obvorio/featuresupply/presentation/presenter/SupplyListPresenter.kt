/*
 * Turns the view model's supply task list into adapter rows and routes user actions back to the
 * view model or the fragment. setViewModel must come first, because it sets the lateinit view
 * model and registers the observers that rebuild rows, toggle progress and pick an error screen.
 * The fragment is linked through a weak reference, so every observer and click path returns early
 * once no view is available. Rows run in a fixed order: title, history button, an optional
 * informer, tasks in progress that have a responsible user, then the remaining tasks grouped by
 * delivery day under dated subheaders with totals.
 */
package app.obvorio.featuresupply.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import app.obvorio.common.data.AccountStorage
import app.obvorio.common.exception.ApiException
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.utils.DateUtils
import app.obvorio.common.utils.Log
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.domain.model.SupplyTaskCompact
import app.obvorio.featuresupply.domain.model.SupplyTaskStatus
import app.obvorio.featuresupply.presentation.adapter.SupplyListAdapter
import app.obvorio.featuresupply.presentation.adapter.item.SupplyListFragmentField
import app.obvorio.featuresupply.presentation.interfaces.SupplyListFragmentView
import app.obvorio.featuresupply.presentation.viewmodel.SupplyListViewModel
import java.lang.ref.WeakReference
import java.util.Date
import javax.inject.Inject

class SupplyListPresenter @Inject constructor(
    val adapter: SupplyListAdapter,
    val analytics: Analytics,
    val account: IAccount,
    val accountStorage: AccountStorage
) {

    /**
     * A weak reference does not keep the fragment from being collected; every use calls get() and
     * treats null as "no view".
     */
    private var view: WeakReference<SupplyListFragmentView>? = null
    /**
     * Calling getPickingTasksCollections, handleDocumentBarcode, onFragmentResume or a row click
     * before setViewModel throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: SupplyListViewModel

    init {
        Log.d("init presenter")
    }

    fun linkView(fragmentView: SupplyListFragmentView) {
        this.view = WeakReference(fragmentView)
    }

    fun unlinkView() {
        // Clears the referent but keeps the wrapper, so later get() calls return null and
        // observers, clicks and startSupplyTask do nothing.
        this.view?.clear()
    }

    /**
     * Each call registers a new set of observers on the given owner, so calling it twice adds
     * duplicates.
     */
    fun setViewModel(viewModel: SupplyListViewModel, lifecycleOwner: LifecycleOwner) {
        this.viewModel = viewModel
        observeViewModel(lifecycleOwner)
    }

    fun getPickingTasksCollections() {
        viewModel.getSuppliesList()
    }

    fun handleDocumentBarcode(barcode: String) {
        viewModel.findTaskByBarcode(barcode)
    }

    private fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        // Rebuilds every row on each emission; setEmptyListView receives isNotEmpty, so true means
        // tasks exist.
        viewModel.suppliesList.observe(lifecycleOwner) { suppliesList ->
            
            val view = view?.get() ?: return@observe
            adapter.replace(createSupplyFragmentFields(suppliesList))
            view.setEmptyListView(suppliesList.isNotEmpty())
        }

        viewModel.visibilityProgressBar.observe(lifecycleOwner) { event ->
            val isShow = event.contentIfNotHandled ?: return@observe
            
            val view = view?.get() ?: return@observe
            if (isShow) view.showProgress() else view.hideProgress()
        }

        viewModel.errorState.observe(lifecycleOwner) { event ->
            val state = event.contentIfNotHandled ?: return@observe
            val view = view?.get() ?: return@observe

            // Branch order decides the screen. A missing shift always wins. Once rows are shown,
            // any other error is only reported, because title and history rows make itemCount
            // non-zero after the first load. The full network or API failure screens therefore
            // appear only before anything is loaded. For example, a network error after a
            // successful load goes to showError.
            when {
                state.isNoActiveShiftException -> {
                    view.handleNoActiveShift()
                }

                adapter.itemCount > 0 -> {
                    view.showError(state.exception)
                }

                state.isNetworkException -> {
                    view.showLoadingFailedNetworkError(state.exception.message)
                }

                // A task-not-found API error is reported inline. Only the final branch records the
                // failure analytics event.
                state.isApiException &&
                        ApiException.isValidCode(state.apiException.errorMessage, ApiException.ApiCodeError.TASK_NOT_FOUND) -> {
                    view.showError(state.exception)
                }

                else -> {
                    view.showLoadingFailedApiError()
                    callAnalyticsSupplyFailed()
                }
            }

        }
    }

    fun onFragmentResume() {
        // Runs on every resume and does not reload the supply list, which is requested separately
        // through getPickingTasksCollections.
        viewModel.fetchRemoteConfig()
        viewModel.sendPushToken()
        viewModel.getDocumentReasonList()

    }

    private fun callAnalyticsSupplyFailed() {
        analytics.track("hv_supply_list_failed")
    }

    fun startSupplyTask(taskId: String, analyticsParams: Map<String, String>?) {
        // With no view the click is dropped before tracking. Analytics is sent only when params
        // are non-null.
        val view = this.view?.get() ?: return
        analyticsParams?.let { analyticsParamsJson ->
            analytics.track("hv_supply_list_clicked", analyticsParamsJson)
        }
        view.startSupplyTaskActivity(taskId)
    }

    private fun createSupplyFragmentFields(suppliesList: List<SupplyTaskCompact>): List<SupplyListFragmentField> {
        val fields = arrayListOf<SupplyListFragmentField>()

        fields += initTitle()
        fields += initHistoryButton()
        initInformer(suppliesList)?.let { informerField ->
            fields += informerField
        }

        // Processing tasks with no responsible fall into neither section, since otherSupplies
        // excludes every PROCESSING task.
        val currentSupplies = suppliesList.filter { supply ->
            supply.status == SupplyTaskStatus.PROCESSING && supply.responsible != null
        }

        if (currentSupplies.isNotEmpty()) {
            fields += initCurrentListSubheader()
            fields += initCurrentList(currentSupplies)
        }

        val otherSupplies = suppliesList.filter { supply ->
            supply.status != SupplyTaskStatus.PROCESSING
        }

        // A subheader is added at index 0 and whenever the day differs from the previous item. Its
        // totals sum every item on that day across the whole list. With days D1, D1, D2,
        // subheaders appear before items 0 and 2, and the first totals both D1 tasks.
        otherSupplies.forEachIndexed { index, supply ->
            if (index == 0 || DateUtils.isSameDay(supply.deliveryDate, otherSupplies[index - 1].deliveryDate).not()) {
                val suppliesList = otherSupplies.filter { item ->
                    DateUtils.isSameDay(item.deliveryDate, supply.deliveryDate)
                }

                fields += initSubheader(
                    date = supply.deliveryDate,
                    totalSkuCount = suppliesList.sumOf { it.orderedLines },
                    totalQuantity = suppliesList.sumOf { it.orderedQuantity },
                    paddingToTop = if (index == 0) paddingValue(currentSuppliesSize = currentSupplies.size) else null
                )

            }

            fields += initListItem(supply)
        }

        return fields
    }

    private fun initTitle(): SupplyListFragmentField =
        SupplyListFragmentField(SupplyListFragmentField.SupplyListViewType.VIEW_SUPPLY_LIST_HEADER, R.string.supply_list_header)

    private fun initHistoryButton(): SupplyListFragmentField {
        return SupplyListFragmentField(
            viewType = SupplyListFragmentField.SupplyListViewType.VIEW_SUPPLY_HISTORY_BUTTON,
            value = R.string.order_list_history,
            fieldClickCallback = object : SupplyListFragmentField.FieldClickCallback {
                override fun onFieldClicked() {
                    view?.get()?.startSupplyHistoryActivity()
                }
            }
        )
    }

    private fun initInformer(suppliesList: List<SupplyTaskCompact>): SupplyListFragmentField? {
        // The informer needs both the stored flag and at least one task. Clicking it only updates
        // storage, and the row stays until the next rebuild.
        return if (accountStorage.isShowSupplyInformer && suppliesList.isNotEmpty()) {
            SupplyListFragmentField(
                viewType = SupplyListFragmentField.SupplyListViewType.VIEW_SUPPLY_LIST_INFORMER,
                value = R.string.supply_list_informer,
                fieldClickCallback = (object : SupplyListFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        accountStorage.updateShowedSupplyInformer(true)
                    }
                })
            )
        } else {
            null
        }
    }

    private fun initCurrentListSubheader(): SupplyListFragmentField {
        return SupplyListFragmentField(
            viewType = SupplyListFragmentField.SupplyListViewType.VIEW_SUPPLY_LIST_CURRENT_HEADER,
            value = Any()
        )
    }

    private fun initSubheader(
        date: Date,
        totalSkuCount: Int,
        totalQuantity: Int,
        paddingToTop: Float? = null
    ): SupplyListFragmentField {
        return SupplyListFragmentField(
            viewType = SupplyListFragmentField.SupplyListViewType.VIEW_SUPPLY_LIST_DATE,
            value = SupplyListAdapter.SubheaderValue(
                date = date,
                totalSkuCount = totalSkuCount,
                totalQuantity = totalQuantity
            ),
            paddingTopValue = paddingToTop
        )
    }

    private fun initCurrentList(currentSuppliesList: List<SupplyTaskCompact>): List<SupplyListFragmentField> {
        val list = arrayListOf<SupplyListFragmentField>()
        currentSuppliesList.forEach { supply ->
            list += SupplyListFragmentField(
                viewType = SupplyListFragmentField.SupplyListViewType.VIEW_SUPPLY_LIST_CURRENT_ITEM,
                value = supply,
                fieldClickCallback = object : SupplyListFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        // Safe to unwrap because these rows are built only from tasks filtered on
                        // a non-null responsible. The user's own task opens directly; anyone
                        // else's is handed to the view model.
                        val responsible = supply.responsible!!
                        if (responsible.userId == account.profileId) {
                            startSupplyTask(taskId = supply.taskId, analyticsParams = supply.analyticParams)
                        } else {
                            viewModel.onClickSupplyListCurrentItem()
                        }
                    }
                }
            )
        }

        return list
    }

    private fun initListItem(supply: SupplyTaskCompact): SupplyListFragmentField {
        return SupplyListFragmentField(
            viewType = SupplyListFragmentField.SupplyListViewType.VIEW_SUPPLY_LIST_ITEM,
            value = supply,
            fieldClickCallback = object : SupplyListFragmentField.FieldClickCallback {
                override fun onFieldClicked() {
                    // Regular rows leave the decision to the view model rather than opening the
                    // task here.
                    viewModel.onClickSupplyListItem(supply.taskId)
                }
            }
        )
    }

    private fun paddingValue(currentSuppliesSize: Int): Float {
        // Gives the first date subheader extra top spacing only when the current-tasks section
        // sits above it.
        return if (currentSuppliesSize > 0) 40F else 0F
    }

    fun onSwipeContainer() {
        // Only records analytics; the refresh itself is started elsewhere.
        analytics.track("hv_supply_list_swipe_refresh")
    }
}
