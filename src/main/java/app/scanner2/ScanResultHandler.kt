package app.scanner2

import android.os.Handler
import android.util.Log
import app.camera.ScanController
import app.scanner.BarcodeScannerFragment
import app.scanner.BarcodeStartTask
import com.dravirel.module.activities.NavMainActivity
import com.google.zxing.Result

class ScanResultHandler(@JvmField val scanner: ScannerFragment, @JvmField val result: Result)
    : Runnable {
    override fun run() {
        val task: ScanResultListener? = this@ScanResultHandler.scanner.pendingTask
        // Cleared before handling, so a later run for the same scan finds no task and does
        // nothing.
        this@ScanResultHandler.scanner.pendingTask = null
        val controller: ScanController? = this@ScanResultHandler.scanner.scanController
        controller?.release()
        if (task != null) {
            (task as BarcodeScannerFragment).let {
                val text: String? = this@ScanResultHandler.result.text
                if (text != null) {
                    if (text.length > 0) {
                        Log.d("SCANNER", this@ScanResultHandler.result.text)
                        val activity = it.activity as NavMainActivity
                        activity.searchBarcode(text)
                    }
                }

                // Scanning restarts after one second even when the text was empty.
                Handler().postDelayed(BarcodeStartTask(it), 1000)
            }
        }
    }
}
