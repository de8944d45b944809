/*
 * Supplies AudioAnalyticsMapper objects to Dagger, building each one on get() from the concrete
 * AudioManagerImpl its provider returns. newInstance bypasses the provider when a caller already
 * holds the manager.
 */
package ru.calvotor.darkstore.common.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioAnalyticsMapper_Factory implements Factory {
  private final Provider amProvider;

  public AudioAnalyticsMapper_Factory(Provider amProvider) {
    this.amProvider = amProvider;
  }

  public static AudioAnalyticsMapper_Factory create(Provider amProvider) {
    return new AudioAnalyticsMapper_Factory(amProvider);
  }

  public static AudioAnalyticsMapper newInstance(AudioManagerImpl am) {
    return new AudioAnalyticsMapper(am);
  }

  @Override
  public AudioAnalyticsMapper get() {
    return newInstance((AudioManagerImpl) amProvider.get());
  }
}
