/*
 * Gives a constructed SupplyDocumentBarcodeScanFragment its presenter for Dagger: the stored
 * provider supplies a SupplyDocumentBarcodeScanFragmentPresenter, and injectPresenter writes it
 * into the fragment's field.
 */
package app.obvorio.featuresupply.presentation.fragment;

import app.obvorio.featuresupply.presentation.presenter.SupplyDocumentBarcodeScanFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyDocumentBarcodeScanFragment_MembersInjector implements MembersInjector<SupplyDocumentBarcodeScanFragment> {
  private final Provider<SupplyDocumentBarcodeScanFragmentPresenter> presenterProvider;

  public SupplyDocumentBarcodeScanFragment_MembersInjector(
      Provider<SupplyDocumentBarcodeScanFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SupplyDocumentBarcodeScanFragment> create(
      Provider<SupplyDocumentBarcodeScanFragmentPresenter> presenterProvider) {
    return new SupplyDocumentBarcodeScanFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SupplyDocumentBarcodeScanFragment instance) {
    // This runs on an existing fragment, so the presenter is set only after construction; code
    // running earlier in the fragment does not get it from here.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SupplyDocumentBarcodeScanFragment instance,
      SupplyDocumentBarcodeScanFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
