/*
 * Adds nothing of its own: implementing View means implementing UserInfoContract.View.
 */
package unnamed;

/**
 * The splash screen's side of UserInfoContract.
 */
public interface AnimContract {
    interface View extends UserInfoContract.View {
    }
}
