/*
 * Produces the ParcelPlacementDatabase. get takes a Context from its provider and forwards it to
 * DataSourceModule.provideParcelPlacementDatabase, with the static helper refusing a null result.
 */
package ru.calvotor.darkstore.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureparcelplacement.data.source.local.ParcelPlacementDatabase;

import javax.inject.Provider;

public final class DataSourceModule_ProvideParcelPlacementDatabaseFactory implements Factory<ParcelPlacementDatabase> {
  private final DataSourceModule module;

  private final Provider<Context> contextProvider;

  public DataSourceModule_ProvideParcelPlacementDatabaseFactory(DataSourceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ParcelPlacementDatabase get() {
    // The context is requested afresh on each call. The returned database is not stored, so
    // repeated calls reach the module each time.
    return provideParcelPlacementDatabase(module, contextProvider.get());
  }

  /**
   * Same effect as the constructor, and neither argument is checked for null at this point.
   */
  public static DataSourceModule_ProvideParcelPlacementDatabaseFactory create(
      DataSourceModule module, Provider<Context> contextProvider) {
    return new DataSourceModule_ProvideParcelPlacementDatabaseFactory(module, contextProvider);
  }

  public static ParcelPlacementDatabase provideParcelPlacementDatabase(DataSourceModule instance,
      Context context) {
    // A null from the module surfaces here as a NullPointerException with this message rather than
    // later at a use site.
    return Preconditions.checkNotNull(instance.provideParcelPlacementDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
