/*
 * Builds a colour scheme in two layers and exposes the composition local that carries it.
 * createColorScheme first fixes nine palettes of raw K.d values and wraps them in one base object.
 * It then derives every semantic group (text, icon, background, border, buttons, elements, chips,
 * labels) only by reading shades back out of that base, so a palette value edited once flows into
 * every group that reads it. Nothing is cached: each call builds a new MangoColorScheme, and the
 * static local is never filled by this class.
 */
package ui.tokens;

import androidx.compose.runtime.ProvidableCompositionLocal;

import f1.K;

public abstract class MangoColors {
    // Default value of the local: a colour scheme has to be provided by the enclosing theme.
    private static final ProvidableCompositionLocal localColorScheme = androidx.compose.runtime.CompositionLocalKt.f(() -> missingColorScheme());

    /**
     * It is typed to return a scheme only so that it fits the lambda; it throws every time, so
     * there is no fallback scheme.
     */
    private static final MangoColorScheme missingColorScheme() {
        throw new IllegalStateException("MangoColorScheme not provided");
    }

    /**
     * Takes no parameters and reads no outside state, so every call yields the same token values
     * in new objects.
     */
    public static final MangoColorScheme createColorScheme() {
        // Each palette takes its shades as K.d results in a fixed positional order followed by a
        // trailing null; mint, pink, cream, info, success, warning and error take eleven values
        // each.
        MintColorTokens mintColorTokens = new MintColorTokens(K.d(4294442490L), K.d(4293851893L), K.d(4292736491L), K.d(4291621089L), K.d(4290505687L), K.d(4289390285L), K.d(4287482031L), K.d(4285573778L), K.d(4283600244L), K.d(4281691991L), K.d(4279783737L), null);
        PinkColorTokens pinkColorTokens = new PinkColorTokens(K.d(4294964469L), K.d(4294961386L), K.d(4294955477L), K.d(4294949568L), K.d(4294943659L), K.d(4294937750L), K.d(4292964474L), K.d(4290991198L), K.d(4288952385L), K.d(4286979109L), K.d(4285005833L), null);
        CreamColorTokens creamColorTokens = new CreamColorTokens(K.d(4294966264L), K.d(4294964976L), K.d(4294962657L), K.d(4294960338L), K.d(4294958019L), K.d(4294955700L), K.d(4293440400L), K.d(4291925100L), K.d(4290344520L), K.d(4288829220L), K.d(4287313920L), null);
        // Gray takes twelve values, one more than the other colour palettes, and the derived
        // groups below read from it more than from any other palette, using steps from getC0 up to
        // getC10.
        GrayColorTokens grayColorTokens = new GrayColorTokens(K.d(4294967295L), K.d(4294177779L), K.d(4292928488L), K.d(4290889681L), K.d(4288851129L), K.d(4286812322L), K.d(4284773515L), K.d(4283456879L), K.d(4282140243L), K.d(4280823352L), K.d(4279506716L), K.d(4278190080L), null);
        InfoColorTokens infoColorTokens = new InfoColorTokens(K.d(4293327099L), K.d(4291686646L), K.d(4288406254L), K.d(4285191141L), K.d(4281910749L), K.d(4278630100L), K.d(4278555306L), K.d(4278480255L), K.d(4278339925L), K.d(4278264874L), K.d(4278260245L), null);
        SuccessColorTokens successColorTokens = new SuccessColorTokens(K.d(4293523951L), K.d(4292080607L), K.d(4289194175L), K.d(4286241950L), K.d(4283355518L), K.d(4280468830L), K.d(4280000075L), K.d(4279531064L), K.d(4279127846L), K.d(4278658835L), K.d(4278190080L), null);
        WarningColorTokens warningColorTokens = new WarningColorTokens(K.d(4294899175L), K.d(4294831310L), K.d(4294695069L), K.d(4294559085L), K.d(4294422844L), K.d(4294286859L), K.d(4291067401L), K.d(4287848199L), K.d(4284628740L), K.d(4281409538L), K.d(4278190080L), null);
        ErrorColorTokens errorColorTokens = new ErrorColorTokens(K.d(4294830055L), K.d(4294692815L), K.d(4294418335L), K.d(4294078319L), K.d(4293803839L), K.d(4293529359L), K.d(4290448396L), K.d(4287367433L), K.d(4284352006L), K.d(4281271043L), K.d(4278190080L), null);
        // Supporting has seven values, and no derived group below reads from it; callers can reach
        // it only through the base tokens passed into the final scheme.
        SupportingColorTokens supportingColorTokens = new SupportingColorTokens(K.d(4292668355L), K.d(4294945445L), K.d(4285700233L), K.d(4288062081L), K.d(4290354312L), K.d(4291199100L), K.d(4288961378L), null);
        // 512 marks the tenth constructor argument as defaulted.
        MangoBaseColorTokens mangoBaseColorTokens = new MangoBaseColorTokens(mintColorTokens, pinkColorTokens, creamColorTokens, grayColorTokens, infoColorTokens, successColorTokens, warningColorTokens, errorColorTokens, supportingColorTokens, 0L, 512, null);
        // Text and the icon line after it receive identical arguments, shade for shade, so the two
        // groups match until one line is edited; changing gray C9, for example, moves both their
        // first and fifth values.
        TextColorTokens textColorTokens = new TextColorTokens(mangoBaseColorTokens.getGray().getC9(), mangoBaseColorTokens.getGray().getC7(), mangoBaseColorTokens.getGray().getC5(), mangoBaseColorTokens.getGray().getC3(), mangoBaseColorTokens.getGray().getC9(), mangoBaseColorTokens.getMint().getC8(), mangoBaseColorTokens.getError().getC5(), mangoBaseColorTokens.getInfo().getC7(), mangoBaseColorTokens.getWarning().getC6(), mangoBaseColorTokens.getSuccess().getC6(), null);
        IconColorTokens iconColorTokens = new IconColorTokens(mangoBaseColorTokens.getGray().getC9(), mangoBaseColorTokens.getGray().getC7(), mangoBaseColorTokens.getGray().getC5(), mangoBaseColorTokens.getGray().getC3(), mangoBaseColorTokens.getGray().getC9(), mangoBaseColorTokens.getMint().getC8(), mangoBaseColorTokens.getError().getC5(), mangoBaseColorTokens.getInfo().getC7(), mangoBaseColorTokens.getWarning().getC6(), mangoBaseColorTokens.getSuccess().getC6(), null);
        // Backgrounds take gray C0 and C0p5, mint C1, and the 0p5 step of error, info, warning,
        // mint and success, in that order.
        BgColorTokens bgColorTokens = new BgColorTokens(mangoBaseColorTokens.getGray().getC0(), mangoBaseColorTokens.getGray().getC0p5(), mangoBaseColorTokens.getMint().getC1(), mangoBaseColorTokens.getError().getC0p5(), mangoBaseColorTokens.getInfo().getC0p5(), mangoBaseColorTokens.getWarning().getC0p5(), mangoBaseColorTokens.getMint().getC0p5(), mangoBaseColorTokens.getSuccess().getC0p5(), null);
        BorderColorTokens borderColorTokens = new BorderColorTokens(mangoBaseColorTokens.getGray().getC1(), mangoBaseColorTokens.getMint().getC6(), mangoBaseColorTokens.getGray().getC9(), null);
        // Primary and secondary button text share one triple, gray C9, C9, C4, and the primary and
        // secondary icon groups below use the same triple.
        ButtonTextPrimaryColorTokens buttonTextPrimaryColorTokens = new ButtonTextPrimaryColorTokens(mangoBaseColorTokens.getGray().getC9(), mangoBaseColorTokens.getGray().getC9(), mangoBaseColorTokens.getGray().getC4(), null);
        ButtonTextSecondaryColorTokens buttonTextSecondaryColorTokens = new ButtonTextSecondaryColorTokens(mangoBaseColorTokens.getGray().getC9(), mangoBaseColorTokens.getGray().getC9(), mangoBaseColorTokens.getGray().getC4(), null);
        // The fifteen shades run as three rounds of five, each round in the order gray, mint,
        // pink, cream, error: steps 9, 8, 7, 8, 5, then 9, 10, 10, 10, 6, then 4, 5, 4, 5, 2. The
        // icon bob group repeats this list exactly.
        ButtonTextBobColorTokens buttonTextBobColorTokens = new ButtonTextBobColorTokens(mangoBaseColorTokens.getGray().getC9(), mangoBaseColorTokens.getMint().getC8(), mangoBaseColorTokens.getPink().getC7(), mangoBaseColorTokens.getCream().getC8(), mangoBaseColorTokens.getError().getC5(), mangoBaseColorTokens.getGray().getC9(), mangoBaseColorTokens.getMint().getC10(), mangoBaseColorTokens.getPink().getC10(), mangoBaseColorTokens.getCream().getC10(), mangoBaseColorTokens.getError().getC6(), mangoBaseColorTokens.getGray().getC4(), mangoBaseColorTokens.getMint().getC5(), mangoBaseColorTokens.getPink().getC4(), mangoBaseColorTokens.getCream().getC5(), mangoBaseColorTokens.getError().getC2(), null);
        // Danger text draws only from gray (C0, C0, C1); the error palette appears in the danger
        // background group instead.
        ButtonTextDangerColorTokens buttonTextDangerColorTokens = new ButtonTextDangerColorTokens(mangoBaseColorTokens.getGray().getC0(), mangoBaseColorTokens.getGray().getC0(), mangoBaseColorTokens.getGray().getC1(), null);
        // The four text groups are combined in the order primary, secondary, bob, danger, and the
        // icon aggregate below uses the same order.
        ButtonTextColorTokens buttonTextColorTokens = new ButtonTextColorTokens(buttonTextPrimaryColorTokens, buttonTextSecondaryColorTokens, buttonTextBobColorTokens, buttonTextDangerColorTokens);
        // Each background group is a triple from one palette: mint C5, C7, C2 for primary, gray
        // C0, C0p5, C0 for secondary, and error C5, C6, C2 for danger.
        ButtonBgPrimaryColorTokens buttonBgPrimaryColorTokens = new ButtonBgPrimaryColorTokens(mangoBaseColorTokens.getMint().getC5(), mangoBaseColorTokens.getMint().getC7(), mangoBaseColorTokens.getMint().getC2(), null);
        ButtonBgSecondaryColorTokens buttonBgSecondaryColorTokens = new ButtonBgSecondaryColorTokens(mangoBaseColorTokens.getGray().getC0(), mangoBaseColorTokens.getGray().getC0p5(), mangoBaseColorTokens.getGray().getC0(), null);
        ButtonBgDangerColorTokens buttonBgDangerColorTokens = new ButtonBgDangerColorTokens(mangoBaseColorTokens.getError().getC5(), mangoBaseColorTokens.getError().getC6(), mangoBaseColorTokens.getError().getC2(), null);
        // No bob background group exists, so this aggregate takes only primary, secondary and
        // danger.
        ButtonBgColorTokens buttonBgColorTokens = new ButtonBgColorTokens(buttonBgPrimaryColorTokens, buttonBgSecondaryColorTokens, buttonBgDangerColorTokens);
        ButtonIconPrimaryColorTokens buttonIconPrimaryColorTokens = new ButtonIconPrimaryColorTokens(mangoBaseColorTokens.getGray().getC9(), mangoBaseColorTokens.getGray().getC9(), mangoBaseColorTokens.getGray().getC4(), null);
        ButtonIconSecondaryColorTokens buttonIconSecondaryColorTokens = new ButtonIconSecondaryColorTokens(mangoBaseColorTokens.getGray().getC9(), mangoBaseColorTokens.getGray().getC9(), mangoBaseColorTokens.getGray().getC4(), null);
        ButtonIconBobColorTokens buttonIconBobColorTokens = new ButtonIconBobColorTokens(mangoBaseColorTokens.getGray().getC9(), mangoBaseColorTokens.getMint().getC8(), mangoBaseColorTokens.getPink().getC7(), mangoBaseColorTokens.getCream().getC8(), mangoBaseColorTokens.getError().getC5(), mangoBaseColorTokens.getGray().getC9(), mangoBaseColorTokens.getMint().getC10(), mangoBaseColorTokens.getPink().getC10(), mangoBaseColorTokens.getCream().getC10(), mangoBaseColorTokens.getError().getC6(), mangoBaseColorTokens.getGray().getC4(), mangoBaseColorTokens.getMint().getC5(), mangoBaseColorTokens.getPink().getC4(), mangoBaseColorTokens.getCream().getC5(), mangoBaseColorTokens.getError().getC2(), null);
        ButtonIconDangerColorTokens buttonIconDangerColorTokens = new ButtonIconDangerColorTokens(mangoBaseColorTokens.getGray().getC0(), mangoBaseColorTokens.getGray().getC0(), mangoBaseColorTokens.getGray().getC1(), null);
        ButtonIconColorTokens buttonIconColorTokens = new ButtonIconColorTokens(buttonIconPrimaryColorTokens, buttonIconSecondaryColorTokens, buttonIconBobColorTokens, buttonIconDangerColorTokens);
        // Borders use a different palette order from the bob groups (mint, pink, cream, gray,
        // error), in three rounds: 6, 6, 6, 9, 4, then 8, 8, 8, 10, 6, then 2 for all five.
        // Reordering them to match the bob groups would shift which shade lands in each slot.
        ButtonBorderSecondaryColorTokens buttonBorderSecondaryColorTokens = new ButtonBorderSecondaryColorTokens(mangoBaseColorTokens.getMint().getC6(), mangoBaseColorTokens.getPink().getC6(), mangoBaseColorTokens.getCream().getC6(), mangoBaseColorTokens.getGray().getC9(), mangoBaseColorTokens.getError().getC4(), mangoBaseColorTokens.getMint().getC8(), mangoBaseColorTokens.getPink().getC8(), mangoBaseColorTokens.getCream().getC8(), mangoBaseColorTokens.getGray().getC10(), mangoBaseColorTokens.getError().getC6(), mangoBaseColorTokens.getMint().getC2(), mangoBaseColorTokens.getPink().getC2(), mangoBaseColorTokens.getCream().getC2(), mangoBaseColorTokens.getGray().getC2(), mangoBaseColorTokens.getError().getC2(), null);
        // Only a secondary border group exists, so the border aggregate wraps that single object.
        ButtonBorderColorTokens buttonBorderColorTokens = new ButtonBorderColorTokens(buttonBorderSecondaryColorTokens);
        ButtonColorTokens buttonColorTokens = new ButtonColorTokens(buttonTextColorTokens, buttonBgColorTokens, buttonIconColorTokens, buttonBorderColorTokens);
        // Element tokens interleave three mint and three gray shades: mint C7, gray C3, mint C6,
        // gray C0p5, gray C9, mint C9.
        ElementColorTokens elementColorTokens = new ElementColorTokens(mangoBaseColorTokens.getMint().getC7(), mangoBaseColorTokens.getGray().getC3(), mangoBaseColorTokens.getMint().getC6(), mangoBaseColorTokens.getGray().getC0p5(), mangoBaseColorTokens.getGray().getC9(), mangoBaseColorTokens.getMint().getC9(), null);
        // Each chip variant takes two shades from its own palette, then the same four gray values,
        // C9, C0, C9, C0; the five variants use mint, pink, cream, info and info.
        ChipVariantTokens chipVariantTokens = new ChipVariantTokens(mangoBaseColorTokens.getMint().getC2(), mangoBaseColorTokens.getMint().getC7(), mangoBaseColorTokens.getGray().getC9(), mangoBaseColorTokens.getGray().getC0(), mangoBaseColorTokens.getGray().getC9(), mangoBaseColorTokens.getGray().getC0(), null);
        ChipVariantTokens chipVariantTokens2 = new ChipVariantTokens(mangoBaseColorTokens.getPink().getC0p5(), mangoBaseColorTokens.getPink().getC6(), mangoBaseColorTokens.getGray().getC9(), mangoBaseColorTokens.getGray().getC0(), mangoBaseColorTokens.getGray().getC9(), mangoBaseColorTokens.getGray().getC0(), null);
        ChipVariantTokens chipVariantTokens3 = new ChipVariantTokens(mangoBaseColorTokens.getCream().getC2(), mangoBaseColorTokens.getCream().getC7(), mangoBaseColorTokens.getGray().getC9(), mangoBaseColorTokens.getGray().getC0(), mangoBaseColorTokens.getGray().getC9(), mangoBaseColorTokens.getGray().getC0(), null);
        // The two info variants share the background info C0p5 and differ only in the second
        // value, C5 here against C4 on the next line.
        ChipVariantTokens chipVariantTokens4 = new ChipVariantTokens(mangoBaseColorTokens.getInfo().getC0p5(), mangoBaseColorTokens.getInfo().getC5(), mangoBaseColorTokens.getGray().getC9(), mangoBaseColorTokens.getGray().getC0(), mangoBaseColorTokens.getGray().getC9(), mangoBaseColorTokens.getGray().getC0(), null);
        ChipVariantTokens chipVariantTokens5 = new ChipVariantTokens(mangoBaseColorTokens.getInfo().getC0p5(), mangoBaseColorTokens.getInfo().getC4(), mangoBaseColorTokens.getGray().getC9(), mangoBaseColorTokens.getGray().getC0(), mangoBaseColorTokens.getGray().getC9(), mangoBaseColorTokens.getGray().getC0(), null);
        ChipsColorTokens chipsColorTokens = new ChipsColorTokens(chipVariantTokens, chipVariantTokens2, chipVariantTokens3, chipVariantTokens4, chipVariantTokens5);
        // Each label variant repeats its second shade as its third, so those two values always
        // move together; here mint C8 fills both.
        LabelVariantTokens labelVariantTokens = new LabelVariantTokens(mangoBaseColorTokens.getMint().getC2(), mangoBaseColorTokens.getMint().getC8(), mangoBaseColorTokens.getMint().getC8(), null);
        LabelVariantTokens labelVariantTokens2 = new LabelVariantTokens(mangoBaseColorTokens.getPink().getC0p5(), mangoBaseColorTokens.getPink().getC6(), mangoBaseColorTokens.getPink().getC6(), null);
        LabelVariantTokens labelVariantTokens3 = new LabelVariantTokens(mangoBaseColorTokens.getCream().getC1(), mangoBaseColorTokens.getCream().getC7(), mangoBaseColorTokens.getCream().getC7(), null);
        LabelVariantTokens labelVariantTokens4 = new LabelVariantTokens(mangoBaseColorTokens.getInfo().getC0p5(), mangoBaseColorTokens.getInfo().getC7(), mangoBaseColorTokens.getInfo().getC7(), null);
        LabelVariantTokens labelVariantTokens5 = new LabelVariantTokens(mangoBaseColorTokens.getGray().getC0p5(), mangoBaseColorTokens.getGray().getC9(), mangoBaseColorTokens.getGray().getC9(), null);
        // The base tokens go last, after the eight derived groups, and the labels aggregate is
        // built inline in the order mint, pink, cream, info, gray, which differs from the chips
        // order only in its fifth slot.
        return new MangoColorScheme(textColorTokens, iconColorTokens, bgColorTokens, borderColorTokens, buttonColorTokens, elementColorTokens, chipsColorTokens, new LabelsColorTokens(labelVariantTokens, labelVariantTokens2, labelVariantTokens3, labelVariantTokens4, labelVariantTokens5), mangoBaseColorTokens);
    }

    /**
     * Returns the one static local created when the class loads, never a new instance.
     */
    public static final ProvidableCompositionLocal getLocalColorScheme() {
        return localColorScheme;
    }
}
