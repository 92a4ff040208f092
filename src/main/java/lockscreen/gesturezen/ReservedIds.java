/*
 * Declares no members, so there is nothing here to reference or call.
 */
package lockscreen.gesturezen;

public final class ReservedIds 
{
}
