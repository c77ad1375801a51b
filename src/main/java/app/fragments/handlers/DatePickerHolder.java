package app.fragments.handlers;

import com.dravirel.module.fragments.HomeFragment;

/**
 * Pairs a fragment with its picker; one is added to the picker's C list before the picker is
 * shown.
 */
public final class DatePickerHolder {
    public final HomeFragment fragment;
    public final d.d.a.c.j.t picker;

    public DatePickerHolder(HomeFragment fragment, d.d.a.c.j.t picker) {
        this.fragment = fragment;
        this.picker = picker;
    }
}
