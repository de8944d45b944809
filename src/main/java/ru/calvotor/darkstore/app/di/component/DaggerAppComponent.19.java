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
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.NotificationHelper;
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.common.utils.Permission;
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.AdminAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.CreateAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.ResponsibleAssignmentViewModel;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.di.component.AdminOrderListActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.ShippingTaskActivityComponent;
import ru.calvotor.darkstore.featureorder.di.module.AdminOrderListActivityModule;
import ru.calvotor.darkstore.featureorder.di.module.AdminOrderListActivityModule_ProvideAdminOrderListDataStateFactory;
import ru.calvotor.darkstore.featureorder.di.module.ShippingTaskActivityModule;
import ru.calvotor.darkstore.featureorder.domain.usecase.admin.GetAdminTaskCollectionsUseCase_Factory;
import ru.calvotor.darkstore.featureorder.presentation.activity.AdminOrderListActivity;
import ru.calvotor.darkstore.featureorder.presentation.activity.AdminOrderListActivity_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.activity.ShippingTaskActivity;
import ru.calvotor.darkstore.featureorder.presentation.activity.ShippingTaskActivity_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.adapter.AdminOrderListAdapter;
import ru.calvotor.darkstore.featureorder.presentation.fragment.AdminOrderListAcceptanceFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.AdminOrderListAcceptanceFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.AdminOrderListDeliveryFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.AdminOrderListDeliveryFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.AdminOrderListHubDeliveryFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.AdminOrderListHubDeliveryFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.AdminOrderListPickingFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.AdminOrderListPickingFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryAddressingFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryFinishFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryPostProcessingFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryStartFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderCancellationFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AcceptanceTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminOrderListAcceptanceViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminOrderListAcceptanceViewModel_Factory;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminOrderListActivityViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminOrderListActivityViewModel_Factory;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminOrderListDeliveryViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminOrderListDeliveryViewModel_Factory;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminOrderListHubDeliveryViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminOrderListHubDeliveryViewModel_Factory;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminOrderListPickingViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminOrderListPickingViewModel_Factory;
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
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskListViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskViewModel;

/**
 * Root component. Nested component classes reach the app-wide providers through
 * DaggerAppComponent.this, so a nested component never outlives the instance that created it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * User-level component. Its providers back the shared view model factory and the user shift, and
   * the activity components below are inner classes of it.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Component for the shipping task screen and the fragments it hosts. The only binding it owns
     * is the call-phone permission provider. Every other dependency is delegated to the user or
     * app component.
     */
    private final class ShippingTaskActivityComponentImpl implements ShippingTaskActivityComponent {
      /**
       * Must be assigned by initialize before any inject call: injectShippingTaskActivity calls
       * get() on it directly, so a null here fails with a NullPointerException during injection.
       */
      private Provider provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider;

      private ShippingTaskActivityComponentImpl(ShippingTaskActivityModule shippingTaskActivityModuleParam) {

        // Runs once, before the instance is handed out, so every provider field is set when an
        // inject method is first called.
        initialize(shippingTaskActivityModuleParam);
      }

      @Override
      public void inject(ShippingTaskActivity activity) {
        injectShippingTaskActivity(activity);
      }

      @Override
      public void inject(OrderInfoFragment fragment) {
        injectOrderInfoFragment(fragment);
      }

      @Override
      public void inject(OrderTaskInfoFragment fragment) {
        injectOrderTaskInfoFragment(fragment);
      }

      @Override
      public void inject(DeliveryFinishFragment fragment) {
        injectDeliveryFinishFragment(fragment);
      }

      @Override
      public void inject(LoadingFailedFragment fragment) {
        injectLoadingFailedFragment(fragment);
      }

      @Override
      public void inject(DeliveryPostProcessingFragment fragment) {
        injectDeliveryPostProcessingFragment(fragment);
      }

      @Override
      public void inject(DeliveryStartFragment fragment) {
        injectDeliveryStartFragment(fragment);
      }

      @Override
      public void inject(DeliveryAddressingFragment fragment) {
        injectDeliveryAddressingFragment(fragment);
      }

      @Override
      public void inject(OrderCancellationFragment fragment) {
        injectOrderCancellationFragment(fragment);
      }

      /**
       * Fills every injected member of the activity in one pass. The casts rely on each provider
       * yielding the named type. A binding of another type fails here with a ClassCastException,
       * not at the use site.
       */
      private ShippingTaskActivity injectShippingTaskActivity(ShippingTaskActivity instance) {
        // Uses the user-level view model factory, so the admin order list view models mapped in
        // AdminOrderListActivityComponentImpl cannot be created from this screen.
        ShippingTaskActivity_MembersInjector.injectViewModelFactory(instance, UserComponentImpl.getViewModelFactory(UserComponentImpl.this));
        ShippingTaskActivity_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.provideSettingsDataSourceProvider(DaggerAppComponent.this).get());
        ShippingTaskActivity_MembersInjector.injectAccount(instance, DaggerAppComponent.getIAccount(DaggerAppComponent.this));
        ShippingTaskActivity_MembersInjector.injectUserShift(instance, UserComponentImpl.provideUserShiftProvider(UserComponentImpl.this));
        ShippingTaskActivity_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.provideAnalyticsProvider(DaggerAppComponent.this).get());
        ShippingTaskActivity_MembersInjector.injectNotificationHelper(instance, (NotificationHelper) DaggerAppComponent.provideNotificationHelperProvider(DaggerAppComponent.this).get());
        // The only dependency taken from this component's own scope. Each other line reaches up to
        // UserComponentImpl or DaggerAppComponent.
        ShippingTaskActivity_MembersInjector.injectCallPermission(instance, (Permission) provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider.get());
        ShippingTaskActivity_MembersInjector.injectAppMediator(instance, (AppMediator) DaggerAppComponent.provideAppMediatorProvider(DaggerAppComponent.this).get());
        ShippingTaskActivity_MembersInjector.injectGeoLocationHelper(instance, DaggerAppComponent.getGeoLocationHelper(DaggerAppComponent.this));
        return instance;
      }
    }

    /**
     * Component for the admin order list activity and its tab fragments. It adds five screen-level
     * view models and one list data state on top of the user-level bindings.
     */
    private final class AdminOrderListActivityComponentImpl implements AdminOrderListActivityComponent {
      private Provider provideAdminOrderListDataStateProvider;

      private Provider getAdminTaskCollectionsUseCaseProvider;

      private Provider adminOrderListActivityViewModelProvider;

      private Provider adminOrderListPickingViewModelProvider;

      private Provider adminOrderListAcceptanceViewModelProvider;

      private Provider adminOrderListDeliveryViewModelProvider;

      private Provider adminOrderListHubDeliveryViewModelProvider;

      private AdminOrderListActivityComponentImpl(AdminOrderListActivityModule adminOrderListActivityModuleParam) {

        // Providers must exist before getMapOfClassOfAndProviderOfViewModel reads them. The map
        // would otherwise hold null values for the five admin view models.
        initialize(adminOrderListActivityModuleParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final AdminOrderListActivityModule adminOrderListActivityModuleParam) {
        // The list data state is shared by the activity and all of its fragments, so it is cached.
        this.provideAdminOrderListDataStateProvider = dagger.internal.DoubleCheck.provider(AdminOrderListActivityModule_ProvideAdminOrderListDataStateFactory.create(adminOrderListActivityModuleParam));
        // Each factory captures provider references at the moment it is created. Assignment order
        // therefore matters: the data state must come before every view model, and this use case
        // before the activity view model. Moving a line up would pass null into a factory.
        this.getAdminTaskCollectionsUseCaseProvider = GetAdminTaskCollectionsUseCase_Factory.create(UserComponentImpl.provideOrderDataSourceProvider(UserComponentImpl.this), DaggerAppComponent.provideUserProvider(DaggerAppComponent.this), DaggerAppComponent.provideErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.provideAnalyticsProvider(DaggerAppComponent.this));
        // All five view model providers receive the same provideAdminOrderListDataStateProvider
        // instance. The activity view model and the four tab view models therefore work against a
        // single data state.
        this.adminOrderListActivityViewModelProvider = AdminOrderListActivityViewModel_Factory.create(provideAdminOrderListDataStateProvider, getAdminTaskCollectionsUseCaseProvider, DaggerAppComponent.provideSettingsDataSourceProvider(DaggerAppComponent.this), DaggerAppComponent.provideAnalyticsProvider(DaggerAppComponent.this));
        this.adminOrderListPickingViewModelProvider = AdminOrderListPickingViewModel_Factory.create(provideAdminOrderListDataStateProvider, DaggerAppComponent.provideSettingsApiContractProvider(DaggerAppComponent.this), DaggerAppComponent.provideAccountStorageProvider(DaggerAppComponent.this), DaggerAppComponent.provideAnalyticsProvider(DaggerAppComponent.this));
        this.adminOrderListAcceptanceViewModelProvider = AdminOrderListAcceptanceViewModel_Factory.create(provideAdminOrderListDataStateProvider, DaggerAppComponent.provideAnalyticsProvider(DaggerAppComponent.this));
        this.adminOrderListDeliveryViewModelProvider = AdminOrderListDeliveryViewModel_Factory.create(provideAdminOrderListDataStateProvider, DaggerAppComponent.provideAnalyticsProvider(DaggerAppComponent.this));
        this.adminOrderListHubDeliveryViewModelProvider = AdminOrderListHubDeliveryViewModel_Factory.create(provideAdminOrderListDataStateProvider, DaggerAppComponent.provideAnalyticsProvider(DaggerAppComponent.this));
      }

      /**
       * Builds a new adapter on every call, so each tab fragment gets its own adapter instance
       * rather than sharing one. The settings contract is resolved with get() at this moment, not
       * held as a provider.
       */
      private AdminOrderListAdapter getAdminOrderListAdapter() {
        return new AdminOrderListAdapter(DaggerAppComponent.getAdminOrderListAdapterDependency(DaggerAppComponent.this), (SettingsApiContract) DaggerAppComponent.provideSettingsApiContractProvider(DaggerAppComponent.this).get());
      }

      /**
       * Maps each view model class to the provider that creates it. The size hint of 35 equals the
       * number of entries: 30 user-level view models plus the 5 admin order list ones. Adding a
       * view model means adding its entry here and raising the hint to match. Each class appears
       * only once.
       */
      private Map<Class<? extends ViewModel>, Provider> getMapOfClassOfAndProviderOfViewModel() {
        return MapBuilder.<Class<? extends ViewModel>, Provider>newMapBuilder(35)
            .put(PickingTaskViewModel.class, UserComponentImpl.pickingTaskViewModelProvider(UserComponentImpl.this))
            .put(DeliveryTaskViewModel.class, UserComponentImpl.deliveryTaskViewModelProvider(UserComponentImpl.this))
            .put(UnpackTaskViewModel.class, UserComponentImpl.unpackTaskViewModelProvider(UserComponentImpl.this))
            .put(AdminTaskViewModel.class, UserComponentImpl.adminTaskViewModelProvider(UserComponentImpl.this))
            .put(UserShiftViewModel.class, UserComponentImpl.userShiftViewModelProvider(UserComponentImpl.this))
            .put(TransportListViewModel.class, UserComponentImpl.transportListViewModelProvider(UserComponentImpl.this))
            .put(RoleViewModel.class, UserComponentImpl.roleViewModelProvider(UserComponentImpl.this))
            .put(PhoneReplacementViewModel.class, UserComponentImpl.phoneReplacementViewModelProvider(UserComponentImpl.this))
            .put(PhoneSettingsViewModel.class, UserComponentImpl.phoneSettingsViewModelProvider(UserComponentImpl.this))
            .put(NotificationSettingsViewModel.class, UserComponentImpl.notificationSettingsViewModelProvider(UserComponentImpl.this))
            .put(WarehouseListViewModel.class, UserComponentImpl.warehouseListViewModelProvider(UserComponentImpl.this))
            .put(HubPickingViewModel.class, UserComponentImpl.hubPickingViewModelProvider(UserComponentImpl.this))
            .put(PackagePickingTaskViewModel.class, UserComponentImpl.packagePickingTaskViewModelProvider(UserComponentImpl.this))
            .put(PackageUnpackTaskViewModel.class, UserComponentImpl.packageUnpackTaskViewModelProvider(UserComponentImpl.this))
            .put(ShippingTaskViewModel.class, UserComponentImpl.shippingTaskViewModelProvider(UserComponentImpl.this))
            .put(WriteOffTaskListViewModel.class, UserComponentImpl.writeOffTaskListViewModelProvider(UserComponentImpl.this))
            .put(WriteOffTaskViewModel.class, UserComponentImpl.writeOffTaskViewModelProvider(UserComponentImpl.this))
            .put(WriteOffProductViewModel.class, UserComponentImpl.writeOffProductViewModelProvider(UserComponentImpl.this))
            .put(CreateAssignmentViewModel.class, UserComponentImpl.createAssignmentViewModelProvider(UserComponentImpl.this))
            .put(AdminAssignmentViewModel.class, UserComponentImpl.adminAssignmentViewModelProvider(UserComponentImpl.this))
            .put(ResponsibleAssignmentViewModel.class, UserComponentImpl.responsibleAssignmentViewModelProvider(UserComponentImpl.this))
            .put(ProductSearchViewModel.class, UserComponentImpl.productSearchViewModelProvider(UserComponentImpl.this))
            .put(FreeCouriersViewModel.class, UserComponentImpl.freeCouriersViewModelProvider(UserComponentImpl.this))
            .put(AcceptanceTaskViewModel.class, UserComponentImpl.acceptanceTaskViewModelProvider(UserComponentImpl.this))
            .put(AlarmViewModel.class, UserComponentImpl.alarmViewModelProvider(UserComponentImpl.this))
            .put(RNAppInfoViewModel.class, UserComponentImpl.rNAppInfoViewModelProvider(UserComponentImpl.this))
            .put(LoginCodeViewModel.class, UserComponentImpl.loginCodeViewModelProvider(UserComponentImpl.this))
            .put(LoginViewModel.class, UserComponentImpl.loginViewModelProvider(UserComponentImpl.this))
            .put(PickingPackingViewModel.class, UserComponentImpl.pickingPackingViewModelProvider(UserComponentImpl.this))
            .put(ForcedReactUpdateViewModel.class, UserComponentImpl.forcedReactUpdateViewModelProvider(UserComponentImpl.this))
            .put(AdminOrderListActivityViewModel.class, adminOrderListActivityViewModelProvider)
            .put(AdminOrderListPickingViewModel.class, adminOrderListPickingViewModelProvider)
            .put(AdminOrderListAcceptanceViewModel.class, adminOrderListAcceptanceViewModelProvider)
            .put(AdminOrderListDeliveryViewModel.class, adminOrderListDeliveryViewModelProvider)
            .put(AdminOrderListHubDeliveryViewModel.class, adminOrderListHubDeliveryViewModelProvider)
            .build();
      }

      /**
       * A new map and a new factory are built on each call. The activity and each fragment get
       * separate factory objects, but the providers inside them are the same fields, so the shared
       * data state stays shared.
       */
      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Injects the picking tab: analytics from app scope, a factory that can create the admin
       * list view models, and a fresh adapter.
       */
      private AdminOrderListPickingFragment injectAdminOrderListPickingFragment(
          AdminOrderListPickingFragment instance) {
        AdminOrderListPickingFragment_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.provideAnalyticsProvider(DaggerAppComponent.this).get());
        AdminOrderListPickingFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        AdminOrderListPickingFragment_MembersInjector.injectFragmentAdapter(instance, getAdminOrderListAdapter());
        return instance;
      }

      /**
       * Unlike the fragments, the activity receives no adapter. It does receive the account, user
       * shift and app mediator.
       */
      private AdminOrderListActivity injectAdminOrderListActivity(AdminOrderListActivity instance) {
        AdminOrderListActivity_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.provideAnalyticsProvider(DaggerAppComponent.this).get());
        AdminOrderListActivity_MembersInjector.injectAccount(instance, DaggerAppComponent.getIAccount(DaggerAppComponent.this));
        AdminOrderListActivity_MembersInjector.injectUserShift(instance, UserComponentImpl.provideUserShiftProvider(UserComponentImpl.this));
        // Passed as the provider itself, without get(), so the activity can obtain the settings
        // contract when it needs it rather than at injection time.
        AdminOrderListActivity_MembersInjector.injectSettingsContract(instance, DaggerAppComponent.provideSettingsApiContractProvider(DaggerAppComponent.this));
        AdminOrderListActivity_MembersInjector.injectAppMediator(instance, (AppMediator) DaggerAppComponent.provideAppMediatorProvider(DaggerAppComponent.this).get());
        AdminOrderListActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      /**
       * Same three members as the picking tab. Only the injector class differs.
       */
      private AdminOrderListAcceptanceFragment injectAdminOrderListAcceptanceFragment(
          AdminOrderListAcceptanceFragment instance) {
        AdminOrderListAcceptanceFragment_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.provideAnalyticsProvider(DaggerAppComponent.this).get());
        AdminOrderListAcceptanceFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        AdminOrderListAcceptanceFragment_MembersInjector.injectFragmentAdapter(instance, getAdminOrderListAdapter());
        return instance;
      }

      /**
       * Same three members as the picking tab. Only the injector class differs.
       */
      private AdminOrderListDeliveryFragment injectAdminOrderListDeliveryFragment(
          AdminOrderListDeliveryFragment instance) {
        AdminOrderListDeliveryFragment_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.provideAnalyticsProvider(DaggerAppComponent.this).get());
        AdminOrderListDeliveryFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        AdminOrderListDeliveryFragment_MembersInjector.injectFragmentAdapter(instance, getAdminOrderListAdapter());
        return instance;
      }

      /**
       * Same three members as the picking tab. Only the injector class differs.
       */
      private AdminOrderListHubDeliveryFragment injectAdminOrderListHubDeliveryFragment(
          AdminOrderListHubDeliveryFragment instance) {
        AdminOrderListHubDeliveryFragment_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.provideAnalyticsProvider(DaggerAppComponent.this).get());
        AdminOrderListHubDeliveryFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        AdminOrderListHubDeliveryFragment_MembersInjector.injectFragmentAdapter(instance, getAdminOrderListAdapter());
        return instance;
      }

      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.provideSettingsDataSourceProvider(DaggerAppComponent.this).get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance, DaggerAppComponent.getIAccount(DaggerAppComponent.this));
        LoadingFailedFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.provideUserShiftProvider(UserComponentImpl.this));
        return instance;
      }

      /**
       * Public entry points delegate to the private inject methods above, which also return the
       * instance they filled.
       */
      @Override
      public void inject(AdminOrderListPickingFragment fragment) {
        injectAdminOrderListPickingFragment(fragment);
      }

      @Override
      public void inject(AdminOrderListActivity activity) {
        injectAdminOrderListActivity(activity);
      }

      @Override
      public void inject(AdminOrderListAcceptanceFragment fragment) {
        injectAdminOrderListAcceptanceFragment(fragment);
      }

      @Override
      public void inject(AdminOrderListDeliveryFragment fragment) {
        injectAdminOrderListDeliveryFragment(fragment);
      }
    }
  }
}
