package app.todo.adapter;

import android.content.Context;

import app.global.BaseListAdapter;
import app.todo.contract.TodoActions;
import app.ui.binding.CommunityAccessBinding;

import com.angussystems.connect100peachtree.R;
import com.elsavo.sdk.common.models.todo.community.response.CommunityAccess;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public final class CommunityAdapter extends BaseListAdapter<CommunityAccess, CommunityAccessBinding> {
    public final Context context;
    public final TodoActions listener;

    public CommunityAdapter(Context context, TodoActions listener) {
        super();
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_community_adapter;
    }

    @Override
    public void validateItem(CommunityAccess listItem, int position) {
    }

    @Override
    public void bindItem(CommunityAccess listItem, CommunityAccessBinding dataBinding, int position) {
        CommunityAccess.Location location = listItem.getLocation();
        dataBinding.locationNameText.setText(location == null ? null : location.getLocationName());

        CommunityAccess.Person person = listItem.getPerson();
        // Missing person data passes null into the format call, which String.format renders as the
        // text null for a %s placeholder.
        dataBinding.fullNameText.setText(String.format(
                context.getString(R.string.concat_full_name),
                person == null ? null : person.getFirstName(),
                person == null ? null : person.getLastName()
        ));

        String email = null;
        if (person != null) {
            List<CommunityAccess.Person.EmailAddress> emailAddresses = person.getEmailAddresses();
            if (emailAddresses != null) {
                // The last address in the list is used; an empty list leaves email null, and
                // setText(null) shows no text.
                CommunityAccess.Person.EmailAddress address = kotlin.collections.CollectionsKt.lastOrNull(emailAddresses);
                if (address != null) {
                    email = address.getEmail();
                }
            }
        }
        dataBinding.emailText.setText(email);
        String dateModified = listItem.getDateModified();
        // A null or empty dateModified leaves the date text empty.
        String date = dateModified == null ? "" : dateModified;
        // If parsing fails, each formatted part is empty, and the row shows only the fixed text of
        // the date_at template.
        dataBinding.dateText.setText(date.isEmpty() ? "" : String.format(
                context.getString(R.string.date_at),
                formatDate(date, "MMM dd, yyyy"),
                formatDate(date, "hh:mm aa")
        ));
        // Each bind creates fresh listeners that capture this listItem, replacing whatever
        // listener the button held before.
        dataBinding.approveButton.setOnClickListener(
                new CommunityApproveListener(
                        this,
                        listItem
                )
        );
        dataBinding.declineButton.setOnClickListener(
                new CommunityDeclineListener(
                        this,
                        listItem
                )
        );
    }

    // Reformats a server timestamp into the given display pattern
    private static String formatDate(String date, String pattern) {
        // Uses the device's default locale and time zone. Fractional seconds are cut to
        // milliseconds; text that does not match this pattern yields an empty string.
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
        // New parser and formatter instances are built on every call; SimpleDateFormat is not
        // thread-safe, so sharing one across threads would need other guarding.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        try {
            // The regex keeps the first three fractional digits and drops the rest, because SSS
            // would otherwise read every digit as milliseconds, e.g. .123456 would shift the time
            // by over two minutes.
            return formatter.format(parser.parse(date.replaceFirst("(\\.\\d{3})\\d+", "$1")));
        } catch (ParseException e) {
            return "";
        }
    }
}
