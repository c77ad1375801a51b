package app.scanner

import android.os.Handler
import android.util.Log
import com.dravirel.module.activities.NavMainActivity
import com.google.zxing.Result
import me.dm7.barcodescanner.zxing.ZXingScannerView

class ScanResultHandler(@JvmField val scanner: ZXingScannerView.ResultHandler, @JvmField val result: Result)
    : Runnable {
    override fun run() {
        // ZXingScannerView has already cleared its result handler and stopped the preview.
        val task: ZXingScannerView.ResultHandler? = this@ScanResultHandler.scanner
        if (task != null) {
            (task as BarcodeScannerFragment).let {
                val text: String? = this@ScanResultHandler.result.text
                if (text != null) {
                    if (text.length > 0) {
                        Log.d("SCANNER", this@ScanResultHandler.result.text)
                        // A fragment already detached from its activity has nowhere to report the code.
                        val activity = it.activity as NavMainActivity?
                        activity?.searchBarcode(text)
                    }
                }

                // Scanning restarts after one second even when the text was empty.
                Handler().postDelayed(BarcodeStartTask(it), 1000)
            }
        }
    }
}
