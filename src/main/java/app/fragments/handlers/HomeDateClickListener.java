package app.fragments.handlers;

import android.os.Bundle;
import android.view.View;

import b.k.b.c1;

import co.dravirel.merchant.R;

import com.dravirel.module.fragments.HomeFragment;

import java.util.ArrayList;

public final class HomeDateClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.fragment;
        d.d.a.c.j.h0 selector = new d.d.a.c.j.h0();
        String title = fragment.C(R.string.filter_by_date);
        b.g.i.b_2 dateRange = fragment.dateRange;
        d.d.a.c.j.b_2 constraints = new d.d.a.c.j.b_2.a().a();
        if (dateRange != null) {
            Object first = dateRange.a_3;
            // When a stored range has both ends, it must pass the selector's check, or this throws
            // before the picker opens.
            if (first != null && dateRange.b != null && !selector.e((Long) first, (Long) dateRange.b)) {
                throw new IllegalArgumentException();
            }
            Object start = dateRange.a_3;
            // A null end stays null, so a range with only one end set is kept as it is.
            selector.l = start == null ? null : Long.valueOf(d.d.a.c.j.l0.a(((Long) start).longValue()));
            Object end = dateRange.b;
            selector.m = end != null ? Long.valueOf(d.d.a.c.j.l0.a(((Long) end).longValue())) : null;
        }
        // opens the calendar at the selection, else at today when allowed, else at the first month
        if (constraints.n == null) {
            long start = constraints.k.p;
            long end = constraints.l.p;
            long selection;
            d.d.a.c.j.x openAt;
            // Only the first selected value is tested against the bounds; if it lies outside, the
            // calendar opens at today or at the start.
            if (!((ArrayList) selector.b()).isEmpty()
                    && (selection = (Long) ((ArrayList) selector.b()).iterator().next()) >= start
                    && selection <= end) {
                openAt = d.d.a.c.j.x.e(selection);
            } else {
                long today = d.d.a.c.j.x.f().p;
                openAt = d.d.a.c.j.x.e(start <= today && today <= end ? today : start);
            }
            constraints.n = openAt;
        }
        d.d.a.c.j.t picker = new d.d.a.c.j.t<>();
        Bundle bundle = new Bundle();
        bundle.putInt("OVERRIDE_THEME_RES_ID", R.style.CalendarTheme);
        bundle.putParcelable("DATE_SELECTOR_KEY", selector);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints);
        bundle.putInt("TITLE_TEXT_RES_ID_KEY", R.string.mtrl_picker_range_header_title);
        bundle.putCharSequence("TITLE_TEXT_KEY", title);
        bundle.putInt("INPUT_MODE_KEY", 0);
        picker.I0(bundle);
        DatePickerHolder holder = new DatePickerHolder(fragment, picker);
        // Both listeners are added before the picker is shown, so its first clicks reach them.
        picker.C.add(holder);
        DatePickerClearListener clearListener = new DatePickerClearListener(fragment, picker);
        picker.D.add(clearListener);
        c1 manager = fragment.t();
        // shows the picker through the child fragment manager
        picker.y_2 = false;
        picker.z = true;
        b.k.b.a transaction = new b.k.b.a(manager);
        // CalendarDialog is the tag under which the picker is added to the manager.
        transaction.f(0, picker, "CalendarDialog", 1);
        transaction.d();
    }

    public HomeDateClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
