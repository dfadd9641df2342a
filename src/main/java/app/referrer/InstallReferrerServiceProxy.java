package app.referrer;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InstallReferrerServiceProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected InstallReferrerServiceProxy(IBinder iBinder) {
        this.binder = iBinder;
        this.descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    protected final Parcel createDataParcel() {
        Parcel obtain = Parcel.obtain();
        // The token must match the remote interface descriptor, or the call is refused.
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    public final IBinder asBinder() {
        return this.binder;
    }

    protected final Parcel transactAndRead(Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            // Flags 0 make this a synchronous call that waits for the reply.
            this.binder.transact(1, parcel, obtain, 0);
            // Rethrows any exception the remote side wrote into the reply.
            obtain.readException();
            return obtain;
        } catch (RuntimeException | RemoteException e) {
            // On a RuntimeException or RemoteException the reply is recycled here; on success the caller owns it and
            // must recycle it. The request parcel is recycled in every case.
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
