package qlocker.common.bg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import lockscreen.gesturezen.gesture.StreamUtils;

/**
 * Lets the user pick a picture with the system picker and keeps a copy of it as the lock screen
 * background.
 */
public class BackgroundActivity extends Activity {
	private static final String FILE_NAME = "background";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After a configuration change the picker is already open.
		if (savedInstanceState == null) {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			// The request code is not checked in onActivityResult, since this is the only request.
			startActivityForResult(intent, 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// On cancel the stored picture stays as it was.
		if (resultCode == RESULT_OK) {
			try (InputStream in = getContentResolver().openInputStream(data.getData())) {
				// Writing over the one fixed file keeps only the latest picture.
				StreamUtils.copy(in, new FileOutputStream(getFile(this)));
			} catch (IOException e) {
			}
		}
		// Finishes after any result, so the activity lives for a single pick.
		finish();
	}

	/**
	 * Leaves the view as it is when no picture has been picked.
	 */
	public static void loadBackground(PhotoView view) {
		File file = getFile(view.getContext());
		if (file.exists())
			view.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
	}

	private static File getFile(Context context) {
		// A fixed name in the app's private files directory.
		return new File(context.getFilesDir(), FILE_NAME);
	}
}
