/*
 * Sets the view model factory and the info adapter on a ParcelPlacementInfoFragment. injectMembers
 * asks each of its two providers once per call, in that order, and stores the results in the
 * fragment's fields. The static inject methods set a single field directly without going through
 * the providers.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.ParcelPlacementInfoAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParcelPlacementInfoFragment_MembersInjector implements MembersInjector {
  private final Provider viewModelFactoryProvider;

  private final Provider fragmentAdapterProvider;

  public ParcelPlacementInfoFragment_MembersInjector(
      Provider viewModelFactoryProvider,
      Provider fragmentAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  public static MembersInjector create(
      Provider viewModelFactoryProvider,
      Provider fragmentAdapterProvider) {
    return new ParcelPlacementInfoFragment_MembersInjector(viewModelFactoryProvider, fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(Object o) {
    // Any object that is not a ParcelPlacementInfoFragment throws ClassCastException here, before
    // any field is touched.
    injectMembers((ParcelPlacementInfoFragment) o);
  }

  public void injectMembers(ParcelPlacementInfoFragment instance) {
    // If the adapter cast on the next line fails, this factory stays set, since the fields are
    // assigned one at a time.
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    injectFragmentAdapter(instance, (ParcelPlacementInfoAdapter) fragmentAdapterProvider.get());
  }

  public static void injectViewModelFactory(ParcelPlacementInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentAdapter(ParcelPlacementInfoFragment instance,
      ParcelPlacementInfoAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
