package ru.calvotor.darkstore.featurenightlyinventory.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.NightlyInventoryProductAdapter;

import v3.b_2;

import w3.a_2;

/**
 * Fills four fields of NightlyInventoryProductActivity. Each provider is read once per
 * injectMembers call, so injecting again replaces every field with a newly fetched value.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NightlyInventoryProductActivity_MembersInjector implements b_2<NightlyInventoryProductActivity> {
  private final a_2<AppMediator> appMediatorProvider;

  private final a_2<ImageLoader> imageLoaderProvider;

  private final a_2<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final a_2<NightlyInventoryProductAdapter> fragmentFieldsAdapterProvider;

  public NightlyInventoryProductActivity_MembersInjector(
      a_2<AppMediator> appMediatorProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider,
      a_2<NightlyInventoryProductAdapter> fragmentFieldsAdapterProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentFieldsAdapterProvider = fragmentFieldsAdapterProvider;
  }

  public static b_2<NightlyInventoryProductActivity> create(
      a_2<AppMediator> appMediatorProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider,
      a_2<NightlyInventoryProductAdapter> fragmentFieldsAdapterProvider) {
    return new NightlyInventoryProductActivity_MembersInjector(appMediatorProvider, imageLoaderProvider, viewModelFactoryProvider, fragmentFieldsAdapterProvider);
  }

  @Override
  public void injectMembers(NightlyInventoryProductActivity instance) {
    // Fields are set in this order. If a get() throws, the earlier fields are already assigned and
    // the later ones stay untouched.
    injectAppMediator(instance, appMediatorProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentFieldsAdapter(instance, fragmentFieldsAdapterProvider.get());
  }

  // These static setters can be called without an injector, and they store null as given.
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

  // Stores the adapter handed in. Whether two activities share one adapter depends only on what
  // fragmentFieldsAdapterProvider returns.
  public static void injectFragmentFieldsAdapter(NightlyInventoryProductActivity instance,
      NightlyInventoryProductAdapter fragmentFieldsAdapter) {
    instance.fragmentFieldsAdapter = fragmentFieldsAdapter;
  }
}
