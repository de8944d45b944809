/*
 * Assembles the object graph that hands shared services, per-user repositories and screen-level
 * view models to the package-picking and order-history screens. It works in three nested layers.
 * The outer component holds app-wide providers. The user component adds account, shift and
 * repository providers plus two modules. The activity-level components combine both through
 * outer-instance references. Each provider field is a recipe rather than a value, and it is turned
 * into an object only when something calls get(). So the fields must be assigned in dependency
 * order before any injection method runs.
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
import app.obvorio.featureorder.di.component.OrdersHistoryActivityComponent;
import app.obvorio.featureorder.di.component.PackagePickingTaskActivityComponent;
import app.obvorio.featureorder.di.module.PackagePickingTaskActivityModule;
import app.obvorio.featureorder.domain.usecase.admin.CancelOrderAdminUseCase;
import app.obvorio.featureorder.domain.usecase.admin.GetOrderCancellationDictionaryUseCase;
import app.obvorio.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.GetDeliveryTaskFlowUseCase;
import app.obvorio.featureorder.domain.usecase.history.GetOrderHistoryTaskCollectionsUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.FinishHubPickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.GetPickingConsolidationUseCase;
import app.obvorio.featureorder.domain.usecase.picking.FinishPackagePickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.picking.FinishPickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.task.CancelOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.task.GetOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.unpack.FinishUnpackTaskUseCase;
import app.obvorio.featureorder.presentation.activity.PackagePickingTaskActivity;
import app.obvorio.featureorder.presentation.activity.PackagePickingTaskActivity_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.OrderCancellationFragment;
import app.obvorio.featureorder.presentation.fragment.OrderCancellationFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment;
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment;
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.PackagePickingFragment;
import app.obvorio.featureorder.presentation.fragment.PackagePickingFragment_MembersInjector;
import app.obvorio.featureorder.presentation.viewmodel.AdminTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.HistoryOrderListDeliveryViewModel;
import app.obvorio.featureorder.presentation.viewmodel.HistoryOrderListHubDeliveryViewModel;
import app.obvorio.featureorder.presentation.viewmodel.HistoryOrdersActivityViewModel;
import app.obvorio.featuresupply.domain.usecase.DeleteSupplyProductDefectUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSuppliesListUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyBarcodeUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyDefectsDictionaryUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskCompletedUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskDocumentReasonsUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskRefundUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskUseCase;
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
 * Root of the graph. Its provider fields are read, never copied, by the inner user and activity
 * components through DaggerAppComponent.this, so every nested component sees the same provider
 * objects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Analytics source shared by use-case factories, view-model factories and several injectors
   * below. The injectors call get() on it at the moment a screen is injected.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<AppMediator> provideAppMediatorProvider;

  private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

  private Provider<NotificationHelper> provideNotificationHelperProvider;

  /**
   * Settings source. Injectors resolve it with get() during injection, so each screen receives a
   * concrete instance rather than a provider.
   */
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  /**
   * Per-user layer. Being a non-static inner class, it can only exist inside a DaggerAppComponent
   * and reaches the app-wide providers through that enclosing instance.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Assignment data access. It feeds the four assignment use-case factories in initialize2,
     * which all take this repository first, then the error interceptor, then analytics.
     */
    private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;

    private Provider<EmployeesRepository> provideEmployeesRepositoryProvider;

    private Provider<ProductRepository> provideProductRepositoryProvider;

    /**
     * Account provider. FreeCouriersViewModel_Factory receives this provider itself rather than a
     * resolved account, so the account is looked up only when the view model is built.
     */
    private Provider<IAccount> provideUserProvider;

    /**
     * Shift provider. It is handed over unresolved to the injectors below, so the receiving screen
     * decides when, and how often, to call get().
     */
    private Provider<IUserShift> provideUserShiftProvider;

    /**
     * Module instance that backs the call-phone permission factory. Activity components reuse this
     * one object instead of creating their own.
     */
    private final PermissionModule permissionModule;

    private final ImageLoaderModule imageLoaderModule;

    /**
     * Component scoped to one package-picking activity. It can only be created through a
     * UserComponentImpl instance and reads that instance's repositories, modules and account
     * through UserComponentImpl.this.
     */
    private final class PackagePickingTaskActivityComponentImpl implements PackagePickingTaskActivityComponent
    {
      /**
       * Built in initialize2 from the assignment-task use case, the finish-assignment use case and
       * analytics, in that argument order.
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

      private Provider<ProductListAdapter> productListAdapterProvider;

      private Provider<ProductSearchViewModel> productSearchViewModelProvider;

      /**
       * Memoized per activity component, so repeated injections through this component share one
       * Permission value.
       */
      private Provider<Permission> provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider;

      /**
       * Wrapped in SingleCheck in initialize2, so every ProductListAdapter produced by this
       * component shares a single ImageLoader.
       */
      private Provider<ImageLoader> provideDefaultImageLoaderProvider;

      private Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider;

      private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;

      /**
       * Kept non-null by the constructor check. It is the only constructor argument, so a
       * component cannot exist without its module.
       */
      private final PackagePickingTaskActivityModule packagePickingTaskActivityModule;

      /**
       * Second half of provider setup. Each factory captures the provider objects it is given at
       * the moment create runs. A field that is still null at that point stays null inside the
       * factory, so use cases are assigned before the view models that consume them.
       */
      private void initialize2()
      {
        // Both this use case and putAdminAssignmentsUseCaseProvider are created before the line
        // below, because CreateAssignmentViewModel_Factory reads both fields.
        this.getAssignmentsCandidatesUseCaseProvider = GetAssignmentsCandidatesUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.putAdminAssignmentsUseCaseProvider = PutAdminAssignmentsUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // getAssignmentTaskTypesUseCaseProvider is not assigned in this method, so it relies on
        // initialize() having run earlier. The constructor calls initialize() before initialize2()
        // for that reason.
        this.createAssignmentViewModelProvider = CreateAssignmentViewModel_Factory.create(DaggerAppComponent.this.provideAnalyticsProvider, this.getAssignmentTaskTypesUseCaseProvider, this.getAssignmentsCandidatesUseCaseProvider, this.putAdminAssignmentsUseCaseProvider);
        this.getAssignmentTaskUseCaseProvider = GetAssignmentTaskUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postFinishAdminAssignmentUseCaseProvider = PostFinishAdminAssignmentUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // The admin and responsible view models share the single getAssignmentTaskUseCaseProvider
        // assigned two lines above, so both draw use cases from the same recipe.
        this.adminAssignmentViewModelProvider = AdminAssignmentViewModel_Factory.create(this.getAssignmentTaskUseCaseProvider, this.postFinishAdminAssignmentUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.responsibleAssignmentViewModelProvider = ResponsibleAssignmentViewModel_Factory.create(this.getAssignmentTaskUseCaseProvider);
        this.postProductByFilterUseCaseProvider = PostProductByFilterUseCase_Factory.create(UserComponentImpl.this.provideProductRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // SingleCheck keeps the first ImageLoader returned by the module factory and returns it on
        // every later get(). Without it, each adapter would ask the module for a new loader.
        this.provideDefaultImageLoaderProvider = SingleCheck.provider(ImageLoaderModule_ProvideDefaultImageLoaderFactory.create(UserComponentImpl.this.imageLoaderModule));
        // The adapter factory must receive the memoized loader provider, which is why this line
        // follows the SingleCheck wrapping. Swapping the two lines would pass null.
        this.productListAdapterProvider = ProductListAdapter_Factory.create(this.provideDefaultImageLoaderProvider);
        // Product search depends on both the filter use case and the adapter, so it is wired only
        // after both fields exist.
        this.productSearchViewModelProvider = ProductSearchViewModel_Factory.create(this.postProductByFilterUseCaseProvider, this.productListAdapterProvider);
        this.getFreeCouriersQueueUseCaseProvider = GetFreeCouriersQueueUseCase_Factory.create(UserComponentImpl.this.provideEmployeesRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // The queue use case is assigned on the previous line, and the account provider comes from
        // the enclosing user component.
        this.freeCouriersViewModelProvider = FreeCouriersViewModel_Factory.create(this.getFreeCouriersQueueUseCaseProvider, UserComponentImpl.this.provideUserProvider);
        // Memoized like the image loader, and sourced from the user component's PermissionModule
        // instance rather than from the activity module.
        this.provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider = SingleCheck.provider(PermissionModule_ProvideCallPhonePermission$darkstore_v3_17_0_b3198_releaseFactory.create(UserComponentImpl.this.permissionModule));
      }

      /**
       * Fills the fragment's fields and returns the same instance, so callers may chain on it.
       * Settings is resolved now, while the shift is passed as a provider for later lookup.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance)
      {
          // get() runs at injection time, so a failure in the settings provider surfaces here
          // rather than later inside the fragment.
          LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
          LoadingFailedFragment_MembersInjector.injectAccount(instance, UserComponentImpl.this.getIAccount());
          // Passing the provider instead of its value lets the fragment read the current shift
          // each time it calls get().
          LoadingFailedFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.this.provideUserShiftProvider);
          return instance;
      }

      /**
       * Sets the presenter first and analytics second. The presenter comes from this component's
       * own accessor, evaluated on every injection.
       */
      private OrderCancellationFragment injectOrderCancellationFragment(OrderCancellationFragment instance)
      {
          OrderCancellationFragment_MembersInjector.injectPresenter(instance, getOrderCancellationFragmentPresenter());
          OrderCancellationFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
          return instance;
      }

      /**
       * Presenter plus settings. Both are resolved during the call, so the fragment holds concrete
       * objects once this returns.
       */
      private OrderInfoFragment injectOrderInfoFragment(OrderInfoFragment instance)
      {
          OrderInfoFragment_MembersInjector.injectPresenter(instance, getOrderInfoFragmentPresenter());
          OrderInfoFragment_MembersInjector.injectSettingsDataSource(instance, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
          return instance;
      }

      /**
       * Only the presenter is injected for this fragment, fetched fresh from the component
       * accessor at each call.
       */
      private OrderTaskInfoFragment injectOrderTaskInfoFragment(OrderTaskInfoFragment instance)
      {
          OrderTaskInfoFragment_MembersInjector.injectPresenter(instance, getOrderTaskInfoFragmentPresenter());
          return instance;
      }

      /**
       * Same pattern as the cancellation fragment: presenter from the component accessor, then
       * analytics resolved from the root provider.
       */
      private PackagePickingFragment injectPackagePickingFragment(PackagePickingFragment instance)
      {
          PackagePickingFragment_MembersInjector.injectPresenter(instance, getPackagePickingFragmentPresenter());
          PackagePickingFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
          return instance;
      }

      /**
       * Injects eight dependencies into the activity. Every one except the user shift is resolved
       * with get() right away, so any failing provider fails the whole injection before the
       * activity is used.
       */
      private PackagePickingTaskActivity injectPackagePickingTaskActivity(
          PackagePickingTaskActivity instance) {
        // The view-model factory is obtained through this component, which is what lets the
        // activity create the view models wired in initialize2.
        PackagePickingTaskActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        PackagePickingTaskActivity_MembersInjector.injectSettingsDataSource(instance, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        PackagePickingTaskActivity_MembersInjector.injectAccount(instance, UserComponentImpl.this.getIAccount());
        // The shift stays a provider here as well, matching the fragment injectors.
        PackagePickingTaskActivity_MembersInjector.injectUserShift(instance, UserComponentImpl.this.provideUserShiftProvider);
        PackagePickingTaskActivity_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        PackagePickingTaskActivity_MembersInjector.injectNotificationHelper(instance, DaggerAppComponent.this.provideNotificationHelperProvider.get());
        // Reads this component's memoized permission provider, so repeated injections through one
        // component get the same Permission.
        PackagePickingTaskActivity_MembersInjector.injectCallPermission(instance, this.provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider.get());
        PackagePickingTaskActivity_MembersInjector.injectAppMediator(instance, DaggerAppComponent.this.provideAppMediatorProvider.get());
        return instance;
      }

      /**
       * Entry point the activity calls on itself. The return value of the helper is discarded
       * because the instance is filled in place.
       */
      @Override
      public void inject(final PackagePickingTaskActivity param)
      {
          injectPackagePickingTaskActivity(param);
      }

      /**
       * Private, so instances come only from code inside UserComponentImpl. All provider fields
       * are assigned here, before any inject method can be reached.
       */
      private PackagePickingTaskActivityComponentImpl(final PackagePickingTaskActivityModule packagePickingTaskActivityModule)
      {
          // Throws NullPointerException for a null module, before any provider setup begins.
          this.packagePickingTaskActivityModule = Preconditions.checkNotNull(packagePickingTaskActivityModule);
          // Must run before initialize2, because that method reads providers this call assigns,
          // for example the assignment task-types use case.
          initialize();
          initialize2();
      }

      /**
       * Each fragment overload simply delegates to its helper, so the helper methods hold all the
       * wiring logic.
       */
      @Override
      public void inject(final PackagePickingFragment param)
      {
          injectPackagePickingFragment(param);
      }

      @Override
      public void inject(final OrderCancellationFragment param)
      {
          injectOrderCancellationFragment(param);
      }

      @Override
      public void inject(final OrderInfoFragment param)
      {
          injectOrderInfoFragment(param);
      }

      @Override
      public void inject(final OrderTaskInfoFragment param)
      {
          injectOrderTaskInfoFragment(param);
      }

      /**
       * LoadingFailedFragment is injected by this component too, using user account and shift data
       * from the enclosing user component.
       */
      @Override
      public void inject(final LoadingFailedFragment param)
      {
          injectLoadingFailedFragment(param);
      }
    }

    /**
     * Component for the order-history activity. It declares providers for order, supply,
     * write-off, assignment and courier work, all held as Provider fields typed like those of the
     * package-picking component.
     */
    private final class OrdersHistoryActivityComponentImpl implements OrdersHistoryActivityComponent {
      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

      private Provider<CancelOrderAdminUseCase> cancelOrderAdminUseCaseProvider;

      private Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;

      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      /**
       * Typed by DeletePushTokenUseCase from the app's own domain package, unlike the
       * feature-module use cases around it.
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

      private Provider<GetGoodsAccountingActiveTasksUseCase> getGoodsAccountingActiveTasksUseCaseProvider;

      private Provider<GetOrderCancellationDictionaryUseCase> getOrderCancellationDictionaryUseCaseProvider;

      private Provider<GetOrderHistoryTaskCollectionsUseCase> getOrderHistoryTaskCollectionsUseCaseProvider;

      private Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;

      private Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;

      private Provider<GetPickingConsolidationUseCase> getPickingConsolidationUseCaseProvider;

      private Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider;

      private Provider<GetSuppliesListUseCase> getSuppliesListUseCaseProvider;

      private Provider<GetSupplyBarcodeUseCase> getSupplyBarcodeUseCaseProvider;

      private Provider<GetSupplyDefectsDictionaryUseCase> getSupplyDefectsDictionaryUseCaseProvider;

      private Provider<GetSupplyTaskCompletedUseCase> getSupplyTaskCompletedUseCaseProvider;

      private Provider<GetSupplyTaskDocumentReasonsUseCase> getSupplyTaskDocumentReasonsUseCaseProvider;

      private Provider<GetSupplyTaskRefundUseCase> getSupplyTaskRefundUseCaseProvider;

      private Provider<GetSupplyTaskUseCase> getSupplyTaskUseCaseProvider;

      /**
       * Warehouse-list use case from the shift feature, held here alongside the order-history
       * providers.
       */
      private Provider<GetWarehouseListUseCase> getWarehouseListUseCaseProvider;

      private Provider<GetWriteOffReasonsByTypeUseCase> getWriteOffReasonsByTypeUseCaseProvider;

      private Provider<GetWriteOffReasonsUseCase> getWriteOffReasonsUseCaseProvider;

      private Provider<GetWriteOffTaskUseCase> getWriteOffTaskUseCaseProvider;

      private Provider<HistoryOrderListDeliveryViewModel> historyOrderListDeliveryViewModelProvider;

      private Provider<HistoryOrderListHubDeliveryViewModel> historyOrderListHubDeliveryViewModelProvider;

      /**
       * View model for the history activity itself, next to the delivery and hub-delivery list
       * view models declared just above.
       */
      private Provider<HistoryOrdersActivityViewModel> historyOrdersActivityViewModelProvider;
    }
  }
}
