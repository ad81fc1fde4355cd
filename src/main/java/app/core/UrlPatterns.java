package app.core;

/**
 * Regexes for channel and article URLs on the domain and any of its subdomains.
 */
public final class UrlPatterns {
  public static final UrlPatterns INSTANCE = new UrlPatterns();
  // The domain with its dots escaped for use in the patterns below.
  public static final String domain = l0.s.d.r("board.example", ".", "\\.", false, 4);
  public static final String[] blockedExtensions = new String[]{".apk"};
  /**
   * Group 1 is the channel slug and group 2 the numeric article id; an optional query string may
   * follow.
   */
  public static final String channelArticlePattern =
      "[A-Za-z0-9-]+://(?:[A-Za-z0-9\\.]+\\.)?" + domain + "/b/([a-z0-9-_]+)/([0-9]+)\\??[^/]*$";
  public static final String channelUrlPattern =
      "[A-Za-z0-9-]+://(?:[A-Za-z0-9\\.]+\\.)?" + domain + "/b/([a-z0-9-_]+)\\??[^/]*$";
}
