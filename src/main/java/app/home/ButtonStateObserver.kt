/*
 * Turns each Resource emitted for BuildingDetailFragment into screen updates. A success hides
 * progress, prepends the handbook page when present and passes the pages to buttonAdapter. An
 * error hides progress and hands its code and message to handleError. Other Resource subtypes
 * change nothing, and a value that is not a Resource throws on the cast.
 */
package app.home

import androidx.lifecycle.Observer
import app.net.base.ApiErrorResponse
import app.net.base.ApiSuccessResponse
import app.net.base.Resource
import com.elsavo.sdk.common.models.experience.response.Handbook
import com.elsavo.sdk.common.models.experience.response.building.CustomDynamicButtons

class ButtonStateObserver(private val owner: BuildingDetailFragment) : Observer<Any> {
    override fun onChanged(resource: Any) {
        resource as Resource<*>
        when (resource) {
            is ApiSuccessResponse<*> -> {
                owner.setProgressVisible(false)
                val buttons = resource.body as CustomDynamicButtons
                // The handbook entry is inserted at the top of the page list itself
                val pages = buttons.pages as MutableList<Handbook.Page>
                buttons.handbook?.let { pages.add(0, it) }
                owner.buttonAdapter.updateItems(pages)
            }
            is ApiErrorResponse<*> -> {
                owner.setProgressVisible(false)
                owner.handleError(resource.errorCode, resource.errorMessage)
            }
        }
    }
}
