package app.xml;

import app.adapters.ListItem;

import java.util.ArrayList;

/**
 * 是支持上限的ArrayList的扩展
 */
public class LimitedList extends ArrayList<ListItem> {

    public final int maxSize;

    /**
     * 创建给定大小的新列表。
     *
     * @param initialCapacity 假设预期元素数。
     * @param maxSize the maximum size of this list
     */
    public LimitedList(int initialCapacity, int maxSize) {
        super(initialCapacity);
        this.maxSize = maxSize;
    }

    /**
     * 检查列表是否尚未达到最大大小（即，是否有空间）
     *
     * @return 如果尚未满，则为True，否则为false
     */
    public boolean hasRoom() {
        // add does not check maxSize; this method is the only check. A maxSize of zero or less
        // never leaves room.
        return size() < maxSize;
    }
}
