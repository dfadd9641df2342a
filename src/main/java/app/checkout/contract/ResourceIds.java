/*
 * Collects int identifiers as public static fields for lookup by name. Most fields hold literal
 * values written in the source. The last three copy their values from the project's R.string class
 * when ResourceIds is first initialized.
 */
package app.checkout.contract;

public abstract class ResourceIds {

    /**
     * None of these fields is final, so none is a compile-time constant. They cannot serve as
     * switch case labels, callers read the current value at run time, and any code can reassign
     * one for every reader.
     */
    public static int buy_product_error_all_payment_failed = 2131429720;

    public static int buy_product_error_default_failure_reason = 2131430034;

    public static int buy_product = 2131427579;

    public static int buy_product_custom_view = 2131427587;

    public static int buy_product_menu = 2131427641;

    public static int buy_product_wallet_top_up = 2131427643;

    public static int site_tariff = 2131427676;

    public static int wallet = 2131427677;

    public static int action_settings = 2131427795;

    public static int action_wallet_settings_error_no_permission = 2131427796;

    public static int action_wallet_settings_rationale = 2131427803;

    public static int aes_encrypt_decrypt_error = 2131428093;

    public static int app_name = 2131428272;

    public static int buy_product_error_cloak_and_dagger = 2131428274;

    public static int buy_product_error_data_not_received = 2131428393;

    public static int buy_product_error_failed_to_create = 2131428394;

    public static int buy_product_error_failed_to_provision = 2131428396;

    public static int customer_identifier = 2131428977;

    public static int customer_identifier_invalid = 2131429229;

    public static int customer_identifier_required = 2131429310;

    public static int customer_info_error_customer_name_status = 2131429606;

    public static int customer_info_error_message = 2131429608;

    public static int customer_info_error_service_number = 2131429609;

    public static int loyalty_card_error_wrong_service_client = 2131429713;

    public static int subtitle_age_account_status = 2131429716;

    public static int subtitle_age_payment_source = 2131429717;

    public static int subtitle_age_phone = 2131429718;

    public static int wallet_balance_title = 2131429719;

    // Named ids that the callers read; each is the project resource of that name.
    public static int guestModeMessage = com.ixbevex.toyou.android.R.string.guestModeMessage;
    /**
     * These three take their values from R.string during class initialization, so they follow that
     * class rather than a literal in this file.
     */
    public static int guestModeTitle = com.ixbevex.toyou.android.R.string.guestModeTitle;
    public static int selectPaymentMethodTitle = com.ixbevex.toyou.android.R.string.selectPaymentMethodTitle;
}
