/*
 * Each call to a() advances the shared iterator: it passes the next view to onSuccess, or calls
 * onComplete once the iterator is exhausted.
 */
package view.targeting;

import android.view.View;

import bx.m_2;
import bx.o_2;

import java.util.Iterator;

class IteratorEmitter implements o_2 {
    final Iterator iterator;

    IteratorEmitter(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public void a(m_2 emitter) {
        if (iterator.hasNext()) {
            emitter.onSuccess((View) iterator.next());
        } else {
            emitter.onComplete();
        }
    }
}
