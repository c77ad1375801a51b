package app.fragments.handlers;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import co.dravirel.merchant.R;

import com.dravirel.module.fragments.HomeFragment;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

/**
 * Pairs a fragment with its picker; one is added to the picker's positive-button listeners before
 * the picker is shown.
 */
public final class DatePickerHolder implements MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> {
    public final HomeFragment fragment;
    public final MaterialDatePicker<Pair<Long, Long>> picker;

    public DatePickerHolder(HomeFragment fragment, MaterialDatePicker<Pair<Long, Long>> picker) {
        this.fragment = fragment;
        this.picker = picker;
    }

    @Override
    public void onPositiveButtonClick(Pair<Long, Long> selection) {
        // The chosen range becomes the date filter, so the icon takes the active colour and the
        // orders reload.
        fragment.dateRange = selection;
        fragment.getBinding().dateFilterIcon.setColorFilter(ContextCompat.getColor(picker.requireContext(), R.color.secondaryColor));
        fragment.loadOrders(true);
    }
}
