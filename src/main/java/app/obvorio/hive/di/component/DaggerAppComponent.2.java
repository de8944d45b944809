/*
 * Builds the account, user settings and warehouse URL for a user-scoped component by taking shared
 * storage and settings sources from the outer component's providers and passing them to module
 * methods. Each result is run through Preconditions.checkNotNull, so a null from a module throws
 * instead of being handed out.
 */
package app.obvorio.hive.di.component;

import app.obvorio.common.data.AccountStorage;
import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.account.IAccount;
import app.obvorio.common.interfaces.account.IUserSettings;
import app.obvorio.hive.di.module.DataSourceModule;
import app.obvorio.hive.di.module.ImageLoaderModule;
import app.obvorio.hive.di.module.NetworkModule;
import app.obvorio.hive.di.module.PermissionModule;
import app.obvorio.hive.di.module.UserModule;
import app.obvorio.hive.domain.usecase.SendPushTokenUseCase;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffReasonsByTypeDao;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffReasonsDao;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRemoteDataSource;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffTaskDao;

/**
 * Generated dependency injection component. Its user-scoped component implementation
 * resolves account, settings and warehouse URL values from the modules.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read by the inner user component, where each get feeds both the account and the user settings
   * lookups.
   */
  private Provider<AccountStorage> provideAccountStorageProvider;

  /**
   * Read by the inner component when it resolves the warehouse URL.
   */
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  /**
   * A non-static inner class, so it can reach the outer component's storage and settings providers
   * directly.
   */
  private final class UserComponentImpl implements UserComponent {
    private final UserModule userModule;

    private final NetworkModule networkModule;

    private final DataSourceModule dataSourceModule;

    private final PermissionModule permissionModule;

    private final ImageLoaderModule imageLoaderModule;

    private Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider;

    private Provider<WriteOffReasonsByTypeDao> provideWriteOffReasonsByTypeDaoProvider;

    private Provider<WriteOffReasonsDao> provideWriteOffReasonsDaoProvider;

    private Provider<WriteOffRemoteDataSource> provideWriteOffRemoteDataSourceProvider;

    private Provider<WriteOffRepository> provideWriteOffRepositoryProvider;

    private Provider<WriteOffTaskDao> provideWriteOffTaskDaoProvider;

    private IAccount getIAccount() {
      // Asks the account storage provider for storage and passes it to the user module. A null
      // account throws NullPointerException with this message rather than being returned.
      return Preconditions.checkNotNull(userModule.provideUser(provideAccountStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private IUserSettings getIUserSettings() {
      // Follows the same path as getIAccount through the same storage provider, but calls
      // provideUserSettings instead.
      return Preconditions.checkNotNull(userModule.provideUserSettings(provideAccountStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    // Warehouse URL provided by the network module
    private String getString() {
      // The settings source comes from the outer provider. A null URL throws here rather than
      // being returned.
      return Preconditions.checkNotNull(networkModule.provideWarehouseUrl(provideSettingsDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
