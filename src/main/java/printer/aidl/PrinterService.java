/*
 * Declares the printer service's binder interface with four print calls, plus a Stub that unpacks
 * incoming transactions and dispatches them to those calls. Callers get an instance from
 * Stub.asInterface, which returns the in-process implementation or wraps a remote binder in
 * PrinterServiceProxy. The proxy writes arguments in exactly the order onTransact reads them, so
 * the two sides must change together. Each transaction code has to equal the service's own
 * numbering, because the number alone decides which method runs.
 */
package printer.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The printer's AIDL interface woyou.aidlservice.jiuiv5.IWoyouService, written out by hand with the
 * methods the app calls. The descriptor and the transaction codes are the vendor's, so the calls
 * reach the printer service on the device. Each callback is the binder of the vendor's ICallback
 * and may be null.
 */
public interface PrinterService extends IInterface {

    void lineWrap(int n, IBinder callback) throws RemoteException;

    void sendRAWData(byte[] data, IBinder callback) throws RemoteException;

    void printTextWithFont(String text, String typeface, float fontsize, IBinder callback) throws RemoteException;

    /**
     * ColumnRow carries these three arrays for one receipt row; they travel as three separate
     * arrays, each read back in the same order.
     */
    void printColumnsText(String[] texts, int[] widths, int[] aligns, IBinder callback) throws RemoteException;

    abstract class Stub extends Binder implements PrinterService {
        public static final String DESCRIPTOR = "woyou.aidlservice.jiuiv5.IWoyouService";
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION; a wrong offset reaches whichever method
         * the service numbers that way instead of failing.
         */
        static final int TRANSACTION_lineWrap = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_sendRAWData = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_printTextWithFont = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_printColumnsText = IBinder.FIRST_CALL_TRANSACTION + 16;

        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface find it within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local implementation when the binder lives in this process, otherwise a proxy.
         */
        public static PrinterService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // This yields the object only when the binder lives in this process and was attached
            // under DESCRIPTOR.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof PrinterService) {
                return (PrinterService) local;
            }
            // Otherwise every call is marshalled through a Parcel to the other process.
            return new PrinterServiceProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // Answers the binder's descriptor query, so a caller can check which interface
                    // this binder speaks.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_lineWrap:
                    // Checks the token the proxy wrote with writeInterfaceToken and throws on a
                    // mismatch before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    lineWrap(data.readInt(), data.readStrongBinder());
                    // Writing no exception lets the proxy's readException return normally.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_sendRAWData:
                    data.enforceInterface(DESCRIPTOR);
                    sendRAWData(data.createByteArray(), data.readStrongBinder());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_printTextWithFont:
                    data.enforceInterface(DESCRIPTOR);
                    printTextWithFont(data.readString(), data.readString(), data.readFloat(), data.readStrongBinder());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_printColumnsText:
                    data.enforceInterface(DESCRIPTOR);
                    printColumnsText(data.createStringArray(), data.createIntArray(), data.createIntArray(), data.readStrongBinder());
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
