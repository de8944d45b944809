/*
 * Provides the SupplyRollCageDatabase. get takes an Android Context from contextProvider, passes
 * it to DataSourceModule.provideSupplyRollCageDatabase and returns the result after a null check.
 * Nothing is kept between calls, so sharing one database instance depends on the module or on how
 * this binding is set up.
 */
package ru.calvotor.darkstore.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featuresupplyrollcage.data.source.local.SupplyRollCageDatabase;

public final class DataSourceModule_ProvideSupplyRollCageDatabaseFactory implements Factory<SupplyRollCageDatabase> {
  private final DataSourceModule module;

  private final Provider<Context> contextProvider;

  public DataSourceModule_ProvideSupplyRollCageDatabaseFactory(DataSourceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SupplyRollCageDatabase get() {
    // The Context is requested at each call rather than captured at construction.
    return provideSupplyRollCageDatabase(module, contextProvider.get());
  }

  public static DataSourceModule_ProvideSupplyRollCageDatabaseFactory create(DataSourceModule module,
      Provider<Context> contextProvider) {
    return new DataSourceModule_ProvideSupplyRollCageDatabaseFactory(module, contextProvider);
  }

  public static SupplyRollCageDatabase provideSupplyRollCageDatabase(DataSourceModule instance,
      Context context) {
    // A null database from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSupplyRollCageDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
