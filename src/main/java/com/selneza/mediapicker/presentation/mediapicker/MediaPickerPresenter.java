package com.selneza.mediapicker.presentation.mediapicker;

import camera.TakenPictureStateModel;

import com.ixbevex.coreui.presentation.RxMvpPresenter;

import com.ixbevex.coreui.ui.ErrorHandler;

import com.ixbevex.mediagallery.model.interactor.GalleryInteractor;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import mediapickernav.MediaPickerEvent;

import com.selneza.mediapicker.presentation.mediapicker.MediaPickerView;

import moxy.InjectViewState;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import io.reactivex.disposables.Disposable;

/**
 * Lists gallery items and returns chosen or newly taken picture URIs through the coordinator.
 */
@InjectViewState
public final class MediaPickerPresenter extends RxMvpPresenter<MediaPickerView> {

    private final GalleryInteractor galleryInteractor;
    private final TakenPictureStateModel takenPictureStateModel;
    private final ErrorHandler errorHandler;
    private final FeatureCoordinator coordinator;

    public MediaPickerPresenter(
            GalleryInteractor galleryInteractor,
            TakenPictureStateModel takenPictureStateModel,
            ErrorHandler errorHandler,
            FeatureCoordinator coordinator) {
        Intrinsics.checkNotNullParameter(galleryInteractor, "galleryInteractor");
        Intrinsics.checkNotNullParameter(takenPictureStateModel, "takenPictureStateModel");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        Intrinsics.checkNotNullParameter(coordinator, "coordinator");

        this.galleryInteractor = galleryInteractor;
        this.takenPictureStateModel = takenPictureStateModel;
        this.errorHandler = errorHandler;
        this.coordinator = coordinator;
    }

    /**
     * Fetches the gallery items, leaves out the filtered ones and shows the rest.
     */
    public void loadGalleryItems() {
        // Unsupported items are removed before display; errors go to the shared handler with the
        // default second argument.
        Disposable d =
                galleryInteractor.getMediaItems()
                .y(MediaItemFilter.INSTANCE)
                .H(mediaItems -> getViewState().showMediaItems(mediaItems),
                        t -> ErrorHandler.handleError$default(errorHandler, t, null, 2, null));

        addDisposable(d);
    }

    public void onUrisSelected(List<String> uris) {
        Intrinsics.checkNotNullParameter(uris, "uris");
        // Gallery picks and camera shots both leave through the same UrisSelected event.
        returnSelectedUris(uris);
    }

    /**
     * Sends the cancel event to the coordinator.
     */
    public void onCancelClicked() {
        coordinator.send(new MediaPickerEvent.Action.Cancel());
    }

    public void onCameraClicked() {
        coordinator.send(new MediaPickerEvent.Action.OpenCamera());
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Each taken picture is sent at once as a one-element list; the subscription lives until
        // the presenter's disposables are cleared.
        Disposable d = takenPictureStateModel.observeTakenPicture().subscribe(pictureByUri -> {
            returnSelectedUris(CollectionsKt.listOf(pictureByUri));
        }, t -> ErrorHandler.handleError$default(errorHandler, t, null, 2, null));

        addDisposable(d);
    }

    private void returnSelectedUris(List<String> selecedImageUris) {
        coordinator.send(new MediaPickerEvent.Action.UrisSelected(selecedImageUris));
    }
}
