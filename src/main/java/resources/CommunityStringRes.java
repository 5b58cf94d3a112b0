package resources;

/**
 * The string resources this package reads by name, each the app's generated
 * {@code R.string} value (numbers pinned in res/values/public*.xml).
 */
public final class CommunityStringRes {
    public static final int comm_send_msg_success = com.rendazo.sscm.R.string.comm_send_msg_success;

    private CommunityStringRes() {
    }
}
