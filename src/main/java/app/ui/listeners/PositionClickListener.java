package app.ui.listeners;

import android.view.View;

/**
 * Reports the source id given at construction, which tells the binding which view was clicked.
 */
public final class PositionClickListener implements View.OnClickListener {
   public final OnItemClickListener listener;
   public final int sourceId;

   public PositionClickListener(OnItemClickListener listener, int sourceId) {
      this.listener = listener;
      this.sourceId = sourceId;
   }

   @Override
   public void onClick(View view) {
      this.listener.onItemClick(this.sourceId, view);
   }
}
