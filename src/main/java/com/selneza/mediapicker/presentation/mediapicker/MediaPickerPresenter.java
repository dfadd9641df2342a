/*
 * Presents a media picker that shows gallery items and returns chosen image URIs through the
 * feature coordinator. Once gallery permission is granted, it loads the gallery list from the
 * interactor and hands it to the view. On first attach it subscribes to the taken-picture state
 * model, so each URI published there leaves as a one-element selection. Save, back and
 * take-picture clicks map directly to coordinator actions. Errors from both streams go to the
 * shared ErrorHandler.
 */
package com.selneza.mediapicker.presentation.mediapicker;

import com.ixbevex.core.presentation.StateModel;

import com.ixbevex.coreui.presentation.RxMvpPresenter;

import com.ixbevex.coreui.ui.ErrorHandler;

import com.ixbevex.mediagallery.model.interactor.GalleryInteractor;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.selneza.mediapicker.ui.mediapicker.PickerFeature;

import com.selneza.mediapicker.presentation.mediapicker.MediaPickerView;

import moxy.InjectViewState;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import io.reactivex.disposables.Disposable;

@InjectViewState
public final class MediaPickerPresenter extends RxMvpPresenter<MediaPickerView> {

    private final GalleryInteractor galleryInteractor;
    /**
     * Each string it emits is treated as one picture URI and is forwarded as a selection as soon
     * as it arrives.
     */
    private final StateModel<String> takenPictureStateModel;
    private final ErrorHandler errorHandler;
    private final FeatureCoordinator<PickerFeature.Action> coordinator;

    public MediaPickerPresenter(
            GalleryInteractor galleryInteractor,
            StateModel<String> takenPictureStateModel,
            ErrorHandler errorHandler,
            FeatureCoordinator<PickerFeature.Action> coordinator) {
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
     * Fetches the gallery items and shows them.
     */
    public void onGalleryPermissionGranted() {
        // Errors go to the shared handler without a message callback.
        Disposable d =
                galleryInteractor.getMediaContentList()
                .subscribe(mediaItems -> getViewState().showGalleryContent(mediaItems),
                        t -> errorHandler.handle(t, null));

        // Each permission grant starts a new gallery load and registers another disposable.
        addDisposable(d);
    }

    public void onSaveClicked(List<String> uris) {
        Intrinsics.checkNotNullParameter(uris, "uris");
        // Gallery picks and camera shots both leave through the same SelectImages action.
        returnSelectedUris(uris);
    }

    /**
     * Sends the exit action to the coordinator.
     */
    public void onBackClicked() {
        coordinator.execute(new PickerFeature.Action.Exit());
    }

    public void onTakePictureClicked() {
        // This only requests the camera; a resulting URI reaches the presenter through
        // takenPictureStateModel.
        coordinator.execute(new PickerFeature.Action.TakePicture());
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // The subscription is made once per presenter, so a URI is forwarded even if it was
        // published while no view was attached.
        Disposable d = takenPictureStateModel.getObservable().subscribe(pictureByUri -> {
            returnSelectedUris(CollectionsKt.listOf(pictureByUri));
        }, t -> errorHandler.handle(t, null));

        addDisposable(d);
    }

    private void returnSelectedUris(List<String> selecedImageUris) {
        // The list is passed to SelectImages as given, whether it holds several gallery picks or a
        // single camera shot.
        coordinator.execute(new PickerFeature.Action.SelectImages(selecedImageUris));
    }
}
