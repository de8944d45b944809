/*
 * Provides an AudioAnalyticsMapper to the dependency graph. The sound module builds it from an
 * AudioManagerImpl that this factory fetches from amProvider on each get(), and a null mapper is
 * refused.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.common.utils.AudioAnalyticsMapper;
import ru.calvotor.darkstore.common.utils.AudioManagerImpl;

import javax.inject.Provider;

public final class SoundModule_ProvideAudioAnalyticsMapperFactory implements Factory<AudioAnalyticsMapper> {
  private final SoundModule module;

  /**
   * Supplies the concrete AudioManagerImpl, not an interface, which is the type the module method
   * asks for.
   */
  private final Provider<AudioManagerImpl> amProvider;

  public SoundModule_ProvideAudioAnalyticsMapperFactory(SoundModule module,
      Provider<AudioManagerImpl> amProvider) {
    this.module = module;
    this.amProvider = amProvider;
  }

  @Override
  public AudioAnalyticsMapper get() {
    // The AudioManagerImpl is resolved at call time, and the mapper is not cached, so repeated
    // calls run the module method again.
    return provideAudioAnalyticsMapper(module, amProvider.get());
  }

  public static SoundModule_ProvideAudioAnalyticsMapperFactory create(SoundModule module,
      Provider<AudioManagerImpl> amProvider) {
    return new SoundModule_ProvideAudioAnalyticsMapperFactory(module, amProvider);
  }

  /**
   * Usable directly when a module and an AudioManagerImpl are already at hand.
   */
  public static AudioAnalyticsMapper provideAudioAnalyticsMapper(SoundModule instance,
      AudioManagerImpl am) {
    // A null mapper from the module makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideAudioAnalyticsMapper(am), "Cannot return null from a non-@Nullable @Provides method");
  }
}
