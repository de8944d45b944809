/*
 * Constructs tasks adapters, each given a SimpleDateFormat obtained from the stored provider
 * through get and then newInstance.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter;

import dagger.internal.Factory;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NightlyInventoryTasksAdapter_Factory implements Factory<NightlyInventoryTasksAdapter> {
  private final Provider<SimpleDateFormat> dateFormatterProvider;

  public NightlyInventoryTasksAdapter_Factory(
      Provider<SimpleDateFormat> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public NightlyInventoryTasksAdapter get() {
    // SimpleDateFormat is not thread-safe, so whether adapters share one formatter depends on how
    // the provider behind this call is bound.
    return newInstance(dateFormatterProvider.get());
  }

  public static NightlyInventoryTasksAdapter_Factory create(
      Provider<SimpleDateFormat> dateFormatterProvider) {
    return new NightlyInventoryTasksAdapter_Factory(dateFormatterProvider);
  }

  // Callable directly with any formatter; the adapter constructor receives exactly the object
  // passed in.
  public static NightlyInventoryTasksAdapter newInstance(SimpleDateFormat dateFormatter) {
    return new NightlyInventoryTasksAdapter(dateFormatter);
  }
}
