/*
 * Builds the dependency graph for the app through three levels of nested components: the root
 * holds app-wide providers, a user-level component adds account, shift, repository and module
 * providers, and per-screen components wire use cases and view models on top of both. Each screen
 * component connects provider objects once in its constructor, so later injections only call get()
 * or hand a Provider over. Inner classes reach outward through Java's enclosing-instance rules, so
 * a screen component shares the provider objects of its user component and of the root. Only the
 * unpack-task component has its wiring and injection steps spelled out here.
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
import app.obvorio.featureorder.di.component.PickingTaskActivityComponent;
import app.obvorio.featureorder.di.component.UnpackTaskActivityComponent;
import app.obvorio.featureorder.di.module.UnpackTaskActivityModule;
import app.obvorio.featureorder.domain.usecase.admin.CancelOrderAdminUseCase;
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
import app.obvorio.featureorder.presentation.activity.UnpackTaskActivity;
import app.obvorio.featureorder.presentation.activity.UnpackTaskActivity_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment;
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment;
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.UnpackBoxingFragment;
import app.obvorio.featureorder.presentation.fragment.UnpackBoxingFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.UnpackProductsFragment;
import app.obvorio.featureorder.presentation.fragment.UnpackProductsFragment_MembersInjector;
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
 * Root of the graph. The five provider fields below are read by every nested component through
 * DaggerAppComponent.this, so they must be assigned before any user or screen component is built
 * from this instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Supplies the mediator handed to the unpack-task activity. It is read with get() at injection
   * time, so the activity keeps whatever object the provider returns at that moment.
   */
  private Provider<AppMediator> provideAppMediatorProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

  /**
   * Read under its simple name in injectLoadingFailedFragment and injectOrderInfoFragment, and
   * with the DaggerAppComponent.this qualifier in injectUnpackTaskActivity. Neither nested class
   * declares a field of this name, so all three uses reach this same field.
   */
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  private Provider<NotificationHelper> provideNotificationHelperProvider;

  /**
   * A non-static inner class, so each instance is tied to one DaggerAppComponent and reads its
   * providers directly. The screen components nested in it are tied in turn to one user component.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Handed to screens as the Provider itself, not as a value, so each screen gets a shift from
     * it only when it calls get(). It is not fixed at injection time.
     */
    private Provider<IUserShift> provideUserShiftProvider;

    private Provider<IAccount> provideUserProvider;

    private Provider<EmployeesRepository> provideEmployeesRepositoryProvider;

    private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;

    private Provider<ProductRepository> provideProductRepositoryProvider;

    /**
     * Passed into the call-permission factory inside each unpack-task component. The module object
     * is shared, but each screen component wraps its own cache around it.
     */
    private final PermissionModule permissionModule;

    private final ImageLoaderModule imageLoaderModule;

    /**
     * Wires the unpack-task screen and its fragments. Use cases are built from the user
     * component's repositories plus the root's error interceptor and analytics, then view models
     * are built from those use cases. Every injected field comes from a provider that is fixed
     * when the constructor finishes.
     */
    private final class UnpackTaskActivityComponentImpl implements UnpackTaskActivityComponent {
      private final UnpackTaskActivityModule unpackTaskActivityModule;

      /**
       * Assigned in initialize2 before productListAdapterProvider, which captures it. It is also
       * read directly when the activity is injected, so the adapter and the activity use the same
       * cached loader of this component.
       */
      private Provider<ImageLoader> provideDefaultImageLoaderProvider;

      private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      private Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider;

      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

      private Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;

      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;

      private Provider<PostProductByFilterUseCase> postProductByFilterUseCaseProvider;

      private Provider<ProductListAdapter> productListAdapterProvider;

      private Provider<ProductSearchViewModel> productSearchViewModelProvider;

      private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      /**
       * Cached per component instance through SingleCheck, so within one unpack-task component
       * every get() after the first returns the stored permission object.
       */
      private Provider<Permission> provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider;

      /**
       * The constructor is the only place the provider fields get their values, so inject(...) may
       * only be called on a fully constructed component.
       */
      private UnpackTaskActivityComponentImpl(UnpackTaskActivityModule module) {
        // A null module fails here with a NullPointerException, before any provider is wired.
        this.unpackTaskActivityModule = Preconditions.checkNotNull(module);
        // initialize runs before initialize2, so any provider field set by the first is already in
        // place when the second passes it to a factory.
        initialize();
        initialize2();
      }

      /**
       * The order of assignments matters. Each factory's create(...) receives the Provider object
       * held in a field at that moment, so a field must be assigned before any later line passes
       * it on. For example, getAssignmentTaskUseCaseProvider is set before both the admin and the
       * responsible assignment view models capture it.
       */
      @SuppressWarnings("unchecked")
      private void initialize2() {
        // Like the other use cases here, it takes the user-level repository provider plus the
        // root's error interceptor and analytics providers. Only the repository differs between
        // these use cases: assignment, product or employees.
        this.getAssignmentsCandidatesUseCaseProvider =
            GetAssignmentsCandidatesUseCase_Factory.create(
                provideAssignmentRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        this.putAdminAssignmentsUseCaseProvider =
            PutAdminAssignmentsUseCase_Factory.create(
                provideAssignmentRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Depends on three use-case providers and the analytics provider. The candidates and
        // put-assignment providers are assigned just above, so the factory receives non-null
        // provider objects for them.
        this.createAssignmentViewModelProvider =
            CreateAssignmentViewModel_Factory.create(
                DaggerAppComponent.this.provideAnalyticsProvider,
                getAssignmentTaskTypesUseCaseProvider,
                getAssignmentsCandidatesUseCaseProvider,
                putAdminAssignmentsUseCaseProvider);
        this.getAssignmentTaskUseCaseProvider =
            GetAssignmentTaskUseCase_Factory.create(
                provideAssignmentRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        this.postFinishAdminAssignmentUseCaseProvider =
            PostFinishAdminAssignmentUseCase_Factory.create(
                provideAssignmentRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Shares getAssignmentTaskUseCaseProvider with the responsible view model. Since no
        // caching wrapper is applied, each get() on this chain asks the use-case factory again
        // rather than reusing one instance.
        this.adminAssignmentViewModelProvider =
            AdminAssignmentViewModel_Factory.create(
                getAssignmentTaskUseCaseProvider,
                postFinishAdminAssignmentUseCaseProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Needs only the task lookup use case. It therefore has no dependency on analytics or on
        // the finish-assignment provider.
        this.responsibleAssignmentViewModelProvider =
            ResponsibleAssignmentViewModel_Factory.create(getAssignmentTaskUseCaseProvider);
        this.postProductByFilterUseCaseProvider =
            PostProductByFilterUseCase_Factory.create(
                provideProductRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // SingleCheck caches the first value obtained from the module factory and returns it on
        // later calls. It takes no lock, so if two threads race on the first call the factory may
        // run twice, but a single value is stored and kept afterwards.
        this.provideDefaultImageLoaderProvider =
            SingleCheck.provider(
                ImageLoaderModule_ProvideDefaultImageLoaderFactory.create(imageLoaderModule));
        // Each get() on the adapter provider builds a new adapter, but all of them receive the
        // single cached image loader from the line above.
        this.productListAdapterProvider =
            ProductListAdapter_Factory.create(provideDefaultImageLoaderProvider);
        this.productSearchViewModelProvider =
            ProductSearchViewModel_Factory.create(
                postProductByFilterUseCaseProvider, productListAdapterProvider);
        // Built on the employees repository, the one use case in this method that does not use the
        // assignment or product repository.
        this.getFreeCouriersQueueUseCaseProvider =
            GetFreeCouriersQueueUseCase_Factory.create(
                provideEmployeesRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Also needs provideUserProvider from the enclosing user component, so the view model
        // receives the current account's provider along with the queue use case.
        this.freeCouriersViewModelProvider =
            FreeCouriersViewModel_Factory.create(
                getFreeCouriersQueueUseCaseProvider, provideUserProvider);
        // Wrapped the same way as the image loader, so the permission instance is reused for the
        // life of this component, not rebuilt per injection.
        this.provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider =
            SingleCheck.provider(
                PermissionModule_ProvideCallPhonePermission$darkstore_v3_17_0_b3198_releaseFactory
                    .create(permissionModule));
      }

      /**
       * Each public inject method forwards to a private helper that writes the fields and returns
       * the same instance. The return value is ignored here, and the caller's object is filled in
       * place.
       */
      @Override
      public void inject(LoadingFailedFragment fragment) {
        injectLoadingFailedFragment(fragment);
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
      public void inject(UnpackProductsFragment fragment) {
        injectUnpackProductsFragment(fragment);
      }

      @Override
      public void inject(UnpackBoxingFragment fragment) {
        injectUnpackBoxingFragment(fragment);
      }

      @Override
      public void inject(UnpackTaskActivity activity) {
        injectUnpackTaskActivity(activity);
      }

      /**
       * Injects a settings value and an account at once, but passes the user shift as a Provider.
       * The fragment therefore sees a fixed settings object and account but can look up the shift
       * later.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        // The unqualified name resolves through two enclosing classes to the root component's
        // settings provider.
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(
            instance, provideSettingsDataSourceProvider.get());
        // The account comes from a method of the enclosing user component, not from a provider
        // field of this class.
        LoadingFailedFragment_MembersInjector.injectAccount(
            instance, UserComponentImpl.this.getIAccount());
        // The Provider object is stored as is, so each later get() by the fragment goes back to
        // the user component's shift provider.
        LoadingFailedFragment_MembersInjector.injectUserShift(instance, provideUserShiftProvider);
        return instance;
      }

      /**
       * Sets the presenter first and then the settings value. Both are resolved at injection time,
       * not later.
       */
      private OrderInfoFragment injectOrderInfoFragment(OrderInfoFragment instance) {
        OrderInfoFragment_MembersInjector.injectPresenter(
            instance, getOrderInfoFragmentPresenter());
        OrderInfoFragment_MembersInjector.injectSettingsDataSource(
            instance, provideSettingsDataSourceProvider.get());
        return instance;
      }

      /**
       * Only the presenter is set here. This fragment receives nothing else from this component.
       */
      private OrderTaskInfoFragment injectOrderTaskInfoFragment(OrderTaskInfoFragment instance) {
        OrderTaskInfoFragment_MembersInjector.injectPresenter(
            instance, getOrderTaskInfoFragmentPresenter());
        return instance;
      }

      /**
       * Receives a presenter and an analytics instance taken from the root provider at injection
       * time.
       */
      private UnpackProductsFragment injectUnpackProductsFragment(UnpackProductsFragment instance) {
        UnpackProductsFragment_MembersInjector.injectPresenter(
            instance, getUnpackProductsFragmentPresenter());
        UnpackProductsFragment_MembersInjector.injectAnalytics(
            instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        return instance;
      }

      /**
       * Same pattern as the products fragment: a presenter plus the root analytics value.
       */
      private UnpackBoxingFragment injectUnpackBoxingFragment(UnpackBoxingFragment instance) {
        UnpackBoxingFragment_MembersInjector.injectPresenter(
            instance, getUnpackBoxingFragmentPresenter());
        UnpackBoxingFragment_MembersInjector.injectAnalytics(
            instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        return instance;
      }

      /**
       * The activity gets the widest set of fields. Most values are taken with get() now, while
       * the user shift is stored as a Provider for later reads.
       */
      private UnpackTaskActivity injectUnpackTaskActivity(UnpackTaskActivity instance) {
        // The view-model factory is requested anew on every activity injection.
        UnpackTaskActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        UnpackTaskActivity_MembersInjector.injectSettingsDataSource(
            instance, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        UnpackTaskActivity_MembersInjector.injectAccount(
            instance, UserComponentImpl.this.getIAccount());
        // As in the loading-failed fragment, the shift provider itself is injected, so the
        // activity reads the current shift when it calls get().
        UnpackTaskActivity_MembersInjector.injectUserShift(instance, provideUserShiftProvider);
        UnpackTaskActivity_MembersInjector.injectAnalytics(
            instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        // Returns the image loader cached by this component, so a second activity injected through
        // the same component gets the same loader.
        UnpackTaskActivity_MembersInjector.injectImageLoader(
            instance, provideDefaultImageLoaderProvider.get());
        UnpackTaskActivity_MembersInjector.injectNotificationHelper(
            instance, DaggerAppComponent.this.provideNotificationHelperProvider.get());
        UnpackTaskActivity_MembersInjector.injectAppMediator(
            instance, DaggerAppComponent.this.provideAppMediatorProvider.get());
        // The last field injected, taken from this component's SingleCheck-cached permission
        // provider.
        UnpackTaskActivity_MembersInjector.injectCallPermission(
            instance, provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider.get());
        return instance;
      }
    }

    /**
     * Holds its own set of provider fields for the picking-task screen. It covers order, hub
     * picking, write-off, supply and delivery use cases and their view models.
     */
    private final class PickingTaskActivityComponentImpl implements PickingTaskActivityComponent {
      private Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;

      private Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;

      private Provider<FinishPickingTaskUseCase> finishPickingTaskUseCaseProvider;

      /**
       * Declared across two lines only for length. It is an ordinary provider field like the
       * others in this class.
       */
      private Provider<GetOrderCancellationDictionaryUseCase>
          getOrderCancellationDictionaryUseCaseProvider;

      private Provider<CancelOrderAdminUseCase> cancelOrderAdminUseCaseProvider;

      private Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider;

      private Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;

      private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;

      private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;

      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

      private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;

      private Provider<GetPickingConsolidationUseCase> getPickingConsolidationUseCaseProvider;

      private Provider<FinishHubPickingTaskUseCase> finishHubPickingTaskUseCaseProvider;

      private Provider<GetWriteOffTaskUseCase> getWriteOffTaskUseCaseProvider;

      private Provider<GetWriteOffReasonsUseCase> getWriteOffReasonsUseCaseProvider;

      private Provider<GetWriteOffReasonsByTypeUseCase> getWriteOffReasonsByTypeUseCaseProvider;

      private Provider<GetGoodsAccountingActiveTasksUseCase>
          getGoodsAccountingActiveTasksUseCaseProvider;

      private Provider<FinishUnpackTaskUseCase> finishUnpackTaskUseCaseProvider;

      private Provider<HubPickingViewModel> hubPickingViewModelProvider;

      /**
       * Same types as the unpack-task component's assignment providers but separate fields.
       * Changing one component's wiring does not change the other's.
       */
      private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

      private Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider;

      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

      private Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;

      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      /**
       * No field of this type appears in the unpack-task component, so only this screen component
       * declares a warehouse-list provider.
       */
      private Provider<GetWarehouseListUseCase> getWarehouseListUseCaseProvider;

      private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      private Provider<GetSuppliesListUseCase> getSuppliesListUseCaseProvider;

      private Provider<GetSupplyDefectsDictionaryUseCase> getSupplyDefectsDictionaryUseCaseProvider;

      private Provider<GetSupplyTaskUseCase> getSupplyTaskUseCaseProvider;

      private Provider<GetSupplyTaskCompletedUseCase> getSupplyTaskCompletedUseCaseProvider;

      private Provider<GetSupplyBarcodeUseCase> getSupplyBarcodeUseCaseProvider;

      private Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider;

      private Provider<GetSupplyTaskRefundUseCase> getSupplyTaskRefundUseCaseProvider;

      private Provider<FinishPackagePickingTaskUseCase> finishPackagePickingTaskUseCaseProvider;

      private Provider<GetDeliveryTaskFlowUseCase> getDeliveryTaskFlowUseCaseProvider;

      private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

      private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;

      /**
       * The last field of the picking-task component. Like the other supply fields here, it
       * belongs to this component alone and is not visible to the unpack-task component.
       */
      private Provider<GetSupplyTaskDocumentReasonsUseCase>
          getSupplyTaskDocumentReasonsUseCaseProvider;
    }
  }
}
