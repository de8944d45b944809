/*
 * Registers each presentation view model with Dagger as one entry of a multibound map keyed by the
 * class named in @ViewModelKey, and makes ViewModelFactory the component's
 * ViewModelProvider.Factory. Dagger reads these abstract signatures at compile time and merges
 * every entry into a single map in any component that includes this module. No method here has a
 * body or runs at runtime.
 */
package ru.calvotor.darkstore.app.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.calvotor.darkstore.app.presentation.viewmodel.AlarmViewModel
import ru.calvotor.darkstore.app.presentation.viewmodel.ForcedReactUpdateViewModel
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginCodeViewModel
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginViewModel
import ru.calvotor.darkstore.app.presentation.viewmodel.RNAppInfoViewModel
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory
import ru.calvotor.darkstore.coredi.qualifier.ViewModelKey
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.AdminAssignmentViewModel
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.CreateAssignmentViewModel
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.ResponsibleAssignmentViewModel
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AcceptanceTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.DeliveryTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HubPickingViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PackagePickingTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingPackingViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.ShippingTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.UnpackTaskViewModel
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.NotificationSettingsViewModel
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneReplacementViewModel
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneSettingsViewModel
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.RoleViewModel
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.TransportListViewModel
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.UserShiftViewModel
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.WarehouseListViewModel
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskListViewModel
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskViewModel

@Module
internal abstract class ViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(LoginCodeViewModel::class)
    internal abstract fun postLoginCodeViewModel(authViewModel: LoginCodeViewModel): ViewModel

    /**
     * Dagger uses only the key class and the parameter type, so renaming the method or its
     * parameter changes nothing in the graph.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    internal abstract fun postLoginViewModel(authViewModel: LoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RNAppInfoViewModel::class)
    internal abstract fun postRNAppInfoViewModel(appInfoViewModel: RNAppInfoViewModel): ViewModel

    /**
     * The key class should be the same class as the parameter, otherwise a lookup by one class
     * would hand back an instance of another.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DeliveryTaskViewModel::class)
    internal abstract fun postDeliveryViewModel(orderViewModel: DeliveryTaskViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PickingTaskViewModel::class)
    internal abstract fun postPickingViewModel(pickingTaskViewModel: PickingTaskViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UnpackTaskViewModel::class)
    internal abstract fun postUnpackViewModel(unpackTaskViewModel: UnpackTaskViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AlarmViewModel::class)
    internal abstract fun postAlarmViewModel(alarmViewModel: AlarmViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UserShiftViewModel::class)
    internal abstract fun postUserShiftViewModel(userShiftViewModel: UserShiftViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AcceptanceTaskViewModel::class)
    internal abstract fun postAcceptanceTaskViewModel(postAcceptanceTaskViewModel: AcceptanceTaskViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RoleViewModel::class)
    internal abstract fun postRoleViewModel(roleViewModel: RoleViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PhoneSettingsViewModel::class)
    internal abstract fun postPhoneSettingsViewModel(phoneSettingsViewModel: PhoneSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PackagePickingTaskViewModel::class)
    internal abstract fun postPackagePickingViewModel(pickingPackageViewModel: PackagePickingTaskViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PackageUnpackTaskViewModel::class)
    internal abstract fun postPackageUnpickingViewModel(unpackPackageViewModel: PackageUnpackTaskViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ForcedReactUpdateViewModel::class)
    internal abstract fun postForcedReactUpdateViewModel(forcedReactUpdateViewModel: ForcedReactUpdateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PickingPackingViewModel::class)
    internal abstract fun postPickingPackingViewModel(pickingPackingViewModel: PickingPackingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WarehouseListViewModel::class)
    internal abstract fun postWarehouseListViewModel(warehouseListViewModel: WarehouseListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NotificationSettingsViewModel::class)
    internal abstract fun postNotificationSettingsViewModel(notificationSettingsViewModel: NotificationSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ShippingTaskViewModel::class)
    internal abstract fun postShippingTaskViewModel(shippingTaskViewModel: ShippingTaskViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PhoneReplacementViewModel::class)
    internal abstract fun postPhoneReplacementViewModel(phoneReplacementViewModel: PhoneReplacementViewModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(AdminTaskViewModel::class)
    internal abstract fun postAdminViewModel(adminTaskViewModel: AdminTaskViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FreeCouriersViewModel::class)
    internal abstract fun postFreeCouriersViewModel(freeCouriersViewModel: FreeCouriersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HubPickingViewModel::class)
    internal abstract fun postHubPickingViewModel(hubPickingViewModel: HubPickingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AdminAssignmentViewModel::class)
    internal abstract fun postAdminAssignmentViewModel(adminAssignmentViewModel: AdminAssignmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ResponsibleAssignmentViewModel::class)
    internal abstract fun postResponsibleAssignmentViewModel(responsibleAssignmentViewModel: ResponsibleAssignmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CreateAssignmentViewModel::class)
    internal abstract fun postCreateAssignmentViewModel(createAssignmentViewModel: CreateAssignmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TransportListViewModel::class)
    internal abstract fun postTransportListViewModel(transportListViewModel: TransportListViewModel): ViewModel

    /**
     * Entries have no order; adding or moving a method only changes the map's contents, never how
     * other entries resolve.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WriteOffTaskListViewModel::class)
    internal abstract fun postWriteOffTaskListViewModel(writeOffTaskListViewModel: WriteOffTaskListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WriteOffTaskViewModel::class)
    internal abstract fun postWriteOffTaskViewModel(writeOffTaskViewModel: WriteOffTaskViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProductSearchViewModel::class)
    internal abstract fun postProductSearchViewModel(productSearchViewModel: ProductSearchViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WriteOffProductViewModel::class)
    internal abstract fun postWriteOffProductViewModel(writeOffProductViewModel: WriteOffProductViewModel): ViewModel

    @Binds
    internal abstract fun bindViewModelFactory(
        factory: ViewModelFactory
    ): ViewModelProvider.Factory
}
