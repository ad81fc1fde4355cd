/*
 * A one-argument callback that passes the Uri it receives, together with the stored activity, to
 * UpdateActivity.openInstaller and returns Unit.
 */
package app.update;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import l0.o.c.Intrinsics;
import l0.o.c.Lambda;

import live.arca.android.features.update.UpdateActivity;

public final class UpdateUriHandler extends Lambda implements Function1<Uri, Unit>
{
    public final UpdateActivity activity;

    public UpdateUriHandler(UpdateActivity updateActivity)
    {
        // The 1 given to Lambda matches invoke's single parameter.
        super(1);
        this.activity = updateActivity;
    }

    @Override
    public Unit invoke(Uri uri)
    {
        UpdateActivity updateActivity = this.activity;
        Intrinsics.d(uri, "uri");
        UpdateActivity.openInstaller(updateActivity, uri);
        return Unit.INSTANCE;
    }
}
