package announcements.ui;

import app.offline.OfflineSyncSession;

import app.ui.StringResolver;

import app.core.args.ToastPresenter;

import app.provide.Provider;
import app.di.Provider2;

import ticker.Ticker;

import app.rules2.RuleRenderer;

import app.promocode.AnnouncementMapper;
import app.promocode.PromocodeRepository;

import announcement3.AnnouncementRule;

import app.announcements.AnnouncementsShowLimitsInteractor;

import app.announcements.PromocodeCountdownInteractor;

import app.payment.api.CheckoutRepository;

/**
 * Builds a new view model on every get call; nothing is cached, so each call resolves all eleven
 * providers again.
 */
public final class ServiceFactory implements Provider {
    private final Provider2 firstProvider;
    private final Provider2 secondProvider;
    private final Provider2 thirdProvider;
    private final Provider2 fourthProvider;
    private final Provider2 fifthProvider;
    private final Provider2 sixthProvider;
    private final Provider2 seventhProvider;
    private final Provider2 eighthProvider;
    private final Provider2 ninthProvider;
    private final Provider2 tenthProvider;
    private final Provider2 eleventhProvider;

    /**
     * Provider order matters: the nth provider must yield the nth createInstance argument type, or
     * get fails with a ClassCastException.
     */
    public ServiceFactory(
            Provider2 firstProvider,
            Provider2 secondProvider,
            Provider2 thirdProvider,
            Provider2 fourthProvider,
            Provider2 fifthProvider,
            Provider2 sixthProvider,
            Provider2 seventhProvider,
            Provider2 eighthProvider,
            Provider2 ninthProvider,
            Provider2 tenthProvider,
            Provider2 eleventhProvider) {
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

    public static ServiceFactory create(
            Provider2 firstProvider,
            Provider2 secondProvider,
            Provider2 thirdProvider,
            Provider2 fourthProvider,
            Provider2 fifthProvider,
            Provider2 sixthProvider,
            Provider2 seventhProvider,
            Provider2 eighthProvider,
            Provider2 ninthProvider,
            Provider2 tenthProvider,
            Provider2 eleventhProvider) {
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
     * Passes the arguments through unchanged in the same order, so callers that already hold the
     * dependencies can skip the providers.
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
        // Each provider result is cast to the type expected in its position; a wrongly ordered
        // provider list surfaces here at runtime.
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
