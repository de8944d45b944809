package ru.calvotor.darkstore.coreui.adapter;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the open or closed state of the swipe rows of a list by item id, so that a recycled row
 * shows the state of the item it is bound to. With openOnlyOne, opening a row closes the others.
 */
public class ViewBinderHelper {

    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private final Set<String> openIds = new HashSet<>();
    private boolean openOnlyOne = false;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void bind(@NonNull SwipeRevealLayout layout, @NonNull String id) {
        // A recycled row drops the id it was bound to before.
        Iterator<Map.Entry<String, SwipeRevealLayout>> it = layouts.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue() == layout) {
                it.remove();
            }
        }
        layouts.put(id, layout);
        layout.setOnStateChangeListener(null);
        if (openIds.contains(id)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.setOnStateChangeListener((view, opened) -> {
            if (opened) {
                if (openOnlyOne) {
                    for (String other : new HashSet<>(openIds)) {
                        closeLayout(other);
                    }
                }
                openIds.add(id);
            } else {
                openIds.remove(id);
            }
        });
    }

    public void closeLayout(@NonNull String id) {
        openIds.remove(id);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) {
            layout.close(true);
        }
    }
}
