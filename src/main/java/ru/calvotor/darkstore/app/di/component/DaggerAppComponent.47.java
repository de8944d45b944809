package ru.calvotor.darkstore.app.di.component;

import androidx.lifecycle.ViewModel;

import java.text.SimpleDateFormat;
import java.util.Map;
import javax.inject.Provider;
import ru.calvotor.darkstore.app.presentation.viewmodel.AlarmViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.ForcedReactUpdateViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginCodeViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.RNAppInfoViewModel;
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.AdminAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.CreateAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.ResponsibleAssignmentViewModel;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryDiscrepanciesActivityComponent;
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryTasksActivityModule;
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryTasksListActivityComponent;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.activity.NightlyInventoryTasksListActivity;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.NightlyInventoryDiscrepanciesAdapter;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.NightlyInventoryScanProductAdapter;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.NightlyInventorySecondPassProductsAdapter;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.NightlyInventoryTasksAdapter;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventoryDiscrepanciesFragment;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventoryNotInventoriedFragment;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventoryScanProductFragment;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventorySecondPassRecountedTabFragment;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventorySecondPassTabsFragment;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventorySecondPassToRecountTabFragment;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventoryTasksListFragment;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryDiscrepanciesViewModel;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryDiscrepancyQtyEditViewModel;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryNotInventoriedViewModel;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryProductQtyEditViewModel;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryScanProductViewModel;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventorySecondPassTabsViewModel;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryTaskActivityViewModel;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryTasksListViewModel;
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
 * Root component. Inner components reach root-level bindings, such as the default time formatter,
 * through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * User-level component. Its view model and image loader providers are reached from the nested
   * activity components through UserComponentImpl.this.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Each inject overload forwards to a private member injector for exactly that type. The
     * overload is picked from the static type of the argument, so a fragment held as a more
     * general type has to be cast before it can be passed here.
     */
    private final class NightlyInventoryTasksListActivityComponentImpl implements NightlyInventoryTasksListActivityComponent {
      @Override
      public void inject(LoadingFailedFragment fragment) {
        injectLoadingFailedFragment(fragment);
      }

      @Override
      public void inject(NightlyInventoryScanProductFragment fragment) {
        injectNightlyInventoryScanProductFragment(fragment);
      }

      @Override
      public void inject(ProductSearchFragment fragment) {
        injectProductSearchFragment(fragment);
      }

      @Override
      public void inject(NightlyInventoryTasksListFragment fragment) {
        injectNightlyInventoryTasksListFragment(fragment);
      }

      @Override
      public void inject(NightlyInventorySecondPassTabsFragment fragment) {
        injectNightlyInventorySecondPassTabsFragment(fragment);
      }

      @Override
      public void inject(NightlyInventorySecondPassToRecountTabFragment fragment) {
        injectNightlyInventorySecondPassToRecountTabFragment(fragment);
      }

      @Override
      public void inject(NightlyInventorySecondPassRecountedTabFragment fragment) {
        injectNightlyInventorySecondPassRecountedTabFragment(fragment);
      }

      @Override
      public void inject(NightlyInventoryNotInventoriedFragment fragment) {
        injectNightlyInventoryNotInventoriedFragment(fragment);
      }

      @Override
      public void inject(NightlyInventoryDiscrepanciesFragment fragment) {
        injectNightlyInventoryDiscrepanciesFragment(fragment);
      }

      @Override
      public void inject(NightlyInventoryTasksListActivity activity) {
        injectNightlyInventoryTasksListActivity(activity);
      }

      /**
       * The module is only passed into initialize and not stored in a field here. Because the
       * constructor runs initialize, that setup is done before any inject method can be called on
       * this instance.
       */
      private NightlyInventoryTasksListActivityComponentImpl(
          NightlyInventoryTasksActivityModule nightlyInventoryTasksActivityModuleParam) {
        initialize(nightlyInventoryTasksActivityModuleParam);
      }

      /**
       * Field injection happens on every inject call, so injecting the same fragment twice
       * replaces its factory with a fresh one. The factory's map carries both user-level view
       * models, including ProductSearchViewModel, and the nightly inventory ones.
       */
      private ProductSearchFragment injectProductSearchFragment(ProductSearchFragment instance) {
        ProductSearchFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * Component for one discrepancies activity. The nightly inventory providers below are fields
     * of this instance, so two live instances hold separate sets, while the other view model
     * providers in its map come from the shared user component.
     */
    private final class NightlyInventoryDiscrepanciesActivityComponentImpl
        implements NightlyInventoryDiscrepanciesActivityComponent {
      /**
       * These providers are raw, so every value taken from them has to be cast where it is used,
       * as the adapter getters below do.
       */
      private Provider addNightlyInventoryProductUseCaseProvider;
      private Provider calculatePlannedQuantityUseCaseProvider;
      private Provider calibrateNightlyInventoryWeightProductUseCaseProvider;
      private Provider createNightlyInventoryProductUseCaseProvider;
      private Provider editNightlyInventoryProductDiscrepancyUseCaseProvider;
      private Provider editNightlyInventoryProductUseCaseProvider;
      private Provider fetchNightlyInventoryTaskUseCaseProvider;
      private Provider findNightInventoryProductByBarcodeUseCaseProvider;
      private Provider finishNightlyInventoryIterationUseCaseProvider;
      private Provider finishNightlyInventoryTaskUseCaseProvider;
      private Provider getNightlyInventoryDiscrepanciesUseCaseProvider;
      private Provider getNightlyInventoryIterationProductDiscrepancyUseCaseProvider;
      private Provider getNightlyInventoryIterationProductProvider;
      private Provider getNightlyInventoryNonInventoriedProductsProvider;
      private Provider getNightlyInventoryProductByIdUseCaseProvider;
      private Provider getNightlyInventoryTasksUseCaseProvider;
      private Provider getProductByBarcodeUseCaseProvider;
      private Provider nightlyInventoryDiscrepanciesViewModelProvider;
      private Provider nightlyInventoryDiscrepancyQtyEditViewModelProvider;
      private Provider nightlyInventoryNotInventoriedViewModelProvider;
      private Provider nightlyInventoryProductQtyEditViewModelProvider;
      private Provider nightlyInventoryScanProductViewModelProvider;
      private Provider nightlyInventorySecondPassTabsViewModelProvider;
      private Provider nightlyInventoryTaskActivityViewModelProvider;
      private Provider nightlyInventoryTasksListViewModelProvider;
      private Provider startNightlyInventoryTaskUseCaseProvider;
      private Provider weightProductToPieceUseCaseProvider;

      // App-wide view model providers plus the nightly inventory ones of this component
      private Map<Class<? extends ViewModel>, Provider> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // The 38 is the expected entry count, 30 user-level view models plus the 8 nightly
        // inventory ones below, and it only sizes the map up front. Adding or removing a put
        // without changing it still works but no longer matches the sizing. The cast through a raw
        // Map is needed because the providers are raw and the builder's generic types do not line
        // up with the declared return type, so the compiler cannot check the element types here.
        return (Map<Class<? extends ViewModel>, Provider>) (Map) dagger.internal.MapBuilder.newMapBuilder(38)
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
            .put(NightlyInventoryTaskActivityViewModel.class, nightlyInventoryTaskActivityViewModelProvider)
            .put(NightlyInventoryTasksListViewModel.class, nightlyInventoryTasksListViewModelProvider)
            .put(NightlyInventoryScanProductViewModel.class, nightlyInventoryScanProductViewModelProvider)
            .put(NightlyInventorySecondPassTabsViewModel.class, nightlyInventorySecondPassTabsViewModelProvider)
            .put(NightlyInventoryProductQtyEditViewModel.class, nightlyInventoryProductQtyEditViewModelProvider)
            .put(NightlyInventoryNotInventoriedViewModel.class, nightlyInventoryNotInventoriedViewModelProvider)
            .put(NightlyInventoryDiscrepanciesViewModel.class, nightlyInventoryDiscrepanciesViewModelProvider)
            .put(NightlyInventoryDiscrepancyQtyEditViewModel.class, nightlyInventoryDiscrepancyQtyEditViewModelProvider)
            .build();
      }

      /**
       * A new adapter is built on every call. Only the image loader comes from the user
       * component's provider, so whether adapters share a loader depends on that provider.
       */
      private NightlyInventoryDiscrepanciesAdapter getNightlyInventoryDiscrepanciesAdapter(
          ) {
        return new NightlyInventoryDiscrepanciesAdapter((ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
      }

      private NightlyInventoryScanProductAdapter getNightlyInventoryScanProductAdapter(
          ) {
        return new NightlyInventoryScanProductAdapter((ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
      }

      private NightlyInventorySecondPassProductsAdapter getNightlyInventorySecondPassProductsAdapter(
          ) {
        return new NightlyInventorySecondPassProductsAdapter((ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
      }

      /**
       * The time formatter comes from the root component, not the user component, so every user
       * session reaches the same provider. The cast is needed because the provider is raw.
       */
      private NightlyInventoryTasksAdapter getNightlyInventoryTasksAdapter() {
        return new NightlyInventoryTasksAdapter((SimpleDateFormat) DaggerAppComponent.getDefaultTimeFormatterProvider(DaggerAppComponent.this).get());
      }

      /**
       * Each call builds a new factory over a new map, so no two callers share a factory instance.
       * The map takes the values of the provider fields as they are at the moment of the call, so
       * a field assigned later is not seen by a factory already built.
       */
      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }
    }
  }
}
