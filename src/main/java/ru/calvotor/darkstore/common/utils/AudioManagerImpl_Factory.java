/*
 * Supplies AudioManagerImpl objects to Dagger. get() takes a Context from the stored provider and
 * passes it to newInstance, which calls the constructor, so every call gives a new instance.
 */
package ru.calvotor.darkstore.common.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioManagerImpl_Factory implements Factory {
  private final Provider contextProvider;

  public AudioManagerImpl_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AudioManagerImpl_Factory create(Provider contextProvider) {
    return new AudioManagerImpl_Factory(contextProvider);
  }

  public static AudioManagerImpl newInstance(Context context) {
    return new AudioManagerImpl(context);
  }

  @Override
  public AudioManagerImpl get() {
    return newInstance((Context) contextProvider.get());
  }
}
