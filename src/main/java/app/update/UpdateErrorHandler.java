/*
 * A one-argument callback that reports a failed update request by handing the RetrofitException
 * and the stored activity to UpdateActivity.showError.
 */
package app.update;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import l0.o.c.Intrinsics;
import l0.o.c.Lambda;

import live.arca.android.features.update.UpdateActivity;
import live.arca.android.model.exception.RetrofitException;

public final class UpdateErrorHandler extends Lambda implements Function1<RetrofitException, Unit>
{
    public final UpdateActivity activity;

    public UpdateErrorHandler(UpdateActivity updateActivity)
    {
        // The 1 given to Lambda matches invoke's single parameter.
        super(1);
        this.activity = updateActivity;
    }

    @Override
    public Unit invoke(RetrofitException ex)
    {
        Intrinsics.e(ex, "ex");
        UpdateActivity.showError(this.activity, ex);
        return Unit.INSTANCE;
    }
}
