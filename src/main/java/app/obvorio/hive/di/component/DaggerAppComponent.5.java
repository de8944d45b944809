/*
 * Wires the app's object graph for the login, main and inventory screens. A root component holds
 * providers for app-wide services such as account storage, preferences, analytics, settings, a
 * time formatter and the feature mediators. Nested component classes reach those providers through
 * their enclosing instances. A user-level component adds providers for the user data source, the
 * user shift and a location permission, and encloses components for the inventory screens, the
 * login screens and the main screen. Control runs from a screen calling inject on its component,
 * through a private helper, to static members-injector calls that set each dependency on the
 * instance.
 */
package app.obvorio.hive.di.component;

import app.obvorio.common.data.AccountStorage;
import app.obvorio.common.data.PreferencesStorage;
import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.account.AccountChangedListener;
import app.obvorio.common.interfaces.account.IUserShift;
import app.obvorio.common.utils.Permission;
import app.obvorio.core_di.mediator.AppMediator;
import app.obvorio.core_di.mediator.AssignmentMediator;
import app.obvorio.core_di.mediator.DemoUiMediator;
import app.obvorio.core_di.mediator.OrderMediator;
import app.obvorio.core_di.mediator.ShiftMediator;
import app.obvorio.core_di.mediator.SupplyMediator;
import app.obvorio.core_di.mediator.WriteOffMediator;
import app.obvorio.feature_shift.domain.usecase.GetWarehouseListUseCase;
import app.obvorio.featureorder.domain.usecase.admin.CancelOrderAdminUseCase;
import app.obvorio.featureorder.domain.usecase.admin.GetOrderCancellationDictionaryUseCase;
import app.obvorio.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.GetDeliveryTaskFlowUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.PostDeliveryRefuseUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.PostDeliveryReorderUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.PostFinishDeliveryTaskUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.PostFinishOrderDeliveryUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.FinishHubPickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.GetPickingConsolidationUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.PostHubPickingBagsUseCase;
import app.obvorio.featureorder.domain.usecase.picking.FinishPackagePickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.picking.FinishPickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderBoxPickedUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemPickedNoBarcodeUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemPickedUseCase;
import app.obvorio.featureorder.domain.usecase.task.CancelOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.task.GetOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.unpack.FinishUnpackTaskUseCase;
import app.obvorio.featureorder.presentation.viewmodel.AdminTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.HubPickingViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PackagePickingTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PickingTaskViewModel;
import app.obvorio.featuresupply.domain.usecase.DeleteSupplyProductDefectUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSuppliesListUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyBarcodeUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyDefectsDictionaryUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskCompletedUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskDocumentReasonsUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskRefundUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskUseCase;
import app.obvorio.featuresupply.domain.usecase.PostBoxInfoAcceptedUseCase;
import app.obvorio.hive.data.source.UserDataSource;
import app.obvorio.hive.domain.usecase.ConfirmationCodeUseCase;
import app.obvorio.hive.domain.usecase.ConfirmationCodeUseCase_Factory;
import app.obvorio.hive.domain.usecase.DeletePushTokenUseCase;
import app.obvorio.hive.domain.usecase.LoginUseCase;
import app.obvorio.hive.domain.usecase.LoginUseCase_Factory;
import app.obvorio.hive.domain.usecase.OnSignedInListener;
import app.obvorio.hive.domain.usecase.OnSignedInListener_Factory;
import app.obvorio.hive.presentation.activity.LoginActivity;
import app.obvorio.hive.presentation.activity.LoginActivity_MembersInjector;
import app.obvorio.hive.presentation.activity.MainActivity;
import app.obvorio.hive.presentation.adapter.MainActivityAdapter;
import app.obvorio.hive.presentation.di.component.LoginActivityComponent;
import app.obvorio.hive.presentation.di.component.MainActivityComponent;
import app.obvorio.hive.presentation.di.module.LoginActivityModule;
import app.obvorio.hive.presentation.di.module.MainActivityModule;
import app.obvorio.hive.presentation.fragment.ForceUpdateFragment;
import app.obvorio.hive.presentation.fragment.LoginCodeFragment;
import app.obvorio.hive.presentation.fragment.LoginCodeFragment_MembersInjector;
import app.obvorio.hive.presentation.fragment.LoginPwdFragment;
import app.obvorio.hive.presentation.fragment.LoginPwdFragment_MembersInjector;
import app.obvorio.hive.presentation.fragment.MainActivityFragment;
import app.obvorio.hive.presentation.fragment.MainActivityFragment_MembersInjector;
import app.obvorio.hive.presentation.presenter.LoginFragmentPresenter;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

import javax.inject.Provider;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentTaskTypesUseCase;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentTaskUseCase;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentsCandidatesUseCase;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.PostFinishAdminAssignmentUseCase;
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.AdminAssignmentViewModel;
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.CreateAssignmentViewModel;
import ru.calvotor.darkstore.featureemployees.domain.usecase.GetFreeCouriersQueueUseCase;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel;
import ru.calvotor.darkstore.featureinventory.di.component.InventoryActivityComponent;
import ru.calvotor.darkstore.featureinventory.domain.usecase.CancelInventoryTaskUseCase;
import ru.calvotor.darkstore.featureinventory.domain.usecase.FinishInventoryTaskUseCase;
import ru.calvotor.darkstore.featureinventory.domain.usecase.GetInventoryProductDataByBarcodeUseCase;
import ru.calvotor.darkstore.featureinventory.domain.usecase.GetInventoryProductDataByProductIdUseCase;
import ru.calvotor.darkstore.featureinventory.domain.usecase.GetInventoryProductDataUseCase;
import ru.calvotor.darkstore.featureinventory.domain.usecase.GetInventoryTaskUseCase;
import ru.calvotor.darkstore.featureinventory.domain.usecase.PostInventoryStartPlannedTaskUseCase;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryActivityViewModel;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryDiscrepancyViewModel;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryInfoViewModel;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryProductViewModel;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryTaskFragmentViewModel;
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductByBarcodeUseCase;
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductsByIdsUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetGoodsAccountingActiveTasksUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffReasonsByTypeUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffReasonsUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffTaskUseCase;

/**
 * Root of the component tree, implementing AppComponent. Its provider fields are read by the inner
 * component classes through DaggerAppComponent.this, so a child component only sees the provider
 * object that a field holds when the child reads it.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Supplies the account-change listener. The login activity and the main fragment each receive
   * the value of a get() call on it at injection time.
   */
  private Provider<AccountChangedListener> provideAccountCallbackProvider;

  /**
   * Account storage provider. It is passed into OnSignedInListener_Factory when a login component
   * is built, and get() is called on it when the login activity is injected.
   */
  private Provider<AccountStorage> provideAccountStorageProvider;

  /**
   * Analytics provider, the most widely shared dependency here. It feeds the sign-in listener,
   * login and confirmation-code factories, and both login fragments and the main fragment get an
   * instance from it.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<AppMediator> provideAppMediatorProvider;

  private Provider<AssignmentMediator> provideAssignmentMediatorProvider;

  private Provider<DemoUiMediator> provideDemoUiMediatorProvider;

  private Provider<OrderMediator> provideOrderMediatorProvider;

  /**
   * Preferences provider. The value of a get() call on it is handed to every new
   * LoginFragmentPresenter.
   */
  private Provider<PreferencesStorage> providePreferencesProvider;

  /**
   * Time formatter provider. It is passed to LoginCodeFragment as the Provider itself rather than
   * as a formatter instance, so the fragment decides when to call get().
   */
  private Provider<SimpleDateFormat> provideSecodsTimeFormatterProvider;

  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  private Provider<ShiftMediator> provideShiftMediatorProvider;

  private Provider<SupplyMediator> provideSupplyMediatorProvider;

  private Provider<WriteOffMediator> provideWriteOffMediatorProvider;

  /**
   * Non-static inner class, so each instance is bound to one DaggerAppComponent and can read its
   * provider fields. It in turn encloses the inventory, login and main-screen components, which
   * read the three provider fields below through UserComponentImpl.this.
   */
  private final class UserComponentImpl implements UserComponent {

    /**
     * User data source provider. Both the login use case factory and the confirmation-code use
     * case factory are built on it.
     */
    private Provider<UserDataSource> provideUserSourceProvider;

    /**
     * User shift provider. It is handed to MainActivityFragment unresolved, so the fragment can
     * call get() when it needs the shift.
     */
    private Provider<IUserShift> provideUserShiftProvider;

    /**
     * Location-permission provider. Its get() result is set on LoginActivity during injection.
     */
    private Provider<Permission> provideLocationPermission$darkstore_v3_17_0_b3198_releaseProvider;

    /**
     * Inventory-screen component nested under the user component. Its fields hold providers for
     * use cases and view models covering inventory, picking, delivery, supply, write-off,
     * assignment and courier screens.
     */
    private final class InventoryActivityComponentImpl implements InventoryActivityComponent {

      private Provider<GetProductByBarcodeUseCase> getProductByBarcodeUseCaseProvider;

      private Provider<GetInventoryTaskUseCase> getInventoryTaskUseCaseProvider;

      private Provider<PostInventoryStartPlannedTaskUseCase> postInventoryStartPlannedTaskUseCaseProvider;

      private Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider;

      private Provider<GetInventoryProductDataUseCase> getInventoryProductDataUseCaseProvider;

      private Provider<GetInventoryProductDataByBarcodeUseCase> getInventoryProductDataByBarcodeUseCaseProvider;

      private Provider<GetInventoryProductDataByProductIdUseCase> getInventoryProductDataByProductIdUseCaseProvider;

      private Provider<FinishInventoryTaskUseCase> finishInventoryTaskUseCaseProvider;

      private Provider<CancelInventoryTaskUseCase> cancelInventoryTaskUseCaseProvider;

      /**
       * View model providers such as this one are typically built from the use case providers
       * declared in the same class, so those use case providers must hold values before a view
       * model provider is created from them.
       */
      private Provider<InventoryActivityViewModel> inventoryActivityViewModelProvider;

      private Provider<InventoryTaskFragmentViewModel> inventoryTaskFragmentViewModelProvider;

      private Provider<InventoryInfoViewModel> inventoryInfoViewModelProvider;

      private Provider<InventoryDiscrepancyViewModel> inventoryDiscrepancyViewModelProvider;

      private Provider<InventoryProductViewModel> inventoryProductViewModelProvider;

      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

      private Provider<CancelOrderAdminUseCase> cancelOrderAdminUseCaseProvider;

      private Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;

      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;

      private Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider;

      private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

      private Provider<FinishHubPickingTaskUseCase> finishHubPickingTaskUseCaseProvider;

      private Provider<FinishPackagePickingTaskUseCase> finishPackagePickingTaskUseCaseProvider;

      private Provider<FinishPickingTaskUseCase> finishPickingTaskUseCaseProvider;

      private Provider<FinishUnpackTaskUseCase> finishUnpackTaskUseCaseProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

      private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

      private Provider<GetDeliveryTaskFlowUseCase> getDeliveryTaskFlowUseCaseProvider;

      private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

      private Provider<GetGoodsAccountingActiveTasksUseCase> getGoodsAccountingActiveTasksUseCaseProvider;

      private Provider<GetOrderCancellationDictionaryUseCase> getOrderCancellationDictionaryUseCaseProvider;

      private Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;

      private Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;

      private Provider<GetPickingConsolidationUseCase> getPickingConsolidationUseCaseProvider;

      private Provider<GetSuppliesListUseCase> getSuppliesListUseCaseProvider;

      private Provider<GetSupplyBarcodeUseCase> getSupplyBarcodeUseCaseProvider;

      private Provider<GetSupplyDefectsDictionaryUseCase> getSupplyDefectsDictionaryUseCaseProvider;

      private Provider<GetSupplyTaskCompletedUseCase> getSupplyTaskCompletedUseCaseProvider;

      private Provider<GetSupplyTaskDocumentReasonsUseCase> getSupplyTaskDocumentReasonsUseCaseProvider;

      private Provider<GetSupplyTaskRefundUseCase> getSupplyTaskRefundUseCaseProvider;

      private Provider<GetSupplyTaskUseCase> getSupplyTaskUseCaseProvider;

      private Provider<GetWarehouseListUseCase> getWarehouseListUseCaseProvider;

      private Provider<GetWriteOffReasonsByTypeUseCase> getWriteOffReasonsByTypeUseCaseProvider;

      private Provider<GetWriteOffReasonsUseCase> getWriteOffReasonsUseCaseProvider;

      private Provider<GetWriteOffTaskUseCase> getWriteOffTaskUseCaseProvider;

      private Provider<HubPickingViewModel> hubPickingViewModelProvider;

      private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;

      private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;

      private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;

      private Provider<PostBoxInfoAcceptedUseCase> postBoxInfoAcceptedUseCaseProvider;

      private Provider<PostDeliveryRefuseUseCase> postDeliveryRefuseUseCaseProvider;

      private Provider<PostDeliveryReorderUseCase> postDeliveryReorderUseCaseProvider;

      private Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;

      private Provider<PostFinishDeliveryTaskUseCase> postFinishDeliveryTaskUseCaseProvider;

      private Provider<PostFinishOrderDeliveryUseCase> postFinishOrderDeliveryUseCaseProvider;

      private Provider<PostHubPickingBagsUseCase> postHubPickingBagsUseCaseProvider;

      private Provider<PostOrderBoxPickedUseCase> postOrderBoxPickedUseCaseProvider;

      private Provider<PostOrderItemPickedNoBarcodeUseCase> postOrderItemPickedNoBarcodeUseCaseProvider;

      private Provider<PostOrderItemPickedUseCase> postOrderItemPickedUseCaseProvider;
    }

    /**
     * Login-screen component. It creates the sign-in, login and confirmation-code providers once,
     * in the constructor, and reuses them for every inject call on this instance.
     */
    private final class LoginActivityComponentImpl implements LoginActivityComponent {

      private final LoginActivityModule loginActivityModule;

      /**
       * Built from the root analytics and account storage providers. It is passed into the login
       * use case factory, which is why it must be assigned first in initialize().
       */
      private Provider<OnSignedInListener> onSignedInListenerProvider;

      /**
       * Handed to LoginFragmentPresenter as a Provider, not a LoginUseCase, so the presenter calls
       * get() when it needs the use case.
       */
      private Provider<LoginUseCase> loginUseCaseProvider;

      private Provider<ConfirmationCodeUseCase> confirmationCodeUseCaseProvider;

      /**
       * Private constructor, so only the enclosing user component can create this component. The
       * module is checked before initialize() runs, so a null module fails before any provider is
       * built.
       */
      private LoginActivityComponentImpl(LoginActivityModule loginActivityModuleParam) {
        // Dagger's Preconditions.checkNotNull throws NullPointerException for a null argument and
        // otherwise returns the argument unchanged.
        this.loginActivityModule = Preconditions.checkNotNull(loginActivityModuleParam);
        // Runs last in the constructor, so every provider field is set before any inject method
        // can be called on this component.
        initialize();
      }

      // Builds the login and confirmation-code use case factories on top of the user data source.
      private void initialize() {
        // Must run before the next line. LoginUseCase_Factory.create receives the current value of
        // onSignedInListenerProvider, and if it were still null that null would be captured.
        this.onSignedInListenerProvider = OnSignedInListener_Factory.create(DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.provideAccountStorageProvider);
        // Combines three providers from three levels: this component's sign-in listener, the user
        // component's data source and the root analytics.
        this.loginUseCaseProvider = LoginUseCase_Factory.create(this.onSignedInListenerProvider, UserComponentImpl.this.provideUserSourceProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Shares the same user data source and analytics providers as the login use case, but
        // without the sign-in listener.
        this.confirmationCodeUseCaseProvider = ConfirmationCodeUseCase_Factory.create(UserComponentImpl.this.provideUserSourceProvider, DaggerAppComponent.this.provideAnalyticsProvider);
      }

      /**
       * Entry point for the login activity. The helper's return value is discarded here, since the
       * instance is changed in place.
       */
      @Override
      public void inject(final LoginActivity activity) {
        injectLoginActivity(activity);
      }

      /**
       * Entry point for the password fragment. It receives a presenter of its own from
       * getLoginFragmentPresenter().
       */
      @Override
      public void inject(final LoginPwdFragment fragment) {
        injectLoginPwdFragment(fragment);
      }

      @Override
      public void inject(final LoginCodeFragment fragment) {
        injectLoginCodeFragment(fragment);
      }

      /**
       * Sets three fields from providers. Two come from the root component and the location
       * permission comes from the user component.
       */
      private LoginActivity injectLoginActivity(LoginActivity instance) {
        LoginActivity_MembersInjector.injectAccountChangedListener(instance, DaggerAppComponent.this.provideAccountCallbackProvider.get());
        LoginActivity_MembersInjector.injectAccountStorage(instance, DaggerAppComponent.this.provideAccountStorageProvider.get());
        LoginActivity_MembersInjector.injectLocationPermission(instance, UserComponentImpl.this.provideLocationPermission$darkstore_v3_17_0_b3198_releaseProvider.get());
        return instance;
      }

      /**
       * Creates a new presenter on every call. The password and code fragments therefore never
       * share a presenter instance, but both presenters hold the same two use case provider
       * objects from this component.
       */
      private LoginFragmentPresenter getLoginFragmentPresenter() {
        // Preferences are resolved now with get(), while the two use cases stay as providers for
        // the presenter to resolve later.
        return new LoginFragmentPresenter(this.loginUseCaseProvider, this.confirmationCodeUseCaseProvider, DaggerAppComponent.this.providePreferencesProvider.get());
      }

      /**
       * Presenter, app mediator and analytics are set in that order. Each value comes from a call
       * made at the moment this fragment is injected.
       */
      private LoginPwdFragment injectLoginPwdFragment(LoginPwdFragment instance) {
        LoginPwdFragment_MembersInjector.injectPresenter(instance, getLoginFragmentPresenter());
        LoginPwdFragment_MembersInjector.injectAppMediator(instance, DaggerAppComponent.this.provideAppMediatorProvider.get());
        LoginPwdFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        return instance;
      }

      /**
       * Same injection as the password fragment plus one more field, the time formatter provider.
       */
      private LoginCodeFragment injectLoginCodeFragment(LoginCodeFragment instance) {
        LoginCodeFragment_MembersInjector.injectPresenter(instance, getLoginFragmentPresenter());
        LoginCodeFragment_MembersInjector.injectAppMediator(instance, DaggerAppComponent.this.provideAppMediatorProvider.get());
        LoginCodeFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        // The Provider object itself is injected here rather than the result of get(). A later
        // change of the root field would not affect the reference this fragment already holds.
        LoginCodeFragment_MembersInjector.injectFormatter(instance, DaggerAppComponent.this.provideSecodsTimeFormatterProvider);
        return instance;
      }
    }

    /**
     * Main-screen component under the user component. It reads the account and user shift from
     * UserComponentImpl and the mediators, settings, analytics and account listener from the root
     * component.
     */
    private final class MainActivityComponentImpl implements MainActivityComponent {

      private final MainActivityModule mainActivityModule;

      /**
       * Private constructor called from the enclosing user component. A null module is rejected
       * before initialize() runs.
       */
      private MainActivityComponentImpl(MainActivityModule mainActivityModuleParam) {
        this.mainActivityModule = Preconditions.checkNotNull(mainActivityModuleParam);
        initialize();
      }

      /**
       * Routes the activity to its private injection helper.
       */
      @Override
      public void inject(final MainActivity activity) {
        injectMainActivity(activity);
      }

      @Override
      public void inject(final MainActivityFragment fragment) {
        injectMainActivityFragment(fragment);
      }

      /**
       * Routes the force-update fragment to its private injection helper.
       */
      @Override
      public void inject(final ForceUpdateFragment fragment) {
        injectForceUpdateFragment(fragment);
      }

      /**
       * Sets twelve fields on the main fragment. Eleven come from the enclosing components'
       * providers or from getIAccount(), and the adapter is created directly.
       */
      private MainActivityFragment injectMainActivityFragment(MainActivityFragment instance) {
        // The account comes from the user component's getIAccount() method rather than from a
        // provider field.
        MainActivityFragment_MembersInjector.injectAccount(instance, UserComponentImpl.this.getIAccount());
        // Passed as a Provider, unlike most fields here, so the fragment reads the shift only when
        // it calls get().
        MainActivityFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.this.provideUserShiftProvider);
        MainActivityFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        MainActivityFragment_MembersInjector.injectSettingsDataSource(instance, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        // The six mediators (order, assignment, demo UI, shift, supply, write-off) are each
        // resolved once here with get(). The fragment keeps whatever instances those calls return.
        MainActivityFragment_MembersInjector.injectOrderMediator(instance, DaggerAppComponent.this.provideOrderMediatorProvider.get());
        MainActivityFragment_MembersInjector.injectAssignmentMediator(instance, DaggerAppComponent.this.provideAssignmentMediatorProvider.get());
        MainActivityFragment_MembersInjector.injectDemoUiMediator(instance, DaggerAppComponent.this.provideDemoUiMediatorProvider.get());
        MainActivityFragment_MembersInjector.injectShiftMediator(instance, DaggerAppComponent.this.provideShiftMediatorProvider.get());
        MainActivityFragment_MembersInjector.injectSupplyMediator(instance, DaggerAppComponent.this.provideSupplyMediatorProvider.get());
        MainActivityFragment_MembersInjector.injectWriteOffMediator(instance, DaggerAppComponent.this.provideWriteOffMediatorProvider.get());
        // The same account-change provider also feeds LoginActivity. Whether both screens share
        // one listener depends on how that provider is scoped.
        MainActivityFragment_MembersInjector.injectAccountChangedListener(instance, DaggerAppComponent.this.provideAccountCallbackProvider.get());
        // A new adapter is constructed for each fragment injection, so two injected fragments
        // never share an adapter.
        MainActivityFragment_MembersInjector.injectMainAdapter(instance, new MainActivityAdapter());
        return instance;
      }
    }
  }
}
