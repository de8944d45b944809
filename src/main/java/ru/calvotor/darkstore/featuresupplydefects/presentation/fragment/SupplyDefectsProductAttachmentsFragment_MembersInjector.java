/*
 * Fills the three injectable fields of a SupplyDefectsProductAttachmentsFragment for Dagger: its
 * list adapter, its ViewModelProvider.Factory and an array of media permission names.
 * injectMembers resolves each held Provider once and writes the results through the static inject
 * methods, which also allow a single field to be set directly. Every field is overwritten on each
 * call.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.SupplyDefectsProductAttachmentsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyDefectsProductAttachmentsFragment_MembersInjector implements MembersInjector<SupplyDefectsProductAttachmentsFragment> {
  private final Provider<SupplyDefectsProductAttachmentsAdapter> fragmentAdapterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Supplies the permission-name array that is stored into the fragment.
   */
  private final Provider<String[]> mediaPermissionsListProvider;

  public SupplyDefectsProductAttachmentsFragment_MembersInjector(
      Provider<SupplyDefectsProductAttachmentsAdapter> fragmentAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<String[]> mediaPermissionsListProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mediaPermissionsListProvider = mediaPermissionsListProvider;
  }

  public static MembersInjector<SupplyDefectsProductAttachmentsFragment> create(
      Provider<SupplyDefectsProductAttachmentsAdapter> fragmentAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<String[]> mediaPermissionsListProvider) {
    return new SupplyDefectsProductAttachmentsFragment_MembersInjector(fragmentAdapterProvider, viewModelFactoryProvider, mediaPermissionsListProvider);
  }

  @Override
  public void injectMembers(SupplyDefectsProductAttachmentsFragment instance) {
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMediaPermissionsList(instance, mediaPermissionsListProvider.get());
  }

  public static void injectFragmentAdapter(
      SupplyDefectsProductAttachmentsFragment instance,
      SupplyDefectsProductAttachmentsAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }

  public static void injectViewModelFactory(SupplyDefectsProductAttachmentsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMediaPermissionsList(
      SupplyDefectsProductAttachmentsFragment instance, String[] mediaPermissionsList) {
    // The array reference is stored as is, not copied, so the fragment and the Provider's source
    // see the same array.
    instance.mediaPermissionsList = mediaPermissionsList;
  }
}
