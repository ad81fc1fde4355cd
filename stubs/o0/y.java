// Stands for okhttp3.HttpUrl (R8 name o0.y): a view over the real URL; y.a stands for HttpUrl.Builder.
package o0;

import java.util.List;

import okhttp3.HttpUrl;

public final class y {
    public final HttpUrl real;
    /** pathSegments() */
    public final List<String> f;

    public y(HttpUrl real) {
        this.real = real;
        this.f = real.pathSegments();
    }

    @Override
    public String toString() {
        return real.toString();
    }

    public static final class a {
        private HttpUrl url;

        /** parse(base, input): input resolved against base, or on its own when base is null */
        public a d(y base, String input) {
            this.url = base == null ? HttpUrl.get(input) : base.real.resolve(input);
            return this;
        }

        /** build() */
        public y a() {
            return new y(url);
        }
    }
}
