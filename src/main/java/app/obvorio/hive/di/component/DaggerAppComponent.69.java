/*
 * Wires shared application providers into nested injection components that fill the delivery-task
 * activity, its order and delivery fragments, and a loading-failure fragment. DaggerAppComponent
 * holds app-wide providers for analytics, the app mediator, error interception, notifications and
 * settings. UserComponentImpl adds user-level repositories, account and shift providers, and the
 * image-loader and permission modules. DeliveryTaskActivityComponentImpl chains all of these into
 * use-case and view-model providers in a fixed order, then each inject call copies values from
 * them into the target object. The nested classes are inner, not static, so each one reads its
 * enclosing instance's providers through Outer.this.
 */
package app.obvorio.hive.di.component;
import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.common.interfaces.NotificationHelper;
import app.obvorio.common.interfaces.account.IAccount;
import app.obvorio.common.interfaces.account.IUserShift;
import app.obvorio.common.utils.Permission;
import app.obvorio.core_di.mediator.AppMediator;
import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.featureorder.di.component.DeliveryTaskActivityComponent;
import app.obvorio.featureorder.di.component.UnpackTaskActivityComponent;
import app.obvorio.featureorder.di.module.DeliveryTaskActivityModule;
import app.obvorio.featureorder.domain.usecase.admin.CancelOrderAdminUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.FinishHubPickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.picking.FinishPackagePickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.task.CancelOrderTaskUseCase;
import app.obvorio.featureorder.presentation.activity.DeliveryTaskActivity;
import app.obvorio.featureorder.presentation.activity.DeliveryTaskActivity_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.DeliveryAddressingFragment;
import app.obvorio.featureorder.presentation.fragment.DeliveryAddressingFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.DeliveryCashPaymentFragment;
import app.obvorio.featureorder.presentation.fragment.DeliveryCashPaymentFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.DeliveryConfirmationFragment;
import app.obvorio.featureorder.presentation.fragment.DeliveryConfirmationFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.DeliveryFinishFragment;
import app.obvorio.featureorder.presentation.fragment.DeliveryFinishFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.DeliveryPostProcessingFragment;
import app.obvorio.featureorder.presentation.fragment.DeliveryPostProcessingFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.DeliveryStartFragment;
import app.obvorio.featureorder.presentation.fragment.DeliveryStartFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.DeliveryTypeFragment;
import app.obvorio.featureorder.presentation.fragment.DeliveryTypeFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.OrderCancellationFragment;
import app.obvorio.featureorder.presentation.fragment.OrderCancellationFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.OrderEditFragment;
import app.obvorio.featureorder.presentation.fragment.OrderEditFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment;
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment;
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment_MembersInjector;
import app.obvorio.featureorder.presentation.viewmodel.AdminTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel;
import app.obvorio.featuresupply.domain.usecase.DeleteSupplyProductDefectUseCase;
import app.obvorio.hive.di.module.ImageLoaderModule;
import app.obvorio.hive.di.module.ImageLoaderModule_ProvideDefaultImageLoaderFactory;
import app.obvorio.hive.di.module.PermissionModule;
import app.obvorio.hive.di.module.PermissionModule_ProvideCallPhonePermission$darkstore_v3_17_0_b3198_releaseFactory;
import app.obvorio.hive.domain.usecase.DeletePushTokenUseCase;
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
 * Root component whose provider fields are read directly by the nested user and activity
 * components, so every nested instance shares these same provider objects.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Analytics provider; every use-case factory built in initialize2 takes it next to the error
   * interceptor, and several injectors call get() on it when a target is injected.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * In this component only the delivery-task activity receives the mediator, resolved with get()
   * at injection time.
   */
  private Provider<AppMediator> provideAppMediatorProvider;

  /**
   * Error-interceptor provider handed, together with a repository and analytics, to each use-case
   * factory in initialize2.
   */
  private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

  /**
   * Only the delivery-task activity receives a notification helper from this provider.
   */
  private Provider<NotificationHelper> provideNotificationHelperProvider;

  /**
   * Settings source given to three targets: the delivery-task activity, OrderInfoFragment and
   * LoadingFailedFragment, each taking the value from get() when it is injected.
   */
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  /**
   * User-level component; its fields are shared by both nested activity components, which reach
   * them through UserComponentImpl.this.
   */
  private final class UserComponentImpl implements UserComponent {

    /**
     * Module handed to the image-loader factory inside each delivery component, so the module
     * lives here while the cached loader lives in each delivery component.
     */
    private final ImageLoaderModule imageLoaderModule;

    /**
     * Module handed to the call-phone permission factory; as with the image loader, the cache sits
     * in each delivery component rather than here.
     */
    private final PermissionModule permissionModule;

    /**
     * Product repository consumed only by the product-filter use case in the delivery component.
     */
    private Provider<ProductRepository> provideProductRepositoryProvider;

    /**
     * Account provider passed unchanged to the free-couriers view-model factory.
     */
    private Provider<IAccount> provideUserProvider;

    /**
     * Shift provider that is injected as the Provider itself, not its value, into the activity and
     * LoadingFailedFragment, so those targets decide when to call get().
     */
    private Provider<IUserShift> provideUserShiftProvider;

    /**
     * Employees repository used by the free-couriers queue use case.
     */
    private Provider<EmployeesRepository> provideEmployeesRepositoryProvider;

    /**
     * Assignment repository shared by four use cases: candidates, put-admin, get-task and
     * post-finish-admin.
     */
    private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;

    /**
     * Injects the delivery-task activity and its fragments; it owns the use-case and view-model
     * provider chain built from the two enclosing components' providers.
     */
    private final class DeliveryTaskActivityComponentImpl implements DeliveryTaskActivityComponent {

      /**
       * Module held by the component; the constructor rejects a null value before any provider is
       * built.
       */
      private final DeliveryTaskActivityModule deliveryTaskActivityModule;

      /**
       * Call-permission provider wrapped in SingleCheck, so the activity receives the permission
       * cached by this component.
       */
      private Provider<Permission> provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider;

      /**
       * Cached image loader given to three fragments (start, cash payment, addressing) and to the
       * product-list adapter factory, so they all share one loader per component.
       */
      private Provider<ImageLoader> provideDefaultImageLoaderProvider;

      /**
       * initialize2 reads this provider but does not assign it, so it must already hold its
       * provider when initialize2 runs or the create-assignment factory captures an unset field.
       */
      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

      private Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider;

      /**
       * Combines analytics with three assignment use cases: task types, candidates and put-admin.
       */
      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      /**
       * Shared by the admin and responsible assignment view models, which both receive this same
       * provider object.
       */
      private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

      private Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;

      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;

      private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

      private Provider<PostProductByFilterUseCase> postProductByFilterUseCaseProvider;

      /**
       * Plain factory with no SingleCheck wrapper; each adapter it supplies reuses the cached
       * image loader.
       */
      private Provider<ProductListAdapter> productListAdapterProvider;

      private Provider<ProductSearchViewModel> productSearchViewModelProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      /**
       * Builds the whole provider graph eagerly at construction, so a component is ready to inject
       * as soon as the constructor returns.
       */
      private DeliveryTaskActivityComponentImpl(DeliveryTaskActivityModule module) {
        // checkNotNull throws NullPointerException for a null module, so a component is never
        // built without one.
        this.deliveryTaskActivityModule = Preconditions.checkNotNull(module);
        // initialize must run before initialize2, because initialize2 reads
        // getAssignmentTaskTypesUseCaseProvider without assigning it.
        initialize();
        initialize2();
      }

      /**
       * Each create call stores the provider references it is given at that moment, so every field
       * must be assigned before the line that passes it on; moving a consumer above its dependency
       * hands it an unset field.
       */
      private void initialize2() {
        // Like the other use cases here, the candidates lookup takes a repository, the error
        // interceptor and analytics, in that order.
        this.getAssignmentsCandidatesUseCaseProvider =
            GetAssignmentsCandidatesUseCase_Factory.create(
                UserComponentImpl.this.provideAssignmentRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        this.putAdminAssignmentsUseCaseProvider =
            PutAdminAssignmentsUseCase_Factory.create(
                UserComponentImpl.this.provideAssignmentRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Must follow the assignments at 155 and 160, since it captures both of those fields along
        // with the task-types provider.
        this.createAssignmentViewModelProvider =
            CreateAssignmentViewModel_Factory.create(
                DaggerAppComponent.this.provideAnalyticsProvider,
                this.getAssignmentTaskTypesUseCaseProvider,
                this.getAssignmentsCandidatesUseCaseProvider,
                this.putAdminAssignmentsUseCaseProvider);
        // Assigned once here and reused at 181 and 186, so both view models draw from this single
        // use-case provider.
        this.getAssignmentTaskUseCaseProvider =
            GetAssignmentTaskUseCase_Factory.create(
                UserComponentImpl.this.provideAssignmentRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        this.postFinishAdminAssignmentUseCaseProvider =
            PostFinishAdminAssignmentUseCase_Factory.create(
                UserComponentImpl.this.provideAssignmentRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Depends on the two providers assigned at 171 and 176, which is why it comes after them.
        this.adminAssignmentViewModelProvider =
            AdminAssignmentViewModel_Factory.create(
                this.getAssignmentTaskUseCaseProvider,
                this.postFinishAdminAssignmentUseCaseProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // The responsible view model needs only the task lookup, not the finish or put use cases.
        this.responsibleAssignmentViewModelProvider =
            ResponsibleAssignmentViewModel_Factory.create(this.getAssignmentTaskUseCaseProvider);
        this.postProductByFilterUseCaseProvider =
            PostProductByFilterUseCase_Factory.create(
                UserComponentImpl.this.provideProductRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // SingleCheck keeps the first loader returned by get() and returns it on later calls
        // within this component.
        this.provideDefaultImageLoaderProvider =
            SingleCheck.provider(ImageLoaderModule_ProvideDefaultImageLoaderFactory
                .create(UserComponentImpl.this.imageLoaderModule));
        // Must come after the image-loader assignment above, or the adapter factory would capture
        // the field while it is still unset.
        this.productListAdapterProvider =
            ProductListAdapter_Factory.create(
                this.provideDefaultImageLoaderProvider);
        // Relies on the filter use case (188) and the adapter provider (196), both assigned
        // earlier.
        this.productSearchViewModelProvider =
            ProductSearchViewModel_Factory.create(
                this.postProductByFilterUseCaseProvider,
                this.productListAdapterProvider);
        // Queue lookup reads from the user-level employees repository.
        this.getFreeCouriersQueueUseCaseProvider =
            GetFreeCouriersQueueUseCase_Factory.create(
                UserComponentImpl.this.provideEmployeesRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Passes the user-level account provider itself, so the view model factory resolves the
        // account when it is asked for an instance.
        this.freeCouriersViewModelProvider =
            FreeCouriersViewModel_Factory.create(
                this.getFreeCouriersQueueUseCaseProvider,
                UserComponentImpl.this.provideUserProvider);
        // Placed last because no provider in initialize2 depends on it; only the activity injector
        // reads it.
        this.provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider =
            SingleCheck
                .provider(PermissionModule_ProvideCallPhonePermission$darkstore_v3_17_0_b3198_releaseFactory
                    .create(UserComponentImpl.this.permissionModule));
      }

      /**
       * Each inject overload delegates to a private injector; Java picks the overload by the
       * argument's static type, so a DeliveryStartFragment reaches the overload at 223.
       */
      @Override
      public void inject(DeliveryTaskActivity deliveryTaskActivity) {
        injectDeliveryTaskActivity(deliveryTaskActivity);
      }

      @Override
      public void inject(DeliveryStartFragment deliveryStartFragment) {
        injectDeliveryStartFragment(deliveryStartFragment);
      }

      @Override
      public void inject(DeliveryCashPaymentFragment deliveryCashPaymentFragment) {
        injectDeliveryCashPaymentFragment(deliveryCashPaymentFragment);
      }

      @Override
      public void inject(OrderEditFragment orderEditFragment) {
        injectOrderEditFragment(orderEditFragment);
      }

      @Override
      public void inject(DeliveryAddressingFragment deliveryAddressingFragment) {
        injectDeliveryAddressingFragment(deliveryAddressingFragment);
      }

      @Override
      public void inject(DeliveryFinishFragment deliveryFinishFragment) {
        injectDeliveryFinishFragment(deliveryFinishFragment);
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
      public void inject(OrderCancellationFragment orderCancellationFragment) {
        injectOrderCancellationFragment(orderCancellationFragment);
      }

      @Override
      public void inject(DeliveryTypeFragment deliveryTypeFragment) {
        injectDeliveryTypeFragment(deliveryTypeFragment);
      }

      @Override
      public void inject(DeliveryConfirmationFragment deliveryConfirmationFragment) {
        injectDeliveryConfirmationFragment(deliveryConfirmationFragment);
      }

      @Override
      public void inject(DeliveryPostProcessingFragment deliveryPostProcessingFragment) {
        injectDeliveryPostProcessingFragment(deliveryPostProcessingFragment);
      }

      @Override
      public void inject(LoadingFailedFragment loadingFailedFragment) {
        injectLoadingFailedFragment(loadingFailedFragment);
      }

      /**
       * Sets each activity member in turn, calling get() on the singular providers at the moment
       * of injection.
       */
      private DeliveryTaskActivity injectDeliveryTaskActivity(
          DeliveryTaskActivity instance) {
        // The view-model factory comes from getViewModelFactory, called once per injection.
        DeliveryTaskActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        DeliveryTaskActivity_MembersInjector.injectSettingsDataSource(instance, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        // The account comes from the user component's getIAccount at injection time.
        DeliveryTaskActivity_MembersInjector.injectAccount(instance, UserComponentImpl.this.getIAccount());
        // Hands over the Provider rather than a value, so the activity reads the shift whenever it
        // calls get().
        DeliveryTaskActivity_MembersInjector.injectUserShift(instance, UserComponentImpl.this.provideUserShiftProvider);
        DeliveryTaskActivity_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        DeliveryTaskActivity_MembersInjector.injectNotificationHelper(instance, DaggerAppComponent.this.provideNotificationHelperProvider.get());
        // Returns the permission cached in this component, so repeated activity injections on one
        // component share it.
        DeliveryTaskActivity_MembersInjector.injectCallPermission(instance, provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider.get());
        DeliveryTaskActivity_MembersInjector.injectAppMediator(instance, DaggerAppComponent.this.provideAppMediatorProvider.get());
        // The geo-location helper comes from the root component's method, not from a provider
        // field.
        DeliveryTaskActivity_MembersInjector.injectGeoLocationHelper(instance, DaggerAppComponent.this.getGeoLocationHelper());
        return instance;
      }

      /**
       * Presenter is obtained fresh from getDeliveryStartFragmentPresenter on each injection,
       * while the image loader is the component-wide cached instance.
       */
      private DeliveryStartFragment injectDeliveryStartFragment(DeliveryStartFragment instance) {
        DeliveryStartFragment_MembersInjector.injectPresenter(instance, getDeliveryStartFragmentPresenter());
        DeliveryStartFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        DeliveryStartFragment_MembersInjector.injectImageLoader(instance, provideDefaultImageLoaderProvider.get());
        return instance;
      }

      /**
       * This fragment gets no presenter, only analytics and the shared image loader.
       */
      private DeliveryCashPaymentFragment injectDeliveryCashPaymentFragment(
          DeliveryCashPaymentFragment instance) {
        DeliveryCashPaymentFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        DeliveryCashPaymentFragment_MembersInjector.injectImageLoader(instance, provideDefaultImageLoaderProvider.get());
        return instance;
      }

      /**
       * Receives only a presenter, with no analytics or image loader.
       */
      private OrderEditFragment injectOrderEditFragment(OrderEditFragment instance) {
        OrderEditFragment_MembersInjector.injectPresenter(instance, getEditOrderFragmentPresenter());
        return instance;
      }

      private DeliveryAddressingFragment injectDeliveryAddressingFragment(
          DeliveryAddressingFragment instance) {
        DeliveryAddressingFragment_MembersInjector.injectPresenter(instance, getDeliveryAddressingFragmentPresenter());
        DeliveryAddressingFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        DeliveryAddressingFragment_MembersInjector.injectImageLoader(instance, provideDefaultImageLoaderProvider.get());
        return instance;
      }

      private DeliveryFinishFragment injectDeliveryFinishFragment(DeliveryFinishFragment instance) {
        DeliveryFinishFragment_MembersInjector.injectPresenter(instance, getDeliveryFinishFragmentPresenter());
        DeliveryFinishFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        return instance;
      }

      /**
       * Gets a presenter and the settings source, but no analytics.
       */
      private OrderInfoFragment injectOrderInfoFragment(OrderInfoFragment instance) {
        OrderInfoFragment_MembersInjector.injectPresenter(instance, getOrderInfoFragmentPresenter());
        OrderInfoFragment_MembersInjector.injectSettingsDataSource(instance, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        return instance;
      }

      /**
       * Presenter is the only member set for this fragment.
       */
      private OrderTaskInfoFragment injectOrderTaskInfoFragment(OrderTaskInfoFragment instance) {
        OrderTaskInfoFragment_MembersInjector.injectPresenter(instance, getOrderTaskInfoFragmentPresenter());
        return instance;
      }

      /**
       * Sets a presenter first, then analytics.
       */
      private OrderCancellationFragment injectOrderCancellationFragment(
          OrderCancellationFragment instance) {
        OrderCancellationFragment_MembersInjector.injectPresenter(instance, getOrderCancellationFragmentPresenter());
        OrderCancellationFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        return instance;
      }

      /**
       * Sets a presenter first, then analytics.
       */
      private DeliveryTypeFragment injectDeliveryTypeFragment(DeliveryTypeFragment instance) {
        DeliveryTypeFragment_MembersInjector.injectPresenter(instance, getDeliveryTypeFragmentPresenter());
        DeliveryTypeFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        return instance;
      }

      /**
       * Same pair as the type fragment: presenter, then analytics.
       */
      private DeliveryConfirmationFragment injectDeliveryConfirmationFragment(
          DeliveryConfirmationFragment instance) {
        DeliveryConfirmationFragment_MembersInjector.injectPresenter(instance, getDeliveryConfirmationFragmentPresenter());
        DeliveryConfirmationFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        return instance;
      }

      /**
       * Presenter, then analytics, as for the other delivery-step fragments.
       */
      private DeliveryPostProcessingFragment injectDeliveryPostProcessingFragment(
          DeliveryPostProcessingFragment instance) {
        DeliveryPostProcessingFragment_MembersInjector.injectPresenter(instance, getDeliveryPostProcessingFragmentPresenter());
        DeliveryPostProcessingFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        return instance;
      }

      /**
       * Gets the same settings, account and shift-provider trio as the activity, but no presenter
       * or analytics.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance, UserComponentImpl.this.getIAccount());
        // Like the activity, it receives the shift Provider itself rather than a resolved value.
        LoadingFailedFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.this.provideUserShiftProvider);
        return instance;
      }
    }

    /**
     * Component for the unpack-task activity, holding its own provider fields for order
     * cancellation, push-token removal, picking completion and task view models.
     */
    private final class UnpackTaskActivityComponentImpl implements UnpackTaskActivityComponent {

      /**
       * Provider for the admin order-cancellation use case.
       */
      private Provider<CancelOrderAdminUseCase> cancelOrderAdminUseCaseProvider;

      private Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;

      /**
       * Provider for the push-token deletion use case.
       */
      private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;

      /**
       * Provider for the delivery-task view model.
       */
      private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

      /**
       * Provider for the hub-picking finish use case.
       */
      private Provider<FinishHubPickingTaskUseCase> finishHubPickingTaskUseCaseProvider;

      private Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider;

      private Provider<FinishPackagePickingTaskUseCase> finishPackagePickingTaskUseCaseProvider;

      /**
       * Separate from the same-named fields in DeliveryTaskActivityComponentImpl; the two
       * components keep distinct provider fields for these view models.
       */
      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;
    }
  }
}
