/*
 * Builds a service request on screen and submits it. Request types are loaded through the view
 * model, and sub types become chips. A description is typed in, image files are attached through
 * camera or gallery launchers, and a suite location is picked in a separate activity. Submitting
 * sends a CreateRequest through the V4 API and then opens a confirmation activity. Every result
 * launcher is registered when the fragment is constructed and hands its result to a callback class
 * that is given this fragment. The binding is set in onCreateView, and most methods dereference it
 * with !!, so they must run after that.
 */
package app.experience.request.create.callbacks

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseNetworkFragment
import app.global.AppGlobals
import app.ui.binding.RequestBinding
import app.ui.request.adapters.ImageListAdapter
import app.ui.request.adapters.RequestTypeAdapter
import app.v4.V4RequesterProvider
import app.workorder.callback.SubTypeListener
import app.workorder.upload.AttachmentUploadViewModel
import com.angussystems.connect100peachtree.R
import com.elsavo.experience.ui.request.create.PreviewActivity
import com.elsavo.experience.ui.request.create.fragment.APIREQUESTTYPE
import com.elsavo.experience.ui.request.location.LocationChangeActivity
import com.elsavo.experience.ui.request.success.RequestConfirmationActivity
import com.elsavo.sdk.common.models.experience.request.CreateRequest
import com.elsavo.sdk.common.models.experience.response.SubType
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import java.io.File
import app.extensions.observeLiveData

class CreateRequestFragment : BaseNetworkFragment(), ImageListAdapter.ImageSelectionListener, SubTypeListener {
    var propertyRef: String? = null

    /**
     * Shown as HTML in onResume; a null value is shown as empty text.
     */
    @JvmField var suiteLocation: String? = ""

    lateinit var imageListAdapter: ImageListAdapter
    lateinit var requestTypeAdapter: RequestTypeAdapter
    @JvmField
    var binding: RequestBinding? = null

    lateinit var recyclerView: RecyclerView
    /**
     * The factory from getAppViewModel() is dereferenced with !! when the view model is first
     * created, so a null factory throws there.
     */
    val attachmentUploadViewModel: AttachmentUploadViewModel by viewModels { getAppViewModel()!! }

    companion object {
        /**
         * Lives in the companion, so every instance of this fragment shares the count;
         * takeNextPendingImage reads and lowers it.
         */
        @JvmField
        var pendingCount = 0
        private const val TAG = "Create Request"


        /**
         * Logs one image's file size and pixel size. A separator line comes before the "before"
         * call and after the "after" call, so a matching pair of calls is framed in the log.
         */
        fun logCompression(afterCompression: Boolean, whichFile: String, compressedImageFile: File) {
            if (!afterCompression) {
                Log.d(
                    TAG,
                    "=========================================================================="
                )
            }
            // Bytes divided by 1024 * 1024, so a 1,572,864 byte file logs 1.5.
            val sizeInMb = File(compressedImageFile.absolutePath).length() / (1024.0 * 1024.0)
            String.format("%.2f", sizeInMb)
            Log.d(
                TAG, "$whichFile: ${if (afterCompression) "After" else "Before"} compression, " +
                        "Size: $sizeInMb"
            )

            val filePath = File(compressedImageFile.absolutePath).toString()
            val options = BitmapFactory.Options()
            // Only the image header is read, so the bitmap decodes to null but outWidth and
            // outHeight are filled; a file BitmapFactory cannot decode leaves them at -1.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(filePath, options)
            val width = options.outWidth
            val height = options.outHeight
            Log.d(
                TAG, "$whichFile: ${if (afterCompression) "After" else "Before"} compression, " +
                        "Resolution: Width: $width  Height: $height"
            )
            if (afterCompression)
                Log.d(
                    TAG,
                    "=========================================================================="
                )


        }
    }

    fun attachmentViewModel(): AttachmentUploadViewModel {
        return attachmentUploadViewModel
    }

    /**
     * Content stays hidden until initData shows it again.
     */
    override fun initViews() {
        updateNetworkLayout()
        binding!!.contentLayout.visibility = View.GONE
    }

    /**
     * Request types load only when the adapter holds zero items. If items is null, the comparison
     * is false and nothing loads. requestTypeAdapter must already be set by onViewCreated, or this
     * throws.
     */
    override fun initData() {
        updateNetworkLayout(true)
        binding!!.contentLayout.visibility = View.VISIBLE
        if (requestTypeAdapter.items?.size == 0) {
            loadRequestTypes()
        }
    }


    @JvmField
    var imageFilePath: File? = null
    @JvmField var contactId: String? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = RequestBinding.inflate(layoutInflater)
        bindLayouts(
            binding!!.typeLayout, binding!!.errorLayout, binding!!.noInternetLayout,
            binding!!.someError
        )

        binding!!.requestToolbarLayout.titleText.text = getString(R.string.service_request)


        binding!!.requestToolbarLayout.backButton.visibility = View.VISIBLE




        // Finishes the host activity directly, so the back-press callback registered in
        // onViewCreated does not run on this path.
        binding!!.requestToolbarLayout.backButton.setOnClickListener {
            requireActivity().finish()
        }
        // Whatever LocationChangeActivity returns goes to SuiteLocationResultCallback through
        // locationLauncher.
        binding!!.currentLocationLayout.locationButton.setOnClickListener {
            val intent = Intent(requireContext(), LocationChangeActivity::class.java)
            locationLauncher.launch(intent)
        }
        return binding?.root
    }


    /**
     * Holds the name of the call last started: REQUESTTYPE from loadRequestTypes or SUBMITREQUEST
     * from submitRequest.
     */
    var requestType: String = ""
    private var requesterTypesObserver: RequesterTypesObserver? = null
    // getV4Requester makes a new LiveData on each call, so one is kept to remove the last observer from
    private val requesterTypesSource by lazy { attachmentViewModel().getV4Requester() }
    /**
     * Shows the progress spinner, then swaps in a fresh observer on the single kept source.
     * Repeated calls, such as retries, leave exactly one RequesterTypesObserver attached.
     */
    fun loadRequestTypes() {
        requestType = APIREQUESTTYPE.REQUESTTYPE.name
        applyVisibilityBasedOnCondition(binding!!.progressCircular, true)
        requesterTypesObserver?.let { requesterTypesSource.removeObserver(it) }
        val observer = RequesterTypesObserver(this)
        requesterTypesObserver = observer
        requesterTypesSource.observe(viewLifecycleOwner, observer)
    }

    override fun onResume() {
        super.onResume()
        // Runs again after returning from the location activity, so the label picks up the latest
        // suiteLocation; flag 0 is the legacy HTML mode.
        binding!!.currentLocationLayout.locationText.text = Html.fromHtml(suiteLocation ?: "", 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()

        requestTypeAdapter = RequestTypeAdapter(context, this)

        // A separate getV4Requester LiveData from requesterTypesSource, observed once for this
        // view by RequesterObserver.
        attachmentViewModel().getV4Requester().observe(
            viewLifecycleOwner, RequesterObserver(
                this
            )
        )

        attachmentViewModel().getPersonViaPreference().observe(viewLifecycleOwner, SubmittedByObserver(this))
        binding!!.descriptionLayout.descriptionEditText.setOnTouchListener(
            TouchDisallowInterceptListener.INSTANCE
        )
        recyclerView = binding!!.imageAttachmentView.attachmentRecyclerview
        imageListAdapter = ImageListAdapter(requireContext(), this)
        val layoutManager = FlexboxLayoutManager(requireContext())
        layoutManager.flexDirection = FlexDirection.ROW
        recyclerView.layoutManager = layoutManager
        // The adapter starts from the current imagesUri list; updateImageAttachmentVisibility
        // later replaces it with at most five entries.
        imageListAdapter.setData(imagesUri)
        recyclerView.adapter = imageListAdapter
        binding!!.imageAttachmentView.addImageButton.setOnClickListener(PhotoSourceClickListener(this@CreateRequestFragment))
        binding!!.descriptionLayout.descriptionEditText.addTextChangedListener(ErrorClearingTextWatcher(this@CreateRequestFragment))
        binding!!.submitButton.isEnabled = true
        binding!!.submitButton.setOnClickListener(SubmitClickListener(this@CreateRequestFragment))
        // Leaving the screen removes the image files that were attached but not submitted
        requireActivity().onBackPressedDispatcher.addCallback(this@CreateRequestFragment, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
               if(imagesUri.isNotEmpty()) {
                   for (path in this@CreateRequestFragment.imagesUri) {
                       this@CreateRequestFragment.deleteImageFile(path)
                   }
               }
            }
        })
    }

    var propertyName: String? = ""

    /**
     * Opens the preview with the image path under "clicked_image"; the result goes to
     * DeleteImageResultCallback.
     */
    override fun onItemClick(item: String) {
        val intent = Intent(requireActivity(), PreviewActivity::class.java)
        intent.putExtra("clicked_image", item)
        deleteImageLauncher.launch(intent)

    }

    /**
     * The retry button is wired only when content is hidden, and it goes through
     * RequestTypeClickListener.
     */
    override fun hideContent() {
        binding!!.someErrorLayout.retryButton.setOnClickListener(RequestTypeClickListener(this@CreateRequestFragment))
    }

    /**
     * Left empty, so calls from the base class change nothing on this screen; the same holds for
     * setContentVisibility.
     */
    override fun setLoadingVisibility(visibility: Int) {

    }

    override fun setContentVisibility(visibility: Int) {

    }


    /**
     * An empty path is skipped. The boolean from delete() is ignored, so a missing file passes
     * silently.
     */
    fun deleteImageFile(uri: String) {
        if (uri.isNotEmpty()) {
            val imageFile = File(uri)
            imageFile.delete()
        }
    }

    var requestTypeLabel: String = ""
    @JvmField var selectedRequestType: String? = null
    @JvmField var descriptionText: String? = null
    @JvmField var workOrderRef: String = ""
    @JvmField var entityRefNum: String? = null
    /**
     * Rebuilds the chip group from scratch on each call. Null entries are skipped, and each chip
     * carries the sub type name as text and its ref as tag. A null list or a missing view throws
     * through !!.
     */
    override fun onSubTypesLoaded(index: Int, subTypesList: List<SubType?>?) {
        subTypesLoaded = true
        view?.findViewById<ChipGroup>(R.id.chipGroup)!!.removeAllViews()
        for (position in 0 until subTypesList!!.size) {
            val subType = subTypesList[position]
            val chip =
                layoutInflater.inflate(
                    R.layout.layout_chip_choice,
                    view?.findViewById(R.id.chipGroup),
                    false
                ) as Chip
            if (subType != null) {
                chip.text = subType.name
                chip.tag = subType.ref
                chip.isClickable = true
                view?.findViewById<ChipGroup>(R.id.chipGroup)!!.addView(chip)
            }
        }
        // -1 is passed as the starting selection, meaning no chip was picked before.
        var prevSelectedRef = -1
        view?.findViewById<ChipGroup>(R.id.chipGroup)!!.setOnCheckedChangeListener(
            ChipSelectionListener(this@CreateRequestFragment, prevSelectedRef)
        )
        binding!!.chipGroup.visibility = View.VISIBLE


    }

    /**
     * Pre-decrements and then indexes. With pendingCount 2 the calls return imagesUri[1], then
     * imagesUri[0], then "" once the count reaches 0.
     */
    fun takeNextPendingImage(): String {
        if (pendingCount > 0) {
            val nextUri = imagesUri[--pendingCount]
            return nextUri
        }
        return ""
    }

    var imagesUri: MutableList<String> = mutableListOf()

    fun updateImageAttachmentVisibility() {
        // Only the first five images are shown; the add button hides once five are attached
        val top5 = imagesUri.take(5)
        imageListAdapter.setData(top5)
        imageListAdapter.notifyDataSetChanged()
        // Five or more shown items hide the add button. Since top5 holds at most five, four items
        // keep it visible and five hide it.
        if ((imageListAdapter.items?.size ?: 0) >= 5) {
            binding!!.imageAttachmentView.addImageButton.visibility = View.GONE
        } else {
            binding!!.imageAttachmentView.addImageButton.visibility = View.VISIBLE
        }
    }

    /**
     * Launchers are registered as field initializers, during construction, before the fragment is
     * created, as registerForActivityResult requires.
     */
    val workOrderResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        WorkOrderResultHandler(this@CreateRequestFragment) as ActivityResultCallback<ActivityResult>
    )

    /**
     * Set to true by onSubTypesLoaded; nothing here resets it.
     */
    var subTypesLoaded: Boolean = false

    /**
     * Each permission launcher delivers a Boolean grant result to its callback class.
     */
    @JvmField
    val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), CameraPermissionCallback(this@CreateRequestFragment) as ActivityResultCallback<Boolean>)

    @JvmField
    val galleryPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), GalleryPermissionCallback(this@CreateRequestFragment) as ActivityResultCallback<Boolean>)

    @JvmField
    val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ImagePickResultCallback(this@CreateRequestFragment) as ActivityResultCallback<ActivityResult>
    )
    @JvmField
    val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CameraResultHandler(this@CreateRequestFragment) as ActivityResultCallback<ActivityResult>
    )
    val deleteImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DeleteImageResultCallback(this@CreateRequestFragment) as ActivityResultCallback<ActivityResult>)

    @JvmField
    val locationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SuiteLocationResultCallback(this@CreateRequestFragment) as ActivityResultCallback<ActivityResult>)

    /**
     * Parts of the picked location, each defaulting to empty. Of these, only locationRefNum goes
     * into the submitted request.
     */
    @JvmField var suiteName: String? = ""

    @JvmField var floorName: String? = ""

    @JvmField var buildingName: String? = ""

    @JvmField var suiteId: String? = ""

    @JvmField var locationRefNum: String? = ""
    @JvmField var buildingId: String? = ""

    @JvmField var floorId: String? = ""

    /**
     * Sets two global flags, hides the submit spinner, and opens RequestConfirmationActivity,
     * whose result goes to WorkOrderResultHandler.
     */
    fun finishUpload() {
        AppGlobals.requestSubmitted = true
        AppGlobals.debugMode = true
        applyVisibilityBasedOnCondition(binding!!.vProgressCircular, false)
        val intent = Intent(requireActivity(), RequestConfirmationActivity::class.java)
        workOrderResultLauncher.launch(intent)
    }

    @JvmField var suiteLocationSelected = false


    /**
     * Any of the four request fields may still be null here; they are passed in this order to
     * CreateRequest. The response LiveData is observed for this view by WorkOrderSubmitObserver.
     */
    fun submitRequest() {
        requestType = APIREQUESTTYPE.SUBMITREQUEST.name
        val requestModel: CreateRequest = CreateRequest(
            selectedRequestType,
            descriptionText,
            contactId,
            locationRefNum
        )

        applyVisibilityBasedOnCondition(binding!!.vProgressCircular, true)

        val v = V4RequesterProvider.getV4Api()
        val response = v.createRequest(requestModel)
        observeLiveData(
            response,
            viewLifecycleOwner,
            WorkOrderSubmitObserver(this@CreateRequestFragment)
        )

    }

    /**
     * showOrHideView turns the flag into a visibility value; when it yields null, the view keeps
     * its current visibility.
     */
    fun applyVisibilityBasedOnCondition(view: View, show: Boolean) {
        attachmentViewModel()?.showOrHideView(show)?.let { view.visibility = it }
    }

    // applyVisibilityBasedOnCondition under the name some Java callers use
    fun setProgressVisibility(view: View, show: Boolean) = applyVisibilityBasedOnCondition(view, show)


}
