/*
 * Adds a banner to the sound settings screen: once the preferences are loaded it swaps the content
 * view for a BannerUtils layout and passes resume, pause and destroy on to the AdView, which stays
 * null until then.
 */
package lockscreen.gesturezen;

import android.view.View;

import qlocker.common.free.BannerUtils;

public class SettingsSoundActivityFree extends SettingsSoundActivity { 
	private com.google.android.gms.ads.AdView adView;

    @Override
    protected final void onSoundSettingsReady() {
		View view = BannerUtils.createBannerLayout(this, "YOUR_SOUND_SETTINGS_AD_UNIT_ID");
    	setContentView(view);
	    adView = BannerUtils.getAdView(this);
    }

    @Override
    public void onResume() {
    	super.onResume();
    	if(adView != null) adView.resume();
    }
	   
    @Override
    public void onPause() {
    	super.onPause();
    	if(adView != null) adView.pause();
   	}

    @Override
    protected void onDestroy() {
        if(adView != null) adView.destroy();
        super.onDestroy();
     }
}
