/*
 * Formats the current time and date into two text views, refreshing them on each minute tick and
 * on clock or time zone changes between start and stop.
 */
package qlocker.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.format.DateFormat;
import android.widget.TextView;

/**
 * Shows the current time and date in two text views and keeps them up to date while started.
 */
public final class ClockWidget {
	private final TextView time;
	private final boolean is24Hour;
	private final TextView date;
	private final String dateFormat;
	private boolean started;

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			update();
		}
	};

	public ClockWidget(TextView time, boolean is24Hour, TextView date, String dateFormat) {
		this.time = time;
		this.is24Hour = is24Hour;
		this.date = date;
		this.dateFormat = dateFormat;
	}

	public void start() {
		IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
		filter.addAction(Intent.ACTION_TIME_CHANGED);
		filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		time.getContext().registerReceiver(receiver, filter);
		// Updated at once, since the first tick can be up to a minute away.
		started = true;
		update();
	}

	public void stop() {
		// Only a registered receiver is unregistered, since Android throws for an unknown one.
		// Calling stop before start, or twice, does nothing.
		if (started)
			time.getContext().unregisterReceiver(receiver);
		started = false;
	}

	private void update() {
		long now = System.currentTimeMillis();
		// At 13:05 this gives "13:05" in 24-hour mode and "1:05" otherwise, with no AM or PM.
		time.setText(DateFormat.format(is24Hour ? "HH:mm" : "h:mm", now));
		date.setText(DateFormat.format(dateFormat, now));
	}
}
