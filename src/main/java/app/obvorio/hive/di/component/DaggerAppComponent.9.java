/*
 * Builds the app's objects by hand and injects them into activities and fragments, using a nest of
 * components. The outer component holds app-wide providers: analytics, the navigation mediator,
 * date and time formatters, the error interceptor and settings. The user component inside it adds
 * a user shift and an assignment repository. The per-screen components inside that reach both sets
 * of fields through their enclosing instances. Each public inject method forwards to a private
 * helper, which passes values or providers into the target through its members injector. Provider
 * fields are read at inject time, so any field not yet assigned when an inject call runs would be
 * passed on as null.
 */
package app.obvorio.hive.di.component;

import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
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
import app.obvorio.featuresupply.domain.usecase.DeleteSupplyProductDefectUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSuppliesListUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyBarcodeUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyDefectsDictionaryUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskCompletedUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskDocumentReasonsUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskRefundUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskUseCase;
import app.obvorio.featuresupply.domain.usecase.PostBoxInfoAcceptedUseCase;
import app.obvorio.hive.domain.usecase.DeletePushTokenUseCase;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

import javax.inject.Provider;
import ru.calvotor.darkstore.feature_assignment.di.component.AdminAssignmentActivityComponent;
import ru.calvotor.darkstore.feature_assignment.di.component.AdminAssignmentListActivityComponent;
import ru.calvotor.darkstore.feature_assignment.di.module.AdminAssignmentListActivityModule;
import ru.calvotor.darkstore.feature_assignment.domain.interfaces.AssignmentRepository;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentAdminCollectionsUseCase;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentAdminCollectionsUseCase_Factory;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentTaskTypesUseCase;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentTaskUseCase;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentsCandidatesUseCase;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.PostFinishAdminAssignmentUseCase;
import ru.calvotor.darkstore.feature_assignment.presentation.activity.AdminAssignmentListActivity;
import ru.calvotor.darkstore.feature_assignment.presentation.activity.AdminAssignmentListActivity_MembersInjector;
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.AdminAssignmentListAdapter;
import ru.calvotor.darkstore.feature_assignment.presentation.fragment.AdminAssignmentListFragment;
import ru.calvotor.darkstore.feature_assignment.presentation.fragment.AdminAssignmentListFragment_MembersInjector;
import ru.calvotor.darkstore.feature_assignment.presentation.presenter.AdminAssignmentListPresenter;
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.AdminAssignmentViewModel;
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.CreateAssignmentViewModel;
import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment_MembersInjector;
import ru.calvotor.darkstore.featureemployees.domain.usecase.GetFreeCouriersQueueUseCase;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel;
import ru.calvotor.darkstore.featureinventory.di.component.InventoryActivityComponent;
import ru.calvotor.darkstore.featureinventory.di.module.InventoryActivityModule;
import ru.calvotor.darkstore.featureinventory.presentation.activity.InventoryActivity;
import ru.calvotor.darkstore.featureinventory.presentation.adapter.InventoryProductRecordAdapter;
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventoryDiscrepancyFragment;
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventoryInfoFragment;
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventoryInfoFragment_MembersInjector;
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventoryProductRecordFragment;
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventoryProductRecordFragment_MembersInjector;
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventoryTaskFragment;
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventoryTaskFragment_MembersInjector;
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductsByIdsUseCase;
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment;
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment_MembersInjector;
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductWeightManualEditFragment;
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductWeightManualEditFragment_MembersInjector;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetGoodsAccountingActiveTasksUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffReasonsByTypeUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffReasonsUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffTaskUseCase;

/**
 * Root component. It keeps the app-wide providers as fields, and the non-static inner classes
 * below read those fields directly instead of receiving them as arguments.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Used in two ways: the admin assignment list fragment receives one instance resolved with get
   * at injection, while the collections use case factory receives the provider itself.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * Resolved with get each time an admin assignment list fragment is injected, so the fragment
   * holds an instance rather than a provider.
   */
  private Provider<AppMediator> provideAppMediatorProvider;

  /**
   * Handed to the weight edit fragment as a provider, not a value, so the fragment obtains the
   * formatter only when it calls get.
   */
  private Provider<SimpleDateFormat> provideDefaultDateFormatterProvider;

  /**
   * Given to every new admin assignment list adapter as a provider, so the adapter resolves the
   * time formatter on demand.
   */
  private Provider<SimpleDateFormat> provideDefaultTimeFormatterProvider;

  /**
   * Passed unresolved into the collections use case factory together with the repository and
   * analytics providers.
   */
  private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

  /**
   * Resolved with get at each injection of a loading-failed fragment or the admin assignment list
   * activity, so each target receives a settings instance.
   */
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  /**
   * User-level component. Because it is an inner class, it and the screen components nested in it
   * can use both its own providers and the root component's providers.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Read by the admin list screen component through UserComponentImpl.this, because that
     * component sits one more level down.
     */
    private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;

    /**
     * Passed to targets as the provider itself, never resolved here, so a target reads the user
     * shift at the moment it needs it rather than at injection.
     */
    private Provider<IUserShift> provideUserShiftProvider;

    /**
     * Screen component for the inventory activity and its fragments. Each inject overload maps one
     * target type to the helper that fills its fields.
     */
    private final class InventoryActivityComponentImpl implements InventoryActivityComponent {
      /**
       * Stored after a null check in the constructor and kept for the life of this component.
       */
      private final InventoryActivityModule inventoryActivityModule;

      /**
       * Resolved with get once per record fragment injection, so the fragment receives the loader
       * instance and not the provider.
       */
      private Provider<ImageLoader> provideDefaultImageLoaderProvider;

      /**
       * Fills the view model factory first and then the adapter. It returns the same instance it
       * was given, so the caller needs no new reference.
       */
      private InventoryInfoFragment injectInventoryInfoFragment(InventoryInfoFragment instance) {
        InventoryInfoFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        InventoryInfoFragment_MembersInjector.injectFragmentAdapter(instance, getInventoryInfoAdapter());
        return instance;
      }

      /**
       * Builds a new InventoryProductRecordAdapter at every injection, so two record fragments
       * injected separately never share one adapter object.
       */
      private InventoryProductRecordFragment injectInventoryProductRecordFragment(
          InventoryProductRecordFragment instance) {
        InventoryProductRecordFragment_MembersInjector.injectImageLoader(instance, provideDefaultImageLoaderProvider.get());
        InventoryProductRecordFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        InventoryProductRecordFragment_MembersInjector.injectFragmentAdapter(instance, new InventoryProductRecordAdapter());
        return instance;
      }

      /**
       * Same pattern as the info fragment: the view model factory is set first, then the task
       * adapter.
       */
      private InventoryTaskFragment injectInventoryTaskFragment(InventoryTaskFragment instance) {
        InventoryTaskFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        InventoryTaskFragment_MembersInjector.injectAdapter(instance, getInventoryTaskAdapter());
        return instance;
      }

      /**
       * Settings and account are resolved at injection, but the user shift goes in as a provider
       * and is read later by the fragment. The admin list component wires this fragment the same
       * way.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance, getIAccount());
        LoadingFailedFragment_MembersInjector.injectUserShift(instance, provideUserShiftProvider);
        return instance;
      }

      /**
       * The search fragment takes only a view model factory from this component.
       */
      private ProductSearchFragment injectProductSearchFragment(ProductSearchFragment instance) {
        ProductSearchFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      /**
       * The date formatter is passed as a provider, which delays resolving it, while the presenter
       * is obtained immediately.
       */
      private ProductWeightManualEditFragment injectProductWeightManualEditFragment(
          ProductWeightManualEditFragment instance) {
        ProductWeightManualEditFragment_MembersInjector.injectDateFormatter(instance, provideDefaultDateFormatterProvider);
        ProductWeightManualEditFragment_MembersInjector.injectPresenter(instance, getProductWeightManualEditFragmentPresenter());
        return instance;
      }

      /**
       * checkNotNull throws for a null module before any setup runs. The two initialization steps
       * then run in the order shown, before the constructor returns.
       */
      private InventoryActivityComponentImpl(InventoryActivityModule inventoryActivityModuleParam) {
        this.inventoryActivityModule = Preconditions.checkNotNull(inventoryActivityModuleParam);
        initialize();
        initialize2();
      }

      /**
       * Each inject override only forwards to its private helper. The helper's returned instance
       * is the same object that was passed in, so it is ignored here.
       */
      @Override
      public void inject(LoadingFailedFragment loadingFailedFragment) {
        injectLoadingFailedFragment(loadingFailedFragment);
      }

      @Override
      public void inject(ProductSearchFragment productSearchFragment) {
        injectProductSearchFragment(productSearchFragment);
      }

      @Override
      public void inject(InventoryInfoFragment inventoryInfoFragment) {
        injectInventoryInfoFragment(inventoryInfoFragment);
      }

      @Override
      public void inject(InventoryProductRecordFragment inventoryProductRecordFragment) {
        injectInventoryProductRecordFragment(inventoryProductRecordFragment);
      }

      @Override
      public void inject(ProductWeightManualEditFragment productWeightManualEditFragment) {
        injectProductWeightManualEditFragment(productWeightManualEditFragment);
      }

      /**
       * Activity-level injection goes through the same forwarding pattern as the fragments.
       */
      @Override
      public void inject(InventoryActivity activity) {
        injectInventoryActivity(activity);
      }

      @Override
      public void inject(InventoryTaskFragment inventoryTaskFragment) {
        injectInventoryTaskFragment(inventoryTaskFragment);
      }

      /**
       * Discrepancy fragments are handled by this component just like the other inventory screens.
       */
      @Override
      public void inject(InventoryDiscrepancyFragment inventoryDiscrepancyFragment) {
        injectInventoryDiscrepancyFragment(inventoryDiscrepancyFragment);
      }
    }

    /**
     * Screen component for the admin assignment list. Dependencies flow from repository, error
     * interceptor and analytics into a use case provider, then into a presenter that is paired
     * with a fresh adapter.
     */
    private final class AdminAssignmentListActivityComponentImpl implements AdminAssignmentListActivityComponent {
      /**
       * Assigned once by initialize in the constructor. Until then it is null, and a presenter
       * built before that point would receive null.
       */
      private Provider<GetAssignmentAdminCollectionsUseCase> getAssignmentAdminCollectionsUseCaseProvider;

      private final AdminAssignmentListActivityModule adminAssignmentListActivityModule;

      /**
       * Each call creates a new adapter and gives it the time formatter provider rather than a
       * resolved formatter.
       */
      private AdminAssignmentListAdapter getAdminAssignmentListAdapter() {
        return new AdminAssignmentListAdapter(provideDefaultTimeFormatterProvider);
      }

      /**
       * Each call creates a new presenter with its own new adapter. For example, injecting two
       * list fragments creates two presenters and two adapters, both sharing the same use case
       * provider.
       */
      private AdminAssignmentListPresenter getAdminAssignmentListPresenter() {
        return new AdminAssignmentListPresenter(getAssignmentAdminCollectionsUseCaseProvider, getAdminAssignmentListAdapter());
      }

      /**
       * The factory receives three providers and resolves none of them here, so the repository,
       * interceptor and analytics are obtained only when the use case provider is asked for an
       * instance.
       */
      private void initialize() {
        this.getAssignmentAdminCollectionsUseCaseProvider = GetAssignmentAdminCollectionsUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
      }

      /**
       * The activity receives the same three dependencies as the loading-failed fragment: settings
       * and account as values, and the user shift as a provider.
       */
      private AdminAssignmentListActivity injectAdminAssignmentListActivity(
          AdminAssignmentListActivity instance) {
        AdminAssignmentListActivity_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
        AdminAssignmentListActivity_MembersInjector.injectAccount(instance, getIAccount());
        AdminAssignmentListActivity_MembersInjector.injectUserShift(instance, UserComponentImpl.this.provideUserShiftProvider);
        return instance;
      }

      /**
       * Builds a new presenter per fragment. Analytics and the mediator are resolved with get at
       * this point, so the fragment stores the instances.
       */
      private AdminAssignmentListFragment injectAdminAssignmentListFragment(
          AdminAssignmentListFragment instance) {
        AdminAssignmentListFragment_MembersInjector.injectPresenter(instance, getAdminAssignmentListPresenter());
        AdminAssignmentListFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
        AdminAssignmentListFragment_MembersInjector.injectAppMediator(instance, provideAppMediatorProvider.get());
        return instance;
      }

      /**
       * Same wiring as the inventory component's version. Here the user shift provider is reached
       * through the explicitly qualified enclosing user component.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance, getIAccount());
        LoadingFailedFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.this.provideUserShiftProvider);
        return instance;
      }

      /**
       * The null check runs first, so a null module throws before initialize assigns the use case
       * provider.
       */
      private AdminAssignmentListActivityComponentImpl(
          AdminAssignmentListActivityModule adminAssignmentListActivityModuleParam) {
        this.adminAssignmentListActivityModule = Preconditions.checkNotNull(adminAssignmentListActivityModuleParam);
        initialize();
      }

      /**
       * Forwards to the helper; the returned instance is the argument itself and is not needed.
       */
      @Override
      public void inject(AdminAssignmentListActivity adminAssignmentListActivity) {
        injectAdminAssignmentListActivity(adminAssignmentListActivity);
      }

      /**
       * Fragment injection resolves a new presenter on every call, so injecting again replaces the
       * fragment's presenter with a new one.
       */
      @Override
      public void inject(AdminAssignmentListFragment adminAssignmentListFragment) {
        injectAdminAssignmentListFragment(adminAssignmentListFragment);
      }

      /**
       * This screen's loading-failed fragment gets the same settings, account and user shift
       * sources as in the inventory component.
       */
      @Override
      public void inject(LoadingFailedFragment loadingFailedFragment) {
        injectLoadingFailedFragment(loadingFailedFragment);
      }
    }

    /**
     * Screen component holding providers for use cases across order picking, hub picking,
     * delivery, supply, write-off, assignment, warehouse, product and push token features, as well
     * as the view models built from them.
     */
    private final class AdminAssignmentActivityComponentImpl implements AdminAssignmentActivityComponent {
      /**
       * Like every field in this class, it is declared as a javax.inject Provider, so an instance
       * exists only once get is called on it.
       */
      private Provider<GetDeliveryTaskFlowUseCase> getDeliveryTaskFlowUseCaseProvider;

      private Provider<GetSuppliesListUseCase> getSuppliesListUseCaseProvider;

      private Provider<GetWriteOffTaskUseCase> getWriteOffTaskUseCaseProvider;

      private Provider<GetWriteOffReasonsUseCase> getWriteOffReasonsUseCaseProvider;

      private Provider<GetWriteOffReasonsByTypeUseCase> getWriteOffReasonsByTypeUseCaseProvider;

      private Provider<GetGoodsAccountingActiveTasksUseCase> getGoodsAccountingActiveTasksUseCaseProvider;

      private Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;

      private Provider<GetPickingConsolidationUseCase> getPickingConsolidationUseCaseProvider;

      private Provider<FinishHubPickingTaskUseCase> finishHubPickingTaskUseCaseProvider;

      private Provider<PostOrderPackagePickedUseCase> postOrderPackagePickedUseCaseProvider;

      private Provider<PostOrderItemPickedNoBarcodeUseCase> postOrderItemPickedNoBarcodeUseCaseProvider;

      private Provider<PostOrderPromoPickedUseCase> postOrderPromoPickedUseCaseProvider;

      private Provider<PostOrderMarkedPickedUseCase> postOrderMarkedPickedUseCaseProvider;

      private Provider<PostOrderBoxPickedUseCase> postOrderBoxPickedUseCaseProvider;

      private Provider<PostOrderOversizedPickedUseCase> postOrderOversizedPickedUseCaseProvider;

      private Provider<PostOrderItemWeightingPickedUseCase> postOrderItemWeightingPickedUseCaseProvider;

      private Provider<PostOrderItemPickedUseCase> postOrderItemPickedUseCaseProvider;

      private Provider<PostHubPickingBagsUseCase> postHubPickingBagsUseCaseProvider;

      private Provider<FinishPickingTaskUseCase> finishPickingTaskUseCaseProvider;

      private Provider<FinishPackagePickingTaskUseCase> finishPackagePickingTaskUseCaseProvider;

      private Provider<GetSupplyTaskDocumentReasonsUseCase> getSupplyTaskDocumentReasonsUseCaseProvider;

      private Provider<PostOrderTaskItemEditUseCase> postOrderTaskItemEditUseCaseProvider;

      private Provider<PostOrderTaskItemDeleteUseCase> postOrderTaskItemDeleteUseCaseProvider;

      private Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;

      private Provider<GetOrderCancellationDictionaryUseCase> getOrderCancellationDictionaryUseCaseProvider;

      private Provider<CancelOrderAdminUseCase> cancelOrderAdminUseCaseProvider;

      private Provider<GetWarehouseListUseCase> getWarehouseListUseCaseProvider;

      private Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider;

      private Provider<PostDeliveryRefuseUseCase> postDeliveryRefuseUseCaseProvider;

      private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;

      private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

      private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

      /**
       * Holds a provider rather than a view model, so a view model is produced only when get is
       * called.
       */
      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      private Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;

      /**
       * The create-assignment view model is reached through its provider, just like the admin
       * assignment view model above.
       */
      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<GetSupplyTaskUseCase> getSupplyTaskUseCaseProvider;

      private Provider<PostBoxInfoAcceptedUseCase> postBoxInfoAcceptedUseCaseProvider;

      private Provider<GetSupplyTaskCompletedUseCase> getSupplyTaskCompletedUseCaseProvider;

      private Provider<GetSupplyTaskRefundUseCase> getSupplyTaskRefundUseCaseProvider;

      private Provider<GetSupplyBarcodeUseCase> getSupplyBarcodeUseCaseProvider;

      private Provider<GetSupplyDefectsDictionaryUseCase> getSupplyDefectsDictionaryUseCaseProvider;

      private Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider;

      /**
       * The delivery view model is declared after the supply and assignment providers but, like
       * them, is reached only through get.
       */
      private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

      private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

      private Provider<PostDeliveryReorderUseCase> postDeliveryReorderUseCaseProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      private Provider<PostFinishDeliveryTaskUseCase> postFinishDeliveryTaskUseCaseProvider;

      private Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;

      private Provider<PostFinishOrderDeliveryUseCase> postFinishOrderDeliveryUseCaseProvider;

      /**
       * The admin task view model provider is stored together with the other order feature view
       * model providers that follow it.
       */
      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

      private Provider<FinishUnpackTaskUseCase> finishUnpackTaskUseCaseProvider;

      private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;

      private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;

      private Provider<HubPickingViewModel> hubPickingViewModelProvider;

      /**
       * Last provider field of the component. Like the others, it stays null unless something in
       * this class assigns it before it is read.
       */
      private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;
    }
  }
}
