/*
 * Fills the four injectable fields of a SupplyDefectsProductDefectReasonsFragment for Dagger: an
 * AppMediator, a reasons list adapter, a ViewModelProvider.Factory and an array of media
 * permission names. One Provider per field is held from construction. injectMembers asks each
 * Provider once and writes the results into the fragment via the static inject methods. Those
 * methods can also set a single field on their own.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.SupplyDefectsProductDefectReasonsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyDefectsProductDefectReasonsFragment_MembersInjector implements MembersInjector<SupplyDefectsProductDefectReasonsFragment> {
  /**
   * Asked again on each injectMembers call; whether the same AppMediator is returned depends on
   * its binding.
   */
  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<SupplyDefectsProductDefectReasonsAdapter> fragmentAdapterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Supplies the permission-name array given to the fragment.
   */
  private final Provider<String[]> mediaPermissionsListProvider;

  public SupplyDefectsProductDefectReasonsFragment_MembersInjector(
      Provider<AppMediator> appMediatorProvider,
      Provider<SupplyDefectsProductDefectReasonsAdapter> fragmentAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<String[]> mediaPermissionsListProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mediaPermissionsListProvider = mediaPermissionsListProvider;
  }

  public static MembersInjector<SupplyDefectsProductDefectReasonsFragment> create(
      Provider<AppMediator> appMediatorProvider,
      Provider<SupplyDefectsProductDefectReasonsAdapter> fragmentAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<String[]> mediaPermissionsListProvider) {
    return new SupplyDefectsProductDefectReasonsFragment_MembersInjector(appMediatorProvider, fragmentAdapterProvider, viewModelFactoryProvider, mediaPermissionsListProvider);
  }

  @Override
  public void injectMembers(SupplyDefectsProductDefectReasonsFragment instance) {
    injectAppMediator(instance, appMediatorProvider.get());
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMediaPermissionsList(instance, mediaPermissionsListProvider.get());
  }

  public static void injectAppMediator(
      SupplyDefectsProductDefectReasonsFragment instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectFragmentAdapter(
      SupplyDefectsProductDefectReasonsFragment instance,
      SupplyDefectsProductDefectReasonsAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }

  public static void injectViewModelFactory(
      SupplyDefectsProductDefectReasonsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMediaPermissionsList(
      SupplyDefectsProductDefectReasonsFragment instance, String[] mediaPermissionsList) {
    // Keeps the array reference as given rather than a copy.
    instance.mediaPermissionsList = mediaPermissionsList;
  }
}
