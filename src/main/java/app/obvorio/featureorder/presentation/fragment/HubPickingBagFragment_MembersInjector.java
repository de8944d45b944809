/*
 * Gives a HubPickingBagFragment its HubPickingBagFragmentPresenter and nothing else. The provider
 * is stored at construction and read once per injectMembers call, and the result is assigned
 * straight to the fragment's presenter field.
 */
package app.obvorio.featureorder.presentation.fragment;

import app.obvorio.featureorder.presentation.presenter.HubPickingBagFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HubPickingBagFragment_MembersInjector implements MembersInjector<HubPickingBagFragment> {
  private final Provider<HubPickingBagFragmentPresenter> presenterProvider;

  public HubPickingBagFragment_MembersInjector(
      Provider<HubPickingBagFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HubPickingBagFragment> create(
      Provider<HubPickingBagFragmentPresenter> presenterProvider) {
    return new HubPickingBagFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HubPickingBagFragment instance) {
    // No analytics is set here, unlike most fragment injectors in this package; the provider's
    // get() runs again on every call.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HubPickingBagFragment instance,
      HubPickingBagFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
