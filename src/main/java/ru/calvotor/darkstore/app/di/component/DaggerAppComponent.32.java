package ru.calvotor.darkstore.app.di.component;

import androidx.lifecycle.ViewModel;
import dagger.internal.MapBuilder;
import javax.inject.Provider;
import java.util.Map;
import ru.calvotor.darkstore.app.presentation.viewmodel.AlarmViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.ForcedReactUpdateViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginCodeViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.RNAppInfoViewModel;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.AdminAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.CreateAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.ResponsibleAssignmentViewModel;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel;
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
import ru.calvotor.darkstore.featureshipment.di.component.ShipmentTaskActivityComponent;
import ru.calvotor.darkstore.featureshipment.di.module.ShipmentTaskActivityModule;
import ru.calvotor.darkstore.featureshipment.presentation.activity.ShipmentTaskActivity;
import ru.calvotor.darkstore.featureshipment.presentation.activity.ShipmentTaskActivity_MembersInjector;
import ru.calvotor.darkstore.featureshipment.presentation.adapter.ShipmentProductRecordAdapter;
import ru.calvotor.darkstore.featureshipment.presentation.adapter.ShipmentStoreSelectAdapter;
import ru.calvotor.darkstore.featureshipment.presentation.fragment.ShipmentInfoFragment;
import ru.calvotor.darkstore.featureshipment.presentation.fragment.ShipmentInfoFragment_MembersInjector;
import ru.calvotor.darkstore.featureshipment.presentation.fragment.ShipmentProductRecordFragment;
import ru.calvotor.darkstore.featureshipment.presentation.fragment.ShipmentProductRecordFragment_MembersInjector;
import ru.calvotor.darkstore.featureshipment.presentation.fragment.ShipmentStoreSelectFragment;
import ru.calvotor.darkstore.featureshipment.presentation.fragment.ShipmentStoreSelectFragment_MembersInjector;
import ru.calvotor.darkstore.featureshipment.presentation.fragment.ShipmentTaskFragment;
import ru.calvotor.darkstore.featureshipment.presentation.fragment.ShipmentTaskFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupplydefects.di.component.SupplyDefectsActivityComponent;
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.SupplyDefectsInfoAdapter;
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.SupplyDefectsProductAttachmentsAdapter;
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.SupplyDefectsProductSummaryAdapter;
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.SupplyDefectsTaskAdapter;
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsInfoViewModel;
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsMainViewModel;
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsMainViewModel_Factory;
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsProductAttachmentsViewModel;
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsProductDefectCategoriesViewModel;
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsProductDefectReasonsViewModel;
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsProductDefectReasonsViewModel_Factory;
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsProductRecordViewModel;
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsProductRootViewModel;
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsProductSummaryViewModel;
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsTaskTabsViewModel;
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsTaskViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskListViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskViewModel;

/**
 * Warnings are suppressed because the providers are held as raw Provider and the view-model map
 * needs unchecked casts.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Runs inside one app component and reaches app-wide bindings through DaggerAppComponent.this,
  // so it cannot exist without that outer instance.
  private final class UserComponentImpl implements UserComponent {
    /**
     * Nested in the user component, so bindings it reads through UserComponentImpl.this are shared
     * with every other activity component made from that same user component.
     */
    private final class ShipmentTaskActivityComponentImpl implements ShipmentTaskActivityComponent {
      /**
       * Setup happens once, in the constructor, and every inject call below relies on it having
       * finished.
       */
      private ShipmentTaskActivityComponentImpl(ShipmentTaskActivityModule shipmentTaskActivityModule) {
        initialize(shipmentTaskActivityModule);
      }

      @Override
      public void inject(LoadingFailedFragment fragment) {
        injectLoadingFailedFragment(fragment);

      }

      /**
       * Returns the same instance it was given; callers may ignore the result.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.this.settingsDataSourceProvider.get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance, DaggerAppComponent.this.getIAccount());
        // Passes the provider itself, not its value, so the fragment reads the user shift when it
        // needs it rather than once at injection time.
        LoadingFailedFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.this.provideUserShiftProvider);
        return instance;
      }

      @Override
      public void inject(ProductSearchFragment fragment) {
        injectProductSearchFragment(fragment);

      }

      private ProductSearchFragment injectProductSearchFragment(ProductSearchFragment instance) {
        ProductSearchFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      @Override
      public void inject(ProductWeightManualEditFragment fragment) {
        injectProductWeightManualEditFragment(fragment);

      }

      private ProductWeightManualEditFragment injectProductWeightManualEditFragment(
          ProductWeightManualEditFragment instance) {
        ProductWeightManualEditFragment_MembersInjector.injectDateFormatter(instance, DaggerAppComponent.this.getDefaultDateFormatter());
        ProductWeightManualEditFragment_MembersInjector.injectPresenter(instance, getProductWeightManualEditFragmentPresenter());
        return instance;
      }

      @Override
      public void inject(ShipmentStoreSelectFragment fragment) {
        injectShipmentStoreSelectFragment(fragment);

      }

      private ShipmentStoreSelectFragment injectShipmentStoreSelectFragment(
          ShipmentStoreSelectFragment instance) {
        ShipmentStoreSelectFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        // A new adapter is made for each injected fragment; adapters are never shared between
        // fragments.
        ShipmentStoreSelectFragment_MembersInjector.injectFragmentAdapter(instance, new ShipmentStoreSelectAdapter());
        return instance;
      }

      @Override
      public void inject(ShipmentTaskFragment fragment) {
        injectShipmentTaskFragment(fragment);

      }

      private ShipmentTaskFragment injectShipmentTaskFragment(ShipmentTaskFragment instance) {
        ShipmentTaskFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        ShipmentTaskFragment_MembersInjector.injectAdapter(instance, getShipmentTaskAdapter());
        return instance;
      }

      @Override
      public void inject(ShipmentInfoFragment fragment) {
        injectShipmentInfoFragment(fragment);

      }

      private ShipmentInfoFragment injectShipmentInfoFragment(ShipmentInfoFragment instance) {
        ShipmentInfoFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        ShipmentInfoFragment_MembersInjector.injectFragmentAdapter(instance, getShipmentInfoAdapter());
        return instance;
      }

      @Override
      public void inject(ShipmentProductRecordFragment fragment) {
        injectShipmentProductRecordFragment(fragment);

      }

      private ShipmentProductRecordFragment injectShipmentProductRecordFragment(
          ShipmentProductRecordFragment instance) {
        // The image loader comes from the user component, so every screen of this user gets the
        // same loader that provider hands out.
        ShipmentProductRecordFragment_MembersInjector.injectImageLoader(instance, (ImageLoader) UserComponentImpl.this.imageLoaderProvider.get());
        ShipmentProductRecordFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        // A new adapter is made for each injected fragment, as for the store select screen.
        ShipmentProductRecordFragment_MembersInjector.injectFragmentAdapter(instance, new ShipmentProductRecordAdapter());
        return instance;
      }

      @Override
      public void inject(ShipmentTaskActivity activity) {
        injectShipmentTaskActivity(activity);

      }

      /**
       * Takes the most members of any target here: app-wide account, mediator and settings,
       * user-scoped shift and image loader, and a view-model factory from this component.
       */
      private ShipmentTaskActivity injectShipmentTaskActivity(ShipmentTaskActivity instance) {
        ShipmentTaskActivity_MembersInjector.injectAppMediator(instance, (AppMediator) DaggerAppComponent.this.appMediatorProvider.get());
        ShipmentTaskActivity_MembersInjector.injectAccount(instance, DaggerAppComponent.this.getIAccount());
        ShipmentTaskActivity_MembersInjector.injectUserShift(instance, UserComponentImpl.this.provideUserShiftProvider);
        ShipmentTaskActivity_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.this.settingsDataSourceProvider.get());
        ShipmentTaskActivity_MembersInjector.injectImageLoader(instance, (ImageLoader) UserComponentImpl.this.imageLoaderProvider.get());
        ShipmentTaskActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * Its view-model map merges the user component's view models with the supply-defects ones, so
     * screens injected here can ask for either set.
     */
    private final class SupplyDefectsActivityComponentImpl implements SupplyDefectsActivityComponent {
      /**
       * These providers are read when the map is built, so each must be assigned before
       * getViewModelFactory is first called; a field still null at that point becomes a null map
       * value.
       */
      private Provider supplyDefectsTaskViewModelProvider;

      private Provider supplyDefectsProductRootViewModelProvider;

      private Provider supplyDefectsTaskTabsViewModelProvider;

      private Provider forceFetchSupplyDefectTaskUseCaseProvider;

      private Provider cancelProductReviewSupplyDefectUseCaseProvider;

      private Provider finishTaskSupplyDefectUseCaseProvider;

      private Provider startTaskSupplyDefectUseCaseProvider;

      private Provider supplyDefectsProductDefectCategoriesViewModelProvider;

      private Provider supplyDefectsProductSummaryViewModelProvider;

      private Provider getTaskSupplyDefectFlowUpdatesUseCaseProvider;

      private Provider supplyDefectsInfoViewModelProvider;

      private Provider supplyDefectsProductRecordViewModelProvider;

      private Provider getProductByIdUseCaseProvider;

      private Provider provideMediaAndCameraPermissionsListProvider;

      private Provider upsertNonDefectiveProductQuantityUseCaseProvider;

      private Provider upsertDefectiveProductWithPartUseCaseProvider;

      private Provider uploadDefectiveProductImageUseCaseProvider;

      private Provider supplyDefectsProductAttachmentsViewModelProvider;

      private Provider calibrateWeightProductUseCaseProvider;

      private Provider provideRollCageDataStateProvider;

      private Provider getDefectCategoriesUseCaseProvider;

      private Provider getSupplyDefectsTaskUseCaseProvider;

      /**
       * Keys are view-model classes and values are providers, so a view model is created only when
       * the factory asks for it.
       */
      private Map<Class<? extends ViewModel>, Provider> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // Sized for exactly 40 entries: 30 providers from the user component and 10 from this
        // component. For example, adding one view model means one more put and a size of 41. The
        // reasons and main entries use their factories' create() with no arguments, so those two
        // view models take nothing from this component. The raw Map cast is needed because the
        // values are raw Provider.
        return (Map<Class<? extends ViewModel>, Provider>) (Map) MapBuilder.newMapBuilder(40).put(PickingTaskViewModel.class, UserComponentImpl.this.pickingTaskViewModelProvider).put(DeliveryTaskViewModel.class, UserComponentImpl.this.deliveryTaskViewModelProvider).put(UnpackTaskViewModel.class, UserComponentImpl.this.unpackTaskViewModelProvider).put(AdminTaskViewModel.class, UserComponentImpl.this.adminTaskViewModelProvider).put(UserShiftViewModel.class, UserComponentImpl.this.userShiftViewModelProvider).put(TransportListViewModel.class, UserComponentImpl.this.transportListViewModelProvider).put(RoleViewModel.class, UserComponentImpl.this.roleViewModelProvider).put(PhoneReplacementViewModel.class, UserComponentImpl.this.phoneReplacementViewModelProvider).put(PhoneSettingsViewModel.class, UserComponentImpl.this.phoneSettingsViewModelProvider).put(NotificationSettingsViewModel.class, UserComponentImpl.this.notificationSettingsViewModelProvider).put(WarehouseListViewModel.class, UserComponentImpl.this.warehouseListViewModelProvider).put(HubPickingViewModel.class, UserComponentImpl.this.hubPickingViewModelProvider).put(PackagePickingTaskViewModel.class, UserComponentImpl.this.packagePickingTaskViewModelProvider).put(PackageUnpackTaskViewModel.class, UserComponentImpl.this.packageUnpackTaskViewModelProvider).put(ShippingTaskViewModel.class, UserComponentImpl.this.shippingTaskViewModelProvider).put(WriteOffTaskListViewModel.class, UserComponentImpl.this.writeOffTaskListViewModelProvider).put(WriteOffTaskViewModel.class, UserComponentImpl.this.writeOffTaskViewModelProvider).put(WriteOffProductViewModel.class, UserComponentImpl.this.writeOffProductViewModelProvider).put(CreateAssignmentViewModel.class, UserComponentImpl.this.createAssignmentViewModelProvider).put(AdminAssignmentViewModel.class, UserComponentImpl.this.adminAssignmentViewModelProvider).put(ResponsibleAssignmentViewModel.class, UserComponentImpl.this.responsibleAssignmentViewModelProvider).put(ProductSearchViewModel.class, UserComponentImpl.this.productSearchViewModelProvider).put(FreeCouriersViewModel.class, UserComponentImpl.this.freeCouriersViewModelProvider).put(AcceptanceTaskViewModel.class, UserComponentImpl.this.acceptanceTaskViewModelProvider).put(AlarmViewModel.class, UserComponentImpl.this.alarmViewModelProvider).put(RNAppInfoViewModel.class, UserComponentImpl.this.rNAppInfoViewModelProvider).put(LoginCodeViewModel.class, UserComponentImpl.this.loginCodeViewModelProvider).put(LoginViewModel.class, UserComponentImpl.this.loginViewModelProvider).put(PickingPackingViewModel.class, UserComponentImpl.this.pickingPackingViewModelProvider).put(ForcedReactUpdateViewModel.class, UserComponentImpl.this.forcedReactUpdateViewModelProvider).put(SupplyDefectsTaskViewModel.class, supplyDefectsTaskViewModelProvider).put(SupplyDefectsProductRootViewModel.class, supplyDefectsProductRootViewModelProvider).put(SupplyDefectsTaskTabsViewModel.class, supplyDefectsTaskTabsViewModelProvider).put(SupplyDefectsProductDefectReasonsViewModel.class, SupplyDefectsProductDefectReasonsViewModel_Factory.create()).put(SupplyDefectsProductDefectCategoriesViewModel.class, supplyDefectsProductDefectCategoriesViewModelProvider).put(SupplyDefectsProductSummaryViewModel.class, supplyDefectsProductSummaryViewModelProvider).put(SupplyDefectsInfoViewModel.class, supplyDefectsInfoViewModelProvider).put(SupplyDefectsMainViewModel.class, SupplyDefectsMainViewModel_Factory.create()).put(SupplyDefectsProductRecordViewModel.class, supplyDefectsProductRecordViewModelProvider).put(SupplyDefectsProductAttachmentsViewModel.class, supplyDefectsProductAttachmentsViewModelProvider).build();
      }

      private ViewModelFactory getViewModelFactory() {
        // Each call builds a new map and a new factory. The providers inside are the same objects
        // each time, so view models from two factories share dependencies but not factory
        // instances.
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Each call makes a new adapter. The image loader passed in comes from the user component's
       * provider at the time of the call.
       */
      private SupplyDefectsTaskAdapter getSupplyDefectsTaskAdapter(
          ) {
        return new SupplyDefectsTaskAdapter((ImageLoader) UserComponentImpl.this.imageLoaderProvider.get());
      }

      /**
       * Each call makes a new adapter with the image loader from the user component.
       */
      private SupplyDefectsProductSummaryAdapter getSupplyDefectsProductSummaryAdapter(
          ) {
        return new SupplyDefectsProductSummaryAdapter((ImageLoader) UserComponentImpl.this.imageLoaderProvider.get());
      }

      /**
       * Unlike the other adapters here, this one takes the app-wide month-named date formatter
       * instead of an image loader.
       */
      private SupplyDefectsInfoAdapter getSupplyDefectsInfoAdapter(
          ) {
        return new SupplyDefectsInfoAdapter(DaggerAppComponent.this.getMonthNamedDateFormatter());
      }

      /**
       * Each call makes a new adapter with the image loader from the user component.
       */
      private SupplyDefectsProductAttachmentsAdapter getSupplyDefectsProductAttachmentsAdapter(
          ) {
        return new SupplyDefectsProductAttachmentsAdapter((ImageLoader) UserComponentImpl.this.imageLoaderProvider.get());
      }
    }
  }
}
