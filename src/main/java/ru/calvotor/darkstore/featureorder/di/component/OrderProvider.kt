/*
 * Ties the order feature's dependency graph together. Each plus overload takes an activity-level
 * module and returns the matching component, whose inject overloads then fill that activity and
 * its fragments. A caller must therefore build a module, call plus to get the component, and only
 * then call inject on that component. The provider also offers direct injection for a background
 * worker and a service, and it hands out the shift feature's fragment component.
 */
package ru.calvotor.darkstore.featureorder.di.component

import ru.calvotor.darkstore.coredi.provider.FeatureProvider
import ru.calvotor.darkstore.featureorder.di.module.AcceptanceTaskActivityModule
import ru.calvotor.darkstore.featureorder.di.module.AdminOrderListActivityModule
import ru.calvotor.darkstore.featureorder.di.module.AdminTaskActivityModule
import ru.calvotor.darkstore.featureorder.di.module.CourierPackagePickupBarcodeCaptureActivityModule
import ru.calvotor.darkstore.featureorder.di.module.DeliveryListActivityModule
import ru.calvotor.darkstore.featureorder.di.module.DeliveryTaskActivityModule
import ru.calvotor.darkstore.featureorder.di.module.HubPickingActivityModule
import ru.calvotor.darkstore.featureorder.di.module.MarkedProductBarcodeCaptureActivityModule
import ru.calvotor.darkstore.featureorder.di.module.OrdersHistoryActivityModule
import ru.calvotor.darkstore.featureorder.di.module.PackagePickingTaskActivityModule
import ru.calvotor.darkstore.featureorder.di.module.PackageUnpackTaskActivityModule
import ru.calvotor.darkstore.featureorder.di.module.PickingListActivityModule
import ru.calvotor.darkstore.featureorder.di.module.PickingTaskActivityModule
import ru.calvotor.darkstore.featureorder.di.module.SelfPickupListActivityModule
import ru.calvotor.darkstore.featureorder.di.module.SelfPickupTaskActivityModule
import ru.calvotor.darkstore.featureorder.di.module.ShippingTaskActivityModule
import ru.calvotor.darkstore.featureorder.di.module.UnpackTaskActivityModule
import ru.calvotor.darkstore.featureorder.domain.worker.CourierOutNotifyWorker
import ru.calvotor.darkstore.featureorder.presentation.service.FetchingLocationService
import ru.calvotor.darkstore.featureshift.di.component.UserShiftFragmentComponent
import ru.calvotor.darkstore.featureshift.di.module.UserShiftFragmentModule

/**
 * Extends FeatureProvider, so a value of this type can be passed wherever the core DI code expects
 * a feature provider.
 */
interface OrderProvider : FeatureProvider {
    /**
     * The plus overloads differ only in parameter type, because Kotlin cannot overload on return
     * type alone, so each new component needs its own distinct module class. For example, passing
     * an AcceptanceTaskActivityModule yields an AcceptanceTaskActivityComponent.
     */
    fun plus(module: AcceptanceTaskActivityModule): AcceptanceTaskActivityComponent
    fun plus(module: AdminOrderListActivityModule): AdminOrderListActivityComponent
    fun plus(module: AdminTaskActivityModule): AdminTaskActivityComponent
    fun plus(module: CourierPackagePickupBarcodeCaptureActivityModule): CourierPackagePickupBarcodeCaptureActivityComponent
    fun plus(module: DeliveryListActivityModule): DeliveryListActivityComponent
    fun plus(module: DeliveryTaskActivityModule): DeliveryTaskActivityComponent
    fun plus(module: HubPickingActivityModule): HubPickingActivityComponent
    fun plus(module: MarkedProductBarcodeCaptureActivityModule): MarkedProductBarcodeCaptureActivityComponent
    fun plus(module: OrdersHistoryActivityModule): OrdersHistoryActivityComponent
    fun plus(module: PackagePickingTaskActivityModule): PackagePickingTaskActivityComponent
    fun plus(module: PackageUnpackTaskActivityModule): PackageUnpackTaskActivityComponent
    fun plus(module: PickingListActivityModule): PickingListActivityComponent
    fun plus(module: PickingTaskActivityModule): PickingTaskActivityComponent
    fun plus(module: SelfPickupListActivityModule): SelfPickupListActivityComponent
    fun plus(module: SelfPickupTaskActivityModule): SelfPickupTaskActivityComponent
    fun plus(module: ShippingTaskActivityModule): ShippingTaskActivityComponent
    fun plus(module: UnpackTaskActivityModule): UnpackTaskActivityComponent
    /**
     * This is the only plus overload whose module and component both come from the featureshift
     * package rather than the order feature.
     */
    fun plus(module: UserShiftFragmentModule): UserShiftFragmentComponent

    /**
     * Worker and service injection sits directly on the provider rather than on an activity
     * component, so these two targets need no module or plus call before inject.
     */
    fun inject(target: CourierOutNotifyWorker)
    fun inject(target: FetchingLocationService)
}
