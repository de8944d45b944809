/*
 * Builds a SoundManager from a SettingsApiContract and a Context, both read from injected
 * providers on every get() call and passed to SoundModule.provideSoundManager. A null result from
 * the module becomes a NullPointerException instead of being returned.
 */
package ru.calvotor.darkstore.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager;

public final class SoundModule_ProvideSoundManagerFactory implements Factory<SoundManager> {
  private final SoundModule module;

  private final Provider settingsContractProvider;

  private final Provider contextProvider;

  public SoundModule_ProvideSoundManagerFactory(SoundModule module,
      Provider settingsContractProvider, Provider contextProvider) {
    this.module = module;
    this.settingsContractProvider = settingsContractProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SoundManager get() {
    // Java evaluates arguments left to right, so the settings provider is queried before the
    // context provider. Both raw values are cast, and a value of the wrong type fails with
    // ClassCastException.
    return provideSoundManager(module, (SettingsApiContract) settingsContractProvider.get(), (Context) contextProvider.get());
  }

  public static SoundModule_ProvideSoundManagerFactory create(SoundModule module,
      Provider settingsContractProvider, Provider contextProvider) {
    return new SoundModule_ProvideSoundManagerFactory(module, settingsContractProvider, contextProvider);
  }

  public static SoundManager provideSoundManager(SoundModule instance,
      SettingsApiContract settingsContract, Context context) {
    return Preconditions.checkNotNull(instance.provideSoundManager(settingsContract, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
