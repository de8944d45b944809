package ru.calvotor.darkstore.app.di.component;

import androidx.lifecycle.ViewModel;

import dagger.internal.MapBuilder;
import java.text.SimpleDateFormat;
import java.util.Map;
import javax.inject.Provider;
import ru.calvotor.darkstore.app.presentation.viewmodel.AlarmViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.ForcedReactUpdateViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginCodeViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.RNAppInfoViewModel;
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coredi.mediator.NightlyInventoryMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.AdminAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.CreateAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.ResponsibleAssignmentViewModel;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryTaskActivityComponent;
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryTaskActivityModule;
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryTasksListActivityComponent;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.activity.NightlyInventoryTaskActivity;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.activity.NightlyInventoryTaskActivity_MembersInjector;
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
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventoryTasksListFragment_MembersInjector;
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
 * Provider fields are raw, so every get() is cast to its target type and these warnings are
 * silenced for the whole class.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {

  // Non-static inner class, so it reads the app-level providers through DaggerAppComponent.this
  // and lives no longer than its outer component.
  private final class UserComponentImpl implements UserComponent {

    /**
     * Nested in UserComponentImpl, so it can reach both the user-level providers and the app-level
     * ones.
     */
    private final class NightlyInventoryTaskActivityComponentImpl implements NightlyInventoryTaskActivityComponent {

      /**
       * initialize must run before any inject call, because the inject methods read providers it
       * assigns; using them earlier would hit unset fields.
       */
      private NightlyInventoryTaskActivityComponentImpl(NightlyInventoryTaskActivityModule module) {
        this.initialize(module);

      }

      @Override
      public void inject(NightlyInventoryScanProductFragment fragment) {
        injectNightlyInventoryScanProductFragment(fragment);
      }

      @Override
      public void inject(NightlyInventoryTaskActivity activity) {
        injectNightlyInventoryTaskActivity(activity);
      }

      /**
       * Returns the same instance it was given, so the call is only for its side effects on the
       * activity.
       */
      private NightlyInventoryTaskActivity injectNightlyInventoryTaskActivity(NightlyInventoryTaskActivity instance) {
        // Each call builds a fresh ViewModelFactory, so the activity never shares a factory object
        // with a fragment.
        NightlyInventoryTaskActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        // The mediator comes from the app-level provider, not the user one, so it is whatever that
        // provider yields across user sessions.
        NightlyInventoryTaskActivity_MembersInjector.injectAppMediator(instance, (AppMediator) DaggerAppComponent.this.appMediatorProvider.get());
        return instance;
      }

      @Override
      public void inject(LoadingFailedFragment fragment) {
        injectLoadingFailedFragment(fragment);
      }

      @Override
      public void inject(NightlyInventoryTasksListFragment fragment) {
        injectNightlyInventoryTasksListFragment(fragment);
      }

      private NightlyInventoryTasksListFragment injectNightlyInventoryTasksListFragment(NightlyInventoryTasksListFragment instance) {
        // The mediator is set before the factory and the adapter, but the three setters do not
        // depend on each other.
        NightlyInventoryTasksListFragment_MembersInjector.injectNightlyInventoryMediator(instance, (NightlyInventoryMediator) DaggerAppComponent.this.nightlyInventoryMediatorProvider.get());
        // A new adapter is built for every injection, so two fragment instances never share one.
        NightlyInventoryTasksListFragment_MembersInjector.injectTasksAdapter(instance, getNightlyInventoryTasksAdapter());
        NightlyInventoryTasksListFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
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
    }

    private final class NightlyInventoryTasksListActivityComponentImpl implements NightlyInventoryTasksListActivityComponent {
      /**
       * Assigned during initialization and null until then; each view-model provider below is
       * built from these use-case providers.
       */
      private Provider findNightInventoryProductByBarcodeUseCaseProvider;

      private Provider startNightlyInventoryTaskUseCaseProvider;

      private Provider fetchNightlyInventoryTaskUseCaseProvider;

      private Provider getNightlyInventoryNonInventoriedProductsProvider;

      private Provider addNightlyInventoryProductUseCaseProvider;

      private Provider finishNightlyInventoryIterationUseCaseProvider;

      private Provider finishNightlyInventoryTaskUseCaseProvider;

      private Provider weightProductToPieceUseCaseProvider;

      private Provider calibrateNightlyInventoryWeightProductUseCaseProvider;

      private Provider createNightlyInventoryProductUseCaseProvider;

      private Provider getProductByBarcodeUseCaseProvider;

      private Provider getNightlyInventoryProductByIdUseCaseProvider;

      private Provider getNightlyInventoryTasksUseCaseProvider;

      private Provider getNightlyInventoryIterationProductProvider;

      private Provider editNightlyInventoryProductUseCaseProvider;

      /**
       * The view-model providers declared here are the ones the map below uses for the
       * nightly-inventory keys.
       */
      private Provider nightlyInventoryTaskActivityViewModelProvider;

      private Provider nightlyInventoryTasksListViewModelProvider;

      private Provider nightlyInventoryScanProductViewModelProvider;

      private Provider getNightlyInventoryDiscrepanciesUseCaseProvider;

      private Provider calculatePlannedQuantityUseCaseProvider;

      private Provider editNightlyInventoryProductDiscrepancyUseCaseProvider;

      private Provider getNightlyInventoryIterationProductDiscrepancyUseCaseProvider;

      private Provider nightlyInventorySecondPassTabsViewModelProvider;

      private Provider nightlyInventoryProductQtyEditViewModelProvider;

      private Provider nightlyInventoryNotInventoriedViewModelProvider;

      private Provider nightlyInventoryDiscrepanciesViewModelProvider;

      private Provider nightlyInventoryDiscrepancyQtyEditViewModelProvider;

      private NightlyInventoryTasksAdapter getNightlyInventoryTasksAdapter() {
        // A new adapter per call. Whether the SimpleDateFormat is shared between adapters depends
        // on how the app-level provider is scoped; SimpleDateFormat is not thread-safe, so a
        // shared instance must only be used from one thread.
        return new NightlyInventoryTasksAdapter((SimpleDateFormat) DaggerAppComponent.this.getDefaultTimeFormatterProvider.get());
      }

      /**
       * Keys are the view-model classes the factory can create; a class missing from this map
       * cannot be built through the factory.
       */
      private Map<Class<? extends ViewModel>, Provider> getMapOfClassOfAndProviderOfViewModel() {
        // The size hint 38 equals the number of put calls: 30 user-level entries plus 8
        // nightly-inventory ones. Keep it in step when an entry is added or removed, and put each
        // class only once. Only the providers are stored, so no view model is built here. One is
        // built only when the factory asks a provider for it. The last 8 entries use this
        // component's own providers. The rest come from UserComponentImpl.
        return MapBuilder.<Class<? extends ViewModel>, Provider>newMapBuilder(38).put(PickingTaskViewModel.class, UserComponentImpl.this.pickingTaskViewModelProvider).put(DeliveryTaskViewModel.class, UserComponentImpl.this.deliveryTaskViewModelProvider).put(UnpackTaskViewModel.class, UserComponentImpl.this.unpackTaskViewModelProvider).put(AdminTaskViewModel.class, UserComponentImpl.this.adminTaskViewModelProvider).put(UserShiftViewModel.class, UserComponentImpl.this.userShiftViewModelProvider).put(TransportListViewModel.class, UserComponentImpl.this.transportListViewModelProvider).put(RoleViewModel.class, UserComponentImpl.this.roleViewModelProvider).put(PhoneReplacementViewModel.class, UserComponentImpl.this.phoneReplacementViewModelProvider).put(PhoneSettingsViewModel.class, UserComponentImpl.this.phoneSettingsViewModelProvider).put(NotificationSettingsViewModel.class, UserComponentImpl.this.notificationSettingsViewModelProvider).put(WarehouseListViewModel.class, UserComponentImpl.this.warehouseListViewModelProvider).put(HubPickingViewModel.class, UserComponentImpl.this.hubPickingViewModelProvider).put(PackagePickingTaskViewModel.class, UserComponentImpl.this.packagePickingTaskViewModelProvider).put(PackageUnpackTaskViewModel.class, UserComponentImpl.this.packageUnpackTaskViewModelProvider).put(ShippingTaskViewModel.class, UserComponentImpl.this.shippingTaskViewModelProvider).put(WriteOffTaskListViewModel.class, UserComponentImpl.this.writeOffTaskListViewModelProvider).put(WriteOffTaskViewModel.class, UserComponentImpl.this.writeOffTaskViewModelProvider).put(WriteOffProductViewModel.class, UserComponentImpl.this.writeOffProductViewModelProvider).put(CreateAssignmentViewModel.class, UserComponentImpl.this.createAssignmentViewModelProvider).put(AdminAssignmentViewModel.class, UserComponentImpl.this.adminAssignmentViewModelProvider).put(ResponsibleAssignmentViewModel.class, UserComponentImpl.this.responsibleAssignmentViewModelProvider).put(ProductSearchViewModel.class, UserComponentImpl.this.productSearchViewModelProvider).put(FreeCouriersViewModel.class, UserComponentImpl.this.freeCouriersViewModelProvider).put(AcceptanceTaskViewModel.class, UserComponentImpl.this.acceptanceTaskViewModelProvider).put(AlarmViewModel.class, UserComponentImpl.this.alarmViewModelProvider).put(RNAppInfoViewModel.class, UserComponentImpl.this.rNAppInfoViewModelProvider).put(LoginCodeViewModel.class, UserComponentImpl.this.loginCodeViewModelProvider).put(LoginViewModel.class, UserComponentImpl.this.loginViewModelProvider).put(PickingPackingViewModel.class, UserComponentImpl.this.pickingPackingViewModelProvider).put(ForcedReactUpdateViewModel.class, UserComponentImpl.this.forcedReactUpdateViewModelProvider).put(NightlyInventoryTaskActivityViewModel.class, this.nightlyInventoryTaskActivityViewModelProvider).put(NightlyInventoryTasksListViewModel.class, this.nightlyInventoryTasksListViewModelProvider).put(NightlyInventoryScanProductViewModel.class, this.nightlyInventoryScanProductViewModelProvider).put(NightlyInventorySecondPassTabsViewModel.class, this.nightlyInventorySecondPassTabsViewModelProvider).put(NightlyInventoryProductQtyEditViewModel.class, this.nightlyInventoryProductQtyEditViewModelProvider).put(NightlyInventoryNotInventoriedViewModel.class, this.nightlyInventoryNotInventoriedViewModelProvider).put(NightlyInventoryDiscrepanciesViewModel.class, this.nightlyInventoryDiscrepanciesViewModelProvider).put(NightlyInventoryDiscrepancyQtyEditViewModel.class, this.nightlyInventoryDiscrepancyQtyEditViewModelProvider).build();
      }

      /**
       * A new map and factory on every call, so each injected target gets its own factory
       * instance.
       */
      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      private NightlyInventorySecondPassProductsAdapter getNightlyInventorySecondPassProductsAdapter() {
        // All three adapters below take the image loader from the user-level provider, so they get
        // the same loader only if that provider is scoped.
        return new NightlyInventorySecondPassProductsAdapter((ImageLoader) UserComponentImpl.this.provideDefaultImageLoaderProvider.get());
      }

      private NightlyInventoryScanProductAdapter getNightlyInventoryScanProductAdapter() {
        return new NightlyInventoryScanProductAdapter((ImageLoader) UserComponentImpl.this.provideDefaultImageLoaderProvider.get());
      }

      private NightlyInventoryDiscrepanciesAdapter getNightlyInventoryDiscrepanciesAdapter() {
        return new NightlyInventoryDiscrepanciesAdapter((ImageLoader) UserComponentImpl.this.provideDefaultImageLoaderProvider.get());
      }
    }
  }
}
