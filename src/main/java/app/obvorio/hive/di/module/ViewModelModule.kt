/*
 * Registers feature ViewModels with Dagger so they can be created by class. Each @Binds @IntoMap
 * method adds one entry to a Dagger-built map. The entry's key is the class given in
 * @ViewModelKey, and its value provides the bound ViewModel. The module also exposes
 * ViewModelFactory as the ViewModelProvider.Factory. Dagger resolves all bindings at compile time,
 * so these methods are never called and their order does not matter.
 */
package app.obvorio.hive.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.obvorio.core_di.factory.ViewModelFactory
import app.obvorio.core_di.qualifier.ViewModelKey
import app.obvorio.feature_shift.presentation.viewmodel.UserShiftViewModel
import app.obvorio.featureorder.presentation.viewmodel.AdminTaskViewModel
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel
import app.obvorio.featureorder.presentation.viewmodel.HubPickingViewModel
import app.obvorio.featureorder.presentation.viewmodel.PackagePickingTaskViewModel
import app.obvorio.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel
import app.obvorio.featureorder.presentation.viewmodel.PickingTaskViewModel
import app.obvorio.featureorder.presentation.viewmodel.ShippingTaskViewModel
import app.obvorio.featureorder.presentation.viewmodel.UnpackTaskViewModel
import app.obvorio.featuresupply.presentation.viewmodel.SupplyHistoryViewModel
import app.obvorio.featuresupply.presentation.viewmodel.SupplyListViewModel
import app.obvorio.featuresupply.presentation.viewmodel.SupplyTaskViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.AdminAssignmentViewModel
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.CreateAssignmentViewModel
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.ResponsibleAssignmentViewModel
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskListViewModel
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskViewModel

@Module
abstract class ViewModelModule {

    /**
     * Any request for ViewModelProvider.Factory is satisfied with ViewModelFactory; this is the
     * only binding here that is not a map entry.
     */
    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(CreateAssignmentViewModel::class)
    internal abstract fun postCreateAssignmentViewModel(viewModel: CreateAssignmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ResponsibleAssignmentViewModel::class)
    internal abstract fun postResponsibleAssignmentViewModel(viewModel: ResponsibleAssignmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FreeCouriersViewModel::class)
    internal abstract fun postFreeCouriersViewModel(viewModel: FreeCouriersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AdminAssignmentViewModel::class)
    internal abstract fun postAdminAssignmentViewModel(viewModel: AdminAssignmentViewModel): ViewModel

    /**
     * Method names carry no meaning to Dagger; this one mentions a warehouse list, but its key and
     * bound type are UserShiftViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(UserShiftViewModel::class)
    internal abstract fun postWarehouseListViewModel(viewModel: UserShiftViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PickingTaskViewModel::class)
    internal abstract fun postPickingViewModel(viewModel: PickingTaskViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PackageUnpackTaskViewModel::class)
    internal abstract fun postPackageUnpickingViewModel(viewModel: PackageUnpackTaskViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PackagePickingTaskViewModel::class)
    internal abstract fun postPackagePickingViewModel(viewModel: PackagePickingTaskViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UnpackTaskViewModel::class)
    internal abstract fun postUnpackViewModel(viewModel: UnpackTaskViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HubPickingViewModel::class)
    internal abstract fun postHubPickingViewModel(viewModel: HubPickingViewModel): ViewModel

    /**
     * Keyed by AdminTaskViewModel, separate from the AdminAssignmentViewModel entry above, so the
     * two classes resolve to different providers.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AdminTaskViewModel::class)
    internal abstract fun postAdminViewModel(viewModel: AdminTaskViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DeliveryTaskViewModel::class)
    internal abstract fun postDeliveryViewModel(viewModel: DeliveryTaskViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SupplyListViewModel::class)
    internal abstract fun postSupplyListViewModel(viewModel: SupplyListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SupplyHistoryViewModel::class)
    internal abstract fun postSupplyHistoryViewModel(viewModel: SupplyHistoryViewModel): ViewModel

    /**
     * Last of the three supply entries; a lookup by SupplyTaskViewModel::class yields this
     * provider, while the list and history keys yield their own.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SupplyTaskViewModel::class)
    internal abstract fun postSupplyViewModel(viewModel: SupplyTaskViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProductSearchViewModel::class)
    internal abstract fun postProductSearchViewModel(viewModel: ProductSearchViewModel): ViewModel

    /**
     * The write-off entries are grouped here, and each of the three classes gets its own key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WriteOffProductViewModel::class)
    internal abstract fun postWriteOffProductViewModel(viewModel: WriteOffProductViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WriteOffTaskListViewModel::class)
    internal abstract fun postWriteOffTaskListViewModel(viewModel: WriteOffTaskListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WriteOffTaskViewModel::class)
    internal abstract fun postWriteOffTaskViewModel(viewModel: WriteOffTaskViewModel): ViewModel

    /**
     * Last entry; a new ViewModel needs one such method, or a lookup by its class finds no map
     * entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ShippingTaskViewModel::class)
    internal abstract fun postShippingTaskViewModel(viewModel: ShippingTaskViewModel): ViewModel

}
