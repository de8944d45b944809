/*
 * Fills the two injectable fields of a SurveyTaskActivity, its ViewModelProvider.Factory and its
 * AppMediator, from providers held by this injector. injectMembers reads each provider and passes
 * the value to a static setter that assigns the field directly. Those fields therefore must stay
 * visible within this package. The Object overload casts its argument and delegates to the typed
 * version.
 */
package ru.calvotor.darkstore.featuresurvey.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyTaskActivity_MembersInjector implements MembersInjector {
    private final Provider appMediatorProvider;
    private final Provider viewModelFactoryProvider;

    public SurveyTaskActivity_MembersInjector(Provider viewModelFactoryProvider, Provider appMediatorProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appMediatorProvider = appMediatorProvider;
    }

    public static MembersInjector create(Provider viewModelFactoryProvider, Provider appMediatorProvider) {
        return new SurveyTaskActivity_MembersInjector(viewModelFactoryProvider, appMediatorProvider);
    }

    public static void injectAppMediator(SurveyTaskActivity activity, AppMediator appMediator) {
        activity.appMediator = appMediator;
    }

    public static void injectViewModelFactory(SurveyTaskActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

    public void injectMembers(SurveyTaskActivity activity) {
        // The view model factory is assigned before the app mediator. Both providers are read on
        // every injection, so each activity gets the values current at that moment.
        injectViewModelFactory(activity, (ViewModelProvider.Factory) this.viewModelFactoryProvider.get());
        injectAppMediator(activity, (AppMediator) this.appMediatorProvider.get());
    }

    @Override // dagger.MembersInjector
    public void injectMembers(Object o) {
        injectMembers((SurveyTaskActivity) o);
    }
}
