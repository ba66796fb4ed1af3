package com.fentabex.zenit;

public final class R {
  private R() {}

  public static final class array {
    public static final int com_google_android_gms_fonts_certs = 2130903040;

    public static final int com_google_android_gms_fonts_certs_dev = 2130903041;

    public static final int com_google_android_gms_fonts_certs_prod = 2130903042;

    public static final int preloaded_fonts = 2130903043;

    private array() {}
  }

  public static final class color {
    public static final int black = 2131099681;

    public static final int card_color = 2131099696;

    public static final int primary_color = 2131100416;

    public static final int purple_200 = 2131100425;

    public static final int purple_500 = 2131100426;

    public static final int purple_700 = 2131100427;

    public static final int teal_200 = 2131100440;

    public static final int teal_700 = 2131100441;

    public static final int white = 2131100444;

    private color() {}
  }

  public static final class drawable {
    public static final int forecast_text_bg = 2131230874;

    public static final int forecasts_btn_bg = 2131230875;

    public static final int ic_baseline_arrow_back_24 = 2131230879;

    public static final int ic_launcher_background = 2131230889;

    public static final int ic_launcher_foreground = 2131230890;

    public static final int match_result_bg = 2131230911;

    public static final int schedule_btn_bg = 2131230973;

    public static final int schedule_forecasts_bg = 2131230974;

    private drawable() {}
  }

  public static final class font {
    public static final int inter = 2131296256;

    public static final int inter_black = 2131296257;

    public static final int inter_bold = 2131296258;

    public static final int inter_medium = 2131296259;

    public static final int lobster = 2131296260;

    private font() {}
  }

  public static final class id {
    public static final int data = 2131361937;

    public static final int empty = 2131361976;

    public static final int forecast = 2131361998;

    public static final int forecast_description = 2131361999;

    public static final int forecast_label = 2131362000;

    public static final int forecasts_btn = 2131362001;

    public static final int games_list = 2131362006;

    public static final int image = 2131362029;

    public static final int items_rv = 2131362038;

    public static final int match_result = 2131362057;

    public static final int progress_bar = 2131362166;

    public static final int schedule_btn = 2131362184;

    public static final int tab_layout = 2131362243;

    public static final int team_first_icon = 2131362257;

    public static final int team_first_name = 2131362258;

    public static final int team_second_icon = 2131362259;

    public static final int team_second_name = 2131362260;

    public static final int time = 2131362277;

    public static final int title = 2131362278;

    public static final int toolbar = 2131362282;

    public static final int view_pager = 2131362304;

    public static final int vs_label = 2131362312;

    public static final int web_view = 2131362313;

    private id() {}
  }

  public static final class layout {
    public static final int activity_forecasts = 2131558428;

    public static final int activity_fragment_container = 2131558429;

    public static final int activity_main = 2131558430;

    public static final int activity_menu = 2131558431;

    public static final int forecast_item_layout = 2131558450;

    public static final int fragment_forecasts = 2131558451;

    public static final int fragment_list = 2131558452;

    public static final int schedule_list_inner_list_item = 2131558512;

    public static final int schedule_list_item_wrapper = 2131558513;

    public static final int ufc_list_item = 2131558518;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131689472;

    public static final int ic_launcher_foreground = 2131689473;

    public static final int ic_launcher_round = 2131689474;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_name = 2131886108;

    public static final int empty_list = 2131886146;

    public static final int forecasts_label = 2131886156;

    public static final int gcm_defaultSenderId = 2131886157;

    public static final int google_api_key = 2131886158;

    public static final int google_app_id = 2131886159;

    public static final int google_crash_reporting_api_key = 2131886160;

    public static final int google_storage_bucket = 2131886161;

    public static final int hello_blank_fragment = 2131886162;

    public static final int project_id = 2131886271;

    public static final int vs = 2131886279;

    private string() {}
  }

  public static final class style {
    public static final int Theme_ForecastsAndScheduleRussiaApp = 2131952167;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 2132082688;

    public static final int data_extraction_rules = 2132082689;

    private xml() {}
  }
}
