/*
 * Handles the date picker's negative button by removing the date filter. The stored range becomes
 * null, the filter icon goes back to gray and the orders reload, which undoes what
 * DatePickerHolder sets on confirm.
 */
package app.fragments.handlers;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import co.dravirel.merchant.R;

import com.dravirel.module.fragments.HomeFragment;
import com.google.android.material.datepicker.MaterialDatePicker;

public final class DatePickerClearListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final MaterialDatePicker<Pair<Long, Long>> picker;

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.fragment;
        Fragment picker = this.picker;
        fragment.dateRange = null;
        // The colour lookup uses the picker's context, so the picker must still be attached when
        // this runs.
        fragment.getBinding().dateFilterIcon.setColorFilter(ContextCompat.getColor(picker.requireContext(), R.color.darker_gray));
        fragment.loadOrders(true);
    }

    public DatePickerClearListener(HomeFragment fragment, MaterialDatePicker<Pair<Long, Long>> picker) {
        this.fragment = fragment;
        this.picker = picker;
    }
}
