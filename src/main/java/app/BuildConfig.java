package app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zipp.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zipp";
  public static final String FLAVOR_INSTANCE = "fleet.frontend.example";
  public static final int VERSION_CODE = 102039644;
  public static final String VERSION_NAME = "2.3.87-944";
  public static final String TEST_EMAIL = "null";
  public static final String TEST_PASSWORD = "null";
  public static final String TEST_SCENARIO = "";
  public static final String TEST_TAGS = "";
  public static final boolean RUNNING_UI_TEST = false;
}
