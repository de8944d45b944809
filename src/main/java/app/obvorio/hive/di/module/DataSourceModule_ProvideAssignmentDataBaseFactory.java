/*
 * Supplies an AssignmentDataBase by passing the Context from its provider to
 * DataSourceModule.provideAssignmentDataBase.
 */
package app.obvorio.hive.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.feature_assignment.data.source.local.AssignmentDataBase;

public final class DataSourceModule_ProvideAssignmentDataBaseFactory implements Factory<AssignmentDataBase> {
  private final DataSourceModule module;

  /**
   * Held unresolved so that building this factory touches no Context; get() asks for it on each
   * call.
   */
  private final Provider<Context> appContextProvider;

  public DataSourceModule_ProvideAssignmentDataBaseFactory(DataSourceModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AssignmentDataBase get() {
    // Nothing is cached here, so each get() calls the module again; a null database throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideAssignmentDataBase(appContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssignmentDataBase> create(DataSourceModule module,
      Provider<Context> appContextProvider) {
    return new DataSourceModule_ProvideAssignmentDataBaseFactory(module, appContextProvider);
  }
}
