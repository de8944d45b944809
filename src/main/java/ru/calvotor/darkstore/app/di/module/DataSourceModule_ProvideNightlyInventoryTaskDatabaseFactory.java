/*
 * Supplies the NightlyInventoryDatabase by taking an Android Context from its provider and handing
 * it to DataSourceModule.provideNightlyInventoryTaskDatabase. get() resolves the context and
 * delegates, and the static method rejects a null database.
 */
package ru.calvotor.darkstore.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featurenightlyinventory.data.source.local.NightlyInventoryDatabase;

import javax.inject.Provider;

public final class DataSourceModule_ProvideNightlyInventoryTaskDatabaseFactory implements Factory<NightlyInventoryDatabase> {
  private final DataSourceModule module;

  private final Provider contextProvider;

  public DataSourceModule_ProvideNightlyInventoryTaskDatabaseFactory(DataSourceModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NightlyInventoryDatabase get() {
    // Each call fetches the context and invokes the module again, so whether one database instance
    // is shared depends on the module and the surrounding scope, not on this class.
    return provideNightlyInventoryTaskDatabase(module, (Context) contextProvider.get());
  }

  public static DataSourceModule_ProvideNightlyInventoryTaskDatabaseFactory create(
      DataSourceModule module, Provider contextProvider) {
    return new DataSourceModule_ProvideNightlyInventoryTaskDatabaseFactory(module, contextProvider);
  }

  public static NightlyInventoryDatabase provideNightlyInventoryTaskDatabase(DataSourceModule instance,
      Context context) {
    // A null from the module turns into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNightlyInventoryTaskDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
