/*
 * Supplies MainActivityAdapter objects for dependency injection through one stateless shared
 * factory whose get() builds a fresh adapter through newInstance() on every call, never caching
 * one.
 */
package ru.calvotor.darkstore.app.presentation.adapter;

import dagger.internal.Factory;

public final class MainActivityAdapter_Factory implements Factory {
  private static final MainActivityAdapter_Factory INSTANCE = new MainActivityAdapter_Factory();

  public static MainActivityAdapter_Factory create() {
    return INSTANCE;
  }

  public static MainActivityAdapter newInstance() {
    return new MainActivityAdapter();
  }

  @Override
  public MainActivityAdapter get() {
    return newInstance();
  }
}
