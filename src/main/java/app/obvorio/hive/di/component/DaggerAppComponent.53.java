/*
 * Wires the app's object graph with Dagger as nested components. DaggerAppComponent holds app-wide
 * providers for error interception, analytics, the mediator and settings. UserComponentImpl adds
 * per-user providers such as account, shift, repositories and the permission and image-loader
 * modules, and the activity components inside it reach both levels through their outer instances.
 * OrdersHistoryActivityComponentImpl builds its whole provider chain in its constructor, feeding
 * use-case factories into view-model factories, and each inject overload then fills an activity or
 * fragment through its members injector. Scoped providers inside one activity component hand the
 * same history data state and activity type to the activity's view model and to both list view
 * models.
 */
package app.obvorio.hive.di.component;

import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.common.interfaces.account.IAccount;
import app.obvorio.common.interfaces.account.IUserPhoneSettings;
import app.obvorio.common.interfaces.account.IUserShift;
import app.obvorio.common.utils.Permission;
import app.obvorio.core_di.mediator.AppMediator;
import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.featureorder.data.source.OrderDataSource;
import app.obvorio.featureorder.di.component.HubPickingActivityComponent;
import app.obvorio.featureorder.di.component.OrdersHistoryActivityComponent;
import app.obvorio.featureorder.di.module.OrdersHistoryActivityModule;
import app.obvorio.featureorder.di.module.OrdersHistoryActivityModule_ProvideHistoryOrdersActivityTypeFactory;
import app.obvorio.featureorder.di.module.OrdersHistoryActivityModule_ProvideHistoryOrdersDataStateFactory;
import app.obvorio.featureorder.domain.datastate.HistoryOrdersDataState;
import app.obvorio.featureorder.domain.usecase.admin.CancelOrderAdminUseCase;
import app.obvorio.featureorder.domain.usecase.history.GetOrderHistoryTaskCollectionsUseCase;
import app.obvorio.featureorder.domain.usecase.history.GetOrderHistoryTaskCollectionsUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.hub_picking.FinishHubPickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.picking.FinishPackagePickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.picking.FinishPickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.task.CancelOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase;
import app.obvorio.featureorder.domain.usecase.unpack.FinishUnpackTaskUseCase;
import app.obvorio.featureorder.presentation.activity.HistoryOrdersActivity;
import app.obvorio.featureorder.presentation.activity.HistoryOrdersActivity_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.HistoryOrderListDeliveryFragment;
import app.obvorio.featureorder.presentation.fragment.HistoryOrderListDeliveryFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.HistoryOrderListHubDeliveryFragment;
import app.obvorio.featureorder.presentation.fragment.HistoryOrderListHubDeliveryFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment;
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment;
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment_MembersInjector;
import app.obvorio.featureorder.presentation.viewmodel.AdminTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.HistoryOrderListDeliveryViewModel;
import app.obvorio.featureorder.presentation.viewmodel.HistoryOrderListDeliveryViewModel_Factory;
import app.obvorio.featureorder.presentation.viewmodel.HistoryOrderListHubDeliveryViewModel;
import app.obvorio.featureorder.presentation.viewmodel.HistoryOrderListHubDeliveryViewModel_Factory;
import app.obvorio.featureorder.presentation.viewmodel.HistoryOrdersActivityViewModel;
import app.obvorio.featureorder.presentation.viewmodel.HistoryOrdersActivityViewModel_Factory;
import app.obvorio.featuresupply.domain.usecase.DeleteSupplyProductDefectUseCase;
import app.obvorio.hive.di.module.ImageLoaderModule;
import app.obvorio.hive.di.module.ImageLoaderModule_ProvideDefaultImageLoaderFactory;
import app.obvorio.hive.di.module.PermissionModule;
import app.obvorio.hive.di.module.PermissionModule_ProvideCallPhonePermission$darkstore_v3_17_0_b3198_releaseFactory;
import app.obvorio.hive.domain.usecase.DeletePushTokenUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;
import ru.calvotor.darkstore.feature_assignment.domain.interfaces.AssignmentRepository;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentTaskTypesUseCase;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentTaskUseCase;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentTaskUseCase_Factory;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentsCandidatesUseCase;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentsCandidatesUseCase_Factory;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.PostFinishAdminAssignmentUseCase;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.PostFinishAdminAssignmentUseCase_Factory;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.PutAdminAssignmentsUseCase;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.PutAdminAssignmentsUseCase_Factory;
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.AdminAssignmentViewModel;
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.AdminAssignmentViewModel_Factory;
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.CreateAssignmentViewModel;
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.CreateAssignmentViewModel_Factory;
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.ResponsibleAssignmentViewModel;
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.ResponsibleAssignmentViewModel_Factory;
import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment_MembersInjector;
import ru.calvotor.darkstore.featureemployees.domain.interfaces.EmployeesRepository;
import ru.calvotor.darkstore.featureemployees.domain.usecase.GetFreeCouriersQueueUseCase;
import ru.calvotor.darkstore.featureemployees.domain.usecase.GetFreeCouriersQueueUseCase_Factory;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel_Factory;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;
import ru.calvotor.darkstore.featureproducts.domain.usecase.PostProductByFilterUseCase;
import ru.calvotor.darkstore.featureproducts.domain.usecase.PostProductByFilterUseCase_Factory;
import ru.calvotor.darkstore.featureproducts.presentation.adapter.ProductListAdapter;
import ru.calvotor.darkstore.featureproducts.presentation.adapter.ProductListAdapter_Factory;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel_Factory;

/**
 * Top of the graph. Its four provider fields are read by the nested component classes through
 * DaggerAppComponent.this, so those classes can only exist attached to an instance of this one.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Passed, together with provideAnalyticsProvider, to every use-case factory in initialize2, next
   * to the repository or data source that use case reads.
   */
  private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

  /**
   * Besides feeding the use cases, CreateAssignmentViewModel and AdminAssignmentViewModel, its
   * value is fetched at injection time for the history activity and both history list fragments.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * Read with get() at injection time, so each injected activity or fragment keeps whatever
   * instance the provider returned at that moment.
   */
  private Provider<AppMediator> provideAppMediatorProvider;

  /**
   * Feeds OrderInfoFragment, HistoryOrdersActivity and LoadingFailedFragment, and each receives
   * the value resolved when it is injected.
   */
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  /**
   * Inner (non-static) class, so it can reach the app-level providers. The activity components
   * nested inside it read its providers and modules through UserComponentImpl.this.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Used by OrdersHistoryActivityComponentImpl to build the call-phone permission provider, so
     * the permission comes from this user-level module rather than from an activity-level one.
     */
    private final PermissionModule permissionModule;

    /**
     * Given as a provider to FreeCouriersViewModel and to the history activity and list view
     * models, so each of them resolves the account itself rather than receiving a fixed instance.
     */
    private Provider<IAccount> provideUserProvider;

    private Provider<IUserPhoneSettings> provideUserPhoneSettingsProvider;

    /**
     * Handed to HistoryOrdersActivity and LoadingFailedFragment as the Provider object itself, not
     * as a value, so they can read the shift each time they call get().
     */
    private Provider<IUserShift> provideUserShiftProvider;

    /**
     * Shared by all four assignment use-case factories built in initialize2.
     */
    private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;

    private Provider<EmployeesRepository> provideEmployeesRepositoryProvider;

    private Provider<ProductRepository> provideProductRepositoryProvider;

    /**
     * Backs GetOrderHistoryTaskCollectionsUseCase, the use case that both history list view models
     * receive.
     */
    private Provider<OrderDataSource> provideOrderDataSourceProvider;

    /**
     * Source of the default image loader. Each OrdersHistoryActivityComponentImpl wraps it in its
     * own SingleCheck, so the loader is cached per activity component, not per user.
     */
    private final ImageLoaderModule imageLoaderModule;

    /**
     * Declares its own provider fields for assignment, courier and task view models, separate from
     * those in OrdersHistoryActivityComponentImpl. The same view-model type can therefore be built
     * by two independent provider chains when both components exist.
     */
    private final class HubPickingActivityComponentImpl implements HubPickingActivityComponent {
      private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<CancelOrderAdminUseCase> cancelOrderAdminUseCaseProvider;

      private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;

      private Provider<FinishHubPickingTaskUseCase> finishHubPickingTaskUseCaseProvider;

      private Provider<FinishPickingTaskUseCase> finishPickingTaskUseCaseProvider;

      private Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;

      private Provider<FinishPackagePickingTaskUseCase> finishPackagePickingTaskUseCaseProvider;

      private Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

      private Provider<FinishUnpackTaskUseCase> finishUnpackTaskUseCaseProvider;

      private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;
    }

    /**
     * One instance per orders-history graph. It must be created with a non-null
     * OrdersHistoryActivityModule, and its provider fields are filled during construction, before
     * any inject overload can run.
     */
    private final class OrdersHistoryActivityComponentImpl implements OrdersHistoryActivityComponent {
      /**
       * Supplies the history data state and activity type. Both are wrapped in DoubleCheck, so the
       * module is asked for each at most once per component.
       */
      private final OrdersHistoryActivityModule ordersHistoryActivityModule;

      private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

      private Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider;

      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

      private Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;

      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;

      private Provider<PostProductByFilterUseCase> postProductByFilterUseCaseProvider;

      private Provider<ImageLoader> provideDefaultImageLoaderProvider;

      private Provider<ProductListAdapter> productListAdapterProvider;

      private Provider<ProductSearchViewModel> productSearchViewModelProvider;

      private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      /**
       * One shared HistoryOrdersDataState per component. The activity view model and both list
       * view models receive this same provider, so all three get the same instance from it.
       */
      private Provider<HistoryOrdersDataState> provideHistoryOrdersDataStateProvider;

      /**
       * Cached like the data state, so the activity and both list view models receive one and the
       * same HistoryActivityType.
       */
      private Provider<HistoryOrdersActivity.Companion.HistoryActivityType> provideHistoryOrdersActivityTypeProvider;

      private Provider<RequestCustomerCommunicationUseCase> requestCustomerCommunicationUseCaseProvider;

      private Provider<HistoryOrdersActivityViewModel> historyOrdersActivityViewModelProvider;

      private Provider<GetOrderHistoryTaskCollectionsUseCase> getOrderHistoryTaskCollectionsUseCaseProvider;

      private Provider<HistoryOrderListDeliveryViewModel> historyOrderListDeliveryViewModelProvider;

      private Provider<HistoryOrderListHubDeliveryViewModel> historyOrderListHubDeliveryViewModelProvider;

      /**
       * Cached with SingleCheck and resolved only when HistoryOrdersActivity is injected.
       */
      private Provider<Permission> provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider;

      private OrdersHistoryActivityComponentImpl(OrdersHistoryActivityModule ordersHistoryActivityModuleParam) {
        // Fails fast with a NullPointerException for a null module, before any provider is built.
        this.ordersHistoryActivityModule = Preconditions.checkNotNull(ordersHistoryActivityModuleParam);
        // Order matters. initialize2 reads getAssignmentTaskTypesUseCaseProvider and
        // requestCustomerCommunicationUseCaseProvider without assigning them, so whatever sets
        // those fields has to run first. Swapping the two calls would pass their current values,
        // possibly null, into the factories.
        initialize();
        initialize2();
      }

      // Continues the provider setup begun in initialize().
      private void initialize2() {
        // Each use-case factory here takes the same trio: a repository from UserComponentImpl plus
        // the app-level error interceptor and analytics providers. Factories are unscoped, so
        // every get() on these providers creates a new use case.
        this.getAssignmentsCandidatesUseCaseProvider = GetAssignmentsCandidatesUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.putAdminAssignmentsUseCaseProvider = PutAdminAssignmentsUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Must follow the two lines above, because create captures the current field values. If
        // getAssignmentsCandidatesUseCaseProvider or putAdminAssignmentsUseCaseProvider were
        // assigned afterwards, this view model's factory would keep holding null.
        this.createAssignmentViewModelProvider = CreateAssignmentViewModel_Factory.create(DaggerAppComponent.this.provideAnalyticsProvider, getAssignmentTaskTypesUseCaseProvider, getAssignmentsCandidatesUseCaseProvider, putAdminAssignmentsUseCaseProvider);
        this.getAssignmentTaskUseCaseProvider = GetAssignmentTaskUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postFinishAdminAssignmentUseCaseProvider = PostFinishAdminAssignmentUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Reuses getAssignmentTaskUseCaseProvider from two lines up.
        // ResponsibleAssignmentViewModel below takes the same provider, but because it is
        // unscoped, each view model still gets its own use case instance.
        this.adminAssignmentViewModelProvider = AdminAssignmentViewModel_Factory.create(getAssignmentTaskUseCaseProvider, postFinishAdminAssignmentUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.responsibleAssignmentViewModelProvider = ResponsibleAssignmentViewModel_Factory.create(getAssignmentTaskUseCaseProvider);
        this.postProductByFilterUseCaseProvider = PostProductByFilterUseCase_Factory.create(UserComponentImpl.this.provideProductRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // SingleCheck caches the first loader it obtains without locking. Within this component,
        // productListAdapterProvider therefore hands every new adapter the same ImageLoader.
        this.provideDefaultImageLoaderProvider = SingleCheck.provider(ImageLoaderModule_ProvideDefaultImageLoaderFactory.create(UserComponentImpl.this.imageLoaderModule));
        // Unscoped, so each ProductSearchViewModel created gets a fresh ProductListAdapter,
        // although all of them share the cached image loader.
        this.productListAdapterProvider = ProductListAdapter_Factory.create(provideDefaultImageLoaderProvider);
        this.productSearchViewModelProvider = ProductSearchViewModel_Factory.create(postProductByFilterUseCaseProvider, productListAdapterProvider);
        this.getFreeCouriersQueueUseCaseProvider = GetFreeCouriersQueueUseCase_Factory.create(UserComponentImpl.this.provideEmployeesRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // The account comes as a provider from UserComponentImpl, while the courier-queue use case
        // is built just above from the employees repository.
        this.freeCouriersViewModelProvider = FreeCouriersViewModel_Factory.create(getFreeCouriersQueueUseCaseProvider, UserComponentImpl.this.provideUserProvider);
        // DoubleCheck makes this provider lock-guarded and cached. The first get() calls the
        // module, and later calls from any thread return that same object for the life of this
        // component. For example, if the activity view model and a list view model each call
        // get(), both receive instance A.
        this.provideHistoryOrdersDataStateProvider = DoubleCheck.provider(OrdersHistoryActivityModule_ProvideHistoryOrdersDataStateFactory.create(ordersHistoryActivityModule));
        // Cached the same way, so the activity and both list view models agree on one
        // HistoryActivityType.
        this.provideHistoryOrdersActivityTypeProvider = DoubleCheck.provider(OrdersHistoryActivityModule_ProvideHistoryOrdersActivityTypeFactory.create(ordersHistoryActivityModule));
        // Placed after the two DoubleCheck lines because it captures those fields.
        // requestCustomerCommunicationUseCaseProvider is read here but not set in this method.
        this.historyOrdersActivityViewModelProvider = HistoryOrdersActivityViewModel_Factory.create(requestCustomerCommunicationUseCaseProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, provideHistoryOrdersDataStateProvider, provideHistoryOrdersActivityTypeProvider);
        // One use-case provider shared by both list view-model factories below. It is unscoped, so
        // each view model still gets its own use case.
        this.getOrderHistoryTaskCollectionsUseCaseProvider = GetOrderHistoryTaskCollectionsUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.historyOrderListDeliveryViewModelProvider = HistoryOrderListDeliveryViewModel_Factory.create(getOrderHistoryTaskCollectionsUseCaseProvider, UserComponentImpl.this.provideUserProvider, provideHistoryOrdersDataStateProvider, provideHistoryOrdersActivityTypeProvider);
        this.historyOrderListHubDeliveryViewModelProvider = HistoryOrderListHubDeliveryViewModel_Factory.create(getOrderHistoryTaskCollectionsUseCaseProvider, UserComponentImpl.this.provideUserProvider, provideHistoryOrdersDataStateProvider, provideHistoryOrdersActivityTypeProvider);
        // Built from the user-level permissionModule, with the provider cached per activity
        // component.
        this.provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider = SingleCheck.provider(PermissionModule_ProvideCallPhonePermission$darkstore_v3_17_0_b3198_releaseFactory.create(UserComponentImpl.this.permissionModule));
      }

      /**
       * Each value is taken with get() now, so the fragment holds fixed instances. The adapter and
       * view-model factory come from this component's helper methods, exactly as in the delivery
       * fragment injector below.
       */
      private HistoryOrderListHubDeliveryFragment injectHistoryOrderListHubDeliveryFragment(
          HistoryOrderListHubDeliveryFragment instance) {
        HistoryOrderListHubDeliveryFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        HistoryOrderListHubDeliveryFragment_MembersInjector.injectAppMediator(instance, DaggerAppComponent.this.provideAppMediatorProvider.get());
        HistoryOrderListHubDeliveryFragment_MembersInjector.injectFragmentAdapter(instance, getHistoryListAdapter());
        HistoryOrderListHubDeliveryFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      /**
       * The presenter comes from this component's getOrderInfoFragmentPresenter helper, and the
       * settings data source is resolved at injection.
       */
      private OrderInfoFragment injectOrderInfoFragment(OrderInfoFragment instance) {
        OrderInfoFragment_MembersInjector.injectPresenter(instance, getOrderInfoFragmentPresenter());
        OrderInfoFragment_MembersInjector.injectSettingsDataSource(instance, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        return instance;
      }

      /**
       * Injects the same four members in the same way as the hub-delivery injector. Each
       * fragment's view-model factory is built from the view-model providers set in initialize2.
       */
      private HistoryOrderListDeliveryFragment injectHistoryOrderListDeliveryFragment(
          HistoryOrderListDeliveryFragment instance) {
        HistoryOrderListDeliveryFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        HistoryOrderListDeliveryFragment_MembersInjector.injectAppMediator(instance, DaggerAppComponent.this.provideAppMediatorProvider.get());
        HistoryOrderListDeliveryFragment_MembersInjector.injectFragmentAdapter(instance, getHistoryListAdapter());
        HistoryOrderListDeliveryFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      /**
       * Injects only the presenter. Unlike OrderInfoFragment, this fragment receives no settings
       * data source.
       */
      private OrderTaskInfoFragment injectOrderTaskInfoFragment(OrderTaskInfoFragment instance) {
        OrderTaskInfoFragment_MembersInjector.injectPresenter(instance, getOrderTaskInfoFragmentPresenter());
        return instance;
      }

      /**
       * The account is resolved once through UserComponentImpl.getIAccount(), while the user shift
       * is passed as its provider so it stays resolvable later. The call permission is the
       * SingleCheck-cached instance, so repeated injections in this component reuse it.
       */
      private HistoryOrdersActivity injectHistoryOrdersActivity(HistoryOrdersActivity instance) {
        HistoryOrdersActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        HistoryOrdersActivity_MembersInjector.injectSettingsDataSource(instance, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        HistoryOrdersActivity_MembersInjector.injectAccount(instance, UserComponentImpl.this.getIAccount());
        HistoryOrdersActivity_MembersInjector.injectUserShift(instance, UserComponentImpl.this.provideUserShiftProvider);
        HistoryOrdersActivity_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        HistoryOrdersActivity_MembersInjector.injectAppMediator(instance, DaggerAppComponent.this.provideAppMediatorProvider.get());
        HistoryOrdersActivity_MembersInjector.injectCallPermission(instance, provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider.get());
        return instance;
      }

      /**
       * Repeats the settings, account and user-shift part of the activity injector, so this
       * fragment sees the same user-level sources as HistoryOrdersActivity.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance, UserComponentImpl.this.getIAccount());
        LoadingFailedFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.this.provideUserShiftProvider);
        return instance;
      }

      /**
       * Each inject overload delegates to its private injector and discards the returned instance.
       * Callers rely on the fields set on the object they pass in.
       */
      @Override
      public void inject(final HistoryOrderListHubDeliveryFragment fragment) {
        injectHistoryOrderListHubDeliveryFragment(fragment);
      }

      @Override
      public void inject(final OrderInfoFragment fragment) {
        injectOrderInfoFragment(fragment);
      }

      @Override
      public void inject(final HistoryOrderListDeliveryFragment fragment) {
        injectHistoryOrderListDeliveryFragment(fragment);
      }

      @Override
      public void inject(final OrderTaskInfoFragment fragment) {
        injectOrderTaskInfoFragment(fragment);
      }

      /**
       * Until this runs, the activity has no view-model factory, account, analytics, mediator or
       * call permission set by this component.
       */
      @Override
      public void inject(final HistoryOrdersActivity activity) {
        injectHistoryOrdersActivity(activity);
      }

      @Override
      public void inject(final LoadingFailedFragment fragment) {
        injectLoadingFailedFragment(fragment);
      }
    }
  }
}
