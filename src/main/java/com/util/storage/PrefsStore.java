package com.util.storage;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Small values and files kept in a private folder of their own.
 */
public final class PrefsStore {
	public static File getFile(String name, Context context) {
		// getDir creates the private "store" folder when missing, so writes need no mkdir.
		return new File(context.getDir("store", Context.MODE_PRIVATE), name);
	}

	/**
	 * Returns null when nothing is stored under the name.
	 */
	public static String read(String name, Context context) throws IOException {
		File file = getFile(name, context);
		// The whole file is read into memory and decoded as UTF-8.
		return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
	}

	public static void write(String value, String name, Context context) throws IOException {
		// Replaces earlier content. A null value throws before anything is written.
		Files.write(getFile(name, context).toPath(), value.getBytes(StandardCharsets.UTF_8));
	}

	public static void delete(String name, Context context) {
		// The result is ignored, so deleting a missing name does nothing.
		getFile(name, context).delete();
	}
}
