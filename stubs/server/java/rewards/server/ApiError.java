package rewards.server;

/**
 * A refused request: the HTTP status and the error code name the app reads from the body
 * (its ServerErrorCode constants, sent as a JSON string).
 */
final class ApiError extends RuntimeException {

    final int status;
    final String code;

    ApiError(int status, String code) {
        super(status + " " + code);
        this.status = status;
        this.code = code;
    }
}
