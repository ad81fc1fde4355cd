/*
 * Shows the ad-filter screen. Five category check boxes each mirror one bit of the stored ad mask,
 * and a sixth box mirrors the apply-channel-settings flag. Setup reads both values from Prefs and
 * checks the boxes before it attaches any listener. After that, toggling any category box rebuilds
 * the whole mask from all five boxes through saveAdMask, while the channel box is handled by
 * ChannelAdSettingListener. Every view is fetched through a per-activity cache keyed by view id.
 */
package live.arca.android.features.settingsad;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.ui.id.ViewIds;
import app.article.ContextResourcesKt;
import app.core.Prefs;
import app.base.activity.BaseActivity;

import i0.f.a.e.c0.g;

import java.util.HashMap;

import live.arca.android.R;
import live.arca.android.global.App;
import live.arca.android.view.navigation.GlobalNavigation;

public final class SettingsAdActivity extends BaseActivity {
   /**
    * Maps a view id to the View found for it; it is created lazily by _$_findCachedViewById.
    */
   public HashMap viewCache15;

   // Each checked category sets its own bit in the stored ad mask.
   public static final void saveAdMask(SettingsAdActivity activity) {
      CheckBox adultBox = (AppCompatCheckBox)activity._$_findCachedViewById(ViewIds.checkSettingsAdAdult);
      // The mask is built from the current state of every box, not just the one that changed, so
      // one call always stores the complete selection.
      int mask = ((Number)g.p0(adultBox.isChecked(), 1, 0)).intValue() | 0 | ((Number)g.p0(((AppCompatCheckBox)activity._$_findCachedViewById(ViewIds.checkSettingsAdSexuality)).isChecked(), 2, 0)).intValue();
      CheckBox checkBox = (AppCompatCheckBox)activity._$_findCachedViewById(ViewIds.checkSettingsAdAbnormal);
      mask = mask | ((Number)g.p0(checkBox.isChecked(), 4, 0)).intValue();
      checkBox = (AppCompatCheckBox)activity._$_findCachedViewById(ViewIds.checkSettingsAdPolitics);
      mask |= ((Number)g.p0(checkBox.isChecked(), 8, 0)).intValue();
      checkBox = (AppCompatCheckBox)activity._$_findCachedViewById(ViewIds.checkSettingsAd2d);
      mask |= ((Number)g.p0(checkBox.isChecked(), 16, 0)).intValue();
      // Same lazy, locked creation of the shared preferences store as in ChannelAdSettingListener.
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
            // The whole mask replaces the previous PREFS_AD_MASK value; no bits are merged with
            // what was stored before.
            SharedPreferences.Editor result = editor.putInt("PREFS_AD_MASK", mask);
            if (result != null) {
               result.apply();
            }
         }
      }
   }

   /**
    * Looks up a view once and reuses it afterwards. A null result from findViewById is also
    * stored, but because get then returns null, that id is searched again on every later call.
    */
   @Override
   public View _$_findCachedViewById(int id) {
      if (this.viewCache15 == null) {
         this.viewCache15 = new HashMap();
      }

      View cached = (View)this.viewCache15.get(id);
      View view = cached;
      if (cached == null) {
         view = this.findViewById(id);
         this.viewCache15.put(id, view);
      }

      return view;
   }

   /**
    * Fills the screen from stored preferences and returns true. The order matters: every box is
    * set with setChecked before its listener is attached. If the listeners were attached first,
    * these setup calls would immediately write the mask and the channel flag back.
    */
   @Override
   public boolean shouldSubscribeEvents() {
      this.setContentLayout(R.layout.activity_settings_ad);
      GlobalNavigation navigation = this.initNavigation();
      navigation.showBackButton();
      navigation.setTitle(ContextResourcesKt.getStringByName(this, "settings.ad.title"));
      CheckBox checkBox = (AppCompatCheckBox)this._$_findCachedViewById(ViewIds.checkSettingsAdChannelSettings);
      checkBox.setChecked(Prefs.isApplyChannelAdSettings());
      checkBox = (AppCompatCheckBox)this._$_findCachedViewById(ViewIds.checkSettingsAdAdult);
      // Each category box reads one bit of the mask. For example, a stored mask of 9 (1 + 8)
      // checks Adult (9 & 1 = 1) and Politics (9 & 8 = 8), and leaves Sexuality, Abnormal and 2d
      // unchecked.
      checkBox.setChecked((Prefs.getAdMask() & 1) != 0);
      checkBox = (AppCompatCheckBox)this._$_findCachedViewById(ViewIds.checkSettingsAdSexuality);
      checkBox.setChecked((Prefs.getAdMask() & 2) != 0);
      checkBox = (AppCompatCheckBox)this._$_findCachedViewById(ViewIds.checkSettingsAdAbnormal);
      checkBox.setChecked((Prefs.getAdMask() & 4) != 0);
      checkBox = (AppCompatCheckBox)this._$_findCachedViewById(ViewIds.checkSettingsAdPolitics);
      checkBox.setChecked((Prefs.getAdMask() & 8) != 0);
      checkBox = (AppCompatCheckBox)this._$_findCachedViewById(ViewIds.checkSettingsAd2d);
      checkBox.setChecked((Prefs.getAdMask() & 16) != 0);
      ((AppCompatCheckBox)this._$_findCachedViewById(ViewIds.checkSettingsAdChannelSettings)).setOnCheckedChangeListener(ChannelAdSettingListener.instance);
      ((AppCompatCheckBox)this._$_findCachedViewById(ViewIds.checkSettingsAdAdult)).setOnCheckedChangeListener(new SettingsAdCheckListener(0, this));
      ((AppCompatCheckBox)this._$_findCachedViewById(ViewIds.checkSettingsAdSexuality)).setOnCheckedChangeListener(new SettingsAdCheckListener(1, this));
      ((AppCompatCheckBox)this._$_findCachedViewById(ViewIds.checkSettingsAdAbnormal)).setOnCheckedChangeListener(new SettingsAdCheckListener(2, this));
      ((AppCompatCheckBox)this._$_findCachedViewById(ViewIds.checkSettingsAdPolitics)).setOnCheckedChangeListener(new SettingsAdCheckListener(3, this));
      ((AppCompatCheckBox)this._$_findCachedViewById(ViewIds.checkSettingsAd2d)).setOnCheckedChangeListener(new SettingsAdCheckListener(4, this));
      return true;
   }
}
