/*
 * Turns an Origo SDK exception into an error shown on HidActivationFragment. When run, it picks a
 * string resource from the exception's error code. It writes that text to the activation code
 * view's error label and passes it to showErrorMessage with true. Nothing is shown while the
 * fragment's activationState is null, and a null code or one without its own case gets the generic
 * error text.
 */
package app.ui.fragment;

import com.angussystems.connect100peachtree.R;
import com.hid.origo.api.OrigoLorvoTorApiErrorCode;
import com.hid.origo.api.OrigoLorvoTorException;

import app.ui.binding.ActivationBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessageRunnable
        implements Runnable
{
    public final HidActivationFragment owner;
    /**
     * The exception whose error code selects the message; it is set once in the constructor.
     */
    public final OrigoLorvoTorException exception;
    
    @Override
    public final void run() {
        HidActivationFragment owner = this.owner;
        OrigoLorvoTorException origomobileKeysException = this.exception;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(origomobileKeysException, "$origomobileKeysException");
        Integer messageId;
        // With no activationState, messageId stays null and the display step below is skipped.
        if (owner.activationState == null) {
            messageId = null;
        } else {
            int errorMessageId;
            // A null code is handled here because switching on a null enum would throw
            // NullPointerException.
            if (origomobileKeysException.getErrorCode() != null) {
                OrigoLorvoTorApiErrorCode errorCode = origomobileKeysException.getErrorCode();
                // Several codes share text: SERVER_UNREACHABLE, ORIGO_SERVER_ERROR and
                // ORIGO_NETWORK_ERROR all give error_server_communication_failed, while SDK_BUSY,
                // for example, gives error_api_is_busy.
                switch (errorCode) {
                    case SERVER_UNREACHABLE:
                        errorMessageId = R.string.error_server_communication_failed;
                        break;
                    case SDK_INCOMPATIBLE:
                        errorMessageId = R.string.error_device_api_incompatible;
                        break;
                    case DEVICE_NOT_ELIGIBLE:
                        errorMessageId = R.string.error_device_not_eligible;
                        break;
                    case SDK_BUSY:
                        errorMessageId = R.string.error_api_is_busy;
                        break;
                    case INTERNAL_ERROR:
                        errorMessageId = R.string.error_internal_error;
                        break;
                    case INVALID_INVITATION_CODE:
                        errorMessageId = R.string.error_setup_failed_retry;
                        break;
                    case DEVICE_SETUP_FAILED:
                        errorMessageId = R.string.error_device_setup_failed;
                        break;
                    case ENDPOINT_NOT_SETUP:
                        errorMessageId = R.string.error_endpoint_not_personalize;
                        break;
                    case ORIGO_INVALID_APP_NAME:
                        errorMessageId = R.string.error_unapproved_app_name;
                        break;
                    case ORIGO_SERVER_ERROR:
                    case ORIGO_NETWORK_ERROR:
                        errorMessageId = R.string.error_server_communication_failed;
                        break;
                    // Any constant without its own case falls back to the generic text.
                    default:
                        errorMessageId = R.string.error_generic_error;
                }
            } else {
                errorMessageId = R.string.error_generic_error;
            }
            
            messageId = errorMessageId;
        }
        if (messageId != null) {
            int data = messageId.intValue();
            ActivationBinding binding = owner.binding;
            if (binding != null) {
                // The same resource is put on the error view and passed to showErrorMessage, so both show
                // identical text.
                binding.viewActivationCode.errorTxt.setText(owner.getString(data));
                String message = owner.getString(data);
                Intrinsics.checkNotNullExpressionValue(message, "getString(data)");
                owner.showErrorMessage(true, message);
            } else {
                // An uninitialized binding throws, so the fragment's view must be set up before
                // this runs.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
    
    /**
     * Both arguments are checked for null only when run() executes, not here.
     */
    public ErrorMessageRunnable(HidActivationFragment owner, OrigoLorvoTorException origomobileKeysException) {
        this.owner = owner;
        this.exception = origomobileKeysException;
    }
}
