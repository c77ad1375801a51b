package app.scanner;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dravirel.module.activities.NavMainActivity;

import me.dm7.barcodescanner.zbar.BarcodeFormat;
import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

import java.util.Arrays;
import java.util.List;

/**
 * Fragment whose whole view is a ZBarScannerView. The scanner field stays null until onCreateView runs, and
 * every later method reads it.
 */
public final class QrScannerFragment extends Fragment implements ZBarScannerView.ResultHandler {
    public static final int defaultFlag = 0;
    public ZBarScannerView scanner;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Each onCreateView call builds a new view and replaces any earlier one held in scanner.
        this.scanner = new ZBarScannerView(getActivity());
        return this.scanner;
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        this.scanner.stopCamera();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        ZBarScannerView codeScannerView = this.scanner;
        codeScannerView.setResultHandler(this);
        List<BarcodeFormat> list = Arrays.asList(BarcodeFormat.UPCA, BarcodeFormat.UPCE, BarcodeFormat.EAN13, BarcodeFormat.EAN8, BarcodeFormat.I25, BarcodeFormat.CODE39, BarcodeFormat.CODE93, BarcodeFormat.CODE128, BarcodeFormat.CODABAR, BarcodeFormat.QRCODE);
        codeScannerView.setFormats(list);
        // The aspect tolerance and autofocus are set before startCamera() is called, so it runs with them
        // in place.
        codeScannerView.setAspectTolerance(0.5f);
        codeScannerView.setAutoFocus(true);
        codeScannerView.startCamera();
    }

    @Override
    public void handleResult(Result result) {
        String text = result.getContents();
        // A fragment already detached from its activity has nowhere to report the code.
        if (text != null && text.length() > 0 && getActivity() != null) {
            ((NavMainActivity) getActivity()).searchBarcode(text);
        }
        // Scanning restarts after one second even when the text was empty.
        new Handler().postDelayed(new ScannerStartTask(this), 1000);
    }
}
