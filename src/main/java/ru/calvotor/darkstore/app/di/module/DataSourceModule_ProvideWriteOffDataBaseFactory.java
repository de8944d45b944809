/*
 * Provides the WriteOffDataBase. get takes the Context from appContextProvider, passes it to
 * DataSourceModule.provideWriteOffDataBase and returns the result only after a null check. Nothing
 * is stored between calls.
 */
package ru.calvotor.darkstore.app.di.module;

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
    // The Context is resolved at call time; if the provider throws, the call stops before the
    // module runs.
    return provideWriteOffDataBase(module, appContextProvider.get());
  }

  public static DataSourceModule_ProvideWriteOffDataBaseFactory create(DataSourceModule module,
      Provider<Context> appContextProvider) {
    return new DataSourceModule_ProvideWriteOffDataBaseFactory(module, appContextProvider);
  }

  public static WriteOffDataBase provideWriteOffDataBase(DataSourceModule instance,
      Context appContext) {
    // A null return from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWriteOffDataBase(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
