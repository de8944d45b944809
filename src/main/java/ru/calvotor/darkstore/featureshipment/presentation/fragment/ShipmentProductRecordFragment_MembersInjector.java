/*
 * Fills three injected fields of a ShipmentProductRecordFragment: the image loader, the view-model
 * factory and the product record adapter. The three providers are fixed when the injector is
 * built, usually through create. Each typed injectMembers call takes one value from each provider
 * in that order. It writes each value directly into the fragment through the matching static
 * setter. The static setters can also be called alone to assign a single field without touching
 * the providers.
 */
package ru.calvotor.darkstore.featureshipment.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureshipment.presentation.adapter.ShipmentProductRecordAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShipmentProductRecordFragment_MembersInjector implements MembersInjector {
  private final Provider imageLoaderProvider;

  private final Provider viewModelFactoryProvider;

  private final Provider fragmentAdapterProvider;

  public ShipmentProductRecordFragment_MembersInjector(Provider imageLoaderProvider,
      Provider viewModelFactoryProvider,
      Provider fragmentAdapterProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Bridges the raw MembersInjector call to the typed overload; a wrong instance type throws
    // ClassCastException before any field is written.
    injectMembers((ShipmentProductRecordFragment) instance);
  }

  public void injectMembers(ShipmentProductRecordFragment instance) {
    // Fields are set in this order; if a later provider throws, the fields assigned earlier in
    // this call keep their new values and the rest are left as they were.
    injectImageLoader(instance, (ImageLoader) imageLoaderProvider.get());
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    injectFragmentAdapter(instance, (ShipmentProductRecordAdapter) fragmentAdapterProvider.get());
  }

  public static MembersInjector create(Provider imageLoaderProvider,
      Provider viewModelFactoryProvider,
      Provider fragmentAdapterProvider) {
    return new ShipmentProductRecordFragment_MembersInjector(imageLoaderProvider, viewModelFactoryProvider, fragmentAdapterProvider);
  }

  public static void injectImageLoader(ShipmentProductRecordFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectViewModelFactory(ShipmentProductRecordFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentAdapter(ShipmentProductRecordFragment instance,
      ShipmentProductRecordAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
