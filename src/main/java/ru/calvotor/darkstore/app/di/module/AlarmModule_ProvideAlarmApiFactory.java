/*
 * Supplies an AlarmApi by asking the AlarmModule to build one from a Retrofit obtained through its
 * provider. get() fetches the Retrofit and hands it to the static provideAlarmApi, which calls the
 * module and rejects a null result.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.app.data.AlarmApi;

import javax.inject.Provider;

public final class AlarmModule_ProvideAlarmApiFactory implements Factory<AlarmApi> {
  private final AlarmModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AlarmModule_ProvideAlarmApiFactory(AlarmModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AlarmApi get() {
    // Each call fetches a Retrofit from the provider again; whether that instance is shared
    // depends on the provider passed in.
    return provideAlarmApi(module, retrofitProvider.get());
  }

  public static AlarmModule_ProvideAlarmApiFactory create(AlarmModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AlarmModule_ProvideAlarmApiFactory(module, retrofitProvider);
  }

  public static AlarmApi provideAlarmApi(AlarmModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException with this message, so consumers never
    // receive a null AlarmApi.
    return Preconditions.checkNotNull(instance.provideAlarmApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
