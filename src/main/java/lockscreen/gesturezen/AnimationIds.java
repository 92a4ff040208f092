/*
 * Animation identifier constants: one aliases R.anim.shake, the other two hold fixed int literals.
 */
package lockscreen.gesturezen;

public final class AnimationIds 
{
	public static final int promotion_push_up_in = 2130968576;
	public static final int promotion_push_up_out = 2130968577;
	public static final int shake = R.anim.shake;
}
