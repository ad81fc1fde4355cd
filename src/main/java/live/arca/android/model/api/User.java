package live.arca.android.model.api;

/**
 * A signed-in account. The server sends it on login (with token) and on a token check (without
 * one); the app keeps its accounts in the table `users` (username TEXT NOT NULL primary key,
 * nickname TEXT NOT NULL, point INTEGER, token TEXT).
 */
public final class User {
    private String username;
    private String nickname;
    /**
     * Boxed to match the nullable point column.
     */
    private Integer point;
    /**
     * Null on a token-check answer. Use applyToken to carry over the stored one.
     */
    private String token;

    public final String getUsername() {
        return this.username;
    }

    public final void setUsername(final String username) {
        this.username = username;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final void setNickname(final String nickname) {
        this.nickname = nickname;
    }

    public final Integer getPoint() {
        return this.point;
    }

    public final void setPoint(final Integer point) {
        this.point = point;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setToken(final String token) {
        this.token = token;
    }

    /**
     * Puts the token of the stored user on this user, for answers that come without one, and
     * hands this user on.
     */
    public final User applyToken(final User user) {
        this.token = user.token;
        return this;
    }
}
