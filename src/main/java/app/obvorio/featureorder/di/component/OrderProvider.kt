/*
 * FeatureProvider for the order feature. It builds each activity subcomponent of the feature, plus
 * the shift feature's fragment component, and injects the courier notification worker. Each plus
 * method takes the module the new subcomponent needs and returns that subcomponent. Its graph then
 * extends the component that implements this interface, so parent bindings are visible to it.
 */
package app.obvorio.featureorder.di.component

import app.obvorio.core_di.provider.FeatureProvider
import app.obvorio.feature_shift.di.component.UserShiftFragmentComponent
import app.obvorio.feature_shift.di.module.UserShiftFragmentModule
import app.obvorio.featureorder.di.module.AdminOrderListActivityModule
import app.obvorio.featureorder.di.module.AdminTaskActivityModule
import app.obvorio.featureorder.di.module.DeliveryListActivityModule
import app.obvorio.featureorder.di.module.DeliveryTaskActivityModule
import app.obvorio.featureorder.di.module.HubPickingActivityModule
import app.obvorio.featureorder.di.module.OrdersHistoryActivityModule
import app.obvorio.featureorder.di.module.PackagePickingTaskActivityModule
import app.obvorio.featureorder.di.module.PackageUnpackTaskActivityModule
import app.obvorio.featureorder.di.module.PickingListActivityModule
import app.obvorio.featureorder.di.module.PickingTaskActivityModule
import app.obvorio.featureorder.di.module.ShippingTaskActivityModule
import app.obvorio.featureorder.di.module.UnpackTaskActivityModule
import app.obvorio.featureorder.domain.worker.CourierOutNotifyWorker

interface OrderProvider : FeatureProvider {
    /**
     * Dagger reads each of these as a subcomponent factory method. The module instance passed in
     * is used as given, so any constructor state it holds feeds its provisions.
     */
    fun plus(module: PickingListActivityModule): PickingListActivityComponent
    fun plus(module: PickingTaskActivityModule): PickingTaskActivityComponent
    fun plus(module: UnpackTaskActivityModule): UnpackTaskActivityComponent
    fun plus(module: DeliveryListActivityModule): DeliveryListActivityComponent
    fun plus(module: DeliveryTaskActivityModule): DeliveryTaskActivityComponent
    fun plus(module: ShippingTaskActivityModule): ShippingTaskActivityComponent
    fun plus(module: AdminTaskActivityModule): AdminTaskActivityComponent
    fun plus(module: AdminOrderListActivityModule): AdminOrderListActivityComponent
    /**
     * The returned component belongs to the shift feature's package, yet it is created from this
     * provider's graph.
     */
    fun plus(module: UserShiftFragmentModule): UserShiftFragmentComponent
    fun plus(module: OrdersHistoryActivityModule): OrdersHistoryActivityComponent
    fun plus(module: HubPickingActivityModule): HubPickingActivityComponent
    fun plus(module: PackagePickingTaskActivityModule): PackagePickingTaskActivityComponent
    fun plus(module: PackageUnpackTaskActivityModule): PackageUnpackTaskActivityComponent
    fun inject(worker: CourierOutNotifyWorker)
}
