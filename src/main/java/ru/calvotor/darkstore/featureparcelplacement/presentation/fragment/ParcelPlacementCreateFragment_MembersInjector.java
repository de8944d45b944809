/*
 * Sets the view model factory and an edit adapter on a ParcelPlacementCreateFragment.
 * injectMembers asks each of its two providers once per call, in that order, and stores the
 * results in the fragment's fields. The static inject methods set a single field directly without
 * going through the providers.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.ParcelPlacementEditAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParcelPlacementCreateFragment_MembersInjector implements MembersInjector {
  private final Provider viewModelFactoryProvider;

  private final Provider fragmentAdapterProvider;

  public ParcelPlacementCreateFragment_MembersInjector(
      Provider viewModelFactoryProvider,
      Provider fragmentAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  public static MembersInjector create(
      Provider viewModelFactoryProvider,
      Provider fragmentAdapterProvider) {
    return new ParcelPlacementCreateFragment_MembersInjector(viewModelFactoryProvider, fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(Object o) {
    // Any object that is not a ParcelPlacementCreateFragment throws ClassCastException here,
    // before any field is touched.
    injectMembers((ParcelPlacementCreateFragment) o);
  }

  public void injectMembers(ParcelPlacementCreateFragment instance) {
    // If the adapter cast on the next line fails, this factory stays set, since the fields are
    // assigned one at a time.
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    injectFragmentAdapter(instance, (ParcelPlacementEditAdapter) fragmentAdapterProvider.get());
  }

  public static void injectViewModelFactory(ParcelPlacementCreateFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentAdapter(ParcelPlacementCreateFragment instance,
      ParcelPlacementEditAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
