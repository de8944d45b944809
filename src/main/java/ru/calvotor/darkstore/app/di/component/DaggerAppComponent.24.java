package ru.calvotor.darkstore.app.di.component;

import androidx.lifecycle.ViewModel;
import dagger.internal.MapBuilder;
import java.util.Map;
import javax.inject.Provider;
import ru.calvotor.darkstore.app.presentation.viewmodel.AlarmViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.ForcedReactUpdateViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginCodeViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.RNAppInfoViewModel;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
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
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.NotificationSettingsViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneReplacementViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneSettingsViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.RoleViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.TransportListViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.UserShiftViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.WarehouseListViewModel;
import ru.calvotor.darkstore.featuresupply.di.SupplyPackageActivityComponent;
import ru.calvotor.darkstore.featuresupply.domain.usecase.FindPackageTaskByBarcodeUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.di.component.SupplyHistoryActivityComponent;
import ru.calvotor.darkstore.featuresupply.legacy.di.component.SupplyHistoryTaskActivityComponent;
import ru.calvotor.darkstore.featuresupply.legacy.di.module.SupplyHistoryActivityModule;
import ru.calvotor.darkstore.featuresupply.legacy.di.module.SupplyHistoryTaskActivityModule;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.GetSupplyTaskCompletedUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyTaskFindUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyTaskReopenUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyHistoryActivity;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyHistoryTaskActivity;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyHistoryTaskActivity_MembersInjector;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyTaskHistoryAdapter;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyHistoryListFragment;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyHistoryListFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyHistoryTaskFragment;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyHistoryTaskFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyHistoryTaskFragmentPresenter;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyHistoryViewModel;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyHistoryViewModel_Factory;
import ru.calvotor.darkstore.featuresupply.presentation.viewmodel.SupplyPackageAmountViewModel;
import ru.calvotor.darkstore.featuresupply.presentation.viewmodel.SupplyPackageDefectViewModel;
import ru.calvotor.darkstore.featuresupply.presentation.viewmodel.SupplyPackageDiscrepancyViewModel;
import ru.calvotor.darkstore.featuresupply.presentation.viewmodel.SupplyPackageInfoViewModel;
import ru.calvotor.darkstore.featuresupply.presentation.viewmodel.SupplyPackageProductNotAvailableViewModel;
import ru.calvotor.darkstore.featuresupply.presentation.viewmodel.SupplyPackageProductNotAvailableViewModel_Factory;
import ru.calvotor.darkstore.featuresupply.presentation.viewmodel.SupplyPackageProductViewModel;
import ru.calvotor.darkstore.featuresupply.presentation.viewmodel.SupplyPackageTaskViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskListViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskViewModel;

/**
 * This suppression covers the raw Provider fields and the unchecked casts of Provider.get()
 * results throughout the nested components.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
  })
public final class DaggerAppComponent implements AppComponent {

  // Classes nested in here reach this component's providers through UserComponentImpl.this and the
  // app-level providers through DaggerAppComponent.this.
  private final class UserComponentImpl implements UserComponent {

 private final class SupplyHistoryActivityComponentImpl implements SupplyHistoryActivityComponent {
  /**
   * The module is handed straight to initialize, so this component's providers exist before the
   * first inject call.
   */
  private SupplyHistoryActivityComponentImpl(SupplyHistoryActivityModule supplyHistoryActivityModuleParam) {
    initialize(supplyHistoryActivityModuleParam);
  }

  @Override
  public void inject(SupplyHistoryActivity activity) {
    injectSupplyHistoryActivity(activity);
  }

  private SupplyHistoryListFragment injectSupplyHistoryListFragment(SupplyHistoryListFragment instance) {
    SupplyHistoryListFragment_MembersInjector.injectPresenter(instance, getSupplyHistoryListPresenter());
    // AppMediator is resolved once, when the fragment is injected, and the fragment keeps that
    // instance.
    SupplyHistoryListFragment_MembersInjector.injectAppMediator(instance,  (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
    return instance;
  }

  @Override
  public void inject(LoadingFailedFragment fragment) {
    injectLoadingFailedFragment(fragment);
  }

  @Override
  public void inject(SupplyHistoryListFragment fragment) {
    injectSupplyHistoryListFragment(fragment);
  }
}
 /**
  * The provider fields are created once per component instance. View models made through this
  * component's factory therefore share the same use case provider objects.
  */
 private final class SupplyHistoryTaskActivityComponentImpl implements SupplyHistoryTaskActivityComponent {
  /**
   * This provider is assigned in initialize and is also a dependency of
   * postSupplyTaskFindUseCaseProvider.
   */
  private Provider findPackageTaskByBarcodeUseCaseProvider;

  private Provider getSupplyTaskCompletedUseCaseProvider;

  private Provider postSupplyTaskFindUseCaseProvider;

  private Provider postSupplyTaskReopenUseCaseProvider;

  /**
   * This is the only entry this component adds to the user-level view model map.
   */
  private Provider supplyHistoryViewModelProvider;

  /**
   * initialize runs in the constructor, so every provider field is set before any inject call can
   * read it.
   */
  private SupplyHistoryTaskActivityComponentImpl(SupplyHistoryTaskActivityModule supplyHistoryTaskActivityModuleParam) {
    initialize(supplyHistoryTaskActivityModuleParam);
  }

  /**
   * A new map is built on every call. The providers it holds are this component's fields and the
   * user component's providers, so every factory made from it shares the same provider objects.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
    // The size hint of 31 matches the number of put calls: 30 view models taken from the user
    // component plus SupplyHistoryViewModel. Keep the hint and the entries in step when a view
    // model is added or removed, and put each class key only once.
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(31).put(PickingTaskViewModel.class, UserComponentImpl.getPickingTaskViewModelProvider(UserComponentImpl.this)).put(DeliveryTaskViewModel.class, UserComponentImpl.getDeliveryTaskViewModelProvider(UserComponentImpl.this)).put(UnpackTaskViewModel.class, UserComponentImpl.getUnpackTaskViewModelProvider(UserComponentImpl.this)).put(AdminTaskViewModel.class, UserComponentImpl.getAdminTaskViewModelProvider(UserComponentImpl.this)).put(UserShiftViewModel.class, UserComponentImpl.getUserShiftViewModelProvider(UserComponentImpl.this)).put(TransportListViewModel.class, UserComponentImpl.getTransportListViewModelProvider(UserComponentImpl.this)).put(RoleViewModel.class, UserComponentImpl.getRoleViewModelProvider(UserComponentImpl.this)).put(PhoneReplacementViewModel.class, UserComponentImpl.getPhoneReplacementViewModelProvider(UserComponentImpl.this)).put(PhoneSettingsViewModel.class, UserComponentImpl.getPhoneSettingsViewModelProvider(UserComponentImpl.this)).put(NotificationSettingsViewModel.class, UserComponentImpl.getNotificationSettingsViewModelProvider(UserComponentImpl.this)).put(WarehouseListViewModel.class, UserComponentImpl.getWarehouseListViewModelProvider(UserComponentImpl.this)).put(HubPickingViewModel.class, UserComponentImpl.getHubPickingViewModelProvider(UserComponentImpl.this)).put(PackagePickingTaskViewModel.class, UserComponentImpl.getPackagePickingTaskViewModelProvider(UserComponentImpl.this)).put(PackageUnpackTaskViewModel.class, UserComponentImpl.getPackageUnpackTaskViewModelProvider(UserComponentImpl.this)).put(ShippingTaskViewModel.class, UserComponentImpl.getShippingTaskViewModelProvider(UserComponentImpl.this)).put(WriteOffTaskListViewModel.class, UserComponentImpl.getWriteOffTaskListViewModelProvider(UserComponentImpl.this)).put(WriteOffTaskViewModel.class, UserComponentImpl.getWriteOffTaskViewModelProvider(UserComponentImpl.this)).put(WriteOffProductViewModel.class, UserComponentImpl.getWriteOffProductViewModelProvider(UserComponentImpl.this)).put(CreateAssignmentViewModel.class, UserComponentImpl.getCreateAssignmentViewModelProvider(UserComponentImpl.this)).put(AdminAssignmentViewModel.class, UserComponentImpl.getAdminAssignmentViewModelProvider(UserComponentImpl.this)).put(ResponsibleAssignmentViewModel.class, UserComponentImpl.getResponsibleAssignmentViewModelProvider(UserComponentImpl.this)).put(ProductSearchViewModel.class, UserComponentImpl.getProductSearchViewModelProvider(UserComponentImpl.this)).put(FreeCouriersViewModel.class, UserComponentImpl.getFreeCouriersViewModelProvider(UserComponentImpl.this)).put(AcceptanceTaskViewModel.class, UserComponentImpl.getAcceptanceTaskViewModelProvider(UserComponentImpl.this)).put(AlarmViewModel.class, UserComponentImpl.getAlarmViewModelProvider(UserComponentImpl.this)).put(RNAppInfoViewModel.class, UserComponentImpl.getRNAppInfoViewModelProvider(UserComponentImpl.this)).put(LoginCodeViewModel.class, UserComponentImpl.getLoginCodeViewModelProvider(UserComponentImpl.this)).put(LoginViewModel.class, UserComponentImpl.getLoginViewModelProvider(UserComponentImpl.this)).put(PickingPackingViewModel.class, UserComponentImpl.getPickingPackingViewModelProvider(UserComponentImpl.this)).put(ForcedReactUpdateViewModel.class, UserComponentImpl.getForcedReactUpdateViewModelProvider(UserComponentImpl.this)).put(SupplyHistoryViewModel.class, supplyHistoryViewModelProvider).build();
  }

  /**
   * Nothing here is scoped. Each call makes a new presenter and a new adapter, so every
   * SupplyHistoryTaskFragment gets its own pair, while Analytics comes from the app-level
   * provider.
   */
  private SupplyHistoryTaskFragmentPresenter getSupplyHistoryTaskFragmentPresenter() {
    return new SupplyHistoryTaskFragmentPresenter(getSupplyTaskHistoryAdapter(), (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
  }

  /**
   * The ImageLoader comes from the user component and the month formatter from the app component.
   * This component owns neither of them.
   */
  private SupplyTaskHistoryAdapter getSupplyTaskHistoryAdapter() {
    return new SupplyTaskHistoryAdapter((ImageLoader) UserComponentImpl.getImageLoaderProvider(UserComponentImpl.this).get(), DaggerAppComponent.getMonthNamedFormatter(DaggerAppComponent.this));
  }

  /**
   * A new ViewModelFactory is made on each call, and injectSupplyHistoryTaskActivity calls this
   * once per activity injection.
   */
  private ViewModelFactory getViewModelFactory() {
    return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
  }

  /**
   * Order matters here. Each provider is built from providers assigned earlier in this method, so
   * findPackageTaskByBarcodeUseCaseProvider must be set before postSupplyTaskFindUseCaseProvider,
   * and the three use case providers must be set before supplyHistoryViewModelProvider. Moving a
   * line up would hand a null provider to the factory that consumes it.
   */
  private void initialize(SupplyHistoryTaskActivityModule supplyHistoryTaskActivityModuleParam) {
    getSupplyTaskCompletedUseCaseProvider = GetSupplyTaskCompletedUseCase_Factory.create(UserComponentImpl.getSupplyTaskRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
    findPackageTaskByBarcodeUseCaseProvider = FindPackageTaskByBarcodeUseCase_Factory.create(UserComponentImpl.getSupplyPackageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
    postSupplyTaskFindUseCaseProvider = PostSupplyTaskFindUseCase_Factory.create(UserComponentImpl.getSupplyTaskRepositoryProvider(UserComponentImpl.this), findPackageTaskByBarcodeUseCaseProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
    postSupplyTaskReopenUseCaseProvider = PostSupplyTaskReopenUseCase_Factory.create(UserComponentImpl.getSupplyTaskRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
    supplyHistoryViewModelProvider = SupplyHistoryViewModel_Factory.create(getSupplyTaskCompletedUseCaseProvider, postSupplyTaskFindUseCaseProvider, postSupplyTaskReopenUseCaseProvider, DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this));
  }

  /**
   * SettingsDataSource is fetched with get() at injection time. The account and user shift are
   * handed over as providers, so their values are not resolved while the fragment is being
   * injected.
   */
  private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
    LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
    LoadingFailedFragment_MembersInjector.injectAccount(instance, DaggerAppComponent.getAccountProvider(DaggerAppComponent.this));
    LoadingFailedFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.getUserShiftProvider(UserComponentImpl.this));
    return instance;
  }

  /**
   * This uses the same split as the fragment: SettingsDataSource and AppMediator are resolved now,
   * while the account and user shift are passed as providers. The ViewModelFactory carries this
   * component's map, which adds SupplyHistoryViewModel to the user-level view models.
   */
  private SupplyHistoryTaskActivity injectSupplyHistoryTaskActivity(SupplyHistoryTaskActivity instance) {
    SupplyHistoryTaskActivity_MembersInjector.injectAccount(instance, DaggerAppComponent.getAccountProvider(DaggerAppComponent.this));
    SupplyHistoryTaskActivity_MembersInjector.injectUserShift(instance, UserComponentImpl.getUserShiftProvider(UserComponentImpl.this));
    SupplyHistoryTaskActivity_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
    SupplyHistoryTaskActivity_MembersInjector.injectAppMediator(instance, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
    SupplyHistoryTaskActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    return instance;
  }

  private SupplyHistoryTaskFragment injectSupplyHistoryTaskFragment(SupplyHistoryTaskFragment instance) {
    SupplyHistoryTaskFragment_MembersInjector.injectPresenter(instance, getSupplyHistoryTaskFragmentPresenter());
    return instance;
  }

  /**
   * This delegates to injectSupplyHistoryTaskActivity. The instance it returns is not used,
   * because injection happens in place.
   */
  @Override
  public void inject(SupplyHistoryTaskActivity activity) {
    injectSupplyHistoryTaskActivity(activity);
  }

  /**
   * Each injected fragment receives a freshly built presenter; see
   * getSupplyHistoryTaskFragmentPresenter.
   */
  @Override
  public void inject(SupplyHistoryTaskFragment fragment) {
    injectSupplyHistoryTaskFragment(fragment);
  }

  /**
   * LoadingFailedFragment can be injected from this component as well, receiving the same
   * settings, account and user shift sources as the activity.
   */
  @Override
  public void inject(LoadingFailedFragment fragment) {
    injectLoadingFailedFragment(fragment);
  }
}
 /**
  * Through its own map, this component adds seven SupplyPackage view models to the user-level set.
  */
 private final class SupplyPackageActivityComponentImpl implements SupplyPackageActivityComponent {
  private Provider supplyPackageTaskViewModelProvider;

  private Provider getPackageByBarcodeUseCaseProvider;

  private Provider addProductUseCaseProvider;

  private Provider supplyPackageAmountViewModelProvider;

  private Provider supplyPackageDefectViewModelProvider;

  private Provider getProductByBarcodeUseCaseProvider;

  private Provider supplyPackageProductViewModelProvider;

  private Provider supplyPackageDiscrepancyViewModelProvider;

  private Provider getProductByIdUseCaseProvider;

  private Provider analyticEventsProcessorProvider;

  private Provider supplyPackageInfoViewModelProvider;

  private Provider startTaskUseCaseProvider;

  private Provider getTaskAndProductUseCaseProvider;

  private Provider removeUserFromTaskUseCaseProvider;

  private Provider findProductByGS1BarcodeUseCaseProvider;

  private Provider getSupplyTaskFlowUseCaseProvider;

  private Provider upsertProductQuantityUseCaseProvider;

  private Provider upsertProductDefectiveQuantityUseCaseProvider;

  private Provider finishTaskUseCaseProvider;

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
    // The size hint of 37 is the 30 view models shared with the user component plus the 7
    // SupplyPackage view models. SupplyPackageProductNotAvailableViewModel_Factory.create() takes
    // no dependencies, so its provider is made inline at each map build instead of being kept in a
    // field. The raw Provider cast lets it sit in a map of Provider<ViewModel>.
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(37).put(PickingTaskViewModel.class, UserComponentImpl.getPickingTaskViewModelProvider(UserComponentImpl.this)).put(DeliveryTaskViewModel.class, UserComponentImpl.getDeliveryTaskViewModelProvider(UserComponentImpl.this)).put(UnpackTaskViewModel.class, UserComponentImpl.getUnpackTaskViewModelProvider(UserComponentImpl.this)).put(AdminTaskViewModel.class, UserComponentImpl.getAdminTaskViewModelProvider(UserComponentImpl.this)).put(UserShiftViewModel.class, UserComponentImpl.getUserShiftViewModelProvider(UserComponentImpl.this)).put(TransportListViewModel.class, UserComponentImpl.getTransportListViewModelProvider(UserComponentImpl.this)).put(RoleViewModel.class, UserComponentImpl.getRoleViewModelProvider(UserComponentImpl.this)).put(PhoneReplacementViewModel.class, UserComponentImpl.getPhoneReplacementViewModelProvider(UserComponentImpl.this)).put(PhoneSettingsViewModel.class, UserComponentImpl.getPhoneSettingsViewModelProvider(UserComponentImpl.this)).put(NotificationSettingsViewModel.class, UserComponentImpl.getNotificationSettingsViewModelProvider(UserComponentImpl.this)).put(WarehouseListViewModel.class, UserComponentImpl.getWarehouseListViewModelProvider(UserComponentImpl.this)).put(HubPickingViewModel.class, UserComponentImpl.getHubPickingViewModelProvider(UserComponentImpl.this)).put(PackagePickingTaskViewModel.class, UserComponentImpl.getPackagePickingTaskViewModelProvider(UserComponentImpl.this)).put(PackageUnpackTaskViewModel.class, UserComponentImpl.getPackageUnpackTaskViewModelProvider(UserComponentImpl.this)).put(ShippingTaskViewModel.class, UserComponentImpl.getShippingTaskViewModelProvider(UserComponentImpl.this)).put(WriteOffTaskListViewModel.class, UserComponentImpl.getWriteOffTaskListViewModelProvider(UserComponentImpl.this)).put(WriteOffTaskViewModel.class, UserComponentImpl.getWriteOffTaskViewModelProvider(UserComponentImpl.this)).put(WriteOffProductViewModel.class, UserComponentImpl.getWriteOffProductViewModelProvider(UserComponentImpl.this)).put(CreateAssignmentViewModel.class, UserComponentImpl.getCreateAssignmentViewModelProvider(UserComponentImpl.this)).put(AdminAssignmentViewModel.class, UserComponentImpl.getAdminAssignmentViewModelProvider(UserComponentImpl.this)).put(ResponsibleAssignmentViewModel.class, UserComponentImpl.getResponsibleAssignmentViewModelProvider(UserComponentImpl.this)).put(ProductSearchViewModel.class, UserComponentImpl.getProductSearchViewModelProvider(UserComponentImpl.this)).put(FreeCouriersViewModel.class, UserComponentImpl.getFreeCouriersViewModelProvider(UserComponentImpl.this)).put(AcceptanceTaskViewModel.class, UserComponentImpl.getAcceptanceTaskViewModelProvider(UserComponentImpl.this)).put(AlarmViewModel.class, UserComponentImpl.getAlarmViewModelProvider(UserComponentImpl.this)).put(RNAppInfoViewModel.class, UserComponentImpl.getRNAppInfoViewModelProvider(UserComponentImpl.this)).put(LoginCodeViewModel.class, UserComponentImpl.getLoginCodeViewModelProvider(UserComponentImpl.this)).put(LoginViewModel.class, UserComponentImpl.getLoginViewModelProvider(UserComponentImpl.this)).put(PickingPackingViewModel.class, UserComponentImpl.getPickingPackingViewModelProvider(UserComponentImpl.this)).put(ForcedReactUpdateViewModel.class, UserComponentImpl.getForcedReactUpdateViewModelProvider(UserComponentImpl.this)).put(SupplyPackageTaskViewModel.class, supplyPackageTaskViewModelProvider).put(SupplyPackageAmountViewModel.class, supplyPackageAmountViewModelProvider).put(SupplyPackageDefectViewModel.class, supplyPackageDefectViewModelProvider).put(SupplyPackageProductViewModel.class, supplyPackageProductViewModelProvider).put(SupplyPackageDiscrepancyViewModel.class, supplyPackageDiscrepancyViewModelProvider).put(SupplyPackageInfoViewModel.class, supplyPackageInfoViewModelProvider).put(SupplyPackageProductNotAvailableViewModel.class, (Provider) SupplyPackageProductNotAvailableViewModel_Factory.create()).build();
  }
 }
}
}
