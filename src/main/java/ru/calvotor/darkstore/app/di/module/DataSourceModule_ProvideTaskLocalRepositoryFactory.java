/*
 * Supplies a TaskLocalRepository backed by a PreferencesStorage. get resolves prefStorageProvider
 * and hands the storage to DataSourceModule.provideTaskLocalRepository, whose result is
 * null-checked before it is returned.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.featureorder.domain.repository.TaskLocalRepository;

public final class DataSourceModule_ProvideTaskLocalRepositoryFactory implements Factory<TaskLocalRepository> {
  private final DataSourceModule module;

  /**
   * Source of the storage handed to the module; it is asked on each get, never in the constructor.
   */
  private final Provider<PreferencesStorage> prefStorageProvider;

  public DataSourceModule_ProvideTaskLocalRepositoryFactory(DataSourceModule module,
      Provider<PreferencesStorage> prefStorageProvider) {
    this.module = module;
    this.prefStorageProvider = prefStorageProvider;
  }

  @Override
  public TaskLocalRepository get() {
    // Each call runs the module method again, because this class keeps no repository.
    return provideTaskLocalRepository(module, prefStorageProvider.get());
  }

  public static DataSourceModule_ProvideTaskLocalRepositoryFactory create(DataSourceModule module,
      Provider<PreferencesStorage> prefStorageProvider) {
    return new DataSourceModule_ProvideTaskLocalRepositoryFactory(module, prefStorageProvider);
  }

  public static TaskLocalRepository provideTaskLocalRepository(DataSourceModule instance,
      PreferencesStorage prefStorage) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideTaskLocalRepository(prefStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
