/*
 * Fills two fields of an already constructed SupplyPackageProductNotAvailableFragment: its view
 * model factory and a list adapter of type SupplyPackageAmountFragmentAdapter, the same adapter
 * type the amount fragment's injector supplies. injectMembers calls get once on each provider,
 * factory first, and stores each result through a static inject method that is one field write. No
 * mediator or image loader is injected here.
 */
package ru.calvotor.darkstore.featuresupply.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.featuresupply.presentation.adapter.SupplyPackageAmountFragmentAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupplyPackageProductNotAvailableFragment_MembersInjector implements MembersInjector<SupplyPackageProductNotAvailableFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SupplyPackageAmountFragmentAdapter> fragmentAdapterProvider;

  // Stores both providers and resolves neither until injectMembers runs.
  public SupplyPackageProductNotAvailableFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SupplyPackageAmountFragmentAdapter> fragmentAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  public static MembersInjector<SupplyPackageProductNotAvailableFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SupplyPackageAmountFragmentAdapter> fragmentAdapterProvider) {
    return new SupplyPackageProductNotAvailableFragment_MembersInjector(viewModelFactoryProvider, fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(SupplyPackageProductNotAvailableFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Each injection asks the adapter provider again, so reinjecting replaces the adapter field
    // with whatever the provider now returns.
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
  }

  public static void injectViewModelFactory(SupplyPackageProductNotAvailableFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentAdapter(SupplyPackageProductNotAvailableFragment instance,
      SupplyPackageAmountFragmentAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
