/*
 * Populates an existing InventorySpecificProductRecordFragment with an ImageLoader, a
 * ViewModelProvider.Factory and an InventoryProductRecordAdapter for Dagger. The three providers
 * passed to the constructor or to create() are kept unresolved until injectMembers runs. Each
 * injection then pulls one fresh value from every provider. Each field also has a static setter
 * that assigns it directly, so the target fields must be reachable from this package.
 */
package ru.calvotor.darkstore.featureinventory.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureinventory.presentation.adapter.InventoryProductRecordAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventorySpecificProductRecordFragment_MembersInjector implements MembersInjector<InventorySpecificProductRecordFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<InventoryProductRecordAdapter> fragmentAdapterProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until injectMembers.
   */
  public InventorySpecificProductRecordFragment_MembersInjector(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InventoryProductRecordAdapter> fragmentAdapterProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  @Override
  public void injectMembers(InventorySpecificProductRecordFragment instance) {
    // Resolution and assignment alternate. The image loader is fetched and written before the
    // factory provider is even called, and the adapter comes last.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
  }

  public static MembersInjector<InventorySpecificProductRecordFragment> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InventoryProductRecordAdapter> fragmentAdapterProvider) {
    return new InventorySpecificProductRecordFragment_MembersInjector(imageLoaderProvider, viewModelFactoryProvider, fragmentAdapterProvider);
  }

  public static void injectImageLoader(InventorySpecificProductRecordFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectViewModelFactory(InventorySpecificProductRecordFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Replaces any adapter already in the field. There is no null check, so a null adapter is stored
   * as is.
   */
  public static void injectFragmentAdapter(InventorySpecificProductRecordFragment instance,
      InventoryProductRecordAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
