/*
 * Builds an app's object graph in three nested levels, each reading the fields of the level around
 * it directly. The outer component holds app-wide providers: analytics, error interception, the
 * mediator and settings. The per-user component adds the repositories, account and shift providers
 * and the image loader module. The activity-level components combine both into use-case and
 * view-model providers. The supply-history-task component checks its module, runs initialize then
 * initialize2 to fill its provider fields, and its inject methods then hand values and providers
 * to a fragment or activity through static MembersInjector calls.
 */
package app.obvorio.hive.di.component;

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
import app.obvorio.featureorder.domain.usecase.task.PostOrderTaskItemDeleteUseCase;
import app.obvorio.featureorder.domain.usecase.unpack.FinishUnpackTaskUseCase;
import app.obvorio.featureorder.presentation.viewmodel.AdminTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.HubPickingViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PackagePickingTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PickingTaskViewModel;
import app.obvorio.featuresupply.di.component.SupplyHistoryActivityComponent;
import app.obvorio.featuresupply.di.component.SupplyHistoryTaskActivityComponent;
import app.obvorio.featuresupply.di.module.SupplyHistoryTaskActivityModule;
import app.obvorio.featuresupply.domain.usecase.DeleteSupplyProductDefectUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSuppliesListUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyBarcodeUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyDefectsDictionaryUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskCompletedUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskDocumentReasonsUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskRefundUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskUseCase;
import app.obvorio.featuresupply.domain.usecase.PostBoxInfoAcceptedUseCase;
import app.obvorio.featuresupply.presentation.activity.SupplyHistoryTaskActivity;
import app.obvorio.featuresupply.presentation.activity.SupplyHistoryTaskActivity_MembersInjector;
import app.obvorio.featuresupply.presentation.fragment.SupplyHistoryTaskFragment;
import app.obvorio.featuresupply.presentation.fragment.SupplyHistoryTaskFragment_MembersInjector;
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
 * Root component. Its provider fields are not final and are not set in their declarations, so the
 * inner classes, which read them through DaggerAppComponent.this, see whatever value they hold
 * when each inner factory is created.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppComponent implements AppComponent {
  // Passed as the third argument to each use-case factory in initialize2, and also straight into
  // the create-assignment and admin-assignment view models.
  private Provider<Analytics> provideAnalyticsProvider;

  // Passed as the second argument to each use-case factory in initialize2, between the repository
  // and analytics providers.
  private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

  // Resolved with get() each time a SupplyHistoryTaskActivity is injected, not stored as a
  // Provider in the activity.
  private Provider<AppMediator> provideAppMediatorProvider;

  // Resolved with get() during both LoadingFailedFragment and SupplyHistoryTaskActivity injection,
  // so each target receives an instance rather than a provider.
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  // Inner, non-static class: each instance is tied to one DaggerAppComponent, and both nested
  // activity components read this class's fields through UserComponentImpl.this. The user-level
  // objects are therefore shared by every activity component made from the same user component.
  private final class UserComponentImpl implements UserComponent {
    /**
     * Passed into the default image loader factory in initialize2; the activity components hold no
     * copy of their own.
     */
    private final ImageLoaderModule imageLoaderModule;

    /**
     * Shared by all four assignment use-case factories in initialize2: candidates, put-admin,
     * get-task and finish-admin.
     */
    private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;

    /**
     * Feeds the product-by-filter use case, which in turn backs the product search view model.
     */
    private Provider<ProductRepository> provideProductRepositoryProvider;

    /**
     * Feeds the free-couriers queue use case built in initialize2.
     */
    private Provider<EmployeesRepository> provideEmployeesRepositoryProvider;

    /**
     * Handed as a Provider to FreeCouriersViewModel_Factory, so the view model factory resolves
     * the account itself rather than receiving a fixed value at wiring time.
     */
    private Provider<IAccount> provideUserProvider;

    /**
     * Passed unresolved, as the Provider itself, to both LoadingFailedFragment and
     * SupplyHistoryTaskActivity. Each target can then call get() when it needs the shift instead
     * of keeping one value fixed at injection time.
     */
    private Provider<IUserShift> provideUserShiftProvider;

    /**
     * Declares providers for supply, write-off, order picking, hub picking, unpacking, delivery,
     * assignment and courier features. Several types repeat fields of the sibling task component,
     * but each component owns its own fields, so one component's providers are never the other's.
     */
    private final class SupplyHistoryActivityComponentImpl implements SupplyHistoryActivityComponent {
      private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;

      private Provider<GetWarehouseListUseCase> getWarehouseListUseCaseProvider;

      private Provider<GetSupplyTaskUseCase> getSupplyTaskUseCaseProvider;

      private Provider<GetSupplyTaskCompletedUseCase> getSupplyTaskCompletedUseCaseProvider;

      private Provider<GetSuppliesListUseCase> getSuppliesListUseCaseProvider;

      private Provider<GetSupplyTaskRefundUseCase> getSupplyTaskRefundUseCaseProvider;

      private Provider<GetSupplyBarcodeUseCase> getSupplyBarcodeUseCaseProvider;

      private Provider<PostBoxInfoAcceptedUseCase> postBoxInfoAcceptedUseCaseProvider;

      private Provider<GetSupplyDefectsDictionaryUseCase> getSupplyDefectsDictionaryUseCaseProvider;

      private Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider;

      private Provider<GetSupplyTaskDocumentReasonsUseCase> getSupplyTaskDocumentReasonsUseCaseProvider;

      private Provider<GetWriteOffReasonsUseCase> getWriteOffReasonsUseCaseProvider;

      private Provider<GetWriteOffReasonsByTypeUseCase> getWriteOffReasonsByTypeUseCaseProvider;

      private Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;

      private Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;

      private Provider<FinishPickingTaskUseCase> finishPickingTaskUseCaseProvider;

      private Provider<CancelOrderAdminUseCase> cancelOrderAdminUseCaseProvider;

      private Provider<FinishPackagePickingTaskUseCase> finishPackagePickingTaskUseCaseProvider;

      private Provider<FinishHubPickingTaskUseCase> finishHubPickingTaskUseCaseProvider;

      private Provider<GetWriteOffTaskUseCase> getWriteOffTaskUseCaseProvider;

      private Provider<PostHubPickingBagsUseCase> postHubPickingBagsUseCaseProvider;

      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

      /**
       * Same view model type as in the task component; a separate field here keeps this
       * component's provider apart from that one.
       */
      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

      private Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;

      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<GetPickingConsolidationUseCase> getPickingConsolidationUseCaseProvider;

      /**
       * Sits beside getPickingConsolidationUseCaseProvider, one of the use cases picking
       * consolidation work is exposed through in this component.
       */
      private Provider<HubPickingViewModel> hubPickingViewModelProvider;

      private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      private Provider<FinishUnpackTaskUseCase> finishUnpackTaskUseCaseProvider;

      private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;

      private Provider<PostOrderTaskItemDeleteUseCase> postOrderTaskItemDeleteUseCaseProvider;

      private Provider<PostOrderMarkedPickedUseCase> postOrderMarkedPickedUseCaseProvider;

      private Provider<PostOrderPackagePickedUseCase> postOrderPackagePickedUseCaseProvider;

      private Provider<PostOrderPromoPickedUseCase> postOrderPromoPickedUseCaseProvider;

      private Provider<PostOrderBoxPickedUseCase> postOrderBoxPickedUseCaseProvider;

      private Provider<PostOrderItemWeightingPickedUseCase> postOrderItemWeightingPickedUseCaseProvider;

      private Provider<PostOrderItemPickedUseCase> postOrderItemPickedUseCaseProvider;

      private Provider<PostOrderItemPickedNoBarcodeUseCase> postOrderItemPickedNoBarcodeUseCaseProvider;

      private Provider<PostOrderOversizedPickedUseCase> postOrderOversizedPickedUseCaseProvider;

      /**
       * Listed after the full group of picking use-case providers above it: marked, package,
       * promo, box, weighting, plain, no-barcode and oversized.
       */
      private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;

      private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;

      private Provider<GetGoodsAccountingActiveTasksUseCase> getGoodsAccountingActiveTasksUseCaseProvider;

      private Provider<PostDeliveryRefuseUseCase> postDeliveryRefuseUseCaseProvider;

      private Provider<GetOrderCancellationDictionaryUseCase> getOrderCancellationDictionaryUseCaseProvider;

      private Provider<PostDeliveryReorderUseCase> postDeliveryReorderUseCaseProvider;

      private Provider<PostFinishDeliveryTaskUseCase> postFinishDeliveryTaskUseCaseProvider;

      private Provider<PostFinishOrderDeliveryUseCase> postFinishOrderDeliveryUseCaseProvider;

      private Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider;

      private Provider<GetDeliveryTaskFlowUseCase> getDeliveryTaskFlowUseCaseProvider;

      /**
       * Follows the delivery group: refuse, reorder, finish-task, finish-order, cancellation
       * dictionary, products-by-ids and task-flow providers.
       */
      private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

      private Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;

      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

    }

    /**
     * Activity-level component for the supply history task screen. Fields are filled once in the
     * constructor, and the inject methods read them later, so all injections through one instance
     * share the same provider objects.
     */
    private final class SupplyHistoryTaskActivityComponentImpl implements SupplyHistoryTaskActivityComponent {
      /**
       * Final and checked for null in the constructor before any provider is built.
       */
      private final SupplyHistoryTaskActivityModule supplyHistoryTaskActivityModule;

      /**
       * Read in initialize2 when the create-assignment view model provider is built, but not
       * assigned there, so it has to be set earlier in construction, when initialize() runs.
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
       * Wrapped in SingleCheck in initialize2, so the product list adapters built by this
       * component reuse one loader.
       */
      private Provider<ImageLoader> provideDefaultImageLoaderProvider;

      private Provider<ProductListAdapter> productListAdapterProvider;

      private Provider<ProductSearchViewModel> productSearchViewModelProvider;

      private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      /**
       * Construction order matters: store the module, then run initialize, then initialize2. The
       * inject methods depend on fields set by both.
       */
      private SupplyHistoryTaskActivityComponentImpl(
          SupplyHistoryTaskActivityModule supplyHistoryTaskActivityModuleParam) {
        // Throws NullPointerException on a null module, before any provider field is touched, so a
        // half-built component is never produced from bad input.
        this.supplyHistoryTaskActivityModule = Preconditions.checkNotNull(supplyHistoryTaskActivityModuleParam);
        // Must run before initialize2. Factory create calls capture the provider references they
        // are given at that moment, so a field still null when a later factory reads it would stay
        // null inside that factory.
        initialize();
        initialize2();

      }

      /**
       * Builds providers in dependency order: each use case first, then the view model or adapter
       * that takes it. For example, getAssignmentTaskUseCaseProvider and
       * postFinishAdminAssignmentUseCaseProvider are assigned before
       * AdminAssignmentViewModel_Factory.create reads them.
       */
      private void initialize2() {
        // The argument order is repository, error interceptor, analytics. Every use-case factory
        // in this method follows that same order.
        this.getAssignmentsCandidatesUseCaseProvider = GetAssignmentsCandidatesUseCase_Factory.create(
            UserComponentImpl.this.provideAssignmentRepositoryProvider,
            DaggerAppComponent.this.provideErrorInterceptorProvider,
            DaggerAppComponent.this.provideAnalyticsProvider);
        this.putAdminAssignmentsUseCaseProvider = PutAdminAssignmentsUseCase_Factory.create(
            UserComponentImpl.this.provideAssignmentRepositoryProvider,
            DaggerAppComponent.this.provideErrorInterceptorProvider,
            DaggerAppComponent.this.provideAnalyticsProvider);
        // Captures the current values of the task-types, candidates and put-admin providers. The
        // last two are assigned just above; the task-types provider comes from initialize.
        this.createAssignmentViewModelProvider = CreateAssignmentViewModel_Factory.create(
            DaggerAppComponent.this.provideAnalyticsProvider,
            getAssignmentTaskTypesUseCaseProvider, getAssignmentsCandidatesUseCaseProvider,
            putAdminAssignmentsUseCaseProvider);
        this.getAssignmentTaskUseCaseProvider = GetAssignmentTaskUseCase_Factory.create(
            UserComponentImpl.this.provideAssignmentRepositoryProvider,
            DaggerAppComponent.this.provideErrorInterceptorProvider,
            DaggerAppComponent.this.provideAnalyticsProvider);
        this.postFinishAdminAssignmentUseCaseProvider = PostFinishAdminAssignmentUseCase_Factory.create(
            UserComponentImpl.this.provideAssignmentRepositoryProvider,
            DaggerAppComponent.this.provideErrorInterceptorProvider,
            DaggerAppComponent.this.provideAnalyticsProvider);
        // Needs both providers assigned on the two preceding statements. Moving this line above
        // them would pass null references into the factory.
        this.adminAssignmentViewModelProvider = AdminAssignmentViewModel_Factory.create(
            getAssignmentTaskUseCaseProvider, postFinishAdminAssignmentUseCaseProvider,
            DaggerAppComponent.this.provideAnalyticsProvider);
        // Reuses the same getAssignmentTaskUseCaseProvider object as the admin view model rather
        // than creating a second use-case provider.
        this.responsibleAssignmentViewModelProvider = ResponsibleAssignmentViewModel_Factory.create(
            getAssignmentTaskUseCaseProvider);
        this.postProductByFilterUseCaseProvider = PostProductByFilterUseCase_Factory.create(
            UserComponentImpl.this.provideProductRepositoryProvider,
            DaggerAppComponent.this.provideErrorInterceptorProvider,
            DaggerAppComponent.this.provideAnalyticsProvider);
        // SingleCheck keeps the first loader the module factory returns and hands it back on later
        // get() calls. It does not lock, so it only promises reuse when calls do not run at the
        // same time.
        this.provideDefaultImageLoaderProvider = SingleCheck.provider(
            ImageLoaderModule_ProvideDefaultImageLoaderFactory.create(UserComponentImpl.this.imageLoaderModule));
        // Receives the cached loader provider, so every adapter this provider creates shares one
        // image loader instance.
        this.productListAdapterProvider = ProductListAdapter_Factory.create(provideDefaultImageLoaderProvider);
        // Depends on both the filter use case and the adapter provider, which is why it comes
        // after both of them.
        this.productSearchViewModelProvider = ProductSearchViewModel_Factory.create(
            postProductByFilterUseCaseProvider, productListAdapterProvider);
        this.getFreeCouriersQueueUseCaseProvider = GetFreeCouriersQueueUseCase_Factory.create(
            UserComponentImpl.this.provideEmployeesRepositoryProvider,
            DaggerAppComponent.this.provideErrorInterceptorProvider,
            DaggerAppComponent.this.provideAnalyticsProvider);
        // Takes the account as a Provider from the user component, unlike the injectors below,
        // which receive it through getIAccount().
        this.freeCouriersViewModelProvider = FreeCouriersViewModel_Factory.create(
            getFreeCouriersQueueUseCaseProvider, UserComponentImpl.this.provideUserProvider);
      }

      /**
       * Every public inject method only delegates to a private helper that sets the fields of the
       * given fragment.
       */
      @Override
      @SuppressWarnings("DoubleCheck")
      public void inject(SupplyHistoryTaskFragment supplyHistoryTaskFragment) {
        injectSupplyHistoryTaskFragment(supplyHistoryTaskFragment);

      }

      /**
       * Same delegation pattern, for the loading-failed fragment.
       */
      @Override
      @SuppressWarnings("DoubleCheck")
      public void inject(LoadingFailedFragment loadingFailedFragment) {
        injectLoadingFailedFragment(loadingFailedFragment);

      }

      /**
       * Same delegation pattern, for the activity itself.
       */
      @Override
      @SuppressWarnings("DoubleCheck")
      public void inject(SupplyHistoryTaskActivity supplyHistoryTaskActivity) {
        injectSupplyHistoryTaskActivity(supplyHistoryTaskActivity);

      }

      /**
       * Sets three members on the fragment: settings resolved now with get(), the account from the
       * user component, and the shift as an unresolved Provider. Returns the same instance it was
       * given.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance,
            DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance, UserComponentImpl.this.getIAccount());
        LoadingFailedFragment_MembersInjector.injectUserShift(instance,
            UserComponentImpl.this.provideUserShiftProvider);
        return instance;
      }

      /**
       * Sets account, shift provider, settings, mediator and view-model factory on the activity,
       * in that order. Settings and mediator are resolved with get() at injection time; the shift
       * stays a Provider.
       */
      private SupplyHistoryTaskActivity injectSupplyHistoryTaskActivity(SupplyHistoryTaskActivity instance) {
        SupplyHistoryTaskActivity_MembersInjector.injectAccount(instance, UserComponentImpl.this.getIAccount());
        SupplyHistoryTaskActivity_MembersInjector.injectUserShift(instance,
            UserComponentImpl.this.provideUserShiftProvider);
        SupplyHistoryTaskActivity_MembersInjector.injectSettingsDataSource(instance,
            DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        SupplyHistoryTaskActivity_MembersInjector.injectAppMediator(instance,
            DaggerAppComponent.this.provideAppMediatorProvider.get());
        SupplyHistoryTaskActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      /**
       * Sets only the presenter field, built by getSupplyHistoryTaskFragmentPresenter each time
       * this method runs.
       */
      private SupplyHistoryTaskFragment injectSupplyHistoryTaskFragment(SupplyHistoryTaskFragment instance) {
        SupplyHistoryTaskFragment_MembersInjector.injectPresenter(instance,
            getSupplyHistoryTaskFragmentPresenter());
        return instance;
      }

    }

  }

}
