/*
 * Declares the two ways of opening help content, by a screen tag or by a named article, together
 * with the enums that select them.
 */
package messaging;

public interface HelpLauncher {

    void open(HelpTag tag);

    void open(HelpArticle article);

    public enum HelpTag {
        BuyAMirodor("buy_a_mirodor"),
        Retail("retail_flow"),
        OrderMatching("order_matching"),
        OrderTransfer("order_transfer"),
        CreditCardVerification("credit_card_verification"),
        Wifi("cant_connect_wifi"),
        PairingGetHelp("pairing"),
        InvalidSerialNumber("scan_invalid_iccid"),
        Registration("bit_profile_registration"),
        Gift("giftee_no_record"),
        DeactivatePlan("deactivate_plan"),
        HelpCenter("help_center"),
        EditPhoneNumber("edit_phone_number"),
        EditEmail("edit_email"),
        Settings("settings"),
        AccountDeletionDialog("account_deletion_dialog");

        /**
         * Snake-case text sent as the screen parameter of the chat analytics event when a tag is
         * opened.
         */
        private final String value;

        private HelpTag(String value){
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }

    public enum HelpArticle {
        /**
         * Each constant maps to its own remote-config key in HelpLauncherImpl.open(HelpArticle).
         */
        WifiHelp, FacebookLoginHelp, OutdatedDeviceHelp;
    }
}
