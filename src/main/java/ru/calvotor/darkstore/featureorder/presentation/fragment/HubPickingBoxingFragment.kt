/*
 * Runs the boxing step of a hub picking task. The fragment gets its dependencies from the hosting
 * HubPickingTaskActivity's component and shows the presenter's adapter in a RecyclerView. Once the
 * view exists, it starts the presenter observing that activity's view model. The presenter calls
 * back through the view interface to show or hide the oversize button, open a quantity-edit
 * dialog, or report a removal, and the fragment tracks each of these as an analytics event built
 * from order, product and shift parameters. While the button is enabled, a global layout listener
 * on the window content hides it whenever the keyboard is visible.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import javax.inject.Provider
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.adapter.item.DialogItemField
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.models.TagChip
import ru.calvotor.darkstore.coreui.presentation.adapter.DialogItemAdapter
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.utils.extentions.isKeyboardVisible
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.FragmentOrderPickingBoxingTaskBinding
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProduct
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductOversized
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityModify
import ru.calvotor.darkstore.featureorder.presentation.activity.HubPickingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.interfaces.HubPickingBoxingFragmentView
import ru.calvotor.darkstore.featureorder.presentation.model.OrderTagChips
import ru.calvotor.darkstore.featureorder.presentation.presenter.HubPickingBoxingFragmentPresenter

class HubPickingBoxingFragment : Fragment(), HubPickingBoxingFragmentView {

    // region depends
    @Inject
    lateinit var presenter: HubPickingBoxingFragmentPresenter
    @Inject
    lateinit var analytics: Analytics
    /**
     * Wrapped in a Provider and read through get() at each analytics call, so every event uses the
     * shift value current at that moment.
     */
    @Inject
    lateinit var userShift: Provider<IUserShift>
    // endregion

    // region ui elements
    private lateinit var binding: FragmentOrderPickingBoxingTaskBinding
    /**
     * Points to binding.interactionButton once initView has run; before that it is null, so
     * interactBtnEnable skips the visibility change.
     */
    private var interactionButtonViewHolder: HiveInteractButtonView? = null
    /**
     * Created on the first interactBtnEnable call and then reused, so the same instance can be
     * removed before it is added again.
     */
    private var interactButtonListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    // endregion

    private fun initView() {
        interactionButtonViewHolder = binding.interactionButton
        // The oversize button is bound only while an activity is attached, because its layout
        // inflater is passed to bindInteractBtns.
        activity?.layoutInflater?.let {
            binding.interactionButton.bindInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        { presenter.orderOversizedClicked() },
                        R.string.picking_task_hub_boxing_oversize_btn
                    )
                ),
                it
            )
        }
        binding.recyclerView.also {
            val leftPadding = it.paddingLeft
            val topPadding = it.paddingTop
            val rightPadding = it.paddingRight
            // Only the bottom padding is replaced, with the resource dimension in pixels truncated
            // to an Int; the other three sides keep their layout values.
            val bottomPadding =
                it.resources.getDimension(R.dimen.hub_boxing_list_padding_bottom).toInt()
            it.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = presenter.fragmentAdapter
        }
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    /**
     * Joins the order, product and current-shift parameters with + into one payload for the given
     * event code.
     */
    private fun sendOversizedAnalytics(code: String, order: OrderDetails, item: OrderProduct) {
        analytics.track(
            code,
            order.analyticParams + item.analyticParams + userShift.get().analyticParams
        )
    }

    private fun setEditControl(
        builder: ActionDialog.Builder<DialogItemField>,
        item: OrderProductItem,
        modify: ItemQuantityModify,
        orderDetails: OrderDetails
    ) {
        // With quantityActual 3: at quantity 1 plus is on and minus is off; at quantity 3 plus is
        // off and minus is on. The count therefore stays between 1 and quantityActual.
        val itemCount = modify.quantity
        val plusEnable = modify.quantity < item.quantityActual
        val minusEnable = modify.quantity > 1
        builder.setEditControl(
            itemCount,
            true,
            plusEnable,
            minusEnable,
            {
                // Changes the shared modify instance in place, then calls this method again so the
                // dialog redraws the count and the enabled flags for the new value.
                modify.quantity += 1
                setEditControl(builder, item, modify, orderDetails)
                sendOversizedAnalytics(
                    "hv_oversized_add",
                    orderDetails,
                    item.product
                )
            },
            {
                modify.quantity -= 1
                setEditControl(builder, item, modify, orderDetails)
                sendOversizedAnalytics(
                    "hv_oversized_remove",
                    orderDetails,
                    item.product
                )
            })
    }

    override fun interactBtnEnable(visible: Boolean) {
        interactionButtonViewHolder?.let { b ->
            b.rootViewLayout.isVisible = visible
        }
        // Without a content view the layout listener is neither added nor removed; only the direct
        // visibility change above applies.
        val content = activity?.window?.decorView?.findViewById<View>(android.R.id.content)
            ?: return

        if (interactButtonListener == null) {
            interactButtonListener = ViewTreeObserver.OnGlobalLayoutListener {
                interactionButtonViewHolder?.let { b ->
                    b.rootViewLayout.isVisible = !content.isKeyboardVisible()
                }
            }
        }

        val obs = content.viewTreeObserver
        // Removing the listener before adding it prevents a second registration on repeated calls.
        // When visible is false it stays removed, so a keyboard change cannot bring the button
        // back.
        obs.removeOnGlobalLayoutListener(interactButtonListener)
        if (visible) {
            obs.addOnGlobalLayoutListener(interactButtonListener)
        }
    }

    override fun onAttach(context: Context) {
        // Injection happens only under HubPickingTaskActivity and before super.onAttach. Under any
        // other host the lateinit dependencies stay unset, and reading them throws
        // UninitializedPropertyAccessException.
        if (activity is HubPickingTaskActivity) {
            (activity as HubPickingTaskActivity)
                .activityComponent
                .inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The presenter is linked before the binding is inflated; the binding is only available
        // after the next line.
        presenter.linkView(this)
        binding = FragmentOrderPickingBoxingTaskBinding.inflate(inflater)

        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the keyboard listener from the window content so it no longer runs after this
        // view is gone.
        if (interactButtonListener != null) {
            activity?.window?.decorView?.findViewById<View>(android.R.id.content)
                ?.viewTreeObserver?.removeOnGlobalLayoutListener(interactButtonListener)
        }

        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onPickingEdit(
        orderDetails: OrderDetails,
        product: OrderProductItem,
        modify: ItemQuantityModify,
        imageLoader: ImageLoader,
        listener: View.OnClickListener
    ) {
        // If the fragment is detached, no dialog is shown and no state changes.
        val activity = this.activity ?: return

        CommonUtils.hideKeyboard(activity, binding.root)

        val items = mutableListOf<DialogItemField>()

        val tags = mutableListOf<TagChip>()

        // The kitchen tag also needs a non-null context; the other tags depend only on the product
        // flags.
        if (product.product.isKitchenCategory && context != null) {
            tags.add(OrderTagChips.partnerKitchenImageTag)
        }

        if (product.product.isFarmCategory) {
            tags.add(OrderTagChips.farmImageTag)
        }

        if (product.product.isMarked) {
            tags.add(OrderTagChips.markedProductImageTag)
        }

        if (product.product.isHasAgeRestrictionCategory) {
            tags.add(OrderTagChips.get18PlusTag())
        }

        // The adapter is filled from a list that nothing adds to, so the dialog body starts empty.
        val adapter: AbstractAdapter<DialogItemField> = DialogItemAdapter(imageLoader)
        adapter.replace(items)

        val builder = ActionDialog.Builder<DialogItemField>(activity).apply {
            setTextHeader(R.string.dialog_edit_oversized_header)
            setCloseBtn()
            setImageWithTagCategory(imageLoader, product.product.photo, tags)
            setTextImage(product.product.name)
            setAdapter(adapter)
            setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        listener,
                        R.string.dialog_picking_item_edit_positive_btn
                    )
                )
            )
        }
        // The edit control is set before show(), so the dialog opens with the current
        // modify.quantity and its matching button states.
        setEditControl(builder, product, modify, orderDetails)
        builder.show()
    }

    override fun onPickingRemove(oversizedProduct: OrderProductOversized, orderDetails: OrderDetails) {
        // A removal here only sends the analytics event; the list itself is updated elsewhere.
        sendOversizedAnalytics("hv_oversized_remove", orderDetails, oversizedProduct.product)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // Observation is tied to viewLifecycleOwner, so it follows the view's lifecycle rather
        // than the fragment's. It starts only under HubPickingTaskActivity.
        if (activity is HubPickingTaskActivity) {
            val vm = (activity as HubPickingTaskActivity).viewModel
            presenter.observeTask(
                vm,
                viewLifecycleOwner
            )
        }
    }

    companion object {
        /**
         * Takes no arguments; all data reaches the fragment through the presenter and the
         * activity's view model.
         */
        fun create(): HubPickingBoxingFragment {
            return HubPickingBoxingFragment()
        }
    }
}
