/*
 * Shows an order-editing screen hosted by one of three task activities. In onAttach the fragment
 * takes its presenter from the host activity's component. It then links itself to that presenter
 * and binds the presenter's adapter to the list. Finally it lets the presenter observe the host's
 * view model for the order id stored in the arguments. The presenter calls back through this view
 * to toggle toolbar progress or open a delete confirmation dialog. The view stays linked from
 * onCreateView until onDestroyView.
 */
package app.obvorio.featureorder.presentation.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.adapter.item.DialogItemField
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.coreui.models.TagChip
import app.obvorio.coreui.presentation.adapter.DialogItemAdapter
import app.obvorio.coreui.presentation.dialog.ActionDialog
import app.obvorio.coreui.utils.extentions.getResIdByAttr
import app.obvorio.coreui.view.HiveActionButtonView
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.coreui.view.HiveToolbarView
import app.obvorio.coreui.widget.VisibilityScrollChangeListener
import app.obvorio.featureorder.R
import app.obvorio.featureorder.databinding.FragmentOrderEditBinding
import app.obvorio.featureorder.domain.model.order.OrderProduct
import app.obvorio.featureorder.presentation.activity.DeliveryTaskActivity
import app.obvorio.featureorder.presentation.activity.HubPickingTaskActivity
import app.obvorio.featureorder.presentation.activity.PickingTaskActivity
import app.obvorio.featureorder.presentation.interfaces.EditOrderFragmentView
import app.obvorio.featureorder.presentation.model.OrderTagChips
import app.obvorio.featureorder.presentation.presenter.EditOrderFragmentPresenter
import app.obvorio.featureorder.presentation.utils.getCategoryTag
import javax.inject.Inject

class OrderEditFragment : Fragment(), EditOrderFragmentView {
    private lateinit var binding: FragmentOrderEditBinding
    private lateinit var toolbarViewHolder: HiveToolbarView
    private lateinit var actionBtnViewHolder: HiveActionButtonView

    @Inject
    lateinit var presenter: EditOrderFragmentPresenter

    private fun initView() {
        toolbarViewHolder = binding.toolbarHeader
        actionBtnViewHolder = binding.bottomButton

        toolbarViewHolder.apply {
            // The close button and the bottom "ready" button both go back. The ?. skips the call
            // when lifecycleActivity is null.
            setCloseBtn(true, 0, {
                lifecycleActivity?.onBackPressed()
            })
            setBackground(context.getResIdByAttr(R.attr.backgroundColor))
            toolbarTitle.text = getString(R.string.edit_order_title)
        }

        actionBtnViewHolder.setNextBtn({
            lifecycleActivity?.onBackPressed()
        }, R.string.order_edit_ready
        )

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The presenter owns this adapter and fills it; the fragment only attaches it to the
            // list.
            adapter = presenter.fragmentAdapter
            VisibilityScrollChangeListener()
                .linkView(this, binding.toolbarHeader.toolbarTitle)
            // With change animations off and zero duration, an item refreshed by a change
            // notification is redrawn in place rather than cross-faded.
            if (itemAnimator is SimpleItemAnimator) {
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                (itemAnimator as SimpleItemAnimator).changeDuration = 0
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The presenter must already be injected here, which onAttach does only when the host is
        // one of the three task activities.
        presenter.linkView(this)
        binding = FragmentOrderEditBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // This key has to match the one written in create(). A missing key or a null order id
        // gives null, which is passed on unchanged.
        val targetOrderId = arguments?.getString("extras_order_id")
        // There is no else branch, so under any other host no task is observed and the list stays
        // as the presenter left it.
        when (lifecycleActivity) {
            is PickingTaskActivity -> (lifecycleActivity as PickingTaskActivity).viewModel.apply {
                presenter.observeTask(this, viewLifecycleOwner, targetOrderId)
            }

            is DeliveryTaskActivity -> (lifecycleActivity as DeliveryTaskActivity).viewModel.apply {
                presenter.observeTask(this, viewLifecycleOwner, targetOrderId)
            }

            is HubPickingTaskActivity -> (lifecycleActivity as HubPickingTaskActivity).viewModel.apply {
                presenter.observeTask(this, viewLifecycleOwner, targetOrderId)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so presenter is set before any later lifecycle
        // callback reads it.
        when (lifecycleActivity) {
            is PickingTaskActivity -> (lifecycleActivity as PickingTaskActivity).activityComponent.inject(
                this
            )

            is DeliveryTaskActivity -> (lifecycleActivity as DeliveryTaskActivity).activityComponent.inject(
                this
            )

            is HubPickingTaskActivity -> (lifecycleActivity as HubPickingTaskActivity).activityComponent.inject(
                this
            )
        }
        super.onAttach(context)
    }

    override fun onDestroyView() {
        // The view is unlinked before the binding's views go away, so presenter callbacks arriving
        // after this point are not routed to this view.
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun displayDeleteOrderDialog(
        taskProduct: OrderProduct,
        imageLoader: ImageLoader,
        listenerPositive: View.OnClickListener,
        listenerNegative: View.OnClickListener?,
        dismissListener: DialogInterface.OnDismissListener?
    ) {
        // Without an activity there is nothing to build the dialog on, so the call does nothing.
        val activity = lifecycleActivity ?: return
        val dialogBody = mutableListOf<DialogItemField>()
        dialogBody.add(
            DialogItemField(
                DialogItemField.DialogViewType.VIEW_DIALOG_TEXT,
                DialogItemAdapter.DialogModelItem(taskProduct.name)
            )
        )

        val tags = mutableListOf<TagChip>()
        // A category chip is added only for kitchen or farm products, and only if getCategoryTag
        // returns non-null. For example, a marked, age-restricted farm product gives three chips
        // in order: category, marked, then 18+.
        if (taskProduct.isKitchenCategory || taskProduct.isFarmCategory) {
            context?.getCategoryTag(taskProduct.nomenclatureCategory, false)?.let { tags.add(it) }
        }
        if (taskProduct.isMarked) {
            tags.add(OrderTagChips.getMarkedProductImageTag())
        }
        if (taskProduct.isHasAgeRestrictionCategory) {
            tags.add(OrderTagChips.get18PlusTag())
        }
        // The tags row is added even when no chip applies, so the dialog always has a name row and
        // a tags row.
        dialogBody.add(
            DialogItemField(DialogItemField.DialogViewType.VIEW_DIALOG_TAGS, DialogItemAdapter.DialogTags(tags))
        )
        val adapter: AbstractAdapter<DialogItemField> = DialogItemAdapter(imageLoader)
        adapter.replace(dialogBody)

        // Only the positive listener is wired, to a single button in the error colour. The dismiss
        // listener is attached to the shown dialog.
        ActionDialog.Builder(activity)
            .setCloseBtn()
            .setImage(imageLoader, taskProduct.photo)
            .setTextHeader(R.string.dialog_edit_order_title)
            .setAdapter(adapter)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        listenerPositive,
                        R.string.dialog_edit_order_btn,
                        null,
                        R.attr.errorColor
                    )
                )
            ).show()
            .alertDialog.setOnDismissListener(dismissListener)
    }

    override fun showProgress() {
        // Progress is shown in the toolbar, so initView must have run before the presenter calls
        // this.
        toolbarViewHolder.setProgress(true)
    }

    override fun hideProgress() {
        toolbarViewHolder.setProgress(false)
    }

    companion object {
        /**
         * A null orderId is stored as null and read back as null in onViewCreated.
         */
        fun create(orderId: String?): OrderEditFragment {
            val fragment = OrderEditFragment()
            fragment.arguments = Bundle().apply {
                putString("extras_order_id", orderId)
            }
            return fragment
        }
    }
}
