package app.ui.listeners;

import android.view.View;

/**
 * Receives the adapter position together with the clicked view.
 */
public interface OnItemClickListener {
   void onItemClick(int position, View view);
}
