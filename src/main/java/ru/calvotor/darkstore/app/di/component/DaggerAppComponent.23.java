package ru.calvotor.darkstore.app.di.component;

import androidx.lifecycle.ViewModel;
import java.util.Map;
import javax.inject.Provider;
import ru.calvotor.darkstore.app.presentation.viewmodel.AlarmViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.ForcedReactUpdateViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginCodeViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.RNAppInfoViewModel;
import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coredi.mediator.SupplyRollCageMediator;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.AdminAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.CreateAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.ResponsibleAssignmentViewModel;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AcceptanceTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.DeliveryTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HubPickingViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PackagePickingTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingPackingViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.ShippingTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.UnpackTaskViewModel;
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.GetActiveTasksParcelPlacementUseCase_Factory;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.NotificationSettingsViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneReplacementViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneSettingsViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.RoleViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.TransportListViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.UserShiftViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.WarehouseListViewModel;
import ru.calvotor.darkstore.featuresupply.domain.usecase.FindPackageTaskByBarcodeUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.di.component.SuppliesListActivityComponent;
import ru.calvotor.darkstore.featuresupply.legacy.di.component.SupplyHistoryActivityComponent;
import ru.calvotor.darkstore.featuresupply.legacy.di.module.SuppliesListActivityModule;
import ru.calvotor.darkstore.featuresupply.legacy.di.module.SupplyHistoryActivityModule;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.GetSuppliesListUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.GetSupplyTaskCompletedUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.GetSupplyTaskDocumentReasonsUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyTaskDocumentReasonUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyTaskFindUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyTaskReopenUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SuppliesListActivity;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SuppliesListActivity_MembersInjector;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyHistoryActivity;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyHistoryActivity_MembersInjector;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyListAdapter;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyDocumentBarcodeScanFragment;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyDocumentBarcodeScanFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyDocumentReasonFragment;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyDocumentReasonFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyListFragment;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyListFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplySearchFragment;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplySearchFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyHistoryListPresenter;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyHistoryViewModel;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyHistoryViewModel_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyListViewModel_Factory;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskListViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskViewModel;

/**
 * Root component. Nested implementations are inner classes, so they reach its providers through
 * DaggerAppComponent.this; accessors are called as static helpers taking that instance.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * User-scoped component. Activity components below are inner classes of it, so they see both
   * user-level and app-level bindings.
   */
  private final class UserComponentImpl implements UserComponent {

    /**
     * Per-activity component for the supplies list. All provider fields are assigned once in
     * initialize, which the constructor runs, so they are set before any inject call reads them.
     */
    private final class SuppliesListActivityComponentImpl implements SuppliesListActivityComponent {
      private Provider findPackageTaskByBarcodeUseCaseProvider;

      private Provider getActiveTasksParcelPlacementUseCaseProvider;

      private Provider getSuppliesListUseCaseProvider;

      private Provider getSupplyTaskDocumentReasonsUseCaseProvider;

      private Provider postSupplyTaskDocumentReasonUseCaseProvider;

      private Provider postSupplyTaskFindUseCaseProvider;

      private Provider supplyListViewModelProvider;

      /**
       * Order matters: a provider passed as an argument must already be assigned, or the factory
       * would hold null. findPackageTaskByBarcodeUseCaseProvider therefore comes before
       * postSupplyTaskFindUseCaseProvider, and supplyListViewModelProvider comes last because it
       * takes four of the use-case providers.
       */
      private void initialize(SuppliesListActivityModule module) {
        // getActiveTasksParcelPlacementUseCaseProvider is assigned inside the argument list and
        // passed as the first argument of the supplies list use case. Both fields end up set from
        // this one statement.
        getSuppliesListUseCaseProvider = GetSuppliesListUseCase_Factory.create(getActiveTasksParcelPlacementUseCaseProvider = GetActiveTasksParcelPlacementUseCase_Factory.create(UserComponentImpl.getParcelPlacementRepositoryProvider(UserComponentImpl.this),
                DaggerAppComponent.getUseCaseDependencyProvider(DaggerAppComponent.this), DaggerAppComponent.getSharedDependencyProvider(DaggerAppComponent.this)),
            UserComponentImpl.getSupplyRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getUseCaseDependencyProvider(DaggerAppComponent.this),
            DaggerAppComponent.getSharedDependencyProvider(DaggerAppComponent.this));
        // Must stay ahead of the next statement, which passes this provider into the supply task
        // find use case.
        findPackageTaskByBarcodeUseCaseProvider = FindPackageTaskByBarcodeUseCase_Factory.create(UserComponentImpl.getSupplyPackageRepositoryProvider(UserComponentImpl.this),
            DaggerAppComponent.getUseCaseDependencyProvider(DaggerAppComponent.this), DaggerAppComponent.getSharedDependencyProvider(DaggerAppComponent.this));
        postSupplyTaskFindUseCaseProvider = PostSupplyTaskFindUseCase_Factory.create(UserComponentImpl.getSupplyRepositoryProvider(UserComponentImpl.this),
            findPackageTaskByBarcodeUseCaseProvider, DaggerAppComponent.getUseCaseDependencyProvider(DaggerAppComponent.this),
            DaggerAppComponent.getSharedDependencyProvider(DaggerAppComponent.this));
        getSupplyTaskDocumentReasonsUseCaseProvider = GetSupplyTaskDocumentReasonsUseCase_Factory.create(UserComponentImpl.getSupplyRepositoryProvider(UserComponentImpl.this),
            DaggerAppComponent.getUseCaseDependencyProvider(DaggerAppComponent.this), DaggerAppComponent.getSharedDependencyProvider(DaggerAppComponent.this));
        // The cast gives back the same object just stored in
        // postSupplyTaskDocumentReasonUseCaseProvider, typed as its factory. It is then handed to
        // the view model factory as the fourth argument.
        PostSupplyTaskDocumentReasonUseCase_Factory factory = (PostSupplyTaskDocumentReasonUseCase_Factory) (postSupplyTaskDocumentReasonUseCaseProvider = PostSupplyTaskDocumentReasonUseCase_Factory.create(UserComponentImpl.getSupplyRepositoryProvider(UserComponentImpl.this),
            DaggerAppComponent.getUseCaseDependencyProvider(DaggerAppComponent.this), DaggerAppComponent.getSharedDependencyProvider(DaggerAppComponent.this)));
        // None of the use-case providers is wrapped in a caching provider here. Whatever the
        // factories do on each get() is what the view model provider gets.
        supplyListViewModelProvider = SupplyListViewModel_Factory.create(getSuppliesListUseCaseProvider,
            postSupplyTaskFindUseCaseProvider, getSupplyTaskDocumentReasonsUseCaseProvider, factory,
            DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this), DaggerAppComponent.getSharedDependencyProvider(DaggerAppComponent.this),
            DaggerAppComponent.getViewModelDependencyProvider(DaggerAppComponent.this));
      }

      /**
       * Fills the fragment's fields in place and returns the same instance. Each get() is resolved
       * now, so the fragment keeps the values it saw at injection time. The history component
       * repeats the same three injections.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment fragment) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(fragment,
            (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        LoadingFailedFragment_MembersInjector.injectAccount(fragment,
            DaggerAppComponent.getAccount(DaggerAppComponent.this));
        LoadingFailedFragment_MembersInjector.injectUserShift(fragment,
            UserComponentImpl.getUserShift(UserComponentImpl.this));
        return fragment;
      }

      /**
       * Seven field injections for the list activity. Values from providers are fetched at this
       * moment, not later on use.
       */
      private SuppliesListActivity injectSuppliesListActivity(SuppliesListActivity activity) {
        SuppliesListActivity_MembersInjector.injectPreference(activity,
            (PreferencesStorage) DaggerAppComponent.getPreferencesStorageProvider(DaggerAppComponent.this).get());
        SuppliesListActivity_MembersInjector.injectAppMediator(activity,
            (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
        SuppliesListActivity_MembersInjector.injectRollCageMediator(activity,
            (SupplyRollCageMediator) DaggerAppComponent.getSupplyRollCageMediatorProvider(DaggerAppComponent.this).get());
        SuppliesListActivity_MembersInjector.injectSettingsDataSource(activity,
            (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        SuppliesListActivity_MembersInjector.injectAccount(activity,
            DaggerAppComponent.getAccount(DaggerAppComponent.this));
        // The activity receives the factory it later uses to obtain its view models.
        SuppliesListActivity_MembersInjector.injectViewModelFactory(activity, getViewModelFactory());
        SuppliesListActivity_MembersInjector.injectUserShift(activity,
            UserComponentImpl.getUserShift(UserComponentImpl.this));
        return activity;
      }

      private SupplyDocumentBarcodeScanFragment injectSupplyDocumentBarcodeScanFragment(SupplyDocumentBarcodeScanFragment fragment) {
        SupplyDocumentBarcodeScanFragment_MembersInjector.injectPresenter(fragment,
            getSupplyDocumentBarcodeScanFragmentPresenter());
        return fragment;
      }

      private SupplyDocumentReasonFragment injectSupplyDocumentReasonFragment(SupplyDocumentReasonFragment fragment) {
        SupplyDocumentReasonFragment_MembersInjector.injectPresenter(fragment,
            getSupplyDocumentReasonFragmentPresenter());
        return fragment;
      }

      private SupplyListFragment injectSupplyListFragment(SupplyListFragment fragment) {
        // The presenter is built per injection; the two mediators come from app-level providers.
        SupplyListFragment_MembersInjector.injectPresenter(fragment, getSupplyListPresenter());
        SupplyListFragment_MembersInjector.injectAppMediator(fragment,
            (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
        SupplyListFragment_MembersInjector.injectRollCageMediator(fragment,
            (SupplyRollCageMediator) DaggerAppComponent.getSupplyRollCageMediatorProvider(DaggerAppComponent.this).get());
        return fragment;
      }

      private SupplySearchFragment injectSupplySearchFragment(SupplySearchFragment fragment) {
        SupplySearchFragment_MembersInjector.injectPresenter(fragment, getSupplySearchFragmentPresenter());
        return fragment;
      }

      /**
       * The public inject methods only delegate to the private member-injection helpers and return
       * nothing.
       */
      @Override
      public void inject(SuppliesListActivity activity) {
        injectSuppliesListActivity(activity);
      }

      /**
       * Running initialize here is what guarantees the providers above are non-null for every
       * inject call on this component.
       */
      private SuppliesListActivityComponentImpl(SuppliesListActivityModule module) {
        initialize(module);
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
    }

    /**
     * Per-activity component for supply history. It builds its own copies of the supply task find
     * use case chain instead of sharing the list component's fields.
     */
    private final class SupplyHistoryActivityComponentImpl implements SupplyHistoryActivityComponent {
      private Provider findPackageTaskByBarcodeUseCaseProvider;

      private Provider getSupplyTaskCompletedUseCaseProvider;

      private Provider postSupplyTaskFindUseCaseProvider;

      private Provider postSupplyTaskReopenUseCaseProvider;

      private Provider supplyHistoryViewModelProvider;

      // The user scope's view model providers plus the supply history one.
      private Map<Class<? extends ViewModel>, Provider> getMapOfClassOfAndProviderOfViewModel() {
        // The size hint 31 equals the number of put calls, 30 user-scope entries plus
        // SupplyHistoryViewModel. Keep it in step when entries are added or removed. The raw Map
        // cast only changes the generic type; nothing is checked. supplyHistoryViewModelProvider
        // is read at call time, so a call before initialize would put null in the map.
        return (Map<Class<? extends ViewModel>, Provider>) (Map) dagger.internal.MapBuilder.newMapBuilder(31)
            .put(PickingTaskViewModel.class, UserComponentImpl.getPickingTaskViewModelProvider(UserComponentImpl.this))
            .put(DeliveryTaskViewModel.class, UserComponentImpl.getDeliveryTaskViewModelProvider(UserComponentImpl.this))
            .put(UnpackTaskViewModel.class, UserComponentImpl.getUnpackTaskViewModelProvider(UserComponentImpl.this))
            .put(AdminTaskViewModel.class, UserComponentImpl.getAdminTaskViewModelProvider(UserComponentImpl.this))
            .put(UserShiftViewModel.class, UserComponentImpl.getUserShiftViewModelProvider(UserComponentImpl.this))
            .put(TransportListViewModel.class, UserComponentImpl.getTransportListViewModelProvider(UserComponentImpl.this))
            .put(RoleViewModel.class, UserComponentImpl.getRoleViewModelProvider(UserComponentImpl.this))
            .put(PhoneReplacementViewModel.class, UserComponentImpl.getPhoneReplacementViewModelProvider(UserComponentImpl.this))
            .put(PhoneSettingsViewModel.class, UserComponentImpl.getPhoneSettingsViewModelProvider(UserComponentImpl.this))
            .put(NotificationSettingsViewModel.class, UserComponentImpl.getNotificationSettingsViewModelProvider(UserComponentImpl.this))
            .put(WarehouseListViewModel.class, UserComponentImpl.getWarehouseListViewModelProvider(UserComponentImpl.this))
            .put(HubPickingViewModel.class, UserComponentImpl.getHubPickingViewModelProvider(UserComponentImpl.this))
            .put(PackagePickingTaskViewModel.class, UserComponentImpl.getPackagePickingTaskViewModelProvider(UserComponentImpl.this))
            .put(PackageUnpackTaskViewModel.class, UserComponentImpl.getPackageUnpackTaskViewModelProvider(UserComponentImpl.this))
            .put(ShippingTaskViewModel.class, UserComponentImpl.getShippingTaskViewModelProvider(UserComponentImpl.this))
            .put(WriteOffTaskListViewModel.class, UserComponentImpl.getWriteOffTaskListViewModelProvider(UserComponentImpl.this))
            .put(WriteOffTaskViewModel.class, UserComponentImpl.getWriteOffTaskViewModelProvider(UserComponentImpl.this))
            .put(WriteOffProductViewModel.class, UserComponentImpl.getWriteOffProductViewModelProvider(UserComponentImpl.this))
            .put(CreateAssignmentViewModel.class, UserComponentImpl.getCreateAssignmentViewModelProvider(UserComponentImpl.this))
            .put(AdminAssignmentViewModel.class, UserComponentImpl.getAdminAssignmentViewModelProvider(UserComponentImpl.this))
            .put(ResponsibleAssignmentViewModel.class, UserComponentImpl.getResponsibleAssignmentViewModelProvider(UserComponentImpl.this))
            .put(ProductSearchViewModel.class, UserComponentImpl.getProductSearchViewModelProvider(UserComponentImpl.this))
            .put(FreeCouriersViewModel.class, UserComponentImpl.getFreeCouriersViewModelProvider(UserComponentImpl.this))
            .put(AcceptanceTaskViewModel.class, UserComponentImpl.getAcceptanceTaskViewModelProvider(UserComponentImpl.this))
            .put(AlarmViewModel.class, UserComponentImpl.getAlarmViewModelProvider(UserComponentImpl.this))
            .put(RNAppInfoViewModel.class, UserComponentImpl.getRNAppInfoViewModelProvider(UserComponentImpl.this))
            .put(LoginCodeViewModel.class, UserComponentImpl.getLoginCodeViewModelProvider(UserComponentImpl.this))
            .put(LoginViewModel.class, UserComponentImpl.getLoginViewModelProvider(UserComponentImpl.this))
            .put(PickingPackingViewModel.class, UserComponentImpl.getPickingPackingViewModelProvider(UserComponentImpl.this))
            .put(ForcedReactUpdateViewModel.class, UserComponentImpl.getForcedReactUpdateViewModelProvider(UserComponentImpl.this))
            .put(SupplyHistoryViewModel.class, supplyHistoryViewModelProvider).build();
      }

      /**
       * Builds a new presenter, and through getSupplyListAdapter a new adapter, on every call.
       * Nothing here is shared between callers.
       */
      private SupplyHistoryListPresenter getSupplyHistoryListPresenter() {
        return new SupplyHistoryListPresenter(getSupplyListAdapter());
      }

      /**
       * New adapter per call, built from the app-level adapter dependency provider.
       */
      private SupplyListAdapter getSupplyListAdapter() {
        return new SupplyListAdapter(DaggerAppComponent.getAdapterDependencyProvider(DaggerAppComponent.this));
      }

      /**
       * Each call builds a new map and a new factory. Every injected activity gets its own factory
       * instance.
       */
      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * The same ordering rule as in the list component: findPackageTaskByBarcodeUseCaseProvider
       * before postSupplyTaskFindUseCaseProvider, and the reopen use case before the view model
       * provider that consumes it.
       */
      private void initialize(SupplyHistoryActivityModule module) {
        getSupplyTaskCompletedUseCaseProvider = GetSupplyTaskCompletedUseCase_Factory.create(UserComponentImpl.getSupplyRepositoryProvider(UserComponentImpl.this),
            DaggerAppComponent.getUseCaseDependencyProvider(DaggerAppComponent.this), DaggerAppComponent.getSharedDependencyProvider(DaggerAppComponent.this));
        findPackageTaskByBarcodeUseCaseProvider = FindPackageTaskByBarcodeUseCase_Factory.create(UserComponentImpl.getSupplyPackageRepositoryProvider(UserComponentImpl.this),
            DaggerAppComponent.getUseCaseDependencyProvider(DaggerAppComponent.this), DaggerAppComponent.getSharedDependencyProvider(DaggerAppComponent.this));
        postSupplyTaskFindUseCaseProvider = PostSupplyTaskFindUseCase_Factory.create(UserComponentImpl.getSupplyRepositoryProvider(UserComponentImpl.this),
            findPackageTaskByBarcodeUseCaseProvider, DaggerAppComponent.getUseCaseDependencyProvider(DaggerAppComponent.this),
            DaggerAppComponent.getSharedDependencyProvider(DaggerAppComponent.this));
        // The cast returns the object just stored in postSupplyTaskReopenUseCaseProvider, typed as
        // its factory, for use as the third argument below.
        PostSupplyTaskReopenUseCase_Factory factory = (PostSupplyTaskReopenUseCase_Factory) (postSupplyTaskReopenUseCaseProvider = PostSupplyTaskReopenUseCase_Factory.create(UserComponentImpl.getSupplyRepositoryProvider(UserComponentImpl.this),
            DaggerAppComponent.getUseCaseDependencyProvider(DaggerAppComponent.this), DaggerAppComponent.getSharedDependencyProvider(DaggerAppComponent.this)));
        // Unlike the list view model, this one takes no settings data source, only three use-case
        // providers and the shared and view model dependency providers. It must be assigned before
        // getMapOfClassOfAndProviderOfViewModel runs.
        supplyHistoryViewModelProvider = SupplyHistoryViewModel_Factory.create(getSupplyTaskCompletedUseCaseProvider,
            postSupplyTaskFindUseCaseProvider, factory, DaggerAppComponent.getSharedDependencyProvider(DaggerAppComponent.this),
            DaggerAppComponent.getViewModelDependencyProvider(DaggerAppComponent.this));
      }

      /**
       * Same three injections as the list component's version. Change both together if the
       * fragment's fields change.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment fragment) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(fragment,
            (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        LoadingFailedFragment_MembersInjector.injectAccount(fragment,
            DaggerAppComponent.getAccount(DaggerAppComponent.this));
        LoadingFailedFragment_MembersInjector.injectUserShift(fragment,
            UserComponentImpl.getUserShift(UserComponentImpl.this));
        return fragment;
      }

      /**
       * Same shape as the list activity's injection but without the roll cage mediator. The view
       * model factory at injection builds the map, which reads supplyHistoryViewModelProvider.
       */
      private SupplyHistoryActivity injectSupplyHistoryActivity(SupplyHistoryActivity activity) {
        SupplyHistoryActivity_MembersInjector.injectPreference(activity,
            (PreferencesStorage) DaggerAppComponent.getPreferencesStorageProvider(DaggerAppComponent.this).get());
        SupplyHistoryActivity_MembersInjector.injectAppMediator(activity,
            (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
        SupplyHistoryActivity_MembersInjector.injectSettingsDataSource(activity,
            (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        SupplyHistoryActivity_MembersInjector.injectAccount(activity,
            DaggerAppComponent.getAccount(DaggerAppComponent.this));
        // Builds the view model map now, so initialize must already have assigned
        // supplyHistoryViewModelProvider. Otherwise the SupplyHistoryViewModel entry would be
        // null.
        SupplyHistoryActivity_MembersInjector.injectViewModelFactory(activity, getViewModelFactory());
        SupplyHistoryActivity_MembersInjector.injectUserShift(activity,
            UserComponentImpl.getUserShift(UserComponentImpl.this));
        return activity;
      }
    }
  }
}
