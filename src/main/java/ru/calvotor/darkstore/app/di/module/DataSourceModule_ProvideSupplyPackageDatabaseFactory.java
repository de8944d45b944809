/*
 * Opens the SupplyPackageDatabase by passing an application Context to
 * DataSourceModule.provideSupplyPackageDatabase. Each get() obtains the context again and calls
 * the module method again.
 */
package ru.calvotor.darkstore.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featuresupply.data.source.local.SupplyPackageDatabase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideSupplyPackageDatabaseFactory implements Factory<SupplyPackageDatabase> {
  private final DataSourceModule module;

  // Source of the Context argument; get() casts its value to Context.
  private final Provider appContextProvider;

  public DataSourceModule_ProvideSupplyPackageDatabaseFactory(DataSourceModule module,
      Provider appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SupplyPackageDatabase get() {
    // A provider yielding a non-Context object makes this cast throw ClassCastException before the
    // module is called.
    return provideSupplyPackageDatabase(module, (Context) appContextProvider.get());
  }

  public static DataSourceModule_ProvideSupplyPackageDatabaseFactory create(DataSourceModule module,
      Provider appContextProvider) {
    return new DataSourceModule_ProvideSupplyPackageDatabaseFactory(module, appContextProvider);
  }

  public static SupplyPackageDatabase provideSupplyPackageDatabase(DataSourceModule instance,
      Context appContext) {
    // A null database from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSupplyPackageDatabase(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
