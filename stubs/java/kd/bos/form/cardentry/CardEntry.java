package kd.bos.form.cardentry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kd.bos.form.control.Control;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: an entry shown as cards, a page of pageRow cards at a time.
public class CardEntry extends Control {
    private final int pageRow;
    private final Map<Integer, Set<String>> hiddenChildren = new HashMap<>();

    public CardEntry(String key, int pageRow) {
        super(key);
        this.pageRow = pageRow;
    }

    public int getPageRow() {
        return pageRow;
    }

    public void setChildVisible(boolean visible, int row, String... keys) {
        Set<String> hidden = hiddenChildren.computeIfAbsent(row, r -> new HashSet<>());
        for (String key : keys) {
            if (visible) {
                hidden.remove(key);
            } else {
                hidden.add(key);
            }
        }
    }

    /** The children hidden on the card of that row. */
    public Set<String> getHiddenChildren(int row) {
        return hiddenChildren.getOrDefault(row, new HashSet<>());
    }
}
