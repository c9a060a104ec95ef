package melvirix.com.newsnow;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
