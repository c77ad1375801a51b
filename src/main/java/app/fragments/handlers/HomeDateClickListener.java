package app.fragments.handlers;

import android.view.View;

import androidx.core.util.Pair;

import com.google.android.material.datepicker.MaterialDatePicker;

import co.dravirel.merchant.R;

import com.dravirel.module.fragments.HomeFragment;

public final class HomeDateClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.fragment;
        String title = fragment.getString(R.string.filter_by_date);
        Pair<Long, Long> dateRange = fragment.dateRange;
        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker()
                .setTheme(R.style.CalendarTheme).setTitleText(title);
        if (dateRange != null) {
            // When a stored range has both ends, it must pass the selector's check, or this throws
            // before the picker opens.
            // A null end stays null, so a range with only one end set is kept as it is.
            builder.setSelection(dateRange);
        }
        MaterialDatePicker<Pair<Long, Long>> picker = builder.build();
        DatePickerHolder holder = new DatePickerHolder(fragment, picker);
        // Both listeners are added before the picker is shown, so its first clicks reach them.
        picker.addOnPositiveButtonClickListener(holder);
        DatePickerClearListener clearListener = new DatePickerClearListener(fragment, picker);
        picker.addOnNegativeButtonClickListener(clearListener);
        // shows the picker through the parent fragment manager, under the tag CalendarDialog
        picker.show(fragment.getParentFragmentManager(), "CalendarDialog");
    }

    public HomeDateClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
