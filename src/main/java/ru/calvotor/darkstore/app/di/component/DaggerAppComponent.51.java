package ru.calvotor.darkstore.app.di.component;

import javax.inject.Provider;
import ru.calvotor.darkstore.app.di.module.PermissionModule_ProvideMediaAndCameraPermissionsListFactory;
import ru.calvotor.darkstore.app.presentation.activity.LoginActivity;
import ru.calvotor.darkstore.app.presentation.activity.LoginActivity_MembersInjector;
import ru.calvotor.darkstore.app.presentation.activity.MainActivity;
import ru.calvotor.darkstore.app.presentation.activity.MainActivity_MembersInjector;
import ru.calvotor.darkstore.app.presentation.adapter.MainActivityAdapter;
import ru.calvotor.darkstore.app.presentation.di.component.LoginActivityComponent;
import ru.calvotor.darkstore.app.presentation.di.component.MainActivityComponent;
import ru.calvotor.darkstore.app.presentation.di.module.LoginActivityModule;
import ru.calvotor.darkstore.app.presentation.di.module.MainActivityModule;
import ru.calvotor.darkstore.app.presentation.fragment.ForceUpdateFragment;
import ru.calvotor.darkstore.app.presentation.fragment.ForceUpdateFragment_MembersInjector;
import ru.calvotor.darkstore.app.presentation.fragment.ForcedReactUpdateFragment;
import ru.calvotor.darkstore.app.presentation.fragment.ForcedReactUpdateFragment_MembersInjector;
import ru.calvotor.darkstore.app.presentation.fragment.LoginCodeFragment;
import ru.calvotor.darkstore.app.presentation.fragment.LoginCodeFragment_MembersInjector;
import ru.calvotor.darkstore.app.presentation.fragment.LoginPwdFragment;
import ru.calvotor.darkstore.app.presentation.fragment.LoginPwdFragment_MembersInjector;
import ru.calvotor.darkstore.app.presentation.fragment.MainActivityFragment;
import ru.calvotor.darkstore.app.presentation.fragment.MainActivityFragment_MembersInjector;
import ru.calvotor.darkstore.app.presentation.fragment.RNAppInfoFragment;
import ru.calvotor.darkstore.app.presentation.fragment.RNAppInfoFragment_MembersInjector;
import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.AccountChangedListener;
import ru.calvotor.darkstore.common.interfaces.shift.UserShiftListener;
import ru.calvotor.darkstore.common.utils.Permission;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coredi.mediator.AssignmentMediator;
import ru.calvotor.darkstore.coredi.mediator.DemoUiMediator;
import ru.calvotor.darkstore.coredi.mediator.NightlyInventoryMediator;
import ru.calvotor.darkstore.coredi.mediator.OrderMediator;
import ru.calvotor.darkstore.coredi.mediator.ShiftMediator;
import ru.calvotor.darkstore.coredi.mediator.ShipmentMediator;
import ru.calvotor.darkstore.coredi.mediator.SupplyMediator;
import ru.calvotor.darkstore.coredi.mediator.WriteOffMediator;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryProductActivityComponent;
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryProductActivityModule;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.activity.NightlyInventoryProductActivity;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventoryDiscrepanciesFragment;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventoryNotInventoriedFragment;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventoryScanProductFragment;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventorySecondPassRecountedTabFragment;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventorySecondPassTabsFragment;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventorySecondPassToRecountTabFragment;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventoryTasksListFragment;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventoryTasksListFragment_MembersInjector;
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment;
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment_MembersInjector;

/**
 * Root component. Nested classes reach its bindings through static accessors that take the outer
 * instance, so every subcomponent here shares the providers of the AppComponent that created it.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Per-user scope holding the activity subcomponents below. The view model factory, user shift,
   * use cases and permission module come from this instance. Mediators, storages, listeners and
   * analytics come from the enclosing AppComponent.
   */
  private final class UserComponentImpl implements UserComponent {

    /**
     * Subcomponent for the nightly inventory product screen and its fragments. Each public inject
     * method delegates to a private method that assigns members after the object exists, so
     * injected fields are still unset while the target's constructor runs.
     */
    private final class NightlyInventoryProductActivityComponentImpl
        implements NightlyInventoryProductActivityComponent {

      /**
       * The mediator is resolved from the app-level provider when inject is called. The adapter
       * and view model factory come from this subcomponent.
       */
      private NightlyInventoryTasksListFragment injectNightlyInventoryTasksListFragment(
          NightlyInventoryTasksListFragment instance) {
        NightlyInventoryTasksListFragment_MembersInjector.injectNightlyInventoryMediator(instance,
            (NightlyInventoryMediator) DaggerAppComponent.getNightlyInventoryMediatorProvider(DaggerAppComponent.this).get());
        NightlyInventoryTasksListFragment_MembersInjector.injectTasksAdapter(instance, getNightlyInventoryTasksAdapter());
        NightlyInventoryTasksListFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      private ProductSearchFragment injectProductSearchFragment(ProductSearchFragment instance) {
        ProductSearchFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      /**
       * Public entry points return void and drop the instance that the private inject methods hand
       * back.
       */
      @Override
      public void inject( LoadingFailedFragment loadingFailedFragmentParam) {
        injectLoadingFailedFragment(loadingFailedFragmentParam);
      }

      /**
       * initialize runs inside the constructor, so its providers are in place before any inject
       * call can reach them.
       */
      private NightlyInventoryProductActivityComponentImpl( NightlyInventoryProductActivityModule productActivityModuleParam) {
        initialize(productActivityModuleParam);
      }

      @Override
      public void inject( NightlyInventoryScanProductFragment nightlyInventoryScanProductFragmentParam) {
        injectNightlyInventoryScanProductFragment(nightlyInventoryScanProductFragmentParam);
      }

      @Override
      public void inject( ProductSearchFragment productSearchFragmentParam) {
        injectProductSearchFragment(productSearchFragmentParam);
      }

      @Override
      public void inject( NightlyInventoryTasksListFragment nightlyInventoryTasksListFragmentParam) {
        injectNightlyInventoryTasksListFragment(nightlyInventoryTasksListFragmentParam);
      }

      @Override
      public void inject( NightlyInventorySecondPassTabsFragment nightlyInventorySecondPassTabsFragmentParam) {
        injectNightlyInventorySecondPassTabsFragment(nightlyInventorySecondPassTabsFragmentParam);
      }

      @Override
      public void inject( NightlyInventorySecondPassToRecountTabFragment nightlyInventorySecondPassToRecountTabFragmentParam) {
        injectNightlyInventorySecondPassToRecountTabFragment(nightlyInventorySecondPassToRecountTabFragmentParam);
      }

      @Override
      public void inject( NightlyInventorySecondPassRecountedTabFragment nightlyInventorySecondPassRecountedTabFragmentParam) {
        injectNightlyInventorySecondPassRecountedTabFragment(nightlyInventorySecondPassRecountedTabFragmentParam);
      }

      @Override
      public void inject( NightlyInventoryNotInventoriedFragment nightlyInventoryNotInventoriedFragmentParam) {
        injectNightlyInventoryNotInventoriedFragment(nightlyInventoryNotInventoriedFragmentParam);
      }

      @Override
      public void inject( NightlyInventoryDiscrepanciesFragment discrepanciesFragmentParam) {
        injectNightlyInventoryDiscrepanciesFragment(discrepanciesFragmentParam);
      }

      @Override
      public void inject( NightlyInventoryProductActivity instanceParam) {
        injectNightlyInventoryProductActivity(instanceParam);
      }
    }

    /**
     * Login subcomponent. It keeps no state of its own: every binding is read from the user or app
     * component on each inject call.
     */
    private final class LoginActivityComponentImpl implements LoginActivityComponent {
      private LoginActivity injectLoginActivity(LoginActivity instance) {
        LoginActivity_MembersInjector.injectAccountChangedListener(instance,
            (AccountChangedListener) DaggerAppComponent.getAccountCallbackProvider(DaggerAppComponent.this).get());
        LoginActivity_MembersInjector.injectAccountStorage(instance,
            (AccountStorage) DaggerAppComponent.getAccountStorageProvider(DaggerAppComponent.this).get());
        // The location permission is resolved from the user component, not from
        // LoginActivityModule.
        LoginActivity_MembersInjector.injectLocationPermission(instance,
            (Permission) UserComponentImpl.getProvideLocationPermissionProvider(UserComponentImpl.this).get());
        return instance;
      }

      private LoginCodeFragment injectLoginCodeFragment(LoginCodeFragment instance) {
        LoginCodeFragment_MembersInjector.injectViewModelFactory(instance,
            UserComponentImpl.getViewModelFactoryOf(UserComponentImpl.this));
        return instance;
      }

      private LoginPwdFragment injectLoginPwdFragment(LoginPwdFragment instance) {
        LoginPwdFragment_MembersInjector.injectViewModelFactory(instance,
            UserComponentImpl.getViewModelFactoryOf(UserComponentImpl.this));
        return instance;
      }

      @Override
      public void inject( LoginActivity loginActivityParam) {
        injectLoginActivity(loginActivityParam);
      }

      /**
       * The module argument is neither stored nor read. All login bindings resolve through the
       * enclosing components.
       */
      private LoginActivityComponentImpl( LoginActivityModule loginActivityModuleParam) {
      }

      @Override
      public void inject( LoginPwdFragment loginPwdFragmentParam) {
        injectLoginPwdFragment(loginPwdFragmentParam);
      }

      @Override
      public void inject( LoginCodeFragment loginCodeFragmentParam) {
        injectLoginCodeFragment(loginCodeFragmentParam);
      }
    }

    /**
     * Main screen subcomponent. It holds one provider of its own, for the media and camera
     * permission list, and delegates every other binding outward.
     */
    private final class MainActivityComponentImpl implements MainActivityComponent {
      private Provider provideMediaAndCameraPermissionsListProvider;

      /**
       * The permission list is built from the user component's PermissionModule, and
       * mainActivityModuleParam is not consulted. The provider is wrapped once per
       * MainActivityComponentImpl, because initialize is called only from the constructor.
       */
      private void initialize( final MainActivityModule mainActivityModuleParam) {
        this.provideMediaAndCameraPermissionsListProvider = dagger.internal.SingleCheck.provider(
            PermissionModule_ProvideMediaAndCameraPermissionsListFactory.create(UserComponentImpl.getPermissionModule(UserComponentImpl.this)));
      }

      /**
       * This fragment draws only app-level bindings and nothing from the user component.
       */
      private ForceUpdateFragment injectForceUpdateFragment(ForceUpdateFragment instance) {
        ForceUpdateFragment_MembersInjector.injectAnalytics(instance,
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        ForceUpdateFragment_MembersInjector.injectAppMediator(instance,
            (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
        ForceUpdateFragment_MembersInjector.injectSettingsDataSource(instance,
            (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        return instance;
      }

      /**
       * This fragment mixes the app-level mediator and settings with the user-level view model
       * factory.
       */
      private ForcedReactUpdateFragment injectForcedReactUpdateFragment(
          ForcedReactUpdateFragment instance) {
        ForcedReactUpdateFragment_MembersInjector.injectShiftMediator(instance,
            (ShiftMediator) DaggerAppComponent.getShiftMediatorProvider(DaggerAppComponent.this).get());
        ForcedReactUpdateFragment_MembersInjector.injectSettingsDataSource(instance,
            (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        ForcedReactUpdateFragment_MembersInjector.injectViewModelFactory(instance,
            UserComponentImpl.getViewModelFactoryOf(UserComponentImpl.this));
        return instance;
      }

      /**
       * Every get() here runs when inject is called, in statement order. If a provider throws,
       * members assigned earlier stay set and later ones stay unset.
       */
      private MainActivity injectMainActivity(MainActivity instance) {
        // injectPreference and injectPreferences both read the same preferences provider through
        // two separate get() calls. Whether both fields see one object depends on that provider.
        MainActivity_MembersInjector.injectPreference(instance,
            (PreferencesStorage) DaggerAppComponent.getPreferencesProvider(DaggerAppComponent.this).get());
        // The use-case providers are passed without calling get(), unlike the instances around
        // them, so nothing is obtained from them during injection.
        MainActivity_MembersInjector.injectStartUpUseCaseProvider(instance,
            UserComponentImpl.getStartUpUseCaseProvider(UserComponentImpl.this));
        MainActivity_MembersInjector.injectGetActiveShiftUseCaseProvider(instance,
            UserComponentImpl.getActiveShiftUseCaseProvider(UserComponentImpl.this));
        MainActivity_MembersInjector.injectAccountChangedListener(instance,
            (AccountChangedListener) DaggerAppComponent.getAccountCallbackProvider(DaggerAppComponent.this).get());
        MainActivity_MembersInjector.injectShiftListener(instance,
            (UserShiftListener) DaggerAppComponent.getUserShiftCallbackProvider(DaggerAppComponent.this).get());
        MainActivity_MembersInjector.injectShiftMediator(instance,
            (ShiftMediator) DaggerAppComponent.getShiftMediatorProvider(DaggerAppComponent.this).get());
        MainActivity_MembersInjector.injectAppMediator(instance,
            (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
        MainActivity_MembersInjector.injectPreferences(instance,
            (PreferencesStorage) DaggerAppComponent.getPreferencesProvider(DaggerAppComponent.this).get());
        MainActivity_MembersInjector.injectSettingsDataSource(instance,
            (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        MainActivity_MembersInjector.injectAnalytics(instance,
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        MainActivity_MembersInjector.injectAccountStorage(instance,
            (AccountStorage) DaggerAppComponent.getAccountStorageProvider(DaggerAppComponent.this).get());
        // The user shift is also passed as returned by the accessor, with no get() call.
        MainActivity_MembersInjector.injectUserShift(instance,
            UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
        // The provider's value is cast to String[]. A binding of any other type fails here with
        // ClassCastException at inject time, not when the component is built.
        MainActivity_MembersInjector.injectMediaPermissionsList(instance,
            (String[]) this.provideMediaAndCameraPermissionsListProvider.get());
        return instance;
      }

      /**
       * Injects account, settings, preferences and every feature mediator the fragment may route
       * to. Each mediator is resolved from the app component on every injection of a fragment
       * instance.
       */
      private MainActivityFragment injectMainActivityFragment(MainActivityFragment instance) {
        MainActivityFragment_MembersInjector.injectAccount(instance,
            DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
        MainActivityFragment_MembersInjector.injectUserShift(instance,
            UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
        // The settings contract is handed over as a provider, so it is not resolved during
        // injection.
        MainActivityFragment_MembersInjector.injectSettingsContract(instance,
            DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this));
        MainActivityFragment_MembersInjector.injectSettingsDataSource(instance,
            (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        MainActivityFragment_MembersInjector.injectOrderMediator(instance,
            (OrderMediator) DaggerAppComponent.getOrderMediatorProvider(DaggerAppComponent.this).get());
        MainActivityFragment_MembersInjector.injectAssignmentMediator(instance,
            (AssignmentMediator) DaggerAppComponent.getAssignmentMediatorProvider(DaggerAppComponent.this).get());
        MainActivityFragment_MembersInjector.injectDemoUiMediator(instance,
            (DemoUiMediator) DaggerAppComponent.getDemoUiMediatorProvider(DaggerAppComponent.this).get());
        MainActivityFragment_MembersInjector.injectShiftMediator(instance,
            (ShiftMediator) DaggerAppComponent.getShiftMediatorProvider(DaggerAppComponent.this).get());
        MainActivityFragment_MembersInjector.injectSupplyMediator(instance,
            (SupplyMediator) DaggerAppComponent.getSupplyMediatorProvider(DaggerAppComponent.this).get());
        MainActivityFragment_MembersInjector.injectWriteOffMediator(instance,
            (WriteOffMediator) DaggerAppComponent.getWriteOffMediatorProvider(DaggerAppComponent.this).get());
        MainActivityFragment_MembersInjector.injectShipmentMediator(instance,
            (ShipmentMediator) DaggerAppComponent.getShipmentMediatorProvider(DaggerAppComponent.this).get());
        MainActivityFragment_MembersInjector.injectNightlyInventoryMediator(instance,
            (NightlyInventoryMediator) DaggerAppComponent.getNightlyInventoryMediatorProvider(DaggerAppComponent.this).get());
        MainActivityFragment_MembersInjector.injectAccountChangedListener(instance,
            (AccountChangedListener) DaggerAppComponent.getAccountCallbackProvider(DaggerAppComponent.this).get());
        // A new MainActivityAdapter is built on every injection, so each fragment instance gets
        // its own adapter and none is shared.
        MainActivityFragment_MembersInjector.injectMainAdapter(instance, new MainActivityAdapter());
        MainActivityFragment_MembersInjector.injectPreferences(instance,
            (PreferencesStorage) DaggerAppComponent.getPreferencesProvider(DaggerAppComponent.this).get());
        return instance;
      }

      /**
       * This fragment takes the app-level settings and shift mediator plus the user-level view
       * model factory.
       */
      private RNAppInfoFragment injectRNAppInfoFragment(RNAppInfoFragment instance) {
        RNAppInfoFragment_MembersInjector.injectSettingsDataSource(instance,
            (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        RNAppInfoFragment_MembersInjector.injectShiftMediator(instance,
            (ShiftMediator) DaggerAppComponent.getShiftMediatorProvider(DaggerAppComponent.this).get());
        RNAppInfoFragment_MembersInjector.injectViewModelFactory(instance,
            UserComponentImpl.getViewModelFactoryOf(UserComponentImpl.this));
        return instance;
      }

      @Override
      public void inject( MainActivity mainActivityParam) {
        injectMainActivity(mainActivityParam);
      }

      /**
       * The constructor runs initialize before returning. The permission provider is therefore set
       * before injectMainActivity can read it.
       */
      private MainActivityComponentImpl( MainActivityModule mainActivityModuleParam) {
        initialize(mainActivityModuleParam);
      }

      @Override
      public void inject( MainActivityFragment mainActivityFragmentParam) {
        injectMainActivityFragment(mainActivityFragmentParam);
      }

      @Override
      public void inject( ForceUpdateFragment forceUpdateFragmentParam) {
        injectForceUpdateFragment(forceUpdateFragmentParam);
      }

      @Override
      public void inject( ForcedReactUpdateFragment forcedReactUpdateFragmentParam) {
        injectForcedReactUpdateFragment(forcedReactUpdateFragmentParam);
      }

      @Override
      public void inject( RNAppInfoFragment rNAppInfoFragmentParam) {
        injectRNAppInfoFragment(rNAppInfoFragmentParam);
      }
    }
  }
}
