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
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.AdminAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.CreateAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.ResponsibleAssignmentViewModel;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel;
import ru.calvotor.darkstore.featureinventory.di.component.InventoryActivityComponent;
import ru.calvotor.darkstore.featureinventory.di.module.InventoryActivityModule;
import ru.calvotor.darkstore.featureinventory.presentation.activity.InventoryActivity;
import ru.calvotor.darkstore.featureinventory.presentation.adapter.InventoryProductRecordAdapter;
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventoryDiscrepancyFragment;
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventoryInfoFragment;
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventoryProductPartsRecordFragment;
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventoryProductPartsRecordFragment_MembersInjector;
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventorySpecificProductRecordFragment;
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventorySpecificProductRecordFragment_MembersInjector;
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventoryTaskFragment;
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventoryTaskFragment_MembersInjector;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment_MembersInjector;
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
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment;
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment_MembersInjector;
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductWeightManualEditFragment;
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductWeightManualEditFragment_MembersInjector;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.NotificationSettingsViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneReplacementViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneSettingsViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.RoleViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.TransportListViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.UserShiftViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.WarehouseListViewModel;
import ru.calvotor.darkstore.featureshipment.di.component.ShipmentTaskListActivityComponent;
import ru.calvotor.darkstore.featureshipment.presentation.adapter.ShipmentInfoAdapter;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentInfoListViewModel;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentInfoViewModel;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentListActivityViewModel;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentListFragmentViewModel;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentProductViewModel;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentStoreSelectViewModel;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentTaskActivityViewModel;
import ru.calvotor.darkstore.featureshipment.presentation.viewmodel.ShipmentTaskViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskListViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskViewModel;

public final class DaggerAppComponent implements AppComponent {
  /**
   * An inner, non-static class, so each user component is tied to one application component and
   * can reach its providers through DaggerAppComponent.this.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * A component for one inventory activity, built inside a user component. Fragments injected
     * here draw on providers from three levels: this component, the enclosing user component and
     * the application component.
     */
    private final class InventoryActivityComponentImpl implements InventoryActivityComponent {
      /**
       * The module is consumed once, at construction, before any inject call can run.
       */
      private InventoryActivityComponentImpl(InventoryActivityModule module) {
        initialize(module);
      }

      @Override
      public void inject(InventoryActivity activity) {
        injectInventoryActivity(activity);
      }

      @Override
      public void inject(InventoryTaskFragment fragment) {
        injectInventoryTaskFragment(fragment);
      }

      @Override
      public void inject(InventoryInfoFragment fragment) {
        injectInventoryInfoFragment(fragment);
      }

      @Override
      public void inject(InventoryProductPartsRecordFragment fragment) {
        injectInventoryProductPartsRecordFragment(fragment);
      }

      @Override
      public void inject(InventorySpecificProductRecordFragment fragment) {
        injectInventorySpecificProductRecordFragment(fragment);
      }

      @Override
      public void inject(InventoryDiscrepancyFragment fragment) {
        injectInventoryDiscrepancyFragment(fragment);
      }

      @Override
      public void inject(LoadingFailedFragment fragment) {
        injectLoadingFailedFragment(fragment);
      }

      @Override
      public void inject(ProductSearchFragment fragment) {
        injectProductSearchFragment(fragment);
      }

      @Override
      public void inject(ProductWeightManualEditFragment fragment) {
        injectProductWeightManualEditFragment(fragment);
      }

      private ProductWeightManualEditFragment injectProductWeightManualEditFragment(ProductWeightManualEditFragment instance) {
        // The date formatter comes from the application component. The presenter is taken from
        // this component, so the fragment draws on both scopes.
        ProductWeightManualEditFragment_MembersInjector.injectDateFormatter(instance, DaggerAppComponent.getDefaultDateFormatterProvider(DaggerAppComponent.this));
        ProductWeightManualEditFragment_MembersInjector.injectPresenter(instance, getProductWeightManualEditFragmentPresenter());
        return instance;
      }

      private InventoryTaskFragment injectInventoryTaskFragment(InventoryTaskFragment instance) {
        // The fragment receives a factory rather than view model instances, so view models are
        // created on demand from the factory's class-keyed map.
        InventoryTaskFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        InventoryTaskFragment_MembersInjector.injectAdapter(instance, getInventoryTaskAdapter());
        return instance;
      }

      private InventoryProductPartsRecordFragment injectInventoryProductPartsRecordFragment(InventoryProductPartsRecordFragment instance) {
        // The image loader is resolved from the user-scope provider at injection time, and the
        // result is cast because the provider is not typed as returning an image loader.
        InventoryProductPartsRecordFragment_MembersInjector.injectImageLoader(instance, (ImageLoader) UserComponentImpl.getImageLoaderProvider(UserComponentImpl.this).get());
        InventoryProductPartsRecordFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        // A new adapter is created for each injected fragment, so this fragment never shares
        // adapter state with the specific-product fragment.
        InventoryProductPartsRecordFragment_MembersInjector.injectFragmentAdapter(instance, new InventoryProductRecordAdapter());
        return instance;
      }

      private InventorySpecificProductRecordFragment injectInventorySpecificProductRecordFragment(InventorySpecificProductRecordFragment instance) {
        InventorySpecificProductRecordFragment_MembersInjector.injectImageLoader(instance, (ImageLoader) UserComponentImpl.getImageLoaderProvider(UserComponentImpl.this).get());
        InventorySpecificProductRecordFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        // As with the parts-record fragment, the adapter is new per injection and never shared.
        InventorySpecificProductRecordFragment_MembersInjector.injectFragmentAdapter(instance, new InventoryProductRecordAdapter());
        return instance;
      }

      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        // The settings data source is resolved at injection time through get(). The user shift
        // dependency below, by contrast, is handed over exactly as its accessor returns it,
        // without calling get() here.
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance, DaggerAppComponent.getIAccountOfImpl(DaggerAppComponent.this));
        // Passed without get(), unlike the settings data source above, so any lookup through it
        // happens inside the fragment rather than during injection.
        LoadingFailedFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.getUserShiftRepositoryImplProvider(UserComponentImpl.this));
        return instance;
      }

      private ProductSearchFragment injectProductSearchFragment(ProductSearchFragment instance) {
        ProductSearchFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * Nested inside the user component so that the shipment screens can reach user-scope providers
     * as well as the application-wide ones. The fields hold this component's own use case and view
     * model providers; only the view model ones feed the factory map.
     */
    private final class ShipmentTaskListActivityComponentImpl implements ShipmentTaskListActivityComponent {
      private Provider cancelShipmentUseCaseProvider;
      private Provider checkExcessWeightsUseCaseProvider;
      private Provider createShipmentTaskUseCaseProvider;
      private Provider deleteProductFromShipmentUseCaseProvider;
      private Provider deleteShipmentUseCaseProvider;
      private Provider getActiveShipmentsUseCaseProvider;
      private Provider getProductByBarcodeUseCaseProvider;
      private Provider getShipmentProductByBarcodeUseCaseProvider;
      private Provider getShipmentProductByIdUseCaseProvider;
      private Provider getShipmentProductDataUseCaseProvider;
      private Provider getShipmentTaskUseCaseProvider;
      private Provider postShipmentPieceProductUseCaseProvider;
      private Provider postShipmentWeightProductUseCaseProvider;
      private Provider prepareForShipmentUseCaseProvider;
      private Provider provideShipmentListDataStateProvider;
      private Provider shipTaskProductsUseCaseProvider;
      private Provider shipmentInfoListViewModelProvider;
      private Provider shipmentInfoViewModelProvider;
      private Provider shipmentListActivityViewModelProvider;
      private Provider shipmentListFragmentViewModelProvider;
      private Provider shipmentProductViewModelProvider;
      private Provider shipmentStoreSelectViewModelProvider;
      private Provider shipmentTaskActivityViewModelProvider;
      private Provider shipmentTaskViewModelProvider;
      private Provider updateShipmentRecipientUseCaseProvider;

      // User-scope view model providers together with the shipment ones of this component
      private Map<Class<? extends ViewModel>, Provider> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // The 38 passed to newMapBuilder is the expected entry count: 30 user-scope view models
        // plus the 8 shipment ones put below. It only sizes the map, so keep it in step when a
        // view model is added or removed. The shipment providers are read from this component's
        // fields at the moment the map is built. A field that is still unassigned at that point
        // would be stored as a null provider. Each class key may appear only once, because a map
        // keeps a single provider per key.
        return MapBuilder.<Class<? extends ViewModel>, Provider>newMapBuilder(38).put(PickingTaskViewModel.class, UserComponentImpl.pickingTaskViewModelProvider(UserComponentImpl.this)).put(DeliveryTaskViewModel.class, UserComponentImpl.deliveryTaskViewModelProvider(UserComponentImpl.this)).put(UnpackTaskViewModel.class, UserComponentImpl.unpackTaskViewModelProvider(UserComponentImpl.this)).put(AdminTaskViewModel.class, UserComponentImpl.adminTaskViewModelProvider(UserComponentImpl.this)).put(UserShiftViewModel.class, UserComponentImpl.userShiftViewModelProvider(UserComponentImpl.this)).put(TransportListViewModel.class, UserComponentImpl.transportListViewModelProvider(UserComponentImpl.this)).put(RoleViewModel.class, UserComponentImpl.roleViewModelProvider(UserComponentImpl.this)).put(PhoneReplacementViewModel.class, UserComponentImpl.phoneReplacementViewModelProvider(UserComponentImpl.this)).put(PhoneSettingsViewModel.class, UserComponentImpl.phoneSettingsViewModelProvider(UserComponentImpl.this)).put(NotificationSettingsViewModel.class, UserComponentImpl.notificationSettingsViewModelProvider(UserComponentImpl.this)).put(WarehouseListViewModel.class, UserComponentImpl.warehouseListViewModelProvider(UserComponentImpl.this)).put(HubPickingViewModel.class, UserComponentImpl.hubPickingViewModelProvider(UserComponentImpl.this)).put(PackagePickingTaskViewModel.class, UserComponentImpl.packagePickingTaskViewModelProvider(UserComponentImpl.this)).put(PackageUnpackTaskViewModel.class, UserComponentImpl.packageUnpackTaskViewModelProvider(UserComponentImpl.this)).put(ShippingTaskViewModel.class, UserComponentImpl.shippingTaskViewModelProvider(UserComponentImpl.this)).put(WriteOffTaskListViewModel.class, UserComponentImpl.writeOffTaskListViewModelProvider(UserComponentImpl.this)).put(WriteOffTaskViewModel.class, UserComponentImpl.writeOffTaskViewModelProvider(UserComponentImpl.this)).put(WriteOffProductViewModel.class, UserComponentImpl.writeOffProductViewModelProvider(UserComponentImpl.this)).put(CreateAssignmentViewModel.class, UserComponentImpl.createAssignmentViewModelProvider(UserComponentImpl.this)).put(AdminAssignmentViewModel.class, UserComponentImpl.adminAssignmentViewModelProvider(UserComponentImpl.this)).put(ResponsibleAssignmentViewModel.class, UserComponentImpl.responsibleAssignmentViewModelProvider(UserComponentImpl.this)).put(ProductSearchViewModel.class, UserComponentImpl.productSearchViewModelProvider(UserComponentImpl.this)).put(FreeCouriersViewModel.class, UserComponentImpl.freeCouriersViewModelProvider(UserComponentImpl.this)).put(AcceptanceTaskViewModel.class, UserComponentImpl.acceptanceTaskViewModelProvider(UserComponentImpl.this)).put(AlarmViewModel.class, UserComponentImpl.alarmViewModelProvider(UserComponentImpl.this)).put(RNAppInfoViewModel.class, UserComponentImpl.rNAppInfoViewModelProvider(UserComponentImpl.this)).put(LoginCodeViewModel.class, UserComponentImpl.loginCodeViewModelProvider(UserComponentImpl.this)).put(LoginViewModel.class, UserComponentImpl.loginViewModelProvider(UserComponentImpl.this)).put(PickingPackingViewModel.class, UserComponentImpl.pickingPackingViewModelProvider(UserComponentImpl.this)).put(ForcedReactUpdateViewModel.class, UserComponentImpl.forcedReactUpdateViewModelProvider(UserComponentImpl.this)).put(ShipmentListFragmentViewModel.class, this.shipmentListFragmentViewModelProvider).put(ShipmentListActivityViewModel.class, this.shipmentListActivityViewModelProvider).put(ShipmentStoreSelectViewModel.class, this.shipmentStoreSelectViewModelProvider).put(ShipmentTaskActivityViewModel.class, this.shipmentTaskActivityViewModelProvider).put(ShipmentTaskViewModel.class, this.shipmentTaskViewModelProvider).put(ShipmentInfoViewModel.class, this.shipmentInfoViewModelProvider).put(ShipmentInfoListViewModel.class, this.shipmentInfoListViewModelProvider).put(ShipmentProductViewModel.class, this.shipmentProductViewModelProvider).build();
      }

      /**
       * Builds a new adapter on every call. The image loader is resolved now from the user-scope
       * provider, while the date and duration formatters come from the application component.
       */
      private ShipmentInfoAdapter getShipmentInfoAdapter() {
        return new ShipmentInfoAdapter((ImageLoader) UserComponentImpl.getImageLoaderProvider(UserComponentImpl.this).get(), DaggerAppComponent.getDateFormatterProvider(DaggerAppComponent.this), DaggerAppComponent.getDurationFormatterProvider(DaggerAppComponent.this));
      }

      /**
       * Every call builds a new factory over a new map, so each injected fragment gets its own
       * factory. The view model providers inside it are the shared field and user-scope instances,
       * not copies.
       */
      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }
    }
  }
}
