/*
 * Gives a RollCageScanTTNFragment its RollCageScanTTNAdapter, AppMediator and
 * ViewModelProvider.Factory. The three providers are fixed at construction. Each injectMembers
 * call pulls one value from every provider and assigns it through the static setters, in the order
 * the providers were passed.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageScanTTNAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RollCageScanTTNFragment_MembersInjector implements MembersInjector {
  private final Provider adapterProvider;

  private final Provider appMediatorProvider;

  private final Provider viewModelFactoryProvider;

  public RollCageScanTTNFragment_MembersInjector(
      Provider adapterProvider,
      Provider appMediatorProvider,
      Provider viewModelFactoryProvider) {
    this.adapterProvider = adapterProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * The providers are raw, so their order must match the constructor parameters. A swap only shows
   * up as a ClassCastException when the casts in injectMembers run.
   */
  public static MembersInjector create(
      Provider adapterProvider,
      Provider appMediatorProvider,
      Provider viewModelFactoryProvider) {
    return new RollCageScanTTNFragment_MembersInjector(adapterProvider, appMediatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Casting first means a wrong type fails before any assignment.
    injectMembers((RollCageScanTTNFragment) instance);
  }

  public void injectMembers(RollCageScanTTNFragment instance) {
    // The adapter is set first. If a later get throws, the adapter stays assigned. Null values
    // pass through unchecked.
    injectAdapter(instance, (RollCageScanTTNAdapter) adapterProvider.get());
    injectAppMediator(instance, (AppMediator) appMediatorProvider.get());
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
  }

  /**
   * Static, so a field can be assigned without building an injector.
   */
  public static void injectAdapter(RollCageScanTTNFragment instance,
      RollCageScanTTNAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectAppMediator(RollCageScanTTNFragment instance,
      AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectViewModelFactory(RollCageScanTTNFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
