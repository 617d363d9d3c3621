/* Stand-in for the old support library's interpolator (android.support.v4.view.animation), which
 * SmartRefreshLayout's material header 2.1.0 (served only as a support-library build) still names:
 * the same curve, from AndroidX. */
package android.support.v4.view.animation;

public class FastOutSlowInInterpolator extends androidx.interpolator.view.animation.FastOutSlowInInterpolator {
}
