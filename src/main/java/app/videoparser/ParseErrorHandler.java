/*
 * Failure callback paired with MetaResultHandler: it passes true for the input layout and false
 * for the progress view to n1, the reverse of the validate click, and shows the exception's
 * message in the error text through TextSetter.
 */
package app.videoparser;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import app.ui.id.ViewIds;

import l0.k;
import l0.o.b.l;
import l0.o.c.h;

import live.arca.android.model.exception.RetrofitException;

public final class ParseErrorHandler extends h implements l<RetrofitException, k> {
    public final VideoParserDialog dialog;

    public ParseErrorHandler(VideoParserDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public k a(RetrofitException ex) {
        LinearLayout inputLayout = (LinearLayout)this.dialog.findViewById(ViewIds.layoutVideoParserInput);
        i0.f.a.e.c0.g.n1(inputLayout, Boolean.TRUE, 0, 2);
        CircularProgressView progress = (CircularProgressView)this.dialog.findViewById(ViewIds.progressVideoParser);
        i0.f.a.e.c0.g.n1(progress, Boolean.FALSE, 0, 2);
        TextView errorText = (TextView)this.dialog.findViewById(ViewIds.textVideoParserError);
        // parsedMeta is left as is, so an earlier successful parse can still be submitted.
        i0.f.a.e.c0.g.l1(errorText, ex.getMessage(), TextSetter.INSTANCE);
        return k.a;
    }
}
