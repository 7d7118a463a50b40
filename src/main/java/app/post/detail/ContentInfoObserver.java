/*
 * Fills the post detail screen from a content-info response. A success result drives one long
 * sequence: toolbar and highlight titles, the swap from placeholder to content, the event badge,
 * an HTML page built from the post body plus a link-color style, WebView setup and load, the image
 * carousel with its tab indicator, and finally clearing the empty state. Every step reads the
 * activity's dataBinding again, and a null at any point throws
 * UninitializedPropertyAccessException, leaving the steps already done in place. An error result
 * is only logged, and any other Resource kind is ignored.
 */
package app.post.detail;

import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.detail.PostDetailActivity;
import com.elsavo.sdk.common.models.content.response.ContentInfo;
import com.google.android.material.tabs.TabLayout;

import androidx.lifecycle.Observer;

import app.home.ImageSliderController;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.ui.binding.HighlightsItemBinding;
import app.ui.binding.PostDetailBinding;

import java.util.Arrays;
import java.util.List;

public final class ContentInfoObserver implements Observer {
    public final PostDetailActivity activity;

    public ContentInfoObserver(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        PostDetailActivity this$0 = this.activity;
        // The cast assumes the LiveData emits only Resource values; anything else throws
        // ClassCastException.
        Resource it = (Resource) value;
        int DEFAULT_ID = PostDetailActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if(it instanceof ApiSuccessResponse) {
            // The success body is taken to be a ContentInfo, and the title, body and images are
            // all read from it in this branch.
            ContentInfo contentData = (ContentInfo) ((ApiSuccessResponse) it).body;

            // The binding is read again before each step instead of once, so every step repeats
            // the null check and is its own point of failure.
            PostDetailBinding binding = this$0.dataBinding;
            if (binding != null) {
                // The same title goes to both the toolbar and the highlight card.
                binding.toolbarLayout.titleText.setText(contentData.getTitle());
                binding = this$0.dataBinding;
                if (binding != null) {
                    // GONE and VISIBLE are kept in two locals and reused for every hide and show
                    // in this branch.
                    int visibility = View.GONE;
                    // The placeholder leaves the layout and the content view appears, so the card
                    // moves from its empty look to its loaded look.
                    binding.highlightItem.placeholderView.setVisibility(visibility);
                    binding = this$0.dataBinding;
                    if (binding != null) {
                        int visibility2 = View.VISIBLE;
                        binding.highlightItem.contentView.setVisibility(visibility2);
                        binding = this$0.dataBinding;
                        if (binding != null) {
                            binding.highlightItem.titleText.setText(contentData.getTitle());
                            binding = this$0.dataBinding;
                            if (binding != null) {
                                int font = R.style.font_style_title1;
                                // The title style is applied after the text is set; it changes
                                // only the appearance, not the text.
                                binding.highlightItem.titleText.setTextAppearance(font);
                                binding = this$0.dataBinding;
                                if (binding != null) {
                                    // The overlay reuses the GONE value, so it is removed from
                                    // layout rather than just hidden.
                                    binding.highlightItem.overlayView.setVisibility(visibility);
                                    // The event badge follows isEvent as it stands when the
                                    // response arrives; a later change to the flag shows only
                                    // after another success.
                                    if(this$0.isEvent) {
                                        binding = this$0.dataBinding;
                                        if (binding != null) {
                                            binding.highlightItem.eventView.setVisibility(visibility2);
                                        } else {
                                            // This call always throws, so the throw null below is
                                            // never reached.
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        binding = this$0.dataBinding;
                                        if (binding != null) {
                                            binding.highlightItem.eventView.setVisibility(visibility);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                    // String.valueOf turns a null body into the literal text
                                    // "null" instead of failing.
                                    String htmlData = (String.valueOf(contentData.getBody()));
                                    // A style block is appended after the body, filled from a
                                    // string resource with the tertiary font color as a six-digit
                                    // hex code. The mask keeps only the red, green and blue bits
                                    // and drops alpha, so an opaque color 0xFF1A2B3C formats as
                                    // #1a2b3c, in lowercase because the pattern uses x.
                                    htmlData += "<style>" + this$0.getString(R.string.text_hyperlink_color,
                                        new Object[]{ String.format("#%06x", Arrays.copyOf(new Object[]{Integer.valueOf((androidx.core.content.ContextCompat.getColor(this$0, R.color.tertiary_font_color) & 16777215))}, 1))
                                        }
                                    ) + "</style>";
                                    binding = this$0.dataBinding;
                                    if (binding != null) {
                                        // Scroll bars and fading edges are turned off in both
                                        // directions, so the page shows without scroll indicators.
                                        binding.webView.setScrollbarFadingEnabled(false);
                                        binding = this$0.dataBinding;
                                        if (binding != null) {
                                            binding.webView.setVerticalFadingEdgeEnabled(false);
                                            binding = this$0.dataBinding;
                                            if (binding != null) {
                                                binding.webView.setVerticalScrollBarEnabled(false);
                                                binding = this$0.dataBinding;
                                                if (binding != null) {
                                                    binding.webView.setHorizontalFadingEdgeEnabled(false);
                                                    binding = this$0.dataBinding;
                                                    if (binding != null) {
                                                        binding.webView.setHorizontalScrollBarEnabled(false);
                                                        binding = this$0.dataBinding;
                                                        if (binding != null) {
                                                            // Pages loaded earlier into this WebView are removed
                                                            // from its back list before the new page is added.
                                                            binding.webView.clearHistory();
                                                            binding = this$0.dataBinding;
                                                            if (binding != null) {
                                                                // JavaScript is enabled, and scripts may open
                                                                // windows on their own, for any script carried in
                                                                // the post body.
                                                                binding.webView.getSettings().setJavaScriptEnabled(true);
                                                                binding = this$0.dataBinding;
                                                                if (binding != null) {
                                                                    binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                                                                    binding = this$0.dataBinding;
                                                                    if (binding != null) {
                                                                        // With a null base URL the page has no site to
                                                                        // resolve relative links against; the HTML is read
                                                                        // as UTF-8 text/html.
                                                                        binding.webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
                                                                        binding = this$0.dataBinding;
                                                                        if (binding != null) {
                                                                            // Indicator and pager are both taken from the
                                                                            // highlight card before the slider is created.
                                                                            HighlightsItemBinding binding1 = binding.highlightItem;
                                                                            TabLayout indicator = binding1.rhiHighlightsIndicator;
                                                                            ViewPager viewPager =  binding1.carouselPager;
                                                                            Intrinsics.checkNotNullExpressionValue(viewPager, "binding.highlightItem.carouselPager");
                                                                            // The slider receives the activity twice, the pager
                                                                            // and the whole ContentInfo; bind runs before the
                                                                            // indicator is linked to the pager below.
                                                                            ImageSliderController imageSliderController =
                                                                                    new ImageSliderController(this$0, viewPager, contentData, 0, this$0, 8);
                                                                            imageSliderController.bind();
                                                                            binding = this$0.dataBinding;
                                                                            if (binding != null) {
                                                                                // Passing true keeps the tab indicator in step when
                                                                                // the pager's adapter changes.
                                                                                indicator.setupWithViewPager(binding.highlightItem.carouselPager, true);
                                                                                List<ContentInfo.Image> contentImageInfo = contentData.getImages();
                                                                                // A null image list throws here, after the slider
                                                                                // has already been bound.
                                                                                Intrinsics.checkNotNull(contentImageInfo);
                                                                                // Dots appear only for two or more images. With one
                                                                                // or zero images the indicator goes INVISIBLE and
                                                                                // keeps its space, while its group goes GONE.
                                                                                if(contentImageInfo.size() > 1) {
                                                                                    indicator.setVisibility(visibility2);
                                                                                    binding = this$0.dataBinding;
                                                                                    if (binding != null) {
                                                                                        binding.highlightItem.indicatorGroup.setVisibility(visibility2);
                                                                                    } else {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                } else {
                                                                                    indicator.setVisibility(View.INVISIBLE);
                                                                                    binding = this$0.dataBinding;
                                                                                    if (binding != null) {
                                                                                        binding.highlightItem.indicatorGroup.setVisibility(visibility);
                                                                                    } else {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                }
                                                                                // The empty state is cleared only once every view
                                                                                // step above has finished without throwing.
                                                                                this$0.updateEmptyState(false);
                                                                            } else {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                        } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if(it instanceof ApiErrorResponse) {
            // The message is logged with the activity's local class name as tag; no views change,
            // so the screen keeps whatever state it had.
            String error = (((ApiErrorResponse) it).errorMessage);
            Log.e(this$0.getLocalClassName(), error);
        }
    }
}
