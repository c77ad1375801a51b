/*
 * A single shared holder for the bound printer service. Its ServiceConnection sets printerService
 * when the service connects and clears it on disconnect, and every print method checks it on each
 * call. context must be set before a print is tried without a service, because the toast uses it.
 * A remote failure is printed to the log and the call returns.
 */
package app.util.printer;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.widget.Toast;

import co.dravirel.merchant.R;

import printer.aidl.PrinterService;

/**
 * Holds the bound printer service. Without one, every print call shows the no-printer toast and
 * prints nothing.
 */
public final class PrinterHelper {
    /**
     * One shared instance, so the connection passed to bindService and the print calls see the
     * same printerService.
     */
    public static final PrinterHelper instance = new PrinterHelper();
    public Context context;
    public PrinterService printerService;

    /**
     * Passed to bindService; keeps printerService in step with the binding.
     */
    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface wraps the binder in a proxy for the service's interface.
            printerService = PrinterService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            printerService = null;
        }
    };

    /**
     * Prints one line: bold (ESC E n) and underline (ESC - n) are switched first, then the text is
     * printed at the given size and the line is ended.
     */
    public void printText(String text, float size, boolean isBold, boolean isUnderLine) {
        if (printerService == null) {
            Toast.makeText(context, R.string.toast_2, Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // Each flag is sent as its own command before the text, so false also switches the
            // style off; for example, isBold false sends ESC E 0.
            printerService.sendRAWData(new byte[]{0x1B, 0x45, (byte) (isBold ? 1 : 0)}, null);
            printerService.sendRAWData(new byte[]{0x1B, 0x2D, (byte) (isUnderLine ? 1 : 0)}, null);
            printerService.printTextWithFont(text, null, size, null);
            printerService.lineWrap(1, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void sendRawData(byte[] data) {
        if (printerService == null) {
            Toast.makeText(context, R.string.toast_2, Toast.LENGTH_LONG).show();
            return;
        }
        try {
            printerService.sendRAWData(data, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
