/*
 * Supplies a fresh DemoUiMediatorImpl on each get(), while create() always hands back the one
 * shared instance held in INSTANCE.
 */
package app.obvorio.featuredemoui;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DemoUiMediatorImpl_Factory implements Factory<DemoUiMediatorImpl> {
  private static final DemoUiMediatorImpl_Factory INSTANCE = new DemoUiMediatorImpl_Factory();

  @Override
  public DemoUiMediatorImpl get() {
    return new DemoUiMediatorImpl();
  }

  public static Factory<DemoUiMediatorImpl> create() {
    return INSTANCE;
  }
}
