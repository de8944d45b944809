/*
 * Sets the app mediator and the view model factory on a ParcelPlacementTabHostFragment.
 * injectMembers asks each of its two providers once per call, mediator first, and stores the
 * results in the fragment's fields. The static inject methods set a single field directly without
 * going through the providers.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParcelPlacementTabHostFragment_MembersInjector implements MembersInjector {
  private final Provider appMediatorProvider;

  private final Provider viewModelFactoryProvider;

  public ParcelPlacementTabHostFragment_MembersInjector(
      Provider appMediatorProvider,
      Provider viewModelFactoryProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector create(
      Provider appMediatorProvider,
      Provider viewModelFactoryProvider) {
    return new ParcelPlacementTabHostFragment_MembersInjector(appMediatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Object o) {
    // Any object that is not a ParcelPlacementTabHostFragment throws ClassCastException here,
    // before any field is touched.
    injectMembers((ParcelPlacementTabHostFragment) o);
  }

  public void injectMembers(ParcelPlacementTabHostFragment instance) {
    // If the factory cast on the next line fails, the mediator stays set, since the fields are
    // assigned one at a time.
    injectAppMediator(instance, (AppMediator) appMediatorProvider.get());
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
  }

  public static void injectAppMediator(ParcelPlacementTabHostFragment instance,
      AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectViewModelFactory(ParcelPlacementTabHostFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
