/*
 * Callback for delivering the sub-type list loaded for one request type id.
 */
package app.workorder.callback;

import com.elsavo.sdk.common.models.experience.response.SubType;

import java.util.List;

public interface SubTypeListener {
    public void onSubTypesLoaded(int requestTypeId, List<SubType> subTypeData);
}
