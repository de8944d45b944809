/*
 * Wires the application's object graph with Dagger in three nested layers. The outer component
 * holds app-wide providers for analytics, settings, preferences, the mediator and error
 * interception. A nested user component adds account, shift, image-loader and repository
 * providers. Activity-level components beneath it build use cases and view models from both
 * layers. Inner classes reach outer providers through qualified this, so every nested component
 * shares the providers of the instance that created it. In the supplies-list component, the
 * constructor fills provider fields in two ordered passes, then the inject methods copy resolved
 * instances or raw providers into activities and fragments.
 */
package app.obvorio.hive.di.component;
import app.obvorio.common.data.PreferencesStorage;
import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.common.interfaces.account.IAccount;
import app.obvorio.common.interfaces.account.IUserShift;
import app.obvorio.core_di.mediator.AppMediator;
import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.feature_shift.domain.usecase.GetWarehouseListUseCase;
import app.obvorio.featureorder.domain.usecase.admin.CancelOrderAdminUseCase;
import app.obvorio.featureorder.domain.usecase.admin.GetOrderCancellationDictionaryUseCase;
import app.obvorio.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.GetDeliveryTaskFlowUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.PostDeliveryRefuseUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.PostDeliveryReorderUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.PostFinishDeliveryTaskUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.PostFinishOrderDeliveryUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.FinishHubPickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.GetPickingConsolidationUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.PostHubPickingBagsUseCase;
import app.obvorio.featureorder.domain.usecase.picking.FinishPackagePickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.picking.FinishPickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.task.CancelOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.task.GetOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.unpack.FinishUnpackTaskUseCase;
import app.obvorio.featureorder.presentation.viewmodel.AdminTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.HubPickingViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PackagePickingTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PickingTaskViewModel;
import app.obvorio.featuresupply.di.component.SuppliesListActivityComponent;
import app.obvorio.featuresupply.di.component.SupplyTaskActivityComponent;
import app.obvorio.featuresupply.di.module.SuppliesListActivityModule;
import app.obvorio.featuresupply.domain.usecase.DeleteSupplyProductDefectUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSuppliesListUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyBarcodeUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyDefectsDictionaryUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskCompletedUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskDocumentReasonsUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskRefundUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskUseCase;
import app.obvorio.featuresupply.domain.usecase.PostBoxInfoAcceptedUseCase;
import app.obvorio.featuresupply.presentation.activity.SuppliesListActivity;
import app.obvorio.featuresupply.presentation.activity.SuppliesListActivity_MembersInjector;
import app.obvorio.featuresupply.presentation.fragment.SupplyDocumentBarcodeScanFragment;
import app.obvorio.featuresupply.presentation.fragment.SupplyDocumentBarcodeScanFragment_MembersInjector;
import app.obvorio.featuresupply.presentation.fragment.SupplyDocumentReasonFragment;
import app.obvorio.featuresupply.presentation.fragment.SupplyDocumentReasonFragment_MembersInjector;
import app.obvorio.featuresupply.presentation.fragment.SupplyListFragment;
import app.obvorio.featuresupply.presentation.fragment.SupplyListFragment_MembersInjector;
import app.obvorio.featuresupply.presentation.fragment.SupplySearchFragment;
import app.obvorio.featuresupply.presentation.fragment.SupplySearchFragment_MembersInjector;
import app.obvorio.hive.di.module.ImageLoaderModule;
import app.obvorio.hive.di.module.ImageLoaderModule_ProvideDefaultImageLoaderFactory;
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
 * Root of the graph; the non-static nested components below read its provider fields directly
 * through DaggerAppComponent.this rather than receiving them as arguments.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Supplied as the third argument to every use case factory built in initialize2, and also to the
   * CreateAssignment and AdminAssignment view model factories.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * Resolved with get() at each injection of SuppliesListActivity and LoadingFailedFragment, so
   * each receives whatever instance this provider yields at that moment.
   */
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  /**
   * Resolved only when SuppliesListActivity is injected.
   */
  private Provider<PreferencesStorage> providePreferencesProvider;

  /**
   * Resolved for both SuppliesListActivity and SupplyListFragment, each through its own get()
   * call.
   */
  private Provider<AppMediator> provideAppMediatorProvider;

  /**
   * Passed as the second argument, after a repository provider, to each use case factory in
   * initialize2.
   */
  private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

  /**
   * Inner class of DaggerAppComponent, so it can use the app-level providers while adding
   * user-level bindings that its own nested activity components consume through
   * UserComponentImpl.this.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Passed to the default image loader factory when a SuppliesListActivityComponentImpl
     * initializes, so every activity component under this user component builds its loader from
     * this same module.
     */
    private final ImageLoaderModule imageLoaderModule;

    /**
     * Handed to SuppliesListActivity and LoadingFailedFragment as the Provider itself, not a
     * resolved value, so those targets decide when to call get().
     */
    private Provider<IUserShift> provideUserShiftProvider;

    /**
     * Given as a Provider to the FreeCouriersViewModel factory, whereas the inject methods obtain
     * the account through getIAccount() instead.
     */
    private Provider<IAccount> provideUserProvider;

    /**
     * Shared data source for the four assignment use case factories in initialize2.
     */
    private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;

    /**
     * Feeds only the product-by-filter use case factory in the code shown.
     */
    private Provider<ProductRepository> provideProductRepositoryProvider;

    /**
     * Feeds only the free-couriers queue use case factory.
     */
    private Provider<EmployeesRepository> provideEmployeesRepositoryProvider;

    /**
     * Inner class of UserComponentImpl, so it reaches user-level and app-level providers through
     * the two qualified this forms. It builds the view model graph and injects the supplies-list
     * screens.
     */
    private final class SuppliesListActivityComponentImpl implements SuppliesListActivityComponent {
      /**
       * Rejected upfront if null, so a component is never built without its module.
       */
      private final SuppliesListActivityModule suppliesListActivityModule;

      /**
       * Not assigned in initialize2, yet read there by the CreateAssignmentViewModel factory. It
       * must already hold its value when initialize2 runs.
       */
      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

      private Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider;

      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

      private Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;

      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;

      private Provider<PostProductByFilterUseCase> postProductByFilterUseCaseProvider;

      /**
       * Wrapped in SingleCheck, so within one instance of this component the first loader obtained
       * is cached and reused by every adapter this component creates.
       */
      private Provider<ImageLoader> provideDefaultImageLoaderProvider;

      private Provider<ProductListAdapter> productListAdapterProvider;

      private Provider<ProductSearchViewModel> productSearchViewModelProvider;

      private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      private SuppliesListActivityComponentImpl(SuppliesListActivityModule module) {
        suppliesListActivityModule = Preconditions.checkNotNull(module);
        // initialize must run before initialize2. Each factory call copies the provider references
        // it is given at that moment, so a field still null when read would stay null inside that
        // factory.
        initialize();
        initialize2();
      }

      /**
       * Builds providers in dependency order. Each use case factory takes a repository, the error
       * interceptor and analytics. Each view model factory then takes the use case providers
       * assigned just above it. For example, getAssignmentsCandidates and putAdminAssignments are
       * set before the CreateAssignmentViewModel factory reads them. Swapping those statements
       * would pass null into that factory.
       */
      private void initialize2() {
        getAssignmentsCandidatesUseCaseProvider = GetAssignmentsCandidatesUseCase_Factory.create(
            UserComponentImpl.this.provideAssignmentRepositoryProvider,
            DaggerAppComponent.this.provideErrorInterceptorProvider,
            DaggerAppComponent.this.provideAnalyticsProvider);
        putAdminAssignmentsUseCaseProvider = PutAdminAssignmentsUseCase_Factory.create(
            UserComponentImpl.this.provideAssignmentRepositoryProvider,
            DaggerAppComponent.this.provideErrorInterceptorProvider,
            DaggerAppComponent.this.provideAnalyticsProvider);
        // Takes four providers. Three come from this component and analytics comes from the root,
        // and the argument order must match the factory's create signature.
        createAssignmentViewModelProvider = CreateAssignmentViewModel_Factory.create(
            DaggerAppComponent.this.provideAnalyticsProvider,
            getAssignmentTaskTypesUseCaseProvider,
            getAssignmentsCandidatesUseCaseProvider,
            putAdminAssignmentsUseCaseProvider);
        // One use case provider serves two view models, AdminAssignment and ResponsibleAssignment,
        // so it is assigned before both of them.
        getAssignmentTaskUseCaseProvider = GetAssignmentTaskUseCase_Factory.create(
            UserComponentImpl.this.provideAssignmentRepositoryProvider,
            DaggerAppComponent.this.provideErrorInterceptorProvider,
            DaggerAppComponent.this.provideAnalyticsProvider);
        postFinishAdminAssignmentUseCaseProvider = PostFinishAdminAssignmentUseCase_Factory.create(
            UserComponentImpl.this.provideAssignmentRepositoryProvider,
            DaggerAppComponent.this.provideErrorInterceptorProvider,
            DaggerAppComponent.this.provideAnalyticsProvider);
        // Depends on getAssignmentTaskUseCaseProvider and
        // postFinishAdminAssignmentUseCaseProvider, both assigned immediately above.
        adminAssignmentViewModelProvider = AdminAssignmentViewModel_Factory.create(
            getAssignmentTaskUseCaseProvider,
            postFinishAdminAssignmentUseCaseProvider,
            DaggerAppComponent.this.provideAnalyticsProvider);
        // Needs only the task lookup, unlike the admin variant, which also finishes assignments
        // and reports analytics.
        responsibleAssignmentViewModelProvider = ResponsibleAssignmentViewModel_Factory.create(
            getAssignmentTaskUseCaseProvider);
        postProductByFilterUseCaseProvider = PostProductByFilterUseCase_Factory.create(
            UserComponentImpl.this.provideProductRepositoryProvider,
            DaggerAppComponent.this.provideErrorInterceptorProvider,
            DaggerAppComponent.this.provideAnalyticsProvider);
        // The image loader is built from the user component's module but cached per activity
        // component. Two SuppliesListActivityComponentImpl instances therefore hold separate
        // SingleCheck wrappers.
        provideDefaultImageLoaderProvider = SingleCheck.provider(
            ImageLoaderModule_ProvideDefaultImageLoaderFactory.create(UserComponentImpl.this.imageLoaderModule));
        // The adapter provider must follow the image loader provider, because it is handed that
        // cached loader provider here.
        productListAdapterProvider = ProductListAdapter_Factory.create(provideDefaultImageLoaderProvider);
        // Combines the filtered-product use case with the adapter provider, both assigned earlier
        // in this method.
        productSearchViewModelProvider = ProductSearchViewModel_Factory.create(
            postProductByFilterUseCaseProvider,
            productListAdapterProvider);
        // Same repository, interceptor and analytics pattern as the assignment use cases, but
        // backed by the employees repository.
        getFreeCouriersQueueUseCaseProvider = GetFreeCouriersQueueUseCase_Factory.create(
            UserComponentImpl.this.provideEmployeesRepositoryProvider,
            DaggerAppComponent.this.provideErrorInterceptorProvider,
            DaggerAppComponent.this.provideAnalyticsProvider);
        // Receives the user account as a Provider, so the account is resolved when the view model
        // is created, not during initialization.
        freeCouriersViewModelProvider = FreeCouriersViewModel_Factory.create(
            getFreeCouriersQueueUseCaseProvider,
            UserComponentImpl.this.provideUserProvider);
      }

      /**
       * Each public inject override delegates to a private method that sets the target's members
       * and returns the same object.
       */
      @Override
      public void inject(SuppliesListActivity activity) {
        injectSuppliesListActivity(activity);
      }

      @Override
      public void inject(SupplyListFragment fragment) {
        injectSupplyListFragment(fragment);
      }

      @Override
      public void inject(SupplySearchFragment fragment) {
        injectSupplySearchFragment(fragment);
      }

      @Override
      public void inject(SupplyDocumentReasonFragment fragment) {
        injectSupplyDocumentReasonFragment(fragment);
      }

      @Override
      public void inject(SupplyDocumentBarcodeScanFragment fragment) {
        injectSupplyDocumentBarcodeScanFragment(fragment);
      }

      @Override
      public void inject(LoadingFailedFragment fragment) {
        injectLoadingFailedFragment(fragment);
      }

      /**
       * Mixes resolved values and providers: settings and account are fetched now, while the user
       * shift is passed as a Provider for the fragment to resolve later.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment fragment) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(fragment,
            DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        LoadingFailedFragment_MembersInjector.injectAccount(fragment, UserComponentImpl.this.getIAccount());
        LoadingFailedFragment_MembersInjector.injectUserShift(fragment,
            UserComponentImpl.this.provideUserShiftProvider);
        return fragment;
      }

      /**
       * Sets six members in a fixed sequence. The activity receives the view model factory from
       * this component, which gives its screens access to the view model graph built in
       * initialize2.
       */
      private SuppliesListActivity injectSuppliesListActivity(SuppliesListActivity activity) {
        SuppliesListActivity_MembersInjector.injectPreference(activity,
            DaggerAppComponent.this.providePreferencesProvider.get());
        SuppliesListActivity_MembersInjector.injectAppMediator(activity,
            DaggerAppComponent.this.provideAppMediatorProvider.get());
        SuppliesListActivity_MembersInjector.injectSettingsDataSource(activity,
            DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        SuppliesListActivity_MembersInjector.injectAccount(activity, UserComponentImpl.this.getIAccount());
        // A fresh call to getViewModelFactory() is made on each injection rather than reading a
        // stored field.
        SuppliesListActivity_MembersInjector.injectViewModelFactory(activity, getViewModelFactory());
        // As with the fragment above, the shift is given unresolved, keeping the activity tied to
        // the user component's provider.
        SuppliesListActivity_MembersInjector.injectUserShift(activity,
            UserComponentImpl.this.provideUserShiftProvider);
        return activity;
      }

      /**
       * Fragments in this group receive a presenter obtained from this component at injection
       * time; only the list fragment also gets the mediator.
       */
      private SupplyDocumentBarcodeScanFragment injectSupplyDocumentBarcodeScanFragment(
          SupplyDocumentBarcodeScanFragment fragment) {
        SupplyDocumentBarcodeScanFragment_MembersInjector.injectPresenter(fragment,
            getSupplyDocumentBarcodeScanFragmentPresenter());
        return fragment;
      }

      private SupplyDocumentReasonFragment injectSupplyDocumentReasonFragment(
          SupplyDocumentReasonFragment fragment) {
        SupplyDocumentReasonFragment_MembersInjector.injectPresenter(fragment,
            getSupplyDocumentReasonFragmentPresenter());
        return fragment;
      }

      /**
       * The presenter is set before the mediator, and each is obtained fresh for this fragment.
       */
      private SupplyListFragment injectSupplyListFragment(SupplyListFragment fragment) {
        SupplyListFragment_MembersInjector.injectPresenter(fragment, getSupplyListPresenter());
        SupplyListFragment_MembersInjector.injectAppMediator(fragment,
            DaggerAppComponent.this.provideAppMediatorProvider.get());
        return fragment;
      }

      /**
       * Needs only its presenter; no app-level providers are read here.
       */
      private SupplySearchFragment injectSupplySearchFragment(SupplySearchFragment fragment) {
        SupplySearchFragment_MembersInjector.injectPresenter(fragment, getSupplySearchFragmentPresenter());
        return fragment;
      }
    }

    /**
     * Separate activity component under the same user component, declaring its own provider fields
     * for supply, order, picking, delivery, write-off, warehouse and assignment bindings. Several
     * types such as GetAssignmentsCandidatesUseCase also appear in
     * SuppliesListActivityComponentImpl, and each component keeps its own provider for them.
     */
    private final class SupplyTaskActivityComponentImpl implements SupplyTaskActivityComponent {
      private Provider<GetWriteOffTaskUseCase> getWriteOffTaskUseCaseProvider;

      private Provider<PostBoxInfoAcceptedUseCase> postBoxInfoAcceptedUseCaseProvider;

      private Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider;

      private Provider<GetSupplyBarcodeUseCase> getSupplyBarcodeUseCaseProvider;

      private Provider<GetSupplyTaskUseCase> getSupplyTaskUseCaseProvider;

      private Provider<GetSupplyTaskRefundUseCase> getSupplyTaskRefundUseCaseProvider;

      private Provider<GetSupplyDefectsDictionaryUseCase> getSupplyDefectsDictionaryUseCaseProvider;

      private Provider<GetSupplyTaskCompletedUseCase> getSupplyTaskCompletedUseCaseProvider;

      private Provider<GetSupplyTaskDocumentReasonsUseCase> getSupplyTaskDocumentReasonsUseCaseProvider;

      private Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider;

      private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;

      private Provider<GetSuppliesListUseCase> getSuppliesListUseCaseProvider;

      /**
       * Distinct from the same-typed field in SuppliesListActivityComponentImpl, so instances
       * created through one component's provider are not shared with the other.
       */
      private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<PostFinishOrderDeliveryUseCase> postFinishOrderDeliveryUseCaseProvider;

      private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

      private Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;

      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;

      private Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;

      private Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;

      private Provider<PostFinishDeliveryTaskUseCase> postFinishDeliveryTaskUseCaseProvider;

      private Provider<GetPickingConsolidationUseCase> getPickingConsolidationUseCaseProvider;

      private Provider<GetOrderCancellationDictionaryUseCase> getOrderCancellationDictionaryUseCaseProvider;

      private Provider<CancelOrderAdminUseCase> cancelOrderAdminUseCaseProvider;

      /**
       * View model providers here cover unpacking, admin tasks, package picking, delivery, hub
       * picking and picking, each depending on use case providers declared in this same component.
       */
      private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;

      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

      private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;

      private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

      private Provider<FinishUnpackTaskUseCase> finishUnpackTaskUseCaseProvider;

      private Provider<FinishHubPickingTaskUseCase> finishHubPickingTaskUseCaseProvider;

      private Provider<PostHubPickingBagsUseCase> postHubPickingBagsUseCaseProvider;

      private Provider<HubPickingViewModel> hubPickingViewModelProvider;

      private Provider<FinishPickingTaskUseCase> finishPickingTaskUseCaseProvider;

      private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;

      private Provider<FinishPackagePickingTaskUseCase> finishPackagePickingTaskUseCaseProvider;

      private Provider<PostDeliveryRefuseUseCase> postDeliveryRefuseUseCaseProvider;

      private Provider<PostDeliveryReorderUseCase> postDeliveryReorderUseCaseProvider;

      private Provider<GetDeliveryTaskFlowUseCase> getDeliveryTaskFlowUseCaseProvider;

      private Provider<GetWriteOffReasonsByTypeUseCase> getWriteOffReasonsByTypeUseCaseProvider;

      private Provider<GetWriteOffReasonsUseCase> getWriteOffReasonsUseCaseProvider;

      private Provider<GetGoodsAccountingActiveTasksUseCase> getGoodsAccountingActiveTasksUseCaseProvider;

      private Provider<GetWarehouseListUseCase> getWarehouseListUseCaseProvider;
    }
  }
}
