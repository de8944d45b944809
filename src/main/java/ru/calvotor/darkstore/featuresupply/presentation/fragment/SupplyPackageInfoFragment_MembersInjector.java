/*
 * Fills three fields of an already constructed SupplyPackageInfoFragment: app mediator, view model
 * factory and the info list adapter. injectMembers resolves every provider with one get, in that
 * order, and routes each value through a static inject method that performs a single field write.
 * Because only providers are stored, a second injection requests fresh values and overwrites the
 * fields.
 */
package ru.calvotor.darkstore.featuresupply.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.featuresupply.presentation.adapter.SupplyPackageInfoAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupplyPackageInfoFragment_MembersInjector implements MembersInjector<SupplyPackageInfoFragment> {
  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SupplyPackageInfoAdapter> fragmentAdapterProvider;

  // Only records the providers; nothing is fetched until injectMembers runs.
  public SupplyPackageInfoFragment_MembersInjector(Provider<AppMediator> appMediatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SupplyPackageInfoAdapter> fragmentAdapterProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  // Static entry point that wraps the three providers in a new injector.
  public static MembersInjector<SupplyPackageInfoFragment> create(
      Provider<AppMediator> appMediatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SupplyPackageInfoAdapter> fragmentAdapterProvider) {
    return new SupplyPackageInfoFragment_MembersInjector(appMediatorProvider, viewModelFactoryProvider, fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(SupplyPackageInfoFragment instance) {
    injectAppMediator(instance, appMediatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Whatever SupplyPackageInfoAdapter the provider yields is stored as is; this class builds
    // none itself.
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
  }

  // Replaces any mediator already set and stores the argument as given, null included.
  public static void injectAppMediator(SupplyPackageInfoFragment instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectViewModelFactory(SupplyPackageInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentAdapter(SupplyPackageInfoFragment instance,
      SupplyPackageInfoAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
