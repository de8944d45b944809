package ru.calvotor.darkstore.common.utils;

import android.content.Context;

import dagger.internal.Factory;

import w3.a_2;

public final class AudioManagerImpl_Factory implements Factory {
  private final a_2 contextProvider;

  public AudioManagerImpl_Factory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AudioManagerImpl_Factory create(a_2 contextProvider) {
    return new AudioManagerImpl_Factory(contextProvider);
  }

  public static AudioManagerImpl newInstance(Context context) {
    return new AudioManagerImpl(context);
  }

  @Override
  public AudioManagerImpl get() {
    // Builds a new AudioManagerImpl on every call. The Context cast throws ClassCastException on a
    // mismatch.
    return newInstance((Context) contextProvider.get());
  }
}
