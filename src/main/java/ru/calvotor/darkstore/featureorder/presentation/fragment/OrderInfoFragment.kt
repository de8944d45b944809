/*
 * Shows one order's details inside whichever task activity hosts it: a scrolling list fed by the
 * presenter's adapter, under a toolbar whose title fades in as the list scrolls. The order id
 * comes in through the arguments set by create. onViewCreated passes that id, the host's viewModel
 * and the view lifecycle owner to the presenter, which then calls back through
 * OrderInfoFragmentView for progress, toolbar text, confirmation dialogs and support messages.
 * Calls must come in this order: onAttach injects presenter, onCreateView links the view and
 * inflates binding, initView assigns the toolbar holder and adapter before observeTask starts, and
 * onDestroyView unlinks the presenter.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.FragmentOrderInfoBinding
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistoryDetails
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistorySection
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderOperationMode
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.presentation.activity.AcceptanceTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.AdminTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.DeliveryTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.HistoryOrdersActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.HubPickingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.PackagePickingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.PackageUnpackTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.PickingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.SelfPickupTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.ShippingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.UnpackTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.interfaces.OrderInfoFragmentView
import ru.calvotor.darkstore.featureorder.presentation.presenter.OrderInfoFragmentPresenter
import ru.calvotor.darkstore.featureorder.presentation.utils.getHistoryPackageInfo
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderDetailsInfo

class OrderInfoFragment : Fragment(), OrderInfoFragmentView {
    /**
     * Set only by injection in onAttach, so the host must be one of the activity types matched
     * there; otherwise the first use in onCreateView throws because the lateinit was never
     * initialized.
     */
    lateinit var presenter: OrderInfoFragmentPresenter
    lateinit var settingsDataSource: SettingsDataSource
    /**
     * Assigned in onCreateView and read by initView; it is replaced each time the view is
     * recreated.
     */
    private lateinit var binding: FragmentOrderInfoBinding
    /**
     * Holds binding.toolbarHeader once initView has run; the progress and title callbacks go
     * through it, so any callback that arrives before initView would hit an uninitialized
     * lateinit.
     */
    private lateinit var toolbarViewHolder: HiveToolbarView

    /**
     * Every branch follows the same pattern, and no branch matches a host of any other type, so
     * such a host injects nothing.
     */
    override fun onAttach(context: Context) {
        // Injection goes through the component of whichever host activity this fragment lives in
        if (activity is PickingTaskActivity) {
            (this.activity as PickingTaskActivity).activityComponent.inject(this)
        } else if (activity is DeliveryTaskActivity) {
            (this.activity as DeliveryTaskActivity).activityComponent.inject(this)
        } else if (activity is UnpackTaskActivity) {
            (this.activity as UnpackTaskActivity).activityComponent.inject(this)
        } else if (activity is AdminTaskActivity) {
            (this.activity as AdminTaskActivity).activityComponent.inject(this)
        } else if (activity is HubPickingTaskActivity) {
            (this.activity as HubPickingTaskActivity).activityComponent.inject(this)
        } else if (activity is HistoryOrdersActivity) {
            (this.activity as HistoryOrdersActivity).activityComponent.inject(this)
        } else if (activity is PackagePickingTaskActivity) {
            (this.activity as PackagePickingTaskActivity).activityComponent.inject(this)
        } else if (activity is PackageUnpackTaskActivity) {
            (this.activity as PackageUnpackTaskActivity).activityComponent.inject(this)
        } else if (activity is ShippingTaskActivity) {
            (this.activity as ShippingTaskActivity).activityComponent.inject(this)
        } else if (activity is AcceptanceTaskActivity) {
            (this.activity as AcceptanceTaskActivity).activityComponent.inject(this)
        } else if (activity is SelfPickupTaskActivity) {
            (this.activity as SelfPickupTaskActivity).activityComponent.inject(this)
        }
        // The activity property is already set when onAttach runs, which lets the injection above
        // come before the base call.
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is linked before it is inflated. Callbacks that touch the toolbar work only
        // after initView runs in onViewCreated.
        presenter.linkView(this)

        // Inflated without the container, so the root gets no layout params from a parent and is
        // added by the fragment machinery.
        binding = FragmentOrderInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Unlinked before the base call so the presenter stops calling into a view that is being
        // torn down; the next onCreateView links it again.
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        // With no id in the arguments nothing is observed and the list shows only what the adapter
        // already holds. viewLifecycleOwner ties the observation to this view's lifetime, so a
        // recreated view observes again. The when has no else branch, so an unmatched host
        // observes nothing.
        arguments?.getString("extras_order_id")?.let { orderId ->
            when (activity) {
                is PickingTaskActivity ->
                    presenter.observeTask((activity as PickingTaskActivity).viewModel, viewLifecycleOwner, orderId)
                is DeliveryTaskActivity ->
                    presenter.observeTask((activity as DeliveryTaskActivity).viewModel, viewLifecycleOwner, orderId)
                is UnpackTaskActivity ->
                    presenter.observeTask((activity as UnpackTaskActivity).viewModel, viewLifecycleOwner, orderId)
                is AdminTaskActivity ->
                    presenter.observeTask((activity as AdminTaskActivity).viewModel, viewLifecycleOwner, orderId)
                is HubPickingTaskActivity ->
                    presenter.observeTask((activity as HubPickingTaskActivity).viewModel, viewLifecycleOwner, orderId)
                is HistoryOrdersActivity ->
                    presenter.observeTask((activity as HistoryOrdersActivity).viewModel, viewLifecycleOwner, orderId)
                is PackagePickingTaskActivity ->
                    presenter.observeTask((activity as PackagePickingTaskActivity).viewModel, viewLifecycleOwner, orderId)
                is PackageUnpackTaskActivity ->
                    presenter.observeTask((activity as PackageUnpackTaskActivity).viewModel, viewLifecycleOwner, orderId)
                is ShippingTaskActivity ->
                    presenter.observeTask((activity as ShippingTaskActivity).viewModel, viewLifecycleOwner, orderId)
                is AcceptanceTaskActivity ->
                    presenter.observeTask((activity as AcceptanceTaskActivity).viewModel, viewLifecycleOwner, orderId)
                is SelfPickupTaskActivity ->
                    presenter.observeTask((activity as SelfPickupTaskActivity).viewModel, viewLifecycleOwner, orderId)
            }
        }
    }

    override fun showProgress() {
        toolbarViewHolder.progress = true
    }

    override fun hideProgress() {
        toolbarViewHolder.progress = false
    }

    /**
     * The operation mode is chosen from the task type: ACCEPTANCE passes MAINTAIN, and every other
     * type, such as a delivery task, passes null.
     */
    override fun setActiveOrderToolbar(taskType: OrderTaskType, orderDetails: OrderDetails) {
        // When the fragment is detached, activity is null and the title stays as it was.
        activity?.let {
            setToolbarText(
                it.getOrderDetailsInfo(
                    taskType,
                    orderDetails,
                    if (taskType == OrderTaskType.ACCEPTANCE) OrderOperationMode.MAINTAIN else null,
                )
            )
        }
    }

    /**
     * Builds the title from a history section and its details instead of from an active task; a
     * detached fragment skips it.
     */
    override fun setHistoryOrderToolbar(section: OrderHistorySection, historyDetails: OrderHistoryDetails) {
        activity?.let {
            setToolbarText(
                it.getHistoryPackageInfo(section, historyDetails)
            )
        }
    }

    /**
     * The text is set even while the title's alpha is 0, so it only shows once scrolling raises
     * its visibility.
     */
    override fun setToolbarText(titleText: String) {
        toolbarViewHolder.toolbarTitle.text = titleText
    }

    /**
     * Each of the four dialogs below has a close button and one action button, and only the action
     * button runs the presenter's listener; the variants differ only in their string resources.
     */
    override fun displayRefuseDialog(listener: View.OnClickListener) {
        activity?.let { ctx ->
            ActionDialog.Builder<Any>(ctx)
                .setCloseBtn()
                .setTextHeader(R.string.delivery_dialog_check_refuse_header)
                .setTextSubHeader(R.string.delivery_dialog_check_refuse_text)
                .setInteractBtns(
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            listener,
                            R.string.delivery_dialog_check_refuse_btn
                        )
                    )
                )
                .show()
        }
    }

    /**
     * Same layout as the refuse dialog, with the admin suspend texts.
     */
    override fun displaySuspendDialog(listener: View.OnClickListener) {
        activity?.let { ctx ->
            ActionDialog.Builder<Any>(ctx)
                .setCloseBtn()
                .setTextHeader(R.string.order_admin_dialog_suspend_header)
                .setTextSubHeader(R.string.order_admin_dialog_suspend_text)
                .setInteractBtns(
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            listener,
                            R.string.order_admin_dialog_suspend_btn
                        )
                    )
                )
                .show()
        }
    }

    /**
     * Uses the pending variants of the suspend header, text and button.
     */
    override fun displayPendingSuspendDialog(listener: View.OnClickListener) {
        activity?.let { ctx ->
            ActionDialog.Builder<Any>(ctx)
                .setCloseBtn()
                .setTextHeader(R.string.order_admin_dialog_suspend_header_pending)
                .setTextSubHeader(R.string.order_admin_dialog_suspend_text_pending)
                .setInteractBtns(
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            listener,
                            R.string.order_admin_dialog_suspend_btn_pending
                        )
                    )
                )
                .show()
        }
    }

    /**
     * Shares the pending header and button with the pending dialog and differs only in its sub
     * header text.
     */
    override fun displayHeavySuspendDialog(listener: View.OnClickListener) {
        activity?.let { ctx ->
            ActionDialog.Builder<Any>(ctx)
                .setCloseBtn()
                .setTextHeader(R.string.order_admin_dialog_suspend_header_pending)
                .setTextSubHeader(R.string.order_admin_dialog_heavy_suspend_text)
                .setInteractBtns(
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            listener,
                            R.string.order_admin_dialog_suspend_btn_pending
                        )
                    )
                )
                .show()
        }
    }

    /**
     * Only a host that implements SupportChatActivityContract can send; any other host ignores the
     * call.
     */
    override fun sendMsgSupport() {
        if (activity is SupportChatActivityContract) {
            (activity as SupportChatActivityContract).sendMsgToSupport()
        }
    }

    override fun copyMsgSupport() {
        // A host without the contract gives no info message, so an empty message is copied
        // instead.
        val msg = if (activity is SupportChatActivityContract) {
            (activity as SupportChatActivityContract).createInfoMsg()
        } else {
            ""
        }
        // Nothing is copied when the fragment has no context.
        context?.let {
            CommonUtils.copyToClipboard(it, msg)
        }
    }

    /**
     * Must run before observeTask, because the presenter's callbacks need toolbarViewHolder and
     * the adapter to be in place.
     */
    private fun initView() {
        toolbarViewHolder = binding.toolbarHeader.apply {
            // The close button routes through the host's back handling, so it behaves the same as
            // the system back button.
            setCloseBtn(true, 0, {
                activity?.onBackPressed()
            })
            // The background colour comes from a theme attribute, so it follows the host's theme.
            setBackground(context.getResIdByAttr(R.attr.backgroundColor))
            // The title starts fully transparent; the scroll listener below changes its
            // visibility.
            toolbarTitle.alpha = 0f
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter belongs to the presenter, which updates the list without going through
            // the fragment.
            adapter = presenter.fragmentAdapter
        }

        val scrollChangeListener = VisibilityScrollChangeListener()
        // Ties the list's scroll position to the title's visibility. The listener is not kept in a
        // field; it stays reachable only through whatever the link registers.
        scrollChangeListener.linkView(binding.recyclerView, binding.toolbarHeader.toolbarTitle)
    }

    companion object {
        /**
         * Stores the id under the same key that onViewCreated reads, so both must use the same
         * string.
         */
        fun create(orderId: String): OrderInfoFragment =
            OrderInfoFragment().apply { arguments = Bundle().apply { putString("extras_order_id", orderId) } }
    }
}
