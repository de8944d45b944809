/*
 * Sets the view model factory and an edit adapter on a ParcelPlacementEditFragment. injectMembers
 * asks each of its two providers once per call, in that order, and stores the results in the
 * fragment's fields. The static inject methods set a single field directly without going through
 * the providers.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.ParcelPlacementEditAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParcelPlacementEditFragment_MembersInjector implements MembersInjector {
  private final Provider viewModelFactoryProvider;

  private final Provider fragmentAdapterProvider;

  public ParcelPlacementEditFragment_MembersInjector(
      Provider viewModelFactoryProvider,
      Provider fragmentAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  public static MembersInjector create(
      Provider viewModelFactoryProvider,
      Provider fragmentAdapterProvider) {
    return new ParcelPlacementEditFragment_MembersInjector(viewModelFactoryProvider, fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(Object o) {
    // Any object that is not a ParcelPlacementEditFragment throws ClassCastException here, before
    // any field is touched.
    injectMembers((ParcelPlacementEditFragment) o);
  }

  public void injectMembers(ParcelPlacementEditFragment instance) {
    // If the adapter cast on the next line fails, this factory stays set, since the fields are
    // assigned one at a time.
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    injectFragmentAdapter(instance, (ParcelPlacementEditAdapter) fragmentAdapterProvider.get());
  }

  public static void injectViewModelFactory(ParcelPlacementEditFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentAdapter(ParcelPlacementEditFragment instance,
      ParcelPlacementEditAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
