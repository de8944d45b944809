package ru.calvotor.darkstore.app.presentation.di;

import android.content.Context;

import dagger.internal.Factory;

import w3.DateFormatProvider;

public final class ContextProviderImpl_Factory implements Factory {
  private final DateFormatProvider contextProvider;

  public ContextProviderImpl_Factory(DateFormatProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextProviderImpl get() {
    // The Context is fetched from the provider on every get(), so each ContextProviderImpl is
    // built with whatever that provider returns at that moment.
    return newInstance((Context) contextProvider.get());
  }

  public static ContextProviderImpl_Factory create(DateFormatProvider contextProvider) {
    return new ContextProviderImpl_Factory(contextProvider);
  }

  public static ContextProviderImpl newInstance(Context context) {
    return new ContextProviderImpl(context);
  }
}
