/*
 * Supplies a LoginPwdFragment with its presenter, AppMediator and Analytics. The constructor keeps
 * one provider per field. injectMembers resolves each provider once and passes the value to a
 * static setter that writes the fragment field directly: presenter first, then mediator, then
 * analytics. It uses the same presenter type as the code-login injector but holds a provider of
 * its own, and it has no formatter.
 */
package app.obvorio.hive.presentation.fragment;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.core_di.mediator.AppMediator;
import app.obvorio.hive.presentation.presenter.LoginFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginPwdFragment_MembersInjector implements MembersInjector<LoginPwdFragment> {
  private final Provider<LoginFragmentPresenter> presenterProvider;

  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<Analytics> analyticsProvider;

  public LoginPwdFragment_MembersInjector(Provider<LoginFragmentPresenter> presenterProvider,
      Provider<AppMediator> appMediatorProvider, Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<LoginPwdFragment> create(
      Provider<LoginFragmentPresenter> presenterProvider,
      Provider<AppMediator> appMediatorProvider, Provider<Analytics> analyticsProvider) {
    return new LoginPwdFragment_MembersInjector(presenterProvider, appMediatorProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(LoginPwdFragment instance) {
    // Every field here gets a resolved value, so each provider is queried once per call. A second
    // call on the same fragment replaces all three fields with fresh results.
    injectPresenter(instance, presenterProvider.get());
    injectAppMediator(instance, appMediatorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(LoginPwdFragment instance,
      LoginFragmentPresenter presenter) {
    // The value is assigned as given, so a caller using this setter alone can set the presenter
    // without touching the other two fields.
    instance.presenter = presenter;
  }

  public static void injectAppMediator(LoginPwdFragment instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectAnalytics(LoginPwdFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
