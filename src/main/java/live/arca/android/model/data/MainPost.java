/*
 * Holds one int; getHashCode reads that field and does not override Object.hashCode().
 */
package live.arca.android.model.data;

public final class MainPost {
    public final int hashCode;

    public MainPost(final int hashCode) {
        this.hashCode = hashCode;
    }

    public final int getHashCode() {
        return this.hashCode;
    }
}
