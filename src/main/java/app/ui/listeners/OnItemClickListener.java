package app.ui.listeners;

import android.view.View;

/**
 * Receives the source id of the clicked view together with the view.
 */
public interface OnItemClickListener {
   void onItemClick(int sourceId, View view);
}
