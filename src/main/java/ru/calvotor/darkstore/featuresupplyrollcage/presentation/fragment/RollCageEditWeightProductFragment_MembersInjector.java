package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageEditProductAdapter;

import v3.b_2;

import w3.a_2;

/**
 * Fills four fields of the weight-product edit fragment. They are assigned from this class, so
 * they must not be private.
 */
public final class RollCageEditWeightProductFragment_MembersInjector implements b_2<RollCageEditWeightProductFragment> {
  private final a_2<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final a_2<AppMediator> appMediatorProvider;

  private final a_2<ImageLoader> imageLoaderProvider;

  /**
   * Shares its adapter type with the piece-product fragment but has its own holder. Any sharing of
   * one adapter is decided by the holder.
   */
  private final a_2<RollCageEditProductAdapter> fragmentAdapterProvider;

  /**
   * Only keeps references. Nothing is resolved at construction.
   */
  public RollCageEditWeightProductFragment_MembersInjector(
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider,
      a_2<AppMediator> appMediatorProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<RollCageEditProductAdapter> fragmentAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  /**
   * Same as the constructor, typed as b_2.
   */
  public static b_2<RollCageEditWeightProductFragment> create(
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider,
      a_2<AppMediator> appMediatorProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<RollCageEditProductAdapter> fragmentAdapterProvider) {
    return new RollCageEditWeightProductFragment_MembersInjector(viewModelFactoryProvider, appMediatorProvider, imageLoaderProvider, fragmentAdapterProvider);
  }

  /**
   * Each call reads every holder again and overwrites all four fields.
   */
  @Override
  public void injectMembers(RollCageEditWeightProductFragment instance) {
    // Fields are set in sequence. A throwing get() leaves earlier fields assigned and later ones
    // untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppMediator(instance, appMediatorProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
  }

  public static void injectViewModelFactory(RollCageEditWeightProductFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppMediator(RollCageEditWeightProductFragment instance,
      AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectImageLoader(RollCageEditWeightProductFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Direct assignment, with null passed through unchanged.
   */
  public static void injectFragmentAdapter(RollCageEditWeightProductFragment instance,
      RollCageEditProductAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
