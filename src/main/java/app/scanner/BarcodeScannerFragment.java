package app.scanner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;

import app.collections.internal.f_2;

import app.scanner2.b_2;
import app.scanner2.c_2;

import java.util.Arrays;
import java.util.List;

/**
 * Fragment whose whole view is a c_2. The scanner field stays null until onCreateView runs, and b0
 * and g0 both read it.
 */
public final class BarcodeScannerFragment extends Fragment implements b_2 {

    public c_2 scanner;
    public static final int defaultFlag = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        f_2.e(inflater, "inflater");
        scanner = new c_2(g());
        return scanner;
    }

    @Override
    public void b0() {
        super.b0();
        f_2.c(scanner);
        scanner.d();
    }

    @Override
    public void g0() {
        super.g0();
        // Eleven ZXing formats, from UPC/EAN retail codes to QR_CODE. The scanner reads only
        // these.
        List<BarcodeFormat> list = Arrays.asList(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.RSS_14, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.QR_CODE, BarcodeFormat.CODABAR);
        f_2.c(scanner);
        scanner.setFormats(list);
        f_2.c(scanner);
        scanner.setResultHandler(this);
        f_2.c(scanner);
        scanner.setAutoFocus(true);
        f_2.c(scanner);
        // All settings and the result handler are applied before c() is called, so c() runs with
        // them in place.
        scanner.setAspectTolerance(0.5f);
        f_2.c(scanner);
        scanner.c();
    }
}
