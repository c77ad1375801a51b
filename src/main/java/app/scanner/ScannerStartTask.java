package app.scanner;

import android.app.Activity;

import com.dravirel.module.activities.NavMainActivity;

import app.collections.internal.f_2;

import h.a.a.a.g_2;
import h.a.a.b.e_2;

/**
 * Runnable bound to one QrScannerFragment. It does nothing unless the fragment has a host activity
 * that is not finishing.
 */
public final class ScannerStartTask implements Runnable {
    public final QrScannerFragment fragment;

    public ScannerStartTask(QrScannerFragment qrScannerFragment) {
        this.fragment = qrScannerFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        QrScannerFragment fragment = this.fragment;
        int defaultFlag = QrScannerFragment.defaultFlag;
        f_2.e(fragment, "this$0");
        Activity activity = (NavMainActivity) fragment.g();
        if (activity != null && !activity.isFinishing()) {
            e_2 codeScannerView = fragment.scanner;
            f_2.c(codeScannerView);
            codeScannerView.F = fragment;
            g_2 scanController = codeScannerView.l;
            // The controller field may be null; then only the handler assignment above takes
            // effect.
            if (scanController != null) {
                scanController.e();
            }
        }
    }
}
