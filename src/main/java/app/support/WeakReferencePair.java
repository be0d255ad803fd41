/*
 * Pair whose first and second hold WeakReferences to the given objects, so callers must
 * dereference each one and handle null once it has been collected.
 */
package app.support;

import android.util.Pair;

import java.lang.ref.WeakReference;

public class WeakReferencePair extends Pair
{
    public WeakReferencePair(Object first, Object second)
    {
        super(new WeakReference(first), new WeakReference(second));
    }
}
