// Stand-in for the app's backend: a failed request, answered with its code and message.
package apiserver;

public class ApiError extends Exception {
    final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** A plain failure (code 500) with the message the app shows. */
    public ApiError(String msg) {
        this(ApiServer.FAIL, msg);
    }
}
