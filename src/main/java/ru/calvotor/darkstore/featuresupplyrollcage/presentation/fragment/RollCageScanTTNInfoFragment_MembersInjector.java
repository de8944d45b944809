package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment;

import androidx.lifecycle.c1_2;

import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.accounting.RollCageAccountingInfoAdapter;

import v3.b_2;

import w3.a_2;

/**
 * Fills adapter and viewModelFactory of RollCageScanTTNInfoFragment. The adapter here is a
 * RollCageAccountingInfoAdapter, not a RollCageScanTTNAdapter.
 */
public final class RollCageScanTTNInfoFragment_MembersInjector implements b_2 {
  private final a_2 adapterProvider;

  private final a_2 viewModelFactoryProvider;

  public RollCageScanTTNInfoFragment_MembersInjector(
      a_2 adapterProvider,
      a_2 viewModelFactoryProvider) {
    this.adapterProvider = adapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Adapter source first, factory second. Both have one type, so a swap compiles and fails at the
   * casts in injectMembers.
   */
  public static b_2 create(
      a_2 adapterProvider,
      a_2 viewModelFactoryProvider) {
    return new RollCageScanTTNInfoFragment_MembersInjector(adapterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Any other instance type throws ClassCastException.
    injectMembers((RollCageScanTTNInfoFragment) instance);
  }

  public void injectMembers(RollCageScanTTNInfoFragment instance) {
    injectAdapter(instance, (RollCageAccountingInfoAdapter) adapterProvider.get());
    injectViewModelFactory(instance, (c1_2.b_2) viewModelFactoryProvider.get());
  }

  public static void injectAdapter(RollCageScanTTNInfoFragment instance,
      RollCageAccountingInfoAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectViewModelFactory(RollCageScanTTNInfoFragment instance,
      c1_2.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
