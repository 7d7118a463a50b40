/*
 * Callbacks for content rows. Open, download and favorite each have their own method, while
 * remove, view and edit all go through onContentAction.
 */
package app.ui.callbacks;

import com.elsavo.sdk.common.models.content.response.ContentInfo;

public interface ContentActionListener {
    /**
     * Through the defaults below, action is "Remove", "View" or "Edit"; implementers that override
     * those defaults decide what arrives here.
     */
    void onContentAction(int position, ContentInfo content, String action);
    
    void onContentOpened(int position, ContentInfo content);
    
    void onContentDownloaded(int position, ContentInfo content);
    
    void onContentFavorited(int position, ContentInfo content);

    // A row's remove, view and edit buttons report as actions named for the button.
    default void onRemove(int position, ContentInfo content) {
        onContentAction(position, content, "Remove");
    }

    default void onView(int position, ContentInfo content) {
        onContentAction(position, content, "View");
    }

    default void onEdit(int position, ContentInfo content) {
        onContentAction(position, content, "Edit");
    }
}
