/*
 * Injects three dependencies into an existing InventoryProductPartsRecordFragment: an image
 * loader, a ViewModelProvider.Factory and an InventoryProductRecordAdapter. The fields mirror the
 * InventorySpecificProductRecordFragment injector, since both fragments take the same adapter
 * type. Whether they share one adapter object depends only on what the adapter provider returns.
 * Providers are resolved inside injectMembers, not when the injector is built.
 */
package ru.calvotor.darkstore.featureinventory.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureinventory.presentation.adapter.InventoryProductRecordAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventoryProductPartsRecordFragment_MembersInjector implements MembersInjector<InventoryProductPartsRecordFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<InventoryProductRecordAdapter> fragmentAdapterProvider;

  public InventoryProductPartsRecordFragment_MembersInjector(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InventoryProductRecordAdapter> fragmentAdapterProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  @Override
  public void injectMembers(InventoryProductPartsRecordFragment instance) {
    // Order is image loader, then view-model factory, then adapter. Each provider is called once
    // per injectMembers call. A failure part way leaves the earlier fields set and the later ones
    // untouched.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
  }

  public static MembersInjector<InventoryProductPartsRecordFragment> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InventoryProductRecordAdapter> fragmentAdapterProvider) {
    return new InventoryProductPartsRecordFragment_MembersInjector(imageLoaderProvider, viewModelFactoryProvider, fragmentAdapterProvider);
  }

  /**
   * Static setters let the image loader, factory and adapter be assigned one at a time with values
   * resolved elsewhere, bypassing the stored providers.
   */
  public static void injectImageLoader(InventoryProductPartsRecordFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectViewModelFactory(InventoryProductPartsRecordFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentAdapter(InventoryProductPartsRecordFragment instance,
      InventoryProductRecordAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
