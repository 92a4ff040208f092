/*
 * Re-exports the two R.menu ids for MenuInflater.inflate.
 */
package lockscreen.gesturezen;

public final class MenuResources {
	/**
	 * menu resources
	 */
	public static final int editor = R.menu.editor;
	/**
	 * main here is R.menu.main, a different id from ViewIdResources.main.
	 */
	public static final int main = R.menu.main;
}
