/*
 * Turns each PrinterService call into a synchronous binder transaction. Every method obtains a
 * Parcel, writes the interface token, then writes its arguments in the order Stub.onTransact reads
 * them, and passes the parcel to call. call sends the transaction, waits for the reply and
 * recycles both parcels. Instances come only from Stub.asInterface, since the constructor is
 * package-private.
 */
package printer.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of PrinterService for a binder in another process (the AIDL Stub.Proxy).
 */
public class PrinterServiceProxy implements PrinterService {
    /**
     * The binder that asInterface wrapped; every call and asBinder use it.
     */
    private final IBinder remote;

    PrinterServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    public String getInterfaceDescriptor() {
        return Stub.DESCRIPTOR;
    }

    @Override
    public void lineWrap(int n, IBinder callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        // The token must come first, because the stub's enforceInterface reads it before any
        // argument.
        data.writeInterfaceToken(Stub.DESCRIPTOR);
        data.writeInt(n);
        data.writeStrongBinder(callback);
        call(Stub.TRANSACTION_lineWrap, data);
    }

    @Override
    public void sendRAWData(byte[] bytes, IBinder callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(Stub.DESCRIPTOR);
        // Parcel writes the length before the bytes, so null and empty arrays both survive the
        // trip for createByteArray to rebuild.
        data.writeByteArray(bytes);
        data.writeStrongBinder(callback);
        call(Stub.TRANSACTION_sendRAWData, data);
    }

    @Override
    public void printTextWithFont(String text, String typeface, float fontsize, IBinder callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(Stub.DESCRIPTOR);
        data.writeString(text);
        data.writeString(typeface);
        data.writeFloat(fontsize);
        data.writeStrongBinder(callback);
        call(Stub.TRANSACTION_printTextWithFont, data);
    }

    @Override
    public void printColumnsText(String[] texts, int[] widths, int[] aligns, IBinder callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(Stub.DESCRIPTOR);
        // Read back with createStringArray and then createIntArray twice, so widths must precede
        // aligns here.
        data.writeStringArray(texts);
        data.writeIntArray(widths);
        data.writeIntArray(aligns);
        data.writeStrongBinder(callback);
        call(Stub.TRANSACTION_printColumnsText, data);
    }

    /**
     * Sends one transaction and waits for the reply, rethrowing an exception the service reported.
     */
    private void call(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 make this a two-way call: the thread blocks until the service replies.
            this.remote.transact(code, data, reply, 0);
            // Rethrows on this side an exception the service wrote into the reply.
            reply.readException();
        } finally {
            // Both parcels return to the pool even when transact throws; data belongs to call once
            // passed in and must not be reused by the caller.
            reply.recycle();
            data.recycle();
        }
    }
}
