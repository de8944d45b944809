/*
 * Injects four dependencies into an existing PickingBoxingFragment. injectMembers calls get for
 * the presenter, analytics and view-model factory, and stores the IUserShift provider itself so
 * the fragment resolves a shift on demand. Each field is written by a static helper in declaration
 * order, so a get that throws leaves the later fields unset.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IUserShift;
import ru.calvotor.darkstore.featureorder.presentation.presenter.PickingBoxingFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an existing PickingBoxingFragment; it creates nothing and leaves other fields
 * alone. Each provider is asked again on every injectMembers call.
 */
public final class PickingBoxingFragment_MembersInjector implements MembersInjector<PickingBoxingFragment> {
  private final Provider<PickingBoxingFragmentPresenter> presenterProvider;

  private final Provider<IUserShift> userShiftProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Parameter order is shared with create. The four types are distinct, so a reordering fails to
   * compile; null providers are not rejected.
   */
  public PickingBoxingFragment_MembersInjector(Provider<PickingBoxingFragmentPresenter> presenterProvider,
      Provider<IUserShift> userShiftProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.userShiftProvider = userShiftProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PickingBoxingFragment> create(Provider<PickingBoxingFragmentPresenter> presenterProvider,
      Provider<IUserShift> userShiftProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PickingBoxingFragment_MembersInjector(presenterProvider, userShiftProvider, analyticsProvider, viewModelFactoryProvider);
  }

  /**
   * Example: three get calls and one provider assignment write all four fields. Calling it again
   * overwrites them.
   */
  @Override
  public void injectMembers(PickingBoxingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    // No get here, so no shift is obtained during injection.
    injectUserShift(instance, userShiftProvider);
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectPresenter(PickingBoxingFragment instance, PickingBoxingFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Provider-typed because the fragment's userShift field holds the provider, not an IUserShift.
   */
  public static void injectUserShift(PickingBoxingFragment instance, Provider<IUserShift> userShift) {
    instance.userShift = userShift;
  }

  public static void injectAnalytics(PickingBoxingFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(PickingBoxingFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
