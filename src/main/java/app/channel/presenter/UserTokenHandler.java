/*
 * Callback that takes a list of users, keeps each non-null token and sends one updateToken request
 * per token, passing the token through B1 and pairing it with the stored FCM token. Each
 * subscription is registered with the presenter.
 */
package app.channel.presenter;

import java.util.ArrayList;
import java.util.List;

import app.core.Prefs;

import j0.a.t.c_2;

import l0.k;
import l0.o.b.l;
import l0.o.c.g;
import l0.o.c.h;

import live.arca.android.global.App;
import live.arca.android.model.api.User;

public final class UserTokenHandler extends h implements l {
    public final ChannelListPresenter presenter;

    public UserTokenHandler(ChannelListPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object a(Object obj) {
        List<User> list = (List) obj;
        g.e(list, "users");
        ArrayList arrayList = new ArrayList();
        for (User user : list) {
            String token = user.getToken();
            // Users without a token are skipped, so an empty list or a list with no tokens sends
            // no request.
            if (token != null) {
                arrayList.add(token);
            }
        }
        for (String token : (ArrayList<String>) arrayList) {
            c_2 subscribe = i0.f.a.e.c0.g.n(App.getPrimaryService().updateToken(i0.f.a.e.c0.g.B1(token), Prefs.getFcmToken()), null, 1);
            if (subscribe != null) {
                // Registered through h with no ActionType, so requests for several tokens can run
                // side by side.
                i0.f.a.e.c0.g.h(subscribe, presenter);
            }
        }
        return k.a;
    }
}
