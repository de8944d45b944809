package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment;

import androidx.lifecycle.c1_2;

import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageTaskAdapter;

import v3.b_2;

import w3.a_2;

/**
 * Fills viewModelFactory and fragmentAdapter of RollCageTaskFragment.
 */
public final class RollCageTaskFragment_MembersInjector implements b_2 {
  private final a_2 viewModelFactoryProvider;

  private final a_2 fragmentAdapterProvider;

  public RollCageTaskFragment_MembersInjector(
      a_2 viewModelFactoryProvider,
      a_2 fragmentAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  /**
   * Factory first, adapter second, the reverse of the TaraInfo and ScanTTNInfo injectors. A swap
   * compiles and fails at the casts.
   */
  public static b_2 create(
      a_2 viewModelFactoryProvider,
      a_2 fragmentAdapterProvider) {
    return new RollCageTaskFragment_MembersInjector(viewModelFactoryProvider, fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((RollCageTaskFragment) instance);
  }

  /**
   * A failing factory get() or cast leaves fragmentAdapter unassigned. Nulls are stored unchecked.
   */
  public void injectMembers(RollCageTaskFragment instance) {
    injectViewModelFactory(instance, (c1_2.b_2) viewModelFactoryProvider.get());
    injectFragmentAdapter(instance, (RollCageTaskAdapter) fragmentAdapterProvider.get());
  }

  public static void injectViewModelFactory(RollCageTaskFragment instance,
      c1_2.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentAdapter(RollCageTaskFragment instance,
      RollCageTaskAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
