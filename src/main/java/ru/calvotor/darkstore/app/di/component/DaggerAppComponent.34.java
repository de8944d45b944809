package ru.calvotor.darkstore.app.di.component;

import androidx.lifecycle.ViewModel;
import dagger.internal.MapBuilder;
import java.util.Map;
import ru.calvotor.darkstore.app.presentation.viewmodel.AlarmViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.ForcedReactUpdateViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginCodeViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.RNAppInfoViewModel;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;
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
import ru.calvotor.darkstore.featureparcelplacement.di.ParcelPlacementActivityComponent;
import ru.calvotor.darkstore.featureparcelplacement.di.module.ParcelPlacementActivityModule;
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.CreateParcelUseCase_Factory;
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.EditParcelUseCase_Factory;
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.FetchTaskParcelPlacementUseCase_Factory;
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.FinishTaskParcelPlacementUseCase_Factory;
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.GetTaskParcelPlacementUseCase_Factory;
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.PlaceParcelUseCase_Factory;
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.StartTaskParcelPlacementUseCase_Factory;
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.SuspendTaskUseCase_Factory;
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.UnplaceParcelUseCase_Factory;
import ru.calvotor.darkstore.featureparcelplacement.presentation.activity.ParcelPlacementActivity;
import ru.calvotor.darkstore.featureparcelplacement.presentation.activity.ParcelPlacementActivity_MembersInjector;
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.ParcelPlacementBindAdapter;
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.ParcelPlacementInfoAdapter;
import ru.calvotor.darkstore.featureparcelplacement.presentation.fragment.ParcelPlacementBindFragment;
import ru.calvotor.darkstore.featureparcelplacement.presentation.fragment.ParcelPlacementBindFragment_MembersInjector;
import ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel.ParcelPlacementBindViewModel;
import ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel.ParcelPlacementBindViewModel_Factory;
import ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel.ParcelPlacementCreateViewModel;
import ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel.ParcelPlacementCreateViewModel_Factory;
import ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel.ParcelPlacementEditViewModel;
import ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel.ParcelPlacementEditViewModel_Factory;
import ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel.ParcelPlacementInfoViewModel;
import ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel.ParcelPlacementInfoViewModel_Factory;
import ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel.ParcelPlacementTabHostViewModel;
import ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel.ParcelPlacementTabHostViewModel_Factory;
import ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel.ParcelPlacementTaskViewModel;
import ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel.ParcelPlacementTaskViewModel_Factory;
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.NotificationSettingsViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneReplacementViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneSettingsViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.RoleViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.TransportListViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.UserShiftViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.WarehouseListViewModel;
import ru.calvotor.darkstore.featuresupplydefects.di.component.SupplyDefectsActivityComponent;
import ru.calvotor.darkstore.featuresupplydefects.di.module.SupplyDefectsActivityModule;
import ru.calvotor.darkstore.featuresupplydefects.presentation.activity.SupplyDefectsActivity;
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsInfoFragment;
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsMainFragment;
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsProductAttachmentsFragment;
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsProductDefectCategoriesFragment;
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsProductDefectReasonsFragment;
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsProductRecordFragment;
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsProductRootFragment;
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsProductSummaryFragment;
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsTaskFragment;
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsTaskTabsFragment;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskListViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskViewModel;

/**
 * Application-level component. The user and activity components below are nested inside it, so
 * they reach its providers through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * User-level component. Everything it provides, such as the parcel placement repository and the
   * 30 shared view model providers, is reached from the nested activity components through
   * UserComponentImpl.this.
   */
  private final class UserComponentImpl implements UserComponent {

    /**
     * Activity component for parcel placement. It adds six view model providers of its own on top
     * of the user-level ones, and those six exist once per instance of this class. Each provider
     * field stays null until initialize runs, and anything that reads the fields before then picks
     * up nulls.
     */
    private final class ParcelPlacementActivityComponentImpl implements ParcelPlacementActivityComponent {
      /**
       * Shared by the info, tab host, task and create view models. All four receive this same
       * provider object rather than separate ones.
       */
      private javax.inject.Provider getTaskParcelPlacementUseCaseProvider;

      private javax.inject.Provider suspendTaskUseCaseProvider;

      private javax.inject.Provider parcelPlacementInfoViewModelProvider;

      private javax.inject.Provider placeParcelUseCaseProvider;

      private javax.inject.Provider unplaceParcelUseCaseProvider;

      private javax.inject.Provider parcelPlacementBindViewModelProvider;

      private javax.inject.Provider fetchTaskParcelPlacementUseCaseProvider;

      private javax.inject.Provider startTaskParcelPlacementUseCaseProvider;

      private javax.inject.Provider finishTaskParcelPlacementUseCaseProvider;

      private javax.inject.Provider parcelPlacementTabHostViewModelProvider;

      private javax.inject.Provider parcelPlacementTaskViewModelProvider;

      private javax.inject.Provider editParcelUseCaseProvider;

      private javax.inject.Provider parcelPlacementEditViewModelProvider;

      private javax.inject.Provider createParcelUseCaseProvider;

      private javax.inject.Provider parcelPlacementCreateViewModelProvider;

      /**
       * Builds the class-to-provider map that ViewModelFactory looks up by ViewModel class. A
       * class missing from this map cannot be built through the factory.
       */
      private Map<Class<? extends ViewModel>, javax.inject.Provider> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // The 36 passed to newMapBuilder equals the entry count: 30 user-level entries plus 6
        // parcel placement entries. Keep it in step when adding or removing entries. The last six
        // values are read from fields, so this must run after initialize, or those keys map to
        // null.
        return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider>newMapBuilder(36).put(PickingTaskViewModel.class, UserComponentImpl.getPickingTaskViewModelProvider(UserComponentImpl.this)).put(DeliveryTaskViewModel.class, UserComponentImpl.getDeliveryTaskViewModelProvider(UserComponentImpl.this)).put(UnpackTaskViewModel.class, UserComponentImpl.getUnpackTaskViewModelProvider(UserComponentImpl.this)).put(AdminTaskViewModel.class, UserComponentImpl.getAdminTaskViewModelProvider(UserComponentImpl.this)).put(UserShiftViewModel.class, UserComponentImpl.getUserShiftViewModelProvider(UserComponentImpl.this)).put(TransportListViewModel.class, UserComponentImpl.getTransportListViewModelProvider(UserComponentImpl.this)).put(RoleViewModel.class, UserComponentImpl.getRoleViewModelProvider(UserComponentImpl.this)).put(PhoneReplacementViewModel.class, UserComponentImpl.getPhoneReplacementViewModelProvider(UserComponentImpl.this)).put(PhoneSettingsViewModel.class, UserComponentImpl.getPhoneSettingsViewModelProvider(UserComponentImpl.this)).put(NotificationSettingsViewModel.class, UserComponentImpl.getNotificationSettingsViewModelProvider(UserComponentImpl.this)).put(WarehouseListViewModel.class, UserComponentImpl.getWarehouseListViewModelProvider(UserComponentImpl.this)).put(HubPickingViewModel.class, UserComponentImpl.getHubPickingViewModelProvider(UserComponentImpl.this)).put(PackagePickingTaskViewModel.class, UserComponentImpl.getPackagePickingTaskViewModelProvider(UserComponentImpl.this)).put(PackageUnpackTaskViewModel.class, UserComponentImpl.getPackageUnpackTaskViewModelProvider(UserComponentImpl.this)).put(ShippingTaskViewModel.class, UserComponentImpl.getShippingTaskViewModelProvider(UserComponentImpl.this)).put(WriteOffTaskListViewModel.class, UserComponentImpl.getWriteOffTaskListViewModelProvider(UserComponentImpl.this)).put(WriteOffTaskViewModel.class, UserComponentImpl.getWriteOffTaskViewModelProvider(UserComponentImpl.this)).put(WriteOffProductViewModel.class, UserComponentImpl.getWriteOffProductViewModelProvider(UserComponentImpl.this)).put(CreateAssignmentViewModel.class, UserComponentImpl.getCreateAssignmentViewModelProvider(UserComponentImpl.this)).put(AdminAssignmentViewModel.class, UserComponentImpl.getAdminAssignmentViewModelProvider(UserComponentImpl.this)).put(ResponsibleAssignmentViewModel.class, UserComponentImpl.getResponsibleAssignmentViewModelProvider(UserComponentImpl.this)).put(ProductSearchViewModel.class, UserComponentImpl.getProductSearchViewModelProvider(UserComponentImpl.this)).put(FreeCouriersViewModel.class, UserComponentImpl.getFreeCouriersViewModelProvider(UserComponentImpl.this)).put(AcceptanceTaskViewModel.class, UserComponentImpl.getAcceptanceTaskViewModelProvider(UserComponentImpl.this)).put(AlarmViewModel.class, UserComponentImpl.getAlarmViewModelProvider(UserComponentImpl.this)).put(RNAppInfoViewModel.class, UserComponentImpl.getRNAppInfoViewModelProvider(UserComponentImpl.this)).put(LoginCodeViewModel.class, UserComponentImpl.getLoginCodeViewModelProvider(UserComponentImpl.this)).put(LoginViewModel.class, UserComponentImpl.getLoginViewModelProvider(UserComponentImpl.this)).put(PickingPackingViewModel.class, UserComponentImpl.getPickingPackingViewModelProvider(UserComponentImpl.this)).put(ForcedReactUpdateViewModel.class, UserComponentImpl.getForcedReactUpdateViewModelProvider(UserComponentImpl.this)).put(ParcelPlacementInfoViewModel.class, parcelPlacementInfoViewModelProvider).put(ParcelPlacementBindViewModel.class, parcelPlacementBindViewModelProvider).put(ParcelPlacementTabHostViewModel.class, parcelPlacementTabHostViewModelProvider).put(ParcelPlacementTaskViewModel.class, parcelPlacementTaskViewModelProvider).put(ParcelPlacementEditViewModel.class, parcelPlacementEditViewModelProvider).put(ParcelPlacementCreateViewModel.class, parcelPlacementCreateViewModelProvider).build();
      }

      /**
       * Builds a fresh map and a fresh factory on every call, so each injection gets its own
       * factory instance. The providers inside it are still the shared ones.
       */
      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * The adapter is built with the month-named formatter provider from the application
       * component, not with the day-month-time formatter the bind view model uses.
       */
      private ParcelPlacementInfoAdapter getParcelPlacementInfoAdapter() {
        return new ParcelPlacementInfoAdapter(DaggerAppComponent.getMonthNamedFormatterProvider(DaggerAppComponent.this));
      }

      /**
       * Assignment order matters here. Each view model factory receives the current values of the
       * use-case fields, so every use case must be assigned before the view model that takes it.
       * Moving a view model line above its use cases would pass null into the factory.
       */
      @SuppressWarnings("unchecked")
      private void initialize(
          final ParcelPlacementActivityModule parcelPlacementActivityModuleParam) {

        // Unlike the other use cases here, this one receives only the repository and analytics,
        // with no error interceptor.
        this.getTaskParcelPlacementUseCaseProvider = GetTaskParcelPlacementUseCase_Factory.create(
            UserComponentImpl.provideParcelPlacementRepositoryProvider(UserComponentImpl.this),
            DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));

        this.suspendTaskUseCaseProvider = SuspendTaskUseCase_Factory.create(
            UserComponentImpl.provideParcelPlacementRepositoryProvider(UserComponentImpl.this),
            DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this),
            DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));

        // Depends on the get-task and suspend use cases assigned just above, so it has to stay
        // below both.
        this.parcelPlacementInfoViewModelProvider = ParcelPlacementInfoViewModel_Factory.create(getTaskParcelPlacementUseCaseProvider, suspendTaskUseCaseProvider, DaggerAppComponent.getUserProvider(DaggerAppComponent.this));

        this.placeParcelUseCaseProvider = PlaceParcelUseCase_Factory.create(
            UserComponentImpl.provideParcelPlacementRepositoryProvider(UserComponentImpl.this),
            DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this),
            DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));

        this.unplaceParcelUseCaseProvider = UnplaceParcelUseCase_Factory.create(
            UserComponentImpl.provideParcelPlacementRepositoryProvider(UserComponentImpl.this),
            DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this),
            DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));

        // Needs both the place and the unplace use-case providers, so it must come after both of
        // them.
        this.parcelPlacementBindViewModelProvider = ParcelPlacementBindViewModel_Factory.create(placeParcelUseCaseProvider, unplaceParcelUseCaseProvider, DaggerAppComponent.getDayMonthTimeFormatterProvider(DaggerAppComponent.this));

        this.fetchTaskParcelPlacementUseCaseProvider = FetchTaskParcelPlacementUseCase_Factory.create(
            UserComponentImpl.provideParcelPlacementRepositoryProvider(UserComponentImpl.this),
            DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this),
            DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));

        this.startTaskParcelPlacementUseCaseProvider = StartTaskParcelPlacementUseCase_Factory.create(
            UserComponentImpl.provideParcelPlacementRepositoryProvider(UserComponentImpl.this),
            DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this),
            DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));

        this.finishTaskParcelPlacementUseCaseProvider = FinishTaskParcelPlacementUseCase_Factory.create(
            UserComponentImpl.provideParcelPlacementRepositoryProvider(UserComponentImpl.this),
            DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this),
            DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));

        // Reuses the get-task provider from the top of this method and adds fetch, start and
        // finish. All three of those must already be assigned.
        this.parcelPlacementTabHostViewModelProvider = ParcelPlacementTabHostViewModel_Factory.create(getTaskParcelPlacementUseCaseProvider, fetchTaskParcelPlacementUseCaseProvider, startTaskParcelPlacementUseCaseProvider, finishTaskParcelPlacementUseCaseProvider, DaggerAppComponent.getUserProvider(DaggerAppComponent.this));

        // Needs only the shared get-task provider and the user provider.
        this.parcelPlacementTaskViewModelProvider = ParcelPlacementTaskViewModel_Factory.create(getTaskParcelPlacementUseCaseProvider, DaggerAppComponent.getUserProvider(DaggerAppComponent.this));

        this.editParcelUseCaseProvider = EditParcelUseCase_Factory.create(
            UserComponentImpl.provideParcelPlacementRepositoryProvider(UserComponentImpl.this),
            DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this),
            DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));

        // Takes the edit use case alone. The edit use case must be assigned on the line above.
        this.parcelPlacementEditViewModelProvider = ParcelPlacementEditViewModel_Factory.create(editParcelUseCaseProvider);

        this.createParcelUseCaseProvider = CreateParcelUseCase_Factory.create(
            UserComponentImpl.provideParcelPlacementRepositoryProvider(UserComponentImpl.this),
            DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this),
            DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));

        // Last in the method because it depends on the create use case assigned just before it and
        // on the shared get-task provider.
        this.parcelPlacementCreateViewModelProvider = ParcelPlacementCreateViewModel_Factory.create(getTaskParcelPlacementUseCaseProvider, createParcelUseCaseProvider);
      }

      /**
       * Field injection into an existing fragment. The same instance comes back so the call can be
       * used as an expression.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(
          LoadingFailedFragment instance) {
        // The settings data source is resolved with get() at injection time, so the fragment holds
        // the value rather than a provider. The cast is needed because get() here is not typed as
        // SettingsDataSource.
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.provideSettingsDataSourceProvider(DaggerAppComponent.this).get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance, DaggerAppComponent.getAccount(DaggerAppComponent.this));
        // User shift comes from the enclosing user component, so every fragment injected through
        // this activity component shares the user-level binding.
        LoadingFailedFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
        return instance;
      }

      /**
       * Gets the same account, user shift and settings data source as the loading-failed fragment,
       * only injected in a different order. The order of these independent field writes does not
       * change the result.
       */
      private ParcelPlacementActivity injectParcelPlacementActivity(ParcelPlacementActivity instance) {
        ParcelPlacementActivity_MembersInjector.injectAccount(instance, DaggerAppComponent.getAccount(DaggerAppComponent.this));
        ParcelPlacementActivity_MembersInjector.injectUserShift(instance, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
        ParcelPlacementActivity_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.provideSettingsDataSourceProvider(DaggerAppComponent.this).get());
        return instance;
      }

      /**
       * The bind fragment is the only target here that receives a view model factory. That factory
       * can build any of the 36 mapped view models, including the six scoped to this component.
       */
      private ParcelPlacementBindFragment injectParcelPlacementBindFragment(
          ParcelPlacementBindFragment instance) {
        // getViewModelFactory assembles a new map each time, so this runs after initialize has
        // filled the parcel placement fields.
        ParcelPlacementBindFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        // A new adapter is created on each injection, so two fragment instances never share one
        // adapter.
        ParcelPlacementBindFragment_MembersInjector.injectFragmentAdapter(instance, new ParcelPlacementBindAdapter());
        return instance;
      }
    }

    /**
     * Activity component for supply defects. Each inject overload forwards to a matching private
     * inject method, so a new injectable type needs both an overload and its private method.
     */
    private final class SupplyDefectsActivityComponentImpl implements SupplyDefectsActivityComponent {
      /**
       * The constructor runs initialize before returning, so no inject call can see the component
       * half set up.
       */
      private SupplyDefectsActivityComponentImpl(
          SupplyDefectsActivityModule supplyDefectsActivityModuleParam) {

        initialize(supplyDefectsActivityModuleParam);

      }

      @Override
      public void inject(SupplyDefectsActivity supplyDefectsActivity) {
        injectSupplyDefectsActivity(supplyDefectsActivity);
      }

      /**
       * The loading-failed and product-search fragments are injected here as well, so they can be
       * hosted inside the supply defects activity too.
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
      public void inject(SupplyDefectsMainFragment supplyDefectsMainFragment) {
        injectSupplyDefectsMainFragment(supplyDefectsMainFragment);
      }

      @Override
      public void inject(SupplyDefectsTaskTabsFragment supplyDefectsTaskTabsFragment) {
        injectSupplyDefectsTaskTabsFragment(supplyDefectsTaskTabsFragment);
      }

      @Override
      public void inject(SupplyDefectsTaskFragment supplyDefectsTaskFragment) {
        injectSupplyDefectsTaskFragment(supplyDefectsTaskFragment);
      }

      @Override
      public void inject(SupplyDefectsProductRootFragment supplyDefectsProductRootFragment) {
        injectSupplyDefectsProductRootFragment(supplyDefectsProductRootFragment);
      }

      @Override
      public void inject(
          SupplyDefectsProductDefectCategoriesFragment supplyDefectsProductDefectCategoriesFragment) {
        injectSupplyDefectsProductDefectCategoriesFragment(supplyDefectsProductDefectCategoriesFragment);
      }

      @Override
      public void inject(
          SupplyDefectsProductDefectReasonsFragment supplyDefectsProductDefectReasonsFragment) {
        injectSupplyDefectsProductDefectReasonsFragment(supplyDefectsProductDefectReasonsFragment);
      }

      @Override
      public void inject(SupplyDefectsProductSummaryFragment supplyDefectsProductSummaryFragment) {
        injectSupplyDefectsProductSummaryFragment(supplyDefectsProductSummaryFragment);
      }

      @Override
      public void inject(SupplyDefectsInfoFragment supplyDefectsInfoFragment) {
        injectSupplyDefectsInfoFragment(supplyDefectsInfoFragment);
      }

      @Override
      public void inject(
          SupplyDefectsProductAttachmentsFragment supplyDefectsProductAttachmentsFragment) {
        injectSupplyDefectsProductAttachmentsFragment(supplyDefectsProductAttachmentsFragment);
      }

      @Override
      public void inject(
          SupplyDefectsProductRecordFragment supplyDefectsProductRecordFragment) {
        injectSupplyDefectsProductRecordFragment(supplyDefectsProductRecordFragment);
      }
    }
  }
}
