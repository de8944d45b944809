package ru.calvotor.darkstore.app.di.component;

import androidx.lifecycle.ViewModel;
import dagger.internal.MapBuilder;
import java.util.Map;
import javax.inject.Provider;
import ru.calvotor.darkstore.app.presentation.viewmodel.AlarmViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.ForcedReactUpdateViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginCodeViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.RNAppInfoViewModel;
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.AdminAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.CreateAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.ResponsibleAssignmentViewModel;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment;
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
import ru.calvotor.darkstore.featureparcelplacement.di.ParcelPlacementActivityComponent;
import ru.calvotor.darkstore.featureparcelplacement.di.module.ParcelPlacementActivityModule;
import ru.calvotor.darkstore.featureparcelplacement.presentation.activity.ParcelPlacementActivity;
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.ParcelPlacementEditAdapter;
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.ParcelPlacementTaskAdapter;
import ru.calvotor.darkstore.featureparcelplacement.presentation.fragment.ParcelPlacementBindFragment;
import ru.calvotor.darkstore.featureparcelplacement.presentation.fragment.ParcelPlacementCreateFragment;
import ru.calvotor.darkstore.featureparcelplacement.presentation.fragment.ParcelPlacementCreateFragment_MembersInjector;
import ru.calvotor.darkstore.featureparcelplacement.presentation.fragment.ParcelPlacementEditFragment;
import ru.calvotor.darkstore.featureparcelplacement.presentation.fragment.ParcelPlacementEditFragment_MembersInjector;
import ru.calvotor.darkstore.featureparcelplacement.presentation.fragment.ParcelPlacementInfoFragment;
import ru.calvotor.darkstore.featureparcelplacement.presentation.fragment.ParcelPlacementInfoFragment_MembersInjector;
import ru.calvotor.darkstore.featureparcelplacement.presentation.fragment.ParcelPlacementTabHostFragment;
import ru.calvotor.darkstore.featureparcelplacement.presentation.fragment.ParcelPlacementTabHostFragment_MembersInjector;
import ru.calvotor.darkstore.featureparcelplacement.presentation.fragment.ParcelPlacementTaskFragment;
import ru.calvotor.darkstore.featureparcelplacement.presentation.fragment.ParcelPlacementTaskFragment_MembersInjector;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.NotificationSettingsViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneReplacementViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneSettingsViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.RoleViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.TransportListViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.UserShiftViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.WarehouseListViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageActivityListComponent;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageTaskInfoAdapter;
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

public final class DaggerAppComponent implements AppComponent {

    /**
     * User-level component nested inside the app graph. It is a non-static inner class, so it can
     * reach the app-level accessors through DaggerAppComponent.this and has no existence apart
     * from one DaggerAppComponent instance.
     */
    private final class UserComponentImpl implements UserComponent {

        /**
         * Activity-level component for the parcel placement screens, created inside a
         * UserComponentImpl. Its fragments can therefore draw on both user-scope and app-scope
         * bindings.
         */
        private final class ParcelPlacementActivityComponentImpl implements ParcelPlacementActivityComponent {

            /**
             * The module is handed straight to initialize. Everything this component sets up from
             * it has to be in place before the first inject call.
             */
            private ParcelPlacementActivityComponentImpl(ParcelPlacementActivityModule parcelPlacementActivityModuleParam) {
                initialize(parcelPlacementActivityModuleParam);
            }

            @Override
            public void inject(ParcelPlacementActivity parcelPlacementActivity) {
                injectParcelPlacementActivity(parcelPlacementActivity);
            }

            /**
             * Each call builds a new ViewModelFactory and a new ParcelPlacementEditAdapter, so two
             * edit fragments never share an adapter. The same instance is returned so callers can
             * chain on it.
             */
            private ParcelPlacementEditFragment injectParcelPlacementEditFragment(ParcelPlacementEditFragment instance) {
                ParcelPlacementEditFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                // The edit and create fragments both receive a ParcelPlacementEditAdapter, but
                // each injection creates its own.
                ParcelPlacementEditFragment_MembersInjector.injectFragmentAdapter(instance, new ParcelPlacementEditAdapter());
                return instance;
            }

            private ParcelPlacementTaskFragment injectParcelPlacementTaskFragment(ParcelPlacementTaskFragment instance) {
                ParcelPlacementTaskFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                ParcelPlacementTaskFragment_MembersInjector.injectFragmentAdapter(instance, new ParcelPlacementTaskAdapter());
                return instance;
            }

            private ParcelPlacementTabHostFragment injectParcelPlacementTabHostFragment(ParcelPlacementTabHostFragment instance) {
                // The mediator comes from the app-level provider reached through the outer
                // instance. The raw Provider returns Object, so the result is cast to AppMediator.
                // get() is called on every injection.
                ParcelPlacementTabHostFragment_MembersInjector.injectAppMediator(instance, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
                ParcelPlacementTabHostFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }

            private ParcelPlacementInfoFragment injectParcelPlacementInfoFragment(ParcelPlacementInfoFragment instance) {
                ParcelPlacementInfoFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                // The info fragment takes its adapter from a helper method, unlike the edit, task
                // and create fragments, which construct theirs inline.
                ParcelPlacementInfoFragment_MembersInjector.injectFragmentAdapter(instance, getParcelPlacementInfoAdapter());
                return instance;
            }

            private ParcelPlacementCreateFragment injectParcelPlacementCreateFragment(ParcelPlacementCreateFragment instance) {
                ParcelPlacementCreateFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                ParcelPlacementCreateFragment_MembersInjector.injectFragmentAdapter(instance, new ParcelPlacementEditAdapter());
                return instance;
            }

            /**
             * LoadingFailedFragment is not a parcel placement class, but it is injected by this
             * component. When it is hosted here, it receives this component's bindings.
             */
            @Override
            public void inject(LoadingFailedFragment loadingFailedFragment) {
                injectLoadingFailedFragment(loadingFailedFragment);
            }

            @Override
            public void inject(ParcelPlacementBindFragment parcelPlacementBindFragment) {
                injectParcelPlacementBindFragment(parcelPlacementBindFragment);
            }

            @Override
            public void inject(ParcelPlacementTaskFragment parcelPlacementTaskFragment) {
                injectParcelPlacementTaskFragment(parcelPlacementTaskFragment);
            }

            @Override
            public void inject(ParcelPlacementTabHostFragment parcelPlacementTabHostFragment) {
                injectParcelPlacementTabHostFragment(parcelPlacementTabHostFragment);
            }

            @Override
            public void inject(ParcelPlacementInfoFragment parcelPlacementInfoFragment) {
                injectParcelPlacementInfoFragment(parcelPlacementInfoFragment);
            }

            @Override
            public void inject(ParcelPlacementEditFragment parcelPlacementEditFragment) {
                injectParcelPlacementEditFragment(parcelPlacementEditFragment);
            }

            @Override
            public void inject(ParcelPlacementCreateFragment parcelPlacementCreateFragment) {
                injectParcelPlacementCreateFragment(parcelPlacementCreateFragment);
            }
        }

        /**
         * Activity-level component for the supply roll cage screens, also nested in
         * UserComponentImpl. Its raw Provider fields hold the roll cage use cases and view models.
         * Each field must be assigned before getViewModelFactory is first called, because the map
         * below reads the field's current value at the moment the map is built.
         */
        private final class RollCageActivityListComponentImpl implements RollCageActivityListComponent {

            private Provider acceptRollCageProductUseCaseProvider;
            private Provider rollCageTaskViewModelProvider;
            private Provider rootRollCageTaskInfoViewModelProvider;
            private Provider editRollCageProductUseCaseProvider;
            private Provider rollCageDefectsEditViewModelProvider;
            private Provider rollCageEditPieceProductViewModelProvider;
            private Provider rollCageEditWeightProductViewModelProvider;
            private Provider editDocumentNumberUseCaseProvider;
            private Provider commitDiscrepancyUseCaseProvider;
            private Provider rollCageDiscrepancyViewModelProvider;
            private Provider findProductByBarcodeUseCaseProvider;
            private Provider fetchRollCageTaskUseCaseProvider;
            private Provider getRollCageTaskUseCaseProvider;
            private Provider provideRollCageDataStateProvider;
            private Provider rollCageScanTTNViewModelProvider;
            private Provider getPackageByBarcodeUseCaseProvider;
            private Provider rollCageScanTTNInfoViewModelProvider;
            private Provider rollCageTaskActivityViewModelProvider;
            private Provider editRollCageContainerInfoUseCaseProvider;
            private Provider rollCageTaraInfoViewModelProvider;
            private Provider dismissRollCageTaskUseCaseProvider;
            private Provider finishRollCageTaskUseCaseProvider;
            private Provider rollCageEvaluationViewModelProvider;
            private Provider rollCagePlacementViewModelProvider;
            private Provider calculateAcceptedAndReturnedUseCaseProvider;
            private Provider getEvaluationReasonsUseCaseProvider;
            private Provider upsertEvaluationUseCaseProvider;
            private Provider startRollCageTaskUseCaseProvider;
            private Provider rollCageListViewModelProvider;
            private Provider getHistoryRollCageTaskListUseCaseProvider;
            private Provider getRollCageTaskListUseCaseProvider;
            private Provider createSupplyRollCageProductUseCaseProvider;
            private Provider unacceptRollCageProductUseCaseProvider;
            private Provider rollCageProductWeightViewModelProvider;
            private Provider rollCageProductPackageViewModelProvider;
            private Provider rollCageProductPieceViewModelProvider;
            private Provider rollCageAccountingViewModelProvider;
            private Provider rollCageHistoryViewModelProvider;
            private Provider rollCageAccountingInfoViewModelProvider;
            private Provider getSupplyRollCageProductByIdUseCaseProvider;
            private Provider getProductByBarcodeUseCaseProvider;
            private Provider rollCageTabHostViewModelProvider;

            // User-scope view model providers followed by the roll cage screen ones.
            private Map<Class<? extends ViewModel>, Provider> getMapOfClassOfAndProviderOfViewModel() {
                // Capacity 50 equals the entries added here: 30 user-scope view models plus 20
                // roll cage ones. Adding or removing a view model should keep that number in step.
                // User-scope providers are fetched through UserComponentImpl's static accessors,
                // while the roll cage ones are read directly from this component's fields. Only
                // providers go into the map, so no view model is constructed while it is built;
                // construction waits until the factory asks for a class. Each class key appears
                // once, so every view model class resolves to exactly one provider. The whole map
                // is rebuilt on every call.
                return (Map<Class<? extends ViewModel>, Provider>) MapBuilder.<Class<? extends ViewModel>, Provider>newMapBuilder(50).put(PickingTaskViewModel.class, UserComponentImpl.getPickingTaskViewModelProvider(UserComponentImpl.this)).put(DeliveryTaskViewModel.class, UserComponentImpl.getDeliveryTaskViewModelProvider(UserComponentImpl.this)).put(UnpackTaskViewModel.class, UserComponentImpl.getUnpackTaskViewModelProvider(UserComponentImpl.this)).put(AdminTaskViewModel.class, UserComponentImpl.getAdminTaskViewModelProvider(UserComponentImpl.this)).put(UserShiftViewModel.class, UserComponentImpl.getUserShiftViewModelProvider(UserComponentImpl.this)).put(TransportListViewModel.class, UserComponentImpl.getTransportListViewModelProvider(UserComponentImpl.this)).put(RoleViewModel.class, UserComponentImpl.getRoleViewModelProvider(UserComponentImpl.this)).put(PhoneReplacementViewModel.class, UserComponentImpl.getPhoneReplacementViewModelProvider(UserComponentImpl.this)).put(PhoneSettingsViewModel.class, UserComponentImpl.getPhoneSettingsViewModelProvider(UserComponentImpl.this)).put(NotificationSettingsViewModel.class, UserComponentImpl.getNotificationSettingsViewModelProvider(UserComponentImpl.this)).put(WarehouseListViewModel.class, UserComponentImpl.getWarehouseListViewModelProvider(UserComponentImpl.this)).put(HubPickingViewModel.class, UserComponentImpl.getHubPickingViewModelProvider(UserComponentImpl.this)).put(PackagePickingTaskViewModel.class, UserComponentImpl.getPackagePickingTaskViewModelProvider(UserComponentImpl.this)).put(PackageUnpackTaskViewModel.class, UserComponentImpl.getPackageUnpackTaskViewModelProvider(UserComponentImpl.this)).put(ShippingTaskViewModel.class, UserComponentImpl.getShippingTaskViewModelProvider(UserComponentImpl.this)).put(WriteOffTaskListViewModel.class, UserComponentImpl.getWriteOffTaskListViewModelProvider(UserComponentImpl.this)).put(WriteOffTaskViewModel.class, UserComponentImpl.getWriteOffTaskViewModelProvider(UserComponentImpl.this)).put(WriteOffProductViewModel.class, UserComponentImpl.getWriteOffProductViewModelProvider(UserComponentImpl.this)).put(CreateAssignmentViewModel.class, UserComponentImpl.getCreateAssignmentViewModelProvider(UserComponentImpl.this)).put(AdminAssignmentViewModel.class, UserComponentImpl.getAdminAssignmentViewModelProvider(UserComponentImpl.this)).put(ResponsibleAssignmentViewModel.class, UserComponentImpl.getResponsibleAssignmentViewModelProvider(UserComponentImpl.this)).put(ProductSearchViewModel.class, UserComponentImpl.getProductSearchViewModelProvider(UserComponentImpl.this)).put(FreeCouriersViewModel.class, UserComponentImpl.getFreeCouriersViewModelProvider(UserComponentImpl.this)).put(AcceptanceTaskViewModel.class, UserComponentImpl.getAcceptanceTaskViewModelProvider(UserComponentImpl.this)).put(AlarmViewModel.class, UserComponentImpl.getAlarmViewModelProvider(UserComponentImpl.this)).put(RNAppInfoViewModel.class, UserComponentImpl.getRNAppInfoViewModelProvider(UserComponentImpl.this)).put(LoginCodeViewModel.class, UserComponentImpl.getLoginCodeViewModelProvider(UserComponentImpl.this)).put(LoginViewModel.class, UserComponentImpl.getLoginViewModelProvider(UserComponentImpl.this)).put(PickingPackingViewModel.class, UserComponentImpl.getPickingPackingViewModelProvider(UserComponentImpl.this)).put(ForcedReactUpdateViewModel.class, UserComponentImpl.getForcedReactUpdateViewModelProvider(UserComponentImpl.this)).put(RollCageListViewModel.class, rollCageListViewModelProvider).put(RollCageScanTTNViewModel.class, rollCageScanTTNViewModelProvider).put(RollCageScanTTNInfoViewModel.class, rollCageScanTTNInfoViewModelProvider).put(RollCageTabHostViewModel.class, rollCageTabHostViewModelProvider).put(RollCageProductPieceViewModel.class, rollCageProductPieceViewModelProvider).put(RollCageProductPackageViewModel.class, rollCageProductPackageViewModelProvider).put(RollCageTaskActivityViewModel.class, rollCageTaskActivityViewModelProvider).put(RollCageTaskViewModel.class, rollCageTaskViewModelProvider).put(RollCagePlacementViewModel.class, rollCagePlacementViewModelProvider).put(RootRollCageTaskInfoViewModel.class, rootRollCageTaskInfoViewModelProvider).put(RollCageDiscrepancyViewModel.class, rollCageDiscrepancyViewModelProvider).put(RollCageEditPieceProductViewModel.class, rollCageEditPieceProductViewModelProvider).put(RollCageTaraInfoViewModel.class, rollCageTaraInfoViewModelProvider).put(RollCageDefectsEditViewModel.class, rollCageDefectsEditViewModelProvider).put(RollCageEditWeightProductViewModel.class, rollCageEditWeightProductViewModelProvider).put(RollCageProductWeightViewModel.class, rollCageProductWeightViewModelProvider).put(RollCageAccountingViewModel.class, rollCageAccountingViewModelProvider).put(RollCageHistoryViewModel.class, rollCageHistoryViewModelProvider).put(RollCageAccountingInfoViewModel.class, rollCageAccountingInfoViewModelProvider).put(RollCageEvaluationViewModel.class, rollCageEvaluationViewModelProvider).build();
            }

            /**
             * Returns a new adapter on every call. The formatter argument is passed exactly as the
             * outer accessor returns it, without get(). The image loader, by contrast, is resolved
             * with get() right away and cast, because the user-scope provider is raw.
             */
            private RollCageTaskInfoAdapter getRollCageTaskInfoAdapter() {
                return new RollCageTaskInfoAdapter(DaggerAppComponent.getMonthNamedFormatterProvider(DaggerAppComponent.this), (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
            }

            /**
             * Every call creates a new factory over a freshly built map. Fragments injected
             * separately therefore hold distinct factories, but those factories share the same
             * underlying provider objects.
             */
            private ViewModelFactory getViewModelFactory() {
                return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
            }
        }
    }
}
