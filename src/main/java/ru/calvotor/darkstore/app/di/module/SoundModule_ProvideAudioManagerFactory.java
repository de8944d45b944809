/*
 * Supplies an AudioManagerImpl by taking a Context from the injected provider and handing it to
 * SoundModule.provideAudioManager. The static provideAudioManager offers the same path to callers
 * that have no factory instance.
 */
package ru.calvotor.darkstore.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.utils.AudioManagerImpl;

public final class SoundModule_ProvideAudioManagerFactory implements Factory<AudioManagerImpl> {
  private final SoundModule module;

  private final Provider contextProvider;

  public SoundModule_ProvideAudioManagerFactory(SoundModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioManagerImpl get() {
    // Nothing is cached here: each call reads the provider and asks the module again. The cast
    // fails with ClassCastException if the raw provider yields something other than a Context.
    return provideAudioManager(module, (Context) contextProvider.get());
  }

  public static SoundModule_ProvideAudioManagerFactory create(SoundModule module,
      Provider contextProvider) {
    return new SoundModule_ProvideAudioManagerFactory(module, contextProvider);
  }

  public static AudioManagerImpl provideAudioManager(SoundModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideAudioManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
