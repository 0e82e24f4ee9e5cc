package com.pelsaren.app;

public final class R {
    private R() {}

    public static final class string {
        private string() {}
        public static int app_name = 2131689500;
        public static int default_server_url = 2131689523;
        public static int exit_prompt = 2131689530;
        public static int share_invite_title = 2131689646;
        public static int connection_error_title = 2131689522;
        public static int connection_error_desc = 2131689521;
        public static int btn_retry = 2131689509;
        public static int btn_change_server = 2131689508;
        public static int dialog_change_server_title = 2131689526;
        public static int dialog_change_server_hint = 2131689525;
        public static int dialog_save = 2131689527;
        public static int dialog_cancel = 2131689524;
    }

    public static final class color {
        private color() {}
        public static int brand_primary = 2131034148;
        public static int brand_secondary = 2131034149;
        public static int brand_emerald = 2131034147;
        public static int bg_dark = 2131034145;
        public static int bg_surface = 2131034146;
        public static int text_light = 2131034890;
        public static int text_muted = 2131034891;
        public static int error_red = 2131034208;
        public static int status_bar = 2131034883;
    }

    public static final class drawable {
        private drawable() {}
        public static int ic_pelsaren_logo = 2131165329;
        public static int ic_wifi_off = 2131165339;
        public static int bg_card_dark = 2131165306;
        public static int bg_button_gradient = 2131165305;
    }

    public static final class layout {
        private layout() {}
        public static int activity_main = 2131427356;
        public static int dialog_server_url = 2131427373;
    }

    public static final class id {
        private id() {}
        public static int swipeRefresh = 2131231157;
        public static int webView = 2131231224;
        public static int progressBar = 2131231080;
        public static int errorContainer = 2131230902;
        public static int splashContainer = 2131231134;
        public static int splashProgress = 2131231135;
        public static int btnRetry = 2131230819;
        public static int btnChangeServer = 2131230818;
        public static int editServerUrl = 2131230893;
        public static int imgSplashLogo = 2131230946;
        public static int imgError = 2131230945;
        public static int txtErrorTitle = 2131231208;
        public static int txtErrorDesc = 2131231207;
        public static int txtSplashTitle = 2131231209;
    }

    public static final class style {
        private style() {}
        public static int Theme_PelsaRen = 2131755559;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;
    }

    public static final class xml {
        private xml() {}
        public static int network_security_config = 2131886080;
    }
}
