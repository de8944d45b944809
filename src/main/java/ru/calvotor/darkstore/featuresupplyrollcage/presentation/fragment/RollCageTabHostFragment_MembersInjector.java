package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment;

import androidx.lifecycle.c1_2;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;

import v3.b_2;

import w3.a_2;

/**
 * Fills appMediator and viewModelFactory of RollCageTabHostFragment. No adapter is injected here.
 */
public final class RollCageTabHostFragment_MembersInjector implements b_2 {
  private final a_2 appMediatorProvider;

  private final a_2 viewModelFactoryProvider;

  public RollCageTabHostFragment_MembersInjector(
      a_2 appMediatorProvider,
      a_2 viewModelFactoryProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * App mediator first, then factory. A swap compiles and fails only at the casts below.
   */
  public static b_2 create(
      a_2 appMediatorProvider,
      a_2 viewModelFactoryProvider) {
    return new RollCageTabHostFragment_MembersInjector(appMediatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((RollCageTabHostFragment) instance);
  }

  /**
   * If the first get() or cast fails, viewModelFactory is left untouched. Nulls are stored
   * unchecked.
   */
  public void injectMembers(RollCageTabHostFragment instance) {
    injectAppMediator(instance, (AppMediator) appMediatorProvider.get());
    injectViewModelFactory(instance, (c1_2.b_2) viewModelFactoryProvider.get());
  }

  public static void injectAppMediator(RollCageTabHostFragment instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectViewModelFactory(RollCageTabHostFragment instance,
      c1_2.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
