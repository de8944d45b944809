/*
 * Fills the four injectable fields of a SupplyDefectsProductDefectCategoriesFragment for Dagger:
 * an AppMediator, a categories list adapter, a ViewModelProvider.Factory and an array of media
 * permission names. The constructor or create holds one Provider per field. injectMembers asks
 * each Provider once and writes the values straight into the fragment through the static inject
 * methods. Those methods can also set one field alone without an injector.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.SupplyDefectsProductDefectCategoriesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyDefectsProductDefectCategoriesFragment_MembersInjector implements MembersInjector<SupplyDefectsProductDefectCategoriesFragment> {
  /**
   * Resolved on every injectMembers call; whether the same AppMediator comes back each time
   * depends on how it is bound.
   */
  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<SupplyDefectsProductDefectCategoriesAdapter> fragmentAdapterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Supplies the permission-name array assigned to the fragment.
   */
  private final Provider<String[]> mediaPermissionsListProvider;

  public SupplyDefectsProductDefectCategoriesFragment_MembersInjector(
      Provider<AppMediator> appMediatorProvider,
      Provider<SupplyDefectsProductDefectCategoriesAdapter> fragmentAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<String[]> mediaPermissionsListProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mediaPermissionsListProvider = mediaPermissionsListProvider;
  }

  public static MembersInjector<SupplyDefectsProductDefectCategoriesFragment> create(
      Provider<AppMediator> appMediatorProvider,
      Provider<SupplyDefectsProductDefectCategoriesAdapter> fragmentAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<String[]> mediaPermissionsListProvider) {
    return new SupplyDefectsProductDefectCategoriesFragment_MembersInjector(appMediatorProvider, fragmentAdapterProvider, viewModelFactoryProvider, mediaPermissionsListProvider);
  }

  @Override
  public void injectMembers(SupplyDefectsProductDefectCategoriesFragment instance) {
    injectAppMediator(instance, appMediatorProvider.get());
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMediaPermissionsList(instance, mediaPermissionsListProvider.get());
  }

  public static void injectAppMediator(
      SupplyDefectsProductDefectCategoriesFragment instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectFragmentAdapter(
      SupplyDefectsProductDefectCategoriesFragment instance,
      SupplyDefectsProductDefectCategoriesAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }

  public static void injectViewModelFactory(
      SupplyDefectsProductDefectCategoriesFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMediaPermissionsList(
      SupplyDefectsProductDefectCategoriesFragment instance, String[] mediaPermissionsList) {
    // Stores the array reference without copying it, so later changes to that array are visible
    // through the fragment.
    instance.mediaPermissionsList = mediaPermissionsList;
  }
}
