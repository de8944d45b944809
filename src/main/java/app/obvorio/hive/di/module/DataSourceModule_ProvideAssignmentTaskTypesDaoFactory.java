/*
 * Hands out the AssignmentActionTypesDao by resolving an AssignmentDataBase from its provider and
 * passing it to the module's provideAssignmentTaskTypesDao. Nothing is resolved at construction,
 * and each get repeats both the lookup and the module call.
 */
package app.obvorio.hive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.feature_assignment.data.source.local.AssignmentActionTypesDao;
import ru.calvotor.darkstore.feature_assignment.data.source.local.AssignmentDataBase;

public final class DataSourceModule_ProvideAssignmentTaskTypesDaoFactory implements Factory<AssignmentActionTypesDao> {
  private final DataSourceModule module;

  private final Provider<AssignmentDataBase> dataBaseProvider;

  public DataSourceModule_ProvideAssignmentTaskTypesDaoFactory(DataSourceModule module,
      Provider<AssignmentDataBase> dataBaseProvider) {
    this.module = module;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public AssignmentActionTypesDao get() {
    // The database is requested again on every call, and a null DAO from the module raises
    // NullPointerException instead of reaching a consumer.
    return Preconditions.checkNotNull(module.provideAssignmentTaskTypesDao(dataBaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssignmentActionTypesDao> create(
      DataSourceModule module, Provider<AssignmentDataBase> dataBaseProvider) {
    return new DataSourceModule_ProvideAssignmentTaskTypesDaoFactory(module, dataBaseProvider);
  }
}
