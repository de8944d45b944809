package ru.calvotor.darkstore.app.di.component;

import androidx.lifecycle.ViewModel;
import dagger.internal.MapBuilder;
import java.util.Map;
import ru.calvotor.darkstore.app.presentation.viewmodel.AlarmViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.ForcedReactUpdateViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginCodeViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.RNAppInfoViewModel;
import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coredi.mediator.AttachmentsMediator;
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
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment;
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment_MembersInjector;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.NotificationSettingsViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneReplacementViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneSettingsViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.RoleViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.TransportListViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.UserShiftViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.WarehouseListViewModel;
import ru.calvotor.darkstore.featuresupply.di.SupplyTaskActivityComponent;
import ru.calvotor.darkstore.featuresupply.legacy.di.component.SuppliesListActivityComponent;
import ru.calvotor.darkstore.featuresupply.legacy.di.module.SupplyTaskActivityModule;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyTaskActivity;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyTaskActivity_MembersInjector;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyDocumentReasonFragmentAdapter;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyListAdapter;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyProductDefectAdapter;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyDefectFragment;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyDefectFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyDefectReasonFragment;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyDefectReasonFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyDiscrepancyFragment;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyDiscrepancyFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyGoodsDefectFragment;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyGoodsDefectFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyGoodsRecordFragment;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyGoodsRecordFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyGoodsRecordWeightFragment;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyGoodsRecordWeightFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyInfoFragment;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyInfoFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyOversizeRecordFragment;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyOversizeRecordFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyProductDefectFragment;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyProductDefectFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyTaskFragment;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyTaskFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyDocumentBarcodeScanFragmentPresenter;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyDocumentReasonFragmentPresenter;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyListPresenter;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplySearchFragmentPresenter;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyListViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskListViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskViewModel;

/**
 * Root component. The nested components are inner (non-static) classes, so each one reaches shared
 * bindings through the enclosing instance and cannot outlive it.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Per-user scope. Everything below resolves user-level bindings, such as user shift and image
   * loader, through UserComponentImpl.this, and app-level ones through DaggerAppComponent.this.
   */
  private final class UserComponentImpl implements UserComponent {

    /**
     * Injects the supply task activity and its fragments. Apart from what the constructor sets up
     * from the module, each inject call resolves its dependencies at the moment it runs.
     */
    private final class SupplyTaskActivityComponentImpl implements SupplyTaskActivityComponent {

      /**
       * Sets the fields in order and returns the same instance, not a copy. Settings are fetched
       * through get() at this point. Account and user shift are passed exactly as their accessors
       * return them, without calling get().
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance,
            (SettingsDataSource) DaggerAppComponent.settingsDataSourceProvider(DaggerAppComponent.this).get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance,
            DaggerAppComponent.account(DaggerAppComponent.this));
        LoadingFailedFragment_MembersInjector.injectUserShift(instance,
            UserComponentImpl.provideUserShiftProvider(UserComponentImpl.this));
        return instance;
      }

      private ProductSearchFragment injectProductSearchFragment(ProductSearchFragment instance) {
        ProductSearchFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      private SupplyDefectFragment injectSupplyDefectFragment(SupplyDefectFragment instance) {
        SupplyDefectFragment_MembersInjector.injectPresenter(instance, getSupplyDefectFragmentPresenter());
        return instance;
      }

      private SupplyDefectReasonFragment injectSupplyDefectReasonFragment(SupplyDefectReasonFragment instance) {
        SupplyDefectReasonFragment_MembersInjector.injectPresenter(instance,
            getSupplyDefectReasonFragmentPresenter());
        return instance;
      }

      private SupplyDiscrepancyFragment injectSupplyDiscrepancyFragment(SupplyDiscrepancyFragment instance) {
        SupplyDiscrepancyFragment_MembersInjector.injectPresenter(instance,
            getSupplyDiscrepancyFragmentPresenter());
        return instance;
      }

      /**
       * Presenter and image loader are resolved separately on every injection, so a recreated
       * fragment triggers fresh calls to both.
       */
      private SupplyGoodsDefectFragment injectSupplyGoodsDefectFragment(SupplyGoodsDefectFragment instance) {
        SupplyGoodsDefectFragment_MembersInjector.injectPresenter(instance,
            getSupplyGoodsDefectFragmentPresenter());
        SupplyGoodsDefectFragment_MembersInjector.injectImageLoader(instance,
            (ImageLoader) UserComponentImpl.provideDefaultImageLoaderProvider(UserComponentImpl.this).get());
        return instance;
      }

      private SupplyGoodsRecordFragment injectSupplyGoodsRecordFragment(SupplyGoodsRecordFragment instance) {
        SupplyGoodsRecordFragment_MembersInjector.injectPresenter(instance,
            getSupplyGoodsRecordFragmentPresenter());
        SupplyGoodsRecordFragment_MembersInjector.injectImageLoader(instance,
            (ImageLoader) UserComponentImpl.provideDefaultImageLoaderProvider(UserComponentImpl.this).get());
        return instance;
      }

      private SupplyGoodsRecordWeightFragment injectSupplyGoodsRecordWeightFragment(SupplyGoodsRecordWeightFragment instance) {
        SupplyGoodsRecordWeightFragment_MembersInjector.injectPresenter(instance,
            getSupplyGoodsRecordWeightFragmentPresenter());
        return instance;
      }

      private SupplyInfoFragment injectSupplyInfoFragment(SupplyInfoFragment instance) {
        SupplyInfoFragment_MembersInjector.injectPresenter(instance, getSupplyInfoFragmentPresenter());
        return instance;
      }

      private SupplyOversizeRecordFragment injectSupplyOversizeRecordFragment(SupplyOversizeRecordFragment instance) {
        SupplyOversizeRecordFragment_MembersInjector.injectPresenter(instance,
            getSupplyOversizeFragmentPresenter());
        SupplyOversizeRecordFragment_MembersInjector.injectImageLoader(instance,
            (ImageLoader) UserComponentImpl.provideDefaultImageLoaderProvider(UserComponentImpl.this).get());
        return instance;
      }

      /**
       * A new SupplyProductDefectAdapter is created on each injection, so two instances of this
       * fragment never share adapter state.
       */
      private SupplyProductDefectFragment injectSupplyProductDefectFragment(SupplyProductDefectFragment instance) {
        SupplyProductDefectFragment_MembersInjector.injectImageLoader(instance,
            (ImageLoader) UserComponentImpl.provideDefaultImageLoaderProvider(UserComponentImpl.this).get());
        SupplyProductDefectFragment_MembersInjector.injectFragmentAdapter(instance,
            new SupplyProductDefectAdapter());
        SupplyProductDefectFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      /**
       * Eight members are set here, in this order. If one of the casts fails, ClassCastException
       * is thrown partway through and only the earlier fields are set. The date formatter and user
       * shift are passed in without get().
       */
      private SupplyTaskActivity injectSupplyTaskActivity(SupplyTaskActivity instance) {
        SupplyTaskActivity_MembersInjector.injectAppMediator(instance,
            (AppMediator) DaggerAppComponent.appMediatorProvider(DaggerAppComponent.this).get());
        SupplyTaskActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        SupplyTaskActivity_MembersInjector.injectSettingsDataSource(instance,
            (SettingsDataSource) DaggerAppComponent.settingsDataSourceProvider(DaggerAppComponent.this).get());
        SupplyTaskActivity_MembersInjector.injectImageLoader(instance,
            (ImageLoader) UserComponentImpl.provideDefaultImageLoaderProvider(UserComponentImpl.this).get());
        SupplyTaskActivity_MembersInjector.injectAccount(instance,
            DaggerAppComponent.account(DaggerAppComponent.this));
        SupplyTaskActivity_MembersInjector.injectUserShift(instance,
            UserComponentImpl.provideUserShiftProvider(UserComponentImpl.this));
        SupplyTaskActivity_MembersInjector.injectAttachmentsMediator(instance,
            (AttachmentsMediator) DaggerAppComponent.attachmentsMediatorProvider(DaggerAppComponent.this).get());
        SupplyTaskActivity_MembersInjector.injectDateFormatter(instance,
            DaggerAppComponent.dateFormatterProvider(DaggerAppComponent.this));
        return instance;
      }

      private SupplyTaskFragment injectSupplyTaskFragment(SupplyTaskFragment instance) {
        SupplyTaskFragment_MembersInjector.injectPresenter(instance, getSupplyTaskFragmentPresenter());
        return instance;
      }

      /**
       * Java picks the overload by the argument's static type. A subclass passed as its parent
       * type receives only the parent's members.
       */
      @Override
      public void inject(SupplyTaskActivity activity) {
        injectSupplyTaskActivity(activity);
      }

      /**
       * Private, so only the enclosing component can create it, and initialize(module) runs before
       * any inject method can be reached.
       */
      private SupplyTaskActivityComponentImpl(SupplyTaskActivityModule module) {
        initialize(module);
      }

      @Override
      public void inject(SupplyTaskFragment fragment) {
        injectSupplyTaskFragment(fragment);
      }

      @Override
      public void inject(SupplyInfoFragment fragment) {
        injectSupplyInfoFragment(fragment);
      }

      @Override
      public void inject(SupplyGoodsRecordFragment fragment) {
        injectSupplyGoodsRecordFragment(fragment);
      }

      @Override
      public void inject(SupplyDefectFragment fragment) {
        injectSupplyDefectFragment(fragment);
      }

      @Override
      public void inject(SupplyProductDefectFragment fragment) {
        injectSupplyProductDefectFragment(fragment);
      }

      @Override
      public void inject(SupplyDefectReasonFragment fragment) {
        injectSupplyDefectReasonFragment(fragment);
      }

      @Override
      public void inject(SupplyGoodsDefectFragment fragment) {
        injectSupplyGoodsDefectFragment(fragment);
      }

      @Override
      public void inject(SupplyOversizeRecordFragment fragment) {
        injectSupplyOversizeRecordFragment(fragment);
      }

      @Override
      public void inject(SupplyGoodsRecordWeightFragment fragment) {
        injectSupplyGoodsRecordWeightFragment(fragment);
      }

      @Override
      public void inject(SupplyDiscrepancyFragment fragment) {
        injectSupplyDiscrepancyFragment(fragment);
      }

      @Override
      public void inject(LoadingFailedFragment fragment) {
        injectLoadingFailedFragment(fragment);
      }

      @Override
      public void inject(ProductSearchFragment fragment) {
        injectProductSearchFragment(fragment);
      }
    }

    /**
     * Scope for the supplies list screen. Its view model map adds one entry of its own to the ones
     * taken from UserComponentImpl.
     */
    private final class SuppliesListActivityComponentImpl implements SuppliesListActivityComponent {
      private javax.inject.Provider findPackageTaskByBarcodeUseCaseProvider;
      private javax.inject.Provider getActiveTasksParcelPlacementUseCaseProvider;
      private javax.inject.Provider getSuppliesListUseCaseProvider;
      private javax.inject.Provider getSupplyTaskDocumentReasonsUseCaseProvider;
      private javax.inject.Provider postSupplyTaskDocumentReasonUseCaseProvider;
      private javax.inject.Provider postSupplyTaskFindUseCaseProvider;
      /**
       * The only provider owned by this component that goes into the view model map.
       */
      private javax.inject.Provider supplyListViewModelProvider;

      /**
       * The size hint 31 equals the number of put calls below: 30 from the user component plus
       * SupplyListViewModel. Keep it in step when an entry is added or removed. Each call builds a
       * new map.
       */
      private Map<Class<? extends ViewModel>, javax.inject.Provider> getMapOfClassOfAndProviderOfViewModel() {
        // The builder is untyped, so the result goes through a raw Map cast.
        return (Map<Class<? extends ViewModel>, javax.inject.Provider>) (Map) MapBuilder.newMapBuilder(31)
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
            .put(SupplyListViewModel.class, supplyListViewModelProvider).build();
      }

      /**
       * Each call makes a new presenter with its own new adapter, so callers share nothing.
       */
      private SupplyDocumentBarcodeScanFragmentPresenter getSupplyDocumentBarcodeScanFragmentPresenter() {
        return new SupplyDocumentBarcodeScanFragmentPresenter(new SupplyDocumentReasonFragmentAdapter());
      }

      /**
       * Analytics is resolved through get() when the presenter is built, once per presenter.
       */
      private SupplyDocumentReasonFragmentPresenter getSupplyDocumentReasonFragmentPresenter() {
        return new SupplyDocumentReasonFragmentPresenter(new SupplyDocumentReasonFragmentAdapter(),
            (Analytics) DaggerAppComponent.analyticsProvider(DaggerAppComponent.this).get());
      }

      /**
       * A fresh adapter on every call. The list presenter and the search presenter below therefore
       * each hold a different adapter instance and do not share state kept in it.
       */
      private SupplyListAdapter getSupplyListAdapter() {
        return new SupplyListAdapter(DaggerAppComponent.supplyListAdapterDependency(DaggerAppComponent.this));
      }

      /**
       * Argument order must match the SupplyListPresenter constructor: adapter, analytics,
       * account, account storage.
       */
      private SupplyListPresenter getSupplyListPresenter() {
        return new SupplyListPresenter(getSupplyListAdapter(),
            (Analytics) DaggerAppComponent.analyticsProvider(DaggerAppComponent.this).get(),
            DaggerAppComponent.account(DaggerAppComponent.this),
            (AccountStorage) DaggerAppComponent.accountStorageProvider(DaggerAppComponent.this).get());
      }

      private SupplySearchFragmentPresenter getSupplySearchFragmentPresenter() {
        return new SupplySearchFragmentPresenter(getSupplyListAdapter(),
            (Analytics) DaggerAppComponent.analyticsProvider(DaggerAppComponent.this).get());
      }

      /**
       * A new factory backed by a new map on every call; nothing is cached between calls.
       */
      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }
    }
  }
}
