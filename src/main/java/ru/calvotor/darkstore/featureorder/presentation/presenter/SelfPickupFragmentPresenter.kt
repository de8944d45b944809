/*
 * Turns a self-pickup order into an ordered list of screen rows and hands that list to the
 * fragment adapter. observeTask subscribes to two LiveData streams on the view model: a compact
 * order and a full order. Each emission goes to the overload of createSelfPickupFragmentFields
 * that matches its type, and the result replaces the adapter's whole contents, so whichever stream
 * emitted last decides what is shown. The fragment view is held only weakly, and rows are rebuilt
 * only while that reference still resolves. linkView must run before any observer fires and before
 * unlinkView, because the view property is lateinit.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.getSimpleName
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetailsCompact
import ru.calvotor.darkstore.featureorder.presentation.adapter.SelfPickupBoxValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.SelfPickupFragmentAdapter
import ru.calvotor.darkstore.featureorder.presentation.adapter.SelfPickupInformerValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.SelfPickupPackageValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.SelfPickupProductValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.SelfPickupFragmentField
import ru.calvotor.darkstore.featureorder.presentation.interfaces.SelfPickupFragmentView
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.SelfPickupTaskViewModel

class SelfPickupFragmentPresenter(
    val fragmentAdapter: SelfPickupFragmentAdapter,
    val imageLoader: ImageLoader,
    val analytics: Analytics
) {
    init {
        Log.d("init presenter")
    }

    /**
     * Set by linkView. Reading it earlier throws UninitializedPropertyAccessException. After
     * unlinkView the reference object remains, but get() returns null.
     */
    lateinit var view: WeakReference<SelfPickupFragmentView>
    /**
     * Holds the view model last passed to observeTask.
     */
    lateinit var selfPickupViewModel: SelfPickupTaskViewModel

    fun linkView(fragmentView: SelfPickupFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        // A weak reference lets the fragment be collected even if this presenter outlives it.
        // Observers then see null and skip the rebuild.
        view = WeakReference<SelfPickupFragmentView>(fragmentView)
    }

    /**
     * Call once per lifecycle owner. LiveData delivers emissions only while the owner is active
     * and removes the observers when the owner is destroyed.
     */
    fun observeTask(
        selfPickupViewModel: SelfPickupTaskViewModel,
        lifecycleOwner: LifecycleOwner) {
        this.selfPickupViewModel = selfPickupViewModel
        selfPickupViewModel.orderDetailsCompact.observe(lifecycleOwner) { order ->
            Log.dr("self pickup order details compact observed")

            // The view itself is not used here. It only gates the rebuild, so a cleared or
            // collected view leaves the adapter untouched.
            view.get()?.let {
                val selfPickupFragmentFields = createSelfPickupFragmentFields(order)
                fragmentAdapter.replace(selfPickupFragmentFields)
            }
        }

        // The full order takes the other overload. Its warning check and box source differ from
        // the compact one.
        selfPickupViewModel.currentOrder.observe(lifecycleOwner) { order ->
            Log.dr("self pickup order task observed")

            view.get()?.let {
                val selfPickupFragmentFields = createSelfPickupFragmentFields(order)
                fragmentAdapter.replace(selfPickupFragmentFields)
            }
        }
    }

    /**
     * Rows always come in this order: header, optional 18+ informer, optional takeout comment,
     * optional order comment, order number, then one row per box, per oversized product and per
     * package. Empty collections simply add no rows.
     */
    private fun createSelfPickupFragmentFields(order: OrderDetailsCompact): List<SelfPickupFragmentField> {
        val selfPickupFragmentFields = mutableListOf<SelfPickupFragmentField>()
        selfPickupFragmentFields.add(
            SelfPickupFragmentField(
                SelfPickupFragmentField.ViewType.VIEW_SELF_PICKUP_HEADER,
                R.string.delivery_order_header_finish
            )
        )
        //информер 18+
        if (order.oversizedProducts.any { orderProduct -> orderProduct.product.isHasAgeRestrictionCategory }) {
            // Added at most once, even if several oversized products are age-restricted. In the
            // compact model only oversized products are checked.
            selfPickupFragmentFields.add(SelfPickupFragmentField(
                viewType = SelfPickupFragmentField.ViewType.VIEW_SELF_PICKUP_ITEM_AGE_CATEGORY_WARNING,
                value = SelfPickupInformerValue(
                    informerText = R.string.delivery_order_finish_energy_drink_warning,
                    informerDetailsText = R.string.delivery_order_finish_energy_drink_warning_details
                )
            ))
        }

        //коммент к самовывозу
        if(!order.takeoutRequest?.comment.isNullOrEmpty()){
            // The condition already rules out a null or empty comment, so the empty-string
            // fallback only satisfies the nullable type.
            selfPickupFragmentFields.add(
                SelfPickupFragmentField(
                    SelfPickupFragmentField.ViewType.VIEW_SELF_PICKUP_TAKEOUT_COMMENT,
                    value = order.takeoutRequest?.comment ?: ""
                )
            )
        }

        //коммент к заказу
        if(!order.customerAddress.comment.isNullOrEmpty()){
            selfPickupFragmentFields.add(
                SelfPickupFragmentField(
                    SelfPickupFragmentField.ViewType.VIEW_SELF_PICKUP_ORDER_COMMENT,
                    value = order.customerAddress.comment
                )
            )
        }


        // The number row always comes after any comment rows and before the item rows.
        selfPickupFragmentFields.add(
            SelfPickupFragmentField(
                SelfPickupFragmentField.ViewType.VIEW_SELF_PICKUP_NUMBER,
                order.number
            )
        )

        // A divider is shown only when there is more than one box. For example, 1 box gives one
        // row with hasDivider false, and 3 boxes give three rows that all have hasDivider true.
        order.boxes.forEach { box ->
            selfPickupFragmentFields.add(
                SelfPickupFragmentField(
                    SelfPickupFragmentField.ViewType.VIEW_SELF_PICKUP_ITEM_BOXES,
                    value = SelfPickupBoxValue(
                        boxNumber = box,
                        hasDivider = order.boxes.size > 1
                    )
                )
            )
        }

        // This uses the same rule as boxes, applied to the oversized product count. Each row
        // carries the actual quantity rather than an ordered one.
        order.oversizedProducts.forEach { orderProduct ->
            selfPickupFragmentFields.add(
                SelfPickupFragmentField(
                    SelfPickupFragmentField.ViewType.VIEW_SELF_PICKUP_ITEM_OVERSIZED,
                    value = SelfPickupProductValue(
                        orderProduct.product,
                        orderProduct.quantityActual,
                        hasDivider = order.oversizedProducts.size > 1
                    )
                )
            )
        }

        // Package rows always get a divider, whatever their count. A null barcode is shown as an
        // empty display id.
        order.packages.forEach { orderPackage ->
            selfPickupFragmentFields.add(
                SelfPickupFragmentField(
                    SelfPickupFragmentField.ViewType.VIEW_SELF_PICKUP_ITEM_PACKAGE,
                    value = SelfPickupPackageValue(
                        displayId = orderPackage.barcode ?: "",
                        hasDivider = true
                    )
                )
            )
        }
        return selfPickupFragmentFields
    }

    /**
     * Mirrors the compact overload row for row. The differences are that the age check also asks
     * the order itself, and that box numbers come from boxesInfo entries instead of a plain boxes
     * list.
     */
    private fun createSelfPickupFragmentFields(order: OrderDetails): List<SelfPickupFragmentField> {
        val selfPickupFragmentFields = mutableListOf<SelfPickupFragmentField>()
        selfPickupFragmentFields.add(
            SelfPickupFragmentField(
                SelfPickupFragmentField.ViewType.VIEW_SELF_PICKUP_HEADER,
                R.string.delivery_order_header_finish
            )
        )

        //информер 18+
        if (order.isHasAgeRestrictionCategory() || order.oversizedProducts.any { orderProduct -> orderProduct.product.isHasAgeRestrictionCategory }) {
            // The warning appears if the order reports an age-restricted category or any oversized
            // product does. It is still added only once.
            selfPickupFragmentFields.add(
                SelfPickupFragmentField(
                    viewType = SelfPickupFragmentField.ViewType.VIEW_SELF_PICKUP_ITEM_AGE_CATEGORY_WARNING,
                    value = SelfPickupInformerValue(
                        informerText = R.string.delivery_order_finish_energy_drink_warning,
                        informerDetailsText = R.string.delivery_order_finish_energy_drink_warning_details
                    )
                )
            )
        }

        //коммент к самовывозу
        if(!order.takeoutRequest?.comment.isNullOrEmpty()){
            selfPickupFragmentFields.add(
                SelfPickupFragmentField(
                    SelfPickupFragmentField.ViewType.VIEW_SELF_PICKUP_TAKEOUT_COMMENT,
                    value = order.takeoutRequest?.comment ?: ""
                )
            )
        }

        //коммент к заказу
        if(!order.customerAddress.comment.isNullOrEmpty()){
            selfPickupFragmentFields.add(
                SelfPickupFragmentField(
                    SelfPickupFragmentField.ViewType.VIEW_SELF_PICKUP_ORDER_COMMENT,
                    value = order.customerAddress.comment
                )
            )
        }


        selfPickupFragmentFields.add(
            SelfPickupFragmentField(
                SelfPickupFragmentField.ViewType.VIEW_SELF_PICKUP_NUMBER,
                order.number
            )
        )

        // The divider rule is the same as in the compact overload, counted over boxesInfo. Only
        // each entry's number is displayed.
        order.boxesInfo.forEach { boxInfo ->
            selfPickupFragmentFields.add(
                SelfPickupFragmentField(
                    SelfPickupFragmentField.ViewType.VIEW_SELF_PICKUP_ITEM_BOXES,
                    value = SelfPickupBoxValue(
                        boxNumber = boxInfo.number,
                        hasDivider = order.boxesInfo.size > 1
                    )
                )
            )
        }

        order.oversizedProducts.forEach { orderProduct ->
            selfPickupFragmentFields.add(
                SelfPickupFragmentField(
                    SelfPickupFragmentField.ViewType.VIEW_SELF_PICKUP_ITEM_OVERSIZED,
                    value = SelfPickupProductValue(
                        orderProduct.product,
                        orderProduct.quantityActual,
                        hasDivider = order.oversizedProducts.size > 1
                    )
                )
            )
        }

        // As in the compact overload, every package row has a divider and a missing barcode
        // becomes empty.
        order.packages.forEach { orderPackage ->
            selfPickupFragmentFields.add(
                SelfPickupFragmentField(
                    SelfPickupFragmentField.ViewType.VIEW_SELF_PICKUP_ITEM_PACKAGE,
                    value = SelfPickupPackageValue(
                        displayId = orderPackage.barcode ?: "",
                        hasDivider = true
                    )
                )
            )
        }
        return selfPickupFragmentFields
    }

    /**
     * Requires an earlier linkView. The observers stay registered, but their callbacks stop
     * rebuilding rows until linkView is called again with a new view.
     */
    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        view.clear()
    }
}
