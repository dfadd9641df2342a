package promo;

/**
 * A banner of a catalog merchant (C3MerchantContent.banners). Nothing in this version reads its
 * content, so it carries none; Moshi reads the JSON object and skips its keys.
 */
public final class ActionModel {
}
