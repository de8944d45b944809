/*
 * Shows the list of supply tasks in a RecyclerView backed by the presenter's adapter, and turns
 * the presenter's callbacks into toolbar progress, snackbars, an empty-list placeholder, a
 * full-screen loading-failed screen and navigation to history or task screens. The host activity's
 * component injects the fragment in onAttach. The view is linked to the presenter in onCreateView
 * and unlinked in onDestroyView, and the host's view model is handed over in onViewCreated. Each
 * onStart and each swipe-to-refresh asks the presenter to reload the task collections, while
 * onResume only notifies it. The toolbar buttons go back, open the support chat, or stack a search
 * fragment.
 */
package app.obvorio.featuresupply.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.obvorio.common.exception.ApiException
import app.obvorio.common.utils.Log
import app.obvorio.core_di.mediator.AppMediator
import app.obvorio.coreui.presentation.activity.HiveFragmentActivity
import app.obvorio.coreui.presentation.interfaces.FragmentActivityView
import app.obvorio.coreui.presentation.interfaces.SupportChatActivityContract
import app.obvorio.coreui.utils.DialogUtils
import app.obvorio.coreui.utils.extentions.getResIdByAttr
import app.obvorio.coreui.utils.extentions.showSnackbar
import app.obvorio.coreui.view.HiveToolbarView
import app.obvorio.coreui.widget.VisibilityScrollChangeListener
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.databinding.FragmentSuppliesListBinding
import app.obvorio.featuresupply.presentation.activity.SuppliesListActivity
import app.obvorio.featuresupply.presentation.activity.SupplyHistoryActivity
import app.obvorio.featuresupply.presentation.activity.SupplyTaskActivity
import app.obvorio.featuresupply.presentation.interfaces.SupplyListFragmentView
import app.obvorio.featuresupply.presentation.presenter.SupplyListPresenter
import javax.inject.Inject
import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentView

class SupplyListFragment : Fragment(), SupplyListFragmentView {

    private lateinit var binding: FragmentSuppliesListBinding
    private lateinit var toolbarViewHolder: HiveToolbarView

    @Inject
    lateinit var presenter: SupplyListPresenter

    @Inject
    lateinit var appMediator: AppMediator

    /**
     * Resolved once, on first access, and then cached. When the host does not implement
     * FragmentActivityView it stays null, and showLoadingFailed then adds nothing.
     */
    private val fragmentActivityView: FragmentActivityView? by lazy {
        getLifecycleActivity().let { activity -> if (activity is FragmentActivityView) activity else null }
    }

    /**
     * Injection runs before super.onAttach and only for a SuppliesListActivity host. Under any
     * other host, presenter and appMediator stay uninitialized, and the first use in onCreateView
     * throws.
     */
    override fun onAttach(context: Context) {
        (getLifecycleActivity() as? SuppliesListActivity)?.let {
            it.activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Paired with unlinkView in onDestroyView, so the presenter holds this view only while a
        // view hierarchy exists; it is linked before the binding is inflated.
        presenter.linkView(this)
        // Inflated without a parent container; the fragment manager attaches the returned root.
        binding = FragmentSuppliesListBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
        Log.d("view destroyed")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before initView, which configures every toolbar button through this
        // field.
        toolbarViewHolder = binding.layoutActivityToolbar

        val activity = getLifecycleActivity()
        if (activity is SuppliesListActivity) {
            // Passes the view's lifecycle owner, not the fragment's, so whatever the presenter
            // ties to it ends with this view instance.
            presenter.setViewModel(
                activity.viewModel,
                viewLifecycleOwner,
            )
        }
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from the task or history screens reloads the list.
        updateView()
    }

    private fun initView() {
        toolbarViewHolder.setBackBtn(
            isVisible = true,
            listener = {
                getLifecycleActivity()?.onBackPressed()
            },
            color = R.attr.text2Color
        )
        // The close button is repurposed to open the support chat rather than close the screen.
        toolbarViewHolder.setCloseBtn(isVisible = true, closeType = 4, listener = {
            sendMsgToSupport()
        }, color = R.attr.text2Color)

        toolbarViewHolder.setActionBtn(
            visibility = true,
            listener = {
                (getLifecycleActivity() as? SuppliesListActivity)?.let {
                    // Pops an already visible search fragment first, so repeated taps keep at most
                    // one search screen stacked.
                    if (it.hasVisibleFragment(SupplySearchFragment::class.java.simpleName)) {
                        it.supportFragmentManager.popBackStack()
                    }
                    it.addFragment(
                        fragment = SupplySearchFragment.create(),
                        tag = SupplySearchFragment::class.java.simpleName,
                        replace = true,
                        animation = HiveFragmentActivity.AnimationVariant.VERTICAL,
                    )
                }
            },
            resIcon = R.drawable.ic_search,
            color = R.attr.text2Color
        )
        toolbarViewHolder.setBackground(toolbarViewHolder.context.getResIdByAttr(R.attr.listToolbarBackgroundColor))
        toolbarViewHolder.toolbarTitle.text = getString(R.string.supply_list_header)
        // The title starts fully transparent; afterwards its visibility is left to the scroll
        // listener linked below.
        toolbarViewHolder.toolbarTitle.alpha = 0f
        binding.apply {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = presenter.adapter
            }

            VisibilityScrollChangeListener()
                .apply {
                    linkView(recyclerView, toolbarViewHolder.toolbarTitle)
                    linkSwipeRefresh(swipeContainer)
                }

            swipeContainer.apply {
                // Notifies the presenter of the pull, then reloads exactly as onStart does.
                setOnRefreshListener {
                    presenter.onSwipeContainer()
                    updateView()
                }
                // Places the refresh spinner's resting position padding_xxl pixels from the top,
                // presumably so it clears the toolbar.
                setProgressViewOffset(
                    false,
                    0,
                    resources.getDimensionPixelSize(R.dimen.padding_xxl)
                )
            }

            layoutEmptyList.apply {
                setEmptyListImg(R.drawable.ic_empty_list_supplies)
                setEmptyListText(R.string.supply_list_empty)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onFragmentResume()
    }

    private fun updateView() {
        presenter.getPickingTasksCollections()
    }

    override fun showProgress() {
        // While the swipe spinner is already showing, the toolbar spinner is skipped so that two
        // indicators never appear at once.
        if (!binding.swipeContainer.isRefreshing) {
            toolbarViewHolder.setProgress(true)
        }
    }

    override fun hideProgress() {
        // Clears both indicators and the host activity's progress, whichever one was started.
        toolbarViewHolder.setProgress(false)
        binding.swipeContainer.isRefreshing = false
        (getLifecycleActivity() as? SuppliesListActivity)?.hideProgress()
    }

    override fun setEmptyListView(isGone: Boolean) {
        // True hides the placeholder, false shows it.
        binding.layoutEmptyList.isGone = isGone
    }

    override fun handleBarcode(barcode: String) {
        presenter.handleDocumentBarcode(barcode)
    }

    override fun handleNoActiveShift() {
        // With no active shift, the app relaunches its main flow; this is skipped when the
        // fragment is detached and context is null.
        context?.let { appMediator.relaunchMain(it) }
    }

    override fun showLoadingFailedApiError(errorCode: String, errorMsg: String?) {
        showLoadingFailed(
            failedType = LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED,
            errorCode = errorCode,
            errorMsg = errorMsg
        )
    }

    override fun showLoadingFailedNetworkError(errorMsg: String?) {
        showLoadingFailed(
            failedType = LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED,
            errorMsg = errorMsg
        )
    }

    override fun resetScrollPosition() {
        binding.recyclerView.scrollToPosition(0)
    }

    override fun startSupplyHistoryActivity() {
        context?.let { SupplyHistoryActivity.create(it) }
    }

    override fun startSupplyTaskActivity(taskId: String) {
        context?.let {
            SupplyTaskActivity.start(
                context = it,
                taskId = taskId
            )
        }
    }

    override fun showError(e: Exception) {
        when (e) {
            is ApiException -> {
                // TASK_NOT_FOUND from a scanned document barcode gets a dedicated "unknown
                // barcode" message. Every other error uses DialogUtils' generic text, anchored
                // above bottomButton.
                if (ApiException.isValidCode(e.errorMessage, ApiException.ApiCodeError.TASK_NOT_FOUND)) {
                    getLifecycleActivity()?.showSnackbar(
                        resources.getString(R.string.supply_list_snackbar_barcode_unknown),
                        bottomMargin = 0,
                        anchorViewResId = R.id.bottomButton
                    )
                } else {
                    getLifecycleActivity()?.showSnackbar(
                        DialogUtils.getErrorMessage(context, e),
                        bottomMargin = 0,
                        anchorViewResId = R.id.bottomButton
                    )
                }
            }

            else -> {
                getLifecycleActivity()?.showSnackbar(
                    DialogUtils.getErrorMessage(context, e),
                    bottomMargin = 0,
                    anchorViewResId = R.id.bottomButton
                )
            }
        }
    }

    /**
     * An unchecked cast: a host that does not implement SupportChatActivityContract makes this
     * throw ClassCastException.
     */
    private fun sendMsgToSupport(errorMsg: String? = null) {
        (getLifecycleActivity() as SupportChatActivityContract).sendMsgToSupport(errorMsg = errorMsg)
    }

    private fun showLoadingFailed(
        failedType: LoadingFailedFragmentView.LoadingFailedType,
        errorCode: String = "",
        errorMsg: String? = ""
    ) {
        // If the host is missing this resolves to false, but the add below is then a null-safe
        // no-op too.
        val isFragmentAlreadyVisible =
            fragmentActivityView?.hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)
                ?: false
        // Guards against stacking a second failure screen when several requests fail in a row.
        if (!isFragmentAlreadyVisible) {
            // The message is request_error_msg formatted with errorCode and errorMsg, and a null
            // errorMsg falls back to unknown_error_mgs. The network variant passes only errorMsg,
            // so errorCode keeps its default.
            fragmentActivityView?.addFullScreenFragment(
                fragment = LoadingFailedFragment.create(
                    loadingFailedType = failedType,
                    errorMsg = context?.getResources()?.getString(
                        R.string.request_error_msg,
                        errorCode,
                        errorMsg ?: context?.getResources()?.getString(R.string.unknown_error_mgs)
                    )
                ),
                tag = LoadingFailedFragment::class.java.simpleName,
                replace = true,
                animation = HiveFragmentActivity.AnimationVariant.VERTICAL
            )
        }
    }

    companion object {

        const val UPDATE_SUPPLY_LIST = "update_supply_list"

        fun create(): SupplyListFragment {
            return SupplyListFragment()
        }
    }
}
