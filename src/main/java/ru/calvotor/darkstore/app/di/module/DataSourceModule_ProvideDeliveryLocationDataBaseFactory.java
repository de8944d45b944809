/*
 * Supplies a DeliveryLocationDataBase by resolving a Context and passing it to the module's
 * provide method on each get(). The result must be non-null; a null becomes a NullPointerException
 * with the message below.
 */
package ru.calvotor.darkstore.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featureorder.data.source.db.DeliveryLocationDataBase;

public final class DataSourceModule_ProvideDeliveryLocationDataBaseFactory implements Factory<DeliveryLocationDataBase> {
  private final DataSourceModule module;

  private final Provider<Context> appContextProvider;

  public DataSourceModule_ProvideDeliveryLocationDataBaseFactory(DataSourceModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DeliveryLocationDataBase get() {
    return provideDeliveryLocationDataBase(module, appContextProvider.get());
  }

  /**
   * Equivalent to the constructor; the Context provider is stored, not called, so no database work
   * happens until get().
   */
  public static DataSourceModule_ProvideDeliveryLocationDataBaseFactory create(
      DataSourceModule module, Provider<Context> appContextProvider) {
    return new DataSourceModule_ProvideDeliveryLocationDataBaseFactory(module, appContextProvider);
  }

  public static DeliveryLocationDataBase provideDeliveryLocationDataBase(DataSourceModule instance,
      Context appContext) {
    return Preconditions.checkNotNull(instance.provideDeliveryLocationDataBase(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
