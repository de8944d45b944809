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
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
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
import ru.calvotor.darkstore.featureshipment.di.component.ShipmentTaskActivityComponent;
import ru.calvotor.darkstore.featureshipment.di.module.ShipmentTaskActivityModule;
import ru.calvotor.darkstore.featureshipment.di.module.ShipmentTaskActivityModule_ProvideShipmentDataStateFactory;
import ru.calvotor.darkstore.featureshipment.domain.datastate.ShipmentListDataState_Factory;
import ru.calvotor.darkstore.featureshipment.domain.usecase.CancelShipmentUseCase_Factory;
import ru.calvotor.darkstore.featureshipment.domain.usecase.CheckExcessWeightsUseCase_Factory;
import ru.calvotor.darkstore.featureshipment.domain.usecase.CreateShipmentTaskUseCase_Factory;
import ru.calvotor.darkstore.featureshipment.domain.usecase.DeleteProductFromShipmentUseCase_Factory;
import ru.calvotor.darkstore.featureshipment.domain.usecase.DeleteShipmentUseCase_Factory;
import ru.calvotor.darkstore.featureshipment.domain.usecase.GetActiveShipmentsUseCase_Factory;
import ru.calvotor.darkstore.featureshipment.domain.usecase.GetShipmentProductByBarcodeUseCase_Factory;
import ru.calvotor.darkstore.featureshipment.domain.usecase.GetShipmentProductByIdUseCase_Factory;
import ru.calvotor.darkstore.featureshipment.domain.usecase.GetShipmentProductDataUseCase_Factory;
import ru.calvotor.darkstore.featureshipment.domain.usecase.GetShipmentTaskUseCase_Factory;
import ru.calvotor.darkstore.featureshipment.domain.usecase.PostShipmentPieceProductUseCase_Factory;
import ru.calvotor.darkstore.featureshipment.domain.usecase.PostShipmentWeightProductUseCase_Factory;
import ru.calvotor.darkstore.featureshipment.domain.usecase.PrepareForShipmentUseCase_Factory;
import ru.calvotor.darkstore.featureshipment.domain.usecase.ShipTaskProductsUseCase_Factory;
import ru.calvotor.darkstore.featureshipment.domain.usecase.UpdateShipmentRecipientUseCase_Factory;
import ru.calvotor.darkstore.featureshipment.presentation.adapter.ShipmentInfoAdapter;
import ru.calvotor.darkstore.featureshipment.presentation.adapter.ShipmentTaskAdapter;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentInfoListViewModel;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentInfoListViewModel_Factory;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentInfoViewModel;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentInfoViewModel_Factory;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentListActivityViewModel;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentListActivityViewModel_Factory;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentListFragmentViewModel;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentListFragmentViewModel_Factory;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentProductViewModel;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentProductViewModel_Factory;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentStoreSelectViewModel;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentStoreSelectViewModel_Factory;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentTaskActivityViewModel;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentTaskActivityViewModel_Factory;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentTaskViewModel;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentTaskViewModel_Factory;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskListViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskViewModel;

public final class DaggerAppComponent implements AppComponent {

  /**
   * Inner classes reach its providers through the static accessors, passing UserComponentImpl.this
   * explicitly.
   */
  private final class UserComponentImpl implements UserComponent {

    /**
     * Per-activity scope for the shipment task flow. It holds the shipment providers, reaches
     * user-level and app-level bindings through the enclosing instances, and exposes all of them
     * to screens through one view model map.
     */
    private final class ShipmentTaskActivityComponentImpl implements ShipmentTaskActivityComponent {
      /**
       * Raw Provider fields, written only by initialize and read afterwards by the map and the
       * factories.
       */
      private Provider getActiveShipmentsUseCaseProvider;

      private Provider shipmentListFragmentViewModelProvider;

      private Provider cancelShipmentUseCaseProvider;

      private Provider shipmentListActivityViewModelProvider;

      /**
       * The only provider in this component wrapped in DoubleCheck. See initialize.
       */
      private Provider provideShipmentDataStateProvider;

      private Provider shipmentStoreSelectViewModelProvider;

      private Provider shipmentTaskActivityViewModelProvider;

      private Provider shipmentProductViewModelProvider;

      private Provider shipmentTaskViewModelProvider;

      private Provider shipmentInfoViewModelProvider;

      private Provider shipmentInfoListViewModelProvider;

      private Provider getShipmentTaskUseCaseProvider;

      private Provider createShipmentTaskUseCaseProvider;

      private Provider updateShipmentRecipientUseCaseProvider;

      private Provider deleteShipmentUseCaseProvider;

      private Provider prepareForShipmentUseCaseProvider;

      private Provider getShipmentProductDataUseCaseProvider;

      private Provider getShipmentProductByIdUseCaseProvider;

      private Provider getProductByBarcodeUseCaseProvider;

      private Provider getShipmentProductByBarcodeUseCaseProvider;

      private Provider shipTaskProductsUseCaseProvider;

      private Provider checkExcessWeightsUseCaseProvider;

      private Provider deleteProductFromShipmentUseCaseProvider;

      private Provider postShipmentPieceProductUseCaseProvider;

      private Provider postShipmentWeightProductUseCaseProvider;

      // Maps each view model class to the provider that creates it.
      private Map<Class<? extends ViewModel>, Provider>
          getMapOfClassOfAndProviderOfViewModel() {
        // 38 is the expected entry count: 30 view models whose providers come from the enclosing
        // user component, plus the 8 shipment view models built here. Keep it in step when adding
        // or removing entries. The raw (Map) cast is needed because the providers are untyped.
        return (Map<Class<? extends ViewModel>, Provider>) (Map) MapBuilder.newMapBuilder(38)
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
            .put(ShipmentListFragmentViewModel.class, shipmentListFragmentViewModelProvider)
            .put(ShipmentListActivityViewModel.class, shipmentListActivityViewModelProvider)
            .put(ShipmentStoreSelectViewModel.class, shipmentStoreSelectViewModelProvider)
            .put(ShipmentTaskActivityViewModel.class, shipmentTaskActivityViewModelProvider)
            .put(ShipmentTaskViewModel.class, shipmentTaskViewModelProvider)
            .put(ShipmentInfoViewModel.class, shipmentInfoViewModelProvider)
            .put(ShipmentInfoListViewModel.class, shipmentInfoListViewModelProvider)
            .put(ShipmentProductViewModel.class, shipmentProductViewModelProvider)
            .build();
      }

      /**
       * The image loader is resolved when the adapter is created. Each call builds a new adapter.
       */
      private ShipmentTaskAdapter getShipmentTaskAdapter() {
        return new ShipmentTaskAdapter((ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
      }

      /**
       * The image loader is resolved now, but the month-named and time formatters are passed as
       * providers. The adapter obtains those itself later, not at construction.
       */
      private ShipmentInfoAdapter getShipmentInfoAdapter() {
        return new ShipmentInfoAdapter(
            (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(),
            DaggerAppComponent.getMonthNamedFormatterProvider(DaggerAppComponent.this),
            DaggerAppComponent.getDefaultTimeFormatterProvider(DaggerAppComponent.this));
      }

      /**
       * Each call creates a new presenter with its own new adapter. Analytics is resolved at
       * construction.
       */
      private ProductWeightManualEditFragmentPresenter getProductWeightManualEditFragmentPresenter() {
        return new ProductWeightManualEditFragmentPresenter(
            new ProductWeightManualEditFragmentAdapter(),
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
      }

      /**
       * Each call makes a new ViewModelFactory over a freshly built map. The providers inside are
       * the same objects, so shared state such as the cached shipment data state is still shared.
       */
      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Each factory keeps the provider field's value from the moment of its create call. A
       * provider must therefore be assigned before any later line that passes it on. Moving a line
       * upward would hand a null to the factory, and the failure would only surface when that view
       * model is first built.
       */
      private void initialize(
          final ShipmentTaskActivityModule shipmentTaskActivityModuleParam) {
        // Each shipment use case takes the same three inputs from the outer components: the
        // shipment or product repository, the error interceptor and analytics. None is scoped
        // here.
        this.getActiveShipmentsUseCaseProvider = GetActiveShipmentsUseCase_Factory.create(UserComponentImpl.provideShipmentRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // ShipmentListDataState_Factory is not wrapped in DoubleCheck, unlike the shipment data
        // state. The list, activity and info-list view models each get their own list state rather
        // than a shared one.
        this.shipmentListFragmentViewModelProvider = ShipmentListFragmentViewModel_Factory.create(DaggerAppComponent.getUserProvider(DaggerAppComponent.this), ShipmentListDataState_Factory.create(), getActiveShipmentsUseCaseProvider);
        this.cancelShipmentUseCaseProvider = CancelShipmentUseCase_Factory.create(UserComponentImpl.provideShipmentRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // The list activity view model takes cancellation only. It does not see the
        // active-shipments use case used by the list fragment.
        this.shipmentListActivityViewModelProvider = ShipmentListActivityViewModel_Factory.create(ShipmentListDataState_Factory.create(), cancelShipmentUseCaseProvider);
        // DoubleCheck caches the first instance, so every view model in this component shares one
        // shipment data state: store select, task activity, task, info and product. Without the
        // wrapper each view model would get its own state, and a change made on one screen would
        // not reach the others. The cache lives as long as this component.
        this.provideShipmentDataStateProvider = DoubleCheck.provider(ShipmentTaskActivityModule_ProvideShipmentDataStateFactory.create(shipmentTaskActivityModuleParam));
        // The warehouse list and user shift come from the enclosing user component. Only the data
        // state belongs to this component.
        this.shipmentStoreSelectViewModelProvider = ShipmentStoreSelectViewModel_Factory.create(UserComponentImpl.provideUserShiftProvider(UserComponentImpl.this), provideShipmentDataStateProvider, UserComponentImpl.warehouseListUseCaseProvider(UserComponentImpl.this));
        // The task activity view model and the info-list view model both use this provider. It is
        // unscoped, so each gets its own use case instance.
        this.getShipmentTaskUseCaseProvider = GetShipmentTaskUseCase_Factory.create(UserComponentImpl.provideShipmentRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.createShipmentTaskUseCaseProvider = CreateShipmentTaskUseCase_Factory.create(UserComponentImpl.provideShipmentRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.updateShipmentRecipientUseCaseProvider = UpdateShipmentRecipientUseCase_Factory.create(UserComponentImpl.provideShipmentRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.deleteShipmentUseCaseProvider = DeleteShipmentUseCase_Factory.create(UserComponentImpl.provideShipmentRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.prepareForShipmentUseCaseProvider = PrepareForShipmentUseCase_Factory.create(UserComponentImpl.provideShipmentRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Takes the shared data state plus five shipment use cases and the settings API contract
        // from the app component.
        this.shipmentTaskActivityViewModelProvider = ShipmentTaskActivityViewModel_Factory.create(provideShipmentDataStateProvider, getShipmentTaskUseCaseProvider, createShipmentTaskUseCaseProvider, updateShipmentRecipientUseCaseProvider, deleteShipmentUseCaseProvider, (PrepareForShipmentUseCase_Factory) prepareForShipmentUseCaseProvider, DaggerAppComponent.settingsApiContractProvider(DaggerAppComponent.this));
        this.getShipmentProductDataUseCaseProvider = GetShipmentProductDataUseCase_Factory.create(UserComponentImpl.provideShipmentRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Built on getShipmentProductDataUseCaseProvider, so the product-data line above must stay
        // before this one.
        this.getShipmentProductByIdUseCaseProvider = GetShipmentProductByIdUseCase_Factory.create(getShipmentProductDataUseCaseProvider, UserComponentImpl.provideProductRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.getProductByBarcodeUseCaseProvider = GetProductByBarcodeUseCase_Factory.create(UserComponentImpl.provideProductRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Combines the plain barcode lookup with shipment product data, so both providers above
        // must already be assigned. The result feeds both the task view model and the product view
        // model.
        this.getShipmentProductByBarcodeUseCaseProvider = GetShipmentProductByBarcodeUseCase_Factory.create(getProductByBarcodeUseCaseProvider, getShipmentProductDataUseCaseProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Uses the shared data state, so products looked up here land in the same state the
        // activity and product screens read.
        this.shipmentTaskViewModelProvider = ShipmentTaskViewModel_Factory.create(provideShipmentDataStateProvider, getShipmentProductByIdUseCaseProvider, (GetShipmentProductByBarcodeUseCase_Factory) getShipmentProductByBarcodeUseCaseProvider);
        this.shipmentInfoViewModelProvider = ShipmentInfoViewModel_Factory.create(provideShipmentDataStateProvider);
        this.shipTaskProductsUseCaseProvider = ShipTaskProductsUseCase_Factory.create(UserComponentImpl.provideShipmentRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Has its own list state, separate from the list fragment's.
        this.shipmentInfoListViewModelProvider = ShipmentInfoListViewModel_Factory.create(ShipmentListDataState_Factory.create(), getShipmentTaskUseCaseProvider, shipTaskProductsUseCaseProvider);
        this.checkExcessWeightsUseCaseProvider = CheckExcessWeightsUseCase_Factory.create(UserComponentImpl.provideShipmentRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.deleteProductFromShipmentUseCaseProvider = DeleteProductFromShipmentUseCase_Factory.create(UserComponentImpl.provideShipmentRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.postShipmentPieceProductUseCaseProvider = PostShipmentPieceProductUseCase_Factory.create(UserComponentImpl.provideShipmentRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.postShipmentWeightProductUseCaseProvider = PostShipmentWeightProductUseCase_Factory.create(UserComponentImpl.provideShipmentRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Pulls account storage, analytics and the user from the app component, on top of the
        // shared data state and five use cases.
        this.shipmentProductViewModelProvider = ShipmentProductViewModel_Factory.create(provideShipmentDataStateProvider, getShipmentProductByBarcodeUseCaseProvider, checkExcessWeightsUseCaseProvider, deleteProductFromShipmentUseCaseProvider, postShipmentPieceProductUseCaseProvider, (PostShipmentWeightProductUseCase_Factory) postShipmentWeightProductUseCaseProvider, DaggerAppComponent.accountStorageProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
      }
    }
  }
}
