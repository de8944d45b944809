/*
 * Supplies an AlarmRepository by passing an AlarmApi from its provider into the AlarmModule's
 * repository method. The repository needs an AlarmApi, the type the AlarmApi factory yields, which
 * in turn needs a Retrofit.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.app.data.AlarmApi;
import ru.calvotor.darkstore.app.data.source.AlarmRepository;

import javax.inject.Provider;

public final class AlarmModule_ProvideAlarmRepositoryFactory implements Factory<AlarmRepository> {
  private final AlarmModule module;

  private final Provider<AlarmApi> apiProvider;

  public AlarmModule_ProvideAlarmRepositoryFactory(AlarmModule module,
      Provider<AlarmApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AlarmRepository get() {
    // The AlarmApi is requested on every get(). Whether that yields a shared instance depends on
    // the provider given to the constructor, not on this class.
    return provideAlarmRepository(module, apiProvider.get());
  }

  public static AlarmModule_ProvideAlarmRepositoryFactory create(AlarmModule module,
      Provider<AlarmApi> apiProvider) {
    return new AlarmModule_ProvideAlarmRepositoryFactory(module, apiProvider);
  }

  public static AlarmRepository provideAlarmRepository(AlarmModule instance, AlarmApi api) {
    // If the module returns null, this throws a NullPointerException with the given message
    // instead of handing null on.
    return Preconditions.checkNotNull(instance.provideAlarmRepository(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
