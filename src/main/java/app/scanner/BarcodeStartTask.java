/*
 * Restarts the ZXing preview of a BarcodeScannerFragment, with the fragment as result handler,
 * only while its activity exists and is not finishing.
 */
package app.scanner;

import com.dravirel.module.activities.NavMainActivity;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class BarcodeStartTask implements Runnable {
    public final BarcodeScannerFragment fragment;

    public BarcodeStartTask(BarcodeScannerFragment barcodeScannerFragment) {
        this.fragment = barcodeScannerFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BarcodeScannerFragment fragment = this.fragment;
        int defaultFlag = BarcodeScannerFragment.defaultFlag;
        // getActivity is checked first because requireActivity throws on a detached fragment. The
        // cast throws if the host is not a NavMainActivity.
        if (((NavMainActivity) fragment.getActivity()) != null && !fragment.requireActivity().isFinishing()) {
            ZXingScannerView barcodeScannerView = fragment.scanner;
            barcodeScannerView.resumeCameraPreview(fragment);
        }
    }
}
