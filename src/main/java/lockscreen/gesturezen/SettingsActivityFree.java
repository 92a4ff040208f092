/*
 * Adds a banner and an options menu to the settings screen. When the settings are ready it
 * replaces the content view with a BannerUtils layout and keeps its AdView, passing resume, pause
 * and destroy on to it. It opens the free sound settings screen.
 */
package lockscreen.gesturezen;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.util.DimensionUtils;
import qlocker.common.free.BannerUtils;

public class SettingsActivityFree extends SettingsActivity { 
	private com.google.android.gms.ads.AdView adView;
	
    @Override
    protected final void onSettingsReady() {
    	View view = BannerUtils.createBannerLayout(this, "YOUR_SETTINGS_AD_UNIT_ID");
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

    /**
     * The AdView is destroyed before super.onDestroy runs; each lifecycle call checks for null
     * because adView stays unset until onSettingsReady assigns it.
     */
    @Override
    protected void onDestroy() {
        if(adView != null) adView.destroy();
        super.onDestroy();
     }
   
	@Override
	protected final void openSoundSettings() {
    	startActivity(new Intent(this, SettingsSoundActivityFree.class));
	}
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.main, menu);
	    return true;
	}
	
	/**
	 * Returns true for every item, so selections other than pro are also reported as handled.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
		if(item.getItemId() == R.id.pro) {
			DimensionUtils.openMarket("dev.checkers.free", this);
		}
	    return true;
	}   
}
