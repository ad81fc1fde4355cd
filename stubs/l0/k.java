// Stands for kotlin.Unit (final in kotlin-stdlib, so a stand-in of its own; `a` is INSTANCE).
package l0;

public final class k {
    public static final k a = new k();

    private k() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
