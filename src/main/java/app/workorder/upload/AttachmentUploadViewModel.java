/*
 * Uploads one local file as a multipart attachment to a work order. uploadAttachment wraps the
 * file in a request body, puts it into a form part, and hands it with the work order and requester
 * keys to the API from V4RequesterProvider, returning that call's LiveData result.
 */
package app.workorder.upload;

import android.app.Application;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import app.auth.prefs.AuthPrefs;
import app.base.ExperienceViewModel;
import app.net.base.Resource;
import app.experience.repository.ExperienceRepository;
import app.v4.V4RequesterProvider;
import app.v4.empty.EmptyHolder;

import java.io.File;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class AttachmentUploadViewModel extends ExperienceViewModel {
    /**
     * Checked for null before each upload, although the upload itself goes through
     * V4RequesterProvider.
     */
    public final EmptyHolder v4Repository;

    public AttachmentUploadViewModel(Application application, ExperienceRepository repository, AuthPrefs.AuthPrefsStore preferences, EmptyHolder v4Repository) {
        super(application, repository, preferences, null);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(v4Repository, "v4Repository");
        this.v4Repository = v4Repository;
    }

    public final LiveData<Resource<Void>> uploadAttachment(String uri, String workOrderRefNum, String requesterRefNum) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(workOrderRefNum, "workOrderRefNum");
        Intrinsics.checkNotNullParameter(requesterRefNum, "requesterRefNum");
        EmptyHolder v4Repository = this.v4Repository;
        // The uri string is used directly as a file path.
        File file = new File(uri);
        MediaType mediaType = MediaType.get("multipart/form-data");
        Intrinsics.checkNotNullParameter(file, "$this$asRequestBody");
        // OkHttp reads the file contents when the request is written, not at this point.
        RequestBody requestBody = RequestBody.create(file, mediaType);
        // The form field name is empty, and the file name is the last segment of the path.
        MultipartBody.Part part = MultipartBody.Part.createFormData("", file.getName(), requestBody);
        Objects.requireNonNull(v4Repository);
        Intrinsics.checkNotNullParameter(part, "files");
        Intrinsics.checkNotNullParameter(workOrderRefNum, "workOrderRefNum");
        Intrinsics.checkNotNullParameter(requesterRefNum, "requesterRefNum");
        // Returns whatever LiveData the API gives back; nothing is observed here.
        return V4RequesterProvider.getV4Api().uploadAttachment(part, workOrderRefNum, requesterRefNum);
    }
}
