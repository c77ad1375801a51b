package app.fragments.handlers;

import android.view.View;

import androidx.fragment.app.Fragment;

import co.dravirel.merchant.R;

import com.dravirel.module.fragments.HomeFragment;

public final class DatePickerClearListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final d.d.a.c.j.t picker;

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.fragment;
        Fragment picker = this.picker;
        // A null range means no date filter, so the icon turns gray and the orders reload.
        fragment.dateRange = null;
        fragment.getBinding().dateFilterIcon.setColorFilter(b.g.b.d_2.b(picker.C0(), R.color.darker_gray));
        fragment.loadOrders(true);
    }

    public DatePickerClearListener(HomeFragment fragment, d.d.a.c.j.t picker) {
        this.fragment = fragment;
        this.picker = picker;
    }
}
