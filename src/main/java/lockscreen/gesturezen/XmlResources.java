/*
 * Re-exports the two R.xml resource ids under their resource names.
 */
package lockscreen.gesturezen;

public final class XmlResources {
	public static final int settings = R.xml.settings;
	public static final int settings_sound = R.xml.settings_sound;
}
