// Stands for com.bumptech.glide.load.resource.bitmap.FitCenter (Glide 4.12).
package i0.b.a.n.w.c;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

public class q extends FitCenter {
}
