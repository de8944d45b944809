package ru.calvotor.darkstore.app.di.component;

import androidx.lifecycle.ViewModel;
import dagger.internal.MapBuilder;
import java.util.Map;
import ru.calvotor.darkstore.app.di.module.PermissionModule_ProvideMediaAndCameraPermissionsListFactory;
import ru.calvotor.darkstore.app.di.module.PermissionModule_ProvideMediaPermissionsListFactory;
import ru.calvotor.darkstore.app.presentation.viewmodel.AlarmViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.ForcedReactUpdateViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginCodeViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.RNAppInfoViewModel;
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;
import ru.calvotor.darkstore.coredi.mediator.SupplyMediator;
import ru.calvotor.darkstore.coredi.mediator.SupplyRollCageMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.AdminAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.CreateAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.ResponsibleAssignmentViewModel;
import ru.calvotor.darkstore.featureattachments.di.AttachmentsActivityComponent;
import ru.calvotor.darkstore.featureattachments.di.AttachmentsActivityModule;
import ru.calvotor.darkstore.featureattachments.di.AttachmentsActivityModule_ProvideAttachmentsDataStateFactory;
import ru.calvotor.darkstore.featureattachments.domain.usecase.AttachmentsFinishUseCase_Factory;
import ru.calvotor.darkstore.featureattachments.domain.usecase.AttachmentsUploadImageUseCase_Factory;
import ru.calvotor.darkstore.featureattachments.domain.usecase.AttachmentsUploadPdfUseCase_Factory;
import ru.calvotor.darkstore.featureattachments.presentation.activity.AttachmentsActivity;
import ru.calvotor.darkstore.featureattachments.presentation.activity.AttachmentsActivity_MembersInjector;
import ru.calvotor.darkstore.featureattachments.presentation.fragment.AttachmentViewImageFragment;
import ru.calvotor.darkstore.featureattachments.presentation.fragment.AttachmentsFragment;
import ru.calvotor.darkstore.featureattachments.presentation.fragment.AttachmentsFragment_MembersInjector;
import ru.calvotor.darkstore.featureattachments.presentation.viewmodel.AttachmentsActivityViewModel;
import ru.calvotor.darkstore.featureattachments.presentation.viewmodel.AttachmentsActivityViewModel_Factory;
import ru.calvotor.darkstore.featureattachments.presentation.viewmodel.AttachmentsViewModel;
import ru.calvotor.darkstore.featureattachments.presentation.viewmodel.AttachmentsViewModel_Factory;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel;
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryTaskActivityComponent;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.NightlyInventoryDiscrepanciesAdapter;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.NightlyInventoryScanProductAdapter;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryDiscrepanciesViewModel;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryDiscrepancyQtyEditViewModel;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryNotInventoriedViewModel;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryProductQtyEditViewModel;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryScanProductViewModel;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventorySecondPassTabsViewModel;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryTaskActivityViewModel;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryTasksListViewModel;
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
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.GetSupplyTaskUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskListViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskViewModel;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Inner, non-static class, so the nested activity components can reach user-scope providers
   * through UserComponentImpl.this. The static accessors called below take that instance
   * explicitly.
   */
  private final class UserComponentImpl implements UserComponent {

    /**
     * Per-activity subcomponent for the attachments screens. Everything it creates itself is wired
     * once in the constructor; user-scope and app-scope bindings are looked up from the enclosing
     * components.
     */
    private final class AttachmentsActivityComponentImpl implements AttachmentsActivityComponent {
      /**
       * All provider fields are null until initialize runs from the constructor. They are only
       * read after that, by the map builder and the injectors.
       */
      private javax.inject.Provider attachmentsActivityViewModelProvider;

      private javax.inject.Provider attachmentsFinishUseCaseProvider;

      private javax.inject.Provider attachmentsUploadImageUseCaseProvider;

      private javax.inject.Provider attachmentsUploadPdfUseCaseProvider;

      private javax.inject.Provider attachmentsViewModelProvider;

      private javax.inject.Provider getSupplyTaskUseCaseProvider;

      private javax.inject.Provider provideAttachmentsDataStateProvider;

      private javax.inject.Provider provideMediaAndCameraPermissionsListProvider;

      private javax.inject.Provider provideMediaPermissionsListProvider;

      // User-scope view models plus the two attachments view models.
      private Map<Class<? extends ViewModel>, javax.inject.Provider> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // The 32 passed to newMapBuilder is the entry count: the 30 user-scope view models plus
        // the 2 attachments ones. Change it whenever an entry is added or removed here. Any view
        // model class not listed cannot be created through this component's factory.
        return (Map<Class<? extends ViewModel>, javax.inject.Provider>) (Map) MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider>newMapBuilder(32)
          .put(PickingTaskViewModel.class, UserComponentImpl.getPickingTaskViewModelProvider(UserComponentImpl.this))
          .put(DeliveryTaskViewModel.class,
              UserComponentImpl.getDeliveryTaskViewModelProvider(UserComponentImpl.this))
          .put(UnpackTaskViewModel.class, UserComponentImpl.getUnpackTaskViewModelProvider(UserComponentImpl.this))
          .put(AdminTaskViewModel.class, UserComponentImpl.getAdminTaskViewModelProvider(UserComponentImpl.this))
          .put(UserShiftViewModel.class, UserComponentImpl.getUserShiftViewModelProvider(UserComponentImpl.this))
          .put(TransportListViewModel.class, UserComponentImpl.getTransportListViewModelProvider(UserComponentImpl.this))
          .put(RoleViewModel.class, UserComponentImpl.getRoleViewModelProvider(UserComponentImpl.this))
          .put(PhoneReplacementViewModel.class,
              UserComponentImpl.getPhoneReplacementViewModelProvider(UserComponentImpl.this))
          .put(PhoneSettingsViewModel.class, UserComponentImpl.getPhoneSettingsViewModelProvider(UserComponentImpl.this))
          .put(NotificationSettingsViewModel.class,
              UserComponentImpl.getNotificationSettingsViewModelProvider(UserComponentImpl.this))
          .put(WarehouseListViewModel.class, UserComponentImpl.getWarehouseListViewModelProvider(UserComponentImpl.this))
          .put(HubPickingViewModel.class, UserComponentImpl.getHubPickingViewModelProvider(UserComponentImpl.this))
          .put(PackagePickingTaskViewModel.class,
              UserComponentImpl.getPackagePickingTaskViewModelProvider(UserComponentImpl.this))
          .put(PackageUnpackTaskViewModel.class,
              UserComponentImpl.getPackageUnpackTaskViewModelProvider(UserComponentImpl.this))
          .put(ShippingTaskViewModel.class, UserComponentImpl.getShippingTaskViewModelProvider(UserComponentImpl.this))
          .put(WriteOffTaskListViewModel.class, UserComponentImpl.getWriteOffTaskListViewModelProvider(UserComponentImpl.this))
          .put(WriteOffTaskViewModel.class, UserComponentImpl.getWriteOffTaskViewModelProvider(UserComponentImpl.this))
          .put(WriteOffProductViewModel.class, UserComponentImpl.getWriteOffProductViewModelProvider(UserComponentImpl.this))
          .put(CreateAssignmentViewModel.class,
              UserComponentImpl.getCreateAssignmentViewModelProvider(UserComponentImpl.this))
          .put(AdminAssignmentViewModel.class,
              UserComponentImpl.getAdminAssignmentViewModelProvider(UserComponentImpl.this))
          .put(ResponsibleAssignmentViewModel.class,
              UserComponentImpl.getResponsibleAssignmentViewModelProvider(UserComponentImpl.this))
          .put(ProductSearchViewModel.class, UserComponentImpl.getProductSearchViewModelProvider(UserComponentImpl.this))
          .put(FreeCouriersViewModel.class, UserComponentImpl.getFreeCouriersViewModelProvider(UserComponentImpl.this))
          .put(AcceptanceTaskViewModel.class, UserComponentImpl.getAcceptanceTaskViewModelProvider(UserComponentImpl.this))
          .put(AlarmViewModel.class, UserComponentImpl.getAlarmViewModelProvider(UserComponentImpl.this))
          .put(RNAppInfoViewModel.class, UserComponentImpl.getRNAppInfoViewModelProvider(UserComponentImpl.this))
          .put(LoginCodeViewModel.class, UserComponentImpl.getLoginCodeViewModelProvider(UserComponentImpl.this))
          .put(LoginViewModel.class, UserComponentImpl.getLoginViewModelProvider(UserComponentImpl.this))
          .put(PickingPackingViewModel.class, UserComponentImpl.getPickingPackingViewModelProvider(UserComponentImpl.this))
          .put(ForcedReactUpdateViewModel.class,
              UserComponentImpl.getForcedReactUpdateViewModelProvider(UserComponentImpl.this))
          .put(AttachmentsViewModel.class, attachmentsViewModelProvider)
          .put(AttachmentsActivityViewModel.class,
              attachmentsActivityViewModelProvider)
          .build();
      }

      /**
       * Each call builds a new factory over a freshly built map. The activity and the fragment
       * therefore get separate factory objects, but both are backed by the same provider fields of
       * this component.
       */
      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Order matters because each create call receives the provider fields as they stand at that
       * moment. A field read before it is assigned passes null into the factory. So the three
       * use-case providers and the data-state provider must be set before
       * attachmentsViewModelProvider, and getSupplyTaskUseCaseProvider before
       * attachmentsActivityViewModelProvider.
       */
      private void initialize(final AttachmentsActivityModule attachmentsActivityModuleParam) {
        this.attachmentsUploadPdfUseCaseProvider = AttachmentsUploadPdfUseCase_Factory.create(UserComponentImpl.getProvideImagesRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.attachmentsUploadImageUseCaseProvider = AttachmentsUploadImageUseCase_Factory.create(UserComponentImpl.getProvideImagesRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.attachmentsFinishUseCaseProvider = AttachmentsFinishUseCase_Factory.create(UserComponentImpl.getProvideImagesRepositoryProvider(UserComponentImpl.this), UserComponentImpl.getProvideSurveyRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // This is the only place the module passed to the constructor is used. Both view model
        // factories below receive this same provider object, so the data state for
        // AttachmentsViewModel and AttachmentsActivityViewModel comes from one source.
        this.provideAttachmentsDataStateProvider = dagger.internal.DoubleCheck.provider(AttachmentsActivityModule_ProvideAttachmentsDataStateFactory.create(attachmentsActivityModuleParam));
        // The use cases are passed as providers, not instances, so each view model built through
        // this factory asks them for its own use cases at creation time.
        this.attachmentsViewModelProvider = AttachmentsViewModel_Factory.create(attachmentsUploadPdfUseCaseProvider, attachmentsUploadImageUseCaseProvider, attachmentsFinishUseCaseProvider, provideAttachmentsDataStateProvider);
        this.getSupplyTaskUseCaseProvider = GetSupplyTaskUseCase_Factory.create(UserComponentImpl.getProvideSurveyRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.attachmentsActivityViewModelProvider = AttachmentsActivityViewModel_Factory.create(getSupplyTaskUseCaseProvider, provideAttachmentsDataStateProvider);
        // Both permission providers are built from the user component's permission module, so the
        // attachments screens share that module rather than taking their own.
        this.provideMediaAndCameraPermissionsListProvider = dagger.internal.SingleCheck.provider(PermissionModule_ProvideMediaAndCameraPermissionsListFactory.create(UserComponentImpl.getPermissionModule(UserComponentImpl.this)));
        this.provideMediaPermissionsListProvider = dagger.internal.SingleCheck.provider(PermissionModule_ProvideMediaPermissionsListFactory.create(UserComponentImpl.getPermissionModule(UserComponentImpl.this)));
      }

      /**
       * Fills the activity's fields and returns the same instance. The view model factory is built
       * before the mediators are fetched, but the three setters do not depend on each other.
       */
      private AttachmentsActivity injectAttachmentsActivity(AttachmentsActivity instance) {
        AttachmentsActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        // Both mediators are fetched from the app-level providers at injection time, once per
        // injected activity. The casts fix the types that the setters expect.
        AttachmentsActivity_MembersInjector.injectSupplyMediator(instance, (SupplyMediator) DaggerAppComponent.getSupplyMediatorProvider(DaggerAppComponent.this).get());
        AttachmentsActivity_MembersInjector.injectRollCageMediator(instance, (SupplyRollCageMediator) DaggerAppComponent.getSupplyRollCageMediatorProvider(DaggerAppComponent.this).get());
        return instance;
      }

      /**
       * Fills the fragment's four fields and returns the same instance. The two permission arrays
       * are taken from their providers at injection time, once per injected fragment.
       */
      private AttachmentsFragment injectAttachmentsFragment(AttachmentsFragment instance) {
        AttachmentsFragment_MembersInjector.injectAttachmentsAdapter(instance, getAttachmentsAdapter());
        AttachmentsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        // The camera list field receives the combined media-and-camera array, while the media-only
        // array goes to the next field. Keep the two providers paired with these setters in this
        // way. Both values are cast to String[], so the permission module methods must return that
        // type.
        AttachmentsFragment_MembersInjector.injectCameraPermissionsList(instance, (java.lang.String[]) provideMediaAndCameraPermissionsListProvider.get());
        AttachmentsFragment_MembersInjector.injectMediaPermissionsList(instance, (java.lang.String[]) provideMediaPermissionsListProvider.get());
        return instance;
      }

      /**
       * The module is the only outside input. It is handed straight to initialize, and no provider
       * is usable before that call finishes.
       */
      private AttachmentsActivityComponentImpl(final AttachmentsActivityModule attachmentsActivityModuleParam) {
        initialize(attachmentsActivityModuleParam);
      }

      /**
       * Delegates to injectAttachmentsActivity; the returned instance is the argument itself and
       * is not needed here.
       */
      @Override
      public void inject(AttachmentsActivity activity) {
        injectAttachmentsActivity(activity);
      }

      // Nothing to inject into this fragment.
      @Override
      public void inject(AttachmentViewImageFragment fragment) {
      }

      /**
       * Delegates to injectAttachmentsFragment; as with the activity, the returned instance is the
       * argument and is dropped.
       */
      @Override
      public void inject(AttachmentsFragment fragment) {
        injectAttachmentsFragment(fragment);
      }
    }

    /**
     * Per-activity subcomponent for the nightly inventory task screens. It reaches user-scope
     * bindings through the enclosing UserComponentImpl, and its view model map adds eight nightly
     * inventory entries to the shared user-scope set.
     */
    private final class NightlyInventoryTaskActivityComponentImpl implements NightlyInventoryTaskActivityComponent {
      private javax.inject.Provider nightlyInventoryDiscrepanciesViewModelProvider;

      private javax.inject.Provider nightlyInventoryDiscrepancyQtyEditViewModelProvider;

      private javax.inject.Provider nightlyInventoryNotInventoriedViewModelProvider;

      private javax.inject.Provider nightlyInventoryProductQtyEditViewModelProvider;

      private javax.inject.Provider nightlyInventoryScanProductViewModelProvider;

      private javax.inject.Provider nightlyInventorySecondPassTabsViewModelProvider;

      private javax.inject.Provider nightlyInventoryTaskActivityViewModelProvider;

      private javax.inject.Provider nightlyInventoryTasksListViewModelProvider;

      private javax.inject.Provider fetchNightlyInventoryTaskUseCaseProvider;

      private javax.inject.Provider getNightlyInventoryNonInventoriedProductsProvider;

      private javax.inject.Provider getNightlyInventoryIterationProductDiscrepancyUseCaseProvider;

      private javax.inject.Provider getNightlyInventoryIterationProductProvider;

      private javax.inject.Provider calculatePlannedQuantityUseCaseProvider;

      private javax.inject.Provider calibrateNightlyInventoryWeightProductUseCaseProvider;

      private javax.inject.Provider editNightlyInventoryProductDiscrepancyUseCaseProvider;

      private javax.inject.Provider finishNightlyInventoryIterationUseCaseProvider;

      private javax.inject.Provider finishNightlyInventoryTaskUseCaseProvider;

      private javax.inject.Provider getNightlyInventoryDiscrepanciesUseCaseProvider;

      private javax.inject.Provider getNightlyInventoryTasksUseCaseProvider;

      private javax.inject.Provider startNightlyInventoryTaskUseCaseProvider;

      private javax.inject.Provider weightProductToPieceUseCaseProvider;

      private javax.inject.Provider findNightInventoryProductByBarcodeUseCaseProvider;

      private javax.inject.Provider getProductByBarcodeUseCaseProvider;

      private javax.inject.Provider addNightlyInventoryProductUseCaseProvider;

      private javax.inject.Provider createNightlyInventoryProductUseCaseProvider;

      private javax.inject.Provider editNightlyInventoryProductUseCaseProvider;

      private javax.inject.Provider getNightlyInventoryProductByIdUseCaseProvider;

      /**
       * A new adapter is built on every call. The image loader is read from the user-scope
       * provider each time, so every adapter gets whatever that provider returns at that moment.
       */
      private NightlyInventoryDiscrepanciesAdapter getNightlyInventoryDiscrepanciesAdapter() {
        return new NightlyInventoryDiscrepanciesAdapter((ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
      }

      /**
       * As with the discrepancies adapter, each call builds a new adapter and reads the image
       * loader afresh from the user-scope provider.
       */
      private NightlyInventoryScanProductAdapter getNightlyInventoryScanProductAdapter() {
        return new NightlyInventoryScanProductAdapter((ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
      }

      // User-scope view models plus the nightly inventory view models.
      private Map<Class<? extends ViewModel>, javax.inject.Provider> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // The 38 passed to newMapBuilder is the 30 user-scope view models plus the 8 nightly
        // inventory ones. Keep it in step with the entries below.
        return (Map<Class<? extends ViewModel>, javax.inject.Provider>) (Map) MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider>newMapBuilder(38)
          .put(PickingTaskViewModel.class, UserComponentImpl.getPickingTaskViewModelProvider(UserComponentImpl.this))
          .put(DeliveryTaskViewModel.class,
              UserComponentImpl.getDeliveryTaskViewModelProvider(UserComponentImpl.this))
          .put(UnpackTaskViewModel.class, UserComponentImpl.getUnpackTaskViewModelProvider(UserComponentImpl.this))
          .put(AdminTaskViewModel.class, UserComponentImpl.getAdminTaskViewModelProvider(UserComponentImpl.this))
          .put(UserShiftViewModel.class, UserComponentImpl.getUserShiftViewModelProvider(UserComponentImpl.this))
          .put(TransportListViewModel.class, UserComponentImpl.getTransportListViewModelProvider(UserComponentImpl.this))
          .put(RoleViewModel.class, UserComponentImpl.getRoleViewModelProvider(UserComponentImpl.this))
          .put(PhoneReplacementViewModel.class,
              UserComponentImpl.getPhoneReplacementViewModelProvider(UserComponentImpl.this))
          .put(PhoneSettingsViewModel.class, UserComponentImpl.getPhoneSettingsViewModelProvider(UserComponentImpl.this))
          .put(NotificationSettingsViewModel.class,
              UserComponentImpl.getNotificationSettingsViewModelProvider(UserComponentImpl.this))
          .put(WarehouseListViewModel.class, UserComponentImpl.getWarehouseListViewModelProvider(UserComponentImpl.this))
          .put(HubPickingViewModel.class, UserComponentImpl.getHubPickingViewModelProvider(UserComponentImpl.this))
          .put(PackagePickingTaskViewModel.class,
              UserComponentImpl.getPackagePickingTaskViewModelProvider(UserComponentImpl.this))
          .put(PackageUnpackTaskViewModel.class,
              UserComponentImpl.getPackageUnpackTaskViewModelProvider(UserComponentImpl.this))
          .put(ShippingTaskViewModel.class, UserComponentImpl.getShippingTaskViewModelProvider(UserComponentImpl.this))
          .put(WriteOffTaskListViewModel.class, UserComponentImpl.getWriteOffTaskListViewModelProvider(UserComponentImpl.this))
          .put(WriteOffTaskViewModel.class, UserComponentImpl.getWriteOffTaskViewModelProvider(UserComponentImpl.this))
          .put(WriteOffProductViewModel.class, UserComponentImpl.getWriteOffProductViewModelProvider(UserComponentImpl.this))
          .put(CreateAssignmentViewModel.class,
              UserComponentImpl.getCreateAssignmentViewModelProvider(UserComponentImpl.this))
          .put(AdminAssignmentViewModel.class,
              UserComponentImpl.getAdminAssignmentViewModelProvider(UserComponentImpl.this))
          .put(ResponsibleAssignmentViewModel.class,
              UserComponentImpl.getResponsibleAssignmentViewModelProvider(UserComponentImpl.this))
          .put(ProductSearchViewModel.class, UserComponentImpl.getProductSearchViewModelProvider(UserComponentImpl.this))
          .put(FreeCouriersViewModel.class, UserComponentImpl.getFreeCouriersViewModelProvider(UserComponentImpl.this))
          .put(AcceptanceTaskViewModel.class, UserComponentImpl.getAcceptanceTaskViewModelProvider(UserComponentImpl.this))
          .put(AlarmViewModel.class, UserComponentImpl.getAlarmViewModelProvider(UserComponentImpl.this))
          .put(RNAppInfoViewModel.class, UserComponentImpl.getRNAppInfoViewModelProvider(UserComponentImpl.this))
          .put(LoginCodeViewModel.class, UserComponentImpl.getLoginCodeViewModelProvider(UserComponentImpl.this))
          .put(LoginViewModel.class, UserComponentImpl.getLoginViewModelProvider(UserComponentImpl.this))
          .put(PickingPackingViewModel.class, UserComponentImpl.getPickingPackingViewModelProvider(UserComponentImpl.this))
          .put(ForcedReactUpdateViewModel.class,
              UserComponentImpl.getForcedReactUpdateViewModelProvider(UserComponentImpl.this))
          .put(NightlyInventoryTaskActivityViewModel.class,
              nightlyInventoryTaskActivityViewModelProvider)
          .put(NightlyInventoryTasksListViewModel.class,
              nightlyInventoryTasksListViewModelProvider)
          .put(NightlyInventoryScanProductViewModel.class,
              nightlyInventoryScanProductViewModelProvider)
          .put(NightlyInventorySecondPassTabsViewModel.class,
              nightlyInventorySecondPassTabsViewModelProvider)
          .put(NightlyInventoryProductQtyEditViewModel.class,
              nightlyInventoryProductQtyEditViewModelProvider)
          .put(NightlyInventoryNotInventoriedViewModel.class,
              nightlyInventoryNotInventoriedViewModelProvider)
          .put(NightlyInventoryDiscrepanciesViewModel.class,
              nightlyInventoryDiscrepanciesViewModelProvider)
          .put(NightlyInventoryDiscrepancyQtyEditViewModel.class,
              nightlyInventoryDiscrepancyQtyEditViewModelProvider)
          .build();
      }
    }
  }
}
