/*
 * Sets an OrderInfoFragment's presenter and settings data source from two providers. injectMembers
 * resolves them in that order and stores each through its static setter, which writes the fragment
 * field directly. The constructor and create only keep the providers.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.featureorder.presentation.presenter.OrderInfoFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderInfoFragment_MembersInjector implements MembersInjector<OrderInfoFragment> {
  private final Provider<OrderInfoFragmentPresenter> presenterProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  public OrderInfoFragment_MembersInjector(Provider<OrderInfoFragmentPresenter> presenterProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    this.presenterProvider = presenterProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
  }

  public static MembersInjector<OrderInfoFragment> create(
      Provider<OrderInfoFragmentPresenter> presenterProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    return new OrderInfoFragment_MembersInjector(presenterProvider, settingsDataSourceProvider);
  }

  @Override
  public void injectMembers(OrderInfoFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    // Resolved on each injection, so a fragment injected again receives whatever the provider
    // yields at that time, replacing the earlier data source reference.
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
  }

  public static void injectPresenter(OrderInfoFragment instance,
      OrderInfoFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSettingsDataSource(OrderInfoFragment instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }
}
