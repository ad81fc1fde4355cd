/*
 * HTTP status codes with their reason phrases, plus two codes above 900 for failures with no
 * server answer. The predicates classify a constant: isClientError looks up the HttpStatusClass
 * whose code equals the hundreds digit, isError and isPresent test numeric ranges, and isTerminal
 * builds on isClientError. detail holds an extra string that only TOO_MANY_REQUESTS sets; every
 * other constant goes through the four-argument constructor and gets null.
 */
package app.enums;

public enum HttpStatus {
  CONTINUE(100, "Continue", null, 4),
  SWITCHING_PROTOCOLS(101, "Switching Protocols", null, 4),
  PROCESSING(102, "Processing", null, 4),
  CHECKPOINT(103, "Checkpoint", null, 4),
  OK(200, "OK", null, 4),
  CREATED(201, "Created", null, 4),
  ACCEPTED(202, "Accepted", null, 4),
  NON_AUTHORITATIVE_INFORMATION(203, "Non-Authoritative Information", null, 4),
  NO_CONTENT(204, "No Content", null, 4),
  RESET_CONTENT(205, "Reset Content", null, 4),
  PARTIAL_CONTENT(206, "Partial Content", null, 4),
  MULTI_STATUS(207, "Multi-Status", null, 4),
  ALREADY_REPORTED(208, "Already Reported", null, 4),
  IM_USED(226, "IM Used", null, 4),
  MULTIPLE_CHOICES(300, "Multiple Choices", null, 4),
  MOVED_PERMANENTLY(301, "Moved Permanently", null, 4),
  FOUND(302, "Found", null, 4),
  /**
   * Codes are not unique: FOUND and MOVED_TEMPORARILY both hold 302, and 413 and 414 each have two
   * constants below, so a code alone does not pick out one constant.
   */
  MOVED_TEMPORARILY(302, "Moved Temporarily", null, 4),
  SEE_OTHER(303, "See Other", null, 4),
  NOT_MODIFIED(304, "Not Modified", null, 4),
  USE_PROXY(305, "Use Proxy", null, 4),
  TEMPORARY_REDIRECT(307, "Temporary Redirect", null, 4),
  PERMANENT_REDIRECT(308, "Permanent Redirect", null, 4),
  BAD_REQUEST(400, "Bad Request", null, 4),
  UNAUTHORIZED(401, "Unauthorized", null, 4),
  PAYMENT_REQUIRED(402, "Payment Required", null, 4),
  FORBIDDEN(403, "Forbidden", null, 4),
  NOT_FOUND(404, "Not Found", null, 4),
  METHOD_NOT_ALLOWED(405, "Method Not Allowed", null, 4),
  NOT_ACCEPTABLE(406, "Not Acceptable", null, 4),
  PROXY_AUTHENTICATION_REQUIRED(407, "Proxy Authentication Required", null, 4),
  REQUEST_TIMEOUT(408, "Request Timeout", null, 4),
  CONFLICT(409, "Conflict", null, 4),
  GONE(410, "Gone", null, 4),
  LENGTH_REQUIRED(411, "Length Required", null, 4),
  PRECONDITION_FAILED(412, "Precondition Failed", null, 4),
  PAYLOAD_TOO_LARGE(413, "Payload Too Large", null, 4),
  REQUEST_ENTITY_TOO_LARGE(413, "Request Entity Too Large", null, 4),
  URI_TOO_LONG(414, "URI Too Long", null, 4),
  REQUEST_URI_TOO_LONG(414, "Request-URI Too Long", null, 4),
  UNSUPPORTED_MEDIA_TYPE(415, "Unsupported Media Type", null, 4),
  REQUESTED_RANGE_NOT_SATISFIABLE(416, "Requested range not satisfiable", null, 4),
  EXPECTATION_FAILED(417, "Expectation Failed", null, 4),
  I_AM_A_TEAPOT(418, "I'm a teapot", null, 4),
  INSUFFICIENT_SPACE_ON_RESOURCE(419, "Insufficient Space On Resource", null, 4),
  METHOD_FAILURE(420, "Method Failure", null, 4),
  DESTINATION_LOCKED(421, "Destination Locked", null, 4),
  UNPROCESSABLE_ENTITY(422, "Unprocessable Entity", null, 4),
  LOCKED(423, "Locked", null, 4),
  FAILED_DEPENDENCY(424, "Failed Dependency", null, 4),
  UPGRADE_REQUIRED(426, "Upgrade Required", null, 4),
  PRECONDITION_REQUIRED(428, "Precondition Required", null, 4),
  /**
   * The only three-argument use, so this is the one constant whose detail is not null.
   */
  TOO_MANY_REQUESTS(429, "Too Many Requests", "http.429"),
  REQUEST_HEADER_FIELDS_TOO_LARGE(431, "Request Header Fields Too Large", null, 4),
  UNAVAILABLE_FOR_LEGAL_REASONS(451, "Unavailable For Legal Reasons", null, 4),
  INTERNAL_SERVER_ERROR(500, "Internal Server Error", null, 4),
  NOT_IMPLEMENTED(501, "Not Implemented", null, 4),
  BAD_GATEWAY(502, "Bad Gateway", null, 4),
  SERVICE_UNAVAILABLE(503, "Service Unavailable", null, 4),
  GATEWAY_TIMEOUT(504, "Gateway Timeout", null, 4),
  HTTP_VERSION_NOT_SUPPORTED(505, "HTTP Version not supported", null, 4),
  VARIANT_ALSO_NEGOTIATES(506, "Variant Also Negotiates", null, 4),
  INSUFFICIENT_STORAGE(507, "Insufficient Storage", null, 4),
  LOOP_DETECTED(508, "Loop Detected", null, 4),
  BANDWIDTH_LIMIT_EXCEEDED(509, "Bandwidth Limit Exceeded", null, 4),
  NOT_EXTENDED(510, "Not Extended", null, 4),
  NETWORK_AUTHENTICATION_REQUIRED(511, "Network Authentication Required", null, 4),
  /**
   * Codes 998 and 999 fall outside any server range: isPresent and isError are false for them, and
   * their hundreds digit 9 maps to HttpStatusClass.UNKNOWN.
   */
  CONNECTION_TIMED_OUT(998, "Connection timed out", null, 4),
  UNKNOWN(999, "I don't know", null, 4);

  public static final HttpStatusCompanion Companion = new HttpStatusCompanion(null);

  /**
   * Numeric status, read by the range checks, by isClientError and by toString.
   */
  public final int code;
  public final String reason;
  public final String detail;

  // Default-argument form: the detail always falls back to null.
  HttpStatus(int code, String reason, String detail, int defaults) {
    int detailDefault = defaults & 4;
    this.code = code;
    this.reason = reason;
    this.detail = null;
  }

  HttpStatus(int code, String reason, String detail) {
    this.code = code;
    this.reason = reason;
    this.detail = detail;
  }

  public final boolean isClientError() {
    // Integer division keeps the hundreds digit: 404 gives 4, which matches CLIENT_ERROR; 226
    // gives 2, which matches SUCCESSFUL; 999 gives 9, which matches UNKNOWN.
    int classCode = code / 100;
    HttpStatusClass statusClass = null;
    // Linear scan over the six class constants; their codes are distinct, so at most one matches.
    for (HttpStatusClass candidate : HttpStatusClass.values()) {
      if (candidate.code == classCode) {
        statusClass = candidate;
        break;
      }
    }
    // Fallback for a digit with no class constant, such as 6 to 8; none of this enum's codes reach
    // it, and the result would then be false.
    if (statusClass == null) {
      statusClass = HttpStatusClass.UNKNOWN;
    }
    return statusClass == HttpStatusClass.CLIENT_ERROR;
  }

  /**
   * True for a status a server answered with; the 9xx constants stand for failures before any
   * answer (timeout, no connection).
   */
  public final boolean isPresent() {
    return code < 900;
  }

  /**
   * True for a 4xx or 5xx answer.
   */
  public final boolean isError() {
    return code >= 400 && code < 600;
  }

  public final boolean isUnauthorized() {
    return this == UNAUTHORIZED;
  }

  /**
   * True for a 4xx answer that asking again will not change; 408 and 429 are worth another try.
   */
  public final boolean isTerminal() {
    // Only a 4xx can be terminal: 404 gives true, while 408, 429, any 5xx and 998 or 999 give
    // false because each fails one of the checks.
    return isClientError() && this != REQUEST_TIMEOUT && this != TOO_MANY_REQUESTS;
  }

  @Override
  public String toString() {
    // Joins the number and the constant name, not the reason phrase, so NOT_FOUND prints as 404
    // NOT_FOUND.
    return Integer.toString(code) + " " + name();
  }

  /**
   * Classes keyed by the first digit of a status code; UNKNOWN uses 9 so that it matches 998 and
   * 999.
   */
  public enum HttpStatusClass {
    INFORMATIONAL(1), SUCCESSFUL(2), REDIRECTION(3), CLIENT_ERROR(4), SERVER_ERROR(5), UNKNOWN(9);

    public static final HttpStatusClassCompanion Companion = new HttpStatusClassCompanion(null);

    public final int code;

    HttpStatusClass(int code) {
      this.code = code;
    }

    public static final class HttpStatusClassCompanion {
      public HttpStatusClassCompanion(l0.o.c.f marker) {
      }
    }
  }

  public static final class HttpStatusCompanion {
    public HttpStatusCompanion(l0.o.c.f marker) {
    }
  }
}
