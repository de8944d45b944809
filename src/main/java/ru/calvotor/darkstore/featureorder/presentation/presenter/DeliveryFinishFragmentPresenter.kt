/*
 * Builds the rows of the finish screen for a delivery or shipping task and keeps the task's view
 * model in step with the screen's confirmation checkbox. A fragment calls linkView and then one
 * observeTask overload. On each LiveData emission, while the weakly held view is still alive, the
 * observer rebuilds the rows from the current order or group, replaces the adapter contents, and
 * copies the adapter's checked flag into the bound view model through handleCheckboxBtnState.
 * Every row builder first resets fragmentAdapter.isItemsChecked to false, so each rebuild starts
 * unchecked.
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
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.shipping.ShippingGroupState
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryFinishBagsValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryFinishBoxValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryFinishCheckboxValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryFinishFragmentAdapter
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryFinishPackageInformerValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryFinishPackageValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryFinishProductValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryFinishSafePackageValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryFinishShippingCheckboxValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryFinishWarningValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryFinishFragmentField
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryFinishFragmentField.ViewType.VIEW_DELIVERY_FINISH_CHECKBOX
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryFinishFragmentField.ViewType.VIEW_DELIVERY_FINISH_DESTINATION
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryFinishFragmentField.ViewType.VIEW_DELIVERY_FINISH_SHIPPING_CHECKBOX
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryFinishFragmentField.ViewType.VIEW_DELIVERY_ITEM_AGE_CATEGORY_WARNING
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryFinishFragmentField.ViewType.VIEW_DELIVERY_ITEM_BAGS
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryFinishFragmentField.ViewType.VIEW_DELIVERY_ITEM_BOXES
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryFinishFragmentField.ViewType.VIEW_DELIVERY_ITEM_CODE_CHECK_WARNING
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryFinishFragmentField.ViewType.VIEW_DELIVERY_ITEM_OVERSIZED
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryFinishFragmentField.ViewType.VIEW_DELIVERY_ITEM_PACKAGE
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryFinishFragmentField.ViewType.VIEW_DELIVERY_ITEM_SAFE_PACKAGE
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryFinishFragmentField.ViewType.VIEW_HEADER_DELIVERY
import ru.calvotor.darkstore.featureorder.presentation.interfaces.DeliveryFinishFragmentView
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.DeliveryTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.ShippingTaskViewModel

class DeliveryFinishFragmentPresenter(
    val fragmentAdapter: DeliveryFinishFragmentAdapter,
    val imageLoader: ImageLoader,
    val analytics: Analytics
) {

    /**
     * Must be set by linkView before unlinkView runs or an observer fires; otherwise reading it
     * throws UninitializedPropertyAccessException. The weak reference does not keep the view
     * alive, and the observers skip their work once get() returns null.
     */
    lateinit var view: WeakReference<DeliveryFinishFragmentView>
    /**
     * Set only by the matching observeTask overload. handleCheckboxBtnState and the pickup delete
     * callback check isInitialized before using this or shippingViewModel.
     */
    lateinit var deliveryViewModel: DeliveryTaskViewModel
    lateinit var shippingViewModel: ShippingTaskViewModel

    init { Log.d("init presenter") }

    /**
     * Rows come in a fixed order: header, optional package-code informer, optional age warning,
     * destination, one row per box, one per oversized product, one per package, and the checkbox
     * last. For example, an order with 2 boxes, 1 package and neither warning gives header,
     * destination, 2 box rows, 1 package row and the checkbox, which is 6 rows.
     */
    private fun createDeliveryFragmentFields(order: OrderDetails): List<DeliveryFinishFragmentField> {

        val fields = mutableListOf<DeliveryFinishFragmentField>()
        // Clearing the flag here means the observer's later handleCheckboxBtnState call writes
        // false into the view model after every rebuild.
        fragmentAdapter.isItemsChecked = false

        // add header
        fields.add(DeliveryFinishFragmentField(VIEW_HEADER_DELIVERY,
            if (order.deliveryDestination.leaveAtTheDoor) R.string.delivery_order_header_door_finish
            else R.string.delivery_order_header_finish))

        // Package-order tasks get an informer row saying that the code check is skipped.
        if (order.isPackageOrderTask()) {
            fields.add(DeliveryFinishFragmentField(
                viewType = VIEW_DELIVERY_ITEM_CODE_CHECK_WARNING,
                value = DeliveryFinishPackageInformerValue(
                    R.string.delivery_order_skip_code_check_finish
                )
            ))
        }

        // если энергетик
        if (order.isHasAgeRestrictionCategory()) {
            fields.add(DeliveryFinishFragmentField(
                viewType = VIEW_DELIVERY_ITEM_AGE_CATEGORY_WARNING,
                value = DeliveryFinishWarningValue(
                    warningText = R.string.delivery_order_finish_energy_drink_warning,
                    warningDetailsText = R.string.delivery_order_finish_energy_drink_warning_details
                )
            ))
        }

        // add destination
        fields.add(DeliveryFinishFragmentField(
            VIEW_DELIVERY_FINISH_DESTINATION,
            order.customerAddress
        ))

        // add boxes
        order.boxesInfo.forEach {
            fields.add(DeliveryFinishFragmentField(
                VIEW_DELIVERY_ITEM_BOXES,
                DeliveryFinishBoxValue(
                    it,
                    hasDivider = true
                )
            ))
        }

        // add oversized
        order.oversizedProducts.forEach {
            fields.add(DeliveryFinishFragmentField(VIEW_DELIVERY_ITEM_OVERSIZED,
                DeliveryFinishProductValue(
                    it.product,
                    it.quantityActual,
                    hasDivider = true
                )))
        }

        // add packages
        order.packages.forEach {
            // A null barcode still produces a row, with an empty string as its code.
            fields.add(DeliveryFinishFragmentField(VIEW_DELIVERY_ITEM_PACKAGE,
                DeliveryFinishPackageValue(
                    it.barcode ?: "",
                    hasDivider = true
                )))
        }

        // add checkbox
        fields.add(DeliveryFinishFragmentField(
            viewType = VIEW_DELIVERY_FINISH_CHECKBOX,
            value = DeliveryFinishCheckboxValue(
                checkboxText = when {
                    // Conditions are tested top-down, so a package-order task uses the package
                    // text even when it is also marked leave-at-the-door.
                    order.isPackageOrderTask() -> {
                        R.string.delivery_order_package_finish
                    }
                    order.deliveryDestination.leaveAtTheDoor -> {
                        R.string.delivery_order_door_boxing_finish
                    }
                    else -> {
                        R.string.delivery_order_boxing_finish
                    }
                }
            ),
            object : DeliveryFinishFragmentField.FieldClickCallback {
                // The value forwarded is whatever fragmentAdapter.isItemsChecked holds at the
                // moment the callback runs.
                override fun onFieldClicked() {
                    // custom onClickListener
                    handleCheckboxBtnState()
                }
            }
        ))
        return fields
    }

    /**
     * The pickup variant has only a header and one safe-package row per package. It has no
     * checkbox row, so isItemsChecked stays false after the reset. Unlike the delivery variant,
     * the barcode is passed through even when it is null.
     */
    private fun createPickupDeliveryFragmentFields(order: OrderDetails): MutableList<DeliveryFinishFragmentField> {
        val fields = mutableListOf<DeliveryFinishFragmentField>()
        fragmentAdapter.isItemsChecked = false

        // add header
        fields.add(
            DeliveryFinishFragmentField(
                viewType = VIEW_HEADER_DELIVERY,
                value = R.string.delivery_order_header_pickup_finish
            )
        )

        // add safe packages
        order.packages.forEach {
            fields.add(
                DeliveryFinishFragmentField(
                    viewType = VIEW_DELIVERY_ITEM_SAFE_PACKAGE,
                    value = DeliveryFinishSafePackageValue(
                        packageCode = it.barcode,
                        hasDivider = false,
                        hasDeleteButton = true,
                        deleteClickListener = {  // reset barcode
                            if (::deliveryViewModel.isInitialized) {
                                // Only the view model's accepted package barcode is reset here.
                                // The rows are rebuilt only if that change leads to a new
                                // currentOrder emission.
                                deliveryViewModel.resetDeliveryOrderPackageAcceptedBarcode()
                            }
                        }
                    )
                )
            )
        }

        return fields
    }

    /**
     * Only orders with status IN_PROGRESS contribute bags, and flatMap merges their bag lists in
     * order. For example, order A (IN_PROGRESS, 2 bags) and order B (another status, 3 bags) give
     * header, 2 bag rows and the checkbox, which is 4 rows.
     */
    private fun createShippingFragmentFields(group: ShippingGroupState): List<DeliveryFinishFragmentField> {
        val fields = mutableListOf<DeliveryFinishFragmentField>()
        fragmentAdapter.isItemsChecked = false

        // add header
        fields.add(DeliveryFinishFragmentField(
            viewType = VIEW_HEADER_DELIVERY,
            value = R.string.shipping_order_finish_header
        ))

        // add bags
        group.orders
            .filter { it.status == OrderStatus.IN_PROGRESS }
            .flatMap { it.bags }
            .forEach {
                fields.add(DeliveryFinishFragmentField(
                    VIEW_DELIVERY_ITEM_BAGS,
                    DeliveryFinishBagsValue(
                        it,
                        hasDivider = true
                    )
                ))
            }

        // add checkbox
        fields.add(DeliveryFinishFragmentField(
            viewType = VIEW_DELIVERY_FINISH_SHIPPING_CHECKBOX,
            value = DeliveryFinishShippingCheckboxValue(
                checkboxText = R.string.shipping_order_finish_label
            ),
            object : DeliveryFinishFragmentField.FieldClickCallback {
                override fun onFieldClicked() {
                    // custom onClickListener
                    handleCheckboxBtnState()
                }
            }
        ))
        return fields
    }

    /**
     * The delivery view model is checked first, so it takes precedence if both are set. If neither
     * is initialized the call does nothing.
     */
    private fun handleCheckboxBtnState() {
        if (::deliveryViewModel.isInitialized) {
            deliveryViewModel.isFinishDeliveryChecked = fragmentAdapter.isItemsChecked
            deliveryViewModel.updateActivityUIState()
        } else if (::shippingViewModel.isInitialized) {
            shippingViewModel.isFinishDeliveryChecked = fragmentAdapter.isItemsChecked
            shippingViewModel.updateActivityUIState()
        }
    }

    /**
     * Replaces any earlier reference, so the most recently linked view is the one the observers
     * check.
     */
    fun linkView(fragmentView: DeliveryFinishFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        view = WeakReference(fragmentView)
    }

    /**
     * Clears the referent but leaves the property initialized, so later emissions are ignored
     * instead of throwing. Calling this before linkView throws.
     */
    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        view.clear()
    }

    /**
     * Binds this presenter to delivery mode. The observer is tied to lifecycleOwner, so LiveData
     * only delivers changes while that owner is active. Pickup tasks are tested first, and any
     * other order gets the standard delivery rows.
     */
    fun observeTask(deliveryViewModel: DeliveryTaskViewModel, lifecycleOwner: LifecycleOwner) {
        this.deliveryViewModel = deliveryViewModel
        deliveryViewModel.currentOrder.observe(lifecycleOwner) { order ->
            Log.dr("DeliveryTask observed")
            if (view.get() != null) {
                val fields =
                    if (order.isPackagePickupOrderTask()) createPickupDeliveryFragmentFields(order)
                    else createDeliveryFragmentFields(order)
                // The adapter's contents are swapped for the freshly built list rather than
                // patched.
                fragmentAdapter.replace(fields)
                // Runs after replace so the view model sees the reset flag (false) for the new
                // list.
                handleCheckboxBtnState()
            }
        }
    }

    /**
     * Binds this presenter to shipping mode. It follows the same rebuild-then-sync sequence as the
     * delivery overload.
     */
    fun observeTask(shippingViewModel: ShippingTaskViewModel, lifecycleOwner: LifecycleOwner) {
        this.shippingViewModel = shippingViewModel
        // A null group returns early and leaves the current rows and view model state as they
        // were.
        shippingViewModel.currentGroup.observe(lifecycleOwner) { group -> group ?: return@observe
            Log.dr("ShippingTask observed")
            if (view.get() != null) {
                fragmentAdapter.replace(createShippingFragmentFields(group))
                handleCheckboxBtnState()
            }
        }
    }

}
