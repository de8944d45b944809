/*
 * Fills three fields of an already constructed SupplyPackageDefectFragment: app mediator, view
 * model factory and the defect list adapter. injectMembers resolves each provider with a single
 * get, in that order, and assigns the results through static inject methods that each perform one
 * plain field write. Nothing is cached in this class, so each injection asks the providers again.
 */
package ru.calvotor.darkstore.featuresupply.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.featuresupply.presentation.adapter.SupplyPackageDefectAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupplyPackageDefectFragment_MembersInjector implements MembersInjector<SupplyPackageDefectFragment> {
  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SupplyPackageDefectAdapter> fragmentAdapterProvider;

  // Stores the providers without calling them, so resolution waits until injectMembers runs.
  public SupplyPackageDefectFragment_MembersInjector(Provider<AppMediator> appMediatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SupplyPackageDefectAdapter> fragmentAdapterProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  // Static entry point that returns a new injector over the same three providers.
  public static MembersInjector<SupplyPackageDefectFragment> create(
      Provider<AppMediator> appMediatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SupplyPackageDefectAdapter> fragmentAdapterProvider) {
    return new SupplyPackageDefectFragment_MembersInjector(appMediatorProvider, viewModelFactoryProvider, fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(SupplyPackageDefectFragment instance) {
    injectAppMediator(instance, appMediatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The adapter is taken from its provider, so the provider's binding decides whether the
    // adapter is shared or new.
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
  }

  public static void injectAppMediator(SupplyPackageDefectFragment instance,
      AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectViewModelFactory(SupplyPackageDefectFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentAdapter(SupplyPackageDefectFragment instance,
      SupplyPackageDefectAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
