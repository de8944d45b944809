package ru.calvotor.darkstore.app.di.component;

import androidx.lifecycle.ViewModel;
import dagger.internal.MapBuilder;
import dagger.internal.SingleCheck;
import java.util.Map;
import ru.calvotor.darkstore.app.di.module.PermissionModule_ProvideCallPhonePermission$darkstore_v5_17_0_b7143_releaseFactory;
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
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.AdminAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.CreateAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.ResponsibleAssignmentViewModel;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.di.component.PickingListActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.SelfPickupTaskActivityComponent;
import ru.calvotor.darkstore.featureorder.di.module.SelfPickupTaskActivityModule;
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.AcceptDeliveryOrdersUseCase_Factory;
import ru.calvotor.darkstore.featureorder.presentation.activity.SelfPickupTaskActivity;
import ru.calvotor.darkstore.featureorder.presentation.activity.SelfPickupTaskActivity_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryPostProcessingFragmentAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.EditOrderAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderCancellationAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderInfoAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.SelfPickupFragmentAdapter;
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryPostProcessingFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryPostProcessingFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderCancellationFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderCancellationFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderEditFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderEditFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.SelfPickupFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.SelfPickupFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.presenter.DeliveryPostProcessingFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.EditOrderFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.OrderCancellationFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.OrderInfoFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.OrderTaskInfoFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.SelfPickupFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AcceptanceTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.DeliveryTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HubPickingViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PackagePickingTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingPackingViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.SelfPickupTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.SelfPickupTaskViewModel_Factory;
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
 * Root component. Nested components reach its bindings through static accessors that take the
 * enclosing instance, for example getAnalyticsProvider(DaggerAppComponent.this), so a child never
 * holds its own copy of an app-level binding.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Bindings scoped to a user. Activity-level components are inner classes of this one, so they
   * get user-level bindings through UserComponentImpl.this.
   */
  private final class UserComponentImpl implements UserComponent {
    // Wires the self-pickup task activity and its fragments: presenters, adapters and the view-model map.
    private final class SelfPickupTaskActivityComponentImpl implements SelfPickupTaskActivityComponent {
      /**
       * Assigned once in initialize and then only read. The same instance is shared by every view
       * model this component creates.
       */
      private javax.inject.Provider acceptDeliveryOrdersUseCaseProvider;
      /**
       * The only binding here that goes through SingleCheck.provider. Each activity injection reads this
       * field instead of calling the factory directly.
       */
      private javax.inject.Provider provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider;
      private javax.inject.Provider selfPickupTaskViewModelProvider;

      /**
       * The module is not kept as a field. It is only handed to initialize.
       */
      private SelfPickupTaskActivityComponentImpl(
          SelfPickupTaskActivityModule selfPickupTaskActivityModuleParam) {

        // Must run before any inject or getter call. Those read the three fields, which stay null
        // until initialize returns.
        initialize(selfPickupTaskActivityModuleParam);
      }

      /**
       * A new presenter and a new adapter on every call. Two fragments injected by this component
       * never share either one.
       */
      private DeliveryPostProcessingFragmentPresenter getDeliveryPostProcessingFragmentPresenter() {
        // The user-shift argument is passed without calling get(). Analytics is resolved now with
        // get().
        return new DeliveryPostProcessingFragmentPresenter(
            new DeliveryPostProcessingFragmentAdapter(),
            UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this),
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
      }

      /**
       * A new adapter per call. Both the edit presenter and any other caller get their own
       * instance.
       */
      private EditOrderAdapter getEditOrderAdapter() {
        return new EditOrderAdapter(
            (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(),
            (SettingsApiContract) DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this).get());
      }

      /**
       * The adapter and the presenter each ask for the image loader separately. Whether they get
       * the same object depends on that binding, not on this method.
       */
      private EditOrderFragmentPresenter getEditOrderFragmentPresenter() {
        return new EditOrderFragmentPresenter(
            getEditOrderAdapter(),
            (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(),
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
      }

      /**
       * Builds a new map on every call, and getViewModelFactory calls this each time. The capacity
       * 31 matches the 31 put calls, so it must change with them. Thirty entries come from the
       * user component. Only SelfPickupTaskViewModel comes from this component's own field, so
       * that view model is available only to factories built here.
       */
      private Map<Class<? extends ViewModel>, javax.inject.Provider> getMapOfClassOfAndProviderOfViewModel() {
        // Each key is a view-model class and must appear once. Every value is a provider object,
        // not an instance, so no view model is built while the map is assembled.
        return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider>newMapBuilder(31).put(PickingTaskViewModel.class, UserComponentImpl.getPickingTaskViewModelProvider(UserComponentImpl.this)).put(DeliveryTaskViewModel.class, UserComponentImpl.getDeliveryTaskViewModelProvider(UserComponentImpl.this)).put(UnpackTaskViewModel.class, UserComponentImpl.getUnpackTaskViewModelProvider(UserComponentImpl.this)).put(AdminTaskViewModel.class, UserComponentImpl.getAdminTaskViewModelProvider(UserComponentImpl.this)).put(UserShiftViewModel.class, UserComponentImpl.getUserShiftViewModelProvider(UserComponentImpl.this)).put(TransportListViewModel.class, UserComponentImpl.getTransportListViewModelProvider(UserComponentImpl.this)).put(RoleViewModel.class, UserComponentImpl.getRoleViewModelProvider(UserComponentImpl.this)).put(PhoneReplacementViewModel.class, UserComponentImpl.getPhoneReplacementViewModelProvider(UserComponentImpl.this)).put(PhoneSettingsViewModel.class, UserComponentImpl.getPhoneSettingsViewModelProvider(UserComponentImpl.this)).put(NotificationSettingsViewModel.class, UserComponentImpl.getNotificationSettingsViewModelProvider(UserComponentImpl.this)).put(WarehouseListViewModel.class, UserComponentImpl.getWarehouseListViewModelProvider(UserComponentImpl.this)).put(HubPickingViewModel.class, UserComponentImpl.getHubPickingViewModelProvider(UserComponentImpl.this)).put(PackagePickingTaskViewModel.class, UserComponentImpl.getPackagePickingTaskViewModelProvider(UserComponentImpl.this)).put(PackageUnpackTaskViewModel.class, UserComponentImpl.getPackageUnpackTaskViewModelProvider(UserComponentImpl.this)).put(ShippingTaskViewModel.class, UserComponentImpl.getShippingTaskViewModelProvider(UserComponentImpl.this)).put(WriteOffTaskListViewModel.class, UserComponentImpl.getWriteOffTaskListViewModelProvider(UserComponentImpl.this)).put(WriteOffTaskViewModel.class, UserComponentImpl.getWriteOffTaskViewModelProvider(UserComponentImpl.this)).put(WriteOffProductViewModel.class, UserComponentImpl.getWriteOffProductViewModelProvider(UserComponentImpl.this)).put(CreateAssignmentViewModel.class, UserComponentImpl.getCreateAssignmentViewModelProvider(UserComponentImpl.this)).put(AdminAssignmentViewModel.class, UserComponentImpl.getAdminAssignmentViewModelProvider(UserComponentImpl.this)).put(ResponsibleAssignmentViewModel.class, UserComponentImpl.getResponsibleAssignmentViewModelProvider(UserComponentImpl.this)).put(ProductSearchViewModel.class, UserComponentImpl.getProductSearchViewModelProvider(UserComponentImpl.this)).put(FreeCouriersViewModel.class, UserComponentImpl.getFreeCouriersViewModelProvider(UserComponentImpl.this)).put(AcceptanceTaskViewModel.class, UserComponentImpl.getAcceptanceTaskViewModelProvider(UserComponentImpl.this)).put(AlarmViewModel.class, UserComponentImpl.getAlarmViewModelProvider(UserComponentImpl.this)).put(RNAppInfoViewModel.class, UserComponentImpl.getRNAppInfoViewModelProvider(UserComponentImpl.this)).put(LoginCodeViewModel.class, UserComponentImpl.getLoginCodeViewModelProvider(UserComponentImpl.this)).put(LoginViewModel.class, UserComponentImpl.getLoginViewModelProvider(UserComponentImpl.this)).put(PickingPackingViewModel.class, UserComponentImpl.getPickingPackingViewModelProvider(UserComponentImpl.this)).put(ForcedReactUpdateViewModel.class, UserComponentImpl.getForcedReactUpdateViewModelProvider(UserComponentImpl.this)).put(SelfPickupTaskViewModel.class, selfPickupTaskViewModelProvider).build();
      }

      /**
       * The argument order differs from the other presenters here: analytics comes first, then a
       * fresh adapter.
       */
      private OrderCancellationFragmentPresenter getOrderCancellationFragmentPresenter() {
        return new OrderCancellationFragmentPresenter(
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get(),
            new OrderCancellationAdapter());
      }

      /**
       * The three formatters are passed without get(). Only the image loader is resolved when the
       * adapter is built.
       */
      private OrderInfoAdapter getOrderInfoAdapter() {
        return new OrderInfoAdapter(
            (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(),
            DaggerAppComponent.getFullTimeDateFormatterProvider(DaggerAppComponent.this),
            DaggerAppComponent.getDefaultTimeFormatterProvider(DaggerAppComponent.this),
            DaggerAppComponent.getMonthNamedFormatterProvider(DaggerAppComponent.this));
      }

      /**
       * Builds its own OrderInfoAdapter, separate from the one made for
       * OrderTaskInfoFragmentPresenter. The settings API contract goes in unresolved, without
       * get(), unlike in the task-info presenter below.
       */
      private OrderInfoFragmentPresenter getOrderInfoFragmentPresenter() {
        return new OrderInfoFragmentPresenter(
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get(),
            getOrderInfoAdapter(),
            (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get(),
            DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this),
            DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
      }

      /**
       * Same dependencies as the order-info presenter, but in a different order. Here the settings
       * API contract is resolved with get() before construction.
       */
      private OrderTaskInfoFragmentPresenter getOrderTaskInfoFragmentPresenter() {
        return new OrderTaskInfoFragmentPresenter(
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get(),
            getOrderInfoAdapter(),
            (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get(),
            DaggerAppComponent.getIAccountOf(DaggerAppComponent.this),
            (SettingsApiContract) DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this).get());
      }

      /**
       * A new adapter per call. The self-pickup presenter below gets its own instance.
       */
      private SelfPickupFragmentAdapter getSelfPickupFragmentAdapter() {
        return new SelfPickupFragmentAdapter(
            (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
      }

      private SelfPickupFragmentPresenter getSelfPickupFragmentPresenter() {
        return new SelfPickupFragmentPresenter(
            getSelfPickupFragmentAdapter(),
            (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(),
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
      }

      /**
       * A new factory and a new map on every activity injection. Only the providers inside the map
       * are shared.
       */
      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Order matters. acceptDeliveryOrdersUseCaseProvider must be assigned before
       * selfPickupTaskViewModelProvider is created, because the view-model factory reads the field
       * at that moment. Swapping the two lines would pass null into
       * SelfPickupTaskViewModel_Factory.create.
       */
      private void initialize(final SelfPickupTaskActivityModule selfPickupTaskActivityModuleParam) {
        // Built from the user-scoped order data source plus the app-level error interceptor and
        // analytics. It is only used as an input to the view-model provider below.
        this.acceptDeliveryOrdersUseCaseProvider = AcceptDeliveryOrdersUseCase_Factory.create(UserComponentImpl.getProvideOrderDataSourceProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // The sixteen arguments must stay in the order SelfPickupTaskViewModel_Factory.create
        // declares them. Several share a type family, so a swap could still compile.
        this.selfPickupTaskViewModelProvider = SelfPickupTaskViewModel_Factory.create(UserComponentImpl.getDeliveryTaskFlowUseCaseProvider(UserComponentImpl.this), UserComponentImpl.getPostStartDeliveryTaskUseCaseProvider(UserComponentImpl.this), UserComponentImpl.getSelfPickupTaskUseCaseProvider(UserComponentImpl.this), UserComponentImpl.getPostOrderTaskItemEditUseCaseProvider(UserComponentImpl.this), UserComponentImpl.getPostOrderTaskItemDeleteUseCaseProvider(UserComponentImpl.this), UserComponentImpl.getPostOrderTaskMarkedItemRemoveUseCaseProvider(UserComponentImpl.this), this.acceptDeliveryOrdersUseCaseProvider, UserComponentImpl.getPostFinishOrderDeliveryUseCaseProvider(UserComponentImpl.this), UserComponentImpl.getCancelOrderTaskUseCaseProvider(UserComponentImpl.this), UserComponentImpl.getRequestCustomerCommunicationUseCaseProvider(UserComponentImpl.this), UserComponentImpl.getSelfPickupOrderUseCaseProvider(UserComponentImpl.this), UserComponentImpl.getOrderCancellationDictionaryUseCaseProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), UserComponentImpl.getProvideUserPhoneSettingsProvider(UserComponentImpl.this), DaggerAppComponent.getPreferencesProvider(DaggerAppComponent.this), DaggerAppComponent.getSelfPickupAppDependencyProvider(DaggerAppComponent.this));
        // The permission module belongs to the user component and is reached through
        // UserComponentImpl.
        this.provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider = SingleCheck.provider(PermissionModule_ProvideCallPhonePermission$darkstore_v5_17_0_b7143_releaseFactory.create(UserComponentImpl.getPermissionModule(UserComponentImpl.this)));
      }

      /**
       * Presenter first, then analytics. Each call builds a new presenter.
       */
      private DeliveryPostProcessingFragment injectDeliveryPostProcessingFragment(
          DeliveryPostProcessingFragment instance) {
        DeliveryPostProcessingFragment_MembersInjector.injectPresenter(instance, getDeliveryPostProcessingFragmentPresenter());
        // The cast is checked at run time. A binding that yields another type fails here with
        // ClassCastException, not at build time.
        DeliveryPostProcessingFragment_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        return instance;
      }

      /**
       * Account is passed as returned by getIAccountOf. The user shift is passed without get().
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance, DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
        LoadingFailedFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
        return instance;
      }

      /**
       * Presenter first, then analytics, the same pattern as the delivery post-processing
       * fragment.
       */
      private OrderCancellationFragment injectOrderCancellationFragment(
          OrderCancellationFragment instance) {
        OrderCancellationFragment_MembersInjector.injectPresenter(instance, getOrderCancellationFragmentPresenter());
        OrderCancellationFragment_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        return instance;
      }

      private OrderEditFragment injectOrderEditFragment(OrderEditFragment instance) {
        OrderEditFragment_MembersInjector.injectPresenter(instance, getEditOrderFragmentPresenter());
        return instance;
      }

      /**
       * The settings data source is resolved here and also resolved again inside the presenter's
       * construction.
       */
      private OrderInfoFragment injectOrderInfoFragment(OrderInfoFragment instance) {
        OrderInfoFragment_MembersInjector.injectPresenter(instance, getOrderInfoFragmentPresenter());
        OrderInfoFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        return instance;
      }

      private OrderTaskInfoFragment injectOrderTaskInfoFragment(OrderTaskInfoFragment instance) {
        OrderTaskInfoFragment_MembersInjector.injectPresenter(instance, getOrderTaskInfoFragmentPresenter());
        return instance;
      }

      /**
       * Presenter first, then analytics. Each call builds a new presenter and a new adapter.
       */
      private SelfPickupFragment injectSelfPickupFragment(SelfPickupFragment instance) {
        SelfPickupFragment_MembersInjector.injectPresenter(instance, getSelfPickupFragmentPresenter());
        SelfPickupFragment_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        return instance;
      }

      /**
       * Ten injections in sequence. A failing get() or cast stops partway and leaves the later
       * members unset on the activity.
       */
      private SelfPickupTaskActivity injectSelfPickupTaskActivity(SelfPickupTaskActivity instance) {
        // The factory is built fresh here, so each activity gets its own map of view-model
        // providers.
        SelfPickupTaskActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        SelfPickupTaskActivity_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        SelfPickupTaskActivity_MembersInjector.injectAccount(instance, DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
        SelfPickupTaskActivity_MembersInjector.injectUserShift(instance, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
        SelfPickupTaskActivity_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        SelfPickupTaskActivity_MembersInjector.injectNotificationHelper(instance, (NotificationHelper) DaggerAppComponent.getNotificationHelperProvider(DaggerAppComponent.this).get());
        // Reads the field set in initialize. Calling this before initialize would throw
        // NullPointerException.
        SelfPickupTaskActivity_MembersInjector.injectCallPermission(instance, (Permission) provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider.get());
        // Passes the formatter holder itself, not its get() result.
        SelfPickupTaskActivity_MembersInjector.injectTimeFormatter(instance, DaggerAppComponent.getDefaultTimeFormatterProvider(DaggerAppComponent.this));
        SelfPickupTaskActivity_MembersInjector.injectAppMediator(instance, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
        // Receives the same default time formatter holder as injectTimeFormatter above.
        SelfPickupTaskActivity_MembersInjector.injectDateFormatter(instance, DaggerAppComponent.getDefaultTimeFormatterProvider(DaggerAppComponent.this));
        return instance;
      }

      /**
       * Each inject override delegates to the matching private method and ignores the instance
       * that method returns.
       */
      @Override
      public void inject(SelfPickupFragment selfPickupFragment) {
        injectSelfPickupFragment(selfPickupFragment);
      }

      @Override
      public void inject(DeliveryPostProcessingFragment deliveryPostProcessingFragment) {
        injectDeliveryPostProcessingFragment(deliveryPostProcessingFragment);
      }

      @Override
      public void inject(OrderInfoFragment orderInfoFragment) {
        injectOrderInfoFragment(orderInfoFragment);
      }

      @Override
      public void inject(OrderTaskInfoFragment orderTaskInfoFragment) {
        injectOrderTaskInfoFragment(orderTaskInfoFragment);
      }

      @Override
      public void inject(OrderEditFragment orderEditFragment) {
        injectOrderEditFragment(orderEditFragment);
      }

      @Override
      public void inject(OrderCancellationFragment orderCancellationFragment) {
        injectOrderCancellationFragment(orderCancellationFragment);
      }

      @Override
      public void inject(LoadingFailedFragment loadingFailedFragment) {
        injectLoadingFailedFragment(loadingFailedFragment);
      }

      /**
       * Entry point for the activity. Its fragments are injected through the overrides above on
       * the same component instance.
       */
      @Override
      public void inject(SelfPickupTaskActivity selfPickupTaskActivity) {
        injectSelfPickupTaskActivity(selfPickupTaskActivity);
      }
    }

    /**
     * Holds the providers for the picking-list activity. The fields are declared here and are not
     * assigned anywhere in this class.
     */
    private final class PickingListActivityComponentImpl implements PickingListActivityComponent {
      private javax.inject.Provider acceptanceListViewModelProvider;
      /**
       * The use-case provider is listed alongside the view-model providers.
       */
      private javax.inject.Provider getPickingTasksCollectionsUseCaseProvider;
      private javax.inject.Provider hubPickingListViewModelProvider;
      private javax.inject.Provider pickingListActivityViewModelProvider;
      private javax.inject.Provider pickingListViewModelProvider;
      private javax.inject.Provider providePickingListDataStateProvider;
    }
  }
}
