package app.scanner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.collections.internal.f_2;

import h.a.a.b.d_2;
import h.a.a.b.e_2;

import java.util.Arrays;
import java.util.List;

/**
 * Fragment whose whole view is an e_2. The scanner field stays null until onCreateView runs, and
 * every later method reads it.
 */
public final class QrScannerFragment extends Fragment implements d_2 {
    public static final int defaultFlag = 0;
    public e_2 scanner;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        f_2.e(layoutInflater, "inflater");
        // Each onCreateView call builds a new view and replaces any earlier one held in scanner.
        this.scanner = new e_2(g());
        return this.scanner;
    }

    @Override // androidx.fragment.app.Fragment
    public void b0() {
        super.b0();
        e_2 codeScannerView = this.scanner;
        f_2.c(codeScannerView);
        codeScannerView.d();
    }

    @Override // androidx.fragment.app.Fragment
    public void g0() {
        super.g0();
        e_2 codeScannerView = this.scanner;
        f_2.c(codeScannerView);
        codeScannerView.setResultHandler(this);
        List<h.a.a.b.a> list = Arrays.asList(h.a.a.b.a.f, h.a.a.b.a.d, h.a.a.b.a.g, h.a.a.b.a.c, h.a.a.b.a.g, h.a.a.b.a.i, h.a.a.b.a.m, h.a.a.b.a.p, h.a.a.b.a.q, h.a.a.b.a.l, h.a.a.b.a.o);
        e_2 codeScannerView1 = this.scanner;
        f_2.c(codeScannerView1);
        codeScannerView1.setFormats(list);
        e_2 codeScannerView2 = this.scanner;
        f_2.c(codeScannerView2);
        // The aspect tolerance and autofocus are set before c() is called, so c() runs with them
        // in place.
        codeScannerView2.setAspectTolerance(0.5f);
        codeScannerView2.setAutoFocus(true);
        codeScannerView2.c();
    }
}
