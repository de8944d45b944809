/*
 * Shows the boxing step of a picking task: a list whose adapter comes from the presenter, plus a
 * bottom button that passes taps to the presenter's oversized handler. The presenter drives the
 * screen through the view callbacks, toggling that button and opening a quantity-edit dialog for a
 * product. Injection runs in onAttach, the presenter is linked in onCreateView, and views are
 * bound and the task observed in onViewCreated. onDestroyView removes the layout listener and
 * unlinks the presenter. The held button and list references and the layout listener are shared
 * between interactBtnEnable and teardown.
 */
package app.obvorio.featureorder.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.obvorio.common.interfaces.Analytics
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
import app.obvorio.featureorder.presentation.activity.PickingTaskActivity
import app.obvorio.featureorder.presentation.interfaces.PickingBoxingFragmentView
import app.obvorio.featureorder.presentation.presenter.PickingBoxingFragmentPresenter
import javax.inject.Inject

class PickingBoxingFragment : Fragment(), PickingBoxingFragmentView {

    @Inject
    lateinit var presenter: PickingBoxingFragmentPresenter

    @Inject
    lateinit var analytics: Analytics

    private lateinit var binding: FragmentOrderPickingBoxingTaskBinding
    private var interactionButtonViewHolder: HiveInteractButtonView? = null
    private var recyclerViewHolder: RecyclerView? = null
    /**
     * Created on the first interactBtnEnable call and then reused, so the same instance can later
     * be removed from the observer.
     */
    private var interactButtonListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Needs binding to be inflated and presenter injected first, since it reads
     * presenter.fragmentAdapter.
     */
    private fun initView() {
        interactionButtonViewHolder = binding.interactionButton
        // The button row is bound only when lifecycleActivity is non-null; its layout inflater is
        // passed on to bindInteractBtns.
        lifecycleActivity?.layoutInflater?.apply {
            val btn = HiveInteractButtonView.InteractBtn(
                {
                    presenter.orderOversizedClicked()
                },
                R.string.picking_task_open_oversized
            )

            interactionButtonViewHolder?.bindInteractBtns(listOf(btn), this)
        }

        recyclerViewHolder = binding.recyclerView
        recyclerViewHolder?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.fragmentAdapter
        }
    }

    /**
     * Each plus or minus tap changes modify in place and calls this again, so the stepper's value
     * and enabled states are rebuilt. Plus is enabled only while quantity is below
     * product.quantityActual, minus only while it is above 1. With quantityActual 3 the value
     * stays within 1..3: at 3 plus is disabled, at 1 minus is disabled.
     */
    private fun setEditControl(
        builder: ActionDialog.Builder<DialogItemField>,
        product: OrderProductItem,
        modify: ItemQuantityModify
    ) {
        builder.setEditControl(
            modify.quantity,
            true,
            (modify.quantity < product.quantityActual),
            modify.quantity > 1,
            {
                modify.quantity = modify.quantity + 1
                setEditControl(builder, product, modify)
            },
            {
                modify.quantity = modify.quantity - 1
                setEditControl(builder, product, modify)
            }
        )
    }

    /**
     * The dialog shows the product name, its photo and the stepper. The caller's listener on the
     * positive button can read the edited value from the same modify object, because the stepper
     * changes it in place.
     */
    override fun displayEditPickingDialog(
        product: OrderProductItem,
        modify: ItemQuantityModify,
        imageLoader: ImageLoader,
        listener: View.OnClickListener
    ) {
        // No dialog is shown when lifecycleActivity is null.
        lifecycleActivity?.also {
            val adapter = DialogItemAdapter(imageLoader).apply {
                replace(
                    listOf(
                        DialogItemField(
                            DialogItemField.DialogViewType.VIEW_DIALOG_TEXT,
                            DialogItemAdapter.DialogModelItem(product.product.name)
                        )
                    )
                )
            }

            val builder = ActionDialog.Builder<DialogItemField>(it).apply {
                setTextHeader(R.string.dialog_edit_oversized_header)
                setCloseBtn()
                setImage(imageLoader, product.product.photo)
                setAdapter(adapter)
                setInteractBtns(
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            listener,
                            R.string.dialog_picking_item_edit_positive_btn
                        )
                    )
                )

                setEditControl(this, product, modify)
            }

            builder.show()
        }
    }

    /**
     * Sets the button's visibility and gives the list bottom padding that leaves room for the
     * button when it is shown. The layout listener stays registered only while enabled.
     */
    override fun interactBtnEnable(isEnabled: Boolean) {
        interactionButtonViewHolder?.rootViewLayout?.apply {
            this.isVisible = isEnabled
        }

        recyclerViewHolder?.let {
            val margin =
                resources.getDimension(if (isEnabled) R.dimen.fragment_margin_interact_bottom else R.dimen.fragment_margin_bottom).toInt()
            it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, margin)
        }

        lifecycleActivity?.window?.decorView?.findViewById<View>(android.R.id.content)
            ?.also { rootLayoutView ->
                if (interactButtonListener == null) {
                    // Hide the button while the keyboard is shown or oversized items are present
                    interactButtonListener = ViewTreeObserver.OnGlobalLayoutListener {
                        // Runs on every layout pass of the content view, so after enabling it can
                        // override the visibility set above.
                        interactionButtonViewHolder?.rootViewLayout?.isVisible =
                            !rootLayoutView.isKeyboardVisible() && !presenter.hasOversized()
                    }
                }

                rootLayoutView.viewTreeObserver?.let { observer ->
                    observer.removeOnGlobalLayoutListener(interactButtonListener)
                    if (isEnabled) {
                        observer.addOnGlobalLayoutListener(interactButtonListener)
                    }
                }
            }
    }

    override fun onAttach(context: Context) {
        // presenter is used in onCreateView, so this fragment relies on a PickingTaskActivity host
        // to have its fields injected.
        if (lifecycleActivity is PickingTaskActivity) {
            (lifecycleActivity as PickingTaskActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is linked before binding is assigned on the next line.
        presenter.linkView(this)
        binding = FragmentOrderPickingBoxingTaskBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the listener from the same content view it was added to, so it no longer runs
        // against this fragment's destroyed views.
        interactButtonListener?.also {
            lifecycleActivity
                ?.window
                ?.decorView
                ?.findViewById<View>(android.R.id.content)?.viewTreeObserver?.removeOnGlobalLayoutListener(
                    it
                )
        }
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // Passing viewLifecycleOwner ties the observation to this view's lifetime rather than to
        // the fragment's.
        if (lifecycleActivity is PickingTaskActivity) {
            presenter.observeTask(
                (lifecycleActivity as PickingTaskActivity).viewModel,
                viewLifecycleOwner
            )
        }
    }

    /**
     * The progress callbacks have no effect in this view.
     */
    override fun showProgress() {}
    override fun hideProgress() {}

    companion object {
        fun create() = PickingBoxingFragment()
    }
}
