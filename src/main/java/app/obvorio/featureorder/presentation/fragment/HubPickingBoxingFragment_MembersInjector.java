/*
 * Sets the single presenter field of a HubPickingBoxingFragment from a stored provider. create and
 * the constructor build the same kind of injector. injectMembers reads the provider once per call
 * and writes the result through injectPresenter.
 */
package app.obvorio.featureorder.presentation.fragment;

import app.obvorio.featureorder.presentation.presenter.HubPickingBoxingFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HubPickingBoxingFragment_MembersInjector implements MembersInjector<HubPickingBoxingFragment> {
  private final Provider<HubPickingBoxingFragmentPresenter> presenterProvider;

  public HubPickingBoxingFragment_MembersInjector(
      Provider<HubPickingBoxingFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HubPickingBoxingFragment> create(
      Provider<HubPickingBoxingFragmentPresenter> presenterProvider) {
    return new HubPickingBoxingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HubPickingBoxingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HubPickingBoxingFragment instance,
      HubPickingBoxingFragmentPresenter presenter) {
    // Overwrites any presenter already on the fragment; neither argument is checked for null.
    instance.presenter = presenter;
  }
}
