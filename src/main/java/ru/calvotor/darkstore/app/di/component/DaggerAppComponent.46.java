package ru.calvotor.darkstore.app.di.component;
import javax.inject.Provider;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.coredi.mediator.NightlyInventoryMediator;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment_MembersInjector;
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryTasksActivityModule;
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryTasksListActivityComponent;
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
import ru.calvotor.darkstore.featurenightlyinventory.presentation.activity.NightlyInventoryTasksListActivity;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.activity.NightlyInventoryTasksListActivity_MembersInjector;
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
 * Root implementation of AppComponent; the nested components below reach its app-wide providers
 * through its static accessors called with DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Component for the signed-in user; it owns the user shift, nightly inventory repository and
   * product repository providers used by the nightly inventory screens.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Component for the nightly inventory task list activity and its fragments. The use case and
     * view model providers are built once in initialize and then shared by every view model
     * factory handed out here.
     */
    private final class NightlyInventoryTasksListActivityComponentImpl implements NightlyInventoryTasksListActivityComponent {
      /**
       * The fields use the raw Provider type, so get() returns Object and each value read directly
       * from a provider needs a cast at the call site.
       */
      private Provider addNightlyInventoryProductUseCaseProvider;
      private Provider calculatePlannedQuantityUseCaseProvider;
      private Provider calibrateNightlyInventoryWeightProductUseCaseProvider;
      private Provider createNightlyInventoryProductUseCaseProvider;
      private Provider editNightlyInventoryProductDiscrepancyUseCaseProvider;
      private Provider editNightlyInventoryProductUseCaseProvider;
      private Provider fetchNightlyInventoryTaskUseCaseProvider;
      private Provider findNightInventoryProductByBarcodeUseCaseProvider;
      private Provider finishNightlyInventoryIterationUseCaseProvider;
      private Provider finishNightlyInventoryTaskUseCaseProvider;
      private Provider getNightlyInventoryDiscrepanciesUseCaseProvider;
      private Provider getNightlyInventoryIterationProductDiscrepancyUseCaseProvider;
      private Provider getNightlyInventoryIterationProductProvider;
      private Provider getNightlyInventoryNonInventoriedProductsProvider;
      private Provider getNightlyInventoryProductByIdUseCaseProvider;
      private Provider getNightlyInventoryTasksUseCaseProvider;
      private Provider getProductByBarcodeUseCaseProvider;
      private Provider nightlyInventoryDiscrepanciesViewModelProvider;
      private Provider nightlyInventoryDiscrepancyQtyEditViewModelProvider;
      private Provider nightlyInventoryNotInventoriedViewModelProvider;
      private Provider nightlyInventoryProductQtyEditViewModelProvider;
      private Provider nightlyInventoryScanProductViewModelProvider;
      private Provider nightlyInventorySecondPassTabsViewModelProvider;
      private Provider nightlyInventoryTaskActivityViewModelProvider;
      private Provider nightlyInventoryTasksListViewModelProvider;
      private Provider startNightlyInventoryTaskUseCaseProvider;
      private Provider weightProductToPieceUseCaseProvider;

      // Builds the use case and view model providers for the nightly inventory screens.
      private void initialize(final NightlyInventoryTasksActivityModule nightlyInventoryTasksActivityModuleParam) {
        // The order of these assignments matters. Each factory receives the current value of the
        // fields passed to it, so a provider must be assigned before any later line reads it.
        // Moving a line above its dependencies would pass null into that factory.
        this.fetchNightlyInventoryTaskUseCaseProvider = FetchNightlyInventoryTaskUseCase_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // The task activity view model depends only on the fetch use case, so it must come after
        // the fetch provider is assigned.
        this.nightlyInventoryTaskActivityViewModelProvider = NightlyInventoryTaskActivityViewModel_Factory.create(fetchNightlyInventoryTaskUseCaseProvider);
        this.getNightlyInventoryTasksUseCaseProvider = GetNightlyInventoryTasksUseCase_Factory.create(UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this), UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.nightlyInventoryTasksListViewModelProvider = NightlyInventoryTasksListViewModel_Factory.create(getNightlyInventoryTasksUseCaseProvider, DaggerAppComponent.getUserProvider(DaggerAppComponent.this), UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
        this.startNightlyInventoryTaskUseCaseProvider = StartNightlyInventoryTaskUseCase_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.getProductByBarcodeUseCaseProvider = GetProductByBarcodeUseCase_Factory.create(UserComponentImpl.getProvideProductRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.calibrateNightlyInventoryWeightProductUseCaseProvider = CalibrateNightlyInventoryWeightProductUseCase_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.createNightlyInventoryProductUseCaseProvider = CreateNightlyInventoryProductUseCase_Factory.create(DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // The calibrate and create product providers must already be assigned here. This use case
        // also reads the product repository directly, and it builds its weight barcode handler
        // from a factory that takes no arguments, so that handler draws nothing from these
        // components.
        this.weightProductToPieceUseCaseProvider = WeightProductToPieceUseCase_Factory.create(calibrateNightlyInventoryWeightProductUseCaseProvider, UserComponentImpl.getProvideProductRepositoryProvider(UserComponentImpl.this), createNightlyInventoryProductUseCaseProvider, HandleNightlyInventoryWeightBarcodeUseCase_Factory.create(), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Barcode lookup goes through three providers: the general product lookup, the
        // weight-to-piece conversion and product creation. All three must be assigned above this
        // line.
        this.findNightInventoryProductByBarcodeUseCaseProvider = FindNightInventoryProductByBarcodeUseCase_Factory.create(getProductByBarcodeUseCaseProvider, weightProductToPieceUseCaseProvider, createNightlyInventoryProductUseCaseProvider, DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.getNightlyInventoryProductByIdUseCaseProvider = GetNightlyInventoryProductByIdUseCase_Factory.create(UserComponentImpl.getProvideProductRepositoryProvider(UserComponentImpl.this), createNightlyInventoryProductUseCaseProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // The scan screen shares the fetch and start task providers with the second pass screen.
        // CalculatePreviouslyCountedQuantitiesUseCase_Factory.create() takes no arguments, so it
        // gets a separate factory at each of its two call sites.
        this.nightlyInventoryScanProductViewModelProvider = NightlyInventoryScanProductViewModel_Factory.create(fetchNightlyInventoryTaskUseCaseProvider, startNightlyInventoryTaskUseCaseProvider, findNightInventoryProductByBarcodeUseCaseProvider, getNightlyInventoryProductByIdUseCaseProvider, CalculatePreviouslyCountedQuantitiesUseCase_Factory.create(), DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
        this.finishNightlyInventoryTaskUseCaseProvider = FinishNightlyInventoryTaskUseCase_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
        this.getNightlyInventoryIterationProductProvider = GetNightlyInventoryIterationProduct_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
        // The planned quantity use case wraps the iteration product provider, so that provider has
        // to be assigned first. Both the second pass and quantity edit view models read it.
        this.calculatePlannedQuantityUseCaseProvider = CalculatePlannedQuantityUseCase_Factory.create(getNightlyInventoryIterationProductProvider, DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
        // The second pass view model needs the task finish and planned quantity providers, along
        // with the user shift from the user component.
        this.nightlyInventorySecondPassTabsViewModelProvider = NightlyInventorySecondPassTabsViewModel_Factory.create(fetchNightlyInventoryTaskUseCaseProvider, findNightInventoryProductByBarcodeUseCaseProvider, startNightlyInventoryTaskUseCaseProvider, finishNightlyInventoryTaskUseCaseProvider, CalculatePreviouslyCountedQuantitiesUseCase_Factory.create(), calculatePlannedQuantityUseCaseProvider, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
        this.addNightlyInventoryProductUseCaseProvider = AddNightlyInventoryProductUseCase_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.editNightlyInventoryProductUseCaseProvider = EditNightlyInventoryProductUseCase_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // The quantity edit view model combines the add and edit product use cases with fetch and
        // planned quantity, so all four must be set before this line.
        this.nightlyInventoryProductQtyEditViewModelProvider = NightlyInventoryProductQtyEditViewModel_Factory.create(fetchNightlyInventoryTaskUseCaseProvider, addNightlyInventoryProductUseCaseProvider, editNightlyInventoryProductUseCaseProvider, calculatePlannedQuantityUseCaseProvider, DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
        this.getNightlyInventoryNonInventoriedProductsProvider = GetNightlyInventoryNonInventoriedProducts_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
        this.nightlyInventoryNotInventoriedViewModelProvider = NightlyInventoryNotInventoriedViewModel_Factory.create(getNightlyInventoryNonInventoriedProductsProvider);
        this.getNightlyInventoryDiscrepanciesUseCaseProvider = GetNightlyInventoryDiscrepanciesUseCase_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
        this.finishNightlyInventoryIterationUseCaseProvider = FinishNightlyInventoryIterationUseCase_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
        this.getNightlyInventoryIterationProductDiscrepancyUseCaseProvider = GetNightlyInventoryIterationProductDiscrepancyUseCase_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
        // The discrepancies screen reuses the same barcode lookup provider as the scan and second
        // pass screens, so any change to that chain affects all three screens.
        this.nightlyInventoryDiscrepanciesViewModelProvider = NightlyInventoryDiscrepanciesViewModel_Factory.create(getNightlyInventoryDiscrepanciesUseCaseProvider, finishNightlyInventoryIterationUseCaseProvider, findNightInventoryProductByBarcodeUseCaseProvider, getNightlyInventoryIterationProductDiscrepancyUseCaseProvider);
        this.editNightlyInventoryProductDiscrepancyUseCaseProvider = EditNightlyInventoryProductDiscrepancyUseCase_Factory.create(UserComponentImpl.getProvideNightlyInventoryRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
        // Nothing assigned in this method depends on the discrepancy quantity edit view model, so
        // this line can stay last.
        this.nightlyInventoryDiscrepancyQtyEditViewModelProvider = NightlyInventoryDiscrepancyQtyEditViewModel_Factory.create(editNightlyInventoryProductDiscrepancyUseCaseProvider, DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
      }

      /**
       * Each inject method fills the given instance's fields and returns that same instance, not a
       * copy.
       */
      private NightlyInventoryTasksListActivity injectNightlyInventoryTasksListActivity(
          NightlyInventoryTasksListActivity instance) {
        // The mediator is resolved with get() at the moment of injection, and the cast is needed
        // because the provider is raw.
        NightlyInventoryTasksListActivity_MembersInjector.injectNightlyInventoryMediator(instance, (NightlyInventoryMediator) DaggerAppComponent.getNightlyInventoryMediatorProvider(DaggerAppComponent.this).get());
        // getViewModelFactory() is called separately for each injection target, and every one
        // draws on the providers set up in initialize.
        NightlyInventoryTasksListActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      private NightlyInventoryTasksListFragment injectNightlyInventoryTasksListFragment(
          NightlyInventoryTasksListFragment instance) {
        NightlyInventoryTasksListFragment_MembersInjector.injectNightlyInventoryMediator(instance, (NightlyInventoryMediator) DaggerAppComponent.getNightlyInventoryMediatorProvider(DaggerAppComponent.this).get());
        // The task list fragment receives the mediator, its adapter and the view model factory,
        // while the activity receives only the mediator and the factory.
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

      private NightlyInventorySecondPassTabsFragment injectNightlyInventorySecondPassTabsFragment(
          NightlyInventorySecondPassTabsFragment instance) {
        NightlyInventorySecondPassTabsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      private NightlyInventorySecondPassToRecountTabFragment injectNightlyInventorySecondPassToRecountTabFragment(
          NightlyInventorySecondPassToRecountTabFragment instance) {
        NightlyInventorySecondPassToRecountTabFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        // Both second pass tab fragments take their adapter from
        // getNightlyInventorySecondPassProductsAdapter(), with one call per injection.
        NightlyInventorySecondPassToRecountTabFragment_MembersInjector.injectAdapter(instance, getNightlyInventorySecondPassProductsAdapter());
        return instance;
      }

      private NightlyInventorySecondPassRecountedTabFragment injectNightlyInventorySecondPassRecountedTabFragment(
          NightlyInventorySecondPassRecountedTabFragment instance) {
        NightlyInventorySecondPassRecountedTabFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        NightlyInventorySecondPassRecountedTabFragment_MembersInjector.injectAdapter(instance, getNightlyInventorySecondPassProductsAdapter());
        return instance;
      }

      private NightlyInventoryNotInventoriedFragment injectNightlyInventoryNotInventoriedFragment(
          NightlyInventoryNotInventoriedFragment instance) {
        // The not-inventoried screen uses the same adapter getter as the discrepancies screen
        // below, so changing that adapter changes both lists.
        NightlyInventoryNotInventoriedFragment_MembersInjector.injectAdapter(instance, getNightlyInventoryDiscrepanciesAdapter());
        NightlyInventoryNotInventoriedFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      private NightlyInventoryDiscrepanciesFragment injectNightlyInventoryDiscrepanciesFragment(
          NightlyInventoryDiscrepanciesFragment instance) {
        NightlyInventoryDiscrepanciesFragment_MembersInjector.injectAdapter(instance, getNightlyInventoryDiscrepanciesAdapter());
        NightlyInventoryDiscrepanciesFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        // The settings data source is resolved once at injection time and cast from the raw
        // provider.
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance, DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
        // The fragment receives the user shift provider itself, not a resolved shift, so the shift
        // is read only when the fragment calls get().
        LoadingFailedFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
        return instance;
      }
    }
  }
}
