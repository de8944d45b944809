/*
 * Wires a three-level dependency graph and uses it to fill the fields of shift-related fragments.
 * DaggerAppComponent holds application-wide providers, UserComponentImpl adds user-bound
 * repositories and account state, and the innermost UserShiftFragmentComponentImpl builds use-case
 * and view-model providers from both outer levels. Because the nested classes are non-static inner
 * classes, they reach outer providers through Outer.this, so every fragment component shares the
 * same provider objects as its enclosing user and app components. Construction order matters: the
 * fragment component's constructor wires its providers in two passes before any inject call may
 * run. Each public inject method then hands a fragment to a private helper that writes its fields.
 */
package app.obvorio.hive.di.component;

import app.obvorio.common.data.PreferencesStorage;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.common.interfaces.account.AccountChangedListener;
import app.obvorio.common.interfaces.account.IAccount;
import app.obvorio.common.interfaces.account.IUserPhoneSettings;
import app.obvorio.common.interfaces.account.IUserShift;
import app.obvorio.common.interfaces.shift.UserShiftListener;
import app.obvorio.core_di.mediator.AppMediator;
import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.feature_shift.di.component.UserShiftFragmentComponent;
import app.obvorio.feature_shift.di.module.UserShiftFragmentModule;
import app.obvorio.feature_shift.presentation.fragment.NotificationSettingsFragment;
import app.obvorio.feature_shift.presentation.fragment.NotificationSettingsFragment_MembersInjector;
import app.obvorio.feature_shift.presentation.fragment.PhoneReplacementFragment;
import app.obvorio.feature_shift.presentation.fragment.PhoneReplacementFragment_MembersInjector;
import app.obvorio.feature_shift.presentation.fragment.PhoneSettingsFragment;
import app.obvorio.feature_shift.presentation.fragment.PhoneSettingsFragment_MembersInjector;
import app.obvorio.feature_shift.presentation.fragment.RoletListFragment;
import app.obvorio.feature_shift.presentation.fragment.RoletListFragment_MembersInjector;
import app.obvorio.feature_shift.presentation.fragment.TransportListFragment;
import app.obvorio.feature_shift.presentation.fragment.TransportListFragment_MembersInjector;
import app.obvorio.feature_shift.presentation.fragment.UserShiftFragment;
import app.obvorio.feature_shift.presentation.fragment.UserShiftFragment_MembersInjector;
import app.obvorio.feature_shift.presentation.fragment.WarehouseListFragment;
import app.obvorio.feature_shift.presentation.fragment.WarehouseListFragment_MembersInjector;
import app.obvorio.featureorder.di.component.AdminTaskActivityComponent;
import app.obvorio.featureorder.presentation.viewmodel.AdminTaskViewModel;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

import javax.inject.Provider;
import ru.calvotor.darkstore.feature_assignment.domain.interfaces.AssignmentRepository;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentTaskTypesUseCase;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentTaskTypesUseCase_Factory;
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
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffReasonsByTypeUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffReasonsUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffTaskUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostProductByBarcodeUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffCustomProductPieceUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffCustomProductPieceUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffCustomProductWeightUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffCustomProductWeightUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffFrovProductPieceUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffProductPieceUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffWeightProductStocksCheckUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffWeightProductStocksCheckUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.WriteOffDeleteProductUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.WriteOffDeleteProductUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel_Factory;

/*
 * DI component wiring the user-scoped shift fragment graph: it builds the view models and
 * use cases and injects them into the shift, phone, role, transport and warehouse fragments.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Application-level providers are read by the nested components through DaggerAppComponent.this.
   * Inject methods either resolve them with get() at injection time or pass the Provider itself so
   * the fragment can resolve it later.
   */
  private Provider<AccountChangedListener> provideAccountCallbackProvider;

  /**
   * Analytics feeds nearly every use-case factory, several view-model factories, and is resolved
   * with get() for most fragments. Only the phone fragments' helpers skip it.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<AppMediator> provideAppMediatorProvider;

  /**
   * This provider is handed to UserShiftFragment unresolved, so the fragment decides when to call
   * get() instead of receiving a formatter at injection.
   */
  private Provider<SimpleDateFormat> provideDefaultTimeFormatterProvider;

  /**
   * It is passed as the second argument to every use-case factory in initialize2, after the
   * repository and before analytics.
   */
  private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

  /**
   * Resolved with get() in the notification, role, transport, warehouse and user-shift helpers.
   * The phone fragments receive no preferences.
   */
  private Provider<PreferencesStorage> providePreferencesProvider;

  /**
   * Resolved once per injection of UserShiftFragment, together with the account-changed listener
   * above.
   */
  private Provider<UserShiftListener> provideUserShiftCallbackProvider;

  /**
   * The user-level component sits inside an app component instance, so its providers can mix user
   * data with the app-level providers above.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * The repository providers at this level are the first argument of each use-case factory in
     * initialize2. Assignment use cases read this one, write-off use cases the write-off
     * repository, and so on.
     */
    private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;

    private Provider<EmployeesRepository> provideEmployeesRepositoryProvider;

    private Provider<ProductRepository> provideProductRepositoryProvider;

    /**
     * Passed to PhoneReplacementFragment as a Provider rather than a resolved value.
     */
    private Provider<IUserPhoneSettings> provideUserPhoneSettingsProvider;

    /**
     * Feeds the WriteOffProductViewModel and FreeCouriersViewModel factories. UserShiftFragment
     * instead gets its account from getIAccount() on this component.
     */
    private Provider<IAccount> provideUserProvider;

    /**
     * Passed unresolved to UserShiftFragment, like the time formatter.
     */
    private Provider<IUserShift> provideUserShiftProvider;

    private Provider<WriteOffRepository> provideWriteOffRepositoryProvider;

    /**
     * Fragment-level component: one instance exists only inside a UserComponentImpl. It holds
     * providers for use cases and view models that the inject helpers reach through
     * getViewModelFactory() and the presenter getters.
     */
    private final class UserShiftFragmentComponentImpl implements UserShiftFragmentComponent {
      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

      private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

      private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

      private Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider;

      private Provider<GetWriteOffReasonsByTypeUseCase> getWriteOffReasonsByTypeUseCaseProvider;

      private Provider<GetWriteOffReasonsUseCase> getWriteOffReasonsUseCaseProvider;

      private Provider<GetWriteOffTaskUseCase> getWriteOffTaskUseCaseProvider;

      private Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;

      private Provider<PostProductByBarcodeUseCase> postProductByBarcodeUseCaseProvider;

      private Provider<PostProductByFilterUseCase> postProductByFilterUseCaseProvider;

      private Provider<PostWriteOffCustomProductPieceUseCase> postWriteOffCustomProductPieceUseCaseProvider;

      private Provider<PostWriteOffCustomProductWeightUseCase> postWriteOffCustomProductWeightUseCaseProvider;

      private Provider<PostWriteOffFrovProductPieceUseCase> postWriteOffFrovProductPieceUseCaseProvider;

      private Provider<PostWriteOffProductPieceUseCase> postWriteOffProductPieceUseCaseProvider;

      private Provider<PostWriteOffWeightProductStocksCheckUseCase> postWriteOffWeightProductStocksCheckUseCaseProvider;

      private Provider<ProductListAdapter> productListAdapterProvider;

      private Provider<ProductSearchViewModel> productSearchViewModelProvider;

      /**
       * Read by the ProductListAdapter factory in initialize2 but not assigned there. It must
       * already hold a value when initialize2 runs, or the adapter factory captures null.
       */
      private Provider<ImageLoader> provideDefaultImageLoaderProvider;

      private Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider;

      private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;

      private Provider<WriteOffDeleteProductUseCase> writeOffDeleteProductUseCaseProvider;

      private Provider<WriteOffProductViewModel> writeOffProductViewModelProvider;

      /**
       * Kept final after the null check in the constructor, so it is set before either
       * initialization pass runs.
       */
      private final UserShiftFragmentModule userShiftFragmentModule;

      /**
       * A component is only usable after both passes complete. The constructor does them eagerly,
       * so no inject call can see a half-wired graph.
       */
      private UserShiftFragmentComponentImpl(UserShiftFragmentModule userShiftFragmentModuleParam) {
        // Preconditions.checkNotNull throws NullPointerException for a null module, failing before
        // any provider is created.
        this.userShiftFragmentModule = Preconditions.checkNotNull(userShiftFragmentModuleParam);
        // Must run before initialize2. That pass reads providers it never assigns, such as
        // getWriteOffTaskUseCaseProvider and provideDefaultImageLoaderProvider. Swapping the calls
        // would hand default-null fields into the factories.
        initialize();
        initialize2();
      }

      private void initialize2() {
        // Every use-case factory in this pass takes the same three providers in the same order: a
        // user-level repository, the app-level error interceptor, then app-level analytics.
        this.postWriteOffCustomProductPieceUseCaseProvider = PostWriteOffCustomProductPieceUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postWriteOffCustomProductWeightUseCaseProvider = PostWriteOffCustomProductWeightUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postWriteOffWeightProductStocksCheckUseCaseProvider = PostWriteOffWeightProductStocksCheckUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.writeOffDeleteProductUseCaseProvider = WriteOffDeleteProductUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.writeOffProductViewModelProvider = WriteOffProductViewModel_Factory.create(getWriteOffTaskUseCaseProvider, getProductsByIdsUseCaseProvider, getWriteOffReasonsUseCaseProvider, getWriteOffReasonsByTypeUseCaseProvider, postWriteOffProductPieceUseCaseProvider, postWriteOffFrovProductPieceUseCaseProvider, postWriteOffCustomProductPieceUseCaseProvider, postWriteOffCustomProductWeightUseCaseProvider, postWriteOffWeightProductStocksCheckUseCaseProvider, postProductByBarcodeUseCaseProvider, writeOffDeleteProductUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider);
        // The next three assignment use cases all read the assignment repository and exist to feed
        // CreateAssignmentViewModel two lines down.
        this.getAssignmentTaskTypesUseCaseProvider = GetAssignmentTaskTypesUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.getAssignmentsCandidatesUseCaseProvider = GetAssignmentsCandidatesUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.putAdminAssignmentsUseCaseProvider = PutAdminAssignmentsUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Analytics comes first here, unlike the use-case factories, followed by task types,
        // candidates and the put use case built just above.
        this.createAssignmentViewModelProvider = CreateAssignmentViewModel_Factory.create(DaggerAppComponent.this.provideAnalyticsProvider, getAssignmentTaskTypesUseCaseProvider, getAssignmentsCandidatesUseCaseProvider, putAdminAssignmentsUseCaseProvider);
        this.getAssignmentTaskUseCaseProvider = GetAssignmentTaskUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postFinishAdminAssignmentUseCaseProvider = PostFinishAdminAssignmentUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.adminAssignmentViewModelProvider = AdminAssignmentViewModel_Factory.create(getAssignmentTaskUseCaseProvider, postFinishAdminAssignmentUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.responsibleAssignmentViewModelProvider = ResponsibleAssignmentViewModel_Factory.create(getAssignmentTaskUseCaseProvider);
        this.postProductByFilterUseCaseProvider = PostProductByFilterUseCase_Factory.create(UserComponentImpl.this.provideProductRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // The adapter's only dependency is the image loader assigned in the first pass.
        this.productListAdapterProvider = ProductListAdapter_Factory.create(provideDefaultImageLoaderProvider);
        this.productSearchViewModelProvider = ProductSearchViewModel_Factory.create(postProductByFilterUseCaseProvider, productListAdapterProvider);
        // Reads the employees repository. It and the account provider are the two inputs of
        // FreeCouriersViewModel on the next line.
        this.getFreeCouriersQueueUseCaseProvider = GetFreeCouriersQueueUseCase_Factory.create(UserComponentImpl.this.provideEmployeesRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.freeCouriersViewModelProvider = FreeCouriersViewModel_Factory.create(getFreeCouriersQueueUseCaseProvider, UserComponentImpl.this.provideUserProvider);
      }

      /**
       * Each inject helper writes fields through the fragment's static members-injector methods
       * and returns the same instance. App-level values are resolved with get() at this moment.
       */
      private NotificationSettingsFragment injectNotificationSettingsFragment(NotificationSettingsFragment instance) {
        NotificationSettingsFragment_MembersInjector.injectPresenter(instance, getNotificationSettingsPresenter());
        NotificationSettingsFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        NotificationSettingsFragment_MembersInjector.injectPreference(instance, DaggerAppComponent.this.providePreferencesProvider.get());
        // The application id comes from a getter on the enclosing user component, not from a
        // provider field.
        NotificationSettingsFragment_MembersInjector.injectApplicationId(instance, UserComponentImpl.this.getString());
        return instance;
      }

      /**
       * Gets the shared view-model factory and the phone-settings Provider itself, so the fragment
       * resolves phone settings when it needs them.
       */
      private PhoneReplacementFragment injectPhoneReplacementFragment(PhoneReplacementFragment instance) {
        PhoneReplacementFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        PhoneReplacementFragment_MembersInjector.injectPhoneSettings(instance, UserComponentImpl.this.provideUserPhoneSettingsProvider);
        return instance;
      }

      /**
       * Only the presenter and view-model factory are set. Analytics and preferences are not
       * injected into this fragment.
       */
      private PhoneSettingsFragment injectPhoneSettingsFragment(PhoneSettingsFragment instance) {
        PhoneSettingsFragment_MembersInjector.injectPresenter(instance, getPhoneSettingsPresenter());
        PhoneSettingsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      /**
       * Role, transport and warehouse fragments receive the same four kinds of dependency in the
       * same order. Only the presenter getter differs.
       */
      private RoletListFragment injectRoletListFragment(RoletListFragment instance) {
        RoletListFragment_MembersInjector.injectPresenter(instance, getRoleListPresenter());
        RoletListFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        RoletListFragment_MembersInjector.injectPreference(instance, DaggerAppComponent.this.providePreferencesProvider.get());
        RoletListFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      private TransportListFragment injectTransportListFragment(TransportListFragment instance) {
        TransportListFragment_MembersInjector.injectPresenter(instance, getTransportListPresenter());
        TransportListFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        TransportListFragment_MembersInjector.injectPreference(instance, DaggerAppComponent.this.providePreferencesProvider.get());
        TransportListFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      /**
       * Sets ten members. Eight are resolved now, either with get() or through component getters.
       * The user-shift state and the time formatter are passed as Providers, so later reads inside
       * the fragment go back through those providers.
       */
      private UserShiftFragment injectUserShiftFragment(UserShiftFragment instance) {
        UserShiftFragment_MembersInjector.injectAccountChangedListener(instance, DaggerAppComponent.this.provideAccountCallbackProvider.get());
        UserShiftFragment_MembersInjector.injectShiftListener(instance, DaggerAppComponent.this.provideUserShiftCallbackProvider.get());
        UserShiftFragment_MembersInjector.injectPresenter(instance, getUserShiftPresenter());
        UserShiftFragment_MembersInjector.injectPreference(instance, DaggerAppComponent.this.providePreferencesProvider.get());
        // The account comes from getIAccount() on the user component rather than from
        // provideUserProvider, which this component uses only for view-model factories.
        UserShiftFragment_MembersInjector.injectAccount(instance, UserComponentImpl.this.getIAccount());
        UserShiftFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        UserShiftFragment_MembersInjector.injectAppMediator(instance, DaggerAppComponent.this.provideAppMediatorProvider.get());
        UserShiftFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.this.provideUserShiftProvider);
        UserShiftFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        UserShiftFragment_MembersInjector.injectFormatter(instance, DaggerAppComponent.this.provideDefaultTimeFormatterProvider);
        return instance;
      }

      private WarehouseListFragment injectWarehouseListFragment(WarehouseListFragment instance) {
        WarehouseListFragment_MembersInjector.injectPresenter(instance, getWarehouseListPresenter());
        WarehouseListFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        WarehouseListFragment_MembersInjector.injectPreference(instance, DaggerAppComponent.this.providePreferencesProvider.get());
        WarehouseListFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      /**
       * Each public inject overload delegates to its private helper and discards the returned
       * instance. Field writes happen on the passed object itself.
       */
      @Override
      public void inject(NotificationSettingsFragment notificationSettingsFragment) {
        injectNotificationSettingsFragment(notificationSettingsFragment);
      }

      @Override
      public void inject(WarehouseListFragment warehouseListFragment) {
        injectWarehouseListFragment(warehouseListFragment);
      }

      @Override
      public void inject(TransportListFragment transportListFragment) {
        injectTransportListFragment(transportListFragment);
      }

      @Override
      public void inject(RoletListFragment roletListFragment) {
        injectRoletListFragment(roletListFragment);
      }

      @Override
      public void inject(PhoneSettingsFragment phoneSettingsFragment) {
        injectPhoneSettingsFragment(phoneSettingsFragment);
      }

      @Override
      public void inject(PhoneReplacementFragment phoneReplacementFragment) {
        injectPhoneReplacementFragment(phoneReplacementFragment);
      }

      @Override
      public void inject(UserShiftFragment shiftFragment) {
        injectUserShiftFragment(shiftFragment);
      }
    }

    /**
     * A second user-level component for admin tasks, with its own adminAssignmentViewModelProvider
     * field. That field is separate from the one in the fragment component, so the two hold
     * independent provider references.
     */
    private final class AdminTaskActivityComponentImpl implements AdminTaskActivityComponent {
      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;
    }
  }
}
