// Stands for com.danikula.videocache.headers.EmptyHeadersInjector (AndroidVideoCache 2.7.1, not on Maven
// Central): adds no headers to the origin requests.
package i0.c.a.s;

/**
 * Has no addHeaders, unlike the library's class, which returns an empty map.
 */
public class a {
}
