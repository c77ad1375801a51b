package app.scanner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import java.util.Arrays;
import java.util.List;

/**
 * Fragment whose whole view is a ZXingScannerView. The scanner field stays null until onCreateView
 * runs, and onPause and onResume both read it.
 */
public final class BarcodeScannerFragment extends Fragment implements ZXingScannerView.ResultHandler {

    public ZXingScannerView scanner;
    public static final int defaultFlag = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        scanner = new ZXingScannerView(getActivity());
        return scanner;
    }

    @Override
    public void onPause() {
        super.onPause();
        scanner.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Eleven ZXing formats, from UPC/EAN retail codes to QR_CODE. The scanner reads only
        // these.
        List<BarcodeFormat> list = Arrays.asList(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.RSS_14, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.QR_CODE, BarcodeFormat.CODABAR);
        scanner.setFormats(list);
        scanner.setResultHandler(this);
        scanner.setAutoFocus(true);
        // All settings and the result handler are applied before startCamera() is called, so it runs with
        // them in place.
        scanner.setAspectTolerance(0.5f);
        scanner.startCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        new ScanResultHandler(this, rawResult).run();
    }
}
