// Stands for the ResultConverter that PendingResultUtil.toResponseTask makes (Play services base): it puts
// the result into the given Response.
package i0.f.a.d.e.o;

import i0.f.a.d.e.m.h;

public final class y<R> {
    private final h<R> response;

    public y(h<R> response) {
        this.response = response;
    }

    public h<R> convert(R result) {
        response.a = result;
        return response;
    }
}
