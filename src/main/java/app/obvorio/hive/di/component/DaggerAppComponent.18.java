/*
 * Wires the app's dependency graph with three levels of nested components. DaggerAppComponent
 * holds app-wide providers. UserComponentImpl adds user-level repositories and account providers.
 * Two activity-level components sit inside it. The nested classes are inner classes, so each
 * reaches its enclosing instances' provider fields through DaggerAppComponent.this and
 * UserComponentImpl.this, and an activity component can exist only attached to a user component,
 * which in turn hangs off the app component. The create-assignment component builds its provider
 * chains once in its constructor. Each later inject call pulls values from those chains and hands
 * them to the MembersInjector setters on the activity or fragment passed in.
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
import app.obvorio.featureorder.domain.usecase.task.CancelOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.task.GetOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.unpack.FinishUnpackTaskUseCase;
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
import app.obvorio.hive.domain.usecase.DeletePushTokenUseCase;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;
import ru.calvotor.darkstore.feature_assignment.di.component.CreateAssignmentActivityComponent;
import ru.calvotor.darkstore.feature_assignment.di.module.CreateAssignmentActivityModule;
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
import ru.calvotor.darkstore.feature_assignment.presentation.activity.CreateAssignmentActivity;
import ru.calvotor.darkstore.feature_assignment.presentation.activity.CreateAssignmentActivity_MembersInjector;
import ru.calvotor.darkstore.feature_assignment.presentation.fragment.CreateAssignmentChooseResponsibleFragment;
import ru.calvotor.darkstore.feature_assignment.presentation.fragment.CreateAssignmentChooseResponsibleFragment_MembersInjector;
import ru.calvotor.darkstore.feature_assignment.presentation.fragment.CreateAssignmentTaskTypeFragment;
import ru.calvotor.darkstore.feature_assignment.presentation.fragment.CreateAssignmentTaskTypeFragment_MembersInjector;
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
import ru.calvotor.darkstore.featurewriteoff.di.component.WriteOffTaskActivityComponent;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetGoodsAccountingActiveTasksUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffReasonsByTypeUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffReasonsUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffTaskUseCase;

/**
 * Root of the graph. Its four provider fields cover analytics, settings, the mediator and error
 * interception, and the nested components read them directly rather than keeping copies.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Passed into every use case factory built in initialize2. The activity injector and both
   * create-assignment fragment injectors also resolve it with get() on each inject call;
   * LoadingFailedFragment does not receive it.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * Resolved with get() when injecting the create-assignment activity and LoadingFailedFragment,
   * so each injection asks the provider afresh.
   */
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  /**
   * Only the create-assignment activity receives the mediator here, resolved at injection time.
   */
  private Provider<AppMediator> provideAppMediatorProvider;

  /**
   * Goes in as the second argument to each use case factory in initialize2, after the repository
   * provider and before analytics.
   */
  private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

  /**
   * User-level component. Its repository and account providers feed the use case chains of both
   * activity components nested below it.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Final, and handed to the default image loader factory in initialize2. Every
     * create-assignment component under one user component therefore builds its image loader from
     * the same module object.
     */
    private final ImageLoaderModule imageLoaderModule;

    /**
     * Injected as the Provider itself rather than a resolved value, into both the activity and
     * LoadingFailedFragment. Those classes decide when to read the current shift, instead of
     * getting a value fixed at injection time.
     */
    private Provider<IUserShift> provideUserShiftProvider;

    /**
     * Used by FreeCouriersViewModel_Factory as a provider. The activity and fragment injectors
     * instead receive an IAccount obtained through getIAccount().
     */
    private Provider<IAccount> provideUserProvider;

    /**
     * Source for four use case factories in initialize2: candidates, put assignments, get task and
     * post finish. All four share this one provider object.
     */
    private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;

    /**
     * In initialize2 it backs only PostProductByFilterUseCase, which feeds the product search view
     * model.
     */
    private Provider<ProductRepository> provideProductRepositoryProvider;

    /**
     * Backs only GetFreeCouriersQueueUseCase, which in turn feeds FreeCouriersViewModel.
     */
    private Provider<EmployeesRepository> provideEmployeesRepositoryProvider;

    /**
     * Activity-level component for creating assignments. It injects the activity, its two
     * fragments and LoadingFailedFragment. Its provider fields chain repositories into use cases
     * and use cases into view models, and each view model provider is assembled from providers
     * declared above it.
     */
    private final class CreateAssignmentActivityComponentImpl implements CreateAssignmentActivityComponent {
      /**
       * initialize2 reads this field but never assigns it. Whatever sets it has to run before
       * initialize2, and the constructor calls initialize first for that reason.
       */
      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

      private Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider;

      /**
       * Combines analytics with three use case providers: task types, candidates and put
       * assignments.
       */
      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      /**
       * This one provider object is shared by the admin and responsible assignment view model
       * factories.
       */
      private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

      private Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;

      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;

      private Provider<PostProductByFilterUseCase> postProductByFilterUseCaseProvider;

      /**
       * Wrapped in SingleCheck, so after the first get() the same loader is returned. Every
       * ProductListAdapter built from this component instance then shares one loader.
       */
      private Provider<ImageLoader> provideDefaultImageLoaderProvider;

      private Provider<ProductListAdapter> productListAdapterProvider;

      private Provider<ProductSearchViewModel> productSearchViewModelProvider;

      private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      /**
       * Stored by the constructor before initialize and initialize2 run.
       */
      private final CreateAssignmentActivityModule createAssignmentActivityModule;

      private void initialize2() {
        // Like each use case factory below, it takes a repository provider, the error interceptor
        // and analytics, in that order.
        this.getAssignmentsCandidatesUseCaseProvider = GetAssignmentsCandidatesUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.putAdminAssignmentsUseCaseProvider = PutAdminAssignmentsUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // The task types provider comes from the earlier initialize call. The candidates and put
        // providers were set on the two lines above.
        this.createAssignmentViewModelProvider = CreateAssignmentViewModel_Factory.create(DaggerAppComponent.this.provideAnalyticsProvider, getAssignmentTaskTypesUseCaseProvider, getAssignmentsCandidatesUseCaseProvider, putAdminAssignmentsUseCaseProvider);
        this.getAssignmentTaskUseCaseProvider = GetAssignmentTaskUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postFinishAdminAssignmentUseCaseProvider = PostFinishAdminAssignmentUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Reuses the get-task and post-finish providers assigned on the two preceding lines.
        this.adminAssignmentViewModelProvider = AdminAssignmentViewModel_Factory.create(getAssignmentTaskUseCaseProvider, postFinishAdminAssignmentUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Depends on the get-task use case alone, the same provider object the admin view model
        // uses.
        this.responsibleAssignmentViewModelProvider = ResponsibleAssignmentViewModel_Factory.create(getAssignmentTaskUseCaseProvider);
        this.postProductByFilterUseCaseProvider = PostProductByFilterUseCase_Factory.create(UserComponentImpl.this.provideProductRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // The module comes from the enclosing user component, and SingleCheck makes the loader a
        // per-component single instance.
        this.provideDefaultImageLoaderProvider = SingleCheck.provider(ImageLoaderModule_ProvideDefaultImageLoaderFactory.create(UserComponentImpl.this.imageLoaderModule));
        this.productListAdapterProvider = ProductListAdapter_Factory.create(provideDefaultImageLoaderProvider);
        this.productSearchViewModelProvider = ProductSearchViewModel_Factory.create(postProductByFilterUseCaseProvider, productListAdapterProvider);
        this.getFreeCouriersQueueUseCaseProvider = GetFreeCouriersQueueUseCase_Factory.create(UserComponentImpl.this.provideEmployeesRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Pairs the couriers queue use case with the user-level IAccount provider, passed
        // unresolved.
        this.freeCouriersViewModelProvider = FreeCouriersViewModel_Factory.create(getFreeCouriersQueueUseCaseProvider, UserComponentImpl.this.provideUserProvider);
      }

      /**
       * Fills each injected member from the graph. App-level values and the account are resolved
       * now, but the user shift stays a provider. A new view model factory is requested through
       * getViewModelFactory() on every call.
       */
      private CreateAssignmentActivity injectCreateAssignmentActivity(
          CreateAssignmentActivity instance) {
        CreateAssignmentActivity_MembersInjector.injectAppMediator(instance, DaggerAppComponent.this.provideAppMediatorProvider.get());
        CreateAssignmentActivity_MembersInjector.injectSettingsDataSource(instance, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        CreateAssignmentActivity_MembersInjector.injectAccount(instance, UserComponentImpl.this.getIAccount());
        // The activity gets the provider itself, not a shift value, so it reads the shift lazily.
        CreateAssignmentActivity_MembersInjector.injectUserShift(instance, UserComponentImpl.this.provideUserShiftProvider);
        CreateAssignmentActivity_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        CreateAssignmentActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      /**
       * The presenter comes from getCreateAssignmentChooseResponsiblePresenter() on each
       * injection, and analytics is resolved afterwards.
       */
      private CreateAssignmentChooseResponsibleFragment injectCreateAssignmentChooseResponsibleFragment(
          CreateAssignmentChooseResponsibleFragment instance) {
        CreateAssignmentChooseResponsibleFragment_MembersInjector.injectPresenter(instance, getCreateAssignmentChooseResponsiblePresenter());
        CreateAssignmentChooseResponsibleFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        return instance;
      }

      /**
       * Same two members as the responsible fragment, set in the opposite order: analytics first,
       * then the presenter.
       */
      private CreateAssignmentTaskTypeFragment injectCreateAssignmentTaskTypeFragment(
          CreateAssignmentTaskTypeFragment instance) {
        CreateAssignmentTaskTypeFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        CreateAssignmentTaskTypeFragment_MembersInjector.injectPresenter(instance, getCreateAssignmentChooseTaskPresenter());
        return instance;
      }

      /**
       * Shares settings, account and the unresolved user shift provider with the activity
       * injector. It takes no analytics or presenter.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance, UserComponentImpl.this.getIAccount());
        LoadingFailedFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.this.provideUserShiftProvider);
        return instance;
      }

      /**
       * The instance is changed in place, so the value returned by the private injector is
       * discarded.
       */
      @Override
      public void inject(CreateAssignmentActivity createAssignmentActivity) {
        injectCreateAssignmentActivity(createAssignmentActivity);
      }

      @Override
      public void inject(CreateAssignmentChooseResponsibleFragment createAssignmentChooseResponsibleFragment) {
        injectCreateAssignmentChooseResponsibleFragment(createAssignmentChooseResponsibleFragment);
      }

      @Override
      public void inject(CreateAssignmentTaskTypeFragment createAssignmentTaskTypeFragment) {
        injectCreateAssignmentTaskTypeFragment(createAssignmentTaskTypeFragment);
      }

      @Override
      public void inject(LoadingFailedFragment loadingFailedFragment) {
        injectLoadingFailedFragment(loadingFailedFragment);
      }

      /**
       * The order matters: the module is checked and stored first, then initialize runs, then
       * initialize2. The second phase reads fields the first phase leaves behind.
       */
      private CreateAssignmentActivityComponentImpl(
          CreateAssignmentActivityModule createAssignmentActivityModuleParam) {
        // Dagger's Preconditions.checkNotNull throws a NullPointerException when the module is
        // null, so construction fails before any provider is built.
        this.createAssignmentActivityModule = Preconditions.checkNotNull(createAssignmentActivityModuleParam);
        initialize();
        initialize2();
      }
    }

    /**
     * Second activity-level component under the same user component. It declares providers for
     * write-off, order picking, delivery, unpacking, supply, assignment and courier flows. Several
     * of its field types repeat those of the create-assignment component, for example the admin
     * finish, get-task, candidates and couriers providers. Each component instance therefore holds
     * its own provider objects, and these fields share nothing with the create-assignment
     * component.
     */
    private final class WriteOffTaskActivityComponentImpl implements WriteOffTaskActivityComponent {
      private Provider<GetGoodsAccountingActiveTasksUseCase> getGoodsAccountingActiveTasksUseCaseProvider;

      private Provider<GetWriteOffReasonsUseCase> getWriteOffReasonsUseCaseProvider;

      private Provider<GetWriteOffReasonsByTypeUseCase> getWriteOffReasonsByTypeUseCaseProvider;

      private Provider<GetWriteOffTaskUseCase> getWriteOffTaskUseCaseProvider;

      private Provider<PostDeliveryReorderUseCase> postDeliveryReorderUseCaseProvider;

      private Provider<PostDeliveryRefuseUseCase> postDeliveryRefuseUseCaseProvider;

      private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;

      /**
       * Same type as in the create-assignment component, but a separate field. Providers set here
       * and there are independent objects.
       */
      private Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;

      private Provider<PostFinishDeliveryTaskUseCase> postFinishDeliveryTaskUseCaseProvider;

      private Provider<PostFinishOrderDeliveryUseCase> postFinishOrderDeliveryUseCaseProvider;

      private Provider<PostOrderBoxPickedUseCase> postOrderBoxPickedUseCaseProvider;

      private Provider<PostOrderItemPickedUseCase> postOrderItemPickedUseCaseProvider;

      /**
       * One of several order-flow view model providers in this component, alongside package
       * picking, unpacking, delivery, hub picking and admin task.
       */
      private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;

      private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;

      private Provider<FinishUnpackTaskUseCase> finishUnpackTaskUseCaseProvider;

      private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;

      private Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider;

      /**
       * The assignment view model providers reappear here, so this component can supply assignment
       * screens from its own chain.
       */
      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      /**
       * The supply-related fields run from this one through getSuppliesListUseCaseProvider and
       * cover supply tasks, defects, barcodes, reasons, refunds and box acceptance.
       */
      private Provider<GetSupplyTaskUseCase> getSupplyTaskUseCaseProvider;

      private Provider<GetSupplyDefectsDictionaryUseCase> getSupplyDefectsDictionaryUseCaseProvider;

      private Provider<GetSupplyBarcodeUseCase> getSupplyBarcodeUseCaseProvider;

      private Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider;

      private Provider<GetSupplyTaskDocumentReasonsUseCase> getSupplyTaskDocumentReasonsUseCaseProvider;

      private Provider<GetSupplyTaskCompletedUseCase> getSupplyTaskCompletedUseCaseProvider;

      private Provider<GetSupplyTaskRefundUseCase> getSupplyTaskRefundUseCaseProvider;

      private Provider<PostBoxInfoAcceptedUseCase> postBoxInfoAcceptedUseCaseProvider;

      private Provider<GetSuppliesListUseCase> getSuppliesListUseCaseProvider;

      private Provider<GetPickingConsolidationUseCase> getPickingConsolidationUseCaseProvider;

      private Provider<GetDeliveryTaskFlowUseCase> getDeliveryTaskFlowUseCaseProvider;

      private Provider<FinishPickingTaskUseCase> finishPickingTaskUseCaseProvider;

      private Provider<FinishPackagePickingTaskUseCase> finishPackagePickingTaskUseCaseProvider;

      private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

      /**
       * Same pairing as in the create-assignment component: a couriers queue use case provider
       * plus a view model provider built on it.
       */
      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

      private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

      private Provider<PostHubPickingBagsUseCase> postHubPickingBagsUseCaseProvider;

      private Provider<PostOrderItemPickedNoBarcodeUseCase> postOrderItemPickedNoBarcodeUseCaseProvider;

      private Provider<FinishHubPickingTaskUseCase> finishHubPickingTaskUseCaseProvider;

      private Provider<HubPickingViewModel> hubPickingViewModelProvider;

      /**
       * Warehouse list provider for the shift feature, held at this activity level rather than in
       * the user component.
       */
      private Provider<GetWarehouseListUseCase> getWarehouseListUseCaseProvider;

      private Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;

      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

      private Provider<CancelOrderAdminUseCase> cancelOrderAdminUseCaseProvider;

      private Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;

      private Provider<GetOrderCancellationDictionaryUseCase> getOrderCancellationDictionaryUseCaseProvider;

      /**
       * Order task lookup provider. It sits alongside the barcode, cancellation dictionary and
       * admin cancel providers declared just above it.
       */
      private Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;
    }
  }
}
