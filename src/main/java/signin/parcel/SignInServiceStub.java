/*
 * Binder-side dispatcher for incoming sign-in transactions. Each known code unparcels its
 * arguments in a fixed order, calls enforceEnd on the data, and writes a no-exception reply. Most
 * codes read their values and then drop them. Code 8 is the one that passes its AccountResult on,
 * by posting it to the callback service's handler.
 */
package signin.parcel;

import android.os.Parcel;
import android.os.RemoteException;


import binder.ParcelHelper;
import binder.ServiceStub;

import client.CallbackService;
import client.ResultTask;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import android.accounts.Account;

public abstract class SignInServiceStub extends ServiceStub {

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        Status status;
        GoogleSignInAccount googleSignInAccount;
        // Codes 3, 4, 6, 7, 8 and 9 write the reply and return true; any other code, including 5,
        // returns false and writes nothing.
        switch (code) {
            case 3:

                // The sender must write the Account first and then the SignInResult, because they
                // are read in that order.
                Account account = (Account) ParcelHelper.readParcelable(data, Account.CREATOR);
                SignInResult signInResult = (SignInResult) ParcelHelper.readParcelable(data, SignInResult.CREATOR);
                ParcelHelper.enforceEnd(data);
                break;
            case 4:

                status = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
                ParcelHelper.enforceEnd(data);
                break;
            case 6:

                status = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
                ParcelHelper.enforceEnd(data);
                break;
            case 7:
                status = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
                // The Status is read before the account, so the sender must write them in that
                // order.
                googleSignInAccount = (GoogleSignInAccount) ParcelHelper.readParcelable(data, GoogleSignInAccount.CREATOR);
                ParcelHelper.enforceEnd(data);
                break;
            case 8:

                // After enforceEnd, the code below casts this to CallbackService, so any instance
                // that receives code 8 must also be one or a ClassCastException is thrown. Posting
                // means onTransact returns before the ResultTask runs.
                AccountResult accountResult = (AccountResult) ParcelHelper.readParcelable(data, AccountResult.CREATOR);
                ParcelHelper.enforceEnd(data);
                // the result is handled on the callback service's handler
                ResultTask resultTask = new ResultTask((CallbackService) this, accountResult);
                ((CallbackService) this).handler.post(resultTask);

                break;
            case 9:
                StringListResult stringListResult = (StringListResult) ParcelHelper.readParcelable(data, StringListResult.CREATOR);
                ParcelHelper.enforceEnd(data);
                break;
            default:
                return false;
        }
        // Reached only through a break, so every handled code writes the same no-exception reply.
        reply.writeNoException();
        return true;
    }

    public SignInServiceStub(String str) {
        super(str);
    }
}
