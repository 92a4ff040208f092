package qlocker.common.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Keeps a battery widget showing the current charge level while started.
 */
public final class BatteryPanelHolder {
	public final BatteryWidget widget;
	private boolean started;

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			update(intent);
		}
	};

	public BatteryPanelHolder(BatteryWidget widget) {
		this.widget = widget;
	}

	public void start() {
		// The battery broadcast is sticky, so the current level comes back at once.
		Intent sticky = widget.getContext().registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		// The started flag guards stop, because unregistering a receiver that was never registered
		// throws.
		started = true;
		if (sticky != null)
			update(sticky);
	}

	public void stop() {
		if (started)
			widget.getContext().unregisterReceiver(receiver);
		// Cleared so that a second stop does nothing.
		started = false;
	}

	private void update(Intent intent) {
		// A missing level reads as 0.
		int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		// Integer percent that truncates: level 45 of scale 50 gives 90, and 2 of 3 gives 66.
		widget.setLevel(level * 100 / scale);
	}
}
