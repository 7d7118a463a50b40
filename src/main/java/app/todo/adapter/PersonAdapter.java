package app.todo.adapter;

import android.content.Context;

import app.global.BaseListAdapter;
import app.todo.contract.TodoActions;
import app.ui.binding.ImageButtonsBinding;

import com.angussystems.connect100peachtree.R;
import com.elsavo.sdk.common.models.todo.personauth.response.Person;
import com.elsavo.sdk.common.models.todo.personauth.response.PersonCategory;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class PersonAdapter extends BaseListAdapter<Person, ImageButtonsBinding> {
    public final Context context;
    public final TodoActions listener;

    public PersonAdapter(Context context, TodoActions listener) {
        super();
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_person_pending_list;
    }

    @Override
    public void validateItem(Person listItem, int position) {
    }

    @Override
    public void bindItem(Person listItem, ImageButtonsBinding dataBinding, int position) {
        dataBinding.detailText.setText(listItem.getFullName());
        dataBinding.subtitleText.setText(listItem.getEmail());
        // Unlike the community rows, the date template is always filled, so a missing timestamp
        // still shows the date_at text with two empty parts.
        String dateModified = listItem.getDateModified();
        String date = dateModified == null ? "" : dateModified;
        dataBinding.titleText.setText(String.format(
                context.getString(R.string.date_at),
                formatDate(date, "MMM dd, yyyy"),
                formatDate(date, "hh:mm aa")
        ));
        PersonCategory personCategory = listItem.getPersonCategory();
        // A missing category leaves the footer blank instead of failing.
        dataBinding.footerText.setText(personCategory == null ? null : personCategory.getName());
        dataBinding.leftImageButton.setOnClickListener(
                new PersonApproveListener(
                        this,
                        listItem,
                        position
                )
        );
        dataBinding.rightImageButton.setOnClickListener(
                new PersonDeclineListener(
                        this,
                        listItem,
                        position
                )
        );
    }

    // Reformats a server timestamp into the given display pattern
    private static String formatDate(String date, String pattern) {
        // Uses the device's default locale and time zone. Fractional seconds are cut to
        // milliseconds; text that does not match this pattern yields an empty string.
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        try {
            // Example: a fraction of .123456 becomes .123 before parsing; without that cut, SSS
            // would read 123456 milliseconds and move the time by about two minutes.
            return formatter.format(parser.parse(date.replaceFirst("(\\.\\d{3})\\d+", "$1")));
        } catch (ParseException e) {
            return "";
        }
    }
}
