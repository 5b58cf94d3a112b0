package push;

/**
 * The device's vendor push token (Xiaomi, Huawei, Honor, OPPO ...) for the IM offline push, and
 * the screen a clicked offline-push notification opens.
 */
public final class PushTokenManager {

    /** The activity a clicked vendor notification starts; null means SplashActivity. */
    public static volatile Class<?> notificationTargetActivity;

    private static final PushTokenManager INSTANCE = new PushTokenManager();

    private volatile String token;

    private PushTokenManager() {
    }

    public static PushTokenManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the latest token a vendor push SDK reported; an empty one is ignored. */
    public void updateToken(String token) {
        if (token != null && !token.isEmpty()) {
            this.token = token;
        }
    }

    /** The latest token, or null before any vendor reported one. */
    public String getToken() {
        return token;
    }
}
