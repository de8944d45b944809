/*
 * Wires the app's dependencies with Dagger. DaggerAppComponent holds app-wide providers for
 * preferences, settings, analytics, error interception and the mediator. The nested
 * UserComponentImpl adds user-level repositories, account and shift providers, and an image loader
 * module. Screen components nested inside it build their own provider chains from both levels.
 * Inner classes reach outer providers through DaggerAppComponent.this and UserComponentImpl.this,
 * so a screen component exists only inside a user component, which lives inside an app component.
 * The supply-history component stores its module, builds providers in two passes, then fills the
 * given activity or fragments through their members injectors.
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
import app.obvorio.featureorder.domain.usecase.picking.PostOrderBoxPickedUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemPickedNoBarcodeUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemPickedUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemWeightingPickedUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderMarkedPickedUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderOversizedPickedUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderPackagePickedUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderPromoPickedUseCase;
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
import app.obvorio.featuresupply.di.component.SupplyHistoryActivityComponent;
import app.obvorio.featuresupply.di.module.SupplyHistoryActivityModule;
import app.obvorio.featuresupply.domain.usecase.DeleteSupplyProductDefectUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSuppliesListUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyBarcodeUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyDefectsDictionaryUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskCompletedUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskDocumentReasonsUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskRefundUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskUseCase;
import app.obvorio.featuresupply.domain.usecase.PostBoxInfoAcceptedUseCase;
import app.obvorio.featuresupply.presentation.activity.SupplyHistoryActivity;
import app.obvorio.featuresupply.presentation.activity.SupplyHistoryActivity_MembersInjector;
import app.obvorio.featuresupply.presentation.fragment.SupplyHistoryListFragment;
import app.obvorio.featuresupply.presentation.fragment.SupplyHistoryListFragment_MembersInjector;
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
 * Top-level component whose five provider fields are read by the nested components. Because those
 * are inner, non-static classes, each instance holds a reference to its enclosing
 * DaggerAppComponent and reads these fields directly instead of receiving copies.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Preferences storage; in this code only SupplyHistoryActivity receives it, resolved with get()
   * at the moment of injection.
   */
  private Provider<PreferencesStorage> providePreferencesProvider;

  /**
   * Settings source resolved with get() separately for each injection, both for
   * LoadingFailedFragment and for SupplyHistoryActivity.
   */
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  /**
   * Analytics is handed as a Provider, not an instance, to every use-case factory and to some
   * view-model factories, so it is resolved only when those factories build objects.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * Error interceptor passed, together with a repository provider and analytics, to each use-case
   * factory built in initialize2.
   */
  private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

  /**
   * Mediator resolved with get() and injected into both SupplyHistoryActivity and
   * SupplyHistoryListFragment.
   */
  private Provider<AppMediator> provideAppMediatorProvider;

  /**
   * User-level component nested in the app component. Its repository, account and shift providers,
   * plus its image-loader module, are read by its own nested screen components through
   * UserComponentImpl.this.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Product repository that feeds PostProductByFilterUseCase in the supply-history component.
     */
    private Provider<ProductRepository> provideProductRepositoryProvider;

    /**
     * Employees repository that feeds GetFreeCouriersQueueUseCase.
     */
    private Provider<EmployeesRepository> provideEmployeesRepositoryProvider;

    /**
     * Account provider. It is passed unresolved into the FreeCouriersViewModel factory, while
     * member injection takes the account through getIAccount instead.
     */
    private Provider<IAccount> provideUserProvider;

    /**
     * Shift provider. Injection hands the Provider object itself to the activity and fragment, so
     * they resolve the shift themselves when they need it.
     */
    private Provider<IUserShift> provideUserShiftProvider;

    /**
     * Assignment repository shared by the four assignment use-case factories in initialize2:
     * candidates, put, get task and finish.
     */
    private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;

    /**
     * Final module instance kept for the life of the user component; the supply-history component
     * builds its default image loader from it.
     */
    private final ImageLoaderModule imageLoaderModule;

    /**
     * Second screen component, holding providers for supply, picking, delivery, write-off,
     * assignment, courier and push-token types. These fields are separate from the same-named
     * fields in SupplyHistoryActivityComponentImpl, and each component instance keeps its own.
     */
    private final class SuppliesListActivityComponentImpl implements SuppliesListActivityComponent {
      private Provider<GetSuppliesListUseCase> getSuppliesListUseCaseProvider;

      private Provider<GetSupplyDefectsDictionaryUseCase> getSupplyDefectsDictionaryUseCaseProvider;

      private Provider<GetSupplyTaskUseCase> getSupplyTaskUseCaseProvider;

      private Provider<GetSupplyTaskCompletedUseCase> getSupplyTaskCompletedUseCaseProvider;

      private Provider<GetSupplyTaskDocumentReasonsUseCase> getSupplyTaskDocumentReasonsUseCaseProvider;

      private Provider<GetSupplyTaskRefundUseCase> getSupplyTaskRefundUseCaseProvider;

      private Provider<GetSupplyBarcodeUseCase> getSupplyBarcodeUseCaseProvider;

      private Provider<PostBoxInfoAcceptedUseCase> postBoxInfoAcceptedUseCaseProvider;

      private Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider;

      private Provider<GetWriteOffTaskUseCase> getWriteOffTaskUseCaseProvider;

      private Provider<GetPickingConsolidationUseCase> getPickingConsolidationUseCaseProvider;

      private Provider<GetOrderCancellationDictionaryUseCase> getOrderCancellationDictionaryUseCaseProvider;

      /**
       * Same type and name as the field in SupplyHistoryActivityComponentImpl, but held separately
       * for this component.
       */
      private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

      private Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;

      private Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;

      private Provider<FinishUnpackTaskUseCase> finishUnpackTaskUseCaseProvider;

      private Provider<FinishPickingTaskUseCase> finishPickingTaskUseCaseProvider;

      private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;

      private Provider<PostOrderItemPickedNoBarcodeUseCase> postOrderItemPickedNoBarcodeUseCaseProvider;

      private Provider<PostOrderBoxPickedUseCase> postOrderBoxPickedUseCaseProvider;

      private Provider<PostOrderPackagePickedUseCase> postOrderPackagePickedUseCaseProvider;

      private Provider<FinishPackagePickingTaskUseCase> finishPackagePickingTaskUseCaseProvider;

      private Provider<PostOrderItemWeightingPickedUseCase> postOrderItemWeightingPickedUseCaseProvider;

      private Provider<PostOrderItemPickedUseCase> postOrderItemPickedUseCaseProvider;

      private Provider<PostOrderOversizedPickedUseCase> postOrderOversizedPickedUseCaseProvider;

      private Provider<PostOrderMarkedPickedUseCase> postOrderMarkedPickedUseCaseProvider;

      private Provider<PostOrderPromoPickedUseCase> postOrderPromoPickedUseCaseProvider;

      private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;

      private Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;

      private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<PostDeliveryRefuseUseCase> postDeliveryRefuseUseCaseProvider;

      private Provider<PostDeliveryReorderUseCase> postDeliveryReorderUseCaseProvider;

      private Provider<PostFinishDeliveryTaskUseCase> postFinishDeliveryTaskUseCaseProvider;

      private Provider<PostFinishOrderDeliveryUseCase> postFinishOrderDeliveryUseCaseProvider;

      private Provider<GetDeliveryTaskFlowUseCase> getDeliveryTaskFlowUseCaseProvider;

      private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

      private Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider;

      private Provider<CancelOrderAdminUseCase> cancelOrderAdminUseCaseProvider;

      private Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;

      private Provider<GetGoodsAccountingActiveTasksUseCase> getGoodsAccountingActiveTasksUseCaseProvider;

      private Provider<GetWriteOffReasonsByTypeUseCase> getWriteOffReasonsByTypeUseCaseProvider;

      private Provider<GetWriteOffReasonsUseCase> getWriteOffReasonsUseCaseProvider;

      private Provider<GetWarehouseListUseCase> getWarehouseListUseCaseProvider;

      private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;

      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<FinishHubPickingTaskUseCase> finishHubPickingTaskUseCaseProvider;

      private Provider<PostHubPickingBagsUseCase> postHubPickingBagsUseCaseProvider;

      private Provider<HubPickingViewModel> hubPickingViewModelProvider;

      private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;
    }

    /**
     * Component for the supply-history screen. It injects SupplyHistoryActivity,
     * SupplyHistoryListFragment and LoadingFailedFragment, and builds its view-model chains from
     * app- and user-level providers.
     */
    private final class SupplyHistoryActivityComponentImpl implements SupplyHistoryActivityComponent {
      /**
       * Set once in the constructor after a null check and kept for the life of this component.
       */
      private final SupplyHistoryActivityModule supplyHistoryActivityModule;

      /**
       * Wrapped in SingleCheck, so every ProductListAdapter built here shares one cached
       * ImageLoader.
       */
      private Provider<ImageLoader> provideDefaultImageLoaderProvider;

      private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      private Provider<PostProductByFilterUseCase> postProductByFilterUseCaseProvider;

      private Provider<ProductListAdapter> productListAdapterProvider;

      private Provider<ProductSearchViewModel> productSearchViewModelProvider;

      /**
       * Read in initialize2 by the CreateAssignmentViewModel factory but not assigned there, so it
       * must already hold a provider when initialize2 runs.
       */
      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

      private Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider;

      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      /**
       * Shared by the AdminAssignmentViewModel and ResponsibleAssignmentViewModel factories, so
       * both receive this same provider object.
       */
      private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

      private Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;

      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;

      /**
       * Preconditions.checkNotNull throws NullPointerException on a null module before any
       * provider is built. initialize runs before initialize2 because initialize2 reads
       * getAssignmentTaskTypesUseCaseProvider without ever assigning it.
       */
      private SupplyHistoryActivityComponentImpl(SupplyHistoryActivityModule module) {
        this.supplyHistoryActivityModule = Preconditions.checkNotNull(module);
        initialize();
        initialize2();
      }

      /**
       * Builds provider chains leaf-first. Each create call stores the provider references it is
       * given at that moment, so a field read before its assignment would be captured as null. For
       * example, createAssignmentViewModelProvider is built only after the candidates and
       * put-assignments providers are assigned.
       */
      private void initialize2() {
        // Each use-case factory here takes the same trio in the same order: a repository provider,
        // the error interceptor and analytics.
        this.getAssignmentsCandidatesUseCaseProvider = GetAssignmentsCandidatesUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.putAdminAssignmentsUseCaseProvider = PutAdminAssignmentsUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Combines analytics with three use-case providers: task types (set before this method
        // runs), and the candidates and put-assignments providers assigned just above.
        this.createAssignmentViewModelProvider = CreateAssignmentViewModel_Factory.create(DaggerAppComponent.this.provideAnalyticsProvider, this.getAssignmentTaskTypesUseCaseProvider, this.getAssignmentsCandidatesUseCaseProvider, this.putAdminAssignmentsUseCaseProvider);
        this.getAssignmentTaskUseCaseProvider = GetAssignmentTaskUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postFinishAdminAssignmentUseCaseProvider = PostFinishAdminAssignmentUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Reuses the two providers assigned on the previous two lines rather than creating new
        // ones.
        this.adminAssignmentViewModelProvider = AdminAssignmentViewModel_Factory.create(this.getAssignmentTaskUseCaseProvider, this.postFinishAdminAssignmentUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Receives the same getAssignmentTaskUseCaseProvider as AdminAssignmentViewModel, and
        // nothing else.
        this.responsibleAssignmentViewModelProvider = ResponsibleAssignmentViewModel_Factory.create(this.getAssignmentTaskUseCaseProvider);
        this.postProductByFilterUseCaseProvider = PostProductByFilterUseCase_Factory.create(UserComponentImpl.this.provideProductRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // SingleCheck creates the loader through the module on the first get() and returns that
        // cached instance afterwards, without locking. Concurrent first calls could therefore each
        // create one.
        this.provideDefaultImageLoaderProvider = SingleCheck.provider(ImageLoaderModule_ProvideDefaultImageLoaderFactory.create(UserComponentImpl.this.imageLoaderModule));
        // Not wrapped in a caching provider, so each get() builds a new adapter; all of those
        // adapters share the single cached image loader.
        this.productListAdapterProvider = ProductListAdapter_Factory.create(this.provideDefaultImageLoaderProvider);
        // The view model receives the adapter provider, not an adapter, so it decides when
        // adapters are created.
        this.productSearchViewModelProvider = ProductSearchViewModel_Factory.create(this.postProductByFilterUseCaseProvider, this.productListAdapterProvider);
        this.getFreeCouriersQueueUseCaseProvider = GetFreeCouriersQueueUseCase_Factory.create(UserComponentImpl.this.provideEmployeesRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // The view model gets the user's account as a raw provider and resolves it itself, unlike
        // the member injections, which go through getIAccount.
        this.freeCouriersViewModelProvider = FreeCouriersViewModel_Factory.create(this.getFreeCouriersQueueUseCaseProvider, UserComponentImpl.this.provideUserProvider);
      }

      /**
       * Fills the fragment in place and returns the same instance. Settings and account are
       * resolved now; the shift is passed as a Provider and resolved later by the fragment.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance, UserComponentImpl.this.getIAccount());
        LoadingFailedFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.this.provideUserShiftProvider);
        return instance;
      }

      /**
       * Sets six members on the activity and returns the same object. Preferences, mediator and
       * settings are resolved with get() at this moment; the view-model factory comes from this
       * component.
       */
      private SupplyHistoryActivity injectSupplyHistoryActivity(SupplyHistoryActivity instance) {
        SupplyHistoryActivity_MembersInjector.injectPreference(instance, DaggerAppComponent.this.providePreferencesProvider.get());
        SupplyHistoryActivity_MembersInjector.injectAppMediator(instance, DaggerAppComponent.this.provideAppMediatorProvider.get());
        SupplyHistoryActivity_MembersInjector.injectSettingsDataSource(instance, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        SupplyHistoryActivity_MembersInjector.injectAccount(instance, UserComponentImpl.this.getIAccount());
        SupplyHistoryActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        // Unlike the other five members, the shift is injected as its Provider, so the activity
        // reads the current value when it calls get().
        SupplyHistoryActivity_MembersInjector.injectUserShift(instance, UserComponentImpl.this.provideUserShiftProvider);
        return instance;
      }

      /**
       * The presenter is taken from getSupplyHistoryListPresenter each time a fragment is
       * injected, and the mediator is resolved with get() alongside it.
       */
      private SupplyHistoryListFragment injectSupplyHistoryListFragment(SupplyHistoryListFragment instance) {
        SupplyHistoryListFragment_MembersInjector.injectPresenter(instance, getSupplyHistoryListPresenter());
        SupplyHistoryListFragment_MembersInjector.injectAppMediator(instance, DaggerAppComponent.this.provideAppMediatorProvider.get());
        return instance;
      }

      /**
       * Each inject override forwards to its private helper and discards the returned instance,
       * since the helper changes the argument in place.
       */
      @Override
      public void inject(LoadingFailedFragment loadingFailedFragment) {
        injectLoadingFailedFragment(loadingFailedFragment);
      }

      @Override
      public void inject(SupplyHistoryActivity supplyHistoryActivity) {
        injectSupplyHistoryActivity(supplyHistoryActivity);
      }

      @Override
      public void inject(SupplyHistoryListFragment supplyHistoryListFragment) {
        injectSupplyHistoryListFragment(supplyHistoryListFragment);
      }
    }
  }
}
