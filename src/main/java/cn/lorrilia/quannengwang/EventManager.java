/*
 * A static, process-wide publish/subscribe hub. Receivers register, postEvent hands any Object to
 * each receiver that is still alive, and unRegister removes a receiver. Receivers are held only
 * through weak references, so one that nothing else references can be garbage-collected and is
 * then skipped.
 */
package cn.lorrilia.quannengwang;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EventManager {
    private static List<WeakReference<EventReceiver>> referenceList = new ArrayList<>();

    public interface EventReceiver {
        void onReceiveEvent(Object event);
    }

    public static void register(EventReceiver receiver) {
        // Duplicates are not checked, so registering twice delivers each event twice.
        referenceList.add(new WeakReference<>(receiver));
    }

    public static void postEvent(Object event) {
        // Delivery is synchronous, in registration order, over a copy so a receiver may register
        // or unregister while it runs.
        for (WeakReference<EventReceiver> weakReference : new ArrayList<>(referenceList)) {
            // Entries whose receiver has been collected are skipped but stay in the list.
            if (weakReference.get() != null) {
                weakReference.get().onReceiveEvent(event);
            }
        }
    }

    public static void unRegister(EventReceiver receiver) {
        Iterator<WeakReference<EventReceiver>> iterator = referenceList.iterator();
        while (iterator.hasNext()) {
            WeakReference<EventReceiver> weakReference = iterator.next();
            // Matching is by identity, and every entry for the receiver is removed, duplicates
            // included.
            if (weakReference.get() != null
                    && weakReference.get() == receiver) {
                iterator.remove();
            }
        }

    }
}
