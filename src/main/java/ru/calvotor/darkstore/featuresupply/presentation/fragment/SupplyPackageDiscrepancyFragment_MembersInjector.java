/*
 * Fills three fields of an already constructed SupplyPackageDiscrepancyFragment: app mediator,
 * view model factory and the discrepancy list adapter. injectMembers calls get once on each
 * provider, in that order, and writes each value through its static inject method, a single field
 * assignment. The class keeps only the providers, so injecting again asks them for values anew and
 * overwrites the earlier fields.
 */
package ru.calvotor.darkstore.featuresupply.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.featuresupply.presentation.adapter.SupplyPackageDiscrepancyAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupplyPackageDiscrepancyFragment_MembersInjector implements MembersInjector<SupplyPackageDiscrepancyFragment> {
  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SupplyPackageDiscrepancyAdapter> fragmentAdapterProvider;

  // Keeps the three providers without resolving them, so no value is obtained before injectMembers
  // is called.
  public SupplyPackageDiscrepancyFragment_MembersInjector(
      Provider<AppMediator> appMediatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SupplyPackageDiscrepancyAdapter> fragmentAdapterProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  public static MembersInjector<SupplyPackageDiscrepancyFragment> create(
      Provider<AppMediator> appMediatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SupplyPackageDiscrepancyAdapter> fragmentAdapterProvider) {
    return new SupplyPackageDiscrepancyFragment_MembersInjector(appMediatorProvider, viewModelFactoryProvider, fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(SupplyPackageDiscrepancyFragment instance) {
    injectAppMediator(instance, appMediatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The adapter arrives from its provider rather than being built here, so this injector holds
    // no adapter of its own.
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
  }

  public static void injectAppMediator(SupplyPackageDiscrepancyFragment instance,
      AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectViewModelFactory(SupplyPackageDiscrepancyFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Overwrites any adapter already set on the fragment and stores the argument as given, null
  // included.
  public static void injectFragmentAdapter(SupplyPackageDiscrepancyFragment instance,
      SupplyPackageDiscrepancyAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
