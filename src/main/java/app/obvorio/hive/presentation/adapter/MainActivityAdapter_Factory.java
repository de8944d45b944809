/*
 * Supplies MainActivityAdapter objects to Dagger: one shared factory object hands out a new
 * adapter, built with no arguments, on each get call.
 */
package app.obvorio.hive.presentation.adapter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivityAdapter_Factory implements Factory<MainActivityAdapter> {
  private static final MainActivityAdapter_Factory INSTANCE = new MainActivityAdapter_Factory();

  @Override
  public MainActivityAdapter get() {
    return new MainActivityAdapter();
  }

  public static Factory<MainActivityAdapter> create() {
    return INSTANCE;
  }
}
