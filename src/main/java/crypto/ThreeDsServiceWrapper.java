/*
 * Declares a 3-D Secure SDK service contract on top of ThreeDS2Service, restating its
 * initialization, cleanup, warning, version and transaction-creation methods with their checked
 * exceptions, and exposes a shared default implementation.
 */
package crypto;

import android.content.Context;

import com.nsoftware.ipworks3ds.sdk.ThreeDS2Service;
import com.nsoftware.ipworks3ds.sdk.exception.InvalidInputException;
import com.nsoftware.ipworks3ds.sdk.exception.SDKAlreadyInitializedException;
import com.nsoftware.ipworks3ds.sdk.exception.SDKNotInitializedException;
import com.nsoftware.ipworks3ds.sdk.exception.SDKRuntimeException;

import app.threeds.d_2;
import app.threeds.e_2;
import app.threeds.k_2;
import app.threeds.l_2;

import gA.f_2;

import java.util.List;

public interface ThreeDsServiceWrapper extends ThreeDS2Service {

    /**
     * The assignment requires TransactionSdk.INSTANCE to implement this interface; every user of
     * DEFAULT shares that one object.
     */
    public static final ThreeDsServiceWrapper DEFAULT = TransactionSdk.INSTANCE;

    /**
     * initialize and cleanup bracket use of the service, as the declared already-initialized and
     * not-initialized exceptions indicate.
     */
    @Override
    public void initialize(Context context, e_2 headerStore, String str, f_2 challengeConfiguration, d_2 transportEventListener, k_2 eventListener) throws InvalidInputException, SDKAlreadyInitializedException, SDKRuntimeException;

    @Override
    public void cleanup(Context context) throws SDKNotInitializedException;

    @Override
    public List getWarnings() throws SDKNotInitializedException;

    @Override
    public String getSDKVersion() throws SDKNotInitializedException, SDKRuntimeException;

    @Override
    public l_2 createTransaction(String directoryServerId, String messageVersion) throws InvalidInputException, SDKNotInitializedException, SDKRuntimeException;
}
