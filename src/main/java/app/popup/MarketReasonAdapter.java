/*
 * RecyclerView adapter that lists cancellation reasons as text rows and highlights the row last
 * tapped. A tap records the row's position as selectedIndex and stores the matching reason on the
 * products fragment through the DialogBinding listener. When that reason is labelled "Others", the
 * tap also turns the reason dialog into a free-text prompt. Every tap ends with a full rebind, so
 * only the selected row keeps the grey background.
 */
package app.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.fragments.handlers.DialogBinding;

import co.dravirel.merchant.R;

import com.dravirel.module.fragments.ProductsFragment;
import com.dravirel.module.pojos.MarketCancellationReason;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MarketReasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Captured when a view holder is created and used later to resolve colors while binding.
     */
    public Context context;
    public final List<MarketCancellationReason> reasons;
    public final ReasonSelectListener listener;
    /**
     * -1 means no row is selected yet, so every row binds with a white background.
     */
    public int selectedIndex = -1;

    public MarketReasonAdapter(List<MarketCancellationReason> list, ReasonSelectListener reasonSelectListener) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Both arguments must be non-null; otherwise Kotlin's check throws at construction.
        Intrinsics.checkNotNullParameter(reasonSelectListener, "onItemClickListener");
        this.reasons = list;
        this.listener = reasonSelectListener;
    }

    @Override
    public int getItemCount() {
        return this.reasons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        MarketCancellationReason marketCancellationReason = this.reasons.get(i);
        ReasonViewHolder reasonViewHolder = (ReasonViewHolder) viewHolder;
        reasonViewHolder.label.setText(marketCancellationReason.label);
        View view = reasonViewHolder.itemView;
        Context context2 = this.context;
        Intrinsics.checkNotNull(context2);
        // Row i is grey only when it equals selectedIndex. With selectedIndex 2, rows 0, 1 and 3
        // are white.
        view.setBackgroundColor(context2.getResources().getColor(this.selectedIndex == i ? R.color.color_very_light_grey : R.color.white));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Stores the parent's context so onBindViewHolder, which runs only after a holder exists,
        // can read resources.
        this.context = viewGroup.getContext();
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new ReasonViewHolder(inflate);
    }

    public final class ReasonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView label;

        public ReasonViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View findViewById = view.findViewById(R.id.item);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.item)");
            this.label = (TextView) findViewById;
            // Only the label text is clickable, not the whole row.
            this.label.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "v");
            // Set before the listener runs so the rebind at the end highlights this row.
            MarketReasonAdapter.this.selectedIndex = getAdapterPosition();
            ReasonSelectListener reasonSelectListener = MarketReasonAdapter.this.listener;
            if (reasonSelectListener != null) {
                int position = getAdapterPosition();
                // The listener must be a DialogBinding, or the cast throws. Its fragment and
                // dialog are reached directly.
                DialogBinding binding = (DialogBinding) reasonSelectListener;
                ProductsFragment fragment = binding.fragment;
                // The reason is taken from the fragment model's cancellationReasons at the tapped
                // position, not from this adapter's list. The two lists are therefore expected to
                // line up by position.
                fragment.setSelectedReason(fragment.getModel().cancellationReasons.get(position));
                MarketCancellationReason reason = binding.fragment.getSelectedReason();
                Intrinsics.checkNotNull(reason);
                // Choosing "Others" asks the user to type the reason instead
                if (Intrinsics.areEqual(reason.label, "Others")) {
                    TextView titleView = binding.dialog.titleView;
                    if (titleView != null) {
                        // Reveals the title view if present, sets it to the enter-notes prompt,
                        // hides the reason list and shows the text input with a hint.
                        titleView.setVisibility(0);
                    }
                    binding.dialog.setTitle(binding.fragment.getModel().getCommonStrings().getEnterReasonNotes());
                    binding.dialog.list.setVisibility(8);
                    NokAlertDialog dialog = binding.dialog;
                    String pleaseEnterCancellationReason = binding.fragment.getModel().getCommonStrings().getPleaseEnterCancellationReason();
                    EditText input = dialog.filedInput;
                    input.setVisibility(0);
                    input.setHint(pleaseEnterCancellationReason);
                }
            }
            // Rebinds every row, so the old highlight clears and the new one appears.
            notifyDataSetChanged();
        }
    }
}
