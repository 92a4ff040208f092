package com.util.storage;

import android.content.Context;

import java.io.File;

/**
 * The older place of the app's files, directly in its files folder.
 */
public final class FileLocator {
	public static File getFile(String name, Context context) {
		// Only builds the path; the file is neither created nor checked.
		return new File(context.getFilesDir(), name);
	}
}
