/*
 * Wires the app's dependency graph with the Dagger library in three nested scopes.
 * DaggerAppComponent holds app-wide providers such as analytics, error interception, settings and
 * the app mediator. UserComponentImpl, an inner class, holds user-scoped repositories, account and
 * shift providers. DeliveryListActivityComponentImpl, nested inside it, builds use cases and view
 * models for the delivery and picking screens from both outer scopes. The Builder must receive an
 * AppModule before build() creates the root. Screens are filled in through inject(), which hands
 * each target either resolved values or the providers themselves.
 */
package app.obvorio.hive.di.component;

import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.common.interfaces.account.IAccount;
import app.obvorio.common.interfaces.account.IUserShift;
import app.obvorio.core_di.mediator.AppMediator;
import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.featureorder.data.source.OrderDataSource;
import app.obvorio.featureorder.di.component.DeliveryListActivityComponent;
import app.obvorio.featureorder.di.module.DeliveryListActivityModule;
import app.obvorio.featureorder.domain.usecase.delivery.AcceptDeliveryOrdersUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.AcceptDeliveryOrdersUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.delivery.GetDeliveryActiveOrdersFlowUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.GetDeliveryActiveOrdersFlowUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.delivery.GetDeliveryActiveOrdersUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.GetDeliveryActiveOrdersUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.picking.GetPickingTasksCollectionsUseCase;
import app.obvorio.featureorder.domain.usecase.picking.GetPickingTasksCollectionsUseCase_Factory;
import app.obvorio.featureorder.presentation.activity.DeliveryListActivity;
import app.obvorio.featureorder.presentation.activity.DeliveryListActivity_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.DeliveryListFragment;
import app.obvorio.featureorder.presentation.fragment.DeliveryListFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.PickingListFragment;
import app.obvorio.featureorder.presentation.fragment.PickingListFragment_MembersInjector;
import app.obvorio.hive.di.module.AnalyticsModule;
import app.obvorio.hive.di.module.AppModule;
import app.obvorio.hive.di.module.BuildConfigModule;
import app.obvorio.hive.di.module.ExecutorsModule;
import app.obvorio.hive.di.module.ImageLoaderModule;
import app.obvorio.hive.di.module.ImageLoaderModule_ProvideDefaultImageLoaderFactory;
import app.obvorio.hive.di.module.UtilsModule;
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
import ru.calvotor.darkstore.featureemployees.presentation.fragment.FreeCouriersQueueFragment;
import ru.calvotor.darkstore.featureemployees.presentation.fragment.FreeCouriersQueueFragment_MembersInjector;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel_Factory;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;
import ru.calvotor.darkstore.featureproducts.domain.usecase.PostProductByFilterUseCase;
import ru.calvotor.darkstore.featureproducts.domain.usecase.PostProductByFilterUseCase_Factory;
import ru.calvotor.darkstore.featureproducts.presentation.adapter.ProductListAdapter;
import ru.calvotor.darkstore.featureproducts.presentation.adapter.ProductListAdapter_Factory;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel_Factory;

public final class DaggerAppComponent implements AppComponent {
  /**
   * App-wide providers here are read by the nested scopes through DaggerAppComponent.this while
   * those scopes are constructed, so they must already be assigned before any nested component is
   * built.
   */
  private Provider<AppMediator> provideAppMediatorProvider;

  private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

  private AppModule appModule;

  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  private UtilsModule utilsModule;

  /**
   * Collects module instances before the component exists. Each setter passes its argument through
   * Preconditions.checkNotNull, so a null module throws NullPointerException at the call rather
   * than failing later in build(). Setters return this for chaining, and calling one twice keeps
   * the last module.
   */
  public static final class Builder {
    private AppModule appModule;

    private UtilsModule utilsModule;

    private AnalyticsModule analyticsModule;

    private ExecutorsModule executorsModule;

    private BuildConfigModule buildConfigModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Preconditions.checkNotNull(utilsModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder executorsModule(ExecutorsModule executorsModule) {
      this.executorsModule = Preconditions.checkNotNull(executorsModule);
      return this;
    }

    public Builder buildConfigModule(BuildConfigModule buildConfigModule) {
      this.buildConfigModule = Preconditions.checkNotNull(buildConfigModule);
      return this;
    }

    /**
     * Fills each unset optional module with a new no-arg instance, so a caller only has to supply
     * what cannot be defaulted. AppModule is the only module without a default, so omitting it
     * fails with an IllegalStateException naming the module's canonical class name.
     */
    public AppComponent build() {
      if (utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      // For example, builder.utilsModule(u).build() with no appModule call reaches this check and
      // throws, even though UtilsModule was already satisfied.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (executorsModule == null) {
        this.executorsModule = new ExecutorsModule();
      }
      if (buildConfigModule == null) {
        this.buildConfigModule = new BuildConfigModule();
      }
      // The builder hands itself over so the component constructor can read all five module fields
      // at once.
      return new DaggerAppComponent(this);
    }
  }

  /**
   * Non-static inner class, so each instance belongs to one DaggerAppComponent and shares that
   * component's app-wide providers instead of holding its own copies.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<IAccount> provideUserProvider;

    private Provider<IUserShift> provideUserShiftProvider;

    private Provider<OrderDataSource> provideOrderDataSourceProvider;

    private Provider<EmployeesRepository> provideEmployeesRepositoryProvider;

    private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;

    private Provider<ProductRepository> provideProductRepositoryProvider;

    /**
     * Held directly rather than behind a Provider, because the nested activity component passes
     * the module itself into the image loader factory.
     */
    private final ImageLoaderModule imageLoaderModule;

    /**
     * Nested again inside the user scope. Each instance owns its own use-case and view-model
     * providers, all built in the constructor. It draws repositories and data sources from
     * UserComponentImpl.this and cross-cutting services from DaggerAppComponent.this, so it cannot
     * outlive the user component that created it.
     */
    private final class DeliveryListActivityComponentImpl implements DeliveryListActivityComponent {
      private Provider<ImageLoader> provideDefaultImageLoaderProvider;

      private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

      private Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider;

      private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

      private Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;

      private Provider<PostProductByFilterUseCase> postProductByFilterUseCaseProvider;

      private Provider<ProductListAdapter> productListAdapterProvider;

      private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

      private Provider<GetPickingTasksCollectionsUseCase> getPickingTasksCollectionsUseCaseProvider;

      private Provider<GetDeliveryActiveOrdersFlowUseCase> getDeliveryActiveOrdersFlowUseCaseProvider;

      private Provider<GetDeliveryActiveOrdersUseCase> getDeliveryActiveOrdersUseCaseProvider;

      private Provider<AcceptDeliveryOrdersUseCase> acceptDeliveryOrdersUseCaseProvider;

      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;

      private Provider<ProductSearchViewModel> productSearchViewModelProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      private final DeliveryListActivityModule deliveryListActivityModule;

      /**
       * Rejects a null module with NullPointerException before any provider is built. It then runs
       * initialize() before initialize2(), so any field the first method assigns is already set
       * when the second passes providers into factories.
       */
      private DeliveryListActivityComponentImpl(
          DeliveryListActivityModule deliveryListActivityModule) {
        this.deliveryListActivityModule = Preconditions.checkNotNull(deliveryListActivityModule);
        initialize();
        initialize2();
      }

      /**
       * Each factory's create() receives the Provider references held in the fields at that
       * moment. A field must therefore be assigned before any line that passes it on, or the
       * factory would receive null. For example, getAssignmentTaskUseCaseProvider is set before
       * both the admin and responsible view-model factories that take it.
       */
      @SuppressWarnings("unchecked")
      private void initialize2() {

        // Each use-case provider assigned in this method follows one shape: a repository or data
        // source from the user scope, plus the app-wide error interceptor and analytics providers.
        this.getAssignmentsCandidatesUseCaseProvider = GetAssignmentsCandidatesUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.putAdminAssignmentsUseCaseProvider = PutAdminAssignmentsUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.createAssignmentViewModelProvider = CreateAssignmentViewModel_Factory.create(DaggerAppComponent.this.provideAnalyticsProvider, getAssignmentTaskTypesUseCaseProvider, getAssignmentsCandidatesUseCaseProvider, putAdminAssignmentsUseCaseProvider);
        this.getAssignmentTaskUseCaseProvider = GetAssignmentTaskUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postFinishAdminAssignmentUseCaseProvider = PostFinishAdminAssignmentUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Shares getAssignmentTaskUseCaseProvider with the responsible view model below. What is
        // shared is the Provider, so whether both view models get the same use-case object depends
        // on that provider, not on this line.
        this.adminAssignmentViewModelProvider = AdminAssignmentViewModel_Factory.create(getAssignmentTaskUseCaseProvider, postFinishAdminAssignmentUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.responsibleAssignmentViewModelProvider = ResponsibleAssignmentViewModel_Factory.create(getAssignmentTaskUseCaseProvider);
        this.postProductByFilterUseCaseProvider = PostProductByFilterUseCase_Factory.create(UserComponentImpl.this.provideProductRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // SingleCheck caches the first ImageLoader this provider yields. All ProductListAdapters
        // built through this activity component therefore reuse one loader, while another activity
        // component instance gets its own cached provider.
        this.provideDefaultImageLoaderProvider = SingleCheck.provider(ImageLoaderModule_ProvideDefaultImageLoaderFactory.create(UserComponentImpl.this.imageLoaderModule));
        // Must follow the loader line above, since the adapter factory is handed the loader
        // provider field as it stands when this line runs.
        this.productListAdapterProvider = ProductListAdapter_Factory.create(provideDefaultImageLoaderProvider);
        // The search view model receives the adapter provider rather than an adapter, so the
        // adapter is created only when the view model factory asks for one.
        this.productSearchViewModelProvider = ProductSearchViewModel_Factory.create(postProductByFilterUseCaseProvider, productListAdapterProvider);
        this.getFreeCouriersQueueUseCaseProvider = GetFreeCouriersQueueUseCase_Factory.create(UserComponentImpl.this.provideEmployeesRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Besides the queue use case, this view model takes the user-scoped account provider,
        // linking it to the signed-in user's scope.
        this.freeCouriersViewModelProvider = FreeCouriersViewModel_Factory.create(getFreeCouriersQueueUseCaseProvider, UserComponentImpl.this.provideUserProvider);
        // The four order-related use cases from here on all draw on the same user-scoped
        // OrderDataSource provider.
        this.getPickingTasksCollectionsUseCaseProvider = GetPickingTasksCollectionsUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.getDeliveryActiveOrdersFlowUseCaseProvider = GetDeliveryActiveOrdersFlowUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.getDeliveryActiveOrdersUseCaseProvider = GetDeliveryActiveOrdersUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.acceptDeliveryOrdersUseCaseProvider = AcceptDeliveryOrdersUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
      }

      @Override
      public void inject(DeliveryListActivity activity) {
        // Delegates to a private helper that returns the instance. The public interface method
        // stays void while the helper can be chained.
        injectDeliveryListActivity(activity);
      }

      /**
       * Settings and account are resolved at injection time. Values are set in a fixed order:
       * settings, account, shift, then the view model factory.
       */
      private DeliveryListActivity injectDeliveryListActivity(DeliveryListActivity instance) {
        DeliveryListActivity_MembersInjector.injectSettingsDataSource(instance, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        DeliveryListActivity_MembersInjector.injectAccount(instance, UserComponentImpl.this.getIAccount());
        // Passes the Provider itself rather than calling get(). The activity then looks up the
        // shift whenever it asks for it, instead of receiving one value fixed at injection.
        DeliveryListActivity_MembersInjector.injectUserShift(instance, UserComponentImpl.this.provideUserShiftProvider);
        DeliveryListActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      @Override
      public void inject(PickingListFragment fragment) {
        injectPickingListFragment(fragment);
      }

      /**
       * The presenter comes from getPickingListPresenter(), while analytics and the app mediator
       * are resolved from the app-wide providers at the moment of injection.
       */
      private PickingListFragment injectPickingListFragment(PickingListFragment instance) {
        PickingListFragment_MembersInjector.injectPresenter(instance, getPickingListPresenter());
        PickingListFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        PickingListFragment_MembersInjector.injectAppMediator(instance, DaggerAppComponent.this.provideAppMediatorProvider.get());
        return instance;
      }

      @Override
      public void inject(DeliveryListFragment fragment) {
        injectDeliveryListFragment(fragment);
      }

      /**
       * Same shape as the picking fragment: presenter first, then analytics, then the app
       * mediator, each resolved when this method runs.
       */
      private DeliveryListFragment injectDeliveryListFragment(DeliveryListFragment instance) {
        DeliveryListFragment_MembersInjector.injectPresenter(instance, getDeliveryListPresenter());
        DeliveryListFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        DeliveryListFragment_MembersInjector.injectAppMediator(instance, DaggerAppComponent.this.provideAppMediatorProvider.get());
        return instance;
      }

      @Override
      public void inject(LoadingFailedFragment fragment) {
        injectLoadingFailedFragment(fragment);
      }

      /**
       * Receives the same settings, account and shift provider as the activity but no view model
       * factory. The shift provider is again passed unresolved.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance, UserComponentImpl.this.getIAccount());
        LoadingFailedFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.this.provideUserShiftProvider);
        return instance;
      }

      @Override
      public void inject(FreeCouriersQueueFragment fragment) {
        injectFreeCouriersQueueFragment(fragment);
      }

      private FreeCouriersQueueFragment injectFreeCouriersQueueFragment(
          FreeCouriersQueueFragment instance) {
        // Only a presenter is injected, supplied by getFreeCouriersQueuePresenter(). This method
        // gives the fragment nothing else from these scopes.
        FreeCouriersQueueFragment_MembersInjector.injectPresenter(instance, getFreeCouriersQueuePresenter());
        return instance;
      }
    }
  }
}
