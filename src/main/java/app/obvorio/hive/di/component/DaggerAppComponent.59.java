/*
 * Wires object graphs across three nested levels. The outer component holds providers shared
 * app-wide, and the user component adds shift and phone-settings providers. The fragment component
 * combines both with image loading and shift use cases. Each getter in the innermost class builds
 * a fresh object on every call, reaching outward through the enclosing instances for the shared
 * providers. Some dependencies are resolved at construction with get(), while others are handed
 * over as Provider objects so the receiving presenter decides when to fetch a value.
 */
package app.obvorio.hive.di.component;

import app.obvorio.common.data.AccountStorage;
import app.obvorio.common.data.PreferencesStorage;
import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.account.IUserPhoneSettings;
import app.obvorio.common.interfaces.account.IUserShift;
import app.obvorio.core_di.factory.ViewModelFactory;
import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.feature_shift.di.component.UserShiftFragmentComponent;
import app.obvorio.feature_shift.domain.usecase.CloseShiftUseCase;
import app.obvorio.feature_shift.domain.usecase.GetActiveShiftUseCase;
import app.obvorio.feature_shift.domain.usecase.LogoutUseCase;
import app.obvorio.feature_shift.domain.usecase.OpenShiftUseCase;
import app.obvorio.feature_shift.presentation.adapter.PhoneSettingsAdapter;
import app.obvorio.feature_shift.presentation.adapter.RoleListAdapter;
import app.obvorio.feature_shift.presentation.adapter.ShiftAdapter;
import app.obvorio.feature_shift.presentation.adapter.TransportListAdapter;
import app.obvorio.feature_shift.presentation.adapter.WarehouseListAdapter;
import app.obvorio.feature_shift.presentation.presenter.PhoneSettingsPresenter;
import app.obvorio.feature_shift.presentation.presenter.RoleListPresenter;
import app.obvorio.feature_shift.presentation.presenter.TransportListPresenter;
import app.obvorio.feature_shift.presentation.presenter.UserShiftPresenter;
import app.obvorio.feature_shift.presentation.presenter.WarehouseListPresenter;

import javax.inject.Provider;

/**
 * The inner classes read these provider fields through their enclosing instances, so the fields
 * must be set before any inner getter runs.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AccountStorage> provideAccountStorageProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<PreferencesStorage> providePreferencesProvider;

  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  /**
   * Non-static inner class, so each instance is tied to one outer component and sees that
   * component's providers.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Presenters receive this unresolved, so a value is obtained only when they call get(), not
     * when they are built.
     */
    private Provider<IUserShift> provideUserShiftProvider;

    private Provider<IUserPhoneSettings> provideUserPhoneSettingsProvider;

    /**
     * Nested again, which gives its getters access to both the user-level and app-level providers.
     */
    private final class UserShiftFragmentComponentImpl implements UserShiftFragmentComponent {
      /**
       * Shared by the four image-using adapters built below; PhoneSettingsAdapter is created
       * without it.
       */
      private Provider<ImageLoader> provideDefaultImageLoaderProvider;

      private Provider<LogoutUseCase> logoutUseCaseProvider;

      private Provider<OpenShiftUseCase> openShiftUseCaseProvider;

      private Provider<CloseShiftUseCase> closeShiftUseCaseProvider;

      private Provider<GetActiveShiftUseCase> getActiveShiftUseCaseProvider;

      /**
       * The adapter is built within the same call, so every presenter receives its own new adapter
       * instance.
       */
      private WarehouseListPresenter getWarehouseListPresenter() {
        return new WarehouseListPresenter(providePreferencesProvider.get(), getIAccount(), provideUserShiftProvider, provideAccountStorageProvider.get(), getWarehouseListAdapter());
      }

      private WarehouseListAdapter getWarehouseListAdapter() {
        return new WarehouseListAdapter(provideDefaultImageLoaderProvider.get());
      }

      private RoleListPresenter getRoleListPresenter() {
        return new RoleListPresenter(providePreferencesProvider.get(), getRoleListAdapter(), provideAnalyticsProvider.get(), provideUserShiftProvider, getIAccount(), provideAccountStorageProvider.get());
      }

      private RoleListAdapter getRoleListAdapter() {
        return new RoleListAdapter(provideDefaultImageLoaderProvider.get());
      }

      private TransportListPresenter getTransportListPresenter() {
        return new TransportListPresenter(providePreferencesProvider.get(), getTransportListAdapter(), provideAnalyticsProvider.get(), provideUserShiftProvider, getIAccount());
      }

      private TransportListAdapter getTransportListAdapter() {
        return new TransportListAdapter(provideDefaultImageLoaderProvider.get());
      }

      /**
       * Unlike the other presenters, which take no use cases at all, this one receives four use
       * cases as providers rather than as instances.
       */
      private UserShiftPresenter getUserShiftPresenter() {
        return new UserShiftPresenter(logoutUseCaseProvider, openShiftUseCaseProvider, closeShiftUseCaseProvider, getActiveShiftUseCaseProvider, provideUserShiftProvider, provideUserPhoneSettingsProvider, getIAccount(), provideSettingsDataSourceProvider.get(), providePreferencesProvider.get(), getShiftAdapter());
      }

      private ShiftAdapter getShiftAdapter() {
        return new ShiftAdapter(provideDefaultImageLoaderProvider.get());
      }

      /**
       * PhoneSettingsAdapter is created directly with new because its constructor needs no
       * arguments.
       */
      private PhoneSettingsPresenter getPhoneSettingsPresenter() {
        return new PhoneSettingsPresenter(getIAccount(), provideAnalyticsProvider.get(), providePreferencesProvider.get(), provideUserPhoneSettingsProvider, new PhoneSettingsAdapter());
      }

      /**
       * Wraps the map from getMapOfClassOfAndProviderOfViewModel() in a new factory on each call.
       */
      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }
    }
  }
}
