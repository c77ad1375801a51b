package app.scanner;

import com.dravirel.module.activities.NavMainActivity;

import app.collections.internal.f_2;

import h.a.a.a.g_2;
import app.scanner2.c_2;

/**
 * Runnable bound to one BarcodeScannerFragment. It does nothing unless an attached NavMainActivity
 * exists and the host is not finishing.
 */
public final class BarcodeStartTask implements Runnable {
    public final BarcodeScannerFragment fragment;

    public BarcodeStartTask(BarcodeScannerFragment barcodeScannerFragment) {
        this.fragment = barcodeScannerFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BarcodeScannerFragment fragment = this.fragment;
        int defaultFlag = BarcodeScannerFragment.defaultFlag;
        f_2.e(fragment, "this$0");
        if (((NavMainActivity) fragment.g()) != null && !fragment.B0().isFinishing()) {
            c_2 barcodeScannerView = fragment.scanner;
            f_2.c(barcodeScannerView);
            barcodeScannerView.G = fragment;
            g_2 scanController = barcodeScannerView.l;
            // The controller field may be null; then only the handler assignment above takes
            // effect.
            if (scanController != null) {
                scanController.e();
            }
        }
    }
}
