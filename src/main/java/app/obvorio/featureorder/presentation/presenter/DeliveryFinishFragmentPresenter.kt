/*
 * Builds the checklist a courier confirms when finishing a delivery order or a shipping group,
 * through two observeTask overloads, one per view model type. Each emission from the observed view
 * model replaces the adapter's items and resets the adapter's checked flag to false.
 * handleCheckboxBtnState then copies that flag into whichever view model was stored, so the finish
 * confirmation starts unchecked every time. Checkbox clicks call the same method to push the
 * adapter's current state back to the view model. linkView must precede the first emission because
 * the observers read the lateinit view.
 */
package app.obvorio.featureorder.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.account.IUserSettings
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.getSimpleName
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.order.OrderStatus
import app.obvorio.featureorder.domain.model.shipping.ShippingGroupState
import app.obvorio.featureorder.presentation.adapter.DeliveryFinishBagsValue
import app.obvorio.featureorder.presentation.adapter.DeliveryFinishBoxValue
import app.obvorio.featureorder.presentation.adapter.DeliveryFinishCheckboxValue
import app.obvorio.featureorder.presentation.adapter.DeliveryFinishFragmentAdapter
import app.obvorio.featureorder.presentation.adapter.DeliveryFinishPackageValue
import app.obvorio.featureorder.presentation.adapter.DeliveryFinishProductValue
import app.obvorio.featureorder.presentation.adapter.DeliveryFinishShippingCheckboxValue
import app.obvorio.featureorder.presentation.adapter.DeliveryFinishWarningValue
import app.obvorio.featureorder.presentation.adapter.item.DeliveryFinishFragmentField
import app.obvorio.featureorder.presentation.interfaces.DeliveryFinishFragmentView
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel
import app.obvorio.featureorder.presentation.viewmodel.ShippingTaskViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Provider

class DeliveryFinishFragmentPresenter @Inject constructor(
    val fragmentAdapter: DeliveryFinishFragmentAdapter,
    val imageLoader: ImageLoader,
    val analytics: Analytics,
    val userSettings: Provider<IUserSettings>
) {

    /**
     * Weak so the fragment view is not kept reachable; after unlinkView, observers see null and
     * skip rebuilding.
     */
    lateinit var view: WeakReference<DeliveryFinishFragmentView>
    /**
     * Only the view model passed to the matching observeTask overload gets set;
     * handleCheckboxBtnState checks which one is initialized.
     */
    lateinit var shippingViewModel: ShippingTaskViewModel
    lateinit var deliveryViewModel: DeliveryTaskViewModel

    init {
        Log.d("init presenter")
    }

    /**
     * Lays out the header, the destination address, then one entry per box, oversized product and
     * package, in that order. Each entry is created with isInvalid set to true. An empty
     * collection adds no entries.
     */
    private fun createDeliveryFragmentFields(
        order: OrderDetails
    ): List<DeliveryFinishFragmentField> {
        val fields = mutableListOf<DeliveryFinishFragmentField>()
        // Resetting here makes every rebuilt list start unchecked; the observer's
        // handleCheckboxBtnState call right after replace pushes this false into the view model.
        fragmentAdapter.isItemsChecked = false

        fields.add(
            DeliveryFinishFragmentField(
                type = DeliveryFinishFragmentField.ViewType.VIEW_HEADER_DELIVERY,
                value = R.string.delivery_order_header_finish
            )
        )

        fields.add(
            DeliveryFinishFragmentField(
                type = DeliveryFinishFragmentField.ViewType.VIEW_DELIVERY_FINISH_DESTINATION,
                value = order.customerAddress
            )
        )

        // Boxes
        order.boxesInfo.forEach { box ->
            fields.add(
                DeliveryFinishFragmentField(
                    type = DeliveryFinishFragmentField.ViewType.VIEW_DELIVERY_ITEM_BOXES,
                    value = DeliveryFinishBoxValue(
                        boxInfo = box,
                        isInvalid = true
                    )
                )
            )
        }

        // Products
        order.oversizedProducts.forEach { product ->
            fields.add(
                DeliveryFinishFragmentField(
                    type = DeliveryFinishFragmentField.ViewType.VIEW_DELIVERY_ITEM_OVERSIZED,
                    value = DeliveryFinishProductValue(
                        product = product.product,
                        count = product.quantityActual,
                        isInvalid = true
                    )
                )
            )
        }

        //Packages
        order.packages.forEach { pack ->
            fields.add(
                DeliveryFinishFragmentField(
                    type = DeliveryFinishFragmentField.ViewType.VIEW_DELIVERY_ITEM_PACKAGE,
                    value = DeliveryFinishPackageValue(
                        packageId = pack.displayId,
                        isInvalid = true
                    )
                )
            )
        }

        // Inserted at index 1 after the rest is built, so the warning sits under the header and
        // above the destination. Example: header, destination, two boxes and one oversized product
        // become header, warning, destination, box, box, product, and the checkbox appended next
        // makes seven fields.
        if(order.isHasAgeRestrictionCategory){
            fields.add(
                index = 1,
                DeliveryFinishFragmentField(
                    type = DeliveryFinishFragmentField.ViewType.VIEW_DELIVERY_ITEM_AGE_CATEGORY_WARNING,
                    value = DeliveryFinishWarningValue(
                        warningTextRes = R.string.delivery_order_finish_energy_drink_warning,
                        warningHintRes = R.string.delivery_order_finish_energy_drink_warning_details
                    )
                )
            )
        }

        // The checkbox is always the last field; its click passes no value, so the state is read
        // from fragmentAdapter.isItemsChecked at click time.
        fields.add(
            DeliveryFinishFragmentField(
                type = DeliveryFinishFragmentField.ViewType.VIEW_DELIVERY_FINISH_CHECKBOX,
                value = DeliveryFinishCheckboxValue(
                    labelRes = R.string.delivery_order_boxing_finish,
                ),
                fieldCallback = object : DeliveryFinishFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        handleCheckboxBtnState()
                    }
                }
            )
        )

        return fields
    }

    /**
     * Takes only the bags of orders in the group whose status is IN_PROGRESS, flattened across
     * orders, between the header and the shipping checkbox. If no order is in progress, the list
     * holds just those two fields.
     */
    private fun createShippingFragmentFields(
        group: ShippingGroupState
    ): List<DeliveryFinishFragmentField> {
        val fields = mutableListOf<DeliveryFinishFragmentField>()
        // Same reset as for deliveries, so a new group also starts unchecked.
        fragmentAdapter.isItemsChecked = false

        fields.add(
            DeliveryFinishFragmentField(
                type = DeliveryFinishFragmentField.ViewType.VIEW_HEADER_DELIVERY,
                value = R.string.shipping_order_finish_header
            )
        )

        // Bags of the orders still in progress
        group.orders
            .filter { it.status == OrderStatus.IN_PROGRESS }
            .flatMap { it.bags }
            .forEach { bag ->
                fields.add(
                    DeliveryFinishFragmentField(
                        type = DeliveryFinishFragmentField.ViewType.VIEW_DELIVERY_ITEM_BAGS,
                        value = DeliveryFinishBagsValue(bag, true)
                    )
                )
            }

        fields.add(
            DeliveryFinishFragmentField(
                type = DeliveryFinishFragmentField.ViewType.VIEW_DELIVERY_FINISH_SHIPPING_CHECKBOX,
                value = DeliveryFinishShippingCheckboxValue(
                    labelRes = R.string.shipping_order_finish_label,
                ),
                fieldCallback = object : DeliveryFinishFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        handleCheckboxBtnState()
                    }
                }
            )
        )

        return fields
    }

    /**
     * Delivery takes precedence when both view models are set. Once a delivery task has been
     * observed on this presenter, the shipping view model is no longer updated here. If neither is
     * set, the call does nothing.
     */
    private fun handleCheckboxBtnState(){
        if (::deliveryViewModel.isInitialized){
            deliveryViewModel.finishDeliveryChecked = fragmentAdapter.isItemsChecked
            deliveryViewModel.updateActivityUIState()
        } else if (::shippingViewModel.isInitialized){
            shippingViewModel.finishDeliveryChecked = fragmentAdapter.isItemsChecked
            shippingViewModel.updateActivityUIState()
        }
    }

    fun linkView(fragmentView: DeliveryFinishFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        this.view = WeakReference(fragmentView)
    }

    fun observeTask(
        shippingViewModel: ShippingTaskViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        // Stored before observing so the emission handler and later checkbox clicks find the
        // shipping view model initialized.
        this.shippingViewModel = shippingViewModel
        shippingViewModel.currentGroup.observe(lifecycleOwner) { group ->
            Log.dr("ShippingTask observed")
            // While the view is gone the emission is dropped: the adapter keeps its old items and
            // the view model is not synced.
            if(view.get() != null) {
                fragmentAdapter.replace(
                    createShippingFragmentFields(group)
                )
                // Runs after replace so the view model receives the false flag reset during the
                // rebuild.
                handleCheckboxBtnState()
            }
        }
    }

    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        // Only the reference is cleared; both observers stay registered for their lifecycleOwner.
        view.clear()
    }

    fun observeTask(
        deliveryViewModel: DeliveryTaskViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        // Stored before observing; once set, handleCheckboxBtnState prefers it over any shipping
        // view model.
        this.deliveryViewModel = deliveryViewModel

        deliveryViewModel.currentOrder.observe(lifecycleOwner) { order ->
            Log.dr("DeliveryTask observed")
            if(view.get() != null) {
                fragmentAdapter.replace(
                    createDeliveryFragmentFields(order)
                )
                // Same sync as for shipping: the view model learns the new list starts unchecked.
                handleCheckboxBtnState()
            }
        }
    }
}
