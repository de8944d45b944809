/*
 * Gives a RollCageScanTTNInfoFragment its adapter and ViewModelProvider.Factory. The adapter field
 * receives a RollCageAccountingInfoAdapter. Both providers are stored at construction, and each
 * injectMembers call reads one value from each and assigns it through a static setter.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.accounting.RollCageAccountingInfoAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RollCageScanTTNInfoFragment_MembersInjector implements MembersInjector {
  private final Provider adapterProvider;

  private final Provider viewModelFactoryProvider;

  public RollCageScanTTNInfoFragment_MembersInjector(
      Provider adapterProvider,
      Provider viewModelFactoryProvider) {
    this.adapterProvider = adapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * The adapter provider comes first. Raw providers mean a swapped order compiles and then fails
   * at the cast.
   */
  public static MembersInjector create(
      Provider adapterProvider,
      Provider viewModelFactoryProvider) {
    return new RollCageScanTTNInfoFragment_MembersInjector(adapterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // A non-matching instance throws ClassCastException before any field changes.
    injectMembers((RollCageScanTTNInfoFragment) instance);
  }

  public void injectMembers(RollCageScanTTNInfoFragment instance) {
    // Requires the provider to return a RollCageAccountingInfoAdapter. Any other adapter type
    // fails this cast.
    injectAdapter(instance, (RollCageAccountingInfoAdapter) adapterProvider.get());
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
  }

  public static void injectAdapter(RollCageScanTTNInfoFragment instance,
      RollCageAccountingInfoAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectViewModelFactory(RollCageScanTTNInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
