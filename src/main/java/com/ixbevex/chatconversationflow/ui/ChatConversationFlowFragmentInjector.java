/*
 * Static setters that write injected values onto a ChatConversationFlowFragment, called one by one
 * from the component's injection method. All of them except setEditMode assign a fragment field
 * directly, so no fragment logic runs and the fields must be reachable from here; setEditMode
 * calls setInfoVisible instead. Several setter names do not describe the field they write
 * (setNavigator stores the ErrorHandler, for example), so go by the parameter and the target
 * field, not the name.
 */
package com.ixbevex.chatconversationflow.ui;

import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;

import app.navigation5.MediaActionForwarder;
import app.navigation5.PermissionRequester;

import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import app.media.strip.EventChannel;

import com.ixbevex.chat.ui.newmessage.location.LocationStateModel;

import app.provider4.NavigationSourceCache;

import app.productoptions.ProductOptionsViewModel;

import app.platform.Vendor;

/**
 * Abstract, so it serves only as a holder for the static setters.
 */
public abstract class ChatConversationFlowFragmentInjector {
    /**
     * Stores the reference as given; the component passes its scoped String, so the fragment and
     * getConversationId hold the same object.
     */
    public static void setConversationId(ChatConversationFlowFragment chatConversationFlowFragment, String str) {
        chatConversationFlowFragment.conversationId = str;
    }

    public static void setDeleteHandler(ChatConversationFlowFragment chatConversationFlowFragment, FeatureCoordinator coordinator) {
        chatConversationFlowFragment.coordinator = coordinator;
    }

    public static void setNavigator(ChatConversationFlowFragment chatConversationFlowFragment, ErrorHandler errorHandler) {
        chatConversationFlowFragment.errorHandler = errorHandler;
    }

    public static void setMessageActions(ChatConversationFlowFragment chatConversationFlowFragment, LocationStateModel locationStateModel2) {
        chatConversationFlowFragment.locationStateModel = locationStateModel2;
    }

    public static void setScrollController(ChatConversationFlowFragment chatConversationFlowFragment, MediaActionForwarder mediaActionForwarder) {
        // Puts the MediaActionForwarder into mediaActionElementCoordinatorImpl; the component
        // passes its scoped forwarder here.
        chatConversationFlowFragment.mediaActionElementCoordinatorImpl = mediaActionForwarder;
    }

    public static void setAttachmentPresenter(ChatConversationFlowFragment chatConversationFlowFragment, EventChannel rxRelay) {
        // The EventChannel parameter lands in mediaActionElementUrisRelay.
        chatConversationFlowFragment.mediaActionElementUrisRelay = rxRelay;
    }

    public static void setImageLoader(ChatConversationFlowFragment chatConversationFlowFragment, Vendor mobileServices2) {
        chatConversationFlowFragment.mobileServices = mobileServices2;
    }

    public static void setAnalytics(ChatConversationFlowFragment chatConversationFlowFragment, NavigationSourceCache navigationSourceCache) {
        chatConversationFlowFragment.navigationSourceCache = navigationSourceCache;
    }

    public static void setInputPresenter(ChatConversationFlowFragment chatConversationFlowFragment, PermissionRequester permissionRequester) {
        chatConversationFlowFragment.permissionResolver = permissionRequester;
    }

    public static void setTypingPresenter(ChatConversationFlowFragment chatConversationFlowFragment, ProductOptionsViewModel productOptionsViewModel) {
        chatConversationFlowFragment.productOptionsDialogDataCache = productOptionsViewModel;
    }

    public static void setRouter(ChatConversationFlowFragment chatConversationFlowFragment, StringResolver stringResolver) {
        chatConversationFlowFragment.screenRouter = stringResolver;
    }

    /**
     * This is the only setter that goes through a fragment method, so any logic in setInfoVisible
     * runs during injection; the component calls it last.
     */
    public static void setEditMode(ChatConversationFlowFragment chatConversationFlowFragment, boolean z) {
        chatConversationFlowFragment.setInfoVisible(z);
    }

    public static void setDialogHelper(ChatConversationFlowFragment chatConversationFlowFragment, CatalogInteractor catalogInteractor) {
        // The CatalogInteractor is stored in the field uriScheme.
        chatConversationFlowFragment.uriScheme = catalogInteractor;
    }
}
