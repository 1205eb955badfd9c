package ru.syvevo.rbforecasts.data;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "ru.syvevo.rbforecasts.data";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "11.15";
  public static final String AMP_BASE_URL = "https://amp-gateway.sportsapp.example/";

  public static final String ASW_URL = "sportsapp-public/apps/android/rb/dialog.json";

  public static final String ASW_URL_APP_UPDATE = "sportsapp-public/apps/android/rb/app_update.json";

  public static final String ASW_URL_GAMES = "sportsapp-public/apps/android/rb/games/games.json";

  public static final String ASW_URL_RB_REPO = "sportsapp-public/apps/android/rb/rbrepo.json";

  public static final String AUTH_URL = "https://sportsapp.example/auth-url/?os=android";
  public static final String BASE_URL = "https://api.sportsapp.example/wp-json/rb/v1.0/";

  public static final String BFF_BASE_URL = "https://api.sportsapp.example/bff/";

  public static final String RDAMP = "https://cdn.sportsapp.example/";
  public static final String RDAMP_ASW_URL = "dialog.json";
  public static final String RDAMP_ASW_URL_APP_UPDATE = "app_update.json";
  public static final String RDAMP_ASW_URL_FORECAST_LEAGUE = "android-league-forecasters-dev.json";
  public static final String RDAMP_ASW_URL_GAMES = "games.json";
  public static final String RDAMP_ASW_URL_RB_REPO = "rbrepo.json";
  public static final String WEBSOCKET_URL = "wss://socket.sportsapp.example/v1/match-center";
}
