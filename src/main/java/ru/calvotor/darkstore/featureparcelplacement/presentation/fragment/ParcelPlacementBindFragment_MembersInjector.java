/*
 * Sets the view model factory and the bind adapter on a ParcelPlacementBindFragment. injectMembers
 * asks each of its two providers once per call, in that order, and stores the results in the
 * fragment's fields. The static inject methods set a single field directly without going through
 * the providers.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.ParcelPlacementBindAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParcelPlacementBindFragment_MembersInjector implements MembersInjector {
  private final Provider viewModelFactoryProvider;

  private final Provider fragmentAdapterProvider;

  public ParcelPlacementBindFragment_MembersInjector(
      Provider viewModelFactoryProvider,
      Provider fragmentAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  public static MembersInjector create(
      Provider viewModelFactoryProvider,
      Provider fragmentAdapterProvider) {
    return new ParcelPlacementBindFragment_MembersInjector(viewModelFactoryProvider, fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(Object o) {
    // Any object that is not a ParcelPlacementBindFragment throws ClassCastException here, before
    // any field is touched.
    injectMembers((ParcelPlacementBindFragment) o);
  }

  public void injectMembers(ParcelPlacementBindFragment instance) {
    // If the adapter cast on the next line fails, this factory stays set, since the fields are
    // assigned one at a time.
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    injectFragmentAdapter(instance, (ParcelPlacementBindAdapter) fragmentAdapterProvider.get());
  }

  public static void injectViewModelFactory(ParcelPlacementBindFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentAdapter(ParcelPlacementBindFragment instance,
      ParcelPlacementBindAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
