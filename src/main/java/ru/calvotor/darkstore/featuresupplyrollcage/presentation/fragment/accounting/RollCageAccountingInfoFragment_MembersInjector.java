/*
 * Sets the view model factory and adapter fields of a RollCageAccountingInfoFragment.
 * injectMembers pulls one value from each stored provider and hands it to a static inject method
 * that assigns the field directly. create and the public constructor build the same injector from
 * the two providers, taken in the same order.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.accounting;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.accounting.RollCageAccountingInfoAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RollCageAccountingInfoFragment_MembersInjector implements MembersInjector<RollCageAccountingInfoFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RollCageAccountingInfoAdapter> fragmentAdapterProvider;

  public RollCageAccountingInfoFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RollCageAccountingInfoAdapter> fragmentAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  public static MembersInjector<RollCageAccountingInfoFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RollCageAccountingInfoAdapter> fragmentAdapterProvider) {
    return new RollCageAccountingInfoFragment_MembersInjector(viewModelFactoryProvider, fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(RollCageAccountingInfoFragment instance) {
    // The factory is fetched and assigned before the adapter. A repeated call asks both providers
    // again and replaces both fields with whatever they return then.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
  }

  public static void injectViewModelFactory(RollCageAccountingInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigns the factory as given, without a null check.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentAdapter(RollCageAccountingInfoFragment instance,
      RollCageAccountingInfoAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
