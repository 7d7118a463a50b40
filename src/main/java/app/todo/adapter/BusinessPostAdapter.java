/*
 * Binds BusinessPost items into rows of layout_business_post for a BaseListAdapter, and hands taps
 * back to a PostClickListener that the owner supplies. bindItem reads the post details, the
 * location, the person and that person's first email address, checking for null at each level. It
 * writes them into a PostItemBinding. onItemClick casts the tapped item back to BusinessPost for
 * the listener. Both methods cast without checking, so the adapter's items must be BusinessPost
 * objects and its binding must be a PostItemBinding.
 */
package app.todo.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.angussystems.connect100peachtree.R;
import com.elsavo.sdk.common.models.todo.post.response.BusinessPost;

import app.global.BaseListAdapter;
import app.ui.binding.PostItemBinding;
import app.util.ArithUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public final class BusinessPostAdapter extends BaseListAdapter {

	public final Context context;
	/**
	 * Gets every tapped post; the adapter does nothing else on a click.
	 */
	public final PostClickListener listener;

	public BusinessPostAdapter(@NonNull Context context,
	@NonNull PostClickListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_business_post;
	}

	@Override
	public void onItemClick(@NonNull Object listItem, int position) {
		listener.onPostClick((BusinessPost) listItem);
	}

	@Override
	public void bindItem(@NonNull Object listItem,
	@NonNull Object dataBinding, int position) {
		BusinessPost post = (BusinessPost) listItem;
		PostItemBinding binding = (PostItemBinding) dataBinding;
		BusinessPost.Post postDetails = post.getPost();
		// Each field is given null text when the object it comes from is missing, so a post
		// lacking a part shows blank text instead of throwing.
		binding.personName.setText(postDetails == null ? null : postDetails.getTitle());
		BusinessPost.Location location = post.getLocation();
		binding.postTitle
			.setText(location == null ? null : location.getLocationName());
		BusinessPost.Person person = post.getPerson();
		binding.emailText.setText((person == null ? null : person.getFirstName()) + " "
			+ (person == null ? null : person.getLastName()));

		List<BusinessPost.EmailAddress> emailAddresses = person == null ? null
			: person.getEmailAddresses();
		// Only the first email address is shown; a null or empty list leaves the field with null
		// text.
		BusinessPost.EmailAddress address = emailAddresses == null || emailAddresses.isEmpty() ? null
			: emailAddresses.get(0);
		binding.businessName.setText(address == null ? null : address.getEmail());
		// The same publish string is formatted twice: once as a date ("MMM dd, yyyy") and once as
		// a time ("hh:mm aa"). Both are parsed with "yyyy-MM-dd'T'HH:mm:ssZ" and joined through
		// R.string.date_at. A null or empty date leaves the date text empty.
		String date = postDetails == null ? null : postDetails.getUtcPublishDateTime();
		// R.string.date_at gets the date part as its first format argument and the time part as
		// its second.
		binding.postDate.setText(date == null || date.isEmpty() ? "" : String.format(context.getString(
			R.string.date_at),
			ArithUtil.formatDate(ArithUtil.newParser(date == null ? "" : date, "date",
				"MMM dd, yyyy", "pattern",
				"yyyy-MM-dd'T'HH:mm:ssZ", "parsePattern",
				"yyyy-MM-dd'T'HH:mm:ssZ"),
				date == null ? "" : date,
				new SimpleDateFormat("MMM dd, yyyy"),
			"formatter.format(parser.parse(date))"),
			ArithUtil.formatDate(ArithUtil.newParser(date == null ? "" : date, "date",
				"hh:mm aa", "pattern",
				"yyyy-MM-dd'T'HH:mm:ssZ", "parsePattern",
				"yyyy-MM-dd'T'HH:mm:ssZ"),
				date == null ? "" : date,
				new SimpleDateFormat("hh:mm aa"),
				"formatter.format(parser.parse(date))")));
	}

	/**
	 * Called from onItemClick with the tapped item cast to BusinessPost.
	 */
	public interface PostClickListener {
		void onPostClick(BusinessPost item);
	}
}
