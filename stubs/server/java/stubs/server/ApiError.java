// Stand-in for the app's own backend (HttpHandler.appUrl): an error a handler raises, answered as the envelope
// {"code": code, "msg": msg, "data": null} with the given HTTP status.
package stubs.server;

public class ApiError extends RuntimeException {

    /** Envelope code the app treats as an expired login (RetrofitUtil maps HTTP 401 to it too). */
    public static final int EXPIRED = 401;

    public final int code;
    public final int httpStatus;

    public ApiError(int code, String msg) {
        this(code, msg, 200);
    }

    public ApiError(int code, String msg, int httpStatus) {
        super(msg);
        this.code = code;
        this.httpStatus = httpStatus;
    }

    /** A request that lacks what the endpoint needs: HTTP 400 with the envelope (RetrofitUtil.get400Result reads it). */
    public static ApiError badRequest(String msg) {
        return new ApiError(400, msg, 400);
    }

    /** A business refusal the screen shows as a toast: HTTP 200, code != 0. */
    public static ApiError refused(int code, String msg) {
        return new ApiError(code, msg, 200);
    }

    public static ApiError notFound(String what) {
        return new ApiError(404, what + " not found", 200);
    }

    public static ApiError expired() {
        return new ApiError(EXPIRED, "登录已过期，请重新登录", 401);
    }
}
