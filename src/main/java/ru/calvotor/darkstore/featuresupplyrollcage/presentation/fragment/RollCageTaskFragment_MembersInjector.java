/*
 * Gives a RollCageTaskFragment its ViewModelProvider.Factory and RollCageTaskAdapter. Both
 * providers come in at construction. Each injectMembers call fetches one value from each provider
 * and writes it into the fragment through static setters, factory first.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageTaskAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RollCageTaskFragment_MembersInjector implements MembersInjector {
  private final Provider viewModelFactoryProvider;

  private final Provider fragmentAdapterProvider;

  public RollCageTaskFragment_MembersInjector(
      Provider viewModelFactoryProvider,
      Provider fragmentAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  /**
   * The factory provider comes before the adapter provider, the reverse of the tara-info injector.
   * With raw providers, mixing up that order compiles and fails at runtime.
   */
  public static MembersInjector create(
      Provider viewModelFactoryProvider,
      Provider fragmentAdapterProvider) {
    return new RollCageTaskFragment_MembersInjector(viewModelFactoryProvider, fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Fails with ClassCastException for any other instance type, before any field is written.
    injectMembers((RollCageTaskFragment) instance);
  }

  public void injectMembers(RollCageTaskFragment instance) {
    // If the adapter provider throws, the factory field keeps its new value. Neither value is
    // checked for null.
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    injectFragmentAdapter(instance, (RollCageTaskAdapter) fragmentAdapterProvider.get());
  }

  public static void injectViewModelFactory(RollCageTaskFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentAdapter(RollCageTaskFragment instance,
      RollCageTaskAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
