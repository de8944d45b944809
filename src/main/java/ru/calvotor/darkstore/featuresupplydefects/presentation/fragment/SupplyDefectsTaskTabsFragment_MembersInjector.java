/*
 * Gives a SupplyDefectsTaskTabsFragment its AppMediator and view-model factory. injectMembers
 * reads both providers, mediator first, and passes each value to a static setter that assigns the
 * matching field. The setters can also be called directly with existing values.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyDefectsTaskTabsFragment_MembersInjector implements MembersInjector {
  private final Provider appMediatorProvider;

  private final Provider viewModelFactoryProvider;

  public SupplyDefectsTaskTabsFragment_MembersInjector(Provider appMediatorProvider,
      Provider viewModelFactoryProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector create(
      Provider appMediatorProvider, Provider viewModelFactoryProvider) {
    return new SupplyDefectsTaskTabsFragment_MembersInjector(appMediatorProvider, viewModelFactoryProvider);
  }

  /**
   * Casting means any other object type throws ClassCastException before either field is written.
   */
  @Override
  public void injectMembers(Object instance) {
    injectMembers((SupplyDefectsTaskTabsFragment) instance);
  }

  /**
   * If the factory provider throws, the mediator has already been assigned.
   */
  public void injectMembers(SupplyDefectsTaskTabsFragment instance) {
    injectAppMediator(instance, (AppMediator) appMediatorProvider.get());
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
  }

  /**
   * Direct assignment with no null check, so the fragment field must be accessible from this
   * package.
   */
  public static void injectAppMediator(SupplyDefectsTaskTabsFragment instance,
      AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectViewModelFactory(SupplyDefectsTaskTabsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
