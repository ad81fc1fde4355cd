/*
 * Sends each request on unchanged, then looks for an X-Device-Token header on the response. When
 * one is present, its value is saved under PREFS_DEVICE_TOKEN in the default shared preferences
 * held on Prefs, which are created on first need.
 */
package app.api.interceptor;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import l0.o.c.g;

import live.arca.android.global.App;

import app.core.Prefs;

import o0.h0_2;
import o0.m0.h.f;
import o0.z;

public final class DeviceTokenInterceptor implements z {
    @Override
    public h0_2 a(z.a chain) {
        g.e(chain, "chain");
        f realChain = (f) chain;
        h0_2 response = realChain.a(realChain.e);
        String headerValue = response.y.c("X-Device-Token");
        String deviceToken = headerValue != null ? headerValue : null;
        if (deviceToken != null) {
            // The second check, made under the Prefs class lock, stops two threads that both
            // passed the first check from each creating the preferences.
            if (Prefs.preferences == null) {
                synchronized (Prefs.class) {
                    if (Prefs.preferences == null) {
                        Prefs.preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
                    }
                }
            }
            SharedPreferences preferences = Prefs.preferences;
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                if (editor != null) {
                    SharedPreferences.Editor updated = editor.putString("PREFS_DEVICE_TOKEN", deviceToken);
                    if (updated != null) {
                        // apply updates memory at once and writes to disk in the background, so
                        // returning the response does not wait on storage.
                        updated.apply();
                    }
                }
            }
        }
        g.d(response, "response");
        return response;
    }
}
