/*
 * Supplies the placement fragment with its mediator, placement adapter, view-model factory and
 * image loader. Each Provider is captured once, at construction or through create(), and
 * injectMembers resolves all four in that order per call. The public static setters each write a
 * single package-visible fragment field, so they can also set one dependency without a Provider.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCagePlacementAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RollCagePlacementFragment_MembersInjector implements MembersInjector<RollCagePlacementFragment> {
  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<RollCagePlacementAdapter> placementAdapterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * The constructor stores holders only, so a broken binding shows up at injection, not here.
   */
  public RollCagePlacementFragment_MembersInjector(Provider<AppMediator> appMediatorProvider,
      Provider<RollCagePlacementAdapter> placementAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.placementAdapterProvider = placementAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Same as the constructor, returned as MembersInjector.
   */
  public static MembersInjector<RollCagePlacementFragment> create(
      Provider<AppMediator> appMediatorProvider,
      Provider<RollCagePlacementAdapter> placementAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new RollCagePlacementFragment_MembersInjector(appMediatorProvider, placementAdapterProvider, viewModelFactoryProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(RollCagePlacementFragment instance) {
    // Each get() runs anew on every call, and the binding decides whether it returns a fresh or a
    // shared object. Should one throw, fields set earlier keep their values and later fields are
    // left unassigned.
    injectAppMediator(instance, appMediatorProvider.get());
    injectPlacementAdapter(instance, placementAdapterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectAppMediator(RollCagePlacementFragment instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectPlacementAdapter(RollCagePlacementFragment instance,
      RollCagePlacementAdapter placementAdapter) {
    instance.placementAdapter = placementAdapter;
  }

  public static void injectViewModelFactory(RollCagePlacementFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(RollCagePlacementFragment instance,
      ImageLoader imageLoader) {
    // Stores the loader as given, including null; a null fragment throws NullPointerException.
    instance.imageLoader = imageLoader;
  }
}
