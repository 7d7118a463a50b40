/*
 * Shows the mobile keys held by the attached Session in a pull-to-refresh list. After the activity
 * is created, it loads the list if the session is valid and asks the session for an endpoint
 * update, with this fragment as the progress callback. Each completed update reloads the list
 * through loadKeyList, and a failed one only stops the refresh spinner.
 */
package app.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseNetworkFragment
import app.lorvotor.Session
import app.broadcast.ProgressEventHolder
import app.lorvotor.ui.MobileKeyListAdapter
import app.ui.binding.KeysListBinding
import com.angussystems.connect100peachtree.R
import com.hid.origo.api.OrigoMobileKey
import com.hid.origo.api.OrigoLorvoTorException
import com.hid.origo.api.OrigoLorvoTorProgressCallback

class HidKeysListFragment : BaseNetworkFragment(), OrigoLorvoTorProgressCallback {
    lateinit var binding: KeysListBinding
    @JvmField var hidHost: Session? = null
    var lorvoTor: List<OrigoMobileKey>? = null
    private lateinit var hidKeyListAdapter: MobileKeyListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.activity_hid_mobile_list,
            container, false
        )
        hidKeyListAdapter = MobileKeyListAdapter(requireContext())
        binding.toolbar.backButton.visibility = View.VISIBLE
        binding.toolbar.titleText.text = getString(R.string.keys_title)
        binding.toolbar.backButton.setOnClickListener(FragmentBackClickListener(this))
        binding.statusBackgroundMocker.apply{
            setStatusBarHeight(this)
            visibility = View.VISIBLE
        }
        binding.swipeRefresh.setColorSchemeResources(R.color.refresh_progress_color)
        // Offsets are in pixels: the spinner starts at 120 px and rests at 200 px from the top.
        binding.swipeRefresh.setProgressViewOffset(false, 120, 200)
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this))
        return binding.root
    }

    private fun loadKeyList(){
        // Returns early when the fragment is detached or has no view, because binding and
        // requireContext below would otherwise fail or touch a stale view.
        if (!isAdded || view == null) return
        try {
            // A failed listing is ignored. lorvoTor then keeps the previous result, so a failed
            // refresh still shows the last list. Before any success it stays null.
            lorvoTor = hidHost!!.getLorvoTor().listLorvoTor()
            } catch (_: OrigoLorvoTorException) {}
        // A null result becomes an empty list, so the empty view shows and the adapter below
        // always receives a list.
        if (lorvoTor == null) {
            lorvoTor = emptyList()
        }
        if (lorvoTor.isNullOrEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
        }
        else {
            binding.emptyView.visibility = View.GONE
        }
        // The layout manager and adapter are reassigned on every load, and the adapter then gets
        // the current list through setItems.
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = hidKeyListAdapter
        }
        hidKeyListAdapter.setItems(lorvoTor!!)
        binding.swipeRefresh.isRefreshing = false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The list is loaded right away only for a valid session, but endpointUpdate runs either
        // way, and its completion loads the list again.
        if(hidHost!!.isValid()){
            loadKeyList()
        }
        hidHost!!.getLorvoTor().endpointUpdate(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Session) {
            this.hidHost = context
        }
    }

    override fun initViews(){
    }

    override fun initData() {
    }

    override fun hideContent() {
    }

    override fun setContentVisibility(visibility: Int) {
    }

    override fun setLoadingVisibility(visibility: Int) {
        binding.swipeRefresh.visibility = visibility
    }

    override fun handleLorvoTorTransactionFailed(exception: OrigoLorvoTorException?) {
        // The view check skips touching the binding when the failure arrives after the view is
        // gone.
        if (view != null) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun handleLorvoTorTransactionProgress(event: ProgressEventHolder?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    override fun handleLorvoTorTransactionCompleted() {
        loadKeyList()
    }
}
