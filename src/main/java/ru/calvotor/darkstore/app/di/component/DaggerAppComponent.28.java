package ru.calvotor.darkstore.app.di.component;

import androidx.lifecycle.ViewModel;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import java.util.Map;
import javax.inject.Provider;
import ru.calvotor.darkstore.app.presentation.viewmodel.AlarmViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.ForcedReactUpdateViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginCodeViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.RNAppInfoViewModel;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.AdminAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.CreateAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.ResponsibleAssignmentViewModel;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel;
import ru.calvotor.darkstore.featureinventory.di.component.InventoryActivityComponent;
import ru.calvotor.darkstore.featureinventory.di.module.InventoryActivityModule;
import ru.calvotor.darkstore.featureinventory.di.module.InventoryActivityModule_ProvideInventoryDataStateFactory;
import ru.calvotor.darkstore.featureinventory.domain.usecase.CancelInventoryTaskUseCase_Factory;
import ru.calvotor.darkstore.featureinventory.domain.usecase.FinishInventoryTaskUseCase_Factory;
import ru.calvotor.darkstore.featureinventory.domain.usecase.GetInventoryProductDataByBarcodeUseCase_Factory;
import ru.calvotor.darkstore.featureinventory.domain.usecase.GetInventoryProductDataByProductIdUseCase_Factory;
import ru.calvotor.darkstore.featureinventory.domain.usecase.GetInventoryProductDataUseCase_Factory;
import ru.calvotor.darkstore.featureinventory.domain.usecase.GetInventoryTaskUseCase_Factory;
import ru.calvotor.darkstore.featureinventory.domain.usecase.PostInventoryStartPlannedTaskUseCase_Factory;
import ru.calvotor.darkstore.featureinventory.domain.usecase.PostOutOfStockProductUseCase_Factory;
import ru.calvotor.darkstore.featureinventory.domain.usecase.PostPieceProductInCustomInventoryTaskUseCase_Factory;
import ru.calvotor.darkstore.featureinventory.domain.usecase.PostSpecificProductInCustomInventoryTaskUseCase_Factory;
import ru.calvotor.darkstore.featureinventory.domain.usecase.PostWeightProductInCustomInventoryTaskUseCase_Factory;
import ru.calvotor.darkstore.featureinventory.domain.usecase.RemoveProductFromCustomInventoryTaskUseCase_Factory;
import ru.calvotor.darkstore.featureinventory.presentation.activity.InventoryActivity;
import ru.calvotor.darkstore.featureinventory.presentation.activity.InventoryActivity_MembersInjector;
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventoryDiscrepancyFragment;
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventoryDiscrepancyFragment_MembersInjector;
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventoryInfoFragment;
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventoryInfoFragment_MembersInjector;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryActivityViewModel;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryActivityViewModel_Factory;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryDiscrepancyViewModel;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryDiscrepancyViewModel_Factory;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryInfoViewModel;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryInfoViewModel_Factory;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryProductPartsViewModel;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryProductPartsViewModel_Factory;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventorySpecificProductViewModel;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventorySpecificProductViewModel_Factory;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryTaskFragmentViewModel;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryTaskFragmentViewModel_Factory;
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
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductByBarcodeUseCase_Factory;
import ru.calvotor.darkstore.featureproducts.presentation.adapter.ProductWeightManualEditFragmentAdapter;
import ru.calvotor.darkstore.featureproducts.presentation.presenter.ProductWeightManualEditFragmentPresenter;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.NotificationSettingsViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneReplacementViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneSettingsViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.RoleViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.TransportListViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.UserShiftViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.WarehouseListViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskListViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskViewModel;

/**
 * Root component of the app graph. The nested components below reach its app-wide providers
 * through DaggerAppComponent.this, so they cannot exist without an instance of this class.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Inner (non-static) class, so each instance is tied to one DaggerAppComponent. Its per-user
     * providers (repositories, user shift and the shared view model providers) are read through
     * UserComponentImpl.this.
     */
    private final class UserComponentImpl implements UserComponent {

        /**
         * Graph for one inventory activity and its fragments. Because it is an inner class of
         * UserComponentImpl, it always works against the same user component that created it, and
         * its data state lives exactly as long as this instance.
         */
        private final class InventoryActivityComponentImpl implements InventoryActivityComponent {

            /**
             * The Provider fields are raw types and stay null until
             * initialize(InventoryActivityModule) runs. Any getter that reads them before that
             * passes null into the map or a factory.
             */
            private Provider cancelInventoryTaskUseCaseProvider;

            private Provider finishInventoryTaskUseCaseProvider;

            private Provider getInventoryProductDataByBarcodeUseCaseProvider;

            private Provider getInventoryProductDataByProductIdUseCaseProvider;

            private Provider getInventoryProductDataUseCaseProvider;

            private Provider getInventoryTaskUseCaseProvider;

            private Provider getProductByBarcodeUseCaseProvider;

            private Provider inventoryActivityViewModelProvider;

            private Provider inventoryDiscrepancyViewModelProvider;

            private Provider inventoryInfoViewModelProvider;

            private Provider inventoryProductPartsViewModelProvider;

            private Provider inventorySpecificProductViewModelProvider;

            private Provider inventoryTaskFragmentViewModelProvider;

            private Provider postInventoryStartPlannedTaskUseCaseProvider;

            private Provider postOutOfStockProductUseCaseProvider;

            private Provider postPieceProductInCustomInventoryTaskUseCaseProvider;

            private Provider postSpecificProductInCustomInventoryTaskUseCaseProvider;

            private Provider postWeightProductInCustomInventoryTaskUseCaseProvider;

            private Provider provideInventoryDataStateProvider;

            private Provider removeProductFromCustomInventoryTaskUseCaseProvider;

            /**
             * The raw Provider fields are put into a Provider<ViewModel> map, hence the unchecked
             * suppression.
             */
            @SuppressWarnings("unchecked")
            private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
                // 36 is a sizing hint: 30 view models shared from UserComponentImpl plus the 6
                // inventory view models bound from this component's own fields. Keep it in step
                // when entries are added or removed. A new map is built on every call. The
                // providers in it are shared, so a fresh map does not reset any state.
                return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(36)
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
                        .put(InventoryActivityViewModel.class, inventoryActivityViewModelProvider)
                        .put(InventoryDiscrepancyViewModel.class, inventoryDiscrepancyViewModelProvider)
                        .put(InventoryInfoViewModel.class, inventoryInfoViewModelProvider)
                        .put(InventoryProductPartsViewModel.class, inventoryProductPartsViewModelProvider)
                        .put(InventorySpecificProductViewModel.class, inventorySpecificProductViewModelProvider)
                        .put(InventoryTaskFragmentViewModel.class, inventoryTaskFragmentViewModelProvider)
                        .build();
            }

            /**
             * Each call builds a new presenter with its own new adapter. Analytics comes from the
             * app-level provider and is resolved once, at construction.
             */
            private ProductWeightManualEditFragmentPresenter getProductWeightManualEditFragmentPresenter() {
                return new ProductWeightManualEditFragmentPresenter(new ProductWeightManualEditFragmentAdapter(),
                        (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
            }

            /**
             * A new factory is returned on every call. The activity and each fragment therefore
             * get separate factory objects over the same providers.
             */
            private ViewModelFactory getViewModelFactory() {
                return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
            }

            /**
             * Order matters here. Each create(...) captures the current value of the fields it is
             * given. A provider that is used as an argument must already be assigned, or the
             * factory holds null and fails only when the view model is requested.
             */
            @SuppressWarnings("unchecked")
            private void initialize(InventoryActivityModule module) {
                // DoubleCheck caches the first value, so every view model created by this
                // component receives the same inventory data state object. Without it, the
                // activity view model and the fragment view models would each hold a separate
                // state.
                this.provideInventoryDataStateProvider = DoubleCheck.provider(InventoryActivityModule_ProvideInventoryDataStateFactory.create(module));
                // The use case providers are not cached: every get() builds a new use case from
                // the inventory repository, the error interceptor and analytics.
                this.getInventoryTaskUseCaseProvider = GetInventoryTaskUseCase_Factory.create(UserComponentImpl.getProvideInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                this.postInventoryStartPlannedTaskUseCaseProvider = PostInventoryStartPlannedTaskUseCase_Factory.create(UserComponentImpl.getProvideInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                this.finishInventoryTaskUseCaseProvider = FinishInventoryTaskUseCase_Factory.create(UserComponentImpl.getProvideInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                this.cancelInventoryTaskUseCaseProvider = CancelInventoryTaskUseCase_Factory.create(UserComponentImpl.getProvideInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                // Needs all four task use case providers above, plus the shared data state.
                this.inventoryActivityViewModelProvider = InventoryActivityViewModel_Factory.create(provideInventoryDataStateProvider, getInventoryTaskUseCaseProvider, postInventoryStartPlannedTaskUseCaseProvider, finishInventoryTaskUseCaseProvider, cancelInventoryTaskUseCaseProvider);
                // Must be assigned before the by-product-id use case and the by-barcode use case
                // below, which both take it as an argument.
                this.getInventoryProductDataUseCaseProvider = GetInventoryProductDataUseCase_Factory.create(UserComponentImpl.getProvideInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                this.getInventoryProductDataByProductIdUseCaseProvider = GetInventoryProductDataByProductIdUseCase_Factory.create(UserComponentImpl.getProvideProductRepositoryProvider(UserComponentImpl.this), getInventoryProductDataUseCaseProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                // The discrepancy view model receives the settings API contract from the app-level
                // graph, not from this component.
                this.inventoryDiscrepancyViewModelProvider = InventoryDiscrepancyViewModel_Factory.create(provideInventoryDataStateProvider, getInventoryProductDataByProductIdUseCaseProvider, DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this));
                this.inventoryInfoViewModelProvider = InventoryInfoViewModel_Factory.create(provideInventoryDataStateProvider, cancelInventoryTaskUseCaseProvider);
                // Product lookup by barcode uses the product repository rather than the inventory
                // repository. It must be set before the by-barcode inventory use case, which wraps
                // it.
                this.getProductByBarcodeUseCaseProvider = GetProductByBarcodeUseCase_Factory.create(UserComponentImpl.getProvideProductRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                this.getInventoryProductDataByBarcodeUseCaseProvider = GetInventoryProductDataByBarcodeUseCase_Factory.create(getProductByBarcodeUseCaseProvider, getInventoryProductDataUseCaseProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                // Must be assigned before both the product-parts view model and the
                // specific-product view model, which share this provider.
                this.removeProductFromCustomInventoryTaskUseCaseProvider = RemoveProductFromCustomInventoryTaskUseCase_Factory.create(UserComponentImpl.getProvideInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                this.postPieceProductInCustomInventoryTaskUseCaseProvider = PostPieceProductInCustomInventoryTaskUseCase_Factory.create(UserComponentImpl.getProvideInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                this.postWeightProductInCustomInventoryTaskUseCaseProvider = PostWeightProductInCustomInventoryTaskUseCase_Factory.create(UserComponentImpl.getProvideInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                // Analytics is passed before the error interceptor here, the reverse of the
                // neighbouring factories. Keep this order, because it follows this factory's own
                // create(...) parameter order.
                this.postOutOfStockProductUseCaseProvider = PostOutOfStockProductUseCase_Factory.create(UserComponentImpl.getProvideInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
                // Besides the shared state and the five use cases, this view model takes account
                // storage, analytics and the user from the app-level graph.
                this.inventoryProductPartsViewModelProvider = InventoryProductPartsViewModel_Factory.create(provideInventoryDataStateProvider, getInventoryProductDataByBarcodeUseCaseProvider, removeProductFromCustomInventoryTaskUseCaseProvider, postPieceProductInCustomInventoryTaskUseCaseProvider, postWeightProductInCustomInventoryTaskUseCaseProvider, postOutOfStockProductUseCaseProvider, DaggerAppComponent.getAccountStorageProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
                this.postSpecificProductInCustomInventoryTaskUseCaseProvider = PostSpecificProductInCustomInventoryTaskUseCase_Factory.create(UserComponentImpl.getProvideInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                this.inventorySpecificProductViewModelProvider = InventorySpecificProductViewModel_Factory.create(provideInventoryDataStateProvider, DaggerAppComponent.getAccountStorageProvider(DaggerAppComponent.this), removeProductFromCustomInventoryTaskUseCaseProvider, postSpecificProductInCustomInventoryTaskUseCaseProvider);
                // Reuses the by-barcode and by-product-id providers assigned above, so those two
                // lines must stay earlier.
                this.inventoryTaskFragmentViewModelProvider = InventoryTaskFragmentViewModel_Factory.create(provideInventoryDataStateProvider, getInventoryProductDataByBarcodeUseCaseProvider, getInventoryProductDataByProductIdUseCaseProvider, DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this));
            }

            /**
             * The mediator and settings data source are resolved through get() here, so the
             * activity holds instances. The user shift is handed over as a provider. The view
             * model factory is set last; its map contains the inventory view model providers,
             * which are only non-null after initialize has run.
             */
            private InventoryActivity injectInventoryActivity(InventoryActivity activity) {
                InventoryActivity_MembersInjector.injectAppMediator(activity,
                        (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
                InventoryActivity_MembersInjector.injectAccount(activity,
                        DaggerAppComponent.getAccount(DaggerAppComponent.this));
                InventoryActivity_MembersInjector.injectUserShift(activity, UserComponentImpl.getUserShiftProvider(UserComponentImpl.this));
                InventoryActivity_MembersInjector.injectSettingsDataSource(activity,
                        (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
                InventoryActivity_MembersInjector.injectViewModelFactory(activity, getViewModelFactory());
                return activity;
            }

            /**
             * The fragment gets its own factory, but its view models come from the same providers
             * as the activity's, so they see the same cached inventory data state.
             */
            private InventoryDiscrepancyFragment injectInventoryDiscrepancyFragment(InventoryDiscrepancyFragment fragment) {
                InventoryDiscrepancyFragment_MembersInjector.injectViewModelFactory(fragment, getViewModelFactory());
                InventoryDiscrepancyFragment_MembersInjector.injectFragmentAdapter(fragment,
                        getInventoryDiscrepancyAdapter());
                return fragment;
            }

            /**
             * Same sharing as the discrepancy fragment: the info view model uses the cached data
             * state and the cancel-task use case provider from initialize.
             */
            private InventoryInfoFragment injectInventoryInfoFragment(InventoryInfoFragment fragment) {
                InventoryInfoFragment_MembersInjector.injectViewModelFactory(fragment, getViewModelFactory());
                InventoryInfoFragment_MembersInjector.injectFragmentAdapter(fragment, getInventoryInfoAdapter());
                return fragment;
            }
        }
    }
}
