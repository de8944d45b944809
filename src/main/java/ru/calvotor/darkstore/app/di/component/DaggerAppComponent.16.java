package ru.calvotor.darkstore.app.di.component;

import androidx.lifecycle.ViewModel;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.SingleCheck;
import java.util.Map;
import javax.inject.Provider;
import ru.calvotor.darkstore.app.di.module.PermissionModule_ProvideCallPhonePermission$darkstore_v5_17_0_b7143_releaseFactory;
import ru.calvotor.darkstore.app.di.module.UtilsModule_ProvideHistoryTaskDiffItemCallbackFactory;
import ru.calvotor.darkstore.app.presentation.viewmodel.AlarmViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.ForcedReactUpdateViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginCodeViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.RNAppInfoViewModel;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.common.utils.Permission;
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.AdminAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.CreateAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.ResponsibleAssignmentViewModel;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.featureorder.di.component.HubPickingActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.OrdersHistoryActivityComponent;
import ru.calvotor.darkstore.featureorder.di.module.HubPickingActivityModule;
import ru.calvotor.darkstore.featureorder.di.module.OrdersHistoryActivityModule;
import ru.calvotor.darkstore.featureorder.di.module.OrdersHistoryActivityModule_ProvideHistoryOrdersActivityTypeFactory;
import ru.calvotor.darkstore.featureorder.di.module.OrdersHistoryActivityModule_ProvideHistoryOrdersDataStateFactory;
import ru.calvotor.darkstore.featureorder.domain.usecase.history.GetOrderHistoryTaskCollectionsUseCase_Factory;
import ru.calvotor.darkstore.featureorder.presentation.activity.HistoryOrdersActivity;
import ru.calvotor.darkstore.featureorder.presentation.activity.HistoryOrdersActivity_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.activity.HubPickingTaskActivity;
import ru.calvotor.darkstore.featureorder.presentation.adapter.HistoryListAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderInfoAdapter;
import ru.calvotor.darkstore.featureorder.presentation.fragment.HistoryOrderListDeliveryFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.HistoryOrderListDeliveryFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.HistoryOrderListHubDeliveryFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.HistoryOrderListHubDeliveryFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.HubPickingBagFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.HubPickingBoxingFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderCancellationFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderEditFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingOversizedFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingProductsFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingProductsFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingSkipMarkReasonsFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingSkipMarkReasonsFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.presenter.OrderInfoFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.OrderTaskInfoFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AcceptanceTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.DeliveryTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HistoryOrderListDeliveryViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HistoryOrderListDeliveryViewModel_Factory;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HistoryOrderListHubDeliveryViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HistoryOrderListHubDeliveryViewModel_Factory;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HistoryOrdersActivityViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HistoryOrdersActivityViewModel_Factory;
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
 * Root component. Inner classes reach its shared bindings through static accessors that take the
 * enclosing instance, such as getAnalyticsProvider(DaggerAppComponent.this).
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Holds bindings narrower than the app component. Activity subcomponents nested here read its
   * providers through accessors that take UserComponentImpl.this.
   */
  private final class UserComponentImpl implements UserComponent {

    /**
     * Scope for the order history screen and its two list fragments. Every provider field stays
     * null until initialize runs, so nothing may read them before that.
     */
    private final class OrdersHistoryActivityComponentImpl implements OrdersHistoryActivityComponent {
      /**
       * Shared through DoubleCheck, so the activity view model and both list view models see the
       * same data-state instance within one component.
       */
      private Provider provideHistoryOrdersDataStateProvider;

      private Provider provideHistoryOrdersActivityTypeProvider;

      private Provider historyOrdersActivityViewModelProvider;

      private Provider getOrderHistoryTaskCollectionsUseCaseProvider;

      private Provider historyOrderListDeliveryViewModelProvider;

      private Provider historyOrderListHubDeliveryViewModelProvider;

      private Provider provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider;

      /**
       * Builds a new adapter on every call, so each presenter gets its own instance. The three
       * formatter providers are passed unresolved, and the adapter decides when to call get().
       */
      private OrderInfoAdapter getOrderInfoAdapter() {
        return new OrderInfoAdapter(
            (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(),
            DaggerAppComponent.getFullTimeDateFormatterProvider(DaggerAppComponent.this),
            DaggerAppComponent.getDefaultTimeFormatterProvider(DaggerAppComponent.this),
            DaggerAppComponent.getMonthNamedFormatterProvider(DaggerAppComponent.this));
      }

      /**
       * Passes the settings contract as a provider, not a resolved value. The task presenter below
       * receives the resolved instance instead, so the two constructors differ in that argument.
       */
      private OrderInfoFragmentPresenter getOrderInfoFragmentPresenter() {
        return new OrderInfoFragmentPresenter(
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get(),
            getOrderInfoAdapter(),
            (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get(),
            DaggerAppComponent.settingsApiContractProvider(DaggerAppComponent.this),
            DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
      }

      /**
       * Resolves the settings contract with get() here. The plain presenter above takes the
       * provider itself.
       */
      private OrderTaskInfoFragmentPresenter getOrderTaskInfoFragmentPresenter() {
        return new OrderTaskInfoFragmentPresenter(
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get(),
            getOrderInfoAdapter(),
            (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get(),
            DaggerAppComponent.getIAccountOf(DaggerAppComponent.this),
            (SettingsApiContract) DaggerAppComponent.settingsApiContractProvider(DaggerAppComponent.this).get());
      }

      /**
       * Each call creates a new adapter and a new diff callback, so the two list fragments never
       * share adapter state.
       */
      private HistoryListAdapter getHistoryListAdapter() {
        return new HistoryListAdapter(
            DaggerAppComponent.getDefaultTimeFormatterProvider(DaggerAppComponent.this),
            UtilsModule_ProvideHistoryTaskDiffItemCallbackFactory
                .provideHistoryTaskDiffItemCallback(DaggerAppComponent.utilsModule(DaggerAppComponent.this)),
            (SettingsApiContract) DaggerAppComponent.settingsApiContractProvider(DaggerAppComponent.this).get());
      }

      /**
       * Builds a new factory, and a new map behind it, on every injection. The providers inside
       * the map are the shared fields and accessors, not copies.
       */
      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Maps each view model class to the provider that creates it. A class missing from this map
       * cannot be obtained through the factory for this screen. The 33 passed to the builder is
       * only a sizing hint: 30 entries come from UserComponentImpl and 3 from this component.
       * Adding a put without raising it still works, but the map may then resize.
       */
      private Map<Class<? extends ViewModel>, Provider>
          getMapOfClassOfAndProviderOfViewModel() {
        return (Map<Class<? extends ViewModel>, Provider>)
            (Map) MapBuilder.<Class<? extends ViewModel>, Provider>newMapBuilder(
                    33)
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
                .put(HistoryOrdersActivityViewModel.class, historyOrdersActivityViewModelProvider)
                .put(
                    HistoryOrderListDeliveryViewModel.class,
                    historyOrderListDeliveryViewModelProvider)
                .put(
                    HistoryOrderListHubDeliveryViewModel.class,
                    historyOrderListHubDeliveryViewModelProvider)
                .build();
      }

      /**
       * Order matters. Each factory create call captures the field values as they are at that
       * moment. The two DoubleCheck providers must be assigned before the activity and list view
       * model factories. The use case provider must be assigned before both list view models.
       * Moving a line up would hand a null provider to a factory.
       */
      private void initialize(final OrdersHistoryActivityModule module) {
        // DoubleCheck caches the first value and guards creation with a lock, so concurrent
        // callers still get a single data-state instance for this component.
        this.provideHistoryOrdersDataStateProvider =
            DoubleCheck.provider(
                OrdersHistoryActivityModule_ProvideHistoryOrdersDataStateFactory.create(module));
        this.provideHistoryOrdersActivityTypeProvider =
            DoubleCheck.provider(
                OrdersHistoryActivityModule_ProvideHistoryOrdersActivityTypeFactory.create(module));
        // Not wrapped in DoubleCheck, so each get() builds a new view model. Only its scoped
        // inputs, the data state and the activity type, are shared.
        this.historyOrdersActivityViewModelProvider =
            HistoryOrdersActivityViewModel_Factory.create(
                UserComponentImpl.getRequestCustomerCommunicationUseCaseProvider(UserComponentImpl.this),
                DaggerAppComponent.getUserProvider(DaggerAppComponent.this),
                UserComponentImpl.getProvideUserPhoneSettingsProvider(UserComponentImpl.this),
                provideHistoryOrdersDataStateProvider,
                DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this),
                provideHistoryOrdersActivityTypeProvider);
        // Unscoped, so each list view model gets its own use case instance. Both list view model
        // factories below depend on this field already being set.
        this.getOrderHistoryTaskCollectionsUseCaseProvider =
            GetOrderHistoryTaskCollectionsUseCase_Factory.create(
                UserComponentImpl.getProvideOrderDataSourceProvider(UserComponentImpl.this),
                DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this),
                DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Uses the same data-state and activity-type providers as the activity view model. State
        // written through one is seen by the others in this component.
        this.historyOrderListDeliveryViewModelProvider =
            HistoryOrderListDeliveryViewModel_Factory.create(
                getOrderHistoryTaskCollectionsUseCaseProvider,
                DaggerAppComponent.getUserProvider(DaggerAppComponent.this),
                provideHistoryOrdersDataStateProvider,
                provideHistoryOrdersActivityTypeProvider);
        this.historyOrderListHubDeliveryViewModelProvider =
            HistoryOrderListHubDeliveryViewModel_Factory.create(
                getOrderHistoryTaskCollectionsUseCaseProvider,
                DaggerAppComponent.getUserProvider(DaggerAppComponent.this),
                provideHistoryOrdersDataStateProvider,
                provideHistoryOrdersActivityTypeProvider);
        // SingleCheck caches after the first call but takes no lock. Under concurrent first
        // access, more than one permission object may be created; after that, callers get the
        // cached one.
        this.provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider =
            SingleCheck.provider(
                PermissionModule_ProvideCallPhonePermission$darkstore_v5_17_0_b7143_releaseFactory
                    .create(UserComponentImpl.getPermissionModule(UserComponentImpl.this)));
      }

      /**
       * Fields are set in this order. Each value except the user shift is resolved now, with get()
       * where a provider is involved. A later change in those bindings does not reach an already
       * injected activity.
       */
      private HistoryOrdersActivity injectHistoryOrdersActivity(HistoryOrdersActivity instance) {
        HistoryOrdersActivity_MembersInjector.injectViewModelFactory(
            instance, getViewModelFactory());
        HistoryOrdersActivity_MembersInjector.injectSettingsDataSource(
            instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        HistoryOrdersActivity_MembersInjector.injectAccount(instance, DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
        // Passed as a provider, not a value, so the activity reads the current shift when it calls
        // get() instead of at injection time.
        HistoryOrdersActivity_MembersInjector.injectUserShift(
            instance, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
        HistoryOrdersActivity_MembersInjector.injectAnalytics(
            instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        HistoryOrdersActivity_MembersInjector.injectAppMediator(
            instance, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
        // Returns the SingleCheck-cached permission, so repeated injections within this component
        // share it.
        HistoryOrdersActivity_MembersInjector.injectCallPermission(
            instance, (Permission) provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider.get());
        return instance;
      }

      /**
       * Gets its own list adapter and its own view model factory. Its view model still uses the
       * shared data-state and activity-type providers from initialize.
       */
      private HistoryOrderListDeliveryFragment injectHistoryOrderListDeliveryFragment(
          HistoryOrderListDeliveryFragment instance) {
        HistoryOrderListDeliveryFragment_MembersInjector.injectAnalytics(
            instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        HistoryOrderListDeliveryFragment_MembersInjector.injectAppMediator(
            instance, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
        HistoryOrderListDeliveryFragment_MembersInjector.injectFragmentAdapter(
            instance, getHistoryListAdapter());
        HistoryOrderListDeliveryFragment_MembersInjector.injectViewModelFactory(
            instance, getViewModelFactory());
        return instance;
      }

      /**
       * Same wiring as the delivery list fragment. The two differ only in the members injector
       * used.
       */
      private HistoryOrderListHubDeliveryFragment injectHistoryOrderListHubDeliveryFragment(
          HistoryOrderListHubDeliveryFragment instance) {
        HistoryOrderListHubDeliveryFragment_MembersInjector.injectAnalytics(
            instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        HistoryOrderListHubDeliveryFragment_MembersInjector.injectAppMediator(
            instance, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
        HistoryOrderListHubDeliveryFragment_MembersInjector.injectFragmentAdapter(
            instance, getHistoryListAdapter());
        HistoryOrderListHubDeliveryFragment_MembersInjector.injectViewModelFactory(
            instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * Scope for the hub picking activity and its fragments. The constructor runs initialize, so
     * providers are ready before any inject call.
     */
    private final class HubPickingActivityComponentImpl implements HubPickingActivityComponent {

      /**
       * The module is used only inside initialize. Any provider that initialize builds from it is
       * fixed for the life of this component.
       */
      private HubPickingActivityComponentImpl(HubPickingActivityModule module) {

        initialize(module);
      }

      /**
       * The presenter comes from getPickingProductsFragmentPresenter on each injection. Image
       * loader and analytics are resolved from the user and app components at call time.
       */
      private PickingProductsFragment injectPickingProductsFragment(
          PickingProductsFragment instance) {
        PickingProductsFragment_MembersInjector.injectPresenter(
            instance, getPickingProductsFragmentPresenter());
        PickingProductsFragment_MembersInjector.injectImageLoader(
            instance, (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
        PickingProductsFragment_MembersInjector.injectAnalytics(
            instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        return instance;
      }

      /**
       * The presenter comes from getPickingSkipMarkReasonsFragmentPresenter on each call.
       * Analytics is resolved from the root component with get().
       */
      private PickingSkipMarkReasonsFragment injectPickingSkipMarkReasonsFragment(
          PickingSkipMarkReasonsFragment instance) {
        PickingSkipMarkReasonsFragment_MembersInjector.injectPresenter(
            instance, getPickingSkipMarkReasonsFragmentPresenter());
        PickingSkipMarkReasonsFragment_MembersInjector.injectAnalytics(
            instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        return instance;
      }

      /**
       * Each inject overload delegates to a matching inject method, which sets the members and
       * returns the same instance. The return value is ignored here.
       */
      @Override
      public void inject(HubPickingTaskActivity activity) {
        injectHubPickingTaskActivity(activity);
      }

      @Override
      public void inject(PickingProductsFragment fragment) {
        injectPickingProductsFragment(fragment);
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
      public void inject(OrderCancellationFragment fragment) {
        injectOrderCancellationFragment(fragment);
      }

      @Override
      public void inject(OrderEditFragment fragment) {
        injectOrderEditFragment(fragment);
      }

      @Override
      public void inject(HubPickingBoxingFragment fragment) {
        injectHubPickingBoxingFragment(fragment);
      }

      @Override
      public void inject(HubPickingBagFragment fragment) {
        injectHubPickingBagFragment(fragment);
      }

      @Override
      public void inject(PickingOversizedFragment fragment) {
        injectPickingOversizedFragment(fragment);
      }

      @Override
      public void inject(PickingSkipMarkReasonsFragment fragment) {
        injectPickingSkipMarkReasonsFragment(fragment);
      }

      /**
       * The loading-failed fragment lives in another feature package but is injected through this
       * component, so it receives this component's bindings.
       */
      @Override
      public void inject(LoadingFailedFragment fragment) {
        injectLoadingFailedFragment(fragment);
      }
    }
  }
}
