// Stands for kotlin.Lazy.
package l0;

public interface c_2<T> extends kotlin.Lazy<T> {
}
