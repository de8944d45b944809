package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment;

import androidx.lifecycle.c1_2;

import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageTaraInfoAdapter;

import v3.b_2;

import w3.a_2;

/**
 * Fills infoAdapter and viewModelFactory of RollCageTaraInfoFragment.
 */
public final class RollCageTaraInfoFragment_MembersInjector implements b_2 {
  private final a_2 infoAdapterProvider;

  private final a_2 viewModelFactoryProvider;

  public RollCageTaraInfoFragment_MembersInjector(
      a_2 infoAdapterProvider,
      a_2 viewModelFactoryProvider) {
    this.infoAdapterProvider = infoAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Adapter source first, factory second. The shared parameter type lets a swap compile, and it
   * then ends in a ClassCastException in injectMembers.
   */
  public static b_2 create(
      a_2 infoAdapterProvider,
      a_2 viewModelFactoryProvider) {
    return new RollCageTaraInfoFragment_MembersInjector(infoAdapterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((RollCageTaraInfoFragment) instance);
  }

  /**
   * Calls get() once per source on each call. The adapter is assigned before the factory.
   */
  public void injectMembers(RollCageTaraInfoFragment instance) {
    injectInfoAdapter(instance, (RollCageTaraInfoAdapter) infoAdapterProvider.get());
    injectViewModelFactory(instance, (c1_2.b_2) viewModelFactoryProvider.get());
  }

  public static void injectInfoAdapter(RollCageTaraInfoFragment instance,
      RollCageTaraInfoAdapter infoAdapter) {
    // This is a direct write, so infoAdapter must not be private.
    instance.infoAdapter = infoAdapter;
  }

  public static void injectViewModelFactory(RollCageTaraInfoFragment instance,
      c1_2.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
