package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment;

import androidx.lifecycle.c1_2;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageScanTTNAdapter;

import v3.b_2;

import w3.a_2;

/**
 * Fills adapter, appMediator and viewModelFactory of RollCageScanTTNFragment.
 */
public final class RollCageScanTTNFragment_MembersInjector implements b_2 {
  private final a_2 adapterProvider;

  private final a_2 appMediatorProvider;

  private final a_2 viewModelFactoryProvider;

  public RollCageScanTTNFragment_MembersInjector(
      a_2 adapterProvider,
      a_2 appMediatorProvider,
      a_2 viewModelFactoryProvider) {
    this.adapterProvider = adapterProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Order is adapter, app mediator, factory. Because the parameters share a type, a swap compiles
   * and fails only at the casts below.
   */
  public static b_2 create(
      a_2 adapterProvider,
      a_2 appMediatorProvider,
      a_2 viewModelFactoryProvider) {
    return new RollCageScanTTNFragment_MembersInjector(adapterProvider, appMediatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((RollCageScanTTNFragment) instance);
  }

  /**
   * Each call fetches a value from every source. A failing get() or cast leaves the earlier fields
   * set.
   */
  public void injectMembers(RollCageScanTTNFragment instance) {
    injectAdapter(instance, (RollCageScanTTNAdapter) adapterProvider.get());
    injectAppMediator(instance, (AppMediator) appMediatorProvider.get());
    injectViewModelFactory(instance, (c1_2.b_2) viewModelFactoryProvider.get());
  }

  public static void injectAdapter(RollCageScanTTNFragment instance,
      RollCageScanTTNAdapter adapter) {
    // The fragment field must be package-visible for this direct write.
    instance.adapter = adapter;
  }

  public static void injectAppMediator(RollCageScanTTNFragment instance,
      AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectViewModelFactory(RollCageScanTTNFragment instance,
      c1_2.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
