/*
 * Displays the positions of a picking task in a RecyclerView and shows the product dialogs the
 * presenter requests through the view interface. onAttach injects dependencies from whichever of
 * the two picking activities hosts it, and onCreateView links the presenter. onViewCreated
 * installs the presenter's adapter and starts observing the host's view model, and onDestroyView
 * unlinks. Most dialogs share one builder prefix from productDialog and show nothing when the
 * fragment has no activity.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.coreui.adapter.item.DialogItemField
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.models.TagChip
import ru.calvotor.darkstore.coreui.presentation.adapter.DialogItemAdapter
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.FragmentOrderPickingTaskBinding
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProduct
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityModify
import ru.calvotor.darkstore.featureorder.presentation.activity.HubPickingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.PickingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.interfaces.PickingProductsFragmentView
import ru.calvotor.darkstore.featureorder.presentation.model.OrderTagChips
import ru.calvotor.darkstore.featureorder.presentation.presenter.PickingProductsFragmentPresenter

/**
 * Список позиций заказа при сборке (обычной и хабовой): тап по позиции, свайп-действия и диалоги
 * подбора, правки и удаления. Вью модель берётся у активити-хоста.
 */
class PickingProductsFragment : Fragment(), PickingProductsFragmentView {

    /**
     * Filled in onAttach and read in onCreateView, onViewCreated and onDestroyView; reading it
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: PickingProductsFragmentPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var analytics: Analytics

    /**
     * Set in onCreateView; initView reads it, so it relies on onCreateView having run first.
     */
    private lateinit var binding: FragmentOrderPickingTaskBinding

    companion object {
        fun create() = PickingProductsFragment()
    }

    /**
     * The when has no else branch. Under any other host activity nothing is injected, and the
     * presenter access in onCreateView then throws.
     */
    override fun onAttach(context: Context) {
        when (val activity = activity) {
            is PickingTaskActivity -> activity.activityComponent.inject(this)
            is HubPickingTaskActivity -> activity.activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    /**
     * The presenter stays linked from here until unlinkView in onDestroyView, matching the view's
     * lifetime rather than the fragment's.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        presenter.linkView(this)
        binding = FragmentOrderPickingTaskBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
    }

    /**
     * initView runs before observeTask so the list already has its adapter when observation
     * begins. Passing viewLifecycleOwner scopes anything the presenter ties to it to this view
     * instance.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        when (val activity = activity) {
            is PickingTaskActivity -> presenter.observeTask(activity.viewModel, viewLifecycleOwner)
            is HubPickingTaskActivity -> presenter.observeTask(activity.viewModel, viewLifecycleOwner)
        }
    }

    private fun initView() {
        binding.recyclerView.apply {
            // Список не прокручивается сам к позиции, получившей фокус
            layoutManager = object : LinearLayoutManager(context) {
                // Returning false from both overloads reports that no scroll happened, so a
                // focused row stays where it is. Overriding only one would leave the other path to
                // the default scrolling.
                override fun requestChildRectangleOnScreen(
                    parent: RecyclerView,
                    child: View,
                    rect: Rect,
                    immediate: Boolean
                ) = false

                override fun requestChildRectangleOnScreen(
                    parent: RecyclerView,
                    child: View,
                    rect: Rect,
                    immediate: Boolean,
                    focusedChildVisible: Boolean
                ) = false
            }
            // The adapter object is owned by the presenter; the fragment only attaches it.
            adapter = presenter.fragmentAdapter
        }
    }

    /**
     * Builds the tag chips in a fixed order: kitchen, farm, marked, 18+. A marked, age-restricted
     * product gets [marked, 18+], and a product with no flags gets an empty list.
     */
    private fun productTags(product: OrderProduct): List<TagChip> = mutableListOf<TagChip>().apply {
        if (product.isKitchenCategory) add(OrderTagChips.getPartnerKitchenImageTag())
        if (product.isFarmCategory) add(OrderTagChips.getFarmImageTag())
        if (product.isMarked) add(OrderTagChips.getMarkedProductImageTag())
        if (product.isHasAgeRestrictionCategory) add(OrderTagChips.get18PlusTag())
    }

    /**
     * Common start of the product dialogs: close button, photo with tag chips, name and an item
     * adapter. Returns null when the fragment has no activity, and each caller's safe-call chain
     * then shows nothing.
     */
    private fun productDialog(product: OrderProduct, imageLoader: ImageLoader): ActionDialog.Builder<DialogItemField>? =
        activity?.let {
            ActionDialog.Builder<DialogItemField>(it)
                .setCloseBtn()
                .setImageWithTagCategory(imageLoader, product.photo, productTags(product))
                .setTextImage(product.name)
                .setAdapter(DialogItemAdapter(imageLoader))
        }

    /**
     * Количество меняется в пределах от 1 до max; после каждого нажатия кнопки пересчитываются.
     */
    private fun setEditControl(builder: ActionDialog.Builder<DialogItemField>, modify: ItemQuantityModify, max: Int) {
        // Plus is enabled while quantity is below max, and minus while it is above 1. Each click
        // changes the caller's modify.quantity in place, then calls this method again to push the
        // new count and flags into the same builder. With max 3, quantity 2 becomes 3 on plus, and
        // plus is then disabled. Nothing clamps a starting value: quantity 5 with max 3 shows plus
        // disabled and minus enabled.
        builder.setEditControl(
            modify.quantity,
            true,
            (modify.quantity < max),
            (modify.quantity > 1),
            View.OnClickListener {
                modify.quantity += 1
                setEditControl(builder, modify, max)
            },
            View.OnClickListener {
                modify.quantity -= 1
                setEditControl(builder, modify, max)
            }
        )
    }

    /**
     * addListener is bound to the remove-product label and cancelListener to the drop-picking
     * label; with isLast only the drop button remains.
     */
    override fun displayEditPickingMarkingProductDialog(
        orderProductItem: OrderProductItem,
        imageLoader: ImageLoader,
        isLast: Boolean,
        addListener: View.OnClickListener,
        cancelListener: View.OnClickListener,
        skipListener: View.OnClickListener?,
        dismissListener: DialogInterface.OnDismissListener?
    ) {
        val buttons = mutableListOf<InteractBtn>()
        // Удаление позиции не предлагается, когда открыт сброс собранного (isLast)
        if (!isLast) {
            buttons.add(InteractBtn(addListener, R.string.dialog_event_edit_order_remove_product, null, R.attr.text1Color))
        }
        buttons.add(InteractBtn(cancelListener, R.string.dialog_event_order_drop_picking, null, R.attr.text1Color))
        // No header is set, unlike the other product dialogs.
        productDialog(orderProductItem.product, imageLoader)?.setInteractBtns(buttons)?.show()
    }

    /**
     * One button under the skip-mark header, bound to addListener, plus the close button from
     * productDialog.
     */
    override fun displayPickItemSkipMarkDialog(
        orderProductItem: OrderProductItem,
        imageLoader: ImageLoader,
        addListener: View.OnClickListener,
        cancelListener: View.OnClickListener?,
        dismissListener: DialogInterface.OnDismissListener?
    ) {
        productDialog(orderProductItem.product, imageLoader)
            ?.setTextHeader(R.string.dialog_picking_item_skip_mark_title)
            ?.setInteractBtns(listOf(InteractBtn(addListener, R.string.dialog_picking_item_skip_mark_btn)))
            ?.show()
    }

    /**
     * Quantity is editable from 1 up to orderProductItem.quantityExpected; with 4 expected and
     * quantity 4, only minus is enabled.
     */
    override fun displayEditPickingDialog(
        orderProductItem: OrderProductItem,
        quantityModify: ItemQuantityModify,
        imageLoader: ImageLoader,
        addListener: View.OnClickListener
    ) {
        productDialog(orderProductItem.product, imageLoader)?.apply {
            setTextHeader(R.string.dialog_picking_item_edit_header)
            setInteractBtns(listOf(InteractBtn(addListener, R.string.dialog_picking_item_edit_positive_btn)))
            setEditControl(this, quantityModify, orderProductItem.quantityExpected)
            show()
        }
    }

    /**
     * Built without productDialog, so it shows only the header and a confirm button, with no
     * product photo or name.
     */
    override fun displayPickingItemBarcodeDialog(orderProductItem: OrderProductItem, confirmListener: View.OnClickListener) {
        activity?.let {
            ActionDialog.Builder<DialogItemField>(it)
                .setCloseBtn()
                .setTextHeader(R.string.dialog_picking_position_barcode_title)
                .setInteractBtns(listOf(InteractBtn(confirmListener, R.string.dialog_picking_item_negative_btn)))
                .show()
        }
    }

    /**
     * The single button uses errorColor, unlike the text1Color buttons of the marking dialog.
     */
    override fun displayDeletePickingItemDialog(
        orderProductItem: OrderProductItem,
        imageLoader: ImageLoader,
        addListener: View.OnClickListener,
        cancelListener: View.OnClickListener?,
        dismissListener: DialogInterface.OnDismissListener?,
    ) {
        productDialog(orderProductItem.product, imageLoader)
            ?.setTextHeader(R.string.dialog_edit_order_title)
            ?.setInteractBtns(listOf(InteractBtn(addListener, R.string.dialog_edit_order_btn, null, R.attr.errorColor)))
            ?.show()
    }

    /**
     * Same shape as the edit dialog but with the no-barcode header and button; quantity ranges
     * from 1 to quantityExpected.
     */
    override fun displayPickingItemNoBarcodeDialog(
        orderProductItem: OrderProductItem,
        quantityModify: ItemQuantityModify,
        imageLoader: ImageLoader,
        addListener: View.OnClickListener
    ) {
        productDialog(orderProductItem.product, imageLoader)?.apply {
            setTextHeader(R.string.dialog_picking_item_no_barcode_title)
            setInteractBtns(listOf(InteractBtn(addListener, R.string.dialog_picking_item_no_barcode_btn)))
            setEditControl(this, quantityModify, orderProductItem.quantityExpected)
            show()
        }
    }

    /**
     * Shows the image at imageUrl over a grey background with caption as its text. It builds its
     * own dialog and has no buttons besides close.
     */
    override fun displayZoomImageDialog(
        caption: String,
        imageUrl: String,
        imageLoader: ImageLoader,
        dismissListener: DialogInterface.OnDismissListener?
    ) {
        activity?.let {
            ActionDialog.Builder<DialogItemField>(it).apply {
                setCloseBtn()
                setTextImage(caption)
                setContainerBackground(R.drawable.dialog_background_grey)
                setImage(imageLoader, imageUrl)
                show()
            }
        }
    }

    /**
     * Left empty, so progress requests from the presenter change nothing on screen.
     */
    override fun showProgress() {
    }

    override fun hideProgress() {
    }
}
