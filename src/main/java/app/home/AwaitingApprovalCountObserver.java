package app.home;

import com.angussystems.connect100peachtree.R;

import androidx.lifecycle.Observer;

/**
 * AwaitingApprovalCountObserver observes the count of requests in an
 * awaiting approval state and shows it in the message view
 */
public final class AwaitingApprovalCountObserver implements Observer {

    public final PortalFragment owner;

    public AwaitingApprovalCountObserver(PortalFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object o) {
        Integer list = (Integer) o;

        // String.valueOf turns a null count into the text "null", which is inserted into the
        // message format.
        owner.binding.messageView.setText(owner.getString(R.string.message_awaiting_new_approval, String.valueOf(list)));
    }
}
