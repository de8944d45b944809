package ru.calvotor.darkstore.app.di.component;
import javax.inject.Provider;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.coredi.mediator.NightlyInventoryMediator;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment_MembersInjector;
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryDiscrepanciesActivityComponent;
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryDiscrepanciesActivityModule;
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
import ru.calvotor.darkstore.featurenightlyinventory.presentation.activity.NightlyInventoryDiscrepanciesActivity;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.activity.NightlyInventoryDiscrepanciesActivity_MembersInjector;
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
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventoryTasksListFragment;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventoryTasksListFragment_MembersInjector;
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
 * Root of the dependency graph. Nested components reach its providers through static accessors
 * that take the outer instance explicitly, as in getAnalyticsProvider(DaggerAppComponent.this).
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * User-level component. It supplies the nightly inventory repository, product repository and
   * user shift providers used in the wiring below.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Activity-level component for the nightly inventory flow. Its providers are built once in
     * initialize and then shared by every fragment it injects. Each of those fragments receives
     * its view model factory from the same getViewModelFactory().
     */
    private final class NightlyInventoryDiscrepanciesActivityComponentImpl
        implements NightlyInventoryDiscrepanciesActivityComponent {
      /**
       * All fields are raw Provider. A get() result therefore needs a cast, and a provider passed
       * in the wrong argument slot still compiles.
       */
      private Provider fetchNightlyInventoryTaskUseCaseProvider;

      private Provider nightlyInventoryTaskActivityViewModelProvider;

      private Provider getNightlyInventoryTasksUseCaseProvider;

      private Provider nightlyInventoryTasksListViewModelProvider;

      private Provider startNightlyInventoryTaskUseCaseProvider;

      private Provider getProductByBarcodeUseCaseProvider;

      private Provider calibrateNightlyInventoryWeightProductUseCaseProvider;

      private Provider createNightlyInventoryProductUseCaseProvider;

      private Provider weightProductToPieceUseCaseProvider;

      private Provider findNightInventoryProductByBarcodeUseCaseProvider;

      private Provider getNightlyInventoryProductByIdUseCaseProvider;

      private Provider nightlyInventoryScanProductViewModelProvider;

      private Provider finishNightlyInventoryTaskUseCaseProvider;

      private Provider getNightlyInventoryIterationProductProvider;

      private Provider calculatePlannedQuantityUseCaseProvider;

      private Provider nightlyInventorySecondPassTabsViewModelProvider;

      private Provider addNightlyInventoryProductUseCaseProvider;

      private Provider editNightlyInventoryProductUseCaseProvider;

      private Provider nightlyInventoryProductQtyEditViewModelProvider;

      private Provider getNightlyInventoryNonInventoriedProductsProvider;

      private Provider nightlyInventoryNotInventoriedViewModelProvider;

      private Provider getNightlyInventoryDiscrepanciesUseCaseProvider;

      private Provider finishNightlyInventoryIterationUseCaseProvider;

      private Provider getNightlyInventoryIterationProductDiscrepancyUseCaseProvider;

      private Provider nightlyInventoryDiscrepanciesViewModelProvider;

      private Provider editNightlyInventoryProductDiscrepancyUseCaseProvider;

      private Provider nightlyInventoryDiscrepancyQtyEditViewModelProvider;

      // Wires the use case and view model providers of the nightly inventory screens.
      @SuppressWarnings("unchecked")
      private void initialize(
          final NightlyInventoryDiscrepanciesActivityModule nightlyInventoryDiscrepanciesActivityModule) {
        // Order matters here. Each factory receives the value the provider fields hold at the
        // moment it is called, so a field must be assigned before any later line reads it. Moving
        // a line above its dependencies would pass null to that factory. The fetch provider comes
        // first because four view models below reuse it.
        this.fetchNightlyInventoryTaskUseCaseProvider = FetchNightlyInventoryTaskUseCase_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Depends on nothing but the task fetch use case.
        this.nightlyInventoryTaskActivityViewModelProvider = NightlyInventoryTaskActivityViewModel_Factory.create(fetchNightlyInventoryTaskUseCaseProvider);
        this.getNightlyInventoryTasksUseCaseProvider = GetNightlyInventoryTasksUseCase_Factory.create(UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this), UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.nightlyInventoryTasksListViewModelProvider = NightlyInventoryTasksListViewModel_Factory.create(getNightlyInventoryTasksUseCaseProvider, DaggerAppComponent.getUserProvider(DaggerAppComponent.this), UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
        this.startNightlyInventoryTaskUseCaseProvider = StartNightlyInventoryTaskUseCase_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.getProductByBarcodeUseCaseProvider = GetProductByBarcodeUseCase_Factory.create(UserComponentImpl.getProvideProductRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.calibrateNightlyInventoryWeightProductUseCaseProvider = CalibrateNightlyInventoryWeightProductUseCase_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Takes no repository, only the error interceptor and analytics. It must be assigned
        // before the weight, barcode lookup and by-id use cases below, which all share this one
        // field.
        this.createNightlyInventoryProductUseCaseProvider = CreateNightlyInventoryProductUseCase_Factory.create(DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Depends on the calibrate and create providers set just above, so it has to come after
        // both. HandleNightlyInventoryWeightBarcodeUseCase_Factory.create() takes no arguments, so
        // that use case gets no injected dependencies here.
        this.weightProductToPieceUseCaseProvider = WeightProductToPieceUseCase_Factory.create(calibrateNightlyInventoryWeightProductUseCaseProvider, UserComponentImpl.getProvideProductRepositoryProvider(UserComponentImpl.this), createNightlyInventoryProductUseCaseProvider, HandleNightlyInventoryWeightBarcodeUseCase_Factory.create(), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Chains three providers: the plain barcode lookup, the weight-to-piece conversion and
        // product creation. All three must already be assigned.
        this.findNightInventoryProductByBarcodeUseCaseProvider = FindNightInventoryProductByBarcodeUseCase_Factory.create(getProductByBarcodeUseCaseProvider, weightProductToPieceUseCaseProvider, createNightlyInventoryProductUseCaseProvider, DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.getNightlyInventoryProductByIdUseCaseProvider = GetNightlyInventoryProductByIdUseCase_Factory.create(UserComponentImpl.getProvideProductRepositoryProvider(UserComponentImpl.this), createNightlyInventoryProductUseCaseProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // CalculatePreviouslyCountedQuantitiesUseCase_Factory.create() is called again for the
        // second-pass view model below. The two view models therefore get separate factory objects
        // rather than one shared field.
        this.nightlyInventoryScanProductViewModelProvider = NightlyInventoryScanProductViewModel_Factory.create(fetchNightlyInventoryTaskUseCaseProvider, startNightlyInventoryTaskUseCaseProvider, findNightInventoryProductByBarcodeUseCaseProvider, getNightlyInventoryProductByIdUseCaseProvider, CalculatePreviouslyCountedQuantitiesUseCase_Factory.create(), DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
        // From here on, analytics comes before the error interceptor, the reverse of the calls
        // above. Arguments are matched by position, and the fields are raw Provider, so the
        // compiler will not catch two providers swapped. Keep each call matching its own factory's
        // parameter order.
        this.finishNightlyInventoryTaskUseCaseProvider = FinishNightlyInventoryTaskUseCase_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
        this.getNightlyInventoryIterationProductProvider = GetNightlyInventoryIterationProduct_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
        // Wraps the iteration-product provider assigned just above. The second-pass tabs and the
        // quantity edit view model both reuse this one field.
        this.calculatePlannedQuantityUseCaseProvider = CalculatePlannedQuantityUseCase_Factory.create(getNightlyInventoryIterationProductProvider, DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
        this.nightlyInventorySecondPassTabsViewModelProvider = NightlyInventorySecondPassTabsViewModel_Factory.create(fetchNightlyInventoryTaskUseCaseProvider, findNightInventoryProductByBarcodeUseCaseProvider, startNightlyInventoryTaskUseCaseProvider, finishNightlyInventoryTaskUseCaseProvider, CalculatePreviouslyCountedQuantitiesUseCase_Factory.create(), calculatePlannedQuantityUseCaseProvider, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
        this.addNightlyInventoryProductUseCaseProvider = AddNightlyInventoryProductUseCase_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.editNightlyInventoryProductUseCaseProvider = EditNightlyInventoryProductUseCase_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.nightlyInventoryProductQtyEditViewModelProvider = NightlyInventoryProductQtyEditViewModel_Factory.create(fetchNightlyInventoryTaskUseCaseProvider, addNightlyInventoryProductUseCaseProvider, editNightlyInventoryProductUseCaseProvider, calculatePlannedQuantityUseCaseProvider, DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
        this.getNightlyInventoryNonInventoriedProductsProvider = GetNightlyInventoryNonInventoriedProducts_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
        this.nightlyInventoryNotInventoriedViewModelProvider = NightlyInventoryNotInventoriedViewModel_Factory.create(getNightlyInventoryNonInventoriedProductsProvider);
        this.getNightlyInventoryDiscrepanciesUseCaseProvider = GetNightlyInventoryDiscrepanciesUseCase_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
        this.finishNightlyInventoryIterationUseCaseProvider = FinishNightlyInventoryIterationUseCase_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
        this.getNightlyInventoryIterationProductDiscrepancyUseCaseProvider = GetNightlyInventoryIterationProductDiscrepancyUseCase_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
        // Reuses the barcode lookup provider built for the scan screen. Scanning on the
        // discrepancies screen therefore goes through the same weight and creation chain.
        this.nightlyInventoryDiscrepanciesViewModelProvider = NightlyInventoryDiscrepanciesViewModel_Factory.create(getNightlyInventoryDiscrepanciesUseCaseProvider, finishNightlyInventoryIterationUseCaseProvider, findNightInventoryProductByBarcodeUseCaseProvider, getNightlyInventoryIterationProductDiscrepancyUseCaseProvider);
        this.editNightlyInventoryProductDiscrepancyUseCaseProvider = EditNightlyInventoryProductDiscrepancyUseCase_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
        // Needs only the discrepancy edit use case and the user provider. Unlike the product
        // quantity editor, it does not fetch the task.
        this.nightlyInventoryDiscrepancyQtyEditViewModelProvider = NightlyInventoryDiscrepancyQtyEditViewModel_Factory.create(editNightlyInventoryProductDiscrepancyUseCaseProvider, DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
      }

      /**
       * Each inject method sets members on the instance it is given and returns that same
       * instance. It creates no new object.
       */
      private NightlyInventoryDiscrepanciesActivity injectNightlyInventoryDiscrepanciesActivity(
          NightlyInventoryDiscrepanciesActivity instance) {
        // Only the view model factory is injected; this activity receives no adapter or mediator.
        NightlyInventoryDiscrepanciesActivity_MembersInjector.injectViewModelFactory(
            instance, getViewModelFactory());
        return instance;
      }

      /**
       * The only injection here that also receives the mediator. It sets the mediator, the adapter
       * and then the view model factory.
       */
      private NightlyInventoryTasksListFragment injectNightlyInventoryTasksListFragment(
          NightlyInventoryTasksListFragment instance) {
        // Raw Provider.get() returns Object, hence the cast. The mediator is resolved once, at
        // injection time, not each time the fragment uses it.
        NightlyInventoryTasksListFragment_MembersInjector.injectNightlyInventoryMediator(instance, (NightlyInventoryMediator) DaggerAppComponent.getNightlyInventoryMediatorProvider(DaggerAppComponent.this).get());
        NightlyInventoryTasksListFragment_MembersInjector.injectTasksAdapter(instance, getNightlyInventoryTasksAdapter());
        NightlyInventoryTasksListFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      private NightlyInventoryScanProductFragment injectNightlyInventoryScanProductFragment(
          NightlyInventoryScanProductFragment instance) {
        NightlyInventoryScanProductFragment_MembersInjector.injectScanProductAdapter(instance, getNightlyInventoryScanProductAdapter());
        NightlyInventoryScanProductFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      private NightlyInventorySecondPassTabsFragment
          injectNightlyInventorySecondPassTabsFragment(
              NightlyInventorySecondPassTabsFragment instance) {
        NightlyInventorySecondPassTabsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      private NightlyInventorySecondPassToRecountTabFragment
          injectNightlyInventorySecondPassToRecountTabFragment(
              NightlyInventorySecondPassToRecountTabFragment instance) {
        NightlyInventorySecondPassToRecountTabFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        // The recount tab and the recounted tab take their adapter from the same getter.
        NightlyInventorySecondPassToRecountTabFragment_MembersInjector.injectAdapter(instance, getNightlyInventorySecondPassProductsAdapter());
        return instance;
      }

      private NightlyInventorySecondPassRecountedTabFragment
          injectNightlyInventorySecondPassRecountedTabFragment(
              NightlyInventorySecondPassRecountedTabFragment instance) {
        NightlyInventorySecondPassRecountedTabFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        NightlyInventorySecondPassRecountedTabFragment_MembersInjector.injectAdapter(instance, getNightlyInventorySecondPassProductsAdapter());
        return instance;
      }

      private NightlyInventoryNotInventoriedFragment
          injectNightlyInventoryNotInventoriedFragment(
              NightlyInventoryNotInventoriedFragment instance) {
        // Takes its adapter from the same getter as the discrepancies fragment below.
        NightlyInventoryNotInventoriedFragment_MembersInjector.injectAdapter(instance, getNightlyInventoryDiscrepanciesAdapter());
        NightlyInventoryNotInventoriedFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      private NightlyInventoryDiscrepanciesFragment
          injectNightlyInventoryDiscrepanciesFragment(
              NightlyInventoryDiscrepanciesFragment instance) {
        NightlyInventoryDiscrepanciesFragment_MembersInjector.injectAdapter(instance, getNightlyInventoryDiscrepanciesAdapter());
        NightlyInventoryDiscrepanciesFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      /**
       * Mixes sources: settings from the root graph, the account from the root component, and the
       * user shift from the user component. It therefore needs this nested component, which can
       * reach both.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        // Same cast as above. The settings data source is resolved now, while the user shift below
        // is passed as the provider itself, so the fragment resolves the shift only when it calls
        // get().
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance, DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
        LoadingFailedFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
        return instance;
      }
    }
  }
}
