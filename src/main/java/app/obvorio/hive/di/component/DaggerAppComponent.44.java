/*
 * Wires object graphs for a user's session and for the shipping task screen, supplying use cases,
 * view models and platform helpers to one activity and its fragments. The top-level component
 * holds app-wide providers. The user-level inner component adds user and repository providers, and
 * the shipping component builds its use case and view model providers from both levels in its
 * constructor. Its inject methods then push those values into a target's fields. Providers read
 * through DaggerAppComponent.this are the same objects for every user and activity component
 * created under one app component.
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
import app.obvorio.featureorder.di.component.PackageUnpackTaskActivityComponent;
import app.obvorio.featureorder.di.component.ShippingTaskActivityComponent;
import app.obvorio.featureorder.di.module.ShippingTaskActivityModule;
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
import app.obvorio.featureorder.presentation.activity.ShippingTaskActivity;
import app.obvorio.featureorder.presentation.activity.ShippingTaskActivity_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.DeliveryAddressingFragment;
import app.obvorio.featureorder.presentation.fragment.DeliveryAddressingFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.DeliveryFinishFragment;
import app.obvorio.featureorder.presentation.fragment.DeliveryFinishFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.DeliveryPostProcessingFragment;
import app.obvorio.featureorder.presentation.fragment.DeliveryPostProcessingFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.DeliveryStartFragment;
import app.obvorio.featureorder.presentation.fragment.DeliveryStartFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment;
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment;
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment_MembersInjector;
import app.obvorio.featureorder.presentation.viewmodel.AdminTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel;
import app.obvorio.featuresupply.domain.usecase.DeleteSupplyProductDefectUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSuppliesListUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyBarcodeUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyDefectsDictionaryUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskCompletedUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskDocumentReasonsUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskRefundUseCase;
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

/**
 * Root component whose provider fields are shared with every nested component instance, which
 * reads them through DaggerAppComponent.this instead of holding copies.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Analytics provider, passed as the last argument to each use case factory in initialize2 and
   * resolved with get() whenever a fragment or the activity is injected.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<AppMediator> provideAppMediatorProvider;

  /**
   * Error interceptor provider, given as the middle argument to every repository-backed use case
   * factory in initialize2.
   */
  private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

  /**
   * In this document, read only when a ShippingTaskActivity is injected.
   */
  private Provider<NotificationHelper> provideNotificationHelperProvider;

  /**
   * Settings source, resolved at injection time for LoadingFailedFragment, OrderInfoFragment and
   * ShippingTaskActivity.
   */
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  /**
   * Non-static inner class, so each instance is bound to one DaggerAppComponent and its nested
   * components can reach both the user-level and app-level providers.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Handed over as a Provider rather than a resolved value, so injected screens can read the
     * current shift later instead of a snapshot taken at injection.
     */
    private Provider<IUserShift> provideUserShiftProvider;

    /**
     * Passed to FreeCouriersViewModel_Factory, so each free couriers view model gets the account
     * through this provider.
     */
    private Provider<IAccount> provideUserProvider;

    /**
     * First argument to the four assignment use case factories built in initialize2: candidates,
     * put-admin, get-task and post-finish.
     */
    private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;

    /**
     * Backs only the product filter use case among the providers built in initialize2.
     */
    private Provider<ProductRepository> provideProductRepositoryProvider;

    /**
     * Backs the free couriers queue use case, which in turn feeds the free couriers view model.
     */
    private Provider<EmployeesRepository> provideEmployeesRepositoryProvider;

    /**
     * Shared by the user component; each shipping component wraps its own SingleCheck around the
     * permission factory built from it, so caching is per shipping component, not per module.
     */
    private final PermissionModule permissionModule;

    /**
     * Same pattern as permissionModule: one module, but a separately cached image loader in each
     * ShippingTaskActivityComponentImpl.
     */
    private final ImageLoaderModule imageLoaderModule;

    /**
     * Component for the shipping task activity and its delivery, order info and loading-failed
     * fragments. Its constructor builds all providers once, and each inject call then resolves
     * values from them.
     */
    private final class ShippingTaskActivityComponentImpl implements ShippingTaskActivityComponent {
      /**
       * Read by initialize2 when building the create-assignment view model, but never assigned
       * there, so it must be set by the earlier initialize() call.
       */
      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

      private Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider;

      /**
       * Depends on three other providers, so it has to be created after the candidates and
       * put-admin providers are assigned.
       */
      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

      private Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;

      /**
       * Built from the get-task and post-finish providers, which is why those two are assigned on
       * the lines just before it.
       */
      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;

      private Provider<PostProductByFilterUseCase> postProductByFilterUseCaseProvider;

      /**
       * SingleCheck-wrapped, so after the first get() the same ImageLoader goes to the product
       * list adapter, DeliveryAddressingFragment and DeliveryStartFragment of this component.
       */
      private Provider<ImageLoader> provideDefaultImageLoaderProvider;

      private Provider<ProductListAdapter> productListAdapterProvider;

      private Provider<ProductSearchViewModel> productSearchViewModelProvider;

      private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      /**
       * Cached through SingleCheck, so every injection of ShippingTaskActivity through this
       * component receives the same Permission instance.
       */
      private Provider<Permission> provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider;

      private final ShippingTaskActivityModule shippingTaskActivityModule;

      /**
       * Builds providers in dependency order: each field is assigned before any later line passes
       * it to another factory. Moving a line above the ones it reads would hand that factory the
       * field's value before assignment. The _Factory.create calls only wire providers, and
       * nothing is constructed until get() is called.
       */
      private void initialize2() {
        // Repository, interceptor, analytics is the argument order shared by every use case
        // factory in this method, so a new use case can follow the same pattern.
        this.getAssignmentsCandidatesUseCaseProvider = GetAssignmentsCandidatesUseCase_Factory.create(provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.putAdminAssignmentsUseCaseProvider = PutAdminAssignmentsUseCase_Factory.create(provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Combines the app-level analytics provider with three use case providers; the task types
        // one comes from initialize(), the other two from the previous two lines.
        this.createAssignmentViewModelProvider = CreateAssignmentViewModel_Factory.create(DaggerAppComponent.this.provideAnalyticsProvider, getAssignmentTaskTypesUseCaseProvider, getAssignmentsCandidatesUseCaseProvider, putAdminAssignmentsUseCaseProvider);
        this.getAssignmentTaskUseCaseProvider = GetAssignmentTaskUseCase_Factory.create(provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postFinishAdminAssignmentUseCaseProvider = PostFinishAdminAssignmentUseCase_Factory.create(provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // The raw Provider cast removes the generic type argument so the provider can be passed to
        // a factory parameter declared with a different one; the compiler does not check it.
        this.adminAssignmentViewModelProvider = AdminAssignmentViewModel_Factory.create(getAssignmentTaskUseCaseProvider, (Provider) postFinishAdminAssignmentUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Reuses the same get-task provider as the admin view model, but that provider is not
        // cached, so each view model get() builds its own use case.
        this.responsibleAssignmentViewModelProvider = ResponsibleAssignmentViewModel_Factory.create(getAssignmentTaskUseCaseProvider);
        this.postProductByFilterUseCaseProvider = PostProductByFilterUseCase_Factory.create(provideProductRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // SingleCheck memoizes the first image loader the module factory returns, without the
        // locking a double-checked provider would add.
        this.provideDefaultImageLoaderProvider = SingleCheck.provider(ImageLoaderModule_ProvideDefaultImageLoaderFactory.create(imageLoaderModule));
        // Adapter factory wired to the cached image loader; the raw cast has the same purpose as
        // in the admin view model line.
        this.productListAdapterProvider = ProductListAdapter_Factory.create((Provider) provideDefaultImageLoaderProvider);
        // The view model receives the adapter provider rather than an adapter, so each get() on it
        // yields a view model whose adapter comes from a fresh adapter factory call.
        this.productSearchViewModelProvider = ProductSearchViewModel_Factory.create(postProductByFilterUseCaseProvider, (Provider) productListAdapterProvider);
        this.getFreeCouriersQueueUseCaseProvider = GetFreeCouriersQueueUseCase_Factory.create(provideEmployeesRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // The only factory here that takes a user-level provider directly, the account, alongside
        // a use case.
        this.freeCouriersViewModelProvider = FreeCouriersViewModel_Factory.create(getFreeCouriersQueueUseCaseProvider, provideUserProvider);
        // Cached like the image loader, so the call permission is created once per shipping
        // component on first use.
        this.provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider = SingleCheck.provider(PermissionModule_ProvideCallPhonePermission$darkstore_v3_17_0_b3198_releaseFactory.create(permissionModule));
      }

      /**
       * Sets presenter, analytics and image loader on an existing fragment and returns the same
       * instance. The image loader is the cached one shared with DeliveryStartFragment.
       */
      private DeliveryAddressingFragment injectDeliveryAddressingFragment(
          DeliveryAddressingFragment instance) {
        DeliveryAddressingFragment_MembersInjector.injectPresenter(instance, getDeliveryAddressingFragmentPresenter());
        DeliveryAddressingFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        DeliveryAddressingFragment_MembersInjector.injectImageLoader(instance, provideDefaultImageLoaderProvider.get());
        return instance;
      }

      /**
       * Injects only presenter and analytics; unlike the addressing and start fragments, no image
       * loader is set.
       */
      private DeliveryFinishFragment injectDeliveryFinishFragment(
          DeliveryFinishFragment instance) {
        DeliveryFinishFragment_MembersInjector.injectPresenter(instance, getDeliveryFinishFragmentPresenter());
        DeliveryFinishFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        return instance;
      }

      /**
       * Same two fields as the finish fragment: a presenter from its getter and analytics resolved
       * now.
       */
      private DeliveryPostProcessingFragment injectDeliveryPostProcessingFragment(
          DeliveryPostProcessingFragment instance) {
        DeliveryPostProcessingFragment_MembersInjector.injectPresenter(instance, getDeliveryPostProcessingFragmentPresenter());
        DeliveryPostProcessingFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        return instance;
      }

      /**
       * Mirrors the addressing fragment's three injections, sharing the same cached image loader.
       */
      private DeliveryStartFragment injectDeliveryStartFragment(
          DeliveryStartFragment instance) {
        DeliveryStartFragment_MembersInjector.injectPresenter(instance, getDeliveryStartFragmentPresenter());
        DeliveryStartFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        DeliveryStartFragment_MembersInjector.injectImageLoader(instance, provideDefaultImageLoaderProvider.get());
        return instance;
      }

      /**
       * Mixes resolved values and a live provider: settings and account are fetched once here,
       * while user shift is handed over as its provider.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance, getIAccount());
        // The provider object is injected, not provideUserShiftProvider.get(), so the fragment
        // resolves the shift itself each time it asks.
        LoadingFailedFragment_MembersInjector.injectUserShift(instance, provideUserShiftProvider);
        return instance;
      }

      /**
       * Presenter first, then settings resolved from the app-level provider at the moment of
       * injection.
       */
      private OrderInfoFragment injectOrderInfoFragment(OrderInfoFragment instance) {
        OrderInfoFragment_MembersInjector.injectPresenter(instance, getOrderInfoFragmentPresenter());
        OrderInfoFragment_MembersInjector.injectSettingsDataSource(instance, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        return instance;
      }

      /**
       * Only a presenter is injected, so this fragment takes nothing from the app-level providers
       * here.
       */
      private OrderTaskInfoFragment injectOrderTaskInfoFragment(OrderTaskInfoFragment instance) {
        OrderTaskInfoFragment_MembersInjector.injectPresenter(instance, getOrderTaskInfoFragmentPresenter());
        return instance;
      }

      /**
       * Fills nine fields in sequence. Each value except user shift is resolved now, so the
       * activity holds instances current at injection time. The call permission is the cached
       * per-component instance.
       */
      private ShippingTaskActivity injectShippingTaskActivity(ShippingTaskActivity instance) {
        // View model factory from its own getter; the assignment, product search and free couriers
        // view model providers built in initialize2 are the candidates it can draw from.
        ShippingTaskActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        ShippingTaskActivity_MembersInjector.injectSettingsDataSource(instance, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        ShippingTaskActivity_MembersInjector.injectAccount(instance, getIAccount());
        // Like LoadingFailedFragment, the activity gets the shift provider itself rather than a
        // resolved shift.
        ShippingTaskActivity_MembersInjector.injectUserShift(instance, provideUserShiftProvider);
        ShippingTaskActivity_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        ShippingTaskActivity_MembersInjector.injectNotificationHelper(instance, DaggerAppComponent.this.provideNotificationHelperProvider.get());
        // Comes from the SingleCheck provider, so repeated injections through this component give
        // the activity the same Permission.
        ShippingTaskActivity_MembersInjector.injectCallPermission(instance, provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider.get());
        ShippingTaskActivity_MembersInjector.injectAppMediator(instance, DaggerAppComponent.this.provideAppMediatorProvider.get());
        // Geo location helper comes from its getter, not from a provider field of this class.
        ShippingTaskActivity_MembersInjector.injectGeoLocationHelper(instance, getGeoLocationHelper());
        return instance;
      }

      /**
       * Public entry point for the activity; it mutates the target in place and drops the returned
       * reference.
       */
      @Override
      public void inject(ShippingTaskActivity target) {
        injectShippingTaskActivity(target);
      }

      /**
       * Fixes the build order: the module is checked, then initialize() runs, then initialize2(),
       * which reads a provider that the shown code does not assign in initialize2.
       */
      private ShippingTaskActivityComponentImpl(ShippingTaskActivityModule shippingTaskActivityModule) {
        // Dagger's checkNotNull throws NullPointerException for a null module, so construction
        // fails before any provider is built.
        this.shippingTaskActivityModule = Preconditions.checkNotNull(shippingTaskActivityModule);
        initialize();
        initialize2();
      }

      /**
       * Each public inject overload forwards to its private inject method, so changes to what a
       * screen receives belong in those methods.
       */
      @Override
      public void inject(OrderInfoFragment target) {
        injectOrderInfoFragment(target);
      }

      @Override
      public void inject(OrderTaskInfoFragment target) {
        injectOrderTaskInfoFragment(target);
      }

      @Override
      public void inject(DeliveryStartFragment target) {
        injectDeliveryStartFragment(target);
      }

      @Override
      public void inject(DeliveryAddressingFragment target) {
        injectDeliveryAddressingFragment(target);
      }

      @Override
      public void inject(DeliveryFinishFragment target) {
        injectDeliveryFinishFragment(target);
      }

      @Override
      public void inject(DeliveryPostProcessingFragment target) {
        injectDeliveryPostProcessingFragment(target);
      }

      /**
       * Routes to the method that mixes resolved settings and account with the live user shift
       * provider.
       */
      @Override
      public void inject(LoadingFailedFragment target) {
        injectLoadingFailedFragment(target);
      }
    }

    /**
     * Component for the package and unpack task activity, declaring providers for order tasks,
     * admin cancellation, picking, unpacking, supplies, assignments, products, couriers and
     * delivery flow.
     */
    private final class PackageUnpackTaskActivityComponentImpl implements PackageUnpackTaskActivityComponent {
      /**
       * Fields here are separate from the same-named fields of ShippingTaskActivityComponentImpl,
       * so a provider assigned in one component is not seen by the other.
       */
      private Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;

      private Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;

      private Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;

      private Provider<GetOrderCancellationDictionaryUseCase> getOrderCancellationDictionaryUseCaseProvider;

      private Provider<CancelOrderAdminUseCase> cancelOrderAdminUseCaseProvider;

      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

      private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;

      private Provider<FinishHubPickingTaskUseCase> finishHubPickingTaskUseCaseProvider;

      private Provider<FinishPickingTaskUseCase> finishPickingTaskUseCaseProvider;

      private Provider<FinishPackagePickingTaskUseCase> finishPackagePickingTaskUseCaseProvider;

      private Provider<GetPickingConsolidationUseCase> getPickingConsolidationUseCaseProvider;

      private Provider<FinishUnpackTaskUseCase> finishUnpackTaskUseCaseProvider;

      private Provider<GetGoodsAccountingActiveTasksUseCase> getGoodsAccountingActiveTasksUseCaseProvider;

      private Provider<GetSuppliesListUseCase> getSuppliesListUseCaseProvider;

      private Provider<GetSupplyBarcodeUseCase> getSupplyBarcodeUseCaseProvider;

      private Provider<GetSupplyTaskCompletedUseCase> getSupplyTaskCompletedUseCaseProvider;

      private Provider<GetSupplyTaskRefundUseCase> getSupplyTaskRefundUseCaseProvider;

      private Provider<GetSupplyDefectsDictionaryUseCase> getSupplyDefectsDictionaryUseCaseProvider;

      private Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider;

      private Provider<GetSupplyTaskDocumentReasonsUseCase> getSupplyTaskDocumentReasonsUseCaseProvider;

      /**
       * Same name and type as the shipping component's task types provider, but a distinct field
       * held by each component instance.
       */
      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      /**
       * The only product provider among these fields fetches products by ids, while the shipping
       * component uses filter search.
       */
      private Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider;

      private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

      /**
       * Delivery flow use case provider, listed next to the delivery task view model provider.
       */
      private Provider<GetDeliveryTaskFlowUseCase> getDeliveryTaskFlowUseCaseProvider;

      private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

      /**
       * Last of the assignment and courier providers; this class also declares its own
       * getFreeCouriersQueueUseCaseProvider.
       */
      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;
    }
  }
}
