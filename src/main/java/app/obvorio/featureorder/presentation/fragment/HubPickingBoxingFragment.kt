/*
 * Shows the hub boxing step of a picking task as a list with one oversize action button, and opens
 * a quantity-edit dialog when the presenter asks for it. The presenter is injected in onAttach and
 * linked in onCreateView. The list and button are built in onViewCreated, after which the
 * presenter starts observing the host activity's viewModel; onDestroyView unlinks it. The
 * presenter drives the screen through the view interface, and the dialog's plus and minus steps
 * change the passed ItemQuantityModify in place.
 */
package app.obvorio.featureorder.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.obvorio.common.utils.CommonUtils
import app.obvorio.coreui.adapter.item.DialogItemField
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.coreui.presentation.adapter.DialogItemAdapter
import app.obvorio.coreui.presentation.dialog.ActionDialog
import app.obvorio.coreui.utils.extentions.isKeyboardVisible
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.featureorder.R
import app.obvorio.featureorder.databinding.FragmentOrderPickingBoxingTaskBinding
import app.obvorio.featureorder.domain.model.order.OrderProductItem
import app.obvorio.featureorder.domain.model.task.ItemQuantityModify
import app.obvorio.featureorder.presentation.activity.HubPickingTaskActivity
import app.obvorio.featureorder.presentation.interfaces.HubPickingBoxingFragmentView
import app.obvorio.featureorder.presentation.presenter.HubPickingBoxingFragmentPresenter
import javax.inject.Inject

class HubPickingBoxingFragment : Fragment(), HubPickingBoxingFragmentView {
    companion object {
        fun create(): HubPickingBoxingFragment {
            val fragment = HubPickingBoxingFragment()
            return fragment
        }
    }

    /**
     * Created once, on the first interactBtnEnable call that finds the content view, then reused
     * so every remove and add acts on the same instance.
     */
    private var interactButtonListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private lateinit var binding: FragmentOrderPickingBoxingTaskBinding
    private lateinit var interactionButtonViewHolder: HiveInteractButtonView

    @Inject
    lateinit var presenter: HubPickingBoxingFragmentPresenter

    /**
     * Needs both binding and the injected presenter, so it must run after onCreateView. The holder
     * is assigned even when lifecycleActivity is null, but then the oversize button is not bound.
     */
    private fun initView() {
        interactionButtonViewHolder = binding.interactionButton
        lifecycleActivity?.layoutInflater?.let { inflater ->
            val btn = HiveInteractButtonView.InteractBtn(
                onClick = { presenter.orderOversizedClicked() },
                labelResId = R.string.picking_task_hub_boxing_oversize_btn
            )
            interactionButtonViewHolder.bindInteractBtns(listOf(btn), inflater)
        }
        binding.recyclerView.apply {
            // getDimension returns pixels as a float and toInt truncates it; only the bottom
            // padding is replaced, the other three are kept.
            val listPaddingBottom = resources.getDimension(R.dimen.hub_boxing_list_padding_bottom)
                .toInt()
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                listPaddingBottom
            )
            layoutManager = LinearLayoutManager(context)
            // The adapter is owned and filled by the presenter; the fragment only attaches it.
            adapter = presenter.fragmentAdapter
        }
    }

    override fun displayEditPickingDialog(
        product: OrderProductItem,
        modify: ItemQuantityModify,
        imageLoader: ImageLoader,
        listener: View.OnClickListener,
    ) {
        // Nothing is shown while lifecycleActivity is null. The keyboard is hidden before the
        // dialog is built.
        lifecycleActivity?.let {
            CommonUtils.hideKeyboard(it, binding.root)
            val adapter = DialogItemAdapter(imageLoader)
            val viewItem = DialogItemField(
                DialogItemField.DialogViewType.VIEW_DIALOG_TEXT,
                DialogItemAdapter.DialogModelItem(product.product.name),
            )
            adapter.replace(listOf(viewItem))
            val builder: ActionDialog.Builder<DialogItemField> = ActionDialog.Builder(it)
            builder.setTextHeader(R.string.dialog_edit_oversized_header)
            builder.setCloseBtn()
            builder.setImage(imageLoader, product.product.photo)
            builder.setAdapter(adapter)
            // The confirm button runs the presenter's listener; the chosen count lives in modify,
            // the same object the presenter passed in.
            builder.setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        listener,
                        R.string.dialog_picking_item_edit_positive_btn
                    )
                )
            )
            setEditControl(builder, product, modify)
            builder.show()
        }
    }

    /**
     * Enables plus only below product.quantityActual and minus only above 1. For example, quantity
     * 3 with quantityActual 3 disables plus, and quantity 1 disables minus. Each click changes
     * modify.quantity by one and calls this method again, so the builder shows the new count with
     * both flags recomputed.
     */
    private fun setEditControl(
        builder: ActionDialog.Builder<DialogItemField>,
        product: OrderProductItem,
        modify: ItemQuantityModify,
    ) {
        val quantity = modify.quantity
        val enabledPlus = quantity < product.quantityActual
        val enabledMinus = quantity > 1
        builder.setEditControl(
            quantity = quantity,
            enabled = true,
            enabledPlus = enabledPlus,
            enabledMinus = enabledMinus,
            onPlusClick = {
                modify.quantity += 1
                setEditControl(
                    builder = builder,
                    product = product,
                    modify = modify
                )
            },
            onMinusClick = {
                modify.quantity -= 1
                setEditControl(
                    builder = builder,
                    product = product,
                    modify = modify
                )
            },
        )
    }

    /**
     * Sets the button's visibility directly, then re-registers the keyboard listener only when
     * enabled. Removing before adding keeps repeated true calls from registering it twice. A false
     * call removes it, so later keyboard changes cannot show the button again.
     */
    override fun interactBtnEnable(isEnabled: Boolean) {
        if (::interactionButtonViewHolder.isInitialized) {
            interactionButtonViewHolder.rootViewLayout.visibility =
                if (isEnabled) View.VISIBLE else View.GONE
        }
        lifecycleActivity?.window?.decorView?.findViewById<View>(android.R.id.content)?.let {
            if (interactButtonListener == null) {
                // Hides the interact button while the keyboard is shown
                interactButtonListener = ViewTreeObserver.OnGlobalLayoutListener {
                    if (::interactionButtonViewHolder.isInitialized) {
                        interactionButtonViewHolder.rootViewLayout.visibility =
                            if (!it.isKeyboardVisible()) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                    }
                }
            }
            it.viewTreeObserver?.apply {
                removeOnGlobalLayoutListener(interactButtonListener)
                if (isEnabled) {
                    addOnGlobalLayoutListener(interactButtonListener)
                }
            }
        }
    }

    override fun showProgress() {

    }

    override fun hideProgress() {

    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach and only under HubPickingTaskActivity; presenter
        // is used from onCreateView on, so the fragment must be hosted there.
        if (lifecycleActivity is HubPickingTaskActivity) {
            (lifecycleActivity as HubPickingTaskActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Linked before the binding exists; the presenter's adapter is attached later in initView.
        presenter.linkView(this)
        binding = FragmentOrderPickingBoxingTaskBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops keyboard layout callbacks once this view is gone; the field keeps the listener for
        // reuse by a recreated view.
        if (interactButtonListener != null) {
            lifecycleActivity?.window?.decorView?.findViewById<View>(android.R.id.content)
                ?.viewTreeObserver?.removeOnGlobalLayoutListener(interactButtonListener)
        }
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        if (lifecycleActivity is HubPickingTaskActivity) {
            // viewLifecycleOwner ties the observation to this view, so it ends with onDestroyView
            // rather than with the fragment.
            presenter.observeTask(
                (lifecycleActivity as HubPickingTaskActivity).viewModel,
                viewLifecycleOwner
            )
        }
    }
}
