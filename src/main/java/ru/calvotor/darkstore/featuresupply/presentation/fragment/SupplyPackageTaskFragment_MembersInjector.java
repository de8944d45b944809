/*
 * Fills three fields of an already constructed SupplyPackageTaskFragment: app mediator, view model
 * factory and the task list adapter. injectMembers resolves each provider with a single get, in
 * that order, and passes each value to a static inject method that performs one field assignment.
 * Only providers are kept, so a repeated injection fetches new values and overwrites the fields.
 */
package ru.calvotor.darkstore.featuresupply.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.featuresupply.presentation.adapter.SupplyPackageTaskAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupplyPackageTaskFragment_MembersInjector implements MembersInjector<SupplyPackageTaskFragment> {
  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SupplyPackageTaskAdapter> fragmentAdapterProvider;

  // Records the providers without calling get, so nothing is resolved before injectMembers runs.
  public SupplyPackageTaskFragment_MembersInjector(Provider<AppMediator> appMediatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SupplyPackageTaskAdapter> fragmentAdapterProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  // Static entry point that wraps the three providers in a new injector.
  public static MembersInjector<SupplyPackageTaskFragment> create(
      Provider<AppMediator> appMediatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SupplyPackageTaskAdapter> fragmentAdapterProvider) {
    return new SupplyPackageTaskFragment_MembersInjector(appMediatorProvider, viewModelFactoryProvider, fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(SupplyPackageTaskFragment instance) {
    injectAppMediator(instance, appMediatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The adapter is taken as the provider yields it; no adapter is built here.
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
  }

  public static void injectAppMediator(SupplyPackageTaskFragment instance,
      AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectViewModelFactory(SupplyPackageTaskFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Overwrites any adapter already set and stores the argument as given, null included.
  public static void injectFragmentAdapter(SupplyPackageTaskFragment instance,
      SupplyPackageTaskAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
