/*
 * Wires dependency injection for an inventory screen in three nested levels. The outer component
 * holds app-wide providers, UserComponentImpl holds the repositories and account objects, and
 * InventoryActivityComponentImpl builds the use cases and view models for one inventory activity.
 * initialize2 links providers into chains: most use case factories take a repository provider plus
 * the shared ErrorInterceptor and Analytics providers, and view model factories take those use
 * case providers. The inner classes read outer fields through qualified this, so the outer and
 * user-level providers must be set before initialize2 runs. The two inject methods then resolve
 * values or pass providers into the MembersInjector helpers of the activity and its discrepancy
 * fragment.
 */
package app.obvorio.hive.di.component;

import app.obvorio.common.data.AccountStorage;
import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.common.interfaces.account.IAccount;
import app.obvorio.common.interfaces.account.IUserShift;
import app.obvorio.core_di.mediator.AppMediator;
import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.hive.di.module.ImageLoaderModule;
import app.obvorio.hive.di.module.ImageLoaderModule_ProvideDefaultImageLoaderFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import javax.inject.Provider;
import ru.calvotor.darkstore.feature_assignment.domain.interfaces.AssignmentRepository;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentTaskTypesUseCase;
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
import ru.calvotor.darkstore.featureinventory.di.component.InventoryActivityComponent;
import ru.calvotor.darkstore.featureinventory.di.module.InventoryActivityModule;
import ru.calvotor.darkstore.featureinventory.di.module.InventoryActivityModule_ProvideInventoryDataStateFactory;
import ru.calvotor.darkstore.featureinventory.domain.datastate.InventoryDataState;
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository;
import ru.calvotor.darkstore.featureinventory.domain.usecase.CancelInventoryTaskUseCase;
import ru.calvotor.darkstore.featureinventory.domain.usecase.CancelInventoryTaskUseCase_Factory;
import ru.calvotor.darkstore.featureinventory.domain.usecase.FinishInventoryTaskUseCase;
import ru.calvotor.darkstore.featureinventory.domain.usecase.FinishInventoryTaskUseCase_Factory;
import ru.calvotor.darkstore.featureinventory.domain.usecase.GetInventoryProductDataByBarcodeUseCase;
import ru.calvotor.darkstore.featureinventory.domain.usecase.GetInventoryProductDataByBarcodeUseCase_Factory;
import ru.calvotor.darkstore.featureinventory.domain.usecase.GetInventoryProductDataByProductIdUseCase;
import ru.calvotor.darkstore.featureinventory.domain.usecase.GetInventoryProductDataByProductIdUseCase_Factory;
import ru.calvotor.darkstore.featureinventory.domain.usecase.GetInventoryProductDataUseCase;
import ru.calvotor.darkstore.featureinventory.domain.usecase.GetInventoryProductDataUseCase_Factory;
import ru.calvotor.darkstore.featureinventory.domain.usecase.GetInventoryTaskUseCase;
import ru.calvotor.darkstore.featureinventory.domain.usecase.GetInventoryTaskUseCase_Factory;
import ru.calvotor.darkstore.featureinventory.domain.usecase.PostInventoryStartPlannedTaskUseCase;
import ru.calvotor.darkstore.featureinventory.domain.usecase.PostInventoryStartPlannedTaskUseCase_Factory;
import ru.calvotor.darkstore.featureinventory.domain.usecase.PostOutOfStockProductUseCase;
import ru.calvotor.darkstore.featureinventory.domain.usecase.PostOutOfStockProductUseCase_Factory;
import ru.calvotor.darkstore.featureinventory.domain.usecase.PostPieceProductInCustomInventoryTaskUseCase;
import ru.calvotor.darkstore.featureinventory.domain.usecase.PostPieceProductInCustomInventoryTaskUseCase_Factory;
import ru.calvotor.darkstore.featureinventory.domain.usecase.PostWeightProductInCustomInventoryTaskUseCase;
import ru.calvotor.darkstore.featureinventory.domain.usecase.PostWeightProductInCustomInventoryTaskUseCase_Factory;
import ru.calvotor.darkstore.featureinventory.domain.usecase.RemoveProductFromCustomInventoryTaskUseCase;
import ru.calvotor.darkstore.featureinventory.domain.usecase.RemoveProductFromCustomInventoryTaskUseCase_Factory;
import ru.calvotor.darkstore.featureinventory.presentation.activity.InventoryActivity;
import ru.calvotor.darkstore.featureinventory.presentation.activity.InventoryActivity_MembersInjector;
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventoryDiscrepancyFragment;
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventoryDiscrepancyFragment_MembersInjector;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryActivityViewModel;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryActivityViewModel_Factory;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryDiscrepancyViewModel;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryDiscrepancyViewModel_Factory;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryInfoViewModel;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryInfoViewModel_Factory;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryProductViewModel;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryProductViewModel_Factory;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryTaskFragmentViewModel;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryTaskFragmentViewModel_Factory;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductByBarcodeUseCase;
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductByBarcodeUseCase_Factory;
import ru.calvotor.darkstore.featureproducts.domain.usecase.PostProductByFilterUseCase;
import ru.calvotor.darkstore.featureproducts.domain.usecase.PostProductByFilterUseCase_Factory;
import ru.calvotor.darkstore.featureproducts.presentation.adapter.ProductListAdapter;
import ru.calvotor.darkstore.featureproducts.presentation.adapter.ProductListAdapter_Factory;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel_Factory;

/**
 * Generated dependency-injection component. The inventory activity wiring builds its view models
 * and use cases from the user-scoped repositories and injects members into the inventory activity
 * and its discrepancy fragment.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Passed only to the inventory product view model factory, as a provider, so that view model can
  // resolve account storage whenever it needs it.
  private Provider<AccountStorage> provideAccountStorageProvider;

  // The most widely shared dependency here: nearly every use case factory in initialize2 and
  // several view model factories receive this same provider.
  private Provider<Analytics> provideAnalyticsProvider;

  // Resolved with get() inside injectInventoryActivity, so the activity receives a concrete
  // mediator at injection time rather than a provider.
  private Provider<AppMediator> provideAppMediatorProvider;

  // Given to every repository-backed use case factory and to the two composed product-data lookups
  // in initialize2.
  private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

  // Like the mediator, resolved once per injection and handed to the activity as a value.
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  // Holds the user-level graph. The nested activity component reaches these fields through
  // UserComponentImpl.this, so each activity component depends on exactly one user component
  // instance.
  private final class UserComponentImpl implements UserComponent {
    /**
     * Feeds four assignment use cases: candidates lookup, admin assignment put, assignment task
     * lookup and admin assignment finish.
     */
    private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;

    /**
     * Used only by the free-couriers queue use case.
     */
    private Provider<EmployeesRepository> provideEmployeesRepositoryProvider;

    /**
     * Backs nine inventory use cases in initialize2, covering task get, start, finish and cancel,
     * product data lookup, and custom-task add, remove and out-of-stock posts.
     */
    private Provider<InventoryRepository> provideInventoryRepositoryProvider;

    /**
     * Read by three factories: product filter search, product-by-barcode lookup and the product-id
     * lookup, which uses the repository directly and does not go through a separate use case.
     */
    private Provider<ProductRepository> provideProductRepositoryProvider;

    /**
     * Handed as a provider to the free-couriers and inventory product view models. The activity
     * instead receives the account through getIAccount().
     */
    private Provider<IAccount> provideUserProvider;

    /**
     * Passed to the activity as the provider itself, not a resolved value. The activity therefore
     * reads the current shift only when it calls get().
     */
    private Provider<IUserShift> provideUserShiftProvider;

    /**
     * Module instance that supplies the default image loader factory for the product list adapter
     * chain.
     */
    private final ImageLoaderModule imageLoaderModule;

    /**
     * Inner, non-static class of UserComponentImpl, so it can only be created through a user
     * component and it shares that component's repositories.
     */
    private final class InventoryActivityComponentImpl implements InventoryActivityComponent {
      private Provider<GetInventoryTaskUseCase> getInventoryTaskUseCaseProvider;

      private Provider<PostInventoryStartPlannedTaskUseCase> postInventoryStartPlannedTaskUseCaseProvider;

      private Provider<FinishInventoryTaskUseCase> finishInventoryTaskUseCaseProvider;

      private Provider<CancelInventoryTaskUseCase> cancelInventoryTaskUseCaseProvider;

      private Provider<GetInventoryProductDataUseCase> getInventoryProductDataUseCaseProvider;

      private Provider<GetProductByBarcodeUseCase> getProductByBarcodeUseCaseProvider;

      private Provider<GetInventoryProductDataByBarcodeUseCase> getInventoryProductDataByBarcodeUseCaseProvider;

      private Provider<GetInventoryProductDataByProductIdUseCase> getInventoryProductDataByProductIdUseCaseProvider;

      private Provider<RemoveProductFromCustomInventoryTaskUseCase> removeProductFromCustomInventoryTaskUseCaseProvider;

      private Provider<PostPieceProductInCustomInventoryTaskUseCase> postPieceProductInCustomInventoryTaskUseCaseProvider;

      private Provider<PostWeightProductInCustomInventoryTaskUseCase> postWeightProductInCustomInventoryTaskUseCaseProvider;

      private Provider<PostOutOfStockProductUseCase> postOutOfStockProductUseCaseProvider;

      private Provider<InventoryProductViewModel> inventoryProductViewModelProvider;

      private Provider<InventoryDiscrepancyViewModel> inventoryDiscrepancyViewModelProvider;

      private Provider<InventoryTaskFragmentViewModel> inventoryTaskFragmentViewModelProvider;

      private Provider<PostProductByFilterUseCase> postProductByFilterUseCaseProvider;

      /**
       * Built from a SingleCheck wrapper, so after the first get() this component instance keeps
       * reusing one ImageLoader for every product list adapter it creates.
       */
      private Provider<ImageLoader> provideDefaultImageLoaderProvider;

      private Provider<ProductListAdapter> productListAdapterProvider;

      private Provider<ProductSearchViewModel> productSearchViewModelProvider;

      private Provider<InventoryInfoViewModel> inventoryInfoViewModelProvider;

      private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

      private Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider;

      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      /**
       * Read by initialize2 when it builds the create-assignment view model factory, but not
       * assigned there. The factory captures whatever reference this field holds at that moment,
       * so the field must already be set when initialize2 runs.
       */
      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

      private Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;

      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;

      private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      /**
       * Scoped with DoubleCheck, so five view models share one InventoryDataState per activity
       * component: activity, discrepancy, info, product and task fragment. This shared object is
       * how those screens see the same inventory state.
       */
      private Provider<InventoryDataState> provideInventoryDataStateProvider;

      private Provider<InventoryActivityViewModel> inventoryActivityViewModelProvider;

      /**
       * Source of the InventoryDataState factory and owned by this activity component.
       */
      private final InventoryActivityModule inventoryActivityModule;

      /**
       * Only assigns provider fields and creates no dependency values. Order matters because each
       * create call captures the current field reference, not the field. A provider must be
       * assigned on an earlier line than any factory that takes it, or that factory keeps a null
       * reference.
       */
      private void initialize2() {
        this.getAssignmentsCandidatesUseCaseProvider = GetAssignmentsCandidatesUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.putAdminAssignmentsUseCaseProvider = PutAdminAssignmentsUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Combines three assignment use case providers with analytics. The candidates and put
        // providers are assigned just above, and the task-types provider must already be set by
        // this point.
        this.createAssignmentViewModelProvider = CreateAssignmentViewModel_Factory.create(DaggerAppComponent.this.provideAnalyticsProvider, getAssignmentTaskTypesUseCaseProvider, getAssignmentsCandidatesUseCaseProvider, putAdminAssignmentsUseCaseProvider);
        this.getAssignmentTaskUseCaseProvider = GetAssignmentTaskUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postFinishAdminAssignmentUseCaseProvider = PostFinishAdminAssignmentUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // The admin and responsible view models both receive getAssignmentTaskUseCaseProvider.
        // Because that factory is unscoped, each get() builds a fresh use case, so the two view
        // models do not share an instance.
        this.adminAssignmentViewModelProvider = AdminAssignmentViewModel_Factory.create(getAssignmentTaskUseCaseProvider, postFinishAdminAssignmentUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Needs only the task lookup, unlike the admin view model, which also gets the finish use
        // case and analytics.
        this.responsibleAssignmentViewModelProvider = ResponsibleAssignmentViewModel_Factory.create(getAssignmentTaskUseCaseProvider);
        this.postProductByFilterUseCaseProvider = PostProductByFilterUseCase_Factory.create(UserComponentImpl.this.provideProductRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // SingleCheck makes the loader lazy and reused within this component instance. It still
        // has to come before the adapter factory on the next line, which captures this field.
        this.provideDefaultImageLoaderProvider = SingleCheck.provider(ImageLoaderModule_ProvideDefaultImageLoaderFactory.create(UserComponentImpl.this.imageLoaderModule));
        // Unscoped, so every get() on the search view model chain creates a new adapter, while all
        // adapters share the single image loader.
        this.productListAdapterProvider = ProductListAdapter_Factory.create(provideDefaultImageLoaderProvider);
        this.productSearchViewModelProvider = ProductSearchViewModel_Factory.create(postProductByFilterUseCaseProvider, productListAdapterProvider);
        this.getFreeCouriersQueueUseCaseProvider = GetFreeCouriersQueueUseCase_Factory.create(UserComponentImpl.this.provideEmployeesRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Gets the IAccount provider rather than a resolved account, so the view model reads the
        // user when it calls get(). The queue use case is assigned on the line above because it is
        // captured here.
        this.freeCouriersViewModelProvider = FreeCouriersViewModel_Factory.create(getFreeCouriersQueueUseCaseProvider, UserComponentImpl.this.provideUserProvider);
        // Must be assigned before the five view model factories below that capture it. Without
        // DoubleCheck, each view model would get its own data state and the screens would stop
        // sharing inventory state.
        this.provideInventoryDataStateProvider = DoubleCheck.provider(InventoryActivityModule_ProvideInventoryDataStateFactory.create(inventoryActivityModule));
        this.getInventoryTaskUseCaseProvider = GetInventoryTaskUseCase_Factory.create(UserComponentImpl.this.provideInventoryRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postInventoryStartPlannedTaskUseCaseProvider = PostInventoryStartPlannedTaskUseCase_Factory.create(UserComponentImpl.this.provideInventoryRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.finishInventoryTaskUseCaseProvider = FinishInventoryTaskUseCase_Factory.create(UserComponentImpl.this.provideInventoryRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.cancelInventoryTaskUseCaseProvider = CancelInventoryTaskUseCase_Factory.create(UserComponentImpl.this.provideInventoryRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // The activity view model drives the task lifecycle. It combines the shared data state
        // with the get, start-planned, finish and cancel use cases, which are all assigned on the
        // four lines above.
        this.inventoryActivityViewModelProvider = InventoryActivityViewModel_Factory.create(provideInventoryDataStateProvider, getInventoryTaskUseCaseProvider, postInventoryStartPlannedTaskUseCaseProvider, finishInventoryTaskUseCaseProvider, cancelInventoryTaskUseCaseProvider);
        this.inventoryDiscrepancyViewModelProvider = InventoryDiscrepancyViewModel_Factory.create(provideInventoryDataStateProvider);
        // Shares cancelInventoryTaskUseCaseProvider with the activity view model. That factory is
        // unscoped, so each view model ends up with its own cancel use case instance, but the data
        // state is shared.
        this.inventoryInfoViewModelProvider = InventoryInfoViewModel_Factory.create(provideInventoryDataStateProvider, cancelInventoryTaskUseCaseProvider);
        this.getProductByBarcodeUseCaseProvider = GetProductByBarcodeUseCase_Factory.create(UserComponentImpl.this.provideProductRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.getInventoryProductDataUseCaseProvider = GetInventoryProductDataUseCase_Factory.create(UserComponentImpl.this.provideInventoryRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Composes two use case providers instead of a repository. The barcode product lookup and
        // the inventory product data lookup on the two preceding lines must therefore be assigned
        // first. For example, moving this line above 215 would capture a null provider.
        this.getInventoryProductDataByBarcodeUseCaseProvider = GetInventoryProductDataByBarcodeUseCase_Factory.create(getProductByBarcodeUseCaseProvider, getInventoryProductDataUseCaseProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.removeProductFromCustomInventoryTaskUseCaseProvider = RemoveProductFromCustomInventoryTaskUseCase_Factory.create(UserComponentImpl.this.provideInventoryRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postPieceProductInCustomInventoryTaskUseCaseProvider = PostPieceProductInCustomInventoryTaskUseCase_Factory.create(UserComponentImpl.this.provideInventoryRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postWeightProductInCustomInventoryTaskUseCaseProvider = PostWeightProductInCustomInventoryTaskUseCase_Factory.create(UserComponentImpl.this.provideInventoryRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Takes analytics before the error interceptor, the reverse of its siblings, because
        // arguments follow this factory's own parameter order. Both are distinct generic Provider
        // types, so swapping them would not compile.
        this.postOutOfStockProductUseCaseProvider = PostOutOfStockProductUseCase_Factory.create(UserComponentImpl.this.provideInventoryRepositoryProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.provideErrorInterceptorProvider);
        // Inventory product view model with nine providers: shared state, barcode lookup, remove,
        // piece and weight posts, out-of-stock post, account storage, analytics and the user. All
        // five use case providers are assigned on earlier lines.
        this.inventoryProductViewModelProvider = InventoryProductViewModel_Factory.create(provideInventoryDataStateProvider, getInventoryProductDataByBarcodeUseCaseProvider, removeProductFromCustomInventoryTaskUseCaseProvider, postPieceProductInCustomInventoryTaskUseCaseProvider, postWeightProductInCustomInventoryTaskUseCaseProvider, postOutOfStockProductUseCaseProvider, DaggerAppComponent.this.provideAccountStorageProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider);
        // Reuses getInventoryProductDataUseCaseProvider from the barcode path, but pairs it with
        // the product repository directly for lookups by product id.
        this.getInventoryProductDataByProductIdUseCaseProvider = GetInventoryProductDataByProductIdUseCase_Factory.create(UserComponentImpl.this.provideProductRepositoryProvider, getInventoryProductDataUseCaseProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // The task fragment view model can resolve products either by barcode or by product id, so
        // both composed lookups must exist before this last assignment.
        this.inventoryTaskFragmentViewModelProvider = InventoryTaskFragmentViewModel_Factory.create(provideInventoryDataStateProvider, getInventoryProductDataByBarcodeUseCaseProvider, getInventoryProductDataByProductIdUseCaseProvider);
      }

      /**
       * Resolves the mediator and settings with get() now, but passes the user shift as a
       * provider. Returns the same instance it received, so the caller can inject and use the
       * activity in one expression.
       */
      private InventoryActivity injectInventoryActivity(InventoryActivity instance) {
        InventoryActivity_MembersInjector.injectAppMediator(instance, DaggerAppComponent.this.provideAppMediatorProvider.get());
        // Uses getIAccount() on the user component rather than provideUserProvider, so the
        // activity receives a resolved account value.
        InventoryActivity_MembersInjector.injectAccount(instance, UserComponentImpl.this.getIAccount());
        InventoryActivity_MembersInjector.injectUserShift(instance, UserComponentImpl.this.provideUserShiftProvider);
        InventoryActivity_MembersInjector.injectSettingsDataSource(instance, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        // Each injection calls getViewModelFactory() anew, so the activity and fragment each
        // receive the factory returned by their own call.
        InventoryActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      /**
       * Injects only the view model factory and the fragment adapter. The fragment gets no
       * account, shift or settings directly, so any such data reaches it through its view model
       * and the shared InventoryDataState.
       */
      private InventoryDiscrepancyFragment injectInventoryDiscrepancyFragment(
          InventoryDiscrepancyFragment instance) {
        InventoryDiscrepancyFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        // The adapter comes from getInventoryDiscrepancyAdapter() on this component and is set
        // after the view model factory, mirroring the order of the activity injection.
        InventoryDiscrepancyFragment_MembersInjector.injectFragmentAdapter(instance, getInventoryDiscrepancyAdapter());
        return instance;
      }
    }
  }
}
