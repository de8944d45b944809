/*
 * Wires the app's objects together with Dagger. An outer component keeps app-wide providers for
 * analytics, error interception, notifications, the app mediator and settings. A nested user
 * component adds providers for the account, the shift and the repositories. Activity-level
 * components build use cases and view models from both levels. The providers are created during
 * component setup and are queried later, when an activity or fragment is injected. The nested
 * classes are inner, not static, so each level reads the provider fields of the levels around it,
 * and those outer fields must already be assigned before an inner component is built.
 */
package app.obvorio.hive.di.component;

import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.common.interfaces.NotificationHelper;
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
import ru.calvotor.darkstore.feature_assignment.di.component.ResponsibleAssignmentActivityComponent;
import ru.calvotor.darkstore.feature_assignment.di.module.ResponsibleAssignmentActivityModule;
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
import ru.calvotor.darkstore.feature_assignment.presentation.activity.ResponsibleAssignmentActivity;
import ru.calvotor.darkstore.feature_assignment.presentation.activity.ResponsibleAssignmentActivity_MembersInjector;
import ru.calvotor.darkstore.feature_assignment.presentation.fragment.ResponsibleAssignmentFragment;
import ru.calvotor.darkstore.feature_assignment.presentation.fragment.ResponsibleAssignmentFragment_MembersInjector;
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
 * Root component. Its provider fields are read directly by the inner user and activity components,
 * so every component created under one instance shares them.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Passed to every use case factory and to several view model factories below, so one provider
   * object serves all of them.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * Each use case factory in the responsible assignment component takes this alongside its
   * repository, so all those use cases draw their error interceptor from one binding.
   */
  private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

  /**
   * Read with get() when a ResponsibleAssignmentActivity is injected. The activity receives the
   * resolved value, not the provider.
   */
  private Provider<NotificationHelper> provideNotificationHelperProvider;

  /**
   * Resolved once per activity injection, and the activity keeps the mediator that was returned at
   * that moment.
   */
  private Provider<AppMediator> provideAppMediatorProvider;

  /**
   * Resolved with get() for both the activity and LoadingFailedFragment, so each receives a value
   * fixed at injection time rather than a lazy provider.
   */
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  /**
   * User-level component. As an inner class it reads the root's providers, and the activity
   * components nested inside it read its own repository, account and shift providers in turn.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Consumed by ImageLoaderModule_ProvideDefaultImageLoaderFactory when the responsible
     * assignment component builds its image loader provider. Being final, it is set once for this
     * user component.
     */
    private final ImageLoaderModule imageLoaderModule;

    /**
     * Shared by the four assignment use case factories in initialize2 (candidates, put, task and
     * finish), which all read the same repository binding.
     */
    private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;

    /**
     * Feeds only the free couriers queue use case in the responsible assignment component.
     */
    private Provider<EmployeesRepository> provideEmployeesRepositoryProvider;

    /**
     * Also handed straight to FreeCouriersViewModel_Factory, so that view model obtains its
     * account from this user-level binding.
     */
    private Provider<IAccount> provideUserProvider;

    /**
     * Passed as the provider itself to the activity and to LoadingFailedFragment. Those screens
     * can then fetch the current shift later instead of at injection time.
     */
    private Provider<IUserShift> provideUserShiftProvider;

    /**
     * Feeds PostProductByFilterUseCase_Factory, the first step of the product search chain built
     * in initialize2.
     */
    private Provider<ProductRepository> provideProductRepositoryProvider;

    /**
     * Activity-level component that builds the assignment, product search and free couriers view
     * model providers. It injects ResponsibleAssignmentActivity, ResponsibleAssignmentFragment and
     * LoadingFailedFragment.
     */
    private final class ResponsibleAssignmentActivityComponentImpl implements ResponsibleAssignmentActivityComponent {
      /**
       * Null is rejected by the constructor check, and the value is held for the lifetime of this
       * component.
       */
      private final ResponsibleAssignmentActivityModule responsibleAssignmentActivityModule;

      /**
       * Read by CreateAssignmentViewModel_Factory in initialize2 but never assigned there. It must
       * therefore be set by initialize(), which the constructor calls first.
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

      private Provider<ProductListAdapter> productListAdapterProvider;

      private Provider<ProductSearchViewModel> productSearchViewModelProvider;

      private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      /**
       * Wrapped in SingleCheck, so unlike the other providers here it returns the same image
       * loader on every get(). Every ProductListAdapter built by this component shares that one
       * loader.
       */
      private Provider<ImageLoader> provideDefaultImageLoaderProvider;

      /**
       * The module is checked and stored before either setup method runs. initialize() must come
       * before initialize2(), because initialize2 reads getAssignmentTaskTypesUseCaseProvider
       * without assigning it.
       */
      private ResponsibleAssignmentActivityComponentImpl(
          ResponsibleAssignmentActivityModule responsibleAssignmentActivityModuleParam) {
        // Preconditions.checkNotNull throws NullPointerException for a null module, so this
        // component is never built without one.
        this.responsibleAssignmentActivityModule = Preconditions.checkNotNull(responsibleAssignmentActivityModuleParam);
        initialize();
        initialize2();
      }

      /**
       * The order of assignments matters because each factory captures the provider objects it is
       * given at creation. A field must be assigned before any line that passes it on. For
       * example, getAssignmentTaskUseCaseProvider is set before both the admin and responsible
       * view model factories consume it, and moving either of those lines above it would hand them
       * a still-null field.
       */
      private void initialize2() {
        // Each use case factory takes a repository, the error interceptor and analytics. Being
        // unscoped, it builds a new use case on every get().
        this.getAssignmentsCandidatesUseCaseProvider = GetAssignmentsCandidatesUseCase_Factory.create(provideAssignmentRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.putAdminAssignmentsUseCaseProvider = PutAdminAssignmentsUseCase_Factory.create(provideAssignmentRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // Combines three use case providers with analytics. The task types provider comes from
        // initialize(), while the other two were assigned on the lines just above.
        this.createAssignmentViewModelProvider = CreateAssignmentViewModel_Factory.create(provideAnalyticsProvider, getAssignmentTaskTypesUseCaseProvider, getAssignmentsCandidatesUseCaseProvider, putAdminAssignmentsUseCaseProvider);

        this.getAssignmentTaskUseCaseProvider = GetAssignmentTaskUseCase_Factory.create(provideAssignmentRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postFinishAdminAssignmentUseCaseProvider = PostFinishAdminAssignmentUseCase_Factory.create(provideAssignmentRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // Needs both the task and finish providers from the two preceding lines, plus analytics.
        this.adminAssignmentViewModelProvider = AdminAssignmentViewModel_Factory.create(getAssignmentTaskUseCaseProvider, postFinishAdminAssignmentUseCaseProvider, provideAnalyticsProvider);

        // Reuses the task use case provider of the admin view model, so both view models draw from
        // one binding, although each get() still yields a fresh use case.
        this.responsibleAssignmentViewModelProvider = ResponsibleAssignmentViewModel_Factory.create(getAssignmentTaskUseCaseProvider);

        this.postProductByFilterUseCaseProvider = PostProductByFilterUseCase_Factory.create(provideProductRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // The loader comes from the module's provide method on first use. SingleCheck then keeps
        // that first result for later calls within this component.
        this.provideDefaultImageLoaderProvider = SingleCheck.provider(ImageLoaderModule_ProvideDefaultImageLoaderFactory.create(imageLoaderModule));

        // Must follow the image loader line, because the adapter factory captures that provider
        // object when it is created.
        this.productListAdapterProvider = ProductListAdapter_Factory.create(provideDefaultImageLoaderProvider);

        // Ties search to display: each view model gets a newly built filter use case and adapter
        // per get(), while the adapters' image loader stays shared.
        this.productSearchViewModelProvider = ProductSearchViewModel_Factory.create(postProductByFilterUseCaseProvider, productListAdapterProvider);

        this.getFreeCouriersQueueUseCaseProvider = GetFreeCouriersQueueUseCase_Factory.create(provideEmployeesRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // Uses the user component's account provider directly, so the view model sees the account
        // binding of the enclosing user scope.
        this.freeCouriersViewModelProvider = FreeCouriersViewModel_Factory.create(getFreeCouriersQueueUseCaseProvider, provideUserProvider);
      }
      
      /**
       * Delegates to the private helper, which performs the member assignments.
       */
      @Override
      public void inject(ResponsibleAssignmentActivity responsibleAssignmentActivity) {
        injectResponsibleAssignmentActivity(responsibleAssignmentActivity);
      }

      /**
       * The fragment receives only a presenter; no other member is set through this path.
       */
      @Override
      public void inject(ResponsibleAssignmentFragment responsibleAssignmentFragment) {
        injectResponsibleAssignmentFragment(responsibleAssignmentFragment);
      }

      /**
       * Sets three members. It uses the same settings and shift bindings as the activity, but no
       * view model factory, notification helper or mediator.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(
          LoadingFailedFragment instance) {
        // get() runs now, so the fragment holds the settings source that was resolved at injection
        // time.
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
        // The account comes through getIAccount() rather than the raw user-level provider field.
        LoadingFailedFragment_MembersInjector.injectAccount(instance, getIAccount());
        // The provider is passed, not a value, so the fragment reads the shift only when it asks
        // for it.
        LoadingFailedFragment_MembersInjector.injectUserShift(instance, provideUserShiftProvider);
        return instance;
      }

      /**
       * Runs the helper and discards its return value, since the instance is filled in place.
       */
      @Override
      public void inject(LoadingFailedFragment loadingFailedFragment) {
        injectLoadingFailedFragment(loadingFailedFragment);
      }

      /**
       * Injects six members. Four are resolved with get() or helper calls at injection time, the
       * account comes from getIAccount(), and the shift is left as a provider.
       */
      private ResponsibleAssignmentActivity injectResponsibleAssignmentActivity(
          ResponsibleAssignmentActivity instance) {
        ResponsibleAssignmentActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        ResponsibleAssignmentActivity_MembersInjector.injectNotificationHelper(instance, provideNotificationHelperProvider.get());
        ResponsibleAssignmentActivity_MembersInjector.injectAppMediator(instance, provideAppMediatorProvider.get());
        ResponsibleAssignmentActivity_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
        ResponsibleAssignmentActivity_MembersInjector.injectAccount(instance, getIAccount());
        // As with LoadingFailedFragment, the shift stays lazy, so both screens read it through the
        // same user-level provider.
        ResponsibleAssignmentActivity_MembersInjector.injectUserShift(instance, provideUserShiftProvider);
        return instance;
      }

      private ResponsibleAssignmentFragment injectResponsibleAssignmentFragment(
          ResponsibleAssignmentFragment instance) {
        // getResponsibleAssignmentPresenter() is called on every inject, and its result is the
        // fragment's only injected member.
        ResponsibleAssignmentFragment_MembersInjector.injectPresenter(instance, getResponsibleAssignmentPresenter());
        return instance;
      }
    }

    /**
     * Second activity-level component, inner to the user component like the responsible one. It
     * holds provider fields for delivery, picking, write-off, supply, hub picking, assignment,
     * order admin and push token use cases, and for view models.
     */
    private final class CreateAssignmentActivityComponentImpl implements CreateAssignmentActivityComponent {
      /**
       * Delivery group: the task flow plus reorder and refuse actions; the finish actions appear
       * further down.
       */
      private Provider<GetDeliveryTaskFlowUseCase> getDeliveryTaskFlowUseCaseProvider;

      private Provider<PostDeliveryReorderUseCase> postDeliveryReorderUseCaseProvider;

      private Provider<PostDeliveryRefuseUseCase> postDeliveryRefuseUseCaseProvider;

      private Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;

      /**
       * A separate field from the one of the same type in
       * ResponsibleAssignmentActivityComponentImpl. Each component keeps its own provider objects
       * rather than sharing references.
       */
      private Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;

      /**
       * Picking group: finishing a task, reading barcodes, and posting each kind of picked item,
       * including box, no-barcode, weighed, marked, oversized, package and promo items.
       */
      private Provider<FinishPickingTaskUseCase> finishPickingTaskUseCaseProvider;

      private Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;

      private Provider<PostOrderBoxPickedUseCase> postOrderBoxPickedUseCaseProvider;

      private Provider<PostOrderItemPickedNoBarcodeUseCase> postOrderItemPickedNoBarcodeUseCaseProvider;

      private Provider<PostOrderItemPickedUseCase> postOrderItemPickedUseCaseProvider;

      private Provider<PostOrderItemWeightingPickedUseCase> postOrderItemWeightingPickedUseCaseProvider;

      private Provider<PostOrderMarkedPickedUseCase> postOrderMarkedPickedUseCaseProvider;

      private Provider<PostOrderOversizedPickedUseCase> postOrderOversizedPickedUseCaseProvider;

      private Provider<PostOrderPackagePickedUseCase> postOrderPackagePickedUseCaseProvider;

      private Provider<PostOrderPromoPickedUseCase> postOrderPromoPickedUseCaseProvider;

      private Provider<PostFinishDeliveryTaskUseCase> postFinishDeliveryTaskUseCaseProvider;

      private Provider<PostFinishOrderDeliveryUseCase> postFinishOrderDeliveryUseCaseProvider;

      /**
       * Write-off group: the task itself and two reason lookups, one of them keyed by type.
       */
      private Provider<GetWriteOffTaskUseCase> getWriteOffTaskUseCaseProvider;

      private Provider<GetWriteOffReasonsUseCase> getWriteOffReasonsUseCaseProvider;

      private Provider<GetWriteOffReasonsByTypeUseCase> getWriteOffReasonsByTypeUseCaseProvider;

      /**
       * Supply group, continuing through document reasons, box acceptance, defect deletion and the
       * defects dictionary.
       */
      private Provider<GetSupplyTaskUseCase> getSupplyTaskUseCaseProvider;

      private Provider<GetSupplyTaskDocumentReasonsUseCase> getSupplyTaskDocumentReasonsUseCaseProvider;

      private Provider<PostBoxInfoAcceptedUseCase> postBoxInfoAcceptedUseCaseProvider;

      private Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider;

      private Provider<GetSupplyDefectsDictionaryUseCase> getSupplyDefectsDictionaryUseCaseProvider;

      /**
       * Hub picking group: finishing the task, consolidation lookup and posting bags.
       */
      private Provider<FinishHubPickingTaskUseCase> finishHubPickingTaskUseCaseProvider;

      private Provider<GetPickingConsolidationUseCase> getPickingConsolidationUseCaseProvider;

      private Provider<PostHubPickingBagsUseCase> postHubPickingBagsUseCaseProvider;

      private Provider<GetGoodsAccountingActiveTasksUseCase> getGoodsAccountingActiveTasksUseCaseProvider;

      private Provider<GetSuppliesListUseCase> getSuppliesListUseCaseProvider;

      private Provider<GetSupplyTaskRefundUseCase> getSupplyTaskRefundUseCaseProvider;

      private Provider<GetOrderCancellationDictionaryUseCase> getOrderCancellationDictionaryUseCaseProvider;

      private Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider;

      private Provider<GetSupplyTaskCompletedUseCase> getSupplyTaskCompletedUseCaseProvider;

      private Provider<GetSupplyBarcodeUseCase> getSupplyBarcodeUseCaseProvider;

      private Provider<GetWarehouseListUseCase> getWarehouseListUseCaseProvider;

      /**
       * The assignment and courier use case providers repeat types held by the responsible
       * component, but here they are this component's own fields.
       */
      private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

      private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

      /**
       * Order cancellation is split into a task-level use case and an admin use case, each with
       * its own provider.
       */
      private Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;

      private Provider<CancelOrderAdminUseCase> cancelOrderAdminUseCaseProvider;

      private Provider<FinishUnpackTaskUseCase> finishUnpackTaskUseCaseProvider;

      private Provider<FinishPackagePickingTaskUseCase> finishPackagePickingTaskUseCaseProvider;

      /**
       * CreateAssignmentViewModel and AdminAssignmentViewModel are also provided by the
       * responsible component, through separate fields.
       */
      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      /**
       * Picking, admin, unpack, hub picking, delivery and package picking view models come from
       * the order feature's presentation package.
       */
      private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;

      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

      private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;

      private Provider<HubPickingViewModel> hubPickingViewModelProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

      private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;

      /**
       * The only provider here whose type comes from the app's own hive domain package rather than
       * a feature module.
       */
      private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;
    }
  }
}
