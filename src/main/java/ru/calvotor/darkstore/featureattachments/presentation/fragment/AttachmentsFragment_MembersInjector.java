/*
 * Fills the injected fields of an AttachmentsFragment with its adapter, ViewModel factory and two
 * permission lists. injectMembers queries each of the four providers once per call and writes the
 * results straight into the fragment's fields through the static inject methods. Those fields are
 * null until injection runs, so the fragment must be injected before it uses them.
 */
package ru.calvotor.darkstore.featureattachments.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.featureattachments.presentation.adapter.AttachmentsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttachmentsFragment_MembersInjector implements MembersInjector<AttachmentsFragment> {
  private final Provider attachmentsAdapterProvider;

  private final Provider viewModelFactoryProvider;

  /**
   * Both permission providers yield String[], so swapping them when calling create() would still
   * compile and cast without error, yet give the fragment each other's list.
   */
  private final Provider cameraPermissionsListProvider;

  private final Provider mediaPermissionsListProvider;

  public AttachmentsFragment_MembersInjector(Provider attachmentsAdapterProvider,
      Provider viewModelFactoryProvider,
      Provider cameraPermissionsListProvider,
      Provider mediaPermissionsListProvider) {
    this.attachmentsAdapterProvider = attachmentsAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.cameraPermissionsListProvider = cameraPermissionsListProvider;
    this.mediaPermissionsListProvider = mediaPermissionsListProvider;
  }

  public static MembersInjector<AttachmentsFragment> create(
      Provider attachmentsAdapterProvider, Provider viewModelFactoryProvider,
      Provider cameraPermissionsListProvider,
      Provider mediaPermissionsListProvider) {
    return new AttachmentsFragment_MembersInjector(attachmentsAdapterProvider, viewModelFactoryProvider, cameraPermissionsListProvider, mediaPermissionsListProvider);
  }

  @Override
  public void injectMembers(AttachmentsFragment instance) {
    // Fields are assigned in this order; if one cast throws ClassCastException, the fields
    // assigned before it stay set and the rest remain null.
    injectAttachmentsAdapter(instance, (AttachmentsAdapter) attachmentsAdapterProvider.get());
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    // The array reference is stored exactly as the provider returns it; this code makes no copy of
    // it.
    injectCameraPermissionsList(instance, (String[]) cameraPermissionsListProvider.get());
    injectMediaPermissionsList(instance, (String[]) mediaPermissionsListProvider.get());
  }

  public static void injectAttachmentsAdapter(AttachmentsFragment instance,
      AttachmentsAdapter attachmentsAdapter) {
    instance.attachmentsAdapter = attachmentsAdapter;
  }

  public static void injectViewModelFactory(AttachmentsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCameraPermissionsList(AttachmentsFragment instance,
      String[] cameraPermissionsList) {
    instance.cameraPermissionsList = cameraPermissionsList;
  }

  public static void injectMediaPermissionsList(AttachmentsFragment instance,
      String[] mediaPermissionsList) {
    instance.mediaPermissionsList = mediaPermissionsList;
  }
}
