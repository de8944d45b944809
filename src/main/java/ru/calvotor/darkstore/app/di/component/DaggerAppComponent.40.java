package ru.calvotor.darkstore.app.di.component;

import androidx.lifecycle.ViewModel;
import javax.inject.Provider;
import java.util.Map;
import ru.calvotor.darkstore.app.presentation.viewmodel.AlarmViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.ForcedReactUpdateViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginCodeViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.RNAppInfoViewModel;
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.AdminAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.CreateAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.ResponsibleAssignmentViewModel;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AcceptanceTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.DeliveryTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HubPickingViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PackagePickingTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingPackingViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.ShippingTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.UnpackTaskViewModel;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.NotificationSettingsViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneReplacementViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneSettingsViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.RoleViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.TransportListViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.UserShiftViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.WarehouseListViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageEvaluationActivityComponent;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageDefectsEditViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageDiscrepancyViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageEditPieceProductViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageEditWeightProductViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageEvaluationViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageListViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCagePlacementViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageProductPackageViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageProductPieceViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageProductWeightViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageScanTTNInfoViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageScanTTNViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageTabHostViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageTaraInfoViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageTaskActivityViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageTaskViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RootRollCageTaskInfoViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.accounting.RollCageAccountingInfoViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.accounting.RollCageAccountingViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.accounting.RollCageHistoryViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskListViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskViewModel;

/**
 * Root of the component tree. The nested components are inner classes, so each one keeps a
 * reference to the instance that created it.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Inner class of the app component. The getter methods below are passed UserComponentImpl.this
     * to reach the providers held by a particular user component instance.
     */
    private final class UserComponentImpl implements UserComponent {

        /**
         * Inner class of a user component. It can only exist within one user component, and it can
         * reach that component's providers through UserComponentImpl.this.
         */
        private final class RollCageEvaluationActivityComponentImpl implements RollCageEvaluationActivityComponent {
            /**
             * These twenty fields are this component's own roll cage ViewModel providers. The map
             * reads each field's value at the moment it is built. Every field therefore has to be
             * assigned before getViewModelFactory is called, or the map will hold whatever the
             * field contained at that moment.
             */
            private Provider rollCageScanTTNInfoViewModelProvider;
            private Provider rollCageAccountingInfoViewModelProvider;
            private Provider rollCageAccountingViewModelProvider;
            private Provider rollCageTabHostViewModelProvider;
            private Provider rollCageHistoryViewModelProvider;
            private Provider rollCageDefectsEditViewModelProvider;
            private Provider rollCageProductPieceViewModelProvider;
            private Provider rollCageTaskViewModelProvider;
            private Provider rollCageScanTTNViewModelProvider;
            private Provider rollCageEvaluationViewModelProvider;
            private Provider rollCageEditWeightProductViewModelProvider;
            private Provider rootRollCageTaskInfoViewModelProvider;
            private Provider rollCageTaskActivityViewModelProvider;
            private Provider rollCageDiscrepancyViewModelProvider;
            private Provider rollCagePlacementViewModelProvider;
            private Provider rollCageProductWeightViewModelProvider;
            private Provider rollCageEditPieceProductViewModelProvider;
            private Provider rollCageProductPackageViewModelProvider;
            private Provider rollCageListViewModelProvider;
            private Provider rollCageTaraInfoViewModelProvider;

            /**
             * Maps each ViewModel class to the provider that creates it. The first 30 entries
             * reuse the enclosing user component's providers, so screens in this component can get
             * those ViewModels too. The last 20 entries come from this component's own fields.
             * Every class appears once. A second put for the same class would leave only one
             * provider for it in the map.
             */
            private Map<Class<? extends ViewModel>, Provider> getMapOfClassOfAndProviderOfViewModel() {
                // The 50 passed to newMapBuilder is the expected entry count: 30 user-level
                // entries plus 20 roll cage entries. When adding or removing an entry, keep this
                // number in step with the puts so the map is sized to its contents. The cast goes
                // through a raw Map to turn the builder's result into the declared map type.
                // Generics are erased at runtime, so the cast does no runtime check. A provider
                // that yields the wrong type would only fail later, when its result is used.
                return (Map<Class<? extends ViewModel>, Provider>) (Map) dagger.internal.MapBuilder.<Class<? extends ViewModel>, Provider>newMapBuilder(50)
                        .put(PickingTaskViewModel.class, UserComponentImpl.getPickingTaskViewModelProvider(UserComponentImpl.this))
                        .put(DeliveryTaskViewModel.class, UserComponentImpl.getDeliveryTaskViewModelProvider(UserComponentImpl.this))
                        .put(UnpackTaskViewModel.class, UserComponentImpl.getUnpackTaskViewModelProvider(UserComponentImpl.this))
                        .put(AdminTaskViewModel.class, UserComponentImpl.getAdminTaskViewModelProvider(UserComponentImpl.this))
                        .put(UserShiftViewModel.class, UserComponentImpl.getUserShiftViewModelProvider(UserComponentImpl.this))
                        .put(TransportListViewModel.class, UserComponentImpl.getTransportListViewModelProvider(UserComponentImpl.this))
                        .put(RoleViewModel.class, UserComponentImpl.getRoleViewModelProvider(UserComponentImpl.this))
                        .put(PhoneReplacementViewModel.class, UserComponentImpl.getPhoneReplacementViewModelProvider(UserComponentImpl.this))
                        .put(PhoneSettingsViewModel.class, UserComponentImpl.getPhoneSettingsViewModelProvider(UserComponentImpl.this))
                        .put(NotificationSettingsViewModel.class, UserComponentImpl.getNotificationSettingsViewModelProvider(UserComponentImpl.this))
                        .put(WarehouseListViewModel.class, UserComponentImpl.getWarehouseListViewModelProvider(UserComponentImpl.this))
                        .put(HubPickingViewModel.class, UserComponentImpl.getHubPickingViewModelProvider(UserComponentImpl.this))
                        .put(PackagePickingTaskViewModel.class, UserComponentImpl.getPackagePickingTaskViewModelProvider(UserComponentImpl.this))
                        .put(PackageUnpackTaskViewModel.class, UserComponentImpl.getPackageUnpackTaskViewModelProvider(UserComponentImpl.this))
                        .put(ShippingTaskViewModel.class, UserComponentImpl.getShippingTaskViewModelProvider(UserComponentImpl.this))
                        .put(WriteOffTaskListViewModel.class, UserComponentImpl.getWriteOffTaskListViewModelProvider(UserComponentImpl.this))
                        .put(WriteOffTaskViewModel.class, UserComponentImpl.getWriteOffTaskViewModelProvider(UserComponentImpl.this))
                        .put(WriteOffProductViewModel.class, UserComponentImpl.getWriteOffProductViewModelProvider(UserComponentImpl.this))
                        .put(CreateAssignmentViewModel.class, UserComponentImpl.getCreateAssignmentViewModelProvider(UserComponentImpl.this))
                        .put(AdminAssignmentViewModel.class, UserComponentImpl.getAdminAssignmentViewModelProvider(UserComponentImpl.this))
                        .put(ResponsibleAssignmentViewModel.class, UserComponentImpl.getResponsibleAssignmentViewModelProvider(UserComponentImpl.this))
                        .put(ProductSearchViewModel.class, UserComponentImpl.getProductSearchViewModelProvider(UserComponentImpl.this))
                        .put(FreeCouriersViewModel.class, UserComponentImpl.getFreeCouriersViewModelProvider(UserComponentImpl.this))
                        .put(AcceptanceTaskViewModel.class, UserComponentImpl.getAcceptanceTaskViewModelProvider(UserComponentImpl.this))
                        .put(AlarmViewModel.class, UserComponentImpl.getAlarmViewModelProvider(UserComponentImpl.this))
                        .put(RNAppInfoViewModel.class, UserComponentImpl.getRNAppInfoViewModelProvider(UserComponentImpl.this))
                        .put(LoginCodeViewModel.class, UserComponentImpl.getLoginCodeViewModelProvider(UserComponentImpl.this))
                        .put(LoginViewModel.class, UserComponentImpl.getLoginViewModelProvider(UserComponentImpl.this))
                        .put(PickingPackingViewModel.class, UserComponentImpl.getPickingPackingViewModelProvider(UserComponentImpl.this))
                        .put(ForcedReactUpdateViewModel.class, UserComponentImpl.getForcedReactUpdateViewModelProvider(UserComponentImpl.this))
                        .put(RollCageListViewModel.class, rollCageListViewModelProvider)
                        .put(RollCageScanTTNViewModel.class, rollCageScanTTNViewModelProvider)
                        .put(RollCageScanTTNInfoViewModel.class, rollCageScanTTNInfoViewModelProvider)
                        .put(RollCageTabHostViewModel.class, rollCageTabHostViewModelProvider)
                        .put(RollCageProductPieceViewModel.class, rollCageProductPieceViewModelProvider)
                        .put(RollCageProductPackageViewModel.class, rollCageProductPackageViewModelProvider)
                        .put(RollCageTaskActivityViewModel.class, rollCageTaskActivityViewModelProvider)
                        .put(RollCageTaskViewModel.class, rollCageTaskViewModelProvider)
                        .put(RollCagePlacementViewModel.class, rollCagePlacementViewModelProvider)
                        .put(RootRollCageTaskInfoViewModel.class, rootRollCageTaskInfoViewModelProvider)
                        .put(RollCageDiscrepancyViewModel.class, rollCageDiscrepancyViewModelProvider)
                        .put(RollCageEditPieceProductViewModel.class, rollCageEditPieceProductViewModelProvider)
                        .put(RollCageTaraInfoViewModel.class, rollCageTaraInfoViewModelProvider)
                        .put(RollCageDefectsEditViewModel.class, rollCageDefectsEditViewModelProvider)
                        .put(RollCageEditWeightProductViewModel.class, rollCageEditWeightProductViewModelProvider)
                        .put(RollCageProductWeightViewModel.class, rollCageProductWeightViewModelProvider)
                        .put(RollCageAccountingViewModel.class, rollCageAccountingViewModelProvider)
                        .put(RollCageHistoryViewModel.class, rollCageHistoryViewModelProvider)
                        .put(RollCageAccountingInfoViewModel.class, rollCageAccountingInfoViewModelProvider)
                        .put(RollCageEvaluationViewModel.class, rollCageEvaluationViewModelProvider).build();
            }

            /**
             * Builds a new map and a new ViewModelFactory on every call, so two calls never return
             * the same factory object. The providers inside both maps are the same objects,
             * because they are read from the same fields and getters.
             */
            private ViewModelFactory getViewModelFactory() {
                return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
            }
        }
    }
}
