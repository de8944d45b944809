/*
 * Creates WriteOffProductContainerPresenter objects, whose constructor takes no arguments.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.presenter;

import dagger.internal.Factory;

public final class WriteOffProductContainerPresenter_Factory implements Factory<WriteOffProductContainerPresenter> {
    /**
     * With no providers to hold, one shared factory suffices, so create always returns this same
     * object.
     */
    private static final WriteOffProductContainerPresenter_Factory INSTANCE = new WriteOffProductContainerPresenter_Factory();

    public static WriteOffProductContainerPresenter_Factory create() {
        return INSTANCE;
    }

    public static WriteOffProductContainerPresenter newInstance() {
        return new WriteOffProductContainerPresenter();
    }

    @Override
    public WriteOffProductContainerPresenter get() {
        // Still builds a new presenter on each call; only the factory itself is shared.
        return new WriteOffProductContainerPresenter();
    }
}
