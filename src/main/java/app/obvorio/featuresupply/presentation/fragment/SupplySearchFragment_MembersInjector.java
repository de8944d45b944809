/*
 * Fills the presenter field of a SupplySearchFragment. The constructor keeps one Provider, and
 * each injectMembers call asks it for a presenter and passes that to the static injectPresenter.
 * Callers that already hold a presenter can call injectPresenter directly.
 */
package app.obvorio.featuresupply.presentation.fragment;

import app.obvorio.featuresupply.presentation.presenter.SupplySearchFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplySearchFragment_MembersInjector implements MembersInjector<SupplySearchFragment> {
  private final Provider<SupplySearchFragmentPresenter> presenterProvider;

  public SupplySearchFragment_MembersInjector(
      Provider<SupplySearchFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SupplySearchFragment> create(
      Provider<SupplySearchFragmentPresenter> presenterProvider) {
    return new SupplySearchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SupplySearchFragment instance) {
    // Whether this yields a new presenter or a shared one depends on how the provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SupplySearchFragment instance,
      SupplySearchFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
