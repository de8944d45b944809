/*
 * Sets the task list adapter and the view-model factory on a SupplyDefectsTaskFragment.
 * injectMembers resolves both providers, adapter first, and passes each value to a static setter
 * that assigns the matching field. The setters work without an injector instance, so a caller
 * holding the values can assign them directly.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.SupplyDefectsTaskAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyDefectsTaskFragment_MembersInjector implements MembersInjector {
  private final Provider fragmentAdapterProvider;

  private final Provider viewModelFactoryProvider;

  public SupplyDefectsTaskFragment_MembersInjector(Provider fragmentAdapterProvider,
      Provider viewModelFactoryProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector create(
      Provider fragmentAdapterProvider, Provider viewModelFactoryProvider) {
    return new SupplyDefectsTaskFragment_MembersInjector(fragmentAdapterProvider, viewModelFactoryProvider);
  }

  /**
   * The cast rejects anything that is not a SupplyDefectsTaskFragment with ClassCastException
   * before any provider is asked.
   */
  @Override
  public void injectMembers(Object instance) {
    injectMembers((SupplyDefectsTaskFragment) instance);
  }

  /**
   * Each call resolves both providers anew; the casts fail if a provider yields a different type.
   */
  public void injectMembers(SupplyDefectsTaskFragment instance) {
    injectFragmentAdapter(instance, (SupplyDefectsTaskAdapter) fragmentAdapterProvider.get());
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field as given, null included; the field must be visible within this package.
   */
  public static void injectFragmentAdapter(SupplyDefectsTaskFragment instance,
      SupplyDefectsTaskAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }

  public static void injectViewModelFactory(SupplyDefectsTaskFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
