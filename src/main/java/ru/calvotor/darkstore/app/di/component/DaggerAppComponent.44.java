package ru.calvotor.darkstore.app.di.component;

import java.text.SimpleDateFormat;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment_MembersInjector;
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryTaskActivityComponent;
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryTaskActivityModule;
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
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.NightlyInventorySecondPassProductsAdapter;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.NightlyInventoryTasksAdapter;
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
 * Root implementation of AppComponent. App-wide bindings such as the dispatcher, error handler,
 * app resources, settings data source and time formatter are reached through its static accessors
 * by the nested components.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Inner, non-static class: each instance is tied to one DaggerAppComponent and reaches app-wide
   * bindings through DaggerAppComponent.this. It supplies the repository, user shift and image
   * loader bindings used below.
   */
  private final class UserComponentImpl implements UserComponent {

    /**
     * Component for the nightly inventory task activity, nested in UserComponentImpl. Every use
     * case it builds reads repositories and the user shift from the enclosing UserComponentImpl
     * instance, so it cannot outlive that instance.
     */
    private final class NightlyInventoryTaskActivityComponentImpl implements NightlyInventoryTaskActivityComponent {
      /**
       * These fields are filled once in initialize and read again by later factory calls and by
       * the view model map. Each one must be assigned before any statement that passes it on.
       */
      private javax.inject.Provider fetchNightlyInventoryTaskUseCaseProvider;

      private javax.inject.Provider nightlyInventoryTaskActivityViewModelProvider;

      private javax.inject.Provider getNightlyInventoryTasksUseCaseProvider;

      private javax.inject.Provider nightlyInventoryTasksListViewModelProvider;

      private javax.inject.Provider startNightlyInventoryTaskUseCaseProvider;

      private javax.inject.Provider getProductByBarcodeUseCaseProvider;

      private javax.inject.Provider calibrateNightlyInventoryWeightProductUseCaseProvider;

      private javax.inject.Provider createNightlyInventoryProductUseCaseProvider;

      private javax.inject.Provider weightProductToPieceUseCaseProvider;

      private javax.inject.Provider findNightInventoryProductByBarcodeUseCaseProvider;

      private javax.inject.Provider getNightlyInventoryProductByIdUseCaseProvider;

      private javax.inject.Provider nightlyInventoryScanProductViewModelProvider;

      private javax.inject.Provider finishNightlyInventoryTaskUseCaseProvider;

      private javax.inject.Provider getNightlyInventoryIterationProductProvider;

      private javax.inject.Provider calculatePlannedQuantityUseCaseProvider;

      private javax.inject.Provider nightlyInventorySecondPassTabsViewModelProvider;

      private javax.inject.Provider addNightlyInventoryProductUseCaseProvider;

      private javax.inject.Provider editNightlyInventoryProductUseCaseProvider;

      private javax.inject.Provider nightlyInventoryProductQtyEditViewModelProvider;

      private javax.inject.Provider getNightlyInventoryNonInventoriedProductsProvider;

      private javax.inject.Provider nightlyInventoryNotInventoriedViewModelProvider;

      private javax.inject.Provider getNightlyInventoryDiscrepanciesUseCaseProvider;

      private javax.inject.Provider finishNightlyInventoryIterationUseCaseProvider;

      private javax.inject.Provider getNightlyInventoryIterationProductDiscrepancyUseCaseProvider;

      private javax.inject.Provider nightlyInventoryDiscrepanciesViewModelProvider;

      private javax.inject.Provider editNightlyInventoryProductDiscrepancyUseCaseProvider;

      private javax.inject.Provider nightlyInventoryDiscrepancyQtyEditViewModelProvider;

      /**
       * Builds a new adapter on every call, so no two callers share one instance.
       */
      private NightlyInventoryTasksAdapter getNightlyInventoryTasksAdapter() {
        // The formatter comes from the app component and is cast to SimpleDateFormat; the binding
        // must yield that type or this cast throws ClassCastException.
        return new NightlyInventoryTasksAdapter(
            (SimpleDateFormat) DaggerAppComponent.getDefaultTimeFormatterProvider(DaggerAppComponent.this).get());
      }

      /**
       * Each call returns a fresh adapter. The recounted and to-recount tabs therefore never share
       * an adapter or its item list.
       */
      private NightlyInventorySecondPassProductsAdapter getNightlyInventorySecondPassProductsAdapter() {
        return new NightlyInventorySecondPassProductsAdapter(
            (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
      }

      /**
       * A new factory is built for every injection, backed by the class-to-provider map. The map's
       * view model entries can only work once initialize has run.
       */
      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      // Wires the providers of the nightly inventory use cases and view models.
      private void initialize(NightlyInventoryTaskActivityModule module) {
        // Order matters in this method. Java passes the current field value, so a provider used as
        // an argument must already be assigned above; moving an assignment below its first use
        // passes null into that factory.
        fetchNightlyInventoryTaskUseCaseProvider = FetchNightlyInventoryTaskUseCase_Factory.create(
            UserComponentImpl.getNightlyInventoryRepositoryProvider(UserComponentImpl.this),
            DaggerAppComponent.getDispatcherProvider(DaggerAppComponent.this),
            DaggerAppComponent.getErrorHandlerProvider(DaggerAppComponent.this));
        nightlyInventoryTaskActivityViewModelProvider = NightlyInventoryTaskActivityViewModel_Factory.create(
            fetchNightlyInventoryTaskUseCaseProvider);
        getNightlyInventoryTasksUseCaseProvider = GetNightlyInventoryTasksUseCase_Factory.create(
            UserComponentImpl.provideUserShiftProvider(UserComponentImpl.this),
            UserComponentImpl.getNightlyInventoryRepositoryProvider(UserComponentImpl.this),
            DaggerAppComponent.getDispatcherProvider(DaggerAppComponent.this),
            DaggerAppComponent.getErrorHandlerProvider(DaggerAppComponent.this));
        nightlyInventoryTasksListViewModelProvider = NightlyInventoryTasksListViewModel_Factory.create(
            getNightlyInventoryTasksUseCaseProvider,
            DaggerAppComponent.getAppResourcesProvider(DaggerAppComponent.this),
            UserComponentImpl.provideUserShiftProvider(UserComponentImpl.this));
        startNightlyInventoryTaskUseCaseProvider = StartNightlyInventoryTaskUseCase_Factory.create(
            UserComponentImpl.getNightlyInventoryRepositoryProvider(UserComponentImpl.this),
            DaggerAppComponent.getDispatcherProvider(DaggerAppComponent.this),
            DaggerAppComponent.getErrorHandlerProvider(DaggerAppComponent.this));
        getProductByBarcodeUseCaseProvider = GetProductByBarcodeUseCase_Factory.create(
            UserComponentImpl.getProductsRepositoryProvider(UserComponentImpl.this),
            DaggerAppComponent.getDispatcherProvider(DaggerAppComponent.this),
            DaggerAppComponent.getErrorHandlerProvider(DaggerAppComponent.this));
        calibrateNightlyInventoryWeightProductUseCaseProvider = CalibrateNightlyInventoryWeightProductUseCase_Factory.create(
            UserComponentImpl.getNightlyInventoryRepositoryProvider(UserComponentImpl.this),
            DaggerAppComponent.getDispatcherProvider(DaggerAppComponent.this),
            DaggerAppComponent.getErrorHandlerProvider(DaggerAppComponent.this));
        createNightlyInventoryProductUseCaseProvider = CreateNightlyInventoryProductUseCase_Factory.create(
            DaggerAppComponent.getDispatcherProvider(DaggerAppComponent.this),
            DaggerAppComponent.getErrorHandlerProvider(DaggerAppComponent.this));
        // Depends on the calibrate and create providers, which are assigned just above.
        // HandleNightlyInventoryWeightBarcodeUseCase_Factory.create() takes no arguments, so that
        // use case receives nothing from this component.
        weightProductToPieceUseCaseProvider = WeightProductToPieceUseCase_Factory.create(
            calibrateNightlyInventoryWeightProductUseCaseProvider,
            UserComponentImpl.getProductsRepositoryProvider(UserComponentImpl.this),
            createNightlyInventoryProductUseCaseProvider,
            HandleNightlyInventoryWeightBarcodeUseCase_Factory.create(),
            DaggerAppComponent.getErrorHandlerProvider(DaggerAppComponent.this));
        // Needs getProductByBarcode, weightProductToPiece and createNightlyInventoryProduct, all
        // assigned earlier. The scan, second-pass and discrepancies view models reuse this one
        // field.
        findNightInventoryProductByBarcodeUseCaseProvider = FindNightInventoryProductByBarcodeUseCase_Factory.create(
            getProductByBarcodeUseCaseProvider,
            weightProductToPieceUseCaseProvider,
            createNightlyInventoryProductUseCaseProvider,
            DaggerAppComponent.getErrorHandlerProvider(DaggerAppComponent.this));
        getNightlyInventoryProductByIdUseCaseProvider = GetNightlyInventoryProductByIdUseCase_Factory.create(
            UserComponentImpl.getProductsRepositoryProvider(UserComponentImpl.this),
            createNightlyInventoryProductUseCaseProvider,
            DaggerAppComponent.getDispatcherProvider(DaggerAppComponent.this),
            DaggerAppComponent.getErrorHandlerProvider(DaggerAppComponent.this));
        // Must come after the fetch, start, find-by-barcode and get-by-id providers.
        // CalculatePreviouslyCountedQuantitiesUseCase_Factory.create() takes no arguments and is
        // called again for the second-pass view model.
        nightlyInventoryScanProductViewModelProvider = NightlyInventoryScanProductViewModel_Factory.create(
            fetchNightlyInventoryTaskUseCaseProvider,
            startNightlyInventoryTaskUseCaseProvider,
            findNightInventoryProductByBarcodeUseCaseProvider,
            getNightlyInventoryProductByIdUseCaseProvider,
            CalculatePreviouslyCountedQuantitiesUseCase_Factory.create(),
            DaggerAppComponent.getAppResourcesProvider(DaggerAppComponent.this));
        // From here several factories take the error handler before the dispatcher, the reverse of
        // the calls above. Argument order must follow each factory's create signature, so copying
        // a neighbouring call's order would swap the two.
        finishNightlyInventoryTaskUseCaseProvider = FinishNightlyInventoryTaskUseCase_Factory.create(
            UserComponentImpl.getNightlyInventoryRepositoryProvider(UserComponentImpl.this),
            DaggerAppComponent.getErrorHandlerProvider(DaggerAppComponent.this),
            DaggerAppComponent.getDispatcherProvider(DaggerAppComponent.this));
        getNightlyInventoryIterationProductProvider = GetNightlyInventoryIterationProduct_Factory.create(
            UserComponentImpl.getNightlyInventoryRepositoryProvider(UserComponentImpl.this),
            DaggerAppComponent.getErrorHandlerProvider(DaggerAppComponent.this),
            DaggerAppComponent.getDispatcherProvider(DaggerAppComponent.this));
        // Built on getNightlyInventoryIterationProductProvider, so it has to stay below that
        // assignment. The second-pass tabs and quantity edit view models both take this same
        // field.
        calculatePlannedQuantityUseCaseProvider = CalculatePlannedQuantityUseCase_Factory.create(
            getNightlyInventoryIterationProductProvider,
            DaggerAppComponent.getErrorHandlerProvider(DaggerAppComponent.this),
            DaggerAppComponent.getDispatcherProvider(DaggerAppComponent.this));
        // Uses seven inputs, including the finish-task and planned-quantity providers assigned
        // just above, and the user shift from the enclosing component.
        nightlyInventorySecondPassTabsViewModelProvider = NightlyInventorySecondPassTabsViewModel_Factory.create(
            fetchNightlyInventoryTaskUseCaseProvider,
            findNightInventoryProductByBarcodeUseCaseProvider,
            startNightlyInventoryTaskUseCaseProvider,
            finishNightlyInventoryTaskUseCaseProvider,
            CalculatePreviouslyCountedQuantitiesUseCase_Factory.create(),
            calculatePlannedQuantityUseCaseProvider,
            UserComponentImpl.provideUserShiftProvider(UserComponentImpl.this));
        addNightlyInventoryProductUseCaseProvider = AddNightlyInventoryProductUseCase_Factory.create(
            UserComponentImpl.getNightlyInventoryRepositoryProvider(UserComponentImpl.this),
            DaggerAppComponent.getDispatcherProvider(DaggerAppComponent.this),
            DaggerAppComponent.getErrorHandlerProvider(DaggerAppComponent.this));
        editNightlyInventoryProductUseCaseProvider = EditNightlyInventoryProductUseCase_Factory.create(
            UserComponentImpl.getNightlyInventoryRepositoryProvider(UserComponentImpl.this),
            DaggerAppComponent.getDispatcherProvider(DaggerAppComponent.this),
            DaggerAppComponent.getErrorHandlerProvider(DaggerAppComponent.this));
        nightlyInventoryProductQtyEditViewModelProvider = NightlyInventoryProductQtyEditViewModel_Factory.create(
            fetchNightlyInventoryTaskUseCaseProvider,
            addNightlyInventoryProductUseCaseProvider,
            editNightlyInventoryProductUseCaseProvider,
            calculatePlannedQuantityUseCaseProvider,
            DaggerAppComponent.getAppResourcesProvider(DaggerAppComponent.this));
        getNightlyInventoryNonInventoriedProductsProvider = GetNightlyInventoryNonInventoriedProducts_Factory.create(
            UserComponentImpl.getNightlyInventoryRepositoryProvider(UserComponentImpl.this),
            DaggerAppComponent.getErrorHandlerProvider(DaggerAppComponent.this),
            DaggerAppComponent.getDispatcherProvider(DaggerAppComponent.this));
        nightlyInventoryNotInventoriedViewModelProvider = NightlyInventoryNotInventoriedViewModel_Factory.create(
            getNightlyInventoryNonInventoriedProductsProvider);
        getNightlyInventoryDiscrepanciesUseCaseProvider = GetNightlyInventoryDiscrepanciesUseCase_Factory.create(
            UserComponentImpl.getNightlyInventoryRepositoryProvider(UserComponentImpl.this),
            DaggerAppComponent.getErrorHandlerProvider(DaggerAppComponent.this),
            DaggerAppComponent.getDispatcherProvider(DaggerAppComponent.this));
        finishNightlyInventoryIterationUseCaseProvider = FinishNightlyInventoryIterationUseCase_Factory.create(
            UserComponentImpl.getNightlyInventoryRepositoryProvider(UserComponentImpl.this),
            DaggerAppComponent.getErrorHandlerProvider(DaggerAppComponent.this),
            DaggerAppComponent.getDispatcherProvider(DaggerAppComponent.this));
        getNightlyInventoryIterationProductDiscrepancyUseCaseProvider = GetNightlyInventoryIterationProductDiscrepancyUseCase_Factory.create(
            UserComponentImpl.getNightlyInventoryRepositoryProvider(UserComponentImpl.this),
            DaggerAppComponent.getErrorHandlerProvider(DaggerAppComponent.this),
            DaggerAppComponent.getDispatcherProvider(DaggerAppComponent.this));
        // Combines four providers; the find-by-barcode one is the same field the scan and
        // second-pass view models use.
        nightlyInventoryDiscrepanciesViewModelProvider = NightlyInventoryDiscrepanciesViewModel_Factory.create(
            getNightlyInventoryDiscrepanciesUseCaseProvider,
            finishNightlyInventoryIterationUseCaseProvider,
            findNightInventoryProductByBarcodeUseCaseProvider,
            getNightlyInventoryIterationProductDiscrepancyUseCaseProvider);
        editNightlyInventoryProductDiscrepancyUseCaseProvider = EditNightlyInventoryProductDiscrepancyUseCase_Factory.create(
            UserComponentImpl.getNightlyInventoryRepositoryProvider(UserComponentImpl.this),
            DaggerAppComponent.getErrorHandlerProvider(DaggerAppComponent.this),
            DaggerAppComponent.getDispatcherProvider(DaggerAppComponent.this));
        nightlyInventoryDiscrepancyQtyEditViewModelProvider = NightlyInventoryDiscrepancyQtyEditViewModel_Factory.create(
            editNightlyInventoryProductDiscrepancyUseCaseProvider,
            DaggerAppComponent.getAppResourcesProvider(DaggerAppComponent.this));
      }

      /**
       * Sets three members on the given fragment and returns the same instance, so callers can
       * chain on it.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        // The settings data source is resolved here with get() at injection time, while the
        // account and user shift values below are passed as returned, without a get() call.
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance,
            (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance,
            DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
        // The user shift comes from UserComponentImpl, not the app component, so this fragment can
        // only be injected from inside a user-scoped component.
        LoadingFailedFragment_MembersInjector.injectUserShift(instance,
            UserComponentImpl.provideUserShiftProvider(UserComponentImpl.this));
        return instance;
      }

      private NightlyInventorySecondPassTabsFragment injectNightlyInventorySecondPassTabsFragment(
          NightlyInventorySecondPassTabsFragment instance) {
        // This fragment gets only the view model factory; the view model it resolves must be a key
        // in the map behind getViewModelFactory.
        NightlyInventorySecondPassTabsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      private NightlyInventoryScanProductFragment injectNightlyInventoryScanProductFragment(
          NightlyInventoryScanProductFragment instance) {
        // The scan fragment receives its adapter and a fresh view model factory; neither is shared
        // with other fragments.
        NightlyInventoryScanProductFragment_MembersInjector.injectScanProductAdapter(instance, getNightlyInventoryScanProductAdapter());
        NightlyInventoryScanProductFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      private NightlyInventoryNotInventoriedFragment injectNightlyInventoryNotInventoriedFragment(
          NightlyInventoryNotInventoriedFragment instance) {
        NightlyInventoryNotInventoriedFragment_MembersInjector.injectAdapter(instance, getNightlyInventoryDiscrepanciesAdapter());
        NightlyInventoryNotInventoriedFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      private NightlyInventorySecondPassRecountedTabFragment injectNightlyInventorySecondPassRecountedTabFragment(
          NightlyInventorySecondPassRecountedTabFragment instance) {
        // The recounted and to-recount tab fragments each call
        // getNightlyInventorySecondPassProductsAdapter, so each tab gets its own adapter and its
        // own image loader lookup.
        NightlyInventorySecondPassRecountedTabFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        NightlyInventorySecondPassRecountedTabFragment_MembersInjector.injectAdapter(instance, getNightlyInventorySecondPassProductsAdapter());
        return instance;
      }

      private NightlyInventorySecondPassToRecountTabFragment injectNightlyInventorySecondPassToRecountTabFragment(
          NightlyInventorySecondPassToRecountTabFragment instance) {
        // Mirrors the recounted tab's injection: a separate view model factory and a separate
        // adapter instance.
        NightlyInventorySecondPassToRecountTabFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        NightlyInventorySecondPassToRecountTabFragment_MembersInjector.injectAdapter(instance, getNightlyInventorySecondPassProductsAdapter());
        return instance;
      }

      private NightlyInventoryDiscrepanciesFragment injectNightlyInventoryDiscrepanciesFragment(
          NightlyInventoryDiscrepanciesFragment instance) {
        NightlyInventoryDiscrepanciesFragment_MembersInjector.injectAdapter(instance, getNightlyInventoryDiscrepanciesAdapter());
        NightlyInventoryDiscrepanciesFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

  }
}
