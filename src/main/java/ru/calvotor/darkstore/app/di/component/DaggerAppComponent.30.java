package ru.calvotor.darkstore.app.di.component;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment_MembersInjector;
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductByBarcodeUseCase_Factory;
import ru.calvotor.darkstore.featureshipment.di.component.ShipmentTaskActivityComponent;
import ru.calvotor.darkstore.featureshipment.di.component.ShipmentTaskListActivityComponent;
import ru.calvotor.darkstore.featureshipment.di.module.ShipmentTaskListActivityModule;
import ru.calvotor.darkstore.featureshipment.di.module.ShipmentTaskListActivityModule_ProvideShipmentListDataStateFactory;
import ru.calvotor.darkstore.featureshipment.domain.datastate.ShipmentDataState_Factory;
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
import ru.calvotor.darkstore.featureshipment.presentation.activity.ShipmentTaskListActivity;
import ru.calvotor.darkstore.featureshipment.presentation.activity.ShipmentTaskListActivity_MembersInjector;
import ru.calvotor.darkstore.featureshipment.presentation.adapter.ShipmentTaskListFragmentAdapter;
import ru.calvotor.darkstore.featureshipment.presentation.fragment.ShipmentInfoFragment;
import ru.calvotor.darkstore.featureshipment.presentation.fragment.ShipmentInfoFragment_MembersInjector;
import ru.calvotor.darkstore.featureshipment.presentation.fragment.ShipmentTaskListFragment;
import ru.calvotor.darkstore.featureshipment.presentation.fragment.ShipmentTaskListFragment_MembersInjector;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentInfoListViewModel_Factory;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentInfoViewModel_Factory;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentListActivityViewModel_Factory;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentListFragmentViewModel_Factory;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentProductViewModel_Factory;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentStoreSelectViewModel_Factory;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentTaskActivityViewModel_Factory;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentTaskViewModel_Factory;

/**
 * Component root. The nested components reach its providers through static accessors that take
 * DaggerAppComponent.this as an argument.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Its providers are reached the same way, through static accessors that take
   * UserComponentImpl.this.
   */
  private final class UserComponentImpl implements UserComponent {

    /**
     * Wiring for the shipment task list screen. One list data state is built from the module and
     * shared by the view models that take it.
     */
    private final class ShipmentTaskListActivityComponentImpl implements ShipmentTaskListActivityComponent {
      /**
       * None of these fields is final because they are assigned in initialize(), after
       * construction. Each holds a factory, not a built object.
       */
      private javax.inject.Provider cancelShipmentUseCaseProvider;

      private javax.inject.Provider checkExcessWeightsUseCaseProvider;

      private javax.inject.Provider createShipmentTaskUseCaseProvider;

      private javax.inject.Provider deleteProductFromShipmentUseCaseProvider;

      private javax.inject.Provider deleteShipmentUseCaseProvider;

      private javax.inject.Provider getActiveShipmentsUseCaseProvider;

      private javax.inject.Provider getProductByBarcodeUseCaseProvider;

      private javax.inject.Provider getShipmentProductByBarcodeUseCaseProvider;

      private javax.inject.Provider getShipmentProductByIdUseCaseProvider;

      private javax.inject.Provider getShipmentProductDataUseCaseProvider;

      private javax.inject.Provider getShipmentTaskUseCaseProvider;

      private javax.inject.Provider postShipmentPieceProductUseCaseProvider;

      private javax.inject.Provider postShipmentWeightProductUseCaseProvider;

      private javax.inject.Provider prepareForShipmentUseCaseProvider;

      private javax.inject.Provider provideShipmentListDataStateProvider;

      private javax.inject.Provider shipTaskProductsUseCaseProvider;

      private javax.inject.Provider shipmentInfoListViewModelProvider;

      private javax.inject.Provider shipmentInfoViewModelProvider;

      private javax.inject.Provider shipmentListActivityViewModelProvider;

      private javax.inject.Provider shipmentListFragmentViewModelProvider;

      private javax.inject.Provider shipmentProductViewModelProvider;

      private javax.inject.Provider shipmentStoreSelectViewModelProvider;

      private javax.inject.Provider shipmentTaskActivityViewModelProvider;

      private javax.inject.Provider shipmentTaskViewModelProvider;

      private javax.inject.Provider updateShipmentRecipientUseCaseProvider;

      /**
       * The module is used only inside initialize(). It is not kept in a field.
       */
      private ShipmentTaskListActivityComponentImpl(ShipmentTaskListActivityModule module) {
        initialize(module);
      }

      /**
       * Order matters. Each factory receives the field values as they are at the moment of its
       * create() call. A provider used as an argument must be assigned first, or null is passed in
       * its place.
       */
      private void initialize(final ShipmentTaskListActivityModule shipmentTaskListActivityModuleParam) {
        // Only this provider goes through dagger.internal.DoubleCheck.provider. The other view models in
        // this component each receive ShipmentDataState_Factory.create() instead.
        this.provideShipmentListDataStateProvider = dagger.internal.DoubleCheck.provider(ShipmentTaskListActivityModule_ProvideShipmentListDataStateFactory.create(shipmentTaskListActivityModuleParam));
        // Every use case built on the shipment repository also gets the app-level error
        // interceptor and analytics providers, in that argument order.
        this.getActiveShipmentsUseCaseProvider = GetActiveShipmentsUseCase_Factory.create(UserComponentImpl.getProvideShipmentRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Needs the list data state from the line above and the active shipments use case. Both
        // must already be assigned.
        this.shipmentListFragmentViewModelProvider = ShipmentListFragmentViewModel_Factory.create(DaggerAppComponent.getUserProvider(DaggerAppComponent.this), provideShipmentListDataStateProvider, getActiveShipmentsUseCaseProvider);
        this.cancelShipmentUseCaseProvider = CancelShipmentUseCase_Factory.create(UserComponentImpl.getProvideShipmentRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Shares the list data state with the fragment view model from two lines up.
        this.shipmentListActivityViewModelProvider = ShipmentListActivityViewModel_Factory.create(provideShipmentListDataStateProvider, cancelShipmentUseCaseProvider);
        // Takes a shipment data state, not the list data state, so it does not share state with
        // the list view models.
        this.shipmentStoreSelectViewModelProvider = ShipmentStoreSelectViewModel_Factory.create(UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this), ShipmentDataState_Factory.create(), UserComponentImpl.getWarehouseListUseCaseProvider(UserComponentImpl.this));
        this.getShipmentTaskUseCaseProvider = GetShipmentTaskUseCase_Factory.create(UserComponentImpl.getProvideShipmentRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.createShipmentTaskUseCaseProvider = CreateShipmentTaskUseCase_Factory.create(UserComponentImpl.getProvideShipmentRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.updateShipmentRecipientUseCaseProvider = UpdateShipmentRecipientUseCase_Factory.create(UserComponentImpl.getProvideShipmentRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.deleteShipmentUseCaseProvider = DeleteShipmentUseCase_Factory.create(UserComponentImpl.getProvideShipmentRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.prepareForShipmentUseCaseProvider = PrepareForShipmentUseCase_Factory.create(UserComponentImpl.getProvideShipmentRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // The task activity view model needs the five task use cases assigned above it. It is the
        // only one here that also takes the settings API contract.
        this.shipmentTaskActivityViewModelProvider = ShipmentTaskActivityViewModel_Factory.create(ShipmentDataState_Factory.create(), getShipmentTaskUseCaseProvider, createShipmentTaskUseCaseProvider, updateShipmentRecipientUseCaseProvider, deleteShipmentUseCaseProvider, prepareForShipmentUseCaseProvider, DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this));
        this.getShipmentProductDataUseCaseProvider = GetShipmentProductDataUseCase_Factory.create(UserComponentImpl.getProvideShipmentRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Reads getShipmentProductDataUseCaseProvider, so it must stay after the line that assigns
        // it.
        this.getShipmentProductByIdUseCaseProvider = GetShipmentProductByIdUseCase_Factory.create(getShipmentProductDataUseCaseProvider, UserComponentImpl.getProvideProductRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.getProductByBarcodeUseCaseProvider = GetProductByBarcodeUseCase_Factory.create(UserComponentImpl.getProvideProductRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Combines two use cases assigned earlier: the barcode lookup on the line above and the
        // product data use case. Moving this line above either one would pass null.
        this.getShipmentProductByBarcodeUseCaseProvider = GetShipmentProductByBarcodeUseCase_Factory.create(getProductByBarcodeUseCaseProvider, getShipmentProductDataUseCaseProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Depends on both lookups assigned just above it, by id and by barcode.
        this.shipmentTaskViewModelProvider = ShipmentTaskViewModel_Factory.create(ShipmentDataState_Factory.create(), getShipmentProductByIdUseCaseProvider, getShipmentProductByBarcodeUseCaseProvider);
        this.shipmentInfoViewModelProvider = ShipmentInfoViewModel_Factory.create(ShipmentDataState_Factory.create());
        this.shipTaskProductsUseCaseProvider = ShipTaskProductsUseCase_Factory.create(UserComponentImpl.getProvideShipmentRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Reuses the task use case assigned earlier rather than building a second one.
        this.shipmentInfoListViewModelProvider = ShipmentInfoListViewModel_Factory.create(provideShipmentListDataStateProvider, getShipmentTaskUseCaseProvider, shipTaskProductsUseCaseProvider);
        this.checkExcessWeightsUseCaseProvider = CheckExcessWeightsUseCase_Factory.create(UserComponentImpl.getProvideShipmentRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.deleteProductFromShipmentUseCaseProvider = DeleteProductFromShipmentUseCase_Factory.create(UserComponentImpl.getProvideShipmentRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.postShipmentPieceProductUseCaseProvider = PostShipmentPieceProductUseCase_Factory.create(UserComponentImpl.getProvideShipmentRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.postShipmentWeightProductUseCaseProvider = PostShipmentWeightProductUseCase_Factory.create(UserComponentImpl.getProvideShipmentRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // This line must come last. It reads the barcode lookup and the four product use cases
        // assigned above it. Besides those it also takes account storage, analytics and user.
        this.shipmentProductViewModelProvider = ShipmentProductViewModel_Factory.create(ShipmentDataState_Factory.create(), getShipmentProductByBarcodeUseCaseProvider, checkExcessWeightsUseCaseProvider, deleteProductFromShipmentUseCaseProvider, postShipmentPieceProductUseCaseProvider, postShipmentWeightProductUseCaseProvider, DaggerAppComponent.getAccountStorageProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
      }

      /**
       * Each inject() delegates to a private helper. The helper's return value is dropped.
       */
      @Override
      public void inject(ShipmentTaskListActivity activity) {
        injectShipmentTaskListActivity(activity);
      }

      @Override
      public void inject(ShipmentTaskListFragment fragment) {
        injectShipmentTaskListFragment(fragment);
      }

      @Override
      public void inject(LoadingFailedFragment fragment) {
        injectLoadingFailedFragment(fragment);
      }

      @Override
      public void inject(ShipmentInfoFragment fragment) {
        injectShipmentInfoFragment(fragment);
      }

      private ShipmentTaskListActivity injectShipmentTaskListActivity(
          ShipmentTaskListActivity instance) {
        // The cast narrows get() to SettingsDataSource. A provider bound to another type fails
        // here with ClassCastException.
        ShipmentTaskListActivity_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.settingsDataSourceProvider(DaggerAppComponent.this).get());
        // The account is passed as a value. The user shift on the next line is passed as returned,
        // without get().
        ShipmentTaskListActivity_MembersInjector.injectAccount(instance, DaggerAppComponent.iAccountOf(DaggerAppComponent.this));
        ShipmentTaskListActivity_MembersInjector.injectUserShift(instance, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
        ShipmentTaskListActivity_MembersInjector.injectAppMediator(instance, (AppMediator) DaggerAppComponent.appMediatorProvider(DaggerAppComponent.this).get());
        // Called on each injection, so each activity or fragment gets what getViewModelFactory()
        // returns at that time.
        ShipmentTaskListActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      /**
       * This fragment only gets settings, account and user shift. It has no view model factory.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.settingsDataSourceProvider(DaggerAppComponent.this).get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance, DaggerAppComponent.iAccountOf(DaggerAppComponent.this));
        LoadingFailedFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
        return instance;
      }

      private ShipmentTaskListFragment injectShipmentTaskListFragment(
          ShipmentTaskListFragment instance) {
        ShipmentTaskListFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        // A new adapter is created on every injection, so two fragment instances never share one.
        ShipmentTaskListFragment_MembersInjector.injectFragmentAdapter(instance, new ShipmentTaskListFragmentAdapter());
        return instance;
      }

      private ShipmentInfoFragment injectShipmentInfoFragment(ShipmentInfoFragment instance) {
        ShipmentInfoFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        // Unlike the list fragment, the adapter comes from getShipmentInfoAdapter() rather than
        // being created inline.
        ShipmentInfoFragment_MembersInjector.injectFragmentAdapter(instance, getShipmentInfoAdapter());
        return instance;
      }
    }

    /**
     * Same provider set as the list component, except provideShipmentDataStateProvider replaces
     * provideShipmentListDataStateProvider.
     */
    private final class ShipmentTaskActivityComponentImpl implements ShipmentTaskActivityComponent {
      private javax.inject.Provider cancelShipmentUseCaseProvider;

      private javax.inject.Provider checkExcessWeightsUseCaseProvider;

      private javax.inject.Provider createShipmentTaskUseCaseProvider;

      private javax.inject.Provider deleteProductFromShipmentUseCaseProvider;

      private javax.inject.Provider deleteShipmentUseCaseProvider;

      private javax.inject.Provider getActiveShipmentsUseCaseProvider;

      private javax.inject.Provider getProductByBarcodeUseCaseProvider;

      private javax.inject.Provider getShipmentProductByBarcodeUseCaseProvider;

      private javax.inject.Provider getShipmentProductByIdUseCaseProvider;

      private javax.inject.Provider getShipmentProductDataUseCaseProvider;

      private javax.inject.Provider getShipmentTaskUseCaseProvider;

      private javax.inject.Provider postShipmentPieceProductUseCaseProvider;

      private javax.inject.Provider postShipmentWeightProductUseCaseProvider;

      private javax.inject.Provider prepareForShipmentUseCaseProvider;

      private javax.inject.Provider provideShipmentDataStateProvider;

      private javax.inject.Provider shipTaskProductsUseCaseProvider;

      private javax.inject.Provider shipmentInfoListViewModelProvider;

      private javax.inject.Provider shipmentInfoViewModelProvider;

      private javax.inject.Provider shipmentListActivityViewModelProvider;

      private javax.inject.Provider shipmentListFragmentViewModelProvider;

      private javax.inject.Provider shipmentProductViewModelProvider;

      private javax.inject.Provider shipmentStoreSelectViewModelProvider;

      private javax.inject.Provider shipmentTaskActivityViewModelProvider;

      private javax.inject.Provider shipmentTaskViewModelProvider;

      private javax.inject.Provider updateShipmentRecipientUseCaseProvider;
    }
  }
}
