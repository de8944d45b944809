/*
 * Supplies a ProfileDatabase by handing the Context from appContextProvider to
 * DataSourceModule.provideProfileDatabase on every get(). This class keeps no instance, so whether
 * one database is shared depends on the module method or on whatever wraps this factory.
 */
package app.obvorio.hive.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.feature_profiles.data.source.local.ProfileDatabase;

public final class DataSourceModule_ProvideProfileDatabaseFactory implements Factory<ProfileDatabase> {
  private final DataSourceModule module;

  private final Provider<Context> appContextProvider;

  public DataSourceModule_ProvideProfileDatabaseFactory(DataSourceModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ProfileDatabase get() {
    // A null database from the module stops here as a NullPointerException rather than reaching
    // injected code.
    return Preconditions.checkNotNull(module.provideProfileDatabase(appContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileDatabase> create(DataSourceModule module,
      Provider<Context> appContextProvider) {
    return new DataSourceModule_ProvideProfileDatabaseFactory(module, appContextProvider);
  }
}
