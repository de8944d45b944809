/*
 * Builds the dependency graph for the app and hands finished objects to screens by filling their
 * injectable members. Three layers of nested classes share state through Java's implicit
 * outer-instance references. The outermost class holds app-wide providers. The user-level
 * component holds repository, account and shift providers plus two modules. The activity-level
 * components build their own providers on top of both outer layers. A component constructor must
 * finish before any inject call: it assigns the provider fields in dependency order, and the
 * inject methods then read those fields and pass values or providers to each screen's
 * MembersInjector helpers.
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
import app.obvorio.featureorder.di.component.PackagePickingTaskActivityComponent;
import app.obvorio.featureorder.di.component.PackageUnpackTaskActivityComponent;
import app.obvorio.featureorder.di.module.PackageUnpackTaskActivityModule;
import app.obvorio.featureorder.domain.usecase.admin.CancelOrderAdminUseCase;
import app.obvorio.featureorder.domain.usecase.admin.GetOrderCancellationDictionaryUseCase;
import app.obvorio.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.GetDeliveryTaskFlowUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.PostDeliveryRefuseUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.PostDeliveryReorderUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.FinishHubPickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.GetPickingConsolidationUseCase;
import app.obvorio.featureorder.domain.usecase.picking.FinishPackagePickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.picking.FinishPickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.task.CancelOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.task.GetOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.unpack.FinishUnpackTaskUseCase;
import app.obvorio.featureorder.presentation.activity.PackageUnpackTaskActivity;
import app.obvorio.featureorder.presentation.activity.PackageUnpackTaskActivity_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment;
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment;
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.PackageUnpackFragment;
import app.obvorio.featureorder.presentation.fragment.PackageUnpackFragment_MembersInjector;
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
 * Root of the graph; implements AppComponent. Its provider fields are instance fields, so every
 * nested component created from one instance of this class reads the same five providers rather
 * than its own copies.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * App-wide analytics provider; read by nearly every use-case factory in the activity component
   * and by two inject methods, so it must be assigned before any nested component builds its
   * providers.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<AppMediator> provideAppMediatorProvider;

  /**
   * Shared error-interceptor provider, passed as the second argument to each repository-backed
   * use-case factory alongside the repository and analytics providers.
   */
  private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

  private Provider<NotificationHelper> provideNotificationHelperProvider;

  /**
   * Settings provider; its get() is called afresh in each inject method that needs it, so any
   * caching depends on how this provider was built, not on the call sites.
   */
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  /**
   * User-level component; as a non-static inner class it can only exist inside a
   * DaggerAppComponent instance, and its nested activity components reach both its fields and the
   * root's fields through that chain.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Repository providers held at user level so that the activity component's use-case factories,
     * such as the assignment and product ones, can all be built from the same source.
     */
    private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;

    private Provider<EmployeesRepository> provideEmployeesRepositoryProvider;

    private Provider<ProductRepository> provideProductRepositoryProvider;

    /**
     * Account provider; FreeCouriersViewModel's factory receives this Provider object itself,
     * while the inject methods obtain the account through getIAccount() instead.
     */
    private Provider<IAccount> provideUserProvider;

    /**
     * Shift provider; the inject methods hand this Provider itself to screens, not a resolved
     * value, so each screen decides when to call get().
     */
    private Provider<IUserShift> provideUserShiftProvider;

    /**
     * Final module instances are passed into the SingleCheck-wrapped factories inside the activity
     * component, so they must be set when the user component is constructed, before any activity
     * component exists.
     */
    private final PermissionModule permissionModule;

    private final ImageLoaderModule imageLoaderModule;

    /**
     * Per-activity component for the unpack screen and the fragments it hosts; all its provider
     * fields are filled once in the constructor and then reused by every inject call on this
     * instance.
     */
    private final class PackageUnpackTaskActivityComponentImpl implements PackageUnpackTaskActivityComponent {
      /**
       * Stored only after a null check in the constructor; a null module throws there, so no
       * component is created half-initialised.
       */
      private final PackageUnpackTaskActivityModule packageUnpackTaskActivityModule;

      /**
       * Each Provider field below belongs to this component instance, so two activity components
       * never share these providers even where the field names match.
       */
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
       * Wrapped in SingleCheck when assigned, so repeated injections through this component
       * receive the same Permission instance.
       */
      private Provider<Permission> provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider;

      /**
       * Order is fixed: the module is checked and stored first, then initialize() runs, then
       * initialize2(). Providers assigned in initialize2 may read fields set by the earlier step.
       */
      private PackageUnpackTaskActivityComponentImpl(
          PackageUnpackTaskActivityModule packageUnpackTaskActivityModuleParam) {
        this.packageUnpackTaskActivityModule = Preconditions.checkNotNull(packageUnpackTaskActivityModuleParam);
        // Runs before initialize2 because initialize2 reads getAssignmentTaskTypesUseCaseProvider
        // without assigning it; swapping the two calls would change what value that read sees.
        initialize();
        initialize2();
      }

      /**
       * Assigns the remaining providers, each built from providers that are already assigned at
       * that point. Moving a line above one it reads from would pass the field's current value,
       * which is null for a field not yet assigned, into the factory.
       */
      @SuppressWarnings("unchecked")
      private void initialize2() {
        // The assignment use-case factories all take the same three inputs, in order: repository,
        // error interceptor, analytics.
        this.getAssignmentsCandidatesUseCaseProvider = GetAssignmentsCandidatesUseCase_Factory.create(provideAssignmentRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.putAdminAssignmentsUseCaseProvider = PutAdminAssignmentsUseCase_Factory.create(provideAssignmentRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        // Needs both use-case providers assigned on the two lines above, plus the task-types
        // provider that initialize2 does not assign.
        this.createAssignmentViewModelProvider = CreateAssignmentViewModel_Factory.create(provideAnalyticsProvider, getAssignmentTaskTypesUseCaseProvider, getAssignmentsCandidatesUseCaseProvider, putAdminAssignmentsUseCaseProvider);
        this.getAssignmentTaskUseCaseProvider = GetAssignmentTaskUseCase_Factory.create(provideAssignmentRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.postFinishAdminAssignmentUseCaseProvider = PostFinishAdminAssignmentUseCase_Factory.create(provideAssignmentRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        // Depends on the two assignment use-case providers assigned just before it, so this line
        // must stay below both.
        this.adminAssignmentViewModelProvider = AdminAssignmentViewModel_Factory.create(getAssignmentTaskUseCaseProvider, postFinishAdminAssignmentUseCaseProvider, provideAnalyticsProvider);
        // Shares getAssignmentTaskUseCaseProvider with AdminAssignmentViewModel's factory; only
        // the Provider object is shared here, and whether the resulting use cases are shared
        // depends on that provider.
        this.responsibleAssignmentViewModelProvider = ResponsibleAssignmentViewModel_Factory.create(getAssignmentTaskUseCaseProvider);
        // Product search chain starts here. The use case feeds ProductSearchViewModel, together
        // with the adapter that is built from the image loader.
        this.postProductByFilterUseCaseProvider = PostProductByFilterUseCase_Factory.create(provideProductRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        // SingleCheck keeps the first ImageLoader the module returns and returns it on later get()
        // calls, without locking. The module comes from the enclosing user component via
        // UserComponentImpl.this.
        this.provideDefaultImageLoaderProvider = SingleCheck.provider(ImageLoaderModule_ProvideDefaultImageLoaderFactory.create(UserComponentImpl.this.imageLoaderModule));
        // Must follow the image-loader line, because the adapter factory captures that provider
        // field's value at this moment.
        this.productListAdapterProvider = ProductListAdapter_Factory.create(provideDefaultImageLoaderProvider);
        // Reads both the filter use case and the adapter provider, so it is placed after both.
        this.productSearchViewModelProvider = ProductSearchViewModel_Factory.create(postProductByFilterUseCaseProvider, productListAdapterProvider);
        // Couriers chain: the repository-backed use case is built first, then its view model.
        this.getFreeCouriersQueueUseCaseProvider = GetFreeCouriersQueueUseCase_Factory.create(provideEmployeesRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        // Mixes an activity-level provider with the user-level account provider, which is reached
        // through the enclosing instance.
        this.freeCouriersViewModelProvider = FreeCouriersViewModel_Factory.create(getFreeCouriersQueueUseCaseProvider, provideUserProvider);
        // Scoped with SingleCheck like the image loader. The permission module is the one stored
        // in the user component, so every activity component of one user component draws from the
        // same module instance.
        this.provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider = SingleCheck.provider(PermissionModule_ProvideCallPhonePermission$darkstore_v3_17_0_b3198_releaseFactory.create(UserComponentImpl.this.permissionModule));
      }

      /**
       * Each public inject overload only forwards to a private helper; the helper's returned
       * instance is discarded because injection mutates the argument in place.
       */
      @Override
      public void inject(PackageUnpackTaskActivity activity) {
        injectPackageUnpackTaskActivity(activity);
      }

      @Override
      public void inject(PackageUnpackFragment fragment) {
        injectPackageUnpackFragment(fragment);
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
      public void inject(LoadingFailedFragment fragment) {
        injectLoadingFailedFragment(fragment);
      }

      /**
       * Fills eight members in a fixed sequence. Every value except the shift provider is resolved
       * with get() or a getter at injection time, so later changes to the graph are not seen by an
       * already-injected activity.
       */
      private PackageUnpackTaskActivity injectPackageUnpackTaskActivity(
          PackageUnpackTaskActivity instance) {
        // The view-model factory comes from getViewModelFactory() on this component, the piece
        // that exposes the view-model providers built in initialize2.
        PackageUnpackTaskActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        PackageUnpackTaskActivity_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
        // The account is taken through the user component's getter rather than through
        // provideUserProvider directly.
        PackageUnpackTaskActivity_MembersInjector.injectAccount(instance, UserComponentImpl.this.getIAccount());
        // Passes the Provider, not its value, so the activity can read the current shift later
        // instead of a snapshot taken at injection.
        PackageUnpackTaskActivity_MembersInjector.injectUserShift(instance, UserComponentImpl.this.provideUserShiftProvider);
        PackageUnpackTaskActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
        PackageUnpackTaskActivity_MembersInjector.injectNotificationHelper(instance, provideNotificationHelperProvider.get());
        // Returns the SingleCheck-cached Permission, so every injection from this component gets
        // the same object.
        PackageUnpackTaskActivity_MembersInjector.injectCallPermission(instance, provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider.get());
        PackageUnpackTaskActivity_MembersInjector.injectAppMediator(instance, provideAppMediatorProvider.get());
        return instance;
      }

      /**
       * Injects only the presenter; the presenter is created by this component's getter on each
       * call.
       */
      private OrderTaskInfoFragment injectOrderTaskInfoFragment(OrderTaskInfoFragment instance) {
        OrderTaskInfoFragment_MembersInjector.injectPresenter(instance, getOrderTaskInfoFragmentPresenter());
        return instance;
      }

      /**
       * Presenter first, then the settings value taken fresh from the root provider.
       */
      private OrderInfoFragment injectOrderInfoFragment(OrderInfoFragment instance) {
        OrderInfoFragment_MembersInjector.injectPresenter(instance, getOrderInfoFragmentPresenter());
        OrderInfoFragment_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
        return instance;
      }

      /**
       * Besides its presenter, the fragment gets the app-wide analytics value, resolved when this
       * method runs.
       */
      private PackageUnpackFragment injectPackageUnpackFragment(PackageUnpackFragment instance) {
        PackageUnpackFragment_MembersInjector.injectPresenter(instance, getPackageUnpackFragmentPresenter());
        PackageUnpackFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
        return instance;
      }

      /**
       * Gets no presenter; it takes the same settings, account and shift dependencies as the
       * activity.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance, UserComponentImpl.this.getIAccount());
        // As with the activity, the shift is handed over as a Provider so the fragment reads it on
        // demand.
        LoadingFailedFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.this.provideUserShiftProvider);
        return instance;
      }
    }

    /**
     * Second activity-level component inside the same user component. Its fields are separate
     * instance fields, so providers with the same names as those in the unpack component are
     * distinct objects.
     */
    private final class PackagePickingTaskActivityComponentImpl implements PackagePickingTaskActivityComponent {
      /**
       * Use-case providers for write-off, picking, supply, delivery, hub picking, unpacking and
       * admin flows. Each is paired with the view-model providers that consume it further down.
       */
      private Provider<GetWriteOffTaskUseCase> getWriteOffTaskUseCaseProvider;

      private Provider<FinishPickingTaskUseCase> finishPickingTaskUseCaseProvider;

      private Provider<GetWriteOffReasonsUseCase> getWriteOffReasonsUseCaseProvider;

      private Provider<GetWriteOffReasonsByTypeUseCase> getWriteOffReasonsByTypeUseCaseProvider;

      private Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;

      private Provider<GetGoodsAccountingActiveTasksUseCase> getGoodsAccountingActiveTasksUseCaseProvider;

      private Provider<GetSupplyTaskUseCase> getSupplyTaskUseCaseProvider;

      private Provider<GetSuppliesListUseCase> getSuppliesListUseCaseProvider;

      private Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider;

      /**
       * Duplicates a field name from the unpack component. Because the two are different
       * instances, assigning one never affects the other.
       */
      private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

      private Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;

      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<PostBoxInfoAcceptedUseCase> postBoxInfoAcceptedUseCaseProvider;

      private Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;

      private Provider<FinishPackagePickingTaskUseCase> finishPackagePickingTaskUseCaseProvider;

      /**
       * Declared after the barcode, box-info and package-finish use-case providers, matching the
       * order in which its inputs would need to exist.
       */
      private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;

      private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;

      private Provider<GetOrderCancellationDictionaryUseCase> getOrderCancellationDictionaryUseCaseProvider;

      private Provider<PostDeliveryRefuseUseCase> postDeliveryRefuseUseCaseProvider;

      private Provider<PostDeliveryReorderUseCase> postDeliveryReorderUseCaseProvider;

      private Provider<GetDeliveryTaskFlowUseCase> getDeliveryTaskFlowUseCaseProvider;

      private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

      private Provider<GetSupplyTaskCompletedUseCase> getSupplyTaskCompletedUseCaseProvider;

      private Provider<GetSupplyTaskRefundUseCase> getSupplyTaskRefundUseCaseProvider;

      private Provider<GetSupplyTaskDocumentReasonsUseCase> getSupplyTaskDocumentReasonsUseCaseProvider;

      private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      private Provider<GetPickingConsolidationUseCase> getPickingConsolidationUseCaseProvider;

      private Provider<FinishHubPickingTaskUseCase> finishHubPickingTaskUseCaseProvider;

      /**
       * Follows the consolidation and finish use-case providers that precede it in the
       * declarations.
       */
      private Provider<HubPickingViewModel> hubPickingViewModelProvider;

      private Provider<CancelOrderAdminUseCase> cancelOrderAdminUseCaseProvider;

      private Provider<GetWarehouseListUseCase> getWarehouseListUseCaseProvider;

      private Provider<GetSupplyDefectsDictionaryUseCase> getSupplyDefectsDictionaryUseCaseProvider;

      private Provider<FinishUnpackTaskUseCase> finishUnpackTaskUseCaseProvider;

      private Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;

      /**
       * Listed after the unpack-finish and order-task use-case providers declared directly above
       * it.
       */
      private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;

      private Provider<GetSupplyBarcodeUseCase> getSupplyBarcodeUseCaseProvider;

      private Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider;

      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

      /**
       * Push-token deletion use case; like every field in this class, it is an uninitialised
       * Provider until assigned.
       */
      private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;
    }
  }
}
