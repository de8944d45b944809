/*
 * Builds the dependency graph for the write-off task screens and injects their fragments and
 * activity. The outer component holds app-wide providers for analytics, navigation, date
 * formatting, error interception and settings. UserComponentImpl adds the user's repositories,
 * account and shift providers. The two nested activity components are inner classes, so they read
 * those outer fields directly when they build their own providers. Injection runs in one
 * direction: an inject call picks a private helper, which takes values from the providers and
 * hands them to the target's MembersInjector setters.
 */
package app.obvorio.hive.di.component;
import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.common.interfaces.account.IAccount;
import app.obvorio.common.interfaces.account.IUserShift;
import app.obvorio.core_di.mediator.AppMediator;
import app.obvorio.coreui.interfaces.ImageLoader;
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
import app.obvorio.featureorder.presentation.viewmodel.AdminTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel;
import app.obvorio.featuresupply.domain.usecase.DeleteSupplyProductDefectUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSuppliesListUseCase;
import app.obvorio.hive.di.module.ImageLoaderModule;
import app.obvorio.hive.di.module.ImageLoaderModule_ProvideDefaultImageLoaderFactory;
import app.obvorio.hive.domain.usecase.DeletePushTokenUseCase;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.text.SimpleDateFormat;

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
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment;
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment_MembersInjector;
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductWeightManualEditFragment;
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductWeightManualEditFragment_MembersInjector;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel_Factory;
import ru.calvotor.darkstore.featurewriteoff.di.component.WriteOffTaskActivityComponent;
import ru.calvotor.darkstore.featurewriteoff.di.component.WriteOffTaskListActivityComponent;
import ru.calvotor.darkstore.featurewriteoff.di.module.WriteOffTaskModule;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetGoodsAccountingActiveTasksUseCase;
import ru.calvotor.darkstore.featurewriteoff.presentation.activity.WriteOffTaskActivity;
import ru.calvotor.darkstore.featurewriteoff.presentation.activity.WriteOffTaskActivity_MembersInjector;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffDiscrepancyFragment;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffDiscrepancyFragment_MembersInjector;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffInfoFragment;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffInfoFragment_MembersInjector;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffProductContainerFragment;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffProductContainerFragment_MembersInjector;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffProductRecordFragment;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffProductRecordFragment_MembersInjector;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffProductTotalFragment;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffProductTotalFragment_MembersInjector;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffReasonCategoriesFragment;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffReasonCategoriesFragment_MembersInjector;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffReasonsFragment;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffReasonsFragment_MembersInjector;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffTaskFragment;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffTaskFragment_MembersInjector;
import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffProductContainerPresenter;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Passed as the last argument to every repository-backed use-case factory in initialize2, and to
   * the assignment view-model factories, so they all share one analytics provider.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * Resolved with get() only when WriteOffTaskActivity is injected, so the activity keeps the
   * mediator that existed at that moment.
   */
  private Provider<AppMediator> provideAppMediatorProvider;

  /**
   * Handed to ProductWeightManualEditFragment as the Provider itself, not as a resolved formatter,
   * so the fragment decides when to call get().
   */
  private Provider<SimpleDateFormat> provideDefaultDateFormatterProvider;

  /**
   * Passed as the middle argument to every repository-backed use-case factory in initialize2,
   * alongside the repository and the analytics provider.
   */
  private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

  /**
   * Resolved with get() once per injection for LoadingFailedFragment and WriteOffTaskActivity.
   * Later changes to what this provider returns do not reach an object that is already injected.
   */
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  /**
   * Holds the user's repositories and account and shift providers. Being an inner class, it can
   * read the outer providers, and its own fields are in turn read by its nested activity
   * components.
   */
  private final class UserComponentImpl implements UserComponent {
    private final ImageLoaderModule imageLoaderModule;

    /**
     * Only source of data for GetFreeCouriersQueueUseCase in the write-off task component.
     */
    private Provider<EmployeesRepository> provideEmployeesRepositoryProvider;

    private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;

    /**
     * Feeds PostProductByFilterUseCase, which the product search view model depends on.
     */
    private Provider<ProductRepository> provideProductRepositoryProvider;

    /**
     * Given to FreeCouriersViewModel_Factory as a provider, so the view model resolves the account
     * itself rather than receiving a fixed instance.
     */
    private Provider<IAccount> provideUserProvider;

    /**
     * Passed unresolved to LoadingFailedFragment and WriteOffTaskActivity, so each can ask for the
     * current shift whenever it needs it.
     */
    private Provider<IUserShift> provideUserShiftProvider;

    /**
     * Per-activity component for the write-off task flow. Each public inject override forwards to
     * a private helper that fills the target's fields and returns it. The override ignores that
     * returned instance.
     */
    private final class WriteOffTaskActivityComponentImpl implements WriteOffTaskActivityComponent {
      /**
       * Set once in the constructor after a null check, so it is never null after construction.
       */
      private final WriteOffTaskModule writeOffTaskModule;

      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

      private Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider;

      /**
       * Combines analytics with three assignment use cases. It must be assigned after the
       * providers it wraps, or it would capture nulls.
       */
      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

      private Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;

      /**
       * Depends on getAssignmentTaskUseCaseProvider and postFinishAdminAssignmentUseCaseProvider,
       * which are assigned just before it in initialize2.
       */
      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      /**
       * Reuses the same getAssignmentTaskUseCaseProvider as adminAssignmentViewModelProvider
       * instead of building a second one.
       */
      private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;

      private Provider<PostProductByFilterUseCase> postProductByFilterUseCaseProvider;

      /**
       * Wrapped in SingleCheck, so the component reuses one image loader after the first get().
       */
      private Provider<ImageLoader> provideDefaultImageLoaderProvider;

      private Provider<ProductListAdapter> productListAdapterProvider;

      private Provider<ProductSearchViewModel> productSearchViewModelProvider;

      private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      /**
       * checkNotNull throws NullPointerException on a null module before any provider is built, so
       * no half-built component escapes. initialize must run before initialize2, because
       * initialize2 reads getAssignmentTaskTypesUseCaseProvider without assigning it.
       */
      private WriteOffTaskActivityComponentImpl(WriteOffTaskModule writeOffTaskModuleParam) {
        this.writeOffTaskModule = Preconditions.checkNotNull(writeOffTaskModuleParam);
        initialize();
        initialize2();
      }

      @SuppressWarnings("unchecked")
      private void initialize2() {
        // Reads the repository, error interceptor and analytics providers from the enclosing
        // components. This works because these are inner classes.
        this.getAssignmentsCandidatesUseCaseProvider = GetAssignmentsCandidatesUseCase_Factory.create(provideAssignmentRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.putAdminAssignmentsUseCaseProvider = PutAdminAssignmentsUseCase_Factory.create(provideAssignmentRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.createAssignmentViewModelProvider = CreateAssignmentViewModel_Factory.create(provideAnalyticsProvider, getAssignmentTaskTypesUseCaseProvider, getAssignmentsCandidatesUseCaseProvider, putAdminAssignmentsUseCaseProvider);
        this.getAssignmentTaskUseCaseProvider = GetAssignmentTaskUseCase_Factory.create(provideAssignmentRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.postFinishAdminAssignmentUseCaseProvider = PostFinishAdminAssignmentUseCase_Factory.create(provideAssignmentRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.adminAssignmentViewModelProvider = AdminAssignmentViewModel_Factory.create(getAssignmentTaskUseCaseProvider, postFinishAdminAssignmentUseCaseProvider, provideAnalyticsProvider);
        // Takes only the task use case, with no analytics, unlike the admin view model built above
        // it.
        this.responsibleAssignmentViewModelProvider = ResponsibleAssignmentViewModel_Factory.create(getAssignmentTaskUseCaseProvider);
        this.postProductByFilterUseCaseProvider = PostProductByFilterUseCase_Factory.create(provideProductRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        // SingleCheck stores the value from the first get() and returns it afterwards. Under
        // concurrent first calls the factory can run more than once, but later calls see one
        // cached loader.
        this.provideDefaultImageLoaderProvider = SingleCheck.provider(ImageLoaderModule_ProvideDefaultImageLoaderFactory.create(imageLoaderModule));
        // Receives the wrapped provider, so every adapter built here shares the cached loader with
        // the activity and the container fragment.
        this.productListAdapterProvider = ProductListAdapter_Factory.create(provideDefaultImageLoaderProvider);
        this.productSearchViewModelProvider = ProductSearchViewModel_Factory.create(postProductByFilterUseCaseProvider, productListAdapterProvider);
        this.getFreeCouriersQueueUseCaseProvider = GetFreeCouriersQueueUseCase_Factory.create(provideEmployeesRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        // Mixes a per-component use case with the user-level account provider from
        // UserComponentImpl.
        this.freeCouriersViewModelProvider = FreeCouriersViewModel_Factory.create(getFreeCouriersQueueUseCaseProvider, provideUserProvider);
      }

      /**
       * Each inject override in this component is a one-line forward. The actual field setting
       * lives in the matching private helper further down.
       */
      @Override
      public void inject(WriteOffTaskFragment writeOffTaskFragment) {
        injectWriteOffTaskFragment(writeOffTaskFragment);
      }

      @Override
      public void inject(WriteOffProductRecordFragment writeOffProductRecordFragment) {
        injectWriteOffProductRecordFragment(writeOffProductRecordFragment);
      }

      @Override
      public void inject(WriteOffReasonCategoriesFragment writeOffReasonCategoriesFragment) {
        injectWriteOffReasonCategoriesFragment(writeOffReasonCategoriesFragment);
      }

      @Override
      public void inject(WriteOffReasonsFragment writeOffReasonsFragment) {
        injectWriteOffReasonsFragment(writeOffReasonsFragment);
      }

      @Override
      public void inject(WriteOffInfoFragment writeOffInfoFragment) {
        injectWriteOffInfoFragment(writeOffInfoFragment);
      }

      @Override
      public void inject(LoadingFailedFragment loadingFailedFragment) {
        injectLoadingFailedFragment(loadingFailedFragment);
      }

      @Override
      public void inject(ProductSearchFragment productSearchFragment) {
        injectProductSearchFragment(productSearchFragment);
      }

      @Override
      public void inject(WriteOffProductContainerFragment writeOffProductContainerFragment) {
        injectWriteOffProductContainerFragment(writeOffProductContainerFragment);
      }

      @Override
      public void inject(WriteOffProductTotalFragment writeOffProductTotalFragment) {
        injectWriteOffProductTotalFragment(writeOffProductTotalFragment);
      }

      @Override
      public void inject(ProductWeightManualEditFragment productWeightManualEditFragment) {
        injectProductWeightManualEditFragment(productWeightManualEditFragment);
      }

      @Override
      public void inject(WriteOffDiscrepancyFragment writeOffDiscrepancyFragment) {
        injectWriteOffDiscrepancyFragment(writeOffDiscrepancyFragment);
      }

      /**
       * Activity injection goes through the same forwarding pattern as the fragments.
       */
      @Override
      public void inject(WriteOffTaskActivity writeOffTaskActivity) {
        injectWriteOffTaskActivity(writeOffTaskActivity);
      }

      /**
       * The presenter comes from getWriteOffTaskPresenter at injection time. Re-injecting the same
       * fragment replaces its presenter with whatever that method returns then.
       */
      private WriteOffTaskFragment injectWriteOffTaskFragment(WriteOffTaskFragment instance) {
        WriteOffTaskFragment_MembersInjector.injectPresenter(instance, getWriteOffTaskPresenter());
        return instance;
      }

      private WriteOffProductRecordFragment injectWriteOffProductRecordFragment(WriteOffProductRecordFragment instance) {
        WriteOffProductRecordFragment_MembersInjector.injectPresenter(instance, getWriteOffProductRecordPresenter());
        return instance;
      }

      private WriteOffReasonCategoriesFragment injectWriteOffReasonCategoriesFragment(WriteOffReasonCategoriesFragment instance) {
        WriteOffReasonCategoriesFragment_MembersInjector.injectPresenter(instance, getWriteOffReasonCategoriesPresenter());
        return instance;
      }

      private WriteOffReasonsFragment injectWriteOffReasonsFragment(WriteOffReasonsFragment instance) {
        WriteOffReasonsFragment_MembersInjector.injectPresenter(instance, getWriteOffReasonsPresenter());
        return instance;
      }

      private WriteOffInfoFragment injectWriteOffInfoFragment(WriteOffInfoFragment instance) {
        WriteOffInfoFragment_MembersInjector.injectPresenter(instance, getWriteOffInfoPresenter());
        return instance;
      }

      /**
       * Settings are resolved now, and the account comes from getIAccount. The shift stays a
       * Provider, so the fragment can read the shift at a later point without being re-injected.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance, getIAccount());
        LoadingFailedFragment_MembersInjector.injectUserShift(instance, provideUserShiftProvider);
        return instance;
      }

      /**
       * Gets its factory from getViewModelFactory, the same method used for WriteOffTaskActivity,
       * so both go through one source for view models.
       */
      private ProductSearchFragment injectProductSearchFragment(ProductSearchFragment instance) {
        ProductSearchFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      /**
       * The image loader comes from the SingleCheck provider and so is the same instance given to
       * the activity. The presenter is built with new on every injection, so container fragments
       * never share one.
       */
      private WriteOffProductContainerFragment injectWriteOffProductContainerFragment(WriteOffProductContainerFragment instance) {
        WriteOffProductContainerFragment_MembersInjector.injectImageLoader(instance, provideDefaultImageLoaderProvider.get());
        WriteOffProductContainerFragment_MembersInjector.injectPresenter(instance, new WriteOffProductContainerPresenter());
        return instance;
      }

      /**
       * Presenter taken from getWriteOffProductTotalPresenter at the moment of injection.
       */
      private WriteOffProductTotalFragment injectWriteOffProductTotalFragment(WriteOffProductTotalFragment instance) {
        WriteOffProductTotalFragment_MembersInjector.injectPresenter(instance, getWriteOffProductTotalPresenter());
        return instance;
      }

      /**
       * The date formatter is passed as a Provider, unlike the presenter, which is resolved
       * immediately from getProductWeightManualEditFragmentPresenter.
       */
      private ProductWeightManualEditFragment injectProductWeightManualEditFragment(ProductWeightManualEditFragment instance) {
        ProductWeightManualEditFragment_MembersInjector.injectDateFormatter(instance, provideDefaultDateFormatterProvider);
        ProductWeightManualEditFragment_MembersInjector.injectPresenter(instance, getProductWeightManualEditFragmentPresenter());
        return instance;
      }

      /**
       * Same single-setter pattern as the other presenter-only fragments. Only the presenter field
       * is filled.
       */
      private WriteOffDiscrepancyFragment injectWriteOffDiscrepancyFragment(WriteOffDiscrepancyFragment instance) {
        WriteOffDiscrepancyFragment_MembersInjector.injectPresenter(instance, getWriteOffDiscrepancyPresenter());
        return instance;
      }

      /**
       * Fields are set one after another. If any get() or helper throws, the fields later in the
       * sequence stay unset on the activity. The mediator, image loader and settings are fixed at
       * injection time, while the user shift is left as a Provider.
       */
      private WriteOffTaskActivity injectWriteOffTaskActivity(WriteOffTaskActivity instance) {
        WriteOffTaskActivity_MembersInjector.injectAppMediator(instance, provideAppMediatorProvider.get());
        WriteOffTaskActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        WriteOffTaskActivity_MembersInjector.injectImageLoader(instance, provideDefaultImageLoaderProvider.get());
        WriteOffTaskActivity_MembersInjector.injectAccount(instance, getIAccount());
        WriteOffTaskActivity_MembersInjector.injectUserShift(instance, provideUserShiftProvider);
        WriteOffTaskActivity_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
        return instance;
      }
    }

    /**
     * Separate per-activity component for the task list. Its provider fields are distinct from
     * those of WriteOffTaskActivityComponentImpl, even where the types match, such as the
     * assignment and courier providers.
     */
    private final class WriteOffTaskListActivityComponentImpl implements WriteOffTaskListActivityComponent {
      private Provider<GetGoodsAccountingActiveTasksUseCase> getGoodsAccountingActiveTasksUseCaseProvider;

      private Provider<FinishUnpackTaskUseCase> finishUnpackTaskUseCaseProvider;

      private Provider<CancelOrderAdminUseCase> cancelOrderAdminUseCaseProvider;

      private Provider<GetOrderCancellationDictionaryUseCase> getOrderCancellationDictionaryUseCaseProvider;

      private Provider<FinishPickingTaskUseCase> finishPickingTaskUseCaseProvider;

      private Provider<FinishPackagePickingTaskUseCase> finishPackagePickingTaskUseCaseProvider;

      private Provider<FinishHubPickingTaskUseCase> finishHubPickingTaskUseCaseProvider;

      private Provider<GetPickingConsolidationUseCase> getPickingConsolidationUseCaseProvider;

      private Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider;

      private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;

      private Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider;

      private Provider<GetSuppliesListUseCase> getSuppliesListUseCaseProvider;

      private Provider<GetDeliveryTaskFlowUseCase> getDeliveryTaskFlowUseCaseProvider;

      /**
       * AdminTaskViewModel is held here alongside the order, picking, supply and push-token
       * use-case providers declared above it.
       */
      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;

      /**
       * DeliveryTaskViewModel and CancelOrderTaskUseCase providers exist only in this list
       * component, not in the write-off task component.
       */
      private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

      private Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;

      private Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;

      private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

      /**
       * Same provider type as freeCouriersViewModelProvider in the write-off task component, but a
       * separate field, so the two components keep their own references.
       */
      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

    }
  }
}
