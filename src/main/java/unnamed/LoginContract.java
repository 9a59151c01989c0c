/*
 * Both views only extend other contracts and add no methods of their own.
 */
package unnamed;

/**
 * The login screens' sides: View for the agent login (PhoneVerifyContract), View2 for the customer
 * login (VerifyContract).
 */
public interface LoginContract {
    interface View extends PhoneVerifyContract.View {
    }

    interface View2 extends VerifyContract.View {
    }
}
