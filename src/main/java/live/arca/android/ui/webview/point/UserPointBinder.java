/*
 * Fills the web view screen's point label with a user's nickname and point total. A user with
 * nickname N and 120 points produces "N point: 120". The label is looked up through the activity's
 * cached view lookup on each call, and the activity is the only state this binder keeps.
 */
package live.arca.android.ui.webview.point;

import android.widget.TextView;

import l0.k;
import l0.o.b.l;
import l0.o.c.g;
import l0.o.c.h;

import app.ui.id.ViewIds;
import live.arca.android.features.webview.WebViewActivity;
import live.arca.android.model.api.User;

public final class UserPointBinder extends h implements l<User, k> {
    public final WebViewActivity activity;

    @Override
    public k a(User user) {
        g.e(user, "user");
        TextView textView = (TextView) this.activity.findCachedViewById(ViewIds.textWebViewPointNavigation);
        g.d(textView, "textWebViewPointNavigation");
        textView.setText(user.getNickname() + " point: " + user.getPoint());
        return k.a;
    }

    public UserPointBinder(WebViewActivity webViewActivity) {
        super(1);
        this.activity = webViewActivity;
    }
}
