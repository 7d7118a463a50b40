package app.approvals.view;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.angussystems.connect100peachtree.R;
import com.elsavo.sdk.common.models.content.response.ContentInfo;
import com.google.android.material.tabs.TabLayout;

import app.home.ImageSliderController;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.ui.binding.FragmentPostDetailToDoBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

  final public class  PostDetailObserver  implements Observer {
    public final PostDetailFragment  fragment;

    public PostDetailObserver(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        PostDetailFragment fragment = this.fragment;
        Resource response = (Resource) o;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        if (response instanceof ApiSuccessResponse) {
            ContentInfo item = (ContentInfo) ((ApiSuccessResponse) response).body;
            // formatPublishDate declares ParseException; a date it can't read fails as it did in Kotlin
            try {

                FragmentPostDetailToDoBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.toolbar.titleText.setText(item.getTitle());
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.layoutPostDetailFragment.postTitle.setText(item.getTitle());
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.layoutPostDetailFragment.postPublishDate.setText(fragment.formatPublishDate(item.getUtcPublishDateTime(), true));

                String unpublishDate = item.getUtcUnPublishDateTime();
                if (unpublishDate != null && unpublishDate.length() != 0) {
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.layoutPostDetailFragment.postUnpublishDate.setVisibility(View.VISIBLE);

                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.layoutPostDetailFragment.postUnpublishDate.setText(fragment.formatPublishDate(item.getUtcUnPublishDateTime(), false));
                } else {
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.layoutPostDetailFragment.postUnpublishDate.setVisibility(View.GONE);
                }

                String body =  String.valueOf(item.getBody());

                // Links in the body take the tertiary font colour, as #rrggbb.
                String linkCssStyle = "<style>" + fragment.getString(R.string.text_hyperlink_color, String.format("#%06x", ContextCompat.getColor(fragment.requireContext(), R.color.tertiary_font_color) & 0xffffff)) + "</style>";
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.layoutPostDetailFragment.postBodyWebView.setScrollbarFadingEnabled(false);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.layoutPostDetailFragment.postBodyWebView.setVerticalFadingEdgeEnabled(false);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.layoutPostDetailFragment.postBodyWebView.setVerticalScrollBarEnabled(false);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.layoutPostDetailFragment.postBodyWebView.setHorizontalFadingEdgeEnabled(false);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.layoutPostDetailFragment.postBodyWebView.setHorizontalScrollBarEnabled(false);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.layoutPostDetailFragment.postBodyWebView.clearHistory();
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.layoutPostDetailFragment.postBodyWebView.getSettings().setJavaScriptEnabled(true);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.layoutPostDetailFragment.postBodyWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                binding = fragment.binding;

                Intrinsics.checkNotNull(binding);
                binding.layoutPostDetailFragment.postBodyWebView.loadDataWithBaseURL((String) null, body + linkCssStyle, "text/html", "UTF-8", (String) null);


                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                TabLayout indicator = binding.layoutPostDetailFragment.postPageIndicator;

                Intrinsics.checkNotNullExpressionValue(indicator, "binding.layoutPostDetailFragment.postPageIndicator");
                Context context1 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context1, "requireContext()");
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ViewPager pager = binding.layoutPostDetailFragment.postCarouselPager;
                Intrinsics.checkNotNullExpressionValue(pager, "binding.layoutPostDetailFragment.postCarouselPager");

                ImageSliderController imageSliderController = new ImageSliderController(
                    context1,
                    pager,
                    item,
                    0,
                    fragment,
                    8
                );
                imageSliderController.bind();
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                indicator.setupWithViewPager(binding.layoutPostDetailFragment.postCarouselPager, true);
                List<ContentInfo.Image> images = item.getImages();
                Integer size = images == null ? null : images.size();
                Intrinsics.checkNotNull(size);
                if (size > 1) indicator.setVisibility(View.VISIBLE); else indicator.setVisibility(
                    View.INVISIBLE);

                fragment.getViewModel().completedAt = item.getCompletedAt();
                fragment.setPublishState(false);
            } catch (java.text.ParseException e) {
                throw new IllegalStateException(e);
            }
        } else if (response instanceof ApiErrorResponse) {
            fragment.setPublishState(false);
            ApiErrorResponse errorResponse = (ApiErrorResponse) response;
            Log.d("PostDetailFragment", "fetchSinglePostDetail: Error response " + errorResponse.errorMessage);
            if (errorResponse.errorCode == 409) {
                // A conflict hides the post content and shows the unavailable view instead.
                FragmentPostDetailToDoBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.toolbar.titleText.setText("");
                FragmentPostDetailToDoBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.layoutPostDetailFragment.postContent.setVisibility(View.GONE);
                FragmentPostDetailToDoBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                binding3.layoutPostDetailFragment.postUnavailable.setVisibility(View.VISIBLE);
                return;
            } else {
                FragmentPostDetailToDoBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.postActionsLayout.setVisibility(View.GONE);
                fragment.handleError(errorResponse.errorCode, errorResponse.errorMessage);
            }
            fragment.currentPage = 1;
        } else if (response instanceof ApiLoadingResponse) {
            fragment.setPublishState(false);

            Log.d("PostDetailFragment", "fetchApprovedCommunity: Empty response");
            FragmentPostDetailToDoBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.postActionsLayout.setVisibility(View.GONE);
            fragment.handleError(-1, "");
            fragment.currentPage = 1;
        }
    }
}
