/*
 * Shows the order-cancellation screen inside one of seven task activities. The fragment takes its
 * dependencies from the host activity's component and leaves list content, button state and
 * cancellation decisions to the presenter. onAttach injects the presenter, and onCreateView links
 * this view to it and inflates the layout. onViewCreated then wires the toolbar, list and bottom
 * button and asks the presenter to observe the host's view model with the fragment arguments. The
 * presenter answers through the progress, button-state and dialog callbacks, and onDestroyView
 * reports back to it on teardown.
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

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.hideKeyboard
import ru.calvotor.darkstore.coreui.view.HiveActionButtonView
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.FragmentOrderCancellationBinding
import ru.calvotor.darkstore.featureorder.presentation.activity.AdminTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.DeliveryTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.HubPickingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.PackagePickingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.PickingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.SelfPickupTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.ShippingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.interfaces.OrderCancellationFragmentView
import ru.calvotor.darkstore.featureorder.presentation.presenter.OrderCancellationFragmentPresenter

/**
 * [OrderCancellationFragment] is a fragment for cancelling the order.
 */
class OrderCancellationFragment : Fragment(), OrderCancellationFragmentView {

    /**
     * Set only in onAttach, and only when the host is one of the listed activities. With any other
     * host it stays uninitialized, and linkView in onCreateView throws.
     */
    @Inject
    lateinit var presenter: OrderCancellationFragmentPresenter
    @Inject
    lateinit var analytics: Analytics

    /**
     * Assigned in onCreateView and read by initView, so initView can only run after the view has
     * been inflated.
     */
    private lateinit var binding: FragmentOrderCancellationBinding

    /**
     * Both are taken from the binding in initView. Presenter callbacks that arrive before initView
     * would hit uninitialized properties.
     */
    private lateinit var toolbarViewHolder: HiveToolbarView
    private lateinit var actionBtnViewHolder: HiveActionButtonView

    /**
     * Injection happens before super.onAttach, so the fields are ready before any later lifecycle
     * step.
     */
    override fun onAttach(context: Context) {
        // The when has no else branch, so an unlisted host skips injection without any error.
        when (val activity = activity) {
            is PickingTaskActivity -> activity.activityComponent.inject(this)
            is DeliveryTaskActivity -> activity.activityComponent.inject(this)
            is AdminTaskActivity -> activity.activityComponent.inject(this)
            is HubPickingTaskActivity -> activity.activityComponent.inject(this)
            is PackagePickingTaskActivity -> activity.activityComponent.inject(this)
            is ShippingTaskActivity -> activity.activityComponent.inject(this)
            is SelfPickupTaskActivity -> activity.activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The branches are identical, but each one needs the smart cast to reach the viewModel of
        // that concrete activity type. The arguments Bundle may be null.
        when (val activity = activity) {
            is DeliveryTaskActivity ->
                presenter.observeTask(activity.viewModel, viewLifecycleOwner, arguments)
            is PickingTaskActivity ->
                presenter.observeTask(activity.viewModel, viewLifecycleOwner, arguments)
            is AdminTaskActivity ->
                presenter.observeTask(activity.viewModel, viewLifecycleOwner, arguments)
            is HubPickingTaskActivity ->
                presenter.observeTask(activity.viewModel, viewLifecycleOwner, arguments)
            is PackagePickingTaskActivity ->
                presenter.observeTask(activity.viewModel, viewLifecycleOwner, arguments)
            is ShippingTaskActivity ->
                presenter.observeTask(activity.viewModel, viewLifecycleOwner, arguments)
            is SelfPickupTaskActivity ->
                presenter.observeTask(activity.viewModel, viewLifecycleOwner, arguments)
        }
    }

    /**
     * linkView runs before inflation, which requires the presenter to have been injected already
     * in onAttach.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        presenter.linkView(this)
        binding = FragmentOrderCancellationBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Runs on every view teardown, and before the base class releases the view.
        presenter.setCancellationArguments()
        super.onDestroyView()
    }

    override fun showProgress() {
        toolbarViewHolder.progress = true
    }

    override fun hideProgress() {
        toolbarViewHolder.progress = false
    }

    /**
     * The flag is inverted: setButtonState(false) sets clickableDisabled to true.
     */
    override fun setButtonState(isEnabled: Boolean) {
        actionBtnViewHolder.clickableDisabled = !isEnabled
    }

    /**
     * If the fragment has no activity, the dialog is not shown at all. isPickup only changes the
     * subheader text. The single action button calls onCancelOrderClicked, and the close button
     * lets the user leave without that call.
     */
    override fun displayCancellationDialog(isPickup: Boolean) {
        activity?.let {
            ActionDialog.Builder<Any>(it)
                .setCloseBtn()
                .setTextHeader(R.string.order_cancellation_dialog_title)
                .setTextSubHeader(
                    if (isPickup) R.string.order_cancellation_pickup_dialog_subheader
                    else R.string.order_cancellation_dialog_subheader
                )
                .setInteractBtns(
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            textRes = R.string.order_cancellation_action,
                            textColorAttrRes = R.attr.errorColor,
                            clickListener = View.OnClickListener { presenter.onCancelOrderClicked() }
                        )
                    )
                )
                .show()
        }
    }

    private fun initView() {
        actionBtnViewHolder = binding.bottomButton
        toolbarViewHolder = binding.toolbarHeader
        with(toolbarViewHolder) {
            // Hides the soft keyboard before the back press, so it does not stay open over the
            // previous screen.
            setCloseBtn(true, 0, View.OnClickListener {
                context?.hideKeyboard(it)
                activity?.onBackPressed()
            })
            // The background resource is resolved from the current theme's backgroundColor
            // attribute, not from a fixed color.
            setBackground(res = context.getResIdByAttr(R.attr.backgroundColor))
            toolbarTitle.text = getString(R.string.order_cancellation_header)
        }
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            // The presenter owns the adapter, so everything shown in the list comes from the
            // presenter.
            adapter = presenter.fragmentAdapter
            // Ties list scrolling to the toolbar title's visibility. The listener object is not
            // stored in a field.
            VisibilityScrollChangeListener().also { it.linkView(this, binding.toolbarHeader.toolbarTitle) }
        }
        actionBtnViewHolder.setNextBtn(
            listener = View.OnClickListener {
                // The keyboard is hidden first, and then the presenter decides what a tap on the
                // bottom button does.
                context?.hideKeyboard(it)
                presenter.onCancelButtonClicked()
            },
            textRes = R.string.order_cancellation_action
        )
    }

    /**
     * The args Bundle becomes the fragment arguments, which onViewCreated later passes to
     * presenter.observeTask. Null is accepted.
     */
    companion object {
        /**
         * Creates [OrderCancellationFragment]
         *
         * @param args fragment arguments
         */
        fun create(args: Bundle?): OrderCancellationFragment =
            OrderCancellationFragment().apply { arguments = args }
    }
}
