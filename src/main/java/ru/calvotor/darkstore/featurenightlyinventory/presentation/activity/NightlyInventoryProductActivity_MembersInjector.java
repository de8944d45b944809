/*
 * Fills four fields of a product activity from providers captured at construction: mediator, image
 * loader, view-model factory and adapter. injectMembers pulls one value from each provider in a
 * fixed order and passes it to the matching static setter. Each setter can also be called alone to
 * assign a single field. Assignment is direct, so the activity's fields must be visible within
 * this package.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.NightlyInventoryProductAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NightlyInventoryProductActivity_MembersInjector implements MembersInjector<NightlyInventoryProductActivity> {
  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NightlyInventoryProductAdapter> fragmentFieldsAdapterProvider;

  // The four providers are stored as given, with no null check, so a null provider fails only
  // later, when injectMembers calls get on it.
  public NightlyInventoryProductActivity_MembersInjector(
      Provider<AppMediator> appMediatorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NightlyInventoryProductAdapter> fragmentFieldsAdapterProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentFieldsAdapterProvider = fragmentFieldsAdapterProvider;
  }

  public static MembersInjector<NightlyInventoryProductActivity> create(
      Provider<AppMediator> appMediatorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NightlyInventoryProductAdapter> fragmentFieldsAdapterProvider) {
    return new NightlyInventoryProductActivity_MembersInjector(appMediatorProvider, imageLoaderProvider, viewModelFactoryProvider, fragmentFieldsAdapterProvider);
  }

  @Override
  public void injectMembers(NightlyInventoryProductActivity instance) {
    // Values are requested and assigned in this order, so if one provider throws, the fields
    // before it are already set and the ones after it stay untouched.
    injectAppMediator(instance, appMediatorProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentFieldsAdapter(instance, fragmentFieldsAdapterProvider.get());
  }

  public static void injectAppMediator(NightlyInventoryProductActivity instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectImageLoader(NightlyInventoryProductActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectViewModelFactory(NightlyInventoryProductActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // The adapter comes from its own provider, so whether the activity shares an adapter with other
  // objects depends on how that provider is bound.
  public static void injectFragmentFieldsAdapter(NightlyInventoryProductActivity instance,
      NightlyInventoryProductAdapter fragmentFieldsAdapter) {
    instance.fragmentFieldsAdapter = fragmentFieldsAdapter;
  }
}
