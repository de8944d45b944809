/*
 * Shows the supply task list and passes loading, refresh and barcode handling to
 * SupplyListPresenter, which calls back through the SupplyListFragmentView methods to drive
 * progress, errors and navigation. The host SuppliesListActivity injects the fields in onAttach.
 * The presenter is linked to this view in onCreateView, receives the activity's
 * SupplyListViewModel bound to the view lifecycle in onViewCreated, and is unlinked in
 * onDestroyView. Each onStart and each pull-to-refresh asks the presenter to reload the list.
 * Presenter decisions open parcel placement, roll cage, package or supply task screens, or
 * relaunch the main screen when there is no active shift.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coredi.mediator.SupplyRollCageMediator
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.interfaces.FragmentActivityView
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FragmentSuppliesListBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featureparcelplacement.presentation.activity.ParcelPlacementActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SuppliesListActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyHistoryActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyTaskActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces.SupplyListFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyListPresenter
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyListViewModel
import ru.calvotor.darkstore.featuresupply.presentation.activity.SupplyPackageActivity

class SupplyListFragment : Fragment(), SupplyListFragmentView {

    /**
     * Filled only by the injection in onAttach, so reading these with any other host activity
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: SupplyListPresenter
    @Inject lateinit var appMediator: AppMediator
    @Inject lateinit var rollCageMediator: SupplyRollCageMediator

    private lateinit var binding: FragmentSuppliesListBinding
    private lateinit var toolbarViewHolder: HiveToolbarView

    override fun resetScrollPosition() {
        binding.recyclerView.scrollToPosition(0)
    }


    /**
     * Lazy, so the activity is checked on first access and the result is cached; if first read
     * while detached, it stays null for this fragment's lifetime.
     */
    private val fragmentActivityView: FragmentActivityView? by lazy {
        if (activity is FragmentActivityView) {
            activity as FragmentActivityView
        } else {
            null
        }
    }

    /**
     * Injection runs before super.onAttach so the injected fields are set before any later
     * lifecycle callback reads them.
     */
    override fun onAttach(context: Context) {
        (activity as? SuppliesListActivity)?.let { activity ->
            activity.activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun setEmptyListView(isEmpty: Boolean) {
        binding.layoutEmptyList.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The view is linked before the binding is inflated, so presenter callbacks that touch
        // binding before this method returns would hit an uninitialized lateinit.
        presenter.linkView(this)
        binding = FragmentSuppliesListBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Unlinking first stops the presenter from calling back into a view whose binding is being
        // torn down.
        presenter.unlinkView()
        super.onDestroyView()
        Log.d("view destroyed")
    }

    override fun onResume() {
        super.onResume()
        presenter.onFragmentResume()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from an opened task screen reloads the list.
        updateView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarViewHolder = binding.layoutActivityToolbar
        (activity as? SuppliesListActivity)?.let { activity ->
            val viewModel: SupplyListViewModel = activity.viewModel
            // The viewLifecycleOwner scopes the presenter's observation to this view, not to the
            // fragment, so observers end with onDestroyView.
            presenter.setViewModel(viewModel, viewLifecycleOwner)
        }
        initView()
    }

    private fun initView() {
        initToolbar()
        initRefreshLayout()
        initListLayout()
    }

    private fun initToolbar() {
        toolbarViewHolder.setBackBtn(true, View.OnClickListener { activity?.onBackPressed() }, colorRes = R.attr.text2Color)
        toolbarViewHolder.setCloseBtn(true, 5, View.OnClickListener { startSupplyHistoryActivity() }, colorRes = R.attr.text2Color)
        // The search action pops the top back-stack entry when a SupplySearchFragment is already
        // visible, then adds a fresh one with the vertical animation.
        toolbarViewHolder.setActionBtn(
            true,
            View.OnClickListener {
                (activity as? SuppliesListActivity)?.let { parentActivity ->
                    if (parentActivity.hasVisibleFragment(SupplySearchFragment::class.java.simpleName)) {
                        parentActivity.supportFragmentManager.popBackStack()
                    }
                    parentActivity.addFragment(
                        SupplySearchFragment.create(),
                        SupplySearchFragment::class.java.simpleName,
                        true,
                        HiveFragmentActivity.AnimationVariant.VERTICAL
                    )
                }
            },
            R.drawable.ic_search,
            R.attr.text2Color
        )

        toolbarViewHolder.setBackground(toolbarViewHolder.context.getResIdByAttr(R.attr.listToolbarBackgroundColor))
        toolbarViewHolder.toolbarTitle.setText(getString(R.string.supply_list_header))
    }

    private fun initRefreshLayout() {
        binding.swipeContainer.let { swipeRefresh ->
            swipeRefresh.setOnRefreshListener { updateView() }
            swipeRefresh.setProgressViewOffset(
                false, 0,
                swipeRefresh.resources.getDimensionPixelSize(R.dimen.padding_xxl)
            )
        }
    }

    private fun initListLayout() {
        binding.recyclerView.let { recycler ->
            recycler.layoutManager = LinearLayoutManager(recycler.context)
            // The adapter belongs to the presenter, which fills it; this fragment only attaches
            // it.
            recycler.adapter = presenter.adapter
        }

        val scrollChangeListener = VisibilityScrollChangeListener()
        scrollChangeListener.linkSwipeRefresh(binding.swipeContainer)

        binding.layoutEmptyList.setEmptyListImg(R.drawable.ic_empty_list_supplies)
        binding.layoutEmptyList.setEmptyListText(R.string.supply_list_empty)
    }

    /**
     * Adds the full-screen LoadingFailedFragment only when the activity implements
     * FragmentActivityView and no such fragment is already visible, so repeated failures do not
     * stack screens.
     */
    private fun showLoadingFailed(loadingFailedType: LoadingFailedFragmentView.LoadingFailedType, errorCode: String? = "", message: String? = "") {
        fragmentActivityView?.let { fragmentActivityView ->
            if (!fragmentActivityView.hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)) {
                // A null message falls back to the unknown-error string; if context is detached,
                // errorTitle is null and is passed on as null.
                val errorTitle = context?.resources?.getString(R.string.request_error_msg,
                                errorCode,
                                message ?: (context?.resources?.getString(R.string.unknown_error_mgs))
                        )
                fragmentActivityView.addFullScreenFragment(
                        LoadingFailedFragment.create(loadingFailedType, errorTitle),
                        LoadingFailedFragment::class.java.simpleName,
                        true,
                        HiveFragmentActivity.AnimationVariant.VERTICAL
                )
            }
        }
    }

    /**
     * Despite its name, this only starts a presenter load; the presenter reports back through
     * showProgress, hideProgress and the error callbacks.
     */
    private fun updateView() {
        presenter.getPickingTasksCollections()
    }

    override fun startParcelPlacementTaskActivity(taskId: String) {
        // Each navigation method does nothing while the fragment has no context.
        context?.let { context ->
            ParcelPlacementActivity.start(context, taskId)
        }
    }

    override fun startRootRollCageTaskActivity(taskId: String) {
        context?.let { context ->
            rollCageMediator.openSupplyRootRollCageTask(context, taskId)
        }
    }

    override fun startSupplyHistoryActivity() {
        // Only the create call is made here; whatever it builds or starts is decided by
        // SupplyHistoryActivity.
        context?.let { context ->
            SupplyHistoryActivity.create(context)
        }
    }

    override fun startSupplyPackageTaskActivity(taskId: String) {
        context?.let { context ->
            SupplyPackageActivity.start(context, taskId)
        }
    }

    override fun startSupplyTaskActivity(taskId: String) {
        context?.let { context ->
            SupplyTaskActivity.start(context, taskId)
        }
    }

    /**
     * Clears all three indicators, the toolbar spinner, the swipe spinner and the activity's own
     * progress, whichever one was showing.
     */
    override fun hideProgress() {
        toolbarViewHolder.progress = false
        binding.swipeContainer.isRefreshing = false
        (activity as? SuppliesListActivity)?.hideProgress()
    }

    override fun showLoadingFailedApiError(errorCode: String, message: String?) {
        showLoadingFailed(LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED, errorCode, message)
    }

    override fun showLoadingFailedNetworkError(message: String?) {
        // No errorCode is passed, so the request error string is built with the parameter's
        // default value.
        showLoadingFailed(LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED, message = message)
    }

    override fun showProgress() {
        // When the load came from a pull-to-refresh, its spinner is already shown, so the toolbar
        // spinner is skipped to avoid two indicators.
        if (!binding.swipeContainer.isRefreshing) {
            toolbarViewHolder.progress = true
        }
    }

    override fun showError(exception: Exception) {
        val baseActivity = activity
        when {
            // An ApiException whose error message matches the TASK_NOT_FOUND code gets a fixed
            // list-specific message; any other exception goes through DialogUtils. Both snackbars
            // are anchored to the bottomButton view, and nothing is shown when the fragment is
            // detached.
            exception is ApiException &&
                    ApiException.isValidCode(exception.errorMessage, ApiException.ApiCodeError.TASK_NOT_FOUND) -> {
                baseActivity?.showSnackbar(
                        resources.getString(R.string.supply_snackbar_barcode_list_unknown),
                        bottomButtonId = R.id.bottomButton
                )
            }
            else -> {
                baseActivity?.showSnackbar(
                        DialogUtils.getErrorMessage(context, exception),
                        bottomButtonId = R.id.bottomButton
                )
            }
        }
    }

    override fun handleBarcode(barcode: String) {
        // Barcodes reach the fragment from outside and are forwarded unchanged to the presenter.
        presenter.handleDocumentBarcode(barcode)
    }

    override fun handleNoActiveShift() {
        // Sends the user back through the app mediator's main-screen relaunch.
        context?.let { context -> appMediator.relaunchMain(context) }
    }

    companion object {
        const val UPDATE_SUPPLY_LIST: String = "update_supply_list"

        /**
         * Has no arguments, so the fragment depends entirely on its host activity for injection
         * and the view model.
         */
        fun create(): SupplyListFragment {
            return SupplyListFragment()
        }
    }
}
