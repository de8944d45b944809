package ru.calvotor.darkstore.app.di.component;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment_MembersInjector;
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryProductActivityComponent;
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryProductActivityModule;
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.AddNightlyInventoryProductUseCase_Factory;
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.CalculatePlannedQuantityUseCase_Factory;
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.CalculatePreviouslyCountedQuantitiesUseCase_Factory;
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.CalibrateNightlyInventoryWeightProductUseCase_Factory;
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.CreateNightlyInventoryProductUseCase_Factory;
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.EditNightlyInventoryProductDiscrepancyUseCase_Factory;
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.EditNightlyInventoryProductUseCase_Factory;
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.FetchNightlyInventoryTaskUseCase_Factory;
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.FindNightInventoryProductByBarcodeUseCase_Factory;
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.FinishNightlyInventoryIterationUseCase_Factory;
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.FinishNightlyInventoryTaskUseCase_Factory;
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.GetNightlyInventoryDiscrepanciesUseCase_Factory;
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.GetNightlyInventoryIterationProductDiscrepancyUseCase_Factory;
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.GetNightlyInventoryIterationProduct_Factory;
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.GetNightlyInventoryNonInventoriedProducts_Factory;
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.GetNightlyInventoryProductByIdUseCase_Factory;
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.GetNightlyInventoryTasksUseCase_Factory;
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.HandleNightlyInventoryWeightBarcodeUseCase_Factory;
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.StartNightlyInventoryTaskUseCase_Factory;
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.WeightProductToPieceUseCase_Factory;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.activity.NightlyInventoryProductActivity;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.activity.NightlyInventoryProductActivity_MembersInjector;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.NightlyInventoryProductAdapter;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventoryDiscrepanciesFragment;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventoryDiscrepanciesFragment_MembersInjector;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventoryNotInventoriedFragment;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventoryNotInventoriedFragment_MembersInjector;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventoryScanProductFragment;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventoryScanProductFragment_MembersInjector;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventorySecondPassRecountedTabFragment;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventorySecondPassRecountedTabFragment_MembersInjector;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventorySecondPassTabsFragment;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventorySecondPassTabsFragment_MembersInjector;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventorySecondPassToRecountTabFragment;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventorySecondPassToRecountTabFragment_MembersInjector;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryDiscrepanciesViewModel_Factory;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryDiscrepancyQtyEditViewModel_Factory;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryNotInventoriedViewModel_Factory;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryProductQtyEditViewModel_Factory;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryScanProductViewModel_Factory;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventorySecondPassTabsViewModel_Factory;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryTaskActivityViewModel_Factory;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryTasksListViewModel_Factory;
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductByBarcodeUseCase_Factory;

/**
 * The casts on provider get() results below are unchecked, so a provider that holds a different
 * type fails only at run time, with a ClassCastException at the cast.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {

  // This is an inner class, not a static one. Its code reaches user-scoped providers through
  // UserComponentImpl.this and app-wide ones through DaggerAppComponent.this, so it can exist only
  // inside a DaggerAppComponent instance.
  private final class UserComponentImpl implements UserComponent {

    /**
     * Nested inside UserComponentImpl for the same reason. The repository, user shift and image
     * loader providers come from the enclosing user component. The error interceptor, analytics,
     * user, settings, account and app mediator providers come from DaggerAppComponent.
     */
    private final class NightlyInventoryProductActivityComponentImpl implements NightlyInventoryProductActivityComponent {
      /**
       * These provider fields are not final and are assigned only in initialize. Until initialize
       * runs, each one is null.
       */
      private javax.inject.Provider addNightlyInventoryProductUseCaseProvider;

      private javax.inject.Provider calculatePlannedQuantityUseCaseProvider;

      private javax.inject.Provider calibrateNightlyInventoryWeightProductUseCaseProvider;

      private javax.inject.Provider createNightlyInventoryProductUseCaseProvider;

      private javax.inject.Provider editNightlyInventoryProductDiscrepancyUseCaseProvider;

      private javax.inject.Provider editNightlyInventoryProductUseCaseProvider;

      private javax.inject.Provider fetchNightlyInventoryTaskUseCaseProvider;

      private javax.inject.Provider findNightInventoryProductByBarcodeUseCaseProvider;

      private javax.inject.Provider finishNightlyInventoryIterationUseCaseProvider;

      private javax.inject.Provider finishNightlyInventoryTaskUseCaseProvider;

      private javax.inject.Provider getNightlyInventoryDiscrepanciesUseCaseProvider;

      private javax.inject.Provider getNightlyInventoryIterationProductDiscrepancyUseCaseProvider;

      private javax.inject.Provider getNightlyInventoryIterationProductProvider;

      private javax.inject.Provider getNightlyInventoryNonInventoriedProductsProvider;

      private javax.inject.Provider getNightlyInventoryProductByIdUseCaseProvider;

      private javax.inject.Provider getNightlyInventoryTasksUseCaseProvider;

      private javax.inject.Provider getProductByBarcodeUseCaseProvider;

      private javax.inject.Provider nightlyInventoryDiscrepanciesViewModelProvider;

      private javax.inject.Provider nightlyInventoryDiscrepancyQtyEditViewModelProvider;

      private javax.inject.Provider nightlyInventoryNotInventoriedViewModelProvider;

      private javax.inject.Provider nightlyInventoryProductQtyEditViewModelProvider;

      private javax.inject.Provider nightlyInventoryScanProductViewModelProvider;

      private javax.inject.Provider nightlyInventorySecondPassTabsViewModelProvider;

      private javax.inject.Provider nightlyInventoryTaskActivityViewModelProvider;

      private javax.inject.Provider nightlyInventoryTasksListViewModelProvider;

      private javax.inject.Provider startNightlyInventoryTaskUseCaseProvider;

      private javax.inject.Provider weightProductToPieceUseCaseProvider;

      // Builds the use case and view model providers; each provider is created before it is passed on.
      private void initialize(
          final NightlyInventoryProductActivityModule nightlyInventoryProductActivityModuleParam) {
        // Created first because four view model providers take it: task activity, scan product,
        // second pass tabs and product quantity edit all receive this same provider object.
        this.fetchNightlyInventoryTaskUseCaseProvider = FetchNightlyInventoryTaskUseCase_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.nightlyInventoryTaskActivityViewModelProvider = NightlyInventoryTaskActivityViewModel_Factory.create(fetchNightlyInventoryTaskUseCaseProvider);
        // Here the user shift provider comes before the repository. Arguments are matched by
        // position, so each call must follow the parameter order of its own create method.
        this.getNightlyInventoryTasksUseCaseProvider = GetNightlyInventoryTasksUseCase_Factory.create(UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this), UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.nightlyInventoryTasksListViewModelProvider = NightlyInventoryTasksListViewModel_Factory.create(getNightlyInventoryTasksUseCaseProvider, DaggerAppComponent.getUserProvider(DaggerAppComponent.this), UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
        this.startNightlyInventoryTaskUseCaseProvider = StartNightlyInventoryTaskUseCase_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.getProductByBarcodeUseCaseProvider = GetProductByBarcodeUseCase_Factory.create(UserComponentImpl.getProvideProductRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.calibrateNightlyInventoryWeightProductUseCaseProvider = CalibrateNightlyInventoryWeightProductUseCase_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Takes no repository, only the error interceptor and analytics. It must be assigned
        // before the weight-to-piece, find-by-barcode and get-by-id providers below read this
        // field.
        this.createNightlyInventoryProductUseCaseProvider = CreateNightlyInventoryProductUseCase_Factory.create(DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Reads the calibrate and create fields as they stand at this point. If this line moved
        // above their assignments, null would be passed in their place. The handle weight barcode
        // factory takes no arguments and is built inline, not kept in a field.
        this.weightProductToPieceUseCaseProvider = WeightProductToPieceUseCase_Factory.create(calibrateNightlyInventoryWeightProductUseCaseProvider, UserComponentImpl.getProvideProductRepositoryProvider(UserComponentImpl.this), createNightlyInventoryProductUseCaseProvider, HandleNightlyInventoryWeightBarcodeUseCase_Factory.create(), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Depends on three providers assigned above: get product by barcode, weight to piece and
        // create. The scan product, second pass tabs and discrepancies view models then share this
        // one provider.
        this.findNightInventoryProductByBarcodeUseCaseProvider = FindNightInventoryProductByBarcodeUseCase_Factory.create(getProductByBarcodeUseCaseProvider, weightProductToPieceUseCaseProvider, createNightlyInventoryProductUseCaseProvider, DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.getNightlyInventoryProductByIdUseCaseProvider = GetNightlyInventoryProductByIdUseCase_Factory.create(UserComponentImpl.getProvideProductRepositoryProvider(UserComponentImpl.this), createNightlyInventoryProductUseCaseProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // CalculatePreviouslyCountedQuantitiesUseCase_Factory.create() is called inline here and
        // again for the second pass tabs view model. Each view model gets the result of its own
        // call.
        this.nightlyInventoryScanProductViewModelProvider = NightlyInventoryScanProductViewModel_Factory.create(fetchNightlyInventoryTaskUseCaseProvider, startNightlyInventoryTaskUseCaseProvider, findNightInventoryProductByBarcodeUseCaseProvider, getNightlyInventoryProductByIdUseCaseProvider, CalculatePreviouslyCountedQuantitiesUseCase_Factory.create(), DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
        // Analytics comes before the error interceptor in this factory. The same order holds for
        // the iteration product, planned quantity, non-inventoried, discrepancies, finish
        // iteration and discrepancy edit factories. It is the reverse of the start, calibrate, add
        // and edit factories, so keep each call in its factory's parameter order.
        this.finishNightlyInventoryTaskUseCaseProvider = FinishNightlyInventoryTaskUseCase_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
        this.getNightlyInventoryIterationProductProvider = GetNightlyInventoryIterationProduct_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
        // Built from the iteration product provider on the line above. It is passed to both the
        // second pass tabs and the product quantity edit view models.
        this.calculatePlannedQuantityUseCaseProvider = CalculatePlannedQuantityUseCase_Factory.create(getNightlyInventoryIterationProductProvider, DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
        // Seven providers in positional order, ending with the user shift provider. The user
        // provider is not passed here, unlike in the scan product and quantity edit view models.
        this.nightlyInventorySecondPassTabsViewModelProvider = NightlyInventorySecondPassTabsViewModel_Factory.create(fetchNightlyInventoryTaskUseCaseProvider, findNightInventoryProductByBarcodeUseCaseProvider, startNightlyInventoryTaskUseCaseProvider, finishNightlyInventoryTaskUseCaseProvider, CalculatePreviouslyCountedQuantitiesUseCase_Factory.create(), calculatePlannedQuantityUseCaseProvider, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
        this.addNightlyInventoryProductUseCaseProvider = AddNightlyInventoryProductUseCase_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.editNightlyInventoryProductUseCaseProvider = EditNightlyInventoryProductUseCase_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.nightlyInventoryProductQtyEditViewModelProvider = NightlyInventoryProductQtyEditViewModel_Factory.create(fetchNightlyInventoryTaskUseCaseProvider, addNightlyInventoryProductUseCaseProvider, editNightlyInventoryProductUseCaseProvider, calculatePlannedQuantityUseCaseProvider, DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
        this.getNightlyInventoryNonInventoriedProductsProvider = GetNightlyInventoryNonInventoriedProducts_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
        this.nightlyInventoryNotInventoriedViewModelProvider = NightlyInventoryNotInventoriedViewModel_Factory.create(getNightlyInventoryNonInventoriedProductsProvider);
        this.getNightlyInventoryDiscrepanciesUseCaseProvider = GetNightlyInventoryDiscrepanciesUseCase_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
        this.finishNightlyInventoryIterationUseCaseProvider = FinishNightlyInventoryIterationUseCase_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
        this.getNightlyInventoryIterationProductDiscrepancyUseCaseProvider = GetNightlyInventoryIterationProductDiscrepancyUseCase_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
        // Takes find-by-barcode from the scan flow along with three discrepancy providers. All
        // four fields must be assigned before this line, or null reaches the factory.
        this.nightlyInventoryDiscrepanciesViewModelProvider = NightlyInventoryDiscrepanciesViewModel_Factory.create(getNightlyInventoryDiscrepanciesUseCaseProvider, finishNightlyInventoryIterationUseCaseProvider, findNightInventoryProductByBarcodeUseCaseProvider, getNightlyInventoryIterationProductDiscrepancyUseCaseProvider);
        this.editNightlyInventoryProductDiscrepancyUseCaseProvider = EditNightlyInventoryProductDiscrepancyUseCase_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
        // Last in the sequence because it needs the discrepancy edit provider assigned on the line
        // above.
        this.nightlyInventoryDiscrepancyQtyEditViewModelProvider = NightlyInventoryDiscrepancyQtyEditViewModel_Factory.create(editNightlyInventoryProductDiscrepancyUseCaseProvider, DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
      }

      /**
       * Sets three members on the given fragment and returns that same instance; no new fragment
       * is created.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        // Resolved with get() at injection time and cast, so the fragment holds the settings data
        // source value, not its provider.
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance, DaggerAppComponent.getAccount(DaggerAppComponent.this));
        // Passed without get(), unlike the settings data source above, so the fragment receives
        // the user shift provider object itself.
        LoadingFailedFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
        return instance;
      }

      /**
       * Sets the adapter and the view model factory on the given fragment and returns that same
       * instance.
       */
      private NightlyInventoryDiscrepanciesFragment injectNightlyInventoryDiscrepanciesFragment(
          NightlyInventoryDiscrepanciesFragment instance) {
        NightlyInventoryDiscrepanciesFragment_MembersInjector.injectAdapter(instance, getNightlyInventoryDiscrepanciesAdapter());
        NightlyInventoryDiscrepanciesFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      private NightlyInventoryNotInventoriedFragment injectNightlyInventoryNotInventoriedFragment(
          NightlyInventoryNotInventoriedFragment instance) {
        NightlyInventoryNotInventoriedFragment_MembersInjector.injectAdapter(instance, getNightlyInventoryDiscrepanciesAdapter());
        NightlyInventoryNotInventoriedFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      private NightlyInventoryProductActivity injectNightlyInventoryProductActivity(
          NightlyInventoryProductActivity instance) {
        // The app mediator is resolved once here with get(); later changes behind the provider do
        // not reach this activity instance.
        NightlyInventoryProductActivity_MembersInjector.injectAppMediator(instance, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
        // The image loader comes from the user component's default image loader provider and is
        // also resolved once, at injection.
        NightlyInventoryProductActivity_MembersInjector.injectImageLoader(instance, (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
        NightlyInventoryProductActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        // A new adapter is made on every injection, so each activity instance owns its own
        // NightlyInventoryProductAdapter.
        NightlyInventoryProductActivity_MembersInjector.injectFragmentFieldsAdapter(instance, new NightlyInventoryProductAdapter());
        return instance;
      }

      private NightlyInventoryScanProductFragment injectNightlyInventoryScanProductFragment(
          NightlyInventoryScanProductFragment instance) {
        // The adapter comes from getNightlyInventoryScanProductAdapter(), a different adapter
        // getter from the one the discrepancies fragment uses.
        NightlyInventoryScanProductFragment_MembersInjector.injectScanProductAdapter(instance, getNightlyInventoryScanProductAdapter());
        NightlyInventoryScanProductFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      private NightlyInventorySecondPassRecountedTabFragment injectNightlyInventorySecondPassRecountedTabFragment(
          NightlyInventorySecondPassRecountedTabFragment instance) {
        // The recounted and to-recount tabs both take
        // getNightlyInventorySecondPassProductsAdapter(). Whether they share one adapter object
        // depends on that method.
        NightlyInventorySecondPassRecountedTabFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        NightlyInventorySecondPassRecountedTabFragment_MembersInjector.injectAdapter(instance, getNightlyInventorySecondPassProductsAdapter());
        return instance;
      }

      private NightlyInventorySecondPassTabsFragment injectNightlyInventorySecondPassTabsFragment(
          NightlyInventorySecondPassTabsFragment instance) {
        // Only the view model factory is set here; the tabs fragment receives no adapter.
        NightlyInventorySecondPassTabsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      private NightlyInventorySecondPassToRecountTabFragment injectNightlyInventorySecondPassToRecountTabFragment(
          NightlyInventorySecondPassToRecountTabFragment instance) {
        NightlyInventorySecondPassToRecountTabFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        NightlyInventorySecondPassToRecountTabFragment_MembersInjector.injectAdapter(instance, getNightlyInventorySecondPassProductsAdapter());
        return instance;
      }
    }
  }
}
