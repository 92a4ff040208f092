package lockscreen.gesturezen;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Keeps running in the background and shows the lock screen whenever the screen turns off.
 */
public class LockerService extends Service {
	private Locker locker;

	/**
	 * Screen-off broadcasts reach only receivers registered in code, so the service owns this
	 * receiver.
	 */
	private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			locker.show();
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		locker = new Locker(this);
		registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The system restarts the service after killing it, passing a null intent.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		// Unregistered first, so no show can follow the unlock.
		unregisterReceiver(screenOffReceiver);
		// unlock does nothing unless the lock screen is shown
		locker.unlock();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
