/*
 * Builds ParamsActionSheetViewModel instances from eleven javax.inject providers. The constructor
 * and create only store the providers; each get call asks every provider for a value, casts it to
 * the expected type and passes all eleven, in order, to createInstance, which calls the view model
 * constructor. Because get asks the providers again on every call, each get builds a new view
 * model, while whether its dependencies are shared or fresh depends on the providers themselves.
 */
package announcements.ui;

import app.offline.OfflineSyncSession;

import app.ui.StringResolver;

import app.core.args.ToastPresenter;

import app.provide.Provider;

import ticker.Ticker;

import app.rules2.RuleRenderer;

import app.promocode.AnnouncementMapper;
import app.promocode.PromocodeRepository;

import announcement3.AnnouncementRule;

import app.announcements.AnnouncementsShowLimitsInteractor;

import app.announcements.PromocodeCountdownInteractor;

import app.payment.api.CheckoutRepository;

/**
 * Implements the project's Provider interface, so it can be used wherever that interface is
 * expected, with get returning the view model.
 */
public final class ServiceFactory implements Provider {
    /**
     * Raw providers whose position decides which argument they feed: first through eleventh map,
     * in order, to announcementRule through ruleRenderer in get.
     */
    private final javax.inject.Provider firstProvider;
    private final javax.inject.Provider secondProvider;
    private final javax.inject.Provider thirdProvider;
    private final javax.inject.Provider fourthProvider;
    private final javax.inject.Provider fifthProvider;
    private final javax.inject.Provider sixthProvider;
    private final javax.inject.Provider seventhProvider;
    private final javax.inject.Provider eighthProvider;
    private final javax.inject.Provider ninthProvider;
    private final javax.inject.Provider tenthProvider;
    private final javax.inject.Provider eleventhProvider;

    /**
     * Only stores the providers; nothing is resolved until get runs.
     */
    public ServiceFactory(
            javax.inject.Provider firstProvider,
            javax.inject.Provider secondProvider,
            javax.inject.Provider thirdProvider,
            javax.inject.Provider fourthProvider,
            javax.inject.Provider fifthProvider,
            javax.inject.Provider sixthProvider,
            javax.inject.Provider seventhProvider,
            javax.inject.Provider eighthProvider,
            javax.inject.Provider ninthProvider,
            javax.inject.Provider tenthProvider,
            javax.inject.Provider eleventhProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.tenthProvider = tenthProvider;
        this.eleventhProvider = eleventhProvider;
    }

    /**
     * Same as the constructor and adds no checks, so a null provider only shows up as a
     * NullPointerException when get calls it.
     */
    public static ServiceFactory create(
            javax.inject.Provider firstProvider,
            javax.inject.Provider secondProvider,
            javax.inject.Provider thirdProvider,
            javax.inject.Provider fourthProvider,
            javax.inject.Provider fifthProvider,
            javax.inject.Provider sixthProvider,
            javax.inject.Provider seventhProvider,
            javax.inject.Provider eighthProvider,
            javax.inject.Provider ninthProvider,
            javax.inject.Provider tenthProvider,
            javax.inject.Provider eleventhProvider) {
        return new ServiceFactory(
                firstProvider,
                secondProvider,
                thirdProvider,
                fourthProvider,
                fifthProvider,
                sixthProvider,
                seventhProvider,
                eighthProvider,
                ninthProvider,
                tenthProvider,
                eleventhProvider);
    }

    /**
     * Builds the view model from dependencies that are already resolved, so callers can skip the
     * providers; the argument order must match the ParamsActionSheetViewModel constructor.
     */
    public static ParamsActionSheetViewModel createInstance(
            AnnouncementRule announcementRule,
            PromocodeRepository promocodeRepository,
            AnnouncementMapper announcementMapper,
            ToastPresenter toastPresenter,
            OfflineSyncSession offlineSyncSession,
            StringResolver stringResolver,
            Ticker ticker,
            AnnouncementsShowLimitsInteractor showLimitsInteractor,
            CheckoutRepository checkoutRepository,
            PromocodeCountdownInteractor countdownInteractor,
            RuleRenderer ruleRenderer) {
        return new ParamsActionSheetViewModel(
                announcementRule,
                promocodeRepository,
                announcementMapper,
                toastPresenter,
                offlineSyncSession,
                stringResolver,
                ticker,
                showLimitsInteractor,
                checkoutRepository,
                countdownInteractor,
                ruleRenderer);
    }

    @Override
    public ParamsActionSheetViewModel get() {
        // Each cast is unchecked against what the raw provider returns, so a provider wired to the
        // wrong position fails here with ClassCastException rather than at construction. The
        // providers are called in field order, from first to eleventh.
        return createInstance(
                (AnnouncementRule) this.firstProvider.get(),
                (PromocodeRepository) this.secondProvider.get(),
                (AnnouncementMapper) this.thirdProvider.get(),
                (ToastPresenter) this.fourthProvider.get(),
                (OfflineSyncSession) this.fifthProvider.get(),
                (StringResolver) this.sixthProvider.get(),
                (Ticker) this.seventhProvider.get(),
                (AnnouncementsShowLimitsInteractor) this.eighthProvider.get(),
                (CheckoutRepository) this.ninthProvider.get(),
                (PromocodeCountdownInteractor) this.tenthProvider.get(),
                (RuleRenderer) this.eleventhProvider.get());
    }
}
