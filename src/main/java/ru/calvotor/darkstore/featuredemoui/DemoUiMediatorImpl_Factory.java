/*
 * Supplies DemoUiMediatorImpl, which has no dependencies. create() always hands out one shared
 * factory instance, yet get() builds a new mediator on each call.
 */
package ru.calvotor.darkstore.featuredemoui;

import dagger.internal.Factory;

public final class DemoUiMediatorImpl_Factory implements Factory<DemoUiMediatorImpl> {
  private static final DemoUiMediatorImpl_Factory INSTANCE = new DemoUiMediatorImpl_Factory();

  @Override
  public DemoUiMediatorImpl get() {
    return newInstance();
  }

  public static DemoUiMediatorImpl_Factory create() {
    return INSTANCE;
  }

  public static DemoUiMediatorImpl newInstance() {
    return new DemoUiMediatorImpl();
  }
}
