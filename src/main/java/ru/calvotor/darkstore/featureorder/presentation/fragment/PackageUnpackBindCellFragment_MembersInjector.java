/*
 * Injects a view-model factory, a PackageUnpackBindCellAdapter and a SoundManager into a
 * PackageUnpackBindCellFragment. The three providers are stored at construction. injectMembers
 * resolves them in the order factory, adapter, sound manager and hands each result to a static
 * setter that assigns the fragment field. The static setters can also be called alone to set one
 * field without resolving the other providers.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager;
import ru.calvotor.darkstore.featureorder.presentation.adapter.PackageUnpackBindCellAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackageUnpackBindCellFragment_MembersInjector implements MembersInjector<PackageUnpackBindCellFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PackageUnpackBindCellAdapter> fragmentAdapterProvider;

  /**
   * Provides a SoundManager under the name mediaPlayer, and the fragment field it fills is also
   * named mediaPlayer, so code reading that field gets a SoundManager.
   */
  private final Provider<SoundManager> mediaPlayerProvider;

  public PackageUnpackBindCellFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PackageUnpackBindCellAdapter> fragmentAdapterProvider,
      Provider<SoundManager> mediaPlayerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
  }

  public static MembersInjector<PackageUnpackBindCellFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PackageUnpackBindCellAdapter> fragmentAdapterProvider,
      Provider<SoundManager> mediaPlayerProvider) {
    return new PackageUnpackBindCellFragment_MembersInjector(viewModelFactoryProvider, fragmentAdapterProvider, mediaPlayerProvider);
  }

  @Override
  public void injectMembers(PackageUnpackBindCellFragment instance) {
    // Only the factory is stored; no view model is built during injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
    // Resolved last, so a failure in the factory or adapter provider leaves this field unset by
    // this injector.
    injectMediaPlayer(instance, mediaPlayerProvider.get());
  }

  public static void injectViewModelFactory(PackageUnpackBindCellFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentAdapter(PackageUnpackBindCellFragment instance,
      PackageUnpackBindCellAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }

  public static void injectMediaPlayer(PackageUnpackBindCellFragment instance,
      SoundManager mediaPlayer) {
    instance.mediaPlayer = mediaPlayer;
  }
}
