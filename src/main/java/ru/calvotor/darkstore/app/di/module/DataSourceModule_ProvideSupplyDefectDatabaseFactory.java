/*
 * Yields the SupplyDefectDatabase by handing a Context to
 * DataSourceModule.provideSupplyDefectDatabase. Each get() asks for the context again and calls
 * the module method again.
 */
package ru.calvotor.darkstore.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featuresupplydefects.data.source.local.SupplyDefectDatabase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideSupplyDefectDatabaseFactory implements Factory<SupplyDefectDatabase> {
  private final DataSourceModule module;

  // Supplies the Context argument; its result is cast to Context in get(), so any other type fails
  // there.
  private final Provider contextProvider;

  public DataSourceModule_ProvideSupplyDefectDatabaseFactory(DataSourceModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SupplyDefectDatabase get() {
    return provideSupplyDefectDatabase(module, (Context) contextProvider.get());
  }

  public static DataSourceModule_ProvideSupplyDefectDatabaseFactory create(DataSourceModule module,
      Provider contextProvider) {
    return new DataSourceModule_ProvideSupplyDefectDatabaseFactory(module, contextProvider);
  }

  public static SupplyDefectDatabase provideSupplyDefectDatabase(DataSourceModule instance,
      Context context) {
    // A null database from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSupplyDefectDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
