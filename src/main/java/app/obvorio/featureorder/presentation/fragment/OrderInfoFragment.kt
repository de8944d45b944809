/*
 * Shows one order's details as a list under a toolbar whose title is hidden at first and linked to
 * the list's scrolling, acting as the view that a presenter drives. The fragment is built with an
 * order id in its arguments. On attach it is injected by the component of whichever of nine task
 * activities hosts it, and once its view exists it hands that host's viewModel, its view lifecycle
 * owner and the id to the presenter's observeTask. The presenter calls back through the view
 * methods to toggle progress, set the title from active or history order data, copy or send
 * support messages and show suspend or refuse dialogs. The presenter is linked in onCreateView and
 * unlinked in onDestroyView, bracketing each view's lifetime.
 */
package app.obvorio.featureorder.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.utils.CommonUtils
import app.obvorio.coreui.presentation.dialog.ActionDialog
import app.obvorio.coreui.presentation.interfaces.SupportChatActivityContract
import app.obvorio.coreui.utils.extentions.getResIdByAttr
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.coreui.view.HiveToolbarView
import app.obvorio.coreui.widget.VisibilityScrollChangeListener
import app.obvorio.featureorder.R
import app.obvorio.featureorder.databinding.FragmentOrderInfoBinding
import app.obvorio.featureorder.domain.model.history.OrderHistoryDetails
import app.obvorio.featureorder.domain.model.history.OrderHistorySection
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.featureorder.presentation.activity.AdminTaskActivity
import app.obvorio.featureorder.presentation.activity.DeliveryTaskActivity
import app.obvorio.featureorder.presentation.activity.HistoryOrdersActivity
import app.obvorio.featureorder.presentation.activity.HubPickingTaskActivity
import app.obvorio.featureorder.presentation.activity.PackagePickingTaskActivity
import app.obvorio.featureorder.presentation.activity.PackageUnpackTaskActivity
import app.obvorio.featureorder.presentation.activity.PickingTaskActivity
import app.obvorio.featureorder.presentation.activity.ShippingTaskActivity
import app.obvorio.featureorder.presentation.activity.UnpackTaskActivity
import app.obvorio.featureorder.presentation.interfaces.OrderInfoFragmentView
import app.obvorio.featureorder.presentation.presenter.OrderInfoFragmentPresenter
import app.obvorio.featureorder.presentation.utils.getHistoryPackageInfo
import app.obvorio.featureorder.presentation.utils.getOrderDetailsInfo

import javax.inject.Inject

class OrderInfoFragment : Fragment(), OrderInfoFragmentView {

    @Inject lateinit var settingsDataSource: SettingsDataSource
    /**
     * Filled in onAttach by the host's component, so it must not be read before onAttach has run.
     */
    @Inject lateinit var presenter: OrderInfoFragmentPresenter
    /**
     * Assigned only in initView; the progress and title callbacks throw
     * UninitializedPropertyAccessException if the presenter calls them before onViewCreated has
     * run initView.
     */
    private lateinit var toolbarViewHolder: HiveToolbarView
    /**
     * Set in onCreateView from the inflater with no parent, and replaced with a fresh binding each
     * time the view is recreated.
     */
    private lateinit var binding: FragmentOrderInfoBinding

    companion object {
        /**
         * The "extras_order_id" key written here must match the key read in onViewCreated, or the
         * fragment never starts observing its order.
         */
        fun create(orderId: String): OrderInfoFragment {
            val f = OrderInfoFragment()
            val b = Bundle()

            b.putString("extras_order_id", orderId)
            f.arguments = b

            return f
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach. If the host is none of the nine listed activities,
        // nothing is injected, and the presenter access in onCreateView then throws. Each branch
        // casts explicitly because the smart cast from the is check is not relied on for
        // lifecycleActivity.
        when (lifecycleActivity) {
            is PickingTaskActivity -> (lifecycleActivity as PickingTaskActivity).activityComponent.inject(this)
            is DeliveryTaskActivity -> (lifecycleActivity as DeliveryTaskActivity).activityComponent.inject(this)
            is UnpackTaskActivity -> (lifecycleActivity as UnpackTaskActivity).activityComponent.inject(this)
            is AdminTaskActivity -> (lifecycleActivity as AdminTaskActivity).activityComponent.inject(this)
            is HubPickingTaskActivity -> (lifecycleActivity as HubPickingTaskActivity).activityComponent.inject(this)
            is HistoryOrdersActivity -> (lifecycleActivity as HistoryOrdersActivity).activityComponent.inject(this)
            is PackagePickingTaskActivity -> (lifecycleActivity as PackagePickingTaskActivity).activityComponent.inject(this)
            is PackageUnpackTaskActivity -> (lifecycleActivity as PackageUnpackTaskActivity).activityComponent.inject(this)
            is ShippingTaskActivity -> (lifecycleActivity as ShippingTaskActivity).activityComponent.inject(this)
        }

        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The presenter is linked before the binding exists, so anything it pushes to the view
        // before initView runs would reach uninitialized fields.
        presenter.linkView(this@OrderInfoFragment)
        binding = FragmentOrderInfoBinding.inflate(inflater)

        return binding.root
    }

    override fun onDestroyView() {
        // Unlinking comes before super so the presenter drops this view before the framework tears
        // it down.
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so that the adapter is attached and toolbarViewHolder is set before
        // observeTask can start feeding data and toolbar updates.
        initView()

        // Null arguments or a missing id skip observation entirely, leaving the list with whatever
        // the presenter's adapter already holds.
        with (arguments) {
            if (this != null) {
                // The order id stored by create is named packageId here; it is the same value
                // passed on as orderID.
                getString("extras_order_id")?.let { packageId ->
                    when (lifecycleActivity) {
                        is PickingTaskActivity -> {
                            with ((lifecycleActivity as PickingTaskActivity)) {
                                // Each host is matched separately and its own viewModel is passed.
                                // The view's lifecycle owner is used rather than the fragment
                                // itself, so observation is tied to this view instance and not to
                                // the fragment's longer life.
                                presenter.observeTask(viewModel = viewModel,
                                    lifecycleOwner = this@OrderInfoFragment.viewLifecycleOwner,
                                    orderID = packageId)
                            }
                        }
                        is DeliveryTaskActivity -> {
                            with (lifecycleActivity as DeliveryTaskActivity) {
                                presenter.observeTask(viewModel = viewModel,
                                    lifecycleOwner = this@OrderInfoFragment.viewLifecycleOwner,
                                    orderID = packageId)
                            }
                        }
                        is UnpackTaskActivity -> {
                            with (lifecycleActivity as UnpackTaskActivity) {
                                presenter.observeTask(viewModel = viewModel,
                                    lifecycleOwner = this@OrderInfoFragment.viewLifecycleOwner,
                                    orderID = packageId)
                            }
                        }
                        is AdminTaskActivity -> {
                            with (lifecycleActivity as AdminTaskActivity) {
                                presenter.observeTask(viewModel = viewModel,
                                    lifecycleOwner = this@OrderInfoFragment.viewLifecycleOwner,
                                    orderID = packageId)
                            }
                        }
                        is HubPickingTaskActivity -> {
                            with (lifecycleActivity as HubPickingTaskActivity) {
                                presenter.observeTask(viewModel = viewModel,
                                    lifecycleOwner = this@OrderInfoFragment.viewLifecycleOwner,
                                    orderID = packageId)
                            }
                        }
                        is HistoryOrdersActivity -> {
                            with (lifecycleActivity as HistoryOrdersActivity) {
                                presenter.observeTask(viewModel = viewModel,
                                    lifecycleOwner = this@OrderInfoFragment.viewLifecycleOwner,
                                    orderID = packageId)
                            }
                        }
                        is PackagePickingTaskActivity -> {
                            with (lifecycleActivity as PackagePickingTaskActivity) {
                                presenter.observeTask(viewModel = viewModel,
                                    lifecycleOwner = this@OrderInfoFragment.viewLifecycleOwner,
                                    orderID = packageId)
                            }
                        }
                        is PackageUnpackTaskActivity -> {
                            with (lifecycleActivity as PackageUnpackTaskActivity) {
                                presenter.observeTask(viewModel = viewModel,
                                    lifecycleOwner = this@OrderInfoFragment.viewLifecycleOwner,
                                    orderID = packageId)
                            }
                        }
                        is ShippingTaskActivity -> {
                            with (lifecycleActivity as ShippingTaskActivity) {
                                presenter.observeTask(viewModel = viewModel,
                                    lifecycleOwner = this@OrderInfoFragment.viewLifecycleOwner,
                                    orderID = packageId)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initView() {
        with (binding) {
            with (toolbarHeader) {
                toolbarViewHolder = this
                // The close button simply delegates to the host activity's back handling, and does
                // nothing if there is no host.
                setCloseBtn(true, 0, {
                    lifecycleActivity?.onBackPressed()
                })
                setBackground(context.getResIdByAttr(R.attr.backgroundColor))
                // The title starts fully transparent; the scroll listener set up below links its
                // visibility to the list.
                toolbarTitle.alpha = 0f
            }

            with (recyclerView) {
                layoutManager = LinearLayoutManager(context)
                // The presenter supplies and owns the adapter, so the list contents come only from
                // what the presenter feeds it.
                adapter = presenter.getFragmentAdapter()
            }

            // The listener instance is not kept as a field; linkView connects the list to the
            // toolbar title view.
            with (VisibilityScrollChangeListener()) {
                linkView(recyclerView, toolbarHeader.toolbarTitle)
            }
        }
    }

    override fun showProgress() {
        toolbarViewHolder.setProgress(true)
    }

    override fun hideProgress() {
        toolbarViewHolder.setProgress(false)
    }

    override fun setToolbarText(titleText: String) {
        // Writes the text even while the title is still transparent, so it is ready when scrolling
        // reveals it.
        toolbarViewHolder.toolbarTitle.text = titleText
    }

    override fun setActiveOrderToolbar(taskType: OrderTaskType, orderDetails: OrderDetails) {
        // The title text is built by an extension on the host activity from the task type and
        // order details; without a host the title is left unchanged.
        lifecycleActivity?.let {
            setToolbarText(it.getOrderDetailsInfo(taskType = taskType, orderDetails = orderDetails))
        }
    }

    override fun setHistoryOrderToolbar(section: OrderHistorySection, historyDetails: OrderHistoryDetails) {
        // The history variant of the title, built from the section and history details instead of
        // an active task.
        lifecycleActivity?.let {
            setToolbarText(it.getHistoryPackageInfo(section = section, historyDetails = historyDetails))
        }
    }

    override fun copyMsgSupport() {
        // A host that does not implement SupportChatActivityContract yields an empty string, and
        // that empty text is still copied.
        val text = when (lifecycleActivity) {
            is SupportChatActivityContract -> {
                (lifecycleActivity as SupportChatActivityContract).createInfoMsg()
            }
            else -> ""
        }
        // The copy is skipped when the fragment has no context, for example after it is detached.
        context?.let {
            CommonUtils.copyToClipboard(
                context = it,
                text = text
            )
        }
    }

    override fun sendMsgSupport() {
        // Send message to support
        if (lifecycleActivity is SupportChatActivityContract) {
            (lifecycleActivity as SupportChatActivityContract).sendMsgToSupport()
        }
    }

    override fun displaySuspendDialog(listener: View.OnClickListener) {
        lifecycleActivity?.let {
            // The dialog has a close button and a single action button; only the action button
            // runs the presenter's listener, so the presenter learns of confirmation but not of
            // dismissal.
            ActionDialog
                .Builder(it)
                .setCloseBtn()
                .setTextHeader(R.string.order_admin_dialog_suspend_header)
                .setTextSubHeader(R.string.order_admin_dialog_suspend_text)
                .setInteractBtns(
                    listOf(HiveInteractButtonView.InteractBtn(listener, R.string.order_admin_dialog_suspend_btn))
                )
                .show()
        }
    }

    override fun displayRefuseDialog(listener: View.OnClickListener) {
        lifecycleActivity?.let {
            // Same dialog layout as the suspend dialog, but with the delivery refusal strings; the
            // supplied listener again runs only when the action button is pressed.
            ActionDialog
                .Builder(it)
                .setCloseBtn()
                .setTextHeader(R.string.delivery_dialog_check_refuse_header)
                .setTextSubHeader(R.string.delivery_dialog_check_refuse_text)
                .setInteractBtns(
                    listOf(HiveInteractButtonView.InteractBtn(listener, R.string.delivery_dialog_check_refuse_btn))
                )
                .show()
        }
    }
}
