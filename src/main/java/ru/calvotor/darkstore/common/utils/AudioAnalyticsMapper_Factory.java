package ru.calvotor.darkstore.common.utils;

import dagger.internal.Factory;

import w3.a_2;

public final class AudioAnalyticsMapper_Factory implements Factory {
  private final a_2 amProvider;

  public AudioAnalyticsMapper_Factory(a_2 amProvider) {
    this.amProvider = amProvider;
  }

  public static AudioAnalyticsMapper_Factory create(a_2 amProvider) {
    return new AudioAnalyticsMapper_Factory(amProvider);
  }

  /**
   * Takes the concrete AudioManagerImpl, so the source must supply that class or a subclass of it.
   */
  public static AudioAnalyticsMapper newInstance(AudioManagerImpl am) {
    return new AudioAnalyticsMapper(am);
  }

  @Override
  public AudioAnalyticsMapper get() {
    return newInstance((AudioManagerImpl) amProvider.get());
  }
}
