/*
 * Injects three fields into a SupplyProductDefectFragment: an ImageLoader, a
 * SupplyProductDefectAdapter and an AndroidX ViewModelProvider.Factory. No presenter is injected
 * here; the fragment receives a factory of the kind AndroidX ViewModelProvider uses to create view
 * models. The constructor stores the providers, and each injectMembers call fetches and assigns
 * them in the order image loader, adapter, factory. A failure partway through therefore leaves the
 * later fields unset.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyProductDefectAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyProductDefectFragment_MembersInjector implements MembersInjector<SupplyProductDefectFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Queried on every injection, so each injected fragment receives whatever adapter the provider
   * returns at that moment; whether that is a new adapter depends on the provider.
   */
  private final Provider<SupplyProductDefectAdapter> fragmentAdapterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SupplyProductDefectFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<SupplyProductDefectAdapter> fragmentAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SupplyProductDefectFragment> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SupplyProductDefectAdapter> fragmentAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SupplyProductDefectFragment_MembersInjector(imageLoaderProvider, fragmentAdapterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SupplyProductDefectFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectImageLoader(SupplyProductDefectFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectFragmentAdapter(SupplyProductDefectFragment instance,
      SupplyProductDefectAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }

  /**
   * Sets only viewModelFactory; the image loader and adapter fields are left as they were.
   */
  public static void injectViewModelFactory(SupplyProductDefectFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
