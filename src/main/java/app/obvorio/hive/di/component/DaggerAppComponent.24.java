/*
 * Wires a three-level Dagger dependency graph. An app-wide component holds providers for
 * analytics, the app mediator, error interception and settings. A per-user component adds account,
 * shift, repository and image loader inputs, and activity-level components build use cases and
 * view models from both levels. The nested classes are inner (non-static) classes, so each level
 * reads the providers of the instances enclosing it directly instead of receiving them as
 * arguments. An activity component builds its providers in its constructor, and its inject calls
 * then push values or providers into an activity's or fragment's fields.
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
import app.obvorio.featureorder.domain.usecase.task.PostOrderTaskItemEditUseCase;
import app.obvorio.featureorder.domain.usecase.unpack.FinishUnpackTaskUseCase;
import app.obvorio.featureorder.presentation.viewmodel.AdminTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.HubPickingViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PackagePickingTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PickingTaskViewModel;
import app.obvorio.featuresupply.di.component.SupplyHistoryTaskActivityComponent;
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
import ru.calvotor.darkstore.featurewriteoff.di.component.WriteOffTaskListActivityComponent;
import ru.calvotor.darkstore.featurewriteoff.di.module.WriteOffTaskListModule;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetGoodsAccountingActiveTasksUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffReasonsByTypeUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffReasonsUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffTaskUseCase;
import ru.calvotor.darkstore.featurewriteoff.presentation.activity.WriteOffTaskListActivity;
import ru.calvotor.darkstore.featurewriteoff.presentation.activity.WriteOffTaskListActivity_MembersInjector;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffTaskListFragment;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffTaskListFragment_MembersInjector;

/**
 * Root of the component tree. Nested components read its four provider fields through
 * DaggerAppComponent.this, so those fields must be assigned before any nested component builds
 * factories from them.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Handed to each use case factory in initialize2 and to two view model factories there,
   * CreateAssignmentViewModel and AdminAssignmentViewModel.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * Resolved with get() when a WriteOffTaskListActivity is injected, so the activity receives an
   * instance rather than the provider.
   */
  private Provider<AppMediator> provideAppMediatorProvider;

  /**
   * Passed as the second argument of each use case factory in initialize2, between the repository
   * and analytics providers.
   */
  private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

  /**
   * Read with get() by both the LoadingFailedFragment and WriteOffTaskListActivity injectors. Each
   * injection asks the provider again, so whether the instance is shared depends on that
   * provider's scoping.
   */
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  /**
   * Per-user child graph. As an inner class it exists only alongside a root component instance.
   * Its own nested activity components reach both the user-level fields here and the root fields.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Handed unresolved to FreeCouriersViewModel_Factory, so the account is looked up when a view
     * model is built rather than when the graph is wired.
     */
    private Provider<IAccount> provideUserProvider;

    /**
     * Passed as a Provider, not a resolved value, into both LoadingFailedFragment and
     * WriteOffTaskListActivity, so those screens obtain the shift only when they ask for it.
     */
    private Provider<IUserShift> provideUserShiftProvider;

    /**
     * Repository provider behind all four assignment use cases built in initialize2.
     */
    private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;

    /**
     * Source for GetFreeCouriersQueueUseCase, the only employees use case wired in initialize2.
     */
    private Provider<EmployeesRepository> provideEmployeesRepositoryProvider;

    /**
     * Feeds PostProductByFilterUseCase, which in turn backs ProductSearchViewModel.
     */
    private Provider<ProductRepository> provideProductRepositoryProvider;

    /**
     * Final module instance given to ImageLoaderModule_ProvideDefaultImageLoaderFactory. Any
     * activity component under this user component that builds an image loader starts from this
     * same module object.
     */
    private final ImageLoaderModule imageLoaderModule;

    /**
     * Activity-level graph for the write-off task list screen and its fragments. Its Provider
     * fields are wired during construction by initialize() and then initialize2(). View model
     * providers chain use case providers, so requesting a view model creates its use cases through
     * the same factories.
     */
    private final class WriteOffTaskListActivityComponentImpl implements WriteOffTaskListActivityComponent {
      /**
       * Read but not assigned by initialize2, which passes it to
       * CreateAssignmentViewModel_Factory, so it has to hold its provider before initialize2 runs.
       */
      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

      private Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider;

      /**
       * The factory receives providers rather than instances, so the three assignment use cases
       * are obtained only when a view model is requested.
       */
      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

      private Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;

      /**
       * Built from the task fetch and finish use cases plus analytics.
       */
      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      /**
       * Shares getAssignmentTaskUseCaseProvider with adminAssignmentViewModelProvider. That
       * provider is a plain, unwrapped factory, so each view model still gets its own use case
       * instance.
       */
      private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;

      private Provider<PostProductByFilterUseCase> postProductByFilterUseCaseProvider;

      /**
       * Wrapped in SingleCheck, so after the first get() the same ImageLoader is returned to every
       * later caller of this provider within this component instance.
       */
      private Provider<ImageLoader> provideDefaultImageLoaderProvider;

      /**
       * Unwrapped factory: each request yields a new ProductListAdapter, all of them sharing the
       * cached image loader.
       */
      private Provider<ProductListAdapter> productListAdapterProvider;

      private Provider<ProductSearchViewModel> productSearchViewModelProvider;

      private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

      /**
       * Depends on the user-level account provider as well as the couriers queue use case.
       */
      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      /**
       * Required by the constructor and checked for null before any provider is wired.
       */
      private final WriteOffTaskListModule writeOffTaskListModule;

      // Second batch of provider wiring, continued from initialize().
      private void initialize2() {
        // Factory create calls store the provider references they receive, so each field must be
        // assigned before a later statement passes it on. For example,
        // createAssignmentViewModelProvider comes after both use case providers it needs; moving
        // it above them would hand the factory null.
        this.getAssignmentsCandidatesUseCaseProvider = GetAssignmentsCandidatesUseCase_Factory.create(provideAssignmentRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.putAdminAssignmentsUseCaseProvider = PutAdminAssignmentsUseCase_Factory.create(provideAssignmentRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.createAssignmentViewModelProvider = CreateAssignmentViewModel_Factory.create(provideAnalyticsProvider, getAssignmentTaskTypesUseCaseProvider, getAssignmentsCandidatesUseCaseProvider, putAdminAssignmentsUseCaseProvider);
        // Created ahead of the admin and responsible view model factories that consume it.
        this.getAssignmentTaskUseCaseProvider = GetAssignmentTaskUseCase_Factory.create(provideAssignmentRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.postFinishAdminAssignmentUseCaseProvider = PostFinishAdminAssignmentUseCase_Factory.create(provideAssignmentRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.adminAssignmentViewModelProvider = AdminAssignmentViewModel_Factory.create(getAssignmentTaskUseCaseProvider, postFinishAdminAssignmentUseCaseProvider, provideAnalyticsProvider);
        this.responsibleAssignmentViewModelProvider = ResponsibleAssignmentViewModel_Factory.create(getAssignmentTaskUseCaseProvider);
        this.postProductByFilterUseCaseProvider = PostProductByFilterUseCase_Factory.create(provideProductRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        // SingleCheck caches the first image loader the module factory produces. Unlike
        // DoubleCheck it does no locking, so concurrent first calls could each run the module
        // method, but later calls return one stored value.
        this.provideDefaultImageLoaderProvider = SingleCheck.provider(ImageLoaderModule_ProvideDefaultImageLoaderFactory.create(imageLoaderModule));
        // Must follow the image loader assignment because the adapter factory captures that
        // provider.
        this.productListAdapterProvider = ProductListAdapter_Factory.create(provideDefaultImageLoaderProvider);
        // Depends on two providers assigned just above: the filter use case and the adapter
        // factory.
        this.productSearchViewModelProvider = ProductSearchViewModel_Factory.create(postProductByFilterUseCaseProvider, productListAdapterProvider);
        this.getFreeCouriersQueueUseCaseProvider = GetFreeCouriersQueueUseCase_Factory.create(provideEmployeesRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        // Mixes levels: the use case provider belongs to this component, while provideUserProvider
        // belongs to the enclosing user component.
        this.freeCouriersViewModelProvider = FreeCouriersViewModel_Factory.create(getFreeCouriersQueueUseCaseProvider, provideUserProvider);
      }

      /**
       * Fills three fields of the fragment. Settings are resolved now from the root component, the
       * account comes from getIAccount(), and the shift stays a Provider. Returns the same
       * instance it was given.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance, getIAccount());
        LoadingFailedFragment_MembersInjector.injectUserShift(instance, provideUserShiftProvider);
        return instance;
      }

      /**
       * Injects the same settings, account and shift as the fragment injector, plus the app
       * mediator resolved from the root and a view model factory from getViewModelFactory(). Each
       * call resolves these again, so injecting two activities asks the providers twice.
       */
      private WriteOffTaskListActivity injectWriteOffTaskListActivity(WriteOffTaskListActivity instance) {
        WriteOffTaskListActivity_MembersInjector.injectSettingsDataSource(instance, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        WriteOffTaskListActivity_MembersInjector.injectAccount(instance, getIAccount());
        WriteOffTaskListActivity_MembersInjector.injectUserShift(instance, provideUserShiftProvider);
        WriteOffTaskListActivity_MembersInjector.injectAppMediator(instance, DaggerAppComponent.this.provideAppMediatorProvider.get());
        WriteOffTaskListActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      /**
       * Only the presenter is injected, taken from getWriteOffTaskListPresenter() on each call.
       */
      private WriteOffTaskListFragment injectWriteOffTaskListFragment(WriteOffTaskListFragment instance) {
        WriteOffTaskListFragment_MembersInjector.injectPresenter(instance, getWriteOffTaskListPresenter());
        return instance;
      }

      /**
       * Private, so only code inside DaggerAppComponent can create this component. A null module
       * throws here before any provider is built. initialize() must run before initialize2(),
       * because initialize2() reads providers it does not assign, such as
       * getAssignmentTaskTypesUseCaseProvider.
       */
      private WriteOffTaskListActivityComponentImpl(WriteOffTaskListModule writeOffTaskListModuleParam) {
        this.writeOffTaskListModule = Preconditions.checkNotNull(writeOffTaskListModuleParam);
        initialize();
        initialize2();
      }

      /**
       * Overloads are chosen by the argument's static type. Each delegates to its private injector
       * and ignores the returned instance.
       */
      @Override
      public void inject(LoadingFailedFragment fragment) {
        injectLoadingFailedFragment(fragment);
      }

      /**
       * Same delegation for the activity; all of its fields are filled by the single injector
       * call.
       */
      @Override
      public void inject(WriteOffTaskListActivity activity) {
        injectWriteOffTaskListActivity(activity);
      }

      /**
       * Delegates to the presenter-only injector above.
       */
      @Override
      public void inject(WriteOffTaskListFragment fragment) {
        injectWriteOffTaskListFragment(fragment);
      }
    }

    /**
     * Activity-level graph for the supply history screen, a sibling of
     * WriteOffTaskListActivityComponentImpl under the same user component. It declares its own
     * provider fields, including ones for types the sibling also holds, such as
     * GetAssignmentTaskUseCase and FreeCouriersViewModel. The two activity graphs therefore keep
     * separate provider instances, and wiring one does not affect the other.
     */
    private final class SupplyHistoryTaskActivityComponentImpl implements SupplyHistoryTaskActivityComponent {
      private Provider<GetSuppliesListUseCase> getSuppliesListUseCaseProvider;

      private Provider<GetSupplyBarcodeUseCase> getSupplyBarcodeUseCaseProvider;

      private Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider;

      private Provider<GetWarehouseListUseCase> getWarehouseListUseCaseProvider;

      private Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;

      private Provider<PostOrderItemPickedNoBarcodeUseCase> postOrderItemPickedNoBarcodeUseCaseProvider;

      private Provider<FinishPickingTaskUseCase> finishPickingTaskUseCaseProvider;

      private Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;

      private Provider<PostOrderItemPickedUseCase> postOrderItemPickedUseCaseProvider;

      private Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider;

      private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;

      private Provider<GetOrderCancellationDictionaryUseCase> getOrderCancellationDictionaryUseCaseProvider;

      private Provider<CancelOrderAdminUseCase> cancelOrderAdminUseCaseProvider;

      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

      private Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;

      private Provider<FinishPackagePickingTaskUseCase> finishPackagePickingTaskUseCaseProvider;

      private Provider<GetPickingConsolidationUseCase> getPickingConsolidationUseCaseProvider;

      private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;

      private Provider<PostOrderItemWeightingPickedUseCase> postOrderItemWeightingPickedUseCaseProvider;

      private Provider<PostOrderOversizedPickedUseCase> postOrderOversizedPickedUseCaseProvider;

      private Provider<PostOrderPromoPickedUseCase> postOrderPromoPickedUseCaseProvider;

      private Provider<PostOrderPackagePickedUseCase> postOrderPackagePickedUseCaseProvider;

      private Provider<PostOrderBoxPickedUseCase> postOrderBoxPickedUseCaseProvider;

      private Provider<PostOrderMarkedPickedUseCase> postOrderMarkedPickedUseCaseProvider;

      private Provider<PostHubPickingBagsUseCase> postHubPickingBagsUseCaseProvider;

      private Provider<FinishHubPickingTaskUseCase> finishHubPickingTaskUseCaseProvider;

      private Provider<HubPickingViewModel> hubPickingViewModelProvider;

      private Provider<PostBoxInfoAcceptedUseCase> postBoxInfoAcceptedUseCaseProvider;

      /**
       * Separate from the field of the same type in the write-off component; the two components
       * never share this provider object.
       */
      private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

      private Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;

      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      private Provider<GetSupplyDefectsDictionaryUseCase> getSupplyDefectsDictionaryUseCaseProvider;

      private Provider<GetSupplyTaskDocumentReasonsUseCase> getSupplyTaskDocumentReasonsUseCaseProvider;

      private Provider<GetSupplyTaskCompletedUseCase> getSupplyTaskCompletedUseCaseProvider;

      private Provider<GetSupplyTaskRefundUseCase> getSupplyTaskRefundUseCaseProvider;

      private Provider<GetSupplyTaskUseCase> getSupplyTaskUseCaseProvider;

      /**
       * Write-off use case providers are declared here alongside supply, order and assignment
       * ones, so this component's provider set spans several feature modules, not only supplies.
       */
      private Provider<GetGoodsAccountingActiveTasksUseCase> getGoodsAccountingActiveTasksUseCaseProvider;

      private Provider<GetWriteOffReasonsUseCase> getWriteOffReasonsUseCaseProvider;

      private Provider<GetWriteOffReasonsByTypeUseCase> getWriteOffReasonsByTypeUseCaseProvider;

      private Provider<GetWriteOffTaskUseCase> getWriteOffTaskUseCaseProvider;

      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

      private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

      private Provider<PostOrderTaskItemDeleteUseCase> postOrderTaskItemDeleteUseCaseProvider;

      private Provider<PostOrderTaskItemEditUseCase> postOrderTaskItemEditUseCaseProvider;

      private Provider<FinishUnpackTaskUseCase> finishUnpackTaskUseCaseProvider;

      private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;

      private Provider<PostDeliveryRefuseUseCase> postDeliveryRefuseUseCaseProvider;

      private Provider<PostDeliveryReorderUseCase> postDeliveryReorderUseCaseProvider;

      private Provider<GetDeliveryTaskFlowUseCase> getDeliveryTaskFlowUseCaseProvider;

      private Provider<PostFinishOrderDeliveryUseCase> postFinishOrderDeliveryUseCaseProvider;

      private Provider<PostFinishDeliveryTaskUseCase> postFinishDeliveryTaskUseCaseProvider;

      /**
       * The only field in this component whose type comes from the app's own hive domain package
       * rather than a feature module.
       */
      private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;
    }
  }
}
