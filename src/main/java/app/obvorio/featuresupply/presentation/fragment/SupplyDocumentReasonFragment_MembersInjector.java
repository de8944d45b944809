/*
 * Sets the presenter field of a SupplyDocumentReasonFragment for Dagger, using a
 * SupplyDocumentReasonFragmentPresenter obtained from the provider given to the constructor or
 * create().
 */
package app.obvorio.featuresupply.presentation.fragment;

import app.obvorio.featuresupply.presentation.presenter.SupplyDocumentReasonFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyDocumentReasonFragment_MembersInjector implements MembersInjector<SupplyDocumentReasonFragment> {
  private final Provider<SupplyDocumentReasonFragmentPresenter> presenterProvider;

  public SupplyDocumentReasonFragment_MembersInjector(
      Provider<SupplyDocumentReasonFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SupplyDocumentReasonFragment> create(
      Provider<SupplyDocumentReasonFragmentPresenter> presenterProvider) {
    return new SupplyDocumentReasonFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SupplyDocumentReasonFragment instance) {
    // Each call obtains a presenter anew, so whether repeated injections share a presenter depends
    // on the provider's binding, not on this class.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SupplyDocumentReasonFragment instance,
      SupplyDocumentReasonFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
