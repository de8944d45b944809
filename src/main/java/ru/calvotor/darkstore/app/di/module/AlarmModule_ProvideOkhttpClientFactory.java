/*
 * Supplies the OkHttpClient for alarm networking directly from the AlarmModule, with no other
 * dependencies.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class AlarmModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final AlarmModule module;

  public AlarmModule_ProvideOkhttpClientFactory(AlarmModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkhttpClient(module);
  }

  public static AlarmModule_ProvideOkhttpClientFactory create(AlarmModule module) {
    return new AlarmModule_ProvideOkhttpClientFactory(module);
  }

  public static OkHttpClient provideOkhttpClient(AlarmModule instance) {
    // The factory adds no configuration to the client. A null from the module turns into a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideOkhttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
