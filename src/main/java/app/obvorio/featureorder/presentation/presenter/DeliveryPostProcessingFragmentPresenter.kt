/*
 * Builds the rows for a post-processing screen of a delivery or shipping order task and loads them
 * into the injected adapter. A fragment calls linkView first, then one of the two observeTask
 * overloads with its view model and lifecycle owner. Each OrderTask the view model emits becomes a
 * header row plus a warehouse-address row, which replaces the adapter contents, but only while the
 * weakly held view is still alive. unlinkView drops that view, so later emissions stop reaching
 * the adapter.
 */
package app.obvorio.featureorder.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.getSimpleName
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.presentation.adapter.DeliveryPostProcessingFragmentAdapter
import app.obvorio.featureorder.presentation.adapter.DeliveryWarehouseField
import app.obvorio.featureorder.presentation.adapter.item.DeliveryPostProcessingFragmentField
import app.obvorio.featureorder.presentation.interfaces.DeliveryPostProcessingFragmentView
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel
import app.obvorio.featureorder.presentation.viewmodel.ShippingTaskViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Provider

class DeliveryPostProcessingFragmentPresenter @Inject constructor(
    val fragmentAdapter: DeliveryPostProcessingFragmentAdapter,
    val userShift: Provider<IUserShift>,
    val analytics: Analytics
) {

    init {
        Log.d("init presenter")
    }

    /**
     * Lateinit, so linkView must run before unlinkView is called or any observer fires, or access
     * throws UninitializedPropertyAccessException. Kept in a WeakReference so the presenter does
     * not hold the fragment in memory.
     */
    lateinit var view: WeakReference<DeliveryPostProcessingFragmentView>
    /**
     * Only the view model passed to the matching observeTask overload is assigned; reading the
     * other one throws.
     */
    lateinit var deliveryViewModel: DeliveryTaskViewModel
    lateinit var shippingViewModel: ShippingTaskViewModel

    private fun createDeliveryFragmentFields(
        orderTask: OrderTask,
        userShift: IUserShift
    ): List<DeliveryPostProcessingFragmentField> {
        return mutableListOf<DeliveryPostProcessingFragmentField>()
            .apply {
                add(
                    DeliveryPostProcessingFragmentField(
                        DeliveryPostProcessingFragmentField.ViewType.VIEW_DELIVERY_HEADER,
                        R.string.delivery_order_header_post_processing
                    )
                )
                // The task's warehouse name is used, else the shift address. For a task with no
                // warehouse this gives (userShift.address, null), so the row has an address but no
                // coordinates.
                val warehouseField = DeliveryWarehouseField(
                    orderTask.warehouse?.name ?: userShift.address,
                    orderTask.warehouse?.coordinates,
                )
                add(
                    DeliveryPostProcessingFragmentField(
                        DeliveryPostProcessingFragmentField.ViewType.VIEW_DELIVERY_WAREHOUSE_ADDRESS,
                        warehouseField
                    )
                )
            }
    }

    /**
     * Same rows as the delivery version; only the header string differs.
     */
    private fun createShippingFragmentFields(
        orderTask: OrderTask,
        userShift: IUserShift
    ): List<DeliveryPostProcessingFragmentField> {
        return mutableListOf<DeliveryPostProcessingFragmentField>()
            .apply {
                add(
                    DeliveryPostProcessingFragmentField(
                        DeliveryPostProcessingFragmentField.ViewType.VIEW_DELIVERY_HEADER,
                        R.string.shipping_order_header_post_processing
                    )
                )
                val warehouseField = DeliveryWarehouseField(
                    orderTask.warehouse?.name ?: userShift.address,
                    orderTask.warehouse?.coordinates,
                )
                add(
                    DeliveryPostProcessingFragmentField(
                        DeliveryPostProcessingFragmentField.ViewType.VIEW_DELIVERY_WAREHOUSE_ADDRESS,
                        warehouseField
                    )
                )
            }
    }

    fun linkView(fragmentView: DeliveryPostProcessingFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        view = WeakReference(fragmentView)
    }

    fun observeTask(
        deliveryViewModel: DeliveryTaskViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        // Stored before observing, so the property is set before the first emission arrives.
        this.deliveryViewModel = deliveryViewModel
        this.deliveryViewModel.orderTask.observe(lifecycleOwner) {
            if (view.get() != null) {
                // The IUserShift comes from the Provider on every emission rather than once at
                // construction.
                fragmentAdapter.replace(createDeliveryFragmentFields(it, userShift.get()))
            }
        }
    }

    fun observeTask(
        shippingViewModel: ShippingTaskViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        this.shippingViewModel = shippingViewModel
        this.shippingViewModel.orderTask.observe(lifecycleOwner) {
            if (view.get() != null) {
                fragmentAdapter.replace(createShippingFragmentFields(it, userShift.get()))
            }
        }
    }

    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        // Clears the referent but keeps the WeakReference object, so view stays initialized and
        // view.get() returns null. The LiveData observers stay registered until the lifecycle
        // owner ends; they just skip the update.
        view.clear()
    }
}
