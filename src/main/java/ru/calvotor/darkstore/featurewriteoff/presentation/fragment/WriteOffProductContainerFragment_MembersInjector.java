/*
 * Fills two fields of a WriteOffProductContainerFragment, its image loader and its presenter, each
 * from its own provider. injectMembers first fetches and assigns the image loader, then the
 * presenter, by way of the two static inject methods, which callers may also use to set either
 * field alone.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.fragment;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffProductContainerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriteOffProductContainerFragment_MembersInjector implements MembersInjector<WriteOffProductContainerFragment> {
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<WriteOffProductContainerPresenter> presenterProvider;

    /**
     * Both providers are stored as given and read anew on each injectMembers call.
     */
    public WriteOffProductContainerFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider, Provider<WriteOffProductContainerPresenter> presenterProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WriteOffProductContainerFragment> create(Provider<ImageLoader> imageLoaderProvider, Provider<WriteOffProductContainerPresenter> presenterProvider) {
        return new WriteOffProductContainerFragment_MembersInjector(imageLoaderProvider, presenterProvider);
    }

    public static void injectImageLoader(WriteOffProductContainerFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectPresenter(WriteOffProductContainerFragment instance, WriteOffProductContainerPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(WriteOffProductContainerFragment instance) {
        // The image loader is assigned before the presenter, so if the presenter provider throws,
        // the fragment is left with only its image loader set.
        injectImageLoader(instance, imageLoaderProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }
}
