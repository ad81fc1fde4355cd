/*
 * One click handler for both dialog buttons, chosen by kind: 0 fetches the typed URL and parses
 * it, 1 forwards the last parsed metadata and dismisses. target is the VideoParserDialog in every
 * shown caller. The validate path ends by storing the new request's handle in dialog.disposable,
 * which the next validate click and onDetachedFromWindow both pass to R.
 */
package app.videoparser;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.id.ViewIds;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import live.arca.android.global.App;
import live.arca.android.model.data.VideoMeta;

public final class ParserClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public ParserClickListener(int kind, Object target ){
        this.kind=kind;
        this.target=target;

    }


    @Override
    public final void onClick(View view) {
        switch(kind)
        {

            case 0:
                // validate: load the page and parse its video metadata
                VideoParserDialog dialog = (VideoParserDialog)target;
                AppCompatEditText urlInput = (AppCompatEditText)dialog.findViewById(ViewIds.editVideoParserUrl);
                String url = i0.f.a.e.c0.g.l0(urlInput);
                // The previous request's handle goes to R before a new one replaces it below.
                i0.f.a.e.c0.g.R(dialog.disposable);
                LinearLayout inputLayout = (LinearLayout)dialog.findViewById(ViewIds.layoutVideoParserInput);
                i0.f.a.e.c0.g.n1(inputLayout, Boolean.FALSE, 0, 2);
                TextView errorText = (TextView)dialog.findViewById(ViewIds.textVideoParserError);
                i0.f.a.e.c0.g.n1(errorText, Boolean.FALSE, 0, 2);
                CircularProgressView progress = (CircularProgressView)dialog.findViewById(ViewIds.progressVideoParser);
                i0.f.a.e.c0.g.n1(progress, Boolean.TRUE, 0, 2);
                // The fixed desktop browser user agent is sent with the fetch; MetaParser then
                // runs on the returned HTML.
                j0.a.d request = App.getDownloadApi().fetchHtml(url, "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_14_5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/84.0.4147.105 Safari/537.36")
                        .i(new MetaParser<Object,Object>(url));
                // Errors reach ParseErrorHandler and results reach MetaResultHandler, both holding
                // this dialog.
                dialog.disposable = i0.f.a.e.c0.g.P0(request, new ParseErrorHandler(dialog)).a(new MetaResultHandler(dialog));
                break;
            case 1:
                // submit: hand the parsed metadata to the listener
                VideoParserDialog submitDialog=(VideoParserDialog)target;
                // Nothing is forwarded when no parse has succeeded or no listener was set through
                // showWithListener, yet the dialog still closes.
                if (submitDialog.parsedMeta != null) {
                    VideoMetaListener metaListener = submitDialog.listener;
                    if (metaListener != null) {
                        VideoMeta meta = submitDialog.parsedMeta;
                        metaListener.onMetaParsed(meta);
                    }
                }

                ((VideoParserDialog)target).dismiss();
                break;
            default:
                // Only kinds 0 and 1 are constructed in the shown code.
                throw new NullPointerException();

        }

    }

}
