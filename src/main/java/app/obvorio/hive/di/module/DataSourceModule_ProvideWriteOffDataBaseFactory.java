/*
 * Supplies a WriteOffDataBase by passing the Context from appContextProvider to
 * DataSourceModule.provideWriteOffDataBase on each get(). The three write-off DAO factories in
 * this package each take a WriteOffDataBase provider, and this class keeps no instance, so how
 * many databases exist depends on the module method and on any wrapping of this factory.
 */
package app.obvorio.hive.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffDataBase;

public final class DataSourceModule_ProvideWriteOffDataBaseFactory implements Factory<WriteOffDataBase> {
  private final DataSourceModule module;

  private final Provider<Context> appContextProvider;

  public DataSourceModule_ProvideWriteOffDataBaseFactory(DataSourceModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public WriteOffDataBase get() {
    // A null database throws NullPointerException here.
    return Preconditions.checkNotNull(module.provideWriteOffDataBase(appContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WriteOffDataBase> create(DataSourceModule module,
      Provider<Context> appContextProvider) {
    return new DataSourceModule_ProvideWriteOffDataBaseFactory(module, appContextProvider);
  }
}
