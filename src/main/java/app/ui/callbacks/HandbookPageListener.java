/*
 * Callback fired when a handbook page is chosen, carrying that Handbook.Page.
 */
package app.ui.callbacks;

import com.elsavo.sdk.common.models.experience.response.Handbook;

public interface HandbookPageListener {
    void onPageSelected(Handbook.Page page);
}
