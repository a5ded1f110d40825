// Stand-in for androidx.transition.AutoTransition (transition AAR, R8 name a): wraps the framework AutoTransition.
package androidx.transition;

/**
 * Not a Transition: no duration, targets or listeners, unlike the library's AutoTransition.
 */
public class a {
    final android.transition.Transition transition = new android.transition.AutoTransition();
}
