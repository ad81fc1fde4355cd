package live.arca.android.model.exception;

import java.io.IOException;
import java.net.SocketTimeoutException;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import app.enums.HttpStatus;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * A failed request as every error handler receives it. An HTTP error carries the answer's status
 * and the server's message from the error body ({"message": "..."}); a network failure carries
 * CONNECTION_TIMED_OUT or UNKNOWN and the failure's own message.
 */
public final class RetrofitException extends RuntimeException {
    public static final Companion Companion = new Companion();
    private final HttpStatus httpStatus;
    private final boolean httpError;

    private RetrofitException(final String message, final Throwable cause, final HttpStatus httpStatus, final boolean httpError) {
        super(message, cause);
        this.httpStatus = httpStatus;
        this.httpError = httpError;
    }

    public final HttpStatus getHttpStatus() {
        return this.httpStatus;
    }

    /**
     * True when the server answered with an error status, false for a failure before any answer.
     */
    public final boolean isHttpError() {
        return this.httpError;
    }

    public static final class Companion {
        private Companion() {
        }

        public final RetrofitException createException(final Throwable throwable) {
            // An exception that is already wrapped comes back unchanged, so wrapping it twice
            // keeps its first status and message.
            if (throwable instanceof RetrofitException) {
                return (RetrofitException) throwable;
            }
            if (throwable instanceof HttpException) {
                final HttpException httpException = (HttpException) throwable;
                // The server's own message is preferred, and Retrofit's message is used when the
                // body has none.
                final String serverMessage = readMessage(httpException.response());
                return new RetrofitException(serverMessage != null ? serverMessage : httpException.getMessage(), throwable,
                        statusOf(httpException.code()), true);
            }
            // Every failure without an HTTP answer, IO or otherwise, gets httpError false; only a
            // socket timeout is told apart.
            final HttpStatus status = throwable instanceof SocketTimeoutException ? HttpStatus.CONNECTION_TIMED_OUT : HttpStatus.UNKNOWN;
            return new RetrofitException(throwable.getMessage(), throwable, status, false);
        }

        /**
         * The first status with this code (FOUND for 302); UNKNOWN for a code no status has.
         */
        private static HttpStatus statusOf(final int code) {
            // The first status in declaration order wins when two statuses share a code.
            for (final HttpStatus status : HttpStatus.values()) {
                if (status.code == code) {
                    return status;
                }
            }
            return HttpStatus.UNKNOWN;
        }

        /**
         * The "message" of a JSON error body; null when there is no body, it is not a JSON object
         * or it has no text message.
         */
        private static String readMessage(final Response<?> response) {
            final ResponseBody body = response != null ? response.errorBody() : null;
            if (body == null) {
                return null;
            }
            try {
                // string() reads the whole error body and closes it, so the body cannot be read a
                // second time after this.
                final JsonElement element = JsonParser.parseString(body.string());
                if (!element.isJsonObject()) {
                    return null;
                }
                final JsonElement message = element.getAsJsonObject().get("message");
                // A number primitive comes back as its text, e.g. {"message": 5} gives "5"; an
                // object or array message gives null.
                return message != null && message.isJsonPrimitive() ? message.getAsString() : null;
            } catch (final IOException | RuntimeException e) {
                // Malformed JSON throws JsonSyntaxException, a RuntimeException, so a body that is
                // not JSON falls back like one with no message.
                return null;
            }
        }
    }
}
