/*
 * Dagger factory for ShiftMediatorImpl with no dependencies: one shared factory object, but each
 * get call constructs a new mediator.
 */
package app.obvorio.feature_shift;

import dagger.internal.Factory;

public final class ShiftMediatorImpl_Factory implements Factory<ShiftMediatorImpl> {
  private static final ShiftMediatorImpl_Factory INSTANCE = new ShiftMediatorImpl_Factory();

  @Override
  public ShiftMediatorImpl get() {
    return new ShiftMediatorImpl();
  }

  public static Factory<ShiftMediatorImpl> create() {
    return INSTANCE;
  }
}
