/*
 * Hold-to-repeat handler for the battery size buttons. It loads the stored size when a press
 * starts, moves it by 8 per step within 24 to 72, applies it to the dialog's anchor widget, and
 * saves it when the press ends.
 */
package lockscreen.gesturezen.editor;

import android.view.View;

import lockscreen.gesturezen.ViewIdResources;

import com.util.ValueClamper;
import qlocker.common.battery.BatteryWidget;

final class BatterySizeTouchListener extends RepeatTouchListener {
	final BatteryDialog owner;
	private float batterySize;

	BatterySizeTouchListener(BatteryDialog owner) {
		this.owner = owner;
	}

	@Override
	protected void onStart(View v) {
		batterySize = Prefs.getBatterySize(owner.getContext());
	}

	@Override
	protected void onStep(View v) {
		// Example: from 64, increase gives 72 and further increases stay at 72; decrease from 24
		// stays at 24.
		if (v.getId() == ViewIdResources.inc)
			batterySize = ValueClamper.clamp(batterySize + 8, 24f, 72f);
		else
			batterySize = ValueClamper.clamp(batterySize - 8, 24f, 72f);
		((BatteryWidget) owner.anchor).setBatterySize(batterySize);

	}

	@Override
	protected void onStop(View v) {
		Prefs.saveFloat(owner.getContext(), "battery_size", batterySize);
	}

}
