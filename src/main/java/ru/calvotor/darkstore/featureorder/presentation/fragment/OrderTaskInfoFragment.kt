/*
 * Shows a task's information as a scrolling list inside any of the order-task host activities,
 * with an injected presenter supplying the data. On attach it takes the presenter from the host's
 * dependency component. On view creation it links itself to the presenter, builds the toolbar and
 * list, then gives the host's view model to the presenter so it can observe the task. The
 * presenter calls back through the view interface to set toolbar progress and title, copy or send
 * support messages, and show the suspend dialog. Linking happens in onCreateView and unlinking in
 * onDestroyView, so presenter callbacks are expected only between those two calls.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.FragmentOrderTaskInfoBinding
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
import ru.calvotor.darkstore.featureorder.presentation.interfaces.OrderTaskInfoFragmentView
import ru.calvotor.darkstore.featureorder.presentation.presenter.OrderTaskInfoFragmentPresenter

class OrderTaskInfoFragment : Fragment(), OrderTaskInfoFragmentView {

    /**
     * Set by the inject call in onAttach; if the host matches none of the listed activities,
     * nothing fills it and the first use in onCreateView throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: OrderTaskInfoFragmentPresenter

    private lateinit var binding: FragmentOrderTaskInfoBinding

    /**
     * Points at binding.toolbarHeader once initView runs; showProgress, hideProgress and
     * setToolbarText write through it, so they must not be called before initView.
     */
    private lateinit var toolbarViewHolder: HiveToolbarView

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the presenter exists before any later lifecycle
        // step; only the listed host types are matched, and any other host takes no branch.
        when (activity) {
            is PickingTaskActivity -> (activity as PickingTaskActivity).activityComponent.inject(this)
            is DeliveryTaskActivity -> (activity as DeliveryTaskActivity).activityComponent.inject(this)
            is SelfPickupTaskActivity -> (activity as SelfPickupTaskActivity).activityComponent.inject(this)
            is UnpackTaskActivity -> (activity as UnpackTaskActivity).activityComponent.inject(this)
            is AdminTaskActivity -> (activity as AdminTaskActivity).activityComponent.inject(this)
            is HubPickingTaskActivity -> (activity as HubPickingTaskActivity).activityComponent.inject(this)
            is HistoryOrdersActivity -> (activity as HistoryOrdersActivity).activityComponent.inject(this)
            is PackagePickingTaskActivity -> (activity as PackagePickingTaskActivity).activityComponent.inject(this)
            is PackageUnpackTaskActivity -> (activity as PackageUnpackTaskActivity).activityComponent.inject(this)
            is ShippingTaskActivity -> (activity as ShippingTaskActivity).activityComponent.inject(this)
            is AcceptanceTaskActivity -> (activity as AcceptanceTaskActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The presenter is linked before the binding exists, so it must not call back into the
        // view until initView has run.
        presenter.linkView(this)
        // Inflated with no parent, so the layout's root is not attached here and its XML layout
        // params are not applied until the fragment manager adds it.
        binding = FragmentOrderTaskInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the toolbar and wires the presenter's adapter before observation starts, so task
        // data has somewhere to go when it arrives.
        initView()
        when (activity) {
            is PickingTaskActivity -> (activity as PickingTaskActivity).viewModel.apply {
                // viewLifecycleOwner rather than the fragment ties observation to the view, so it
                // stops at onDestroyView and a recreated view does not stack a second observer.
                presenter.observeTask(this, viewLifecycleOwner)
            }
            is DeliveryTaskActivity -> (activity as DeliveryTaskActivity).viewModel.apply {
                presenter.observeTask(this, viewLifecycleOwner)
            }
            is SelfPickupTaskActivity -> (activity as SelfPickupTaskActivity).viewModel.apply {
                presenter.observeTask(this, viewLifecycleOwner)
            }
            is UnpackTaskActivity -> (activity as UnpackTaskActivity).viewModel.apply {
                presenter.observeTask(this, viewLifecycleOwner)
            }
            is AdminTaskActivity -> (activity as AdminTaskActivity).viewModel.apply {
                presenter.observeTask(this, viewLifecycleOwner)
            }
            is HubPickingTaskActivity -> (activity as HubPickingTaskActivity).viewModel.apply {
                presenter.observeTask(this, viewLifecycleOwner)
            }
            is HistoryOrdersActivity -> (activity as HistoryOrdersActivity).viewModel.apply {
                presenter.observeTask(this, viewLifecycleOwner)
            }
            is PackagePickingTaskActivity -> (activity as PackagePickingTaskActivity).viewModel.apply {
                presenter.observeTask(this, viewLifecycleOwner)
            }
            is PackageUnpackTaskActivity -> (activity as PackageUnpackTaskActivity).viewModel.apply {
                presenter.observeTask(this, viewLifecycleOwner)
            }
            is ShippingTaskActivity -> (activity as ShippingTaskActivity).viewModel.apply {
                presenter.observeTask(this, viewLifecycleOwner)
            }
            is AcceptanceTaskActivity -> (activity as AcceptanceTaskActivity).viewModel.apply {
                presenter.observeTask(this, viewLifecycleOwner)
            }
        }
    }

    override fun onDestroyView() {
        // Unlinks before super so the presenter drops its view reference while the views still
        // exist.
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun showProgress() {
        toolbarViewHolder.progress = true
    }

    override fun hideProgress() {
        toolbarViewHolder.progress = false
    }

    override fun copyMsgSupport() {
        val res: String

        // Hosts that do not implement SupportChatActivityContract produce an empty string, which
        // is still copied.
        res = if (activity is SupportChatActivityContract) {
            (activity as SupportChatActivityContract).createInfoMsg()
        } else {
            ""
        }
        // When the fragment is detached, context is null and nothing is copied.
        context?.let { CommonUtils.copyToClipboard(it, res) }
    }

    override fun sendMsgSupport() {
        // For other hosts the request is ignored without feedback.
        if (activity is SupportChatActivityContract)
            (activity as SupportChatActivityContract).sendMsgToSupport()
    }

    override fun setToolbarText(titleText: String) {
        toolbarViewHolder.toolbarTitle.text = titleText
    }

    override fun displaySuspendDialog(listener: View.OnClickListener) {
        // With no attached activity the dialog is not shown.
        activity?.apply {
            // One action button runs the presenter's listener; the close button only dismisses, so
            // the listener is not called.
            ActionDialog.Builder<Any>(this)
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

    private fun initView() {
        binding.apply {
            with(toolbarHeader) {
                toolbarViewHolder = this
                // Closing delegates to the host's back handling instead of popping this fragment
                // directly.
                setCloseBtn(true, 0, {
                    activity?.onBackPressed()
                })
                setBackground(context.getResIdByAttr(R.attr.backgroundColor))
                // The title starts fully transparent; the scroll listener linked below is given
                // both the list and this title.
                toolbarTitle.alpha = 0f
                // Must come after the assignment above, because setToolbarText writes through
                // toolbarViewHolder.
                setToolbarText(getString(R.string.order_info_task_header))
            }
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                // The adapter belongs to the presenter, which changes the list contents; the
                // fragment only attaches it.
                adapter = presenter.fragmentAdapter
            }
            VisibilityScrollChangeListener().linkView(recyclerView, toolbarHeader.toolbarTitle)
        }
    }

    companion object {
        /**
         * Takes no arguments because the task comes from the host's view model, not from fragment
         * arguments.
         */
        fun create(): OrderTaskInfoFragment {
            return OrderTaskInfoFragment()
        }
    }
}
