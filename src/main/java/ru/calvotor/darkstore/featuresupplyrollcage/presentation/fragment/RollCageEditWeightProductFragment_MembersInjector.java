/*
 * Injects dependencies into the weight-product edit fragment. Providers are captured once.
 * injectMembers resolves them in a fixed order (view-model factory, mediator, image loader,
 * adapter) and writes each result through a static setter into a field that the fragment must keep
 * non-private. The setters can also be used alone to assign one field.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageEditProductAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RollCageEditWeightProductFragment_MembersInjector implements MembersInjector<RollCageEditWeightProductFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Same RollCageEditProductAdapter type the piece-product injector uses; each injector resolves
   * it through its own holder, so whether both fragments get one object depends on the binding.
   */
  private final Provider<RollCageEditProductAdapter> fragmentAdapterProvider;

  /**
   * Stores the holders without calling them, so no dependency is built until injection.
   */
  public RollCageEditWeightProductFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppMediator> appMediatorProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<RollCageEditProductAdapter> fragmentAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  /**
   * Same as the constructor, typed as MembersInjector.
   */
  public static MembersInjector<RollCageEditWeightProductFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppMediator> appMediatorProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<RollCageEditProductAdapter> fragmentAdapterProvider) {
    return new RollCageEditWeightProductFragment_MembersInjector(viewModelFactoryProvider, appMediatorProvider, imageLoaderProvider, fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(RollCageEditWeightProductFragment instance) {
    // If a holder throws, the fields set before it keep their values and the rest stay as they
    // were; nothing is rolled back.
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

  public static void injectFragmentAdapter(RollCageEditWeightProductFragment instance,
      RollCageEditProductAdapter fragmentAdapter) {
    // Plain assignment, so a null adapter is stored unchanged and a null instance throws
    // NullPointerException.
    instance.fragmentAdapter = fragmentAdapter;
  }
}
