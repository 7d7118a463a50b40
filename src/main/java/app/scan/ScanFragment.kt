/*
 * Runs the QR scanning screen for one person. It requests the camera permission, sizes and
 * outlines the scanner overlay, and wires click listeners and LiveData observers. Once the
 * permission is held, it binds the camera provider. Each permission request is matched to its
 * PermissionHandler by a request code: onCreateView stores the code in
 * PermissionRegistry.callbackMap, and onRequestPermissionsResult removes it. Work from other
 * threads reaches the view through handleEntryPerson, which posts to the UI thread, and showResult
 * and displayPersonName then write into the binding.
 */
package app.scan

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.base.BaseNetworkFragment
import app.global.PermissionUtilsKt.hasPermission
import app.livedata.LiveDataRegistry
import app.permission.PermissionHandler
import app.permission.PermissionRegistry
import app.permission.PermissionRequest
import app.scan.qr.ScannerCamera
import app.scan.qr.CameraProviderRunnable
import app.ui.binding.ScannerBinding
import com.angussystems.connect100peachtree.R
import com.elsavo.sdk.common.models.onescreen.response.EntryPerson
import app.extensions.observeLiveData
import kotlin.jvm.internal.Ref

class ScanFragment(
    _personId: String
) : BaseNetworkFragment() {

    // The system re-creates the fragment through this constructor; onCreate restores the person.
    constructor() : this("")
    /**
     * The factory is appViewModel, which must be non-null when viewModel is first read, or the !!
     * throws.
     */
    val viewModel: ScanViewModel by viewModels { appViewModel!! }
    /**
     * Assigned in onCreateView; initViews, initData, displayPersonName and showResult all read it,
     * so they must not run before it.
     */
    lateinit var binding: ScannerBinding
    @JvmField
    var cameraProvider: ProcessCameraProvider? = null
    @JvmField
    var permissionBlocked = false
    @JvmField var personId: String = _personId
    private val cameraProviderObserver = CameraProviderObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a saved value replaces the constructor argument, so a re-created fragment gets its
        // person back instead of the no-argument constructor's value.
        savedInstanceState?.getString("personId")?.let { personId = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("personId", personId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setScreenName(logTag)
        // Fragment Scope : XML Layout 起始于 fragment_scan.xml
        binding = ScannerBinding.inflate(inflater, container, false)
        bindLayouts(binding.scannerHeader, binding.progressLayout,
            binding.noInternet, binding.someError)
        setStatusBarHeight(binding.statusBackgroundMocker)
        activity?.let { activity ->
            val permissions = arrayOf(Manifest.permission.CAMERA)
            val requestHandler = PermissionHandler()
            requestHandler.apply {
                onDeniedCallback = { this@ScanFragment.permissionBlocked = false }
                onResultCallback = { this@ScanFragment.permissionBlocked = true }
                onRequestCallback = PermissionRequester(this@ScanFragment)
            }
            // 只请求尚未授予的权限；需要说明理由的权限交给回调处理
            val missing = ArrayList<String>()
            for (permission in permissions) {
                if (!hasPermission(activity, permission)) {
                    missing.add(permission)
                }
            }
            if (missing.isNotEmpty()) {
                val rationale = ArrayList<String>()
                val direct = ArrayList<String>()
                for (permission in missing) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        rationale.add(permission)
                        continue
                    }
                    direct.add(permission)
                }
                // The code comes from a shared counter, so each request gets its own key. The
                // handler is stored before asking, so onRequestPermissionsResult can find it.
                val requestCode = PermissionRegistry.requestCounter.getAndIncrement()
                PermissionRegistry.callbackMap[requestCode] = requestHandler
                // The rationale list wins: when any permission needs one, only those go to
                // onShowRationale, together with the request code. With CAMERA alone, exactly one
                // of the two lists holds it.
                if (rationale.isNotEmpty()) {
                    requestHandler.onShowRationale(PermissionRequest(activity, rationale, requestCode))
                } else if (direct.isNotEmpty()) {
                    ActivityCompat.requestPermissions(activity, direct.toTypedArray(), requestCode)
                }
            } else {
                // Nothing is put in callbackMap on this path; the handler is told straight away.
                requestHandler.onAllGranted()
            }
        }
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // Worked example: a display 2000 px tall gives camTop 1000 and a square overlay of 700 px.
        // If activity is null, dm keeps heightPixels 0 and the overlay gets size 0.
        val camTop = dm.heightPixels * 0.5
        val scannerParams = binding.scannerOverlay.layoutParams as ConstraintLayout.LayoutParams
        val size = (camTop * 0.7).toInt()
        scannerParams.width = size
        scannerParams.height = size
        binding.scannerOverlay.layoutParams = scannerParams

        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(Color.TRANSPARENT)
        // A 5 px red outline with a transparent fill is set as the foreground, so it draws over
        // the overlay's content.
        drawable.setStroke(5, Color.RED)
        binding.scannerOverlay.foreground = drawable
        LiveDataRegistry.observe(9, this, CheckInObserver(this))
        binding.closeText.setOnClickListener(FinishClickListener(this))
        binding.startScanButton.setOnClickListener(ScanStartClickListener(this))
        // A mutable holder shared with AffiliatedPersonsObserver, so its value persists across
        // that observer's callbacks.
        val saveName = Ref.ObjectRef<String>()
        saveName.element = ""

        observeLiveData(viewModel.getAffiliatedPersonsViaPreference(), this, AffiliatedPersonsObserver(this, saveName))
        bindBackKeyListener(binding.root, logTag)
        return binding.root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        activity?.let { activity ->
            val callback = PermissionRegistry.callbackMap[requestCode]
            // The entry is removed right after lookup, so each request code is answered once. An
            // unknown code gives a null callback and no calls.
            PermissionRegistry.callbackMap.remove(requestCode)
            val deniedForever = ArrayList<String>()
            val denied = ArrayList<String>()
            var allGranted = true
            for ((index, permission) in permissions.withIndex()) {
                if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                    // A denied permission with no rationale left counts as denied forever, as
                    // after the user chose not to be asked again; otherwise it can still be asked
                    // again.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        deniedForever.add(permission)
                    } else {
                        denied.add(permission)
                    }
                    allGranted = false
                }
            }
            if (allGranted) {
                callback?.onAllGranted()
            } else {
                // The two groups go to separate onDenied calls, so one request can bring the
                // handler up to two calls.
                if (denied.isNotEmpty()) {
                    callback?.onDenied(denied)
                }
                if (deniedForever.isNotEmpty()) {
                    callback?.onDenied(deniedForever)
                }
            }
        }
    }

    override fun initViews() {
        // Pairs with initData: this one calls showProgress with no argument and hides
        // progressView, while initData passes true and shows it.
        this.showProgress()
        binding.progressView.visibility = View.GONE
    }

    override fun initData() {
        this.showProgress(true)
        binding.progressView.visibility = View.VISIBLE
    }

    //  添加显示 正在扫描xxx 字符串
    fun displayPersonName(personName: String) {
        val ssb = SpannableStringBuilder()
        ssb.append(getString(R.string.text_message_scanning_for))
        val span = StyleSpan(Typeface.BOLD)
        // start marks where the appended text begins, so the bold span covers the leading space
        // and the name. For example, a 12-char prefix and a 4-char name give a span from 12 to 17.
        val start = ssb.length
        ssb.append(" $personName")
        ssb.setSpan(
            span,
            start,
            ssb.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.scanningForText.text = SpannedString(ssb)
    }

    override fun setLoadingVisibility(i: Int) {

    }

    override fun setContentVisibility(i: Int) {
    }

    override fun hideContent() {
    }

    /**
     * i is a drawable resource id. first and second fill the pass name and the enter text, and
     * third and fourth may be null.
     */
    fun showResult(i: Int, first: String = "", second: String = "", third: String? = "", fourth: String? = "") {
        // 这里封装了 图片ID 字符串变量的赋值
        binding.statusCheckInLayout.imageView.setImageResource(i)
        binding.statusCheckInLayout.passName.text = first
        binding.statusCheckInLayout.inviteEnter.text = second
        binding.statusCheckInLayout.invitePass.text = third
        binding.statusCheckInLayout.companyName.text = fourth
    }

    /**
     * Used by onCreateView for setScreenName and bindBackKeyListener; it is initialised at
     * construction, before those run.
     */
    private val logTag = "ScanFragment"
    
    companion object {

        /**
         * Lets callers off the main thread hand over a person. If the fragment has no activity,
         * the result is dropped.
         */
        @JvmStatic fun handleEntryPerson(data: ScanFragment, person: EntryPerson) {
            data.activity?.runOnUiThread(EntryResultRunnable(person, data))
        }
    }

    override fun onResume() {
        super.onResume()
        // 已有相机权限时 初始化 CameraProvider 并监听
        activity?.let {
            if (hasPermission(it, Manifest.permission.CAMERA)) {
                val application = it.application!!
                // The provider LiveData is created once and shared through the holder. The observer
                // is tied to the view lifecycle and is the same on every resume, so later resumes
                // of the same view add nothing.
                if (ScannerCamera.cameraProviderLiveData == null) {
                    ScannerCamera.cameraProviderLiveData = MutableLiveData()
                    // CameraProviderRunnable runs on the main executor once the provider future
                    // completes.
                    val cp = ProcessCameraProvider.getInstance(application)
                    val outputExecutor = ContextCompat.getMainExecutor(application)
                    cp.addListener(CameraProviderRunnable(cp), outputExecutor)
                }
                ScannerCamera.cameraProviderLiveData?.observe(viewLifecycleOwner, cameraProviderObserver)
            }
        }
    }
}
