/*
 * Creates a ProfileDatabase from the application Context. get reads the context provider and
 * passes its value to the module's provideProfileDatabase, with the static helper refusing a null
 * result.
 */
package ru.calvotor.darkstore.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureprofiles.data.source.local.ProfileDatabase;

import javax.inject.Provider;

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
    // No database is cached, so every call invokes the module anew with the current context.
    return provideProfileDatabase(module, appContextProvider.get());
  }

  public static DataSourceModule_ProvideProfileDatabaseFactory create(DataSourceModule module,
      Provider<Context> appContextProvider) {
    return new DataSourceModule_ProvideProfileDatabaseFactory(module, appContextProvider);
  }

  public static ProfileDatabase provideProfileDatabase(DataSourceModule instance, Context appContext) {
    // A null database from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideProfileDatabase(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
