/*
 * Builds a new AppMediatorImpl with no arguments on each get call.
 */
package ru.calvotor.darkstore.app.mediator;

import dagger.internal.Factory;

public final class AppMediatorImpl_Factory implements Factory<AppMediatorImpl> {
  /**
   * The factory has no fields, so create can hand out this one object every time.
   */
  private static final AppMediatorImpl_Factory INSTANCE = new AppMediatorImpl_Factory();

  @Override
  public AppMediatorImpl get() {
    return newInstance();
  }

  public static AppMediatorImpl_Factory create() {
    return INSTANCE;
  }

  public static AppMediatorImpl newInstance() {
    return new AppMediatorImpl();
  }
}
