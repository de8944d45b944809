/*
 * Supplies AppMediatorImpl to Dagger: one shared dependency-free factory, whose get() builds a new
 * instance on every call.
 */
package app.obvorio.hive.mediator;

import dagger.internal.Factory;

public final class AppMediatorImpl_Factory implements Factory<AppMediatorImpl> {
  private static final AppMediatorImpl_Factory INSTANCE = new AppMediatorImpl_Factory();

  @Override
  public AppMediatorImpl get() {
    return new AppMediatorImpl();
  }

  public static Factory<AppMediatorImpl> create() {
    return INSTANCE;
  }
}
