/*
 * Static storage for the unlock gesture: the confirmed gesture lives in a GestureLibrary file
 * under the name "gesture", and its stroke count is kept in a separate PrefsStore entry. Both are
 * cached in static fields, and save and clear reset the caches so later reads reload. During
 * creation, a temp library file seeded from a raw resource collects the new drawing and later
 * replaces the stored file in save. Multi-stroke gestures are merged into one stroke both when
 * stored and when matched, so only the stroke count still tells them apart.
 */
package lockscreen.gesturezen.gesture;

import android.content.Context;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;
import android.gesture.Prediction;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import com.util.storage.FileLocator;
import com.util.storage.PrefsStore;
import lockscreen.gesturezen.ConfigResources;

public final class GestureStore {

	private static GestureLibrary library;
	private static int cachedStrokeCount = 0;

	/**
	 * Moves a legacy file into PrefsStore once, unless the target already exists; a failed copy is
	 * removed, so the next load copies again, and loading goes ahead.
	 */
	public static GestureLibrary getLibrary(Context context) {
		// Loaded at most once, until save or clear resets the cached field.
		if (library == null) {
			try {
				File old = FileLocator.getFile("gesture", context);
				if (old.exists()) {
					File file = PrefsStore.getFile("gesture", context);
					if (!file.exists()) {
						try (FileInputStream in = new FileInputStream(old)) {
							StreamUtils.copy(in, new FileOutputStream(file));
						}
					}					
					old.delete();
				}
			} catch (IOException e) {
				PrefsStore.delete("gesture", context);
			}
			library = GestureLibraries.fromFile(PrefsStore.getFile("gesture",
					context));
			library.load();
		}
		return library;
	}

	public static int getStrokeCount(Context context) {
		// A cached value of 0 or less means nothing is cached, so the entry is read; a missing
		// entry or one that fails to parse counts as 1 stroke. Example: a stored "3" gives 3,
		// which is then served from the cache.
		if (cachedStrokeCount <= 0)
			try {
				String strokeCount = PrefsStore.read("s0Tr6OKECNgjoEHMaZdb",
						context);
				cachedStrokeCount = strokeCount == null ? 1 : Integer
						.parseInt(strokeCount);
			} catch (Exception e) {
				cachedStrokeCount = 1;
			}
		return cachedStrokeCount;
	}

	public static boolean isMatch(GestureLibrary library, int strokeCount,
			Gesture gesture) {
		// Stroke counts must agree before recognition runs; for example, a stored 2-stroke gesture
		// never matches a 1-stroke drawing.
		if (strokeCount != gesture.getStrokesCount())
			return false;
		ArrayList<Prediction> predictions = library
				.recognize(combineStrokes(gesture));
		if (predictions == null || predictions.isEmpty())
			return false;
		Prediction prediction = predictions.get(0);
		// Only the top prediction counts: "sl" is a rejection, "gesture" needs a score above 2,
		// and any other name throws.
		if ("sl".equals(prediction.name))
			return false;
		if ("gesture".equals(prediction.name))
			return prediction.score > 2;
		throw new IllegalArgumentException();
	}

	/**
	 * The stroke count is written first, so a failed write leaves the stored gesture as it was. The
	 * temp library then becomes the stored library; the cache is cleared so the next getLibrary
	 * reloads from the renamed file.
	 */
	public static void save(Context context, Gesture gesture) throws IOException {
		PrefsStore.write(String.valueOf(gesture.getStrokesCount()),
				"s0Tr6OKECNgjoEHMaZdb", context);
		cachedStrokeCount = gesture.getStrokesCount();
		File gestureFile = PrefsStore.getFile("gesture", context);
		gestureFile.delete();
		PrefsStore.getFile("gesture_temp", context).renameTo(gestureFile);
		library = null;
		// The library reloaded from the renamed file gets the confirmed gesture added under
		// "gesture" and is saved back.
		addToLibrary(getLibrary(context), gesture);
	}

	public static void addToLibrary(GestureLibrary library, Gesture gesture) {
		library.addGesture("gesture", combineStrokes(gesture));
		library.save();
	}

	public static void clear(Context context) {
		PrefsStore.delete("gesture", context);
		library = null;
		PrefsStore.delete("s0Tr6OKECNgjoEHMaZdb", context);
		cachedStrokeCount = 0;

	}

	/**
	 * Merge several strokes to one to unify gesture. If more than 1 stroke
	 * return modified gesture copy. Used on creation/edition and on matching.
	 */
	private static Gesture combineStrokes(Gesture gesture) {
		if (gesture.getStrokesCount() > 1) {
			ArrayList<GesturePoint> points = new ArrayList<GesturePoint>();
			// stroke.points holds x and y in alternating slots, so each pair becomes one point
			// with timestamp 0. Example: strokes of 3 and 4 points become a single 7-point stroke.
			for (GestureStroke stroke : gesture.getStrokes())
				for (int i = 0; i < stroke.points.length; i += 2)
					points.add(new GesturePoint(stroke.points[i],
							stroke.points[i + 1], 0));
			gesture = new Gesture();
			gesture.addStroke(new GestureStroke(points));
		}
		return gesture;
	}

	public static GestureLibrary createTempLibrary(Context context) {
		// Each call overwrites the temp file with the raw resource, so every creation starts from
		// the resource contents alone.
		File file = PrefsStore.getFile("gesture_temp", context);
		try (InputStream in = context.getResources().openRawResource(ConfigResources.sl)) {
			StreamUtils.copy(in, new FileOutputStream(file));
		} catch (IOException e) {
		}
		GestureLibrary library = GestureLibraries.fromFile(file);
		library.load();
		return library;
	}

	public static void deleteTempLibrary(Context context) {
		PrefsStore.delete("gesture_temp", context);
	}

	public static boolean isStraightLine(GestureLibrary library, Gesture gesture) {
		// Only single-stroke drawings can count as straight lines, and one does when its top score
		// in the given library is above 5.
		if (gesture.getStrokesCount() != 1)
			return false;
		ArrayList<Prediction> predictions = library.recognize(gesture);
		if (predictions == null || predictions.isEmpty())
			return false;
		return predictions.get(0).score > 5;
	}
}
