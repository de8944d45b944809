/*
 * Creates a PartnerDataBase from the application Context. get reads the context provider and
 * forwards the value to the module's providePartnerDataBase, whose result the static helper checks
 * for null.
 */
package ru.calvotor.darkstore.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureorder.data.source.PartnerDataBase;

import javax.inject.Provider;

public final class DataSourceModule_ProvidePartnerDataBaseFactory implements Factory<PartnerDataBase> {
  private final DataSourceModule module;

  private final Provider<Context> appContextProvider;

  public DataSourceModule_ProvidePartnerDataBaseFactory(DataSourceModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PartnerDataBase get() {
    // Each call fetches the context and invokes the module anew; this class stores no database
    // between calls.
    return providePartnerDataBase(module, appContextProvider.get());
  }

  public static DataSourceModule_ProvidePartnerDataBaseFactory create(DataSourceModule module,
      Provider<Context> appContextProvider) {
    return new DataSourceModule_ProvidePartnerDataBaseFactory(module, appContextProvider);
  }

  public static PartnerDataBase providePartnerDataBase(DataSourceModule instance,
      Context appContext) {
    // Throws NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(instance.providePartnerDataBase(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
