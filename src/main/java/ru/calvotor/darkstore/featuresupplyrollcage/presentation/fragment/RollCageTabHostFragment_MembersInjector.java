/*
 * Gives a RollCageTabHostFragment its AppMediator and ViewModelProvider.Factory. No adapter is
 * injected here. Both providers are kept from construction, and every injectMembers call takes one
 * value from each and writes it through the static setters.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RollCageTabHostFragment_MembersInjector implements MembersInjector {
  private final Provider appMediatorProvider;

  private final Provider viewModelFactoryProvider;

  public RollCageTabHostFragment_MembersInjector(
      Provider appMediatorProvider,
      Provider viewModelFactoryProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Order is mediator, then factory. The raw providers mean a swapped order compiles and fails at
   * the casts in injectMembers.
   */
  public static MembersInjector create(
      Provider appMediatorProvider,
      Provider viewModelFactoryProvider) {
    return new RollCageTabHostFragment_MembersInjector(appMediatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Casting here rejects any other type before either field is written.
    injectMembers((RollCageTabHostFragment) instance);
  }

  public void injectMembers(RollCageTabHostFragment instance) {
    // If the factory provider throws, the mediator field stays set. Null values are assigned
    // without a check.
    injectAppMediator(instance, (AppMediator) appMediatorProvider.get());
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
  }

  public static void injectAppMediator(RollCageTabHostFragment instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectViewModelFactory(RollCageTabHostFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
