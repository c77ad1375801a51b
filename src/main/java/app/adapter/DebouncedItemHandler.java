package app.adapter;

/**
 * Drops item clicks that come within minIntervalMs (200 ms by default) of the last handled one.
 * Each handler keeps its own timer.
 */
public abstract class DebouncedItemHandler<T> {
    public final BaseListAdapter<T> adapter;
    public long lastClickTime;
    public long minIntervalMs = 200;

    public abstract void onItemClicked(T item, Integer position);

    // Ignores clicks that come within minIntervalMs of the previous one
    public final void handleClick(int position) {
        long currentTimeMillis = System.currentTimeMillis();
        long lastClick = this.lastClickTime;
        if (lastClick == 0 || currentTimeMillis - lastClick >= this.minIntervalMs) {
            T item = this.adapter.getItem(position);
            // A holder without a position (being removed or rebound) or a header maps to no item:
            // the click is dropped.
            if (item == null) {
                return;
            }
            onItemClicked(item, Integer.valueOf(position));
            // The time is taken after onItemClicked returns, so the interval counts from the end
            // of handling.
            this.lastClickTime = System.currentTimeMillis();
        }
    }

    public DebouncedItemHandler(BaseListAdapter<T> baseListAdapter) {
        this.adapter = baseListAdapter;
    }
}
