/*
 * Wires the app's object graph with Dagger as nested components: the outer class holds app-wide
 * providers, UserComponentImpl adds user-level repositories and account providers, and the
 * activity components build view models and use cases on top of both. Inner classes reach their
 * enclosing instances' providers through qualified this references, so each nested component can
 * exist only inside an outer component. Providers are chained rather than built eagerly: a factory
 * captures the providers it is given, and objects are created only when get() is called. Scoped
 * wrappers (DoubleCheck, SingleCheck) decide which objects are shared within one component
 * instance and which are created anew on every request.
 */
package app.obvorio.hive.di.component;

import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.common.interfaces.account.IAccount;
import app.obvorio.common.interfaces.account.IUserShift;
import app.obvorio.core_di.mediator.AppMediator;
import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.featureorder.data.source.OrderDataSource;
import app.obvorio.featureorder.di.component.AdminOrderListActivityComponent;
import app.obvorio.featureorder.di.component.ShippingTaskActivityComponent;
import app.obvorio.featureorder.di.module.AdminOrderListActivityModule;
import app.obvorio.featureorder.di.module.AdminOrderListActivityModule_ProvideAdminOrderListDataStateFactory;
import app.obvorio.featureorder.domain.datastate.AdminOrderListDataState;
import app.obvorio.featureorder.domain.usecase.admin.CancelOrderAdminUseCase;
import app.obvorio.featureorder.domain.usecase.admin.GetAdminTaskCollectionsUseCase;
import app.obvorio.featureorder.domain.usecase.admin.GetAdminTaskCollectionsUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.admin.GetOrderCancellationDictionaryUseCase;
import app.obvorio.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.GetDeliveryTaskFlowUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.FinishHubPickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.GetPickingConsolidationUseCase;
import app.obvorio.featureorder.domain.usecase.picking.FinishPackagePickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.picking.FinishPickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.task.CancelOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.task.GetOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.unpack.FinishUnpackTaskUseCase;
import app.obvorio.featureorder.presentation.activity.AdminOrderListActivity;
import app.obvorio.featureorder.presentation.activity.AdminOrderListActivity_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.AdminOrderListDeliveryFragment;
import app.obvorio.featureorder.presentation.fragment.AdminOrderListDeliveryFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.AdminOrderListHubDeliveryFragment;
import app.obvorio.featureorder.presentation.fragment.AdminOrderListHubDeliveryFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.AdminOrderListPickingFragment;
import app.obvorio.featureorder.presentation.fragment.AdminOrderListPickingFragment_MembersInjector;
import app.obvorio.featureorder.presentation.viewmodel.AdminOrderListActivityViewModel;
import app.obvorio.featureorder.presentation.viewmodel.AdminOrderListActivityViewModel_Factory;
import app.obvorio.featureorder.presentation.viewmodel.AdminOrderListDeliveryViewModel;
import app.obvorio.featureorder.presentation.viewmodel.AdminOrderListDeliveryViewModel_Factory;
import app.obvorio.featureorder.presentation.viewmodel.AdminOrderListHubDeliveryViewModel;
import app.obvorio.featureorder.presentation.viewmodel.AdminOrderListHubDeliveryViewModel_Factory;
import app.obvorio.featureorder.presentation.viewmodel.AdminOrderListPickingViewModel;
import app.obvorio.featureorder.presentation.viewmodel.AdminOrderListPickingViewModel_Factory;
import app.obvorio.featureorder.presentation.viewmodel.AdminTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel;
import app.obvorio.featuresupply.domain.usecase.DeleteSupplyProductDefectUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSuppliesListUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyBarcodeUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyDefectsDictionaryUseCase;
import app.obvorio.hive.di.module.ImageLoaderModule;
import app.obvorio.hive.di.module.ImageLoaderModule_ProvideDefaultImageLoaderFactory;
import app.obvorio.hive.domain.usecase.DeletePushTokenUseCase;
import app.obvorio.hive.mediator.UserMediatorImpl;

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
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductsByIdsUseCase;
import ru.calvotor.darkstore.featureproducts.domain.usecase.PostProductByFilterUseCase;
import ru.calvotor.darkstore.featureproducts.domain.usecase.PostProductByFilterUseCase_Factory;
import ru.calvotor.darkstore.featureproducts.presentation.adapter.ProductListAdapter;
import ru.calvotor.darkstore.featureproducts.presentation.adapter.ProductListAdapter_Factory;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetGoodsAccountingActiveTasksUseCase;

public final class DaggerAppComponent implements AppComponent {
  /**
   * App-wide providers read by the nested components through DaggerAppComponent.this; nothing in
   * them is tied to a user or a screen.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<AppMediator> provideAppMediatorProvider;

  /**
   * The error interceptor is passed, together with analytics, to every use-case factory built in
   * initialize2.
   */
  private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  /**
   * Non-static inner class, so each user-level component is bound to one DaggerAppComponent and
   * reads its providers directly. Its own providers supply repositories, data sources and the
   * current account and shift to the activity components nested inside it.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;

    private Provider<EmployeesRepository> provideEmployeesRepositoryProvider;

    private Provider<OrderDataSource> provideOrderDataSourceProvider;

    private Provider<ProductRepository> provideProductRepositoryProvider;

    /**
     * Handed as a provider to FreeCouriersViewModel and GetAdminTaskCollectionsUseCase, so those
     * objects resolve the account when they ask for it, not when their factory is built.
     */
    private Provider<IAccount> provideUserProvider;

    /**
     * Passed as a Provider, never resolved here, into the activity and LoadingFailedFragment,
     * which therefore call get() on it themselves.
     */
    private Provider<IUserShift> provideUserShiftProvider;

    /**
     * Final module instance that backs the default image loader provider built in initialize2.
     */
    private final ImageLoaderModule imageLoaderModule;

    /**
     * Component for the admin order list screen, its three list fragments and the loading-failure
     * fragment. Being an inner class of UserComponentImpl, it combines user-level and app-wide
     * providers with its own module. All provider fields are set during construction, so every
     * inject method assumes a fully built graph.
     */
    private final class AdminOrderListActivityComponentImpl implements AdminOrderListActivityComponent {
      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<AdminOrderListActivityViewModel> adminOrderListActivityViewModelProvider;

      private Provider<AdminOrderListDeliveryViewModel> adminOrderListDeliveryViewModelProvider;

      private Provider<AdminOrderListHubDeliveryViewModel> adminOrderListHubDeliveryViewModelProvider;

      private Provider<AdminOrderListPickingViewModel> adminOrderListPickingViewModelProvider;

      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      private Provider<GetAdminTaskCollectionsUseCase> getAdminTaskCollectionsUseCaseProvider;

      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

      private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

      private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

      private Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;

      private Provider<PostProductByFilterUseCase> postProductByFilterUseCaseProvider;

      private Provider<ProductListAdapter> productListAdapterProvider;

      private Provider<ProductSearchViewModel> productSearchViewModelProvider;

      /**
       * Scoped to this component instance; the activity view model and the three fragment view
       * models all receive this same provider.
       */
      private Provider<AdminOrderListDataState> provideAdminOrderListDataStateProvider;

      /**
       * Memoized in initialize2, so every ProductListAdapter built from this component shares one
       * ImageLoader.
       */
      private Provider<ImageLoader> provideDefaultImageLoaderProvider;

      private Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider;

      private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;

      /**
       * Read in initialize2 but not assigned there, so it must already hold a provider by the time
       * initialize2 runs.
       */
      private Provider<UserMediatorImpl> userMediatorImplProvider;

      /**
       * Kept so the data-state factory can call into the module that supplies
       * AdminOrderListDataState.
       */
      private final AdminOrderListActivityModule adminOrderListActivityModule;

      /**
       * The suppression covers the raw Provider cast passed to the activity view-model factory
       * further down.
       */
      @SuppressWarnings("unchecked")
      private void initialize2() {
        // Each use-case factory receives providers, not instances, for its repository, error
        // interceptor and analytics, so no repository is touched until a use case is actually
        // requested.
        this.getAssignmentsCandidatesUseCaseProvider = GetAssignmentsCandidatesUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.putAdminAssignmentsUseCaseProvider = PutAdminAssignmentsUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Order matters here: the arguments are the fields' current references, so the two
        // use-case providers assigned just above must be set first. If this line moved above them,
        // the factory would capture null for both. getAssignmentTaskTypesUseCaseProvider is not
        // set in this method and must already be set.
        this.createAssignmentViewModelProvider = CreateAssignmentViewModel_Factory.create(DaggerAppComponent.this.provideAnalyticsProvider, getAssignmentTaskTypesUseCaseProvider, getAssignmentsCandidatesUseCaseProvider, putAdminAssignmentsUseCaseProvider);
        this.getAssignmentTaskUseCaseProvider = GetAssignmentTaskUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postFinishAdminAssignmentUseCaseProvider = PostFinishAdminAssignmentUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // AdminAssignmentViewModel and ResponsibleAssignmentViewModel share this unscoped use-case
        // provider, so each view model gets its own GetAssignmentTaskUseCase instance rather than
        // a shared one.
        this.adminAssignmentViewModelProvider = AdminAssignmentViewModel_Factory.create(getAssignmentTaskUseCaseProvider, postFinishAdminAssignmentUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.responsibleAssignmentViewModelProvider = ResponsibleAssignmentViewModel_Factory.create(getAssignmentTaskUseCaseProvider);
        this.postProductByFilterUseCaseProvider = PostProductByFilterUseCase_Factory.create(UserComponentImpl.this.provideProductRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // SingleCheck caches the first ImageLoader built from imageLoaderModule without locking,
        // so every later get() on this provider returns that cached loader.
        this.provideDefaultImageLoaderProvider = SingleCheck.provider(ImageLoaderModule_ProvideDefaultImageLoaderFactory.create(UserComponentImpl.this.imageLoaderModule));
        // The adapter itself is unscoped: each ProductSearchViewModel created on the next line
        // gets a new adapter, but all of them share the memoized image loader.
        this.productListAdapterProvider = ProductListAdapter_Factory.create(provideDefaultImageLoaderProvider);
        this.productSearchViewModelProvider = ProductSearchViewModel_Factory.create(postProductByFilterUseCaseProvider, productListAdapterProvider);
        this.getFreeCouriersQueueUseCaseProvider = GetFreeCouriersQueueUseCase_Factory.create(UserComponentImpl.this.provideEmployeesRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // The free-couriers view model gets the user-level account provider directly, alongside
        // its queue use case.
        this.freeCouriersViewModelProvider = FreeCouriersViewModel_Factory.create(getFreeCouriersQueueUseCaseProvider, UserComponentImpl.this.provideUserProvider);
        // DoubleCheck makes one AdminOrderListDataState per component instance, created on first
        // get() from the module and thread-safely cached. That single object is what lets the
        // activity and its picking, delivery and hub-delivery view models see the same list state.
        // Dropping the wrapper would give each view model a separate state.
        this.provideAdminOrderListDataStateProvider = DoubleCheck.provider(AdminOrderListActivityModule_ProvideAdminOrderListDataStateFactory.create(adminOrderListActivityModule));
        // This use case combines the order data source with the current account, plus the
        // interceptor and analytics shared by all use cases here.
        this.getAdminTaskCollectionsUseCaseProvider = GetAdminTaskCollectionsUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, UserComponentImpl.this.provideUserProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // The raw cast passes userMediatorImplProvider without its type argument, which is the
        // unchecked conversion suppressed on initialize2. The shared data state comes first, so
        // the activity view model works on the same object as the fragment view models below.
        this.adminOrderListActivityViewModelProvider = AdminOrderListActivityViewModel_Factory.create(provideAdminOrderListDataStateProvider, getAdminTaskCollectionsUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, (Provider) userMediatorImplProvider, DaggerAppComponent.this.provideSettingsDataSourceProvider);
        // The three fragment view models depend only on the shared data state; they get no use
        // cases of their own from this method.
        this.adminOrderListPickingViewModelProvider = AdminOrderListPickingViewModel_Factory.create(provideAdminOrderListDataStateProvider);
        this.adminOrderListDeliveryViewModelProvider = AdminOrderListDeliveryViewModel_Factory.create(provideAdminOrderListDataStateProvider);
        this.adminOrderListHubDeliveryViewModelProvider = AdminOrderListHubDeliveryViewModel_Factory.create(provideAdminOrderListDataStateProvider);
      }

      /**
       * Sets the activity's fields through the static MembersInjector methods and returns the same
       * instance. Analytics, settings, account and mediator are resolved once at injection time,
       * while the user shift stays a provider. The view-model factory comes from
       * getViewModelFactory().
       */
      private AdminOrderListActivity injectAdminOrderListActivity(AdminOrderListActivity instance) {
        AdminOrderListActivity_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        AdminOrderListActivity_MembersInjector.injectSettingsDataSource(instance, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        AdminOrderListActivity_MembersInjector.injectAccount(instance, UserComponentImpl.this.getIAccount());
        AdminOrderListActivity_MembersInjector.injectUserShift(instance, UserComponentImpl.this.provideUserShiftProvider);
        AdminOrderListActivity_MembersInjector.injectAppMediator(instance, DaggerAppComponent.this.provideAppMediatorProvider.get());
        AdminOrderListActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      /**
       * Each fragment receives an analytics instance, the view-model factory and a list adapter
       * from getAdminOrderListAdapter(); the three fragment injectors follow this same pattern.
       */
      private AdminOrderListDeliveryFragment injectAdminOrderListDeliveryFragment(AdminOrderListDeliveryFragment instance) {
        AdminOrderListDeliveryFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        AdminOrderListDeliveryFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        AdminOrderListDeliveryFragment_MembersInjector.injectFragmentAdapter(instance, getAdminOrderListAdapter());
        return instance;
      }

      private AdminOrderListHubDeliveryFragment injectAdminOrderListHubDeliveryFragment(AdminOrderListHubDeliveryFragment instance) {
        AdminOrderListHubDeliveryFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        AdminOrderListHubDeliveryFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        AdminOrderListHubDeliveryFragment_MembersInjector.injectFragmentAdapter(instance, getAdminOrderListAdapter());
        return instance;
      }

      private AdminOrderListPickingFragment injectAdminOrderListPickingFragment(AdminOrderListPickingFragment instance) {
        AdminOrderListPickingFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        AdminOrderListPickingFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        AdminOrderListPickingFragment_MembersInjector.injectFragmentAdapter(instance, getAdminOrderListAdapter());
        return instance;
      }

      /**
       * This fragment gets settings, the account and the shift provider, but no analytics or
       * view-model factory, unlike the list fragments.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance, UserComponentImpl.this.getIAccount());
        LoadingFailedFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.this.provideUserShiftProvider);
        return instance;
      }

      /**
       * Public entry point; the returned instance is discarded because the fields are set on the
       * object that was passed in.
       */
      @Override
      public void inject(AdminOrderListActivity adminOrderListActivity) {
        injectAdminOrderListActivity(adminOrderListActivity);
      }

      /**
       * checkNotNull throws a NullPointerException for a null module before any provider is built.
       * initialize() is called before initialize2(), and that order is required: initialize2 reads
       * getAssignmentTaskTypesUseCaseProvider and userMediatorImplProvider without assigning them.
       */
      private AdminOrderListActivityComponentImpl(AdminOrderListActivityModule module) {
        this.adminOrderListActivityModule = Preconditions.checkNotNull(module);
        initialize();
        initialize2();
      }

      /**
       * The inject overloads are chosen by the argument's static type, so each fragment class
       * reaches its own injector method.
       */
      @Override
      public void inject(AdminOrderListPickingFragment adminOrderListPickingFragment) {
        injectAdminOrderListPickingFragment(adminOrderListPickingFragment);
      }

      @Override
      public void inject(AdminOrderListDeliveryFragment adminOrderListDeliveryFragment) {
        injectAdminOrderListDeliveryFragment(adminOrderListDeliveryFragment);
      }

      @Override
      public void inject(AdminOrderListHubDeliveryFragment adminOrderListHubDeliveryFragment) {
        injectAdminOrderListHubDeliveryFragment(adminOrderListHubDeliveryFragment);
      }

      /**
       * Used for the loading-failure fragment hosted by the admin order list screen; it relies on
       * user-level bindings only.
       */
      @Override
      public void inject(LoadingFailedFragment loadingFailedFragment) {
        injectLoadingFailedFragment(loadingFailedFragment);
      }
    }

    /**
     * A second activity-level component under the same user component. Its provider fields are
     * separate from those of AdminOrderListActivityComponentImpl even where the types repeat, such
     * as the assignment and free-couriers view models. Each component therefore holds its own
     * provider graph, built from the shared user-level and app-wide providers.
     */
    private final class ShippingTaskActivityComponentImpl implements ShippingTaskActivityComponent {
      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

      /**
       * Two cancellation use cases are held side by side: an admin-level one and a task-level one.
       */
      private Provider<CancelOrderAdminUseCase> cancelOrderAdminUseCaseProvider;

      private Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;

      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      /**
       * Provider for a use case from the hive domain package, held next to the order, supply and
       * assignment providers.
       */
      private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;

      private Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider;

      private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

      private Provider<FinishHubPickingTaskUseCase> finishHubPickingTaskUseCaseProvider;

      private Provider<FinishPackagePickingTaskUseCase> finishPackagePickingTaskUseCaseProvider;

      private Provider<FinishPickingTaskUseCase> finishPickingTaskUseCaseProvider;

      private Provider<FinishUnpackTaskUseCase> finishUnpackTaskUseCaseProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

      private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

      private Provider<GetDeliveryTaskFlowUseCase> getDeliveryTaskFlowUseCaseProvider;

      private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

      /**
       * Provider for a use case from the write-off feature package.
       */
      private Provider<GetGoodsAccountingActiveTasksUseCase> getGoodsAccountingActiveTasksUseCaseProvider;

      private Provider<GetOrderCancellationDictionaryUseCase> getOrderCancellationDictionaryUseCaseProvider;

      private Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;

      private Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;

      private Provider<GetPickingConsolidationUseCase> getPickingConsolidationUseCaseProvider;

      /**
       * Provider for a use case from the products feature package, which loads products by their
       * ids.
       */
      private Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider;

      private Provider<GetSuppliesListUseCase> getSuppliesListUseCaseProvider;

      private Provider<GetSupplyBarcodeUseCase> getSupplyBarcodeUseCaseProvider;

      private Provider<GetSupplyDefectsDictionaryUseCase> getSupplyDefectsDictionaryUseCaseProvider;
    }
  }
}
