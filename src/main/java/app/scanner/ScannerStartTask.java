/*
 * QrScannerFragment posts this one second after each scan to resume the ZBar preview. It is
 * skipped if the fragment has no activity or the activity is finishing.
 */
package app.scanner;

import android.app.Activity;

import com.dravirel.module.activities.NavMainActivity;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

public final class ScannerStartTask implements Runnable {
    public final QrScannerFragment fragment;

    public ScannerStartTask(QrScannerFragment qrScannerFragment) {
        this.fragment = qrScannerFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        QrScannerFragment fragment = this.fragment;
        int defaultFlag = QrScannerFragment.defaultFlag;
        Activity activity = (NavMainActivity) fragment.getActivity();
        if (activity != null && !activity.isFinishing()) {
            ZBarScannerView codeScannerView = fragment.scanner;
            // The fragment is passed again as result handler, so the next decoded code reaches its
            // handleResult.
            codeScannerView.resumeCameraPreview(fragment);
        }
    }
}
