/*
 * Builds ContextProviderImpl objects from a Context supplied by an injected Provider. get() asks
 * that provider again on each call and passes the result to newInstance(), so every call yields a
 * new object.
 */
package ru.calvotor.darkstore.app.presentation.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextProviderImpl_Factory implements Factory {
  private final Provider contextProvider;

  public ContextProviderImpl_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextProviderImpl get() {
    return newInstance((Context) contextProvider.get());
  }

  public static ContextProviderImpl_Factory create(Provider contextProvider) {
    return new ContextProviderImpl_Factory(contextProvider);
  }

  public static ContextProviderImpl newInstance(Context context) {
    return new ContextProviderImpl(context);
  }
}
