package app.ui.listeners;

import android.view.View;

/**
 * Reports the position given at construction, not the view's current position.
 */
public final class PositionClickListener implements View.OnClickListener {
   public final OnItemClickListener listener;
   public final int position;

   public PositionClickListener(OnItemClickListener listener, int position) {
      this.listener = listener;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      this.listener.onItemClick(this.position, view);
   }
}
