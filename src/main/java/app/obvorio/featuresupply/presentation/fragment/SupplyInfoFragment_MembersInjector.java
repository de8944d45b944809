/*
 * Fills the presenter field of a SupplyInfoFragment. Each time injectMembers runs, it asks the
 * provider given at construction for a presenter and passes the result to the static
 * injectPresenter.
 */
package app.obvorio.featuresupply.presentation.fragment;

import app.obvorio.featuresupply.presentation.presenter.SupplyInfoFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyInfoFragment_MembersInjector implements MembersInjector<SupplyInfoFragment> {
  private final Provider<SupplyInfoFragmentPresenter> presenterProvider;

  public SupplyInfoFragment_MembersInjector(Provider<SupplyInfoFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SupplyInfoFragment> create(
      Provider<SupplyInfoFragmentPresenter> presenterProvider) {
    return new SupplyInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SupplyInfoFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so whatever is passed, null included, is what
   * the fragment then holds.
   */
  public static void injectPresenter(SupplyInfoFragment instance,
      SupplyInfoFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
