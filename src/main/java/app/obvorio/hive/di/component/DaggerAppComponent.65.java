/*
 * Builds Dagger object graphs in three nested levels: app-wide providers on the outer class, a
 * per-user component holding repository and account providers, and per-screen components that
 * chain use-case and view-model factories on top of both. Each inner class is a non-static inner
 * class, so it reads its parents' provider fields through DaggerAppComponent.this and
 * UserComponentImpl.this instead of copying them. Provider chains are built once, in a fixed
 * order, when a screen component is constructed. Its inject methods later pull concrete values out
 * of those chains and hand them to the members injectors that fill the activity's or fragment's
 * fields. Because factories keep the provider references they are given, a parent's fields must
 * already hold providers before a child component is built.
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
import app.obvorio.feature_shift.domain.usecase.GetWarehouseListUseCase;
import app.obvorio.featureorder.di.component.AdminTaskActivityComponent;
import app.obvorio.featureorder.di.component.DeliveryTaskActivityComponent;
import app.obvorio.featureorder.di.module.AdminTaskActivityModule;
import app.obvorio.featureorder.domain.usecase.admin.CancelOrderAdminUseCase;
import app.obvorio.featureorder.domain.usecase.admin.GetOrderCancellationDictionaryUseCase;
import app.obvorio.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.GetDeliveryTaskFlowUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.PostDeliveryRefuseUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.FinishHubPickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.GetPickingConsolidationUseCase;
import app.obvorio.featureorder.domain.usecase.picking.FinishPackagePickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.picking.FinishPickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.task.CancelOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.task.GetOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.unpack.FinishUnpackTaskUseCase;
import app.obvorio.featureorder.presentation.activity.AdminTaskActivity;
import app.obvorio.featureorder.presentation.activity.AdminTaskActivity_MembersInjector;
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
import app.obvorio.featureorder.presentation.viewmodel.HubPickingViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PackagePickingTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PickingTaskViewModel;
import app.obvorio.featuresupply.domain.usecase.DeleteSupplyProductDefectUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSuppliesListUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyBarcodeUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyDefectsDictionaryUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskCompletedUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskDocumentReasonsUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskRefundUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskUseCase;
import app.obvorio.featuresupply.domain.usecase.PostBoxInfoAcceptedUseCase;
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
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductsByIdsUseCase;
import ru.calvotor.darkstore.featureproducts.domain.usecase.PostProductByFilterUseCase;
import ru.calvotor.darkstore.featureproducts.domain.usecase.PostProductByFilterUseCase_Factory;
import ru.calvotor.darkstore.featureproducts.presentation.adapter.ProductListAdapter;
import ru.calvotor.darkstore.featureproducts.presentation.adapter.ProductListAdapter_Factory;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetGoodsAccountingActiveTasksUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffReasonsByTypeUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffReasonsUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffTaskUseCase;

/**
 * Root of the graph; its provider fields are shared by every UserComponentImpl and, through them,
 * by every screen component created under it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Passed both to the use-case factories and to several view-model factories below, so every use
   * case and view model in a screen component resolves analytics through this one provider.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * Every use-case factory in initialize2 takes this provider, so all of them resolve the error
   * interceptor through the app level rather than the user or screen level.
   */
  private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

  /**
   * Read with get() at each injection, so the activity and both LoadingFailedFragment and
   * OrderInfoFragment receive whatever this provider yields at that moment.
   */
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  private Provider<NotificationHelper> provideNotificationHelperProvider;

  /**
   * Resolved only in injectAdminTaskActivity; no provider chain in initialize2 depends on it.
   */
  private Provider<AppMediator> provideAppMediatorProvider;

  /**
   * Per-user scope between the app and the screens; its repository and account providers are the
   * data-layer inputs for every use case a screen component builds.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Held here but wrapped into a caching provider by AdminTaskActivityComponentImpl, so the
     * cached ImageLoader lives as long as that screen component, not as long as this user
     * component.
     */
    private final ImageLoaderModule imageLoaderModule;

    /**
     * Same arrangement as imageLoaderModule: the caching wrapper for the call-phone permission is
     * created per screen component, so two screen components get separate Permission instances.
     */
    private final PermissionModule permissionModule;

    /**
     * Shared by all four assignment use-case factories in initialize2, so they all read from the
     * same repository provider.
     */
    private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;

    private Provider<EmployeesRepository> provideEmployeesRepositoryProvider;

    private Provider<ProductRepository> provideProductRepositoryProvider;

    /**
     * Used in two ways: FreeCouriersViewModel_Factory receives this provider itself, while the
     * injectors go through getIAccount() instead.
     */
    private Provider<IAccount> provideUserProvider;

    /**
     * Handed over as a Provider, not as a resolved value, in both injectAdminTaskActivity and
     * injectLoadingFailedFragment, so the receiving screen decides when to call get() and sees the
     * shift current at that time.
     */
    private Provider<IUserShift> provideUserShiftProvider;

    /**
     * Screen-level component for the admin task activity and its fragments; all its provider
     * chains are built in the constructor, and every inject call afterwards reuses them.
     */
    private final class AdminTaskActivityComponentImpl implements AdminTaskActivityComponent {
      /**
       * Checked for null on construction; a null module fails there, before any provider chain
       * exists.
       */
      private final AdminTaskActivityModule adminTaskActivityModule;

      /**
       * Each get() on a factory-backed provider like this one builds a fresh view model with fresh
       * use cases; only the two SingleCheck-wrapped providers return one cached instance.
       */
      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

      private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

      private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

      private Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;

      private Provider<PostProductByFilterUseCase> postProductByFilterUseCaseProvider;

      /**
       * Unscoped, so each ProductSearchViewModel built through productSearchViewModelProvider gets
       * its own adapter, while every adapter shares the single cached ImageLoader.
       */
      private Provider<ProductListAdapter> productListAdapterProvider;

      private Provider<ProductSearchViewModel> productSearchViewModelProvider;

      /**
       * Wrapped in SingleCheck, so the activity's callPermission field and any later get() calls
       * in this component see one Permission instance.
       */
      private Provider<Permission> provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider;

      /**
       * Cached per component: the ImageLoader injected into the activity is the same object each
       * ProductListAdapter made here receives.
       */
      private Provider<ImageLoader> provideDefaultImageLoaderProvider;

      private Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider;

      private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;

      /**
       * Construction order matters: the module is stored first, then initialize runs before
       * initialize2, because initialize2 reads fields it does not assign itself, such as
       * getAssignmentTaskTypesUseCaseProvider.
       */
      private AdminTaskActivityComponentImpl(AdminTaskActivityModule module) {
        // Preconditions.checkNotNull throws NullPointerException on a null module and otherwise
        // returns it unchanged.
        this.adminTaskActivityModule = Preconditions.checkNotNull(module);
        initialize();
        // After this call every provider field used by the inject methods below holds a provider;
        // calling an inject method before construction finishes is impossible because the
        // constructor is private.
        initialize2();
      }

      /**
       * Steps are ordered by dependency: each factory stores the provider references it is given
       * at create time, so a field must be assigned before any line that passes it on. Moving
       * createAssignmentViewModelProvider above the two use-case lines before it would bake null
       * providers into the view-model factory, failing only later, on get().
       */
      private void initialize2() {
        // Each assignment use case takes the same triple (repository, error interceptor,
        // analytics); only the factory class differs, so each get() builds a new use case around
        // shared collaborators.
        this.getAssignmentsCandidatesUseCaseProvider = GetAssignmentsCandidatesUseCase_Factory.create(
            UserComponentImpl.this.provideAssignmentRepositoryProvider,
            DaggerAppComponent.this.provideErrorInterceptorProvider,
            DaggerAppComponent.this.provideAnalyticsProvider);
        this.putAdminAssignmentsUseCaseProvider = PutAdminAssignmentsUseCase_Factory.create(
            UserComponentImpl.this.provideAssignmentRepositoryProvider,
            DaggerAppComponent.this.provideErrorInterceptorProvider,
            DaggerAppComponent.this.provideAnalyticsProvider);
        // Depends on getAssignmentTaskTypesUseCaseProvider, which this method never assigns, plus
        // the two providers just built above, so both this line's position and the call to
        // initialize first are required.
        this.createAssignmentViewModelProvider = CreateAssignmentViewModel_Factory.create(
            DaggerAppComponent.this.provideAnalyticsProvider, getAssignmentTaskTypesUseCaseProvider,
            getAssignmentsCandidatesUseCaseProvider, putAdminAssignmentsUseCaseProvider);
        this.getAssignmentTaskUseCaseProvider = GetAssignmentTaskUseCase_Factory.create(
            UserComponentImpl.this.provideAssignmentRepositoryProvider,
            DaggerAppComponent.this.provideErrorInterceptorProvider,
            DaggerAppComponent.this.provideAnalyticsProvider);
        this.postFinishAdminAssignmentUseCaseProvider = PostFinishAdminAssignmentUseCase_Factory.create(
            UserComponentImpl.this.provideAssignmentRepositoryProvider,
            DaggerAppComponent.this.provideErrorInterceptorProvider,
            DaggerAppComponent.this.provideAnalyticsProvider);
        // getAssignmentTaskUseCaseProvider is shared with responsibleAssignmentViewModelProvider
        // below; the two view models still get separate use-case instances because that factory is
        // unscoped.
        this.adminAssignmentViewModelProvider = AdminAssignmentViewModel_Factory.create(
            getAssignmentTaskUseCaseProvider, postFinishAdminAssignmentUseCaseProvider,
            DaggerAppComponent.this.provideAnalyticsProvider);
        // Needs only the task lookup, so it must follow the getAssignmentTaskUseCaseProvider
        // assignment but not the finish use case.
        this.responsibleAssignmentViewModelProvider = ResponsibleAssignmentViewModel_Factory.create(
            getAssignmentTaskUseCaseProvider);
        this.postProductByFilterUseCaseProvider = PostProductByFilterUseCase_Factory.create(
            UserComponentImpl.this.provideProductRepositoryProvider,
            DaggerAppComponent.this.provideErrorInterceptorProvider,
            DaggerAppComponent.this.provideAnalyticsProvider);
        // SingleCheck memoizes the first value the module factory returns and hands that same
        // instance back on every later get() in this component.
        this.provideDefaultImageLoaderProvider = SingleCheck.provider(
            ImageLoaderModule_ProvideDefaultImageLoaderFactory.create(UserComponentImpl.this.imageLoaderModule));
        // Must come after provideDefaultImageLoaderProvider is set; placed above it, the adapter
        // factory would hold null and fail the first time an adapter is requested.
        this.productListAdapterProvider = ProductListAdapter_Factory.create(provideDefaultImageLoaderProvider);
        // Chains two levels: a view-model get() builds a filter use case and an adapter, and the
        // adapter in turn pulls the cached ImageLoader.
        this.productSearchViewModelProvider = ProductSearchViewModel_Factory.create(
            postProductByFilterUseCaseProvider, productListAdapterProvider);
        this.getFreeCouriersQueueUseCaseProvider = GetFreeCouriersQueueUseCase_Factory.create(
            UserComponentImpl.this.provideEmployeesRepositoryProvider,
            DaggerAppComponent.this.provideErrorInterceptorProvider,
            DaggerAppComponent.this.provideAnalyticsProvider);
        // Takes the user component's IAccount provider directly, so the account is resolved inside
        // the factory on each get() rather than once here.
        this.freeCouriersViewModelProvider = FreeCouriersViewModel_Factory.create(
            getFreeCouriersQueueUseCaseProvider, UserComponentImpl.this.provideUserProvider);
        // Last step because nothing else in initialize2 consumes this provider; it is read only
        // when the activity is injected.
        this.provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider = SingleCheck.provider(
            PermissionModule_ProvideCallPhonePermission$darkstore_v3_17_0_b3198_releaseFactory.create(
                UserComponentImpl.this.permissionModule));
      }

      /**
       * Resolves each dependency at injection time and writes it into the activity through
       * AdminTaskActivity_MembersInjector; calling this twice on one activity overwrites the
       * fields with freshly resolved values, except that the image loader and permission come from
       * caches and stay the same.
       */
      private AdminTaskActivity injectAdminTaskActivity(AdminTaskActivity activity) {
        // getViewModelFactory() is called once per injection, so each injected activity gets the
        // factory returned at that time.
        AdminTaskActivity_MembersInjector.injectViewModelFactory(activity, getViewModelFactory());
        AdminTaskActivity_MembersInjector.injectSettingsDataSource(activity,
            DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        // The account is fetched through the user component's method rather than straight from
        // provideUserProvider, unlike FreeCouriersViewModel_Factory above.
        AdminTaskActivity_MembersInjector.injectAccount(activity, UserComponentImpl.this.getIAccount());
        AdminTaskActivity_MembersInjector.injectUserShift(activity, UserComponentImpl.this.provideUserShiftProvider);
        AdminTaskActivity_MembersInjector.injectAnalytics(activity,
            DaggerAppComponent.this.provideAnalyticsProvider.get());
        // Same cached ImageLoader that every ProductListAdapter built in this component receives.
        AdminTaskActivity_MembersInjector.injectImageLoader(activity, provideDefaultImageLoaderProvider.get());
        AdminTaskActivity_MembersInjector.injectNotificationHelper(activity,
            DaggerAppComponent.this.provideNotificationHelperProvider.get());
        AdminTaskActivity_MembersInjector.injectAppMediator(activity,
            DaggerAppComponent.this.provideAppMediatorProvider.get());
        // Cached through SingleCheck, so repeated injections into any activity served by this
        // component share one Permission.
        AdminTaskActivity_MembersInjector.injectCallPermission(activity,
            provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider.get());
        // Returns the same activity it received; inject(AdminTaskActivity) ignores the return
        // value.
        return activity;
      }

      /**
       * Needs only settings, account and shift; it takes no presenter or view-model factory,
       * unlike the order fragments below.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment fragment) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(fragment,
            DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        LoadingFailedFragment_MembersInjector.injectAccount(fragment, UserComponentImpl.this.getIAccount());
        // Passed as a Provider, as for the activity, so the fragment resolves the shift itself
        // when it needs it.
        LoadingFailedFragment_MembersInjector.injectUserShift(fragment,
            UserComponentImpl.this.provideUserShiftProvider);
        return fragment;
      }

      /**
       * The presenter comes from getOrderCancellationFragmentPresenter() on each injection, so
       * each fragment instance gets the presenter returned then; analytics is resolved from the
       * app-level provider.
       */
      private OrderCancellationFragment injectOrderCancellationFragment(OrderCancellationFragment fragment) {
        OrderCancellationFragment_MembersInjector.injectPresenter(fragment, getOrderCancellationFragmentPresenter());
        OrderCancellationFragment_MembersInjector.injectAnalytics(fragment,
            DaggerAppComponent.this.provideAnalyticsProvider.get());
        return fragment;
      }

      /**
       * Injects only a presenter; no settings, account or analytics reach this fragment from this
       * component.
       */
      private OrderEditFragment injectOrderEditFragment(OrderEditFragment fragment) {
        OrderEditFragment_MembersInjector.injectPresenter(fragment, getEditOrderFragmentPresenter());
        return fragment;
      }

      /**
       * Gets a presenter plus the app-level settings source, the only order fragment here that
       * also receives settings.
       */
      private OrderInfoFragment injectOrderInfoFragment(OrderInfoFragment fragment) {
        OrderInfoFragment_MembersInjector.injectPresenter(fragment, getOrderInfoFragmentPresenter());
        OrderInfoFragment_MembersInjector.injectSettingsDataSource(fragment,
            DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        return fragment;
      }

      private OrderTaskInfoFragment injectOrderTaskInfoFragment(OrderTaskInfoFragment fragment) {
        OrderTaskInfoFragment_MembersInjector.injectPresenter(fragment, getOrderTaskInfoFragmentPresenter());
        return fragment;
      }

      /**
       * Each public inject overload forwards to its matching private method; overload resolution
       * on the argument's static type picks which one runs.
       */
      @Override
      public void inject(AdminTaskActivity activity) {
        injectAdminTaskActivity(activity);
      }

      @Override
      public void inject(OrderTaskInfoFragment fragment) {
        injectOrderTaskInfoFragment(fragment);
      }

      @Override
      public void inject(OrderInfoFragment fragment) {
        injectOrderInfoFragment(fragment);
      }

      @Override
      public void inject(OrderCancellationFragment fragment) {
        injectOrderCancellationFragment(fragment);
      }

      @Override
      public void inject(OrderEditFragment fragment) {
        injectOrderEditFragment(fragment);
      }

      /**
       * Routes LoadingFailedFragment through this screen component, so it draws its account and
       * shift from the enclosing user component.
       */
      @Override
      public void inject(LoadingFailedFragment fragment) {
        injectLoadingFailedFragment(fragment);
      }
    }

    /**
     * Keeps its own provider field for each use case and view model the delivery, picking,
     * unpacking, supply and write-off screens rely on. Fields whose types also appear in
     * AdminTaskActivityComponentImpl are separate slots here, so the two components never share a
     * provider instance.
     */
    private final class DeliveryTaskActivityComponentImpl implements DeliveryTaskActivityComponent {
      /**
       * The order-task use case stays apart from the admin component's chains.
       */
      private Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;

      private Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider;

      private Provider<FinishPickingTaskUseCase> finishPickingTaskUseCaseProvider;

      private Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;

      private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

      /**
       * Same view-model type as the admin component's field but a distinct provider, so
       * assignments created in this scope run through this component's own chain.
       */
      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;

      private Provider<FinishPackagePickingTaskUseCase> finishPackagePickingTaskUseCaseProvider;

      private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;

      private Provider<GetPickingConsolidationUseCase> getPickingConsolidationUseCaseProvider;

      private Provider<HubPickingViewModel> hubPickingViewModelProvider;

      private Provider<GetWriteOffTaskUseCase> getWriteOffTaskUseCaseProvider;

      private Provider<GetWriteOffReasonsUseCase> getWriteOffReasonsUseCaseProvider;

      /**
       * Kept next to the write-off providers, but like every field here it is independent of the
       * admin component's field of the same type.
       */
      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<GetWriteOffReasonsByTypeUseCase> getWriteOffReasonsByTypeUseCaseProvider;

      private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

      private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

      private Provider<GetSupplyTaskUseCase> getSupplyTaskUseCaseProvider;

      private Provider<PostBoxInfoAcceptedUseCase> postBoxInfoAcceptedUseCaseProvider;

      private Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider;

      private Provider<GetSuppliesListUseCase> getSuppliesListUseCaseProvider;

      private Provider<GetSupplyTaskCompletedUseCase> getSupplyTaskCompletedUseCaseProvider;

      private Provider<GetSupplyBarcodeUseCase> getSupplyBarcodeUseCaseProvider;

      private Provider<GetGoodsAccountingActiveTasksUseCase> getGoodsAccountingActiveTasksUseCaseProvider;

      private Provider<GetWarehouseListUseCase> getWarehouseListUseCaseProvider;

      private Provider<GetSupplyDefectsDictionaryUseCase> getSupplyDefectsDictionaryUseCaseProvider;

      private Provider<GetSupplyTaskDocumentReasonsUseCase> getSupplyTaskDocumentReasonsUseCaseProvider;

      private Provider<GetSupplyTaskRefundUseCase> getSupplyTaskRefundUseCaseProvider;

      private Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;

      private Provider<GetOrderCancellationDictionaryUseCase> getOrderCancellationDictionaryUseCaseProvider;

      private Provider<CancelOrderAdminUseCase> cancelOrderAdminUseCaseProvider;

      private Provider<PostDeliveryRefuseUseCase> postDeliveryRefuseUseCaseProvider;

      private Provider<GetDeliveryTaskFlowUseCase> getDeliveryTaskFlowUseCaseProvider;

      private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;

      /**
       * The only field in this component typed from the app module's own package rather than a
       * feature module.
       */
      private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;

      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

      private Provider<FinishHubPickingTaskUseCase> finishHubPickingTaskUseCaseProvider;

      /**
       * Last slot; the unpack finishing use case sits alongside PackageUnpackTaskViewModel's
       * provider declared above.
       */
      private Provider<FinishUnpackTaskUseCase> finishUnpackTaskUseCaseProvider;
    }
  }
}
