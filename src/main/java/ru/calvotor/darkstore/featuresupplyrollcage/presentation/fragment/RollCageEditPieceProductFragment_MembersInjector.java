/*
 * Fills the piece-product edit fragment's fields. The constructor or create() captures one
 * Provider per field. injectMembers pulls a value from each in a fixed order (view-model factory,
 * mediator, image loader, adapter) and passes it to the matching static setter. Each setter writes
 * a single field on the fragment, which therefore cannot be private.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageEditProductAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RollCageEditPieceProductFragment_MembersInjector implements MembersInjector<RollCageEditPieceProductFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Holds the same adapter type as the weight-product injector, which writes it into a field of
   * the same name on its own fragment.
   */
  private final Provider<RollCageEditProductAdapter> fragmentAdapterProvider;

  /**
   * Nothing is resolved here; the holders are only stored.
   */
  public RollCageEditPieceProductFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppMediator> appMediatorProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<RollCageEditProductAdapter> fragmentAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  /**
   * Mirrors the constructor and exposes the result as MembersInjector.
   */
  public static MembersInjector<RollCageEditPieceProductFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppMediator> appMediatorProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<RollCageEditProductAdapter> fragmentAdapterProvider) {
    return new RollCageEditPieceProductFragment_MembersInjector(viewModelFactoryProvider, appMediatorProvider, imageLoaderProvider, fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(RollCageEditPieceProductFragment instance) {
    // Every call to injectMembers asks each holder again, so calling it twice on one fragment
    // replaces all four fields with whatever the holders return the second time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppMediator(instance, appMediatorProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
  }

  public static void injectViewModelFactory(RollCageEditPieceProductFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppMediator(RollCageEditPieceProductFragment instance,
      AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectImageLoader(RollCageEditPieceProductFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectFragmentAdapter(RollCageEditPieceProductFragment instance,
      RollCageEditProductAdapter fragmentAdapter) {
    // No null check: a null from the holder is stored, and a null fragment makes this assignment
    // throw NullPointerException.
    instance.fragmentAdapter = fragmentAdapter;
  }
}
