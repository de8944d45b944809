/*
 * Performs field injection on FreeCouriersQueueFragment. injectMembers takes one presenter from
 * the provider and writes it into the fragment's presenter field through injectPresenter.
 */
package ru.calvotor.darkstore.featureemployees.presentation.fragment;

import ru.calvotor.darkstore.featureemployees.presentation.presenter.FreeCouriersQueuePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeCouriersQueueFragment_MembersInjector implements MembersInjector<FreeCouriersQueueFragment> {
  private final Provider<FreeCouriersQueuePresenter> presenterProvider;

  public FreeCouriersQueueFragment_MembersInjector(
      Provider<FreeCouriersQueuePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FreeCouriersQueueFragment> create(
      Provider<FreeCouriersQueuePresenter> presenterProvider) {
    return new FreeCouriersQueueFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FreeCouriersQueueFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FreeCouriersQueueFragment instance,
      FreeCouriersQueuePresenter presenter) {
    // This is a direct field assignment, so the presenter field must be visible to this package.
    // Calling injectMembers again replaces the previous presenter with whatever the provider
    // returns next.
    instance.presenter = presenter;
  }
}
